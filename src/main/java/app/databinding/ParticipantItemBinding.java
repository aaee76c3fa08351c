/*
 * Binds a participant row layout to ParticipantItemBaseBinding. mapBindings gathers the root and
 * seven views with ids into an 8-slot array. The private constructor casts each slot to its widget
 * type, including a SkeletonImageView for the participant picture. With no expressions bound,
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public class ParticipantItemBinding extends ParticipantItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewParticipant, 1);
        sViewsWithIds.put(R.id.textViewParticipantName, 2);
        sViewsWithIds.put(R.id.radioGroupInOut, 3);
        sViewsWithIds.put(R.id.radioButtonIn, 4);
        sViewsWithIds.put(R.id.radioButtonOut, 5);
        sViewsWithIds.put(R.id.overflowButton, 6);
        sViewsWithIds.put(R.id.imageViewNote, 7);
    }

    public ParticipantItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ParticipantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjectsBase) {
        // Slot 0 is the root ConstraintLayout; the other slots follow sViewsWithIds. For example,
        // R.id.radioGroupInOut maps to 3, so bindingObjectsBase[3] is cast to RadioGroup as the
        // seventh view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjectsBase[0]
            , (android.widget.ImageView) bindingObjectsBase[7]
            , (aglibs.loading.skeleton.view.SkeletonImageView) bindingObjectsBase[1]
            , (android.widget.ImageView) bindingObjectsBase[6]
            , (android.widget.RadioButton) bindingObjectsBase[4]
            , (android.widget.RadioButton) bindingObjectsBase[5]
            , (android.widget.RadioGroup) bindingObjectsBase[3]
            , (android.widget.TextView) bindingObjectsBase[2]
        );
        // Clears the tag on rootLayout once mapping is done. The next line then registers this
        // binding under R.id.dataBinding so the library can find it for the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets one dirty bit under the lock and schedules a rebind. hasPendingBindings stays true
        // until executeBindings resets the flags to 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
