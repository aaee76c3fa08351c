/*
 * Binds the toolbar-and-list layout. The public constructor has the data binding library collect
 * views into a four-slot array using the id table. The private constructor hands slots 1 to 3 to
 * the base class, keeps slot 0 as the root layout, and marks the binding dirty so that a rebind is
 * scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvarex.atcloud.R;

public class ContextToolbarBindingImpl extends ContextToolbarBindingBase {
  /**
   * Three ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for 4
   * slots. The app bar in slot 1 is passed on, but the base class discards it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.contextToolbar, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ContextToolbarBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ContextToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Toolbar) bindings[2], (RecyclerView) bindings[3]);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // Tagging the root with this binding lets the library return the same instance when it is
    // looked up from that view.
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
      // No expressions are bound, so a rebind only clears the flag and makes hasPendingBindings
      // return false.
      mDirtyFlags = 0;
    }
  }
}
