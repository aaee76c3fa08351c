/*
 * Binds a spreadsheet list row. mapBindings fills a three-slot array, and slots 1 and 2 are handed
 * to a base class that discards them. Only slot 0, the root layout, is kept here before
 * invalidateAll requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvarex.atcloud.R;

public class SpreadSheetItemBindingImpl extends SpreadSheetItemBindingBase {
  /**
   * The icon and file name take slots 1 and 2; with the root in slot 0, the array size is 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iconSpreadSheet, 1);
    sViewsWithIds.put(R.id.textViewFileName, 2);
  }

  public final ConstraintLayout mboundView0;

  /**
   * Every bit is set at creation, so the row reports pending work until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public SpreadSheetItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SpreadSheetItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, since nothing is bound.
      mDirtyFlags = 0;
    }
  }
}
