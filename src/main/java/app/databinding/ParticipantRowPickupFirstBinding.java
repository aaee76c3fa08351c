/*
 * Binds the participant-row layout whose check-box slots run break, pickup, late, paid.
 * mapBindings walks the root into a sixteen-slot array, with the root at slot 0 and fifteen views
 * placed by id at slots 1 to 15. The private constructor casts them into the base fields in the
 * base parameter order. With no bound expressions, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class ParticipantRowPickupFirstBinding extends ParticipantRowBinding2 {

    /**
     * Slots 1 to 12 match the late-first variant, but here pickup is 13, late 14 and paid 15.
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
        sViewsWithIds.put(R.id.checkBoxPickup, 13);
        sViewsWithIds.put(R.id.checkBoxLate, 14);
        sViewsWithIds.put(R.id.checkBoxPaid, 15);
    }

    public ParticipantRowPickupFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ParticipantRowPickupFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base still expects break, late, paid, pickup, so the CheckBox casts read slots 12,
        // 14, 15 and 13. For example, bindings[13] goes to pickupCheckBox, the fourth CheckBox
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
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
        // Clears the tag on the root that mapBindings used to find it. rootLayout came from
        // bindings[0].
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // finds it.
        root.setTag(R.id.dataBinding, this);
        // Marks one pass pending and schedules it.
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
        // With no bound expressions, a pass is only this reset of the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by invalidateAll at the end of the constructor, since field
     * initializers run as soon as super returns.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
