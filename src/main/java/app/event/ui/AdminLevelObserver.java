/*
 * Reacts to each admin level value for EventTabsMainFragment by combining the shared view model's
 * app mode and participant count into one AppModeAndNr LiveData. It then hands the first combined
 * value, together with the admin level, to TabSetupObserver, which builds the tabs.
 */
package app.event.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.livedata.models.AppModeAndNrBuilder;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.livedata.combine.LiveDataExtKt;

/**
 * Combines app mode and participant count on [EventTabsMainFragment] and sets up the tabs for the admin level.
 */
public final class AdminLevelObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public AdminLevelObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        Integer adminLevel = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SharedEventViewModel sharedEventViewModel = fragment.getSharedEventViewModel();
        // A new combined LiveData is built on every admin level change, and AppModeAndNrBuilder
        // turns the two source values into one AppModeAndNr.
        LiveData appModeAndNr = LiveDataExtKt.combineWith(sharedEventViewModel.appMode, sharedEventViewModel.participantCount, AppModeAndNrBuilder.INSTANCE);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // observeOnce limits tab setup to one combined value per admin level value, and it is
        // bound to the view's lifecycle rather than the fragment's.
        LifecycleUtils.observeOnce(appModeAndNr, viewLifecycleOwner, new TabSetupObserver(fragment, adminLevel));
    }
}
