/*
 * Navigates from the select-or-create list into an event once a count for that event arrives as an
 * Integer. The transition shares the tapped card view under the given key, and the count sets the
 * directToInstances argument. If the navigation controller is no longer on the select-or-create
 * destination, the observer logs the actual destination and does nothing. This prevents it from
 * calling an action that belongs to another destination, which the navigation component would
 * reject.
 */
package app.event.ui;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import app.databinding.EventCardBaseBinding;
import app.attendance.ui2.BindingViewHolder;
import app.attendance.ui2.SingleClickViewHolder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

// Opens the event with a shared element transition, directly on its instances when it has any.
public final class EventNavigationObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;
    /**
     * The card's view holder, whose binding supplies the card view that is shared in the
     * transition.
     */
    public final SingleClickViewHolder viewHolder;
    /**
     * The shared element name paired with the card view in the transition extras.
     */
    public final String key;

    public EventNavigationObserver(SelectOrCreateEventFragment fragment, SingleClickViewHolder viewHolder, String key) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
        this.key = key;
    }

    @Override
    public final void onChanged(Object o) {
        SelectOrCreateEventFragment this_ = this.fragment;
        BindingViewHolder viewHolder = this.viewHolder;
        String key = this.key;
        Integer number = (Integer) o;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(key, "$key");
        NavController findNavController = NavHostFragment.findNavController(this_);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");

        // A null current destination is treated like any other unexpected id and only logged.
        NavDestination currentDestination = findNavController.getCurrentDestination();
        Integer num;
        if (currentDestination == null) {
            num = null;
        } else {
            num = currentDestination.getId();
        }
        if (num == null || num.intValue() != R.id.selectOrCreateEventFragment) {
            Object[] args = new Object[1];
            NavController findNavController1 = NavHostFragment.findNavController(this_);
            Intrinsics.checkExpressionValueIsNotNull(findNavController1, "NavHostFragment.findNavController(this)");
            args[0] = findNavController1.getCurrentDestination();
            Timber.e("Unexpected current destination: %s", args);
        } else {
            Pair[] pairs = new Pair[1];
            CardView cardView = ((EventCardBaseBinding) viewHolder.getViewBinding()).cardView;
            // Pairs the card with the key as its shared element name. The receiving screen must
            // give its matching view the same transition name for the animation to connect.
            pairs[0] = new Pair<>(cardView, key);
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairs);
            // A null count throws here, before any navigation happens.
            Intrinsics.checkNotNullExpressionValue(number, "it");
            // For example, a count of 3 navigates with directToInstances set to true, while 0 or
            // any negative value navigates with false. Both paths use the same action and extras.
            if (number.intValue() > 0) {
                NavController findNavController2 = NavHostFragment.findNavController(this_);
                Intrinsics.checkExpressionValueIsNotNull(findNavController2, "NavHostFragment.findNavController(this)");
                Bundle bundle = new Bundle();
                bundle.putBoolean("directToInstances", true);
                findNavController2.navigate(R.id.action_selectOrCreateEventFragment_to_eventTabsMainFragment, bundle, null, extras);
                return;
            }
            NavController findNavController3 = NavHostFragment.findNavController(this_);
            Intrinsics.checkExpressionValueIsNotNull(findNavController3, "NavHostFragment.findNavController(this)");
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("directToInstances", false);
            findNavController3.navigate(R.id.action_selectOrCreateEventFragment_to_eventTabsMainFragment, bundle2, null, extras);
        }
    }
}
