/*
 * Concrete binding for a manager item with a ConstraintLayout root. mapBindings fills a five-slot
 * array from viewIndexes, with the root in slot 0, and the constructor passes slot 4 as the logo,
 * slot 1 as the overflow button, slot 2 as the mail text and slot 3 as the right level text. No
 * variables are bound, so the dirty flag only marks that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvarex.atcloud.R;

public class ManagerItemBindingImpl extends ManagerItemBinding {

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
        viewIndexes.put(R.id.overflowButton, 1);
        viewIndexes.put(R.id.textViewMail, 2);
        viewIndexes.put(R.id.textViewRightLevel, 3);
        viewIndexes.put(R.id.managerLogo, 4);
    }

  /**
   * Starts as -1 until invalidateAll in the constructor sets it to 1; the methods below access it
   * only under synchronized(this).
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public ManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four mapped ids, and null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }
  private ManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, so the logo in slot 4 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag next records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag; any nonzero value makes hasPendingBindings return true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so this only marks the binding clean until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
