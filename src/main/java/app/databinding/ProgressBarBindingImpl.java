/*
 * Binds the progress layout. mapBindings gathers the two id-mapped views and the root into a
 * three-slot array. Slots 1 and 2 go to the base class, slot 0 stays here as the root layout, and
 * invalidateAll requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvarex.atcloud.R;

public class ProgressBarBindingImpl extends ProgressBarBindingBase {
  /**
   * Two ids in slots 1 and 2 plus the root in slot 0 give the size 3 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.textViewProgressStatus, 2);
  }

  public final ConstraintLayout mboundView0;

  /**
   * All bits are set, so work counts as pending until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public ProgressBarBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ProgressBarBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (LinearProgressIndicator) bindings[1], (TextView) bindings[2]);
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
      // Only resets the flag, because no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
