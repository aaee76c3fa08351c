/*
 * Connects the participant card's layout to eight view slots and exposes them as public final
 * fields. The static table gives each child id a slot, the public constructor has mapBindings fill
 * an eight-slot array from root, and the private one casts each slot into its field. No
 * expressions are bound, so the dirty flag only records a requested rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

/**
 * Binds the participant card (item_participant_card). The card itself is slot 0.
 */
public class ParticipantRowBinding extends ViewDataBinding {

    /**
     * Slots 1 to 7 by view id, leaving slot 0 for the card.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewParticipant, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.insText, 3);
        sViewsWithIds.put(R.id.outText, 4);
        // The layout id is_late_icon fills the field isLateIcon.
        sViewsWithIds.put(R.id.is_late_icon, 5);
        sViewsWithIds.put(R.id.textViewLateStatus, 6);
        sViewsWithIds.put(R.id.menuButton, 7);
    }

    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView imageViewParticipant;
    public final android.widget.TextView nameText;
    public final android.widget.TextView insText;
    public final android.widget.TextView outText;
    public final android.widget.ImageView isLateIcon;
    public final android.widget.TextView textViewLateStatus;
    public final android.widget.ImageView menuButton;

    public ParticipantRowBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots, the card plus seven ids; null as no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ParticipantRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: this binding watches no data.
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.imageViewParticipant = (android.widget.ImageView) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.insText = (android.widget.TextView) bindings[3];
        this.outText = (android.widget.TextView) bindings[4];
        this.isLateIcon = (android.widget.ImageView) bindings[5];
        this.textViewLateStatus = (android.widget.TextView) bindings[6];
        this.menuButton = (android.widget.ImageView) bindings[7];
        // The card's plain tag is cleared once slots are mapped; setRootTag then records this
        // binding on root under the library's key.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag used; any nonzero value counts as pending.
        synchronized(this) {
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
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
