/*
 * Binds the participant-row layout whose check-box slots run break, late, paid, pickup.
 * mapBindings walks the root into a sixteen-slot array, with the root LinearLayout at slot 0 and
 * fifteen views placed by id at slots 1 to 15. The private constructor casts the slots into the
 * base fields. No expressions are bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class ParticipantRowLateFirstBinding extends ParticipantRowBinding2 {

    /**
     * Slots 12 to 15 hold break, late, paid and pickup in that order. The pickup-first variant
     * numbers them differently, so its casts index differently.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewParticipant, 1);
        sViewsWithIds.put(R.id.overflowButton, 2);
        sViewsWithIds.put(R.id.imageViewNote, 3);
        sViewsWithIds.put(R.id.textViewParticipantName, 4);
        sViewsWithIds.put(R.id.radioGroupInOut, 5);
        sViewsWithIds.put(R.id.radioButtonIn, 6);
        sViewsWithIds.put(R.id.radioButtonOut, 7);
        sViewsWithIds.put(R.id.radioGroupOutStatus, 8);
        sViewsWithIds.put(R.id.radioButtonExcused, 9);
        sViewsWithIds.put(R.id.radioButtonSick, 10);
        sViewsWithIds.put(R.id.radioButtonUnknown, 11);
        sViewsWithIds.put(R.id.checkBoxBreak, 12);
        sViewsWithIds.put(R.id.checkBoxLate, 13);
        sViewsWithIds.put(R.id.checkBoxPaid, 14);
        sViewsWithIds.put(R.id.checkBoxPickup, 15);
    }

    public ParticipantRowLateFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ParticipantRowLateFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the CheckBoxes as break, late, paid, pickup, which in this layout are
        // slots 12, 13, 14 and 15 in sequence.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (aglibs.loading.skeleton.view.SkeletonImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout was set from bindings[0] by the base constructor. This clears the tag
        // mapBindings used to find it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so hasPendingBindings sees a consistent value. requestRebind then
                // schedules the pass.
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
        // Nothing is bound, so the pass only resets the flag, and hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after super returns, so invalidateAll in the constructor
     * overwrites this value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
