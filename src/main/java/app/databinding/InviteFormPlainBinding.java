/*
 * Binds the invite-form layout variant that has no guideline. mapBindings fills a fourteen-slot
 * array from the root, using sViewsWithIds for slots 1 to 13. The private constructor casts the
 * slots into the base fields and passes null for the guideline and one image-view parameter. The
 * root is kept in rootLayout, and since nothing is bound, executeBindings only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class InviteFormPlainBinding extends InviteFormBinding {

    /**
     * Slot numbers differ from the guideline variant. For example, okButton is slot 11 here rather
     * than 4, so the casts below index differently.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.contextToolbar, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.inviteButton, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
        sViewsWithIds.put(R.id.buttonPickFromContacts, 6);
        sViewsWithIds.put(R.id.radioGroupRights, 7);
        sViewsWithIds.put(R.id.radioButtonAttendanceManager, 8);
        sViewsWithIds.put(R.id.radioButtonInstanceManager, 9);
        sViewsWithIds.put(R.id.radioButtonEventManager, 10);
        sViewsWithIds.put(R.id.okButton, 11);
        sViewsWithIds.put(R.id.mailTIL, 12);
        sViewsWithIds.put(R.id.editTextMail, 13);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InviteFormPlainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private InviteFormPlainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mailTIL is slot 12, so bindings[12] is passed as mailInputLayout, the ninth view
        // argument. The two nulls fill the guideline and first image-view parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.EditText) bindings[13]
            , null
            , null
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before the binding registers itself on
        // it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so that hasPendingBindings reads a consistent value. requestRebind
        // then schedules executeBindings.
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
        // With no bound expressions, a pass consists only of resetting the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
