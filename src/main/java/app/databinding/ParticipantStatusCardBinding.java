/*
 * Connects the participant summary card's layout to six view slots and exposes them as public
 * final fields. The static table gives each child id a slot, the public constructor has
 * mapBindings fill a six-slot array from root, and the private one casts each slot into its field.
 * With no bound expressions the dirty flag only records a requested rebind, set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

/**
 * Binds the participant summary card (item_metrics_card_participant). The card itself is slot 0.
 */
public class ParticipantStatusCardBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 by view id; slot 0 is left for the card.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participantNameText, 1);
        sViewsWithIds.put(R.id.inStatusText, 2);
        sViewsWithIds.put(R.id.outStatusText, 3);
        sViewsWithIds.put(R.id.lateStatusText, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }

    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView participantNameText;
    public final android.widget.TextView inStatusText;
    public final android.widget.TextView outStatusText;
    public final android.widget.TextView lateStatusText;
    public final android.widget.FrameLayout frameLayout;

    public ParticipantStatusCardBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots, the card plus five ids; null as no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ParticipantStatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: no data is watched.
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.participantNameText = (android.widget.TextView) bindings[1];
        this.inStatusText = (android.widget.TextView) bindings[2];
        this.outStatusText = (android.widget.TextView) bindings[3];
        this.lateStatusText = (android.widget.TextView) bindings[4];
        this.frameLayout = (android.widget.FrameLayout) bindings[5];
        // The card's plain tag is cleared once slots are mapped; setRootTag then records this
        // binding on root under the library's key.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value counts as pending.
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
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
