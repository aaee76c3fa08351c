/*
 * Connects the instance summary card's layout to its nine view slots. The static table gives each
 * child view id a slot, the public constructor has mapBindings fill a nine-slot array from root,
 * and the private one hands the cast views to EventSummaryBaseBinding. No expressions are bound,
 * so the dirty flag only records that a rebind was asked for: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvarex.atcloud.R;

/**
 * Binds the instance summary card (item_metrics_card_instance). The card itself is slot 0.
 */
public class EventCardBinding2 extends EventSummaryBaseBinding {

    /**
     * Child view id to slot index, 1 to 8; slot 0 stays for the card, so the array has 9 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.leftFrame, 2);
        sViewsWithIds.put(R.id.rightFrame, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.valueText, 6);
        sViewsWithIds.put(R.id.countText, 7);
        sViewsWithIds.put(R.id.dateText, 8);
    }

    public EventCardBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot above; null because this layout includes no other
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private EventCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says the base tracks no observable local fields. The slot order must match both
        // sViewsWithIds and the base constructor's parameter order, or a cast fails here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The card's plain tag is cleared once the slots are mapped; setRootTag then records this
        // binding on root under the library's own key.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
            // With nothing bound, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
