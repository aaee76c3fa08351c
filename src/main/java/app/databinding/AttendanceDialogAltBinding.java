/*
 * Binds the views of a dialog layout with a ConstraintLayout root to the fields of
 * AttendanceDialogBinding. The public constructor has mapBindings fill an 18-slot array, with slot
 * 0 for the root and slots 1 to 17 taken from viewIndexes, and then casts each slot into the base
 * constructor. No variables are bound, so the one dirty bit only records that a rebind is pending,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvarex.atcloud.R;

public class AttendanceDialogAltBinding extends AttendanceDialogBinding {

  /**
   * Static and shared by every instance; filled once when the class loads and then read by
   * mapBindings.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
        viewIndexes.put(R.id.guideline, 1);
        viewIndexes.put(R.id.checkboxesAttendanceStatus, 2);
        viewIndexes.put(R.id.checkBoxInStatus, 3);
        viewIndexes.put(R.id.checkBoxOutStatus, 4);
        viewIndexes.put(R.id.checkBoxUnknownStatus, 5);
        viewIndexes.put(R.id.checkBoxSickStatus, 6);
        viewIndexes.put(R.id.checkBoxReportedStatus, 7);
        viewIndexes.put(R.id.checkBoxNotSet, 8);
        viewIndexes.put(R.id.textViewSelectParticipants, 9);
        viewIndexes.put(R.id.radioGroupMessageType, 10);
        viewIndexes.put(R.id.radioButtonWhatsapp, 11);
        viewIndexes.put(R.id.radioButtonPhoneType, 12);
        viewIndexes.put(R.id.radioButtonMailType, 13);
        viewIndexes.put(R.id.textViewNrOfTargetedParticipants, 14);
        viewIndexes.put(R.id.cancelButton, 15);
        viewIndexes.put(R.id.okButton, 16);
        viewIndexes.put(R.id.textViewMessageType, 17);
    }

  /**
   * Starts as -1, with all bits set, and invalidateAll in the constructor resets it to 1; every
   * read and write below happens under synchronized(this).
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public AttendanceDialogAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one slot for the root plus the 17 ids in viewIndexes, and null means the layout
        // has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIndexes));
    }
  private AttendanceDialogAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, and each slot index below must match that view's entry in
        // viewIndexes, for example 15 for cancelButton and 16 for okButton, or the cast puts the
        // wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag on the next line then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings gets a first pass after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, since it has no variables; any nonzero
                // value means a rebind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
