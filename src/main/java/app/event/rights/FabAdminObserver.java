package app.event.rights;

import com.dorvarex.atcloud.R;

import androidx.lifecycle.Observer;

public final class FabAdminObserver implements Observer {
    public final DefaultOverviewFragment fragment;

    public FabAdminObserver(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final DefaultOverviewFragment fragment = this.fragment;
        final Integer n = (Integer)o;
        // Levels below 5 hide the fab. Level 5 and above set the manager search icon before
        // showing it. A null level throws on unboxing.
        if (n < 5) {
            fragment.getBinding().fab.hide();
        }
        else {
            fragment.getBinding().fab.setContentDescription("FAB_MANAGER");
            fragment.getBinding().fab.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_account_search, null));
            fragment.getBinding().fab.show();
        }
    }
}
