/*
 * Writes an edited participant field back to the repository when its text box loses focus. The
 * listener is bound to one field name and one participant. For "mail", it first checks the text
 * against Android's email pattern, reports the result through the callback, and skips the write
 * when the check fails. For "name", it also stores two lowercase search variants.
 */
package app.participants.ui

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import java.util.Locale
import app.firestore.events.ParticipantUtil

class ParticipantFieldFocusListener(val mCallback: ValidationCallback, val mFieldToUpdate: String, val mViewModel: SharedEventViewModel, val mParticipantKey: String) :
    View.OnFocusChangeListener
{
    interface ValidationCallback {
        fun onValidated(result:Boolean)
    }

    // Reused for every focus change and cleared before each fill, so only the current event's
    // values are sent.
    val fieldsMap = HashMap<String, Any?>()

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Throws ClassCastException if the listener is attached to any other kind of view.
        val textView = v as TextInputEditText
        val string = textView.text
        // Gaining focus does nothing; only leaving the field triggers validation and the write.
        if (!hasFocus && string != null) {
            if (mFieldToUpdate == "mail") {
                val validated = !TextUtils.isEmpty(string) && Patterns.EMAIL_ADDRESS.matcher(string).matches()

                mCallback.onValidated(validated)
                if (!validated) return // Abort update for non-valid mail addresses.

            }

            // Field edited and lost focus: store the new value.
            fieldsMap.clear()

            fieldsMap[mFieldToUpdate] = string.toString()
            // A name change also rewrites the derived lowercase keys so they stay in step with the
            // name.
            if (mFieldToUpdate == "name") {
                fieldsMap["nameLowercase"] = string.toString()
                    .lowercase(Locale.ENGLISH)
                fieldsMap["lastnameLowercase"] = ParticipantUtil.lastnameLowercase(string.toString())
            }
            mViewModel.participantsRepository.updateParticipantFields(mViewModel.getKey(), mParticipantKey, fieldsMap)
        }
    }
}
