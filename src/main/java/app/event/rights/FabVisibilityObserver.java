package app.event.rights;

import android.view.View;

import com.l4digital.fastscroll.R$dimen;

import l.t.g0;

public final class FabVisibilityObserver implements g0 {
    public final DefaultOverviewFragment fragment;

    public FabVisibilityObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        // TRUE passes R$dimen.j() to loadingView.a, and FALSE hides the view with GONE. A null
        // value leaves it unchanged.
        final Boolean b = (Boolean)o;
        if (p.j.c.j_2.a(b, Boolean.TRUE)) {
            fragment.getBinding().adView.a(R$dimen.j());
        }
        else if (p.j.c.j_2.a(b, Boolean.FALSE)) {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
