/*
 * Binds a subscription row from a layout with one divider. mapBindings fills an eleven-slot array
 * through the id table. The private constructor reorders the slots into the base parameter order,
 * passing null for the absent second divider. It then clears the root's tag, stores itself on the
 * root and requests a first rebind.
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

public class SubscriptionItemBindingImpl extends SubscriptionItemBindingBase {
  /**
   * Ten ids in slots 1 to 10 plus the root in slot 0 give the size 11.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frameLayoutDivider, 1);
    sViewsWithIds.put(R.id.textViewTitle, 2);
    sViewsWithIds.put(R.id.imageViewDaysIcon, 3);
    sViewsWithIds.put(R.id.textViewDay, 4);
    sViewsWithIds.put(R.id.textViewFreeTrial, 5);
    sViewsWithIds.put(R.id.textViewPrice, 6);
    sViewsWithIds.put(R.id.textViewDescription, 7);
    sViewsWithIds.put(R.id.textViewCancelAnytime, 8);
    sViewsWithIds.put(R.id.vipCrown, 9);
    sViewsWithIds.put(R.id.bottomDivider, 10);
  }

  /**
   * All bits are set, so pending work is reported until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public SubscriptionItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SubscriptionItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Traced: slot 2, textViewTitle, becomes titleText, and slot 6, textViewPrice, becomes
    // priceText. Slot 10, the bottom divider, is the first view argument.
    super(bindingComponent, root, 0, (FrameLayout) bindings[10], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], null, (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (ImageView) bindings[9]);
    // Runs after super because rootLayout is assigned there.
    rootLayout.setTag(null);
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
      // Only resets the flag, because there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}
