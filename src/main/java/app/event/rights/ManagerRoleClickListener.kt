/*
 * On click, stores the typed mail, lowercased and encrypted, in the edit view model. It then maps
 * the checked radio button to an admin level and hands that level to an observer that reads the
 * current user once.
 */
package app.event.rights

import android.view.View
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment
import com.dorvarex.common.exceptions.CannotHappenException
import java.util.Locale
import app.core.common.utils.encrypt
import app.core.common.utils.observeOnce

class ManagerRoleClickListener(val fragment: EventManagementEditCreateFragment): View.OnClickListener {
    override fun onClick(v: View) {
        // Locale.US keeps lowercasing independent of the device locale, so the same typed mail
        // always gives the same text before encryption.
        val mail = fragment.binding.mailEditText.text.toString().lowercase(Locale.US)
        fragment.editViewModel.email = mail.encrypt()

        val adminLevel = intArrayOf(-1)
        // Any other checked id, including none, throws.
        when(fragment.binding.rightsRadioGroup.checkedRadioButtonId) {
            R.id.radioButtonInstanceManager -> adminLevel[0] = 5
            R.id.radioButtonEventManager -> adminLevel[0] = 10
            R.id.radioButtonAttendanceManager -> adminLevel[0] = 1
            else -> throw CannotHappenException()
        }

        observeOnce(fragment.userViewModel.user, fragment, AdminLevelObserver(fragment, adminLevel))
    }

}
