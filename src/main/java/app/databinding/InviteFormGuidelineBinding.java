/*
 * Binds the invite-form layout variant that contains a guideline. mapBindings walks the root into
 * a fifteen-slot array, placing views by id at slots 1 to 14, with the root at slot 0. The private
 * constructor casts the slots into the base fields in the base parameter order and keeps the root
 * in its own rootLayout. No expressions are bound, so the dirty flag only shows whether a pending
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class InviteFormGuidelineBinding extends InviteFormBinding {

    /**
     * Each slot from 1 to 14 appears once. Changing a number here requires changing the matching
     * cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.contextToolbar, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.okButton, 4);
        sViewsWithIds.put(R.id.inviteButton, 5);
        sViewsWithIds.put(R.id.buttonPickFromContacts, 6);
        sViewsWithIds.put(R.id.radioGroupRights, 7);
        sViewsWithIds.put(R.id.radioButtonAttendanceManager, 8);
        sViewsWithIds.put(R.id.radioButtonInstanceManager, 9);
        sViewsWithIds.put(R.id.radioButtonEventManager, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.mailTIL, 13);
        sViewsWithIds.put(R.id.editTextMail, 14);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InviteFormGuidelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private InviteFormGuidelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 (editTextMail) is the fourth argument because mailEditText is the base's fourth
        // view parameter. Where a base parameter receives no view from this layout, null is
        // passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        // Marks a pass as pending and schedules it through requestRebind.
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
        // There are no expressions to apply, so a pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
