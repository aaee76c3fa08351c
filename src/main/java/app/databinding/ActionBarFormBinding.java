/*
 * Keeps typed references to the views of one inflated layout, so callers reach them through fields
 * instead of looking them up by id. A concrete subclass gathers the views into an array and passes
 * them by position to the constructor, which stores eight of them in final fields. The static bind
 * asks the data-binding library for the binding that belongs to a root view inflated from a given
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class ActionBarFormBinding extends ViewDataBinding {
        public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final com.google.android.material.button.MaterialButton tertiaryButton;
    public final android.widget.FrameLayout contentFrame;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    public final android.widget.ImageView iconImageView;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
  public static final int NO_ID;

  static {
      NO_ID = 0;
  }

  /**
   * Every view arrives by position, so a subclass must pass its arguments in exactly this order.
   * Swapping two arguments of the same type, such as two MaterialButtons, still compiles but puts
   * the wrong view behind a field.
   */
  public ActionBarFormBinding(Object _bindingComponent, View _root, int _localFieldCount
  , com.google.android.material.appbar.AppBarLayout appBarLayout
          , com.google.android.material.button.MaterialButton primaryButton
          , com.google.android.material.button.MaterialButton secondaryButton
          , com.google.android.material.button.MaterialButton tertiaryButton
          , android.widget.FrameLayout contentFrame
          , com.google.android.material.appbar.MaterialToolbar toolbar
          , com.google.android.material.textfield.TextInputEditText inputEditText
          , android.widget.ImageView guidelineStart
          , android.widget.ImageView guidelineEnd
          , android.widget.ImageView iconImageView
          , android.widget.ImageView checkIcon
          , android.widget.ImageView helpIcon
          , com.google.android.material.textfield.TextInputLayout inputLayout
          , android.view.View textViewTitle
          , android.widget.TextView titleTextView
  ) {
    // Must run before any field is assigned. Subclasses pass 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.tertiaryButton = tertiaryButton;
            this.contentFrame = contentFrame;
            this.toolbar = toolbar;
            this.inputEditText = inputEditText;
            this.iconImageView = iconImageView;
            this.inputLayout = inputLayout;
  }

  /**
   * No binding component is given. The cast throws ClassCastException if the binding found for the
   * view is of another type.
   */
  public static ActionBarFormBinding bind(final View view) {
    return (ActionBarFormBinding)bind(null, view, R.layout.fragment_event_settings);
  }
}
