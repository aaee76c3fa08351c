/*
 * Holds the seven views of the overview screen as final public fields, all set once in the
 * constructor from arguments given in a fixed order. bind looks up the binding the data binding
 * library has attached to an existing view and casts it, using fragment_default_overview as the
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvarex.atcloud.R;

public abstract class FragmentDefaultOverviewBinding extends ViewDataBinding {
  /**
   * Zero means the binding observes no data fields of its own.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final AdView adView;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public final FloatingActionButton fab;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recycler;

  public final LinearProgressIndicator progressIndicator;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Each view is stored exactly as passed, with no null check, so a missing view only shows up
   * when its field is used.
   */
  public FragmentDefaultOverviewBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final AdView adView,
      final AppBarLayout appBarLayout, final Toolbar toolbar, final FloatingActionButton fab,
      final CoordinatorLayout coordinatorLayout, final RecyclerView recycler,
      final LinearProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.fab = fab;
    this.coordinatorLayout = coordinatorLayout;
    this.recycler = recycler;
    this.progressIndicator = progressIndicator;
  }

  public static FragmentDefaultOverviewBinding bind(final View view) {
    return (FragmentDefaultOverviewBinding)bind(null, view, R.layout.fragment_default_overview);
  }
}
