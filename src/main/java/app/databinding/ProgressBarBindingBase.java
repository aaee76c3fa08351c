/*
 * Exposes a progress indicator and its status text as final fields filled from constructor
 * arguments. bind fetches the binding the data binding library attached to a view of the
 * fragment_default_show_progress layout and casts it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvarex.atcloud.R;

public abstract class ProgressBarBindingBase extends ViewDataBinding {
  /**
   * Zero means the binding observes no data fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final LinearProgressIndicator progressBar;

  public final TextView progressStatusText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ProgressBarBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final LinearProgressIndicator progressBar, final TextView progressStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressStatusText = progressStatusText;
  }

  public static ProgressBarBindingBase bind(final View view) {
    return (ProgressBarBindingBase)bind(null, view, R.layout.fragment_default_show_progress);
  }
}
