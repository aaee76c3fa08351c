/*
 * Base type for the instance-card bindings. It holds final references to the card's date, icon,
 * count and root views, which each subclass takes from its own slot array and passes in through
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InstanceCardBinding2 extends ViewDataBinding {
        public final android.widget.ImageView iconEndDateImageView;
    public final android.widget.ImageView iconStartDateImageView;
    public final android.widget.TextView metricsEndDateTextView;
    public final android.widget.TextView metricsStartDateTextView;
    public final android.widget.ImageView resetImageView;
    public final android.widget.TextView instancesInScopeTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Arguments are positional and must come in this order. A subclass may pass null for rootLayout,
   * and that field then stays null.
   */
  public InstanceCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
  , android.widget.ImageView iconEndDateImageView
    , android.widget.ImageView iconStartDateImageView
    , android.widget.ImageView instanceIconImageView
    , android.widget.TextView metricsEndDateTextView
    , android.widget.TextView metricsStartDateTextView
    , android.widget.ImageView resetImageView
    , android.widget.TextView instancesInScopeTextView
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    // Sets up the base binding before any field is written. The subclasses here pass 0 as the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
        this.iconEndDateImageView = iconEndDateImageView;
            this.iconStartDateImageView = iconStartDateImageView;
            this.metricsEndDateTextView = metricsEndDateTextView;
            this.metricsStartDateTextView = metricsStartDateTextView;
            this.resetImageView = resetImageView;
            this.instancesInScopeTextView = instancesInScopeTextView;
            this.rootLayout = rootLayout;
  }

}
