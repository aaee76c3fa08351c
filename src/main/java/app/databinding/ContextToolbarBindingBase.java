/*
 * Exposes a toolbar and a recycler view from an inflated layout as final fields. A subclass passes
 * the views in through the constructor, and the static bind asks the data binding library for the
 * binding already attached to a view and casts it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvarex.atcloud.R;

public abstract class ContextToolbarBindingBase extends ViewDataBinding {
  /**
   * Zero means this binding observes no data fields of its own.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final Toolbar toolbar;

  public final RecyclerView recycler;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The app bar layout argument is accepted but is not kept in any field.
   */
  public ContextToolbarBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final AppBarLayout appBarLayout,
      final Toolbar toolbar, final RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recycler = recycler;
  }

  public static ContextToolbarBindingBase bind(final View view) {
    return (ContextToolbarBindingBase)bind(null, view, R.layout.fragment_subscriptions);
  }
}
