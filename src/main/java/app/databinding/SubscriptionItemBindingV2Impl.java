/*
 * Binds a subscription row whose layout has a second divider. The twelve-slot array from
 * mapBindings is reordered into the base parameter order with both dividers filled. The root's tag
 * is then cleared, the binding is stored on the root and a first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvarex.atcloud.R;

public class SubscriptionItemBindingV2Impl extends SubscriptionItemBindingBase {
  /**
   * Placing frameLayoutDivider1 at slot 1 shifts every other id up by one compared with
   * SubscriptionItemBindingImpl; for example, textViewTitle is slot 3 here and slot 2 there.
   * Eleven ids plus the root give the size 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frameLayoutDivider1, 1);
    sViewsWithIds.put(R.id.frameLayoutDivider, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
    sViewsWithIds.put(R.id.imageViewDaysIcon, 4);
    sViewsWithIds.put(R.id.textViewDay, 5);
    sViewsWithIds.put(R.id.textViewFreeTrial, 6);
    sViewsWithIds.put(R.id.textViewPrice, 7);
    sViewsWithIds.put(R.id.textViewDescription, 8);
    sViewsWithIds.put(R.id.textViewCancelAnytime, 9);
    sViewsWithIds.put(R.id.vipCrown, 10);
    sViewsWithIds.put(R.id.bottomDivider, 11);
  }

  /**
   * All bits are set, so hasPendingBindings is true until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public SubscriptionItemBindingV2Impl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private SubscriptionItemBindingV2Impl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slot 2 goes to frameLayoutDivider and slot 1 to frameLayoutDivider1, so the two dividers are
    // passed in reverse slot order.
    super(bindingComponent, root, 0, (FrameLayout) bindings[11], (ConstraintLayout) bindings[0], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[4], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[10]);
    rootLayout.setTag(null);
    // Lets the library find this instance again from the root view.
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
      // Only clears the flag, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
