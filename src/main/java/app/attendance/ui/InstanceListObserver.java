/*
 * Rebuilds the overview list each time the instances-with-admin-level value changes. Admin levels
 * below 5 hide the floating action button. Level 5 or above shows it with the instance icon and
 * wires it to InstanceClickListener with that level. A new InstanceCardAdapter for the level then
 * gets the list, a ScrollOnInsertObserver on the recycler, and is set as the recycler's adapter. A
 * null value changes nothing.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import app.export.ui.InstanceCardAdapter;
import app.ui.click.ScrollOnInsertObserver;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceListObserver implements Observer<SharedEventViewModel.InstancesAndAdminLevelType> {
    public final OverviewFragment fragment;

    public InstanceListObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(SharedEventViewModel.InstancesAndAdminLevelType value) {
        final OverviewFragment fragment = this.fragment;
        if (value != null) {
            int adminLevel = value.adminLevel;
            // Example: level 4 hides the button, while level 5 shows it and passes 5 on as the
            // click listener's index.
            if (adminLevel < 5) {
                fragment.getBinding().fab.hide();
            } else {
                FloatingActionButton fab = fragment.getBinding().fab;
                fab.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_instance_wh, null));
                fragment.getBinding().fab.show();
                fragment.getBinding().fab.setOnClickListener(new InstanceClickListener(fragment, adminLevel));
            }

            // A new adapter replaces the old one on every emission, so the scroll observer is
            // registered on the new adapter each time.
            fragment.setPresenter(new InstanceCardAdapter(value.adminLevel, fragment));
            fragment.getPresenter().submitList(value.list);
            RecyclerView.Adapter<?> adapter = fragment.getPresenter();
            RecyclerView list = fragment.getBinding().recycler;
            Intrinsics.checkNotNullExpressionValue(list, "binding.recycler");
            ScrollOnInsertObserver scrollOnInsertObserver = new ScrollOnInsertObserver(list);
            adapter.registerAdapterDataObserver(scrollOnInsertObserver);

            fragment.getBinding().recycler.setAdapter(fragment.getPresenter());
        }
    }
}
