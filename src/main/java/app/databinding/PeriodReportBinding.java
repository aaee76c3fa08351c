/*
 * Abstract base binding for a period report screen that keeps an ad view, a recycler view and the
 * included period selector's binding as public final fields. The constructor takes a shadow view
 * that it does not store, and bind attaches to an inflated view using the
 * fragment_generic_period_selection layout id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class PeriodReportBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final com.google.android.gms.ads.AdView adView;

  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * A nested binding rather than a view, which the subclasses register as contained and to which
   * they forward invalidation, pending checks and execution.
   */
  public final InstanceCardBinding2 partialPeriodSelector;

  static {
    DEFAULT_VALUE = 0;
  }

  public PeriodReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.AdView adView,
      androidx.recyclerview.widget.RecyclerView recycler, View shadowView,
      InstanceCardBinding2 partialPeriodSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.recycler = recycler;
    this.partialPeriodSelector = partialPeriodSelector;
  }

  public static PeriodReportBinding bind(final View view) {
    // The cast throws ClassCastException if the binding found for the view is not a
    // PeriodReportBinding.
    return (PeriodReportBinding)bind(null, view, R.layout.fragment_generic_period_selection);
  }
}
