/*
 * Finds the ten views of a card layout in one tree walk, passes them to InstanceCardBinding and
 * tracks pending rebinds with one dirty flag. mapBindings fills a ten-slot array from the id
 * table. The private constructor then casts the slots, clears the tag on the superclass's
 * cardView, tags the root with this binding and requests a first rebind. executeBindings only
 * resets the flag, so hasPendingBindings turns false after each pass.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class EventCardBinding extends InstanceCardBinding {

    /**
     * Ids map to slots 1 to 9, and slot 0 is the card root, which has no id entry; that gives the
     * size of 10 passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorbox, 1);
        sViewsWithIds.put(R.id.imageViewLogo, 2);
        sViewsWithIds.put(R.id.textViewStartTime, 3);
        sViewsWithIds.put(R.id.overflowButton, 4);
        sViewsWithIds.put(R.id.imageViewNote, 5);
        sViewsWithIds.put(R.id.textViewParticipantsNr, 6);
        sViewsWithIds.put(R.id.textViewParticipantsIn, 7);
        sViewsWithIds.put(R.id.textViewParticipantsOut, 8);
        sViewsWithIds.put(R.id.textViewStartDate, 9);
    }

    public EventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows InstanceCardBinding's constructor, not slot order. For example, slot
        // 5, the note image, goes before slot 4, the overflow button, so changing either list
        // means changing the other to match.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
