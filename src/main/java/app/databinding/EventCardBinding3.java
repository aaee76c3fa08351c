/*
 * Binds an event card layout whose root is a CardView. The public constructor has mapBindings
 * collect the layout's views into an array indexed by sViewsWithIds, and the private constructor
 * casts each slot and hands it to EventCardBaseBinding. No expressions are bound, so mDirtyFlags
 * is only set dirty at creation and cleared when the library runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public class EventCardBinding3 extends EventCardBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so eleven ids plus the root give the size of 12 passed below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorbox, 1);
        sViewsWithIds.put(R.id.bottomBox, 2);
        sViewsWithIds.put(R.id.instancesTextView, 3);
        sViewsWithIds.put(R.id.textViewEventPeriod, 4);
        sViewsWithIds.put(R.id.participantsTextView, 5);
        sViewsWithIds.put(R.id.imageViewParticipantLogo, 6);
        sViewsWithIds.put(R.id.imageViewSharedEvent, 7);
        sViewsWithIds.put(R.id.textViewEventDescription, 8);
        sViewsWithIds.put(R.id.eventName, 9);
        sViewsWithIds.put(R.id.imageViewEventLogo, 10);
        sViewsWithIds.put(R.id.profileImage, 11);
    }

    public EventCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private EventCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindingObjectsBase) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, R.id.eventName is stored at 9, so bindingObjectsBase[9] is cast to TextView as
        // the fourth view argument. A wrong index passes the wrong view, or fails the cast if the
        // types differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindingObjectsBase[2]
            , (androidx.cardview.widget.CardView) bindingObjectsBase[0]
            , (android.widget.FrameLayout) bindingObjectsBase[1]
            , (android.widget.TextView) bindingObjectsBase[9]
            , (android.widget.ImageView) bindingObjectsBase[10]
            , (android.widget.ImageView) bindingObjectsBase[6]
            , (android.widget.ImageView) bindingObjectsBase[7]
            , (android.widget.TextView) bindingObjectsBase[3]
            , (android.widget.TextView) bindingObjectsBase[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindingObjectsBase[11]
            , (android.widget.TextView) bindingObjectsBase[8]
            , (android.widget.TextView) bindingObjectsBase[4]
        );
        this.cardView.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, which is where the data
        // binding library looks for an existing binding for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit under the lock. requestRebind then schedules executeBindings,
                // which clears the bit, so hasPendingBindings reports true until that runs.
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
