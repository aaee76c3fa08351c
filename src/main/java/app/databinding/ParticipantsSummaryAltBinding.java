/*
 * Binds a participants summary layout to ParticipantsSummaryBinding. mapBindings fills a 6-slot
 * array, with the root at slot 0 and five views with ids after it. The private constructor casts
 * those slots into the base class's six view fields. invalidateAll marks one dirty bit, and
 * executeBindings clears it, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public class ParticipantsSummaryAltBinding extends ParticipantsSummaryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewParticipantsIn, 1);
        sViewsWithIds.put(R.id.textViewParticipantsOut, 2);
        sViewsWithIds.put(R.id.textViewInstancesParticipants, 3);
        sViewsWithIds.put(R.id.imageViewStartTime, 4);
        sViewsWithIds.put(R.id.imageViewEndTime, 5);
    }

    public ParticipantsSummaryAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ParticipantsSummaryAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjectsBase) {
        // Order follows the base constructor, not the slot numbers. R.id.imageViewEndTime maps to
        // 5, so slot 5 becomes endTimeImage. Slot 0, the root, becomes container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindingObjectsBase[5]
            , (android.widget.ImageView) bindingObjectsBase[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjectsBase[0]
            , (android.widget.TextView) bindingObjectsBase[3]
            , (android.widget.TextView) bindingObjectsBase[1]
            , (android.widget.TextView) bindingObjectsBase[2]
        );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first rebind; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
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
