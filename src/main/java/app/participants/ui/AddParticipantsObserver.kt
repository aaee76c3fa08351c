/*
 * Reacts to each app mode and participant count it receives by showing either a subscription
 * snackbar or a dialog of ways to add participants. The idling counter is lowered first. The
 * participant limit is then read from Firebase Remote Config. A choice made in the dialog goes to
 * MenuActionHandler through ItemSelectedDismissListener.
 */
package app.participants.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment
import app.livedata.models.AppModeAndNr
import app.intent.ItemSelectedDismissListener
import app.util.idling.IdlingHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.common.utils.showSubscriptionSnackbar

class AddParticipantsObserver(
    private val action: Int,
    private val fragment: ParticipantsOverviewFragment
) : Observer<AppModeAndNr> {
    override fun onChanged(appModeAndNr: AppModeAndNr) {
        // This runs once per emitted value, before either branch, so the idling counter drops
        // whether the snackbar or the dialog is shown.
        IdlingHelper.decrement()
        val participantsCount = appModeAndNr.number

        // The snackbar appears only when action is 20, appMode is 0 and the count has reached the
        // remote limit; with a limit of 5, a count of 5 shows the snackbar and a count of 4 opens
        // the dialog, and any other action always opens the dialog.
        if (action == 20
            && participantsCount >= FirebaseRemoteConfig.getInstance().getLong("no_subscription_max_participants").toInt()
            && appModeAndNr.appMode == 0
        ) {
            showSubscriptionSnackbar(fragment.requireView(), ParticipantsSubscribeClickListener(fragment))
        } else {
            val context: Context = fragment.requireContext()
            val itemSelected = MenuActionHandler(fragment)
            // The order of these strings fixes their positions 0, 1 and 2 in the dialog, so
            // reordering them changes which position each option has.
            val items = listOf(
                ATCApplication.appContext.getString(R.string.title_create_participants),
                ATCApplication.appContext.getString(R.string.title_import_from_contacts),
                ATCApplication.appContext.getString(R.string.title_import_google_sheets)
            )
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.title_add_participants)
            // single-choice item list, nothing preselected
            builder.setSingleChoiceItems(items.toTypedArray(), -1, ItemSelectedDismissListener(itemSelected))
            builder.show()
        }
    }
}
