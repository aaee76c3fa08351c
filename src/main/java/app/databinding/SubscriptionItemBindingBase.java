/*
 * Keeps six of the twelve views handed to its constructor as final fields. The dividers and the
 * cancel-anytime, day and free-trial texts are accepted only to be dropped. Because nothing here
 * dereferences them, a caller may pass null for any of those.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionItemBindingBase extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView daysIcon;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView titleText;

  public final ImageView vipCrownIcon;

  /**
   * frameLayoutDivider1 may be null, since SubscriptionItemBindingImpl passes null for it; its id
   * table has no second divider.
   */
  public SubscriptionItemBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final FrameLayout bottomDivider,
      final ConstraintLayout rootLayout, final FrameLayout frameLayoutDivider,
      final FrameLayout frameLayoutDivider1, final ImageView daysIcon,
      final TextView cancelAnytimeText, final TextView dayText, final TextView descriptionText,
      final TextView freeTrialText, final TextView priceText, final TextView titleText,
      final ImageView vipCrownIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.daysIcon = daysIcon;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.vipCrownIcon = vipCrownIcon;
  }
}
