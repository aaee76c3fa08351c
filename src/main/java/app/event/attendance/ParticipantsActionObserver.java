/*
 * Acts on the option picked for the current mode once the sorted participant list arrives. With
 * participants present, it reads the mode's label from the fragment and dispatches on it. Two
 * labels open a mail draft to the address in remote config, one navigates to the subscription
 * screen, a class name containing ".exporting." starts the export flow, and one containing
 * ".metrics." opens the metrics screen for the selected period. With no participants, it hands the
 * snackbar to AdminLevelObserver, which waits for the admin level before choosing the snackbar
 * action. Any other label throws CannotHappenException.
 */
package app.event.attendance;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.common.utils.IntentUtils;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.intent.DateUtilsKt;
import app.livedata.models.ShowAdsMapper;

import java.util.List;

import org.joda.time.LocalDate;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParticipantsActionObserver implements Observer {

    public final GenericPeriodSelectionFragment fragment;
    /**
     * Selects which label getPeriodLabel returns; passed unchanged from ParticipantsObserver.
     */
    public final int mode;
    /**
     * Built by ParticipantsObserver and used only in the empty-list path, through
     * AdminLevelObserver.
     */
    public final Snackbar snackbar;

    public ParticipantsActionObserver(GenericPeriodSelectionFragment fragment,
                               int mode,
                               Snackbar snackbar) {
        this.fragment = fragment;
        this.mode = mode;
        this.snackbar = snackbar;
    }

    @Override
    public final void onChanged(Object participantsList) {
        List participants = (List) participantsList;
        if (!participants.isEmpty()) {
            Timber.Tree logger = Timber.asTree();
            logger.i("retrieveAndStartAction", new Object[0]);
            // A null label throws. The chain below compares the label with the exact resource
            // strings first and only then with class-name fragments, so a label equal to a
            // resource string never reaches the contains checks.
            String className = fragment.getPeriodLabel(mode);
            if (className == null) {
                throw new CannotHappenException();
            }
            if (Intrinsics.areEqual(className, fragment.getString(R.string.mail_idea_metrics))) {
                // The recipient comes from the Firebase Remote Config key app_mail, not from a
                // resource.
                String appMail = FirebaseRemoteConfig.getInstance().getString("app_mail");
                Intrinsics.checkNotNullExpressionValue(appMail, "getInstance().getString(APP_MAIL)");
                fragment.startActivity(IntentUtils.mailIntent("Idea for a Metrics type in the Attendance app!", appMail));
            }
            else if (Intrinsics.areEqual(className, fragment.getString(R.string.mail_idea_exports))) {
                String appMail = FirebaseRemoteConfig.getInstance().getString("app_mail");
                Intrinsics.checkNotNullExpressionValue(appMail, "getInstance().getString(APP_MAIL)");
                fragment.startActivity(IntentUtils.mailIntent("Idea for an Export type in the Attendance app!", appMail));
            }
            else if (Intrinsics.areEqual(className, fragment.getString(R.string.to_feature_dialog))) {
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                NavDestination destination = navController.getCurrentDestination();
                Integer destinationId;
                // A missing current destination leaves the id null, which fails the check below,
                // so no navigation happens.
                if (destination == null) {
                    destinationId = null;
                } else {
                    destinationId = destination.getId();
                }
                // Only the main event tabs screen has an action to the subscription screen
                if (destinationId != null && destinationId.intValue() == R.id.eventTabsMainFragment) {
                    NavController mainNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(mainNavController, "NavHostFragment.findNavController(this)");
                    mainNavController.navigate(R.id.action_eventTabsMainFragment_to_subscriptionFragment, new Bundle(), null, null);
                }
            }
            else if (StringsKt.contains(className, ".exporting.", false)) {
                SharedEventViewModel model = fragment.getEventViewModel();
                // Must be stored before launching, because ExportUriObserver reads exportFileName
                // from the view model when the URI arrives and throws if it is unset.
                model.exportFileName = className;
                fragment.getExportLauncher().launch(null);
                // Maps the billing repository's app-mode flow to a show-ads value and observes it
                // once with ConsentObserver. That observation is tied to the fragment's own
                // lifecycle, not its view's.
                LiveData showAds = Transformations.map(FlowLiveDataConversions.asLiveData(fragment.getBillingViewModel().repository.appMode()),
                        ShowAdsMapper.INSTANCE);
                LifecycleUtils.observeOnce(showAds, fragment, new ConsentObserver(fragment));
            }
            else {
                // Reached by every label not matched above; only names containing ".metrics." go
                // on, case-sensitively.
                if (!StringsKt.contains(className, ".metrics.", false)) {
                    throw new CannotHappenException();
                }
                logger.d("Starting navigate action");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                // Both period dates must be set or these checks throw; they travel to the metrics
                // screen as formatted strings, alongside the class name.
                LocalDate start = fragment.getEventViewModel().startDate.getValue();
                Intrinsics.checkNotNull(start);
                String startDate = DateUtilsKt.formatDate(start);
                LocalDate end = fragment.getEventViewModel().endDate.getValue();
                Intrinsics.checkNotNull(end);
                String endDate = DateUtilsKt.formatDate(end);
                Bundle bundle = new Bundle();
                bundle.putString("className", className);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                navController.navigate(R.id.action_eventTabsMainFragment_to_genericMetricsFragment, bundle, null, null);
            }
        }
        else {
            // Passes the empty list on, so AdminLevelObserver skips its level-5 branch and offers
            // page 0 only at level 10 or above.
            LiveData<Integer> adminLevelData = fragment.getEventViewModel().adminLevel;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            Observer<Integer> observer = new AdminLevelObserver(participants, snackbar, fragment);
            // Observed once through LifecycleUtils, bound to the view lifecycle.
            LifecycleUtils.observeOnce(adminLevelData, viewLifecycleOwner, observer);
        }
    }
}
