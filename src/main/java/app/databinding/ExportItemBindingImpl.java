/*
 * Concrete binding for an export item whose root is a CardView. The public constructor lets
 * mapBindings fill a four-slot array, with slot 0 for the card and slots 1 to 3 from viewIndexes,
 * and passes slots 2, 3 and 1 to the base as exportTypeText, logo and textViewExportDetail. With
 * no variables, a single dirty bit marks a pending rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.dorvarex.atcloud.R;

public class ExportItemBindingImpl extends ExportItemBinding {

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
        viewIndexes.put(R.id.textViewExportDetail, 1);
        viewIndexes.put(R.id.exportTypeText, 2);
        viewIndexes.put(R.id.logo, 3);
    }

  /**
   * Starts as -1 and is set to 1 by invalidateAll in the constructor; it is always read and
   * written under synchronized(this).
   */
  public long dirtyFlags = -1;

  public final CardView rootCard;

  public ExportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three mapped ids, and null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
  private ExportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 2 comes before
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the card's tag before setRootTag stores this binding on the root.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            this.dirtyFlags = 0;
        }
    }
}
