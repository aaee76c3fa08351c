/*
 * Builds the overview-screen binding from an inflated view. mapBindings fills an eight-slot array
 * through the id table. The private constructor reorders the slots into the base class's argument
 * order and keeps slot 0 as the root layout, and invalidateAll then schedules a first rebind.
 * Pending state lives in mDirtyFlags, guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvarex.atcloud.R;

public class FragmentDefaultOverviewBindingImpl extends FragmentDefaultOverviewBinding {
  /**
   * Seven ids use slots 1 to 7 and the root takes slot 0, giving the size 8 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.default_overview_toolbar, 2);
    sViewsWithIds.put(R.id.main, 3);
    sViewsWithIds.put(R.id.top_progress_bar, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.fab, 6);
    sViewsWithIds.put(R.id.adView, 7);
  }

  public final ConstraintLayout mboundView0;

  /**
   * Every bit is set at creation, so the binding reports pending work until its first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentDefaultOverviewBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentDefaultOverviewBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slots are not passed in index order. Slot 7, the ad view, comes first. Slot 3, the view with
    // id main, becomes the coordinator layout, and slot 4 becomes the progress indicator.
    super(bindingComponent, root, 0, (AdView) bindings[7], (AppBarLayout) bindings[1], (Toolbar) bindings[2], (FloatingActionButton) bindings[6], (CoordinatorLayout) bindings[3], (RecyclerView) bindings[5], (LinearProgressIndicator) bindings[4]);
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
      // Nothing is bound to expressions, so executing a rebind only resets the flag to zero.
      mDirtyFlags = 0;
    }
  }
}
