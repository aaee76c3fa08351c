package app.event.rights;

import com.l4digital.fastscroll.R$dimen;

import app.ui.decoration.DividerItemDecoration;

import java.util.Map;

import l.t.f0;
import l.t.g0;

public final class AdminsLoadedObserver implements g0 {
    public final DefaultOverviewFragment fragment;

    public AdminsLoadedObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        final Map map = (Map)o;
        // Every emission replaces the adapter and passes another DividerItemDecoration to
        // recyclerView.g.
        fragment.adapter = new RightsAdapter(map, fragment);
        fragment.getBinding().recycler.setAdapter(fragment.adapter);
        fragment.getBinding().recycler.g(new DividerItemDecoration());
        // The adminLevel observer is registered only after the admins load, so FabAdminObserver
        // runs once the list exists.
        final f0 adminLevel = fragment.getSharedEventViewModel().adminLevel;
        final l.t.w viewLifecycleOwner = fragment.getViewLifecycleOwner();
        R$dimen.x(adminLevel, viewLifecycleOwner, new FabAdminObserver(fragment));
    }
}
