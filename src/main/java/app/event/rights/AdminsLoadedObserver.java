/*
 * Fills the rights list when the admin map reaches the overview fragment. Each emitted map becomes
 * a new RightsAdapter on the recycler. The shared adminLevel is then observed once through
 * FabAdminObserver, which shows or hides the fab. The fragment is the adapter's callback target
 * and also holds the adapter, binding and view model.
 */
package app.event.rights;

import app.core.common.utils.LifecycleUtils;

import app.ui.decoration.DividerItemDecoration;

import java.util.Map;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class AdminsLoadedObserver implements Observer {
    public final DefaultOverviewFragment fragment;

    public AdminsLoadedObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        final Map map = (Map)o;
        // Every emission replaces the adapter; a DividerItemDecoration is added only when the
        // recycler has no decoration yet.
        fragment.setAdapter(new RightsAdapter(map, fragment));
        fragment.getBinding().recycler.setAdapter(fragment.getAdapter());
        if (fragment.getBinding().recycler.getItemDecorationCount() == 0) {
            fragment.getBinding().recycler.addItemDecoration(new DividerItemDecoration());
        }
        // A new adminLevel observer is registered on every map emission, not only on the first.
        final MutableLiveData adminLevel = fragment.getSharedEventViewModel().adminLevel;
        final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleUtils.observeOnce(adminLevel, viewLifecycleOwner, new FabAdminObserver(fragment));
    }
}
