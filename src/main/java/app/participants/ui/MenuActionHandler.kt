/*
 * Maps a menu item index to an action on the participants overview fragment. Index 0 creates a
 * blank participant in the background, 1 opens the contacts picker for multi-select import, and 2
 * opens the system picker for an xlsx spreadsheet. Any other index throws CannotHappenException.
 * The class is itself an (Int) -> Unit, so an instance can be passed wherever such a callback is
 * expected.
 */
package app.participants.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.event.ui.ActionEventTabsMainFragmentToContactsPickerFragment
import app.util.idling.IdlingHelper
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment
import com.dorvarex.common.exceptions.CannotHappenException
import com.dorvarex.contactspicker.ChoiceMode
import com.dorvarex.contactspicker.LimitColumn
import com.dorvarex.contactspicker.LoadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuActionHandler constructor(private val fragment: ParticipantsOverviewFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {
            0 -> {
                //add
                IdlingHelper.increment()
                fragment.binding.progressIndicator.isIndeterminate = true
                fragment.binding.progressIndicator.visibility = View.VISIBLE
                fragment.binding.fab.hide()
                // The save runs on Dispatchers.Default. loadingFinished is relaunched on
                // lifecycleScope, whose default main dispatcher is needed for the view changes.
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    fragment.addNewParticipant()
                }
            }

            1 -> {
                //add participants from contact list in handset
                val action = ActionEventTabsMainFragmentToContactsPickerFragment(LimitColumn.NONE, false,
                    true, ChoiceMode.CHOICE_MODE_MULTIPLE, longArrayOf(), LoadMode.LOAD_SYNC,
                    R.string.title_import_from_contacts, 0, R.string.msg_explain_contacts_permission,
                    R.string.tv_no_contacts, R.string.tv_unselect_all_btn_text,
                    R.string.tv_select_all_btn_text, R.string.tv_select_btn_text_enabled, R.string.tv_select_btn_text_disabled
                )
                // Navigation uses the nav controller of the tabs main fragment, not the controller
                // of this fragment.
                fragment.tabsMainFragment.findNavController().navigate(action)
            }

            2 -> {
                //add
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // This is the MIME type of xlsx workbooks. CATEGORY_OPENABLE limits the results to
                // content that can be opened as a stream.
                intent.type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                fragment.spreadsheetPickLauncher.launch(intent, null)
            }

            else -> throw CannotHappenException()
        }
    }

}
