package app.event.rights;

import com.dorvarex.atcloud.R;

import l.t.g0;

public final class FabAdminObserver implements g0 {
    public final DefaultOverviewFragment fragment;

    public FabAdminObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        final Integer n = (Integer)o;
        // Levels below 5 call fab.i(). Level 5 and above set the manager search icon before
        // fab.p(). A null level throws on unboxing.
        if (n < 5) {
            fragment.getBinding().fab.i();
        }
        else {
            fragment.getBinding().fab.setContentDescription("FAB_MANAGER");
            fragment.getBinding().fab.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_account_search, null));
            fragment.getBinding().fab.p();
        }
    }
}
