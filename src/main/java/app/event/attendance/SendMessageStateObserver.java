/*
 * Reacts to the send-message state. State 0 sets up the form and hides the participant count, the
 * selection prompt and the attendance-status checkboxes. State 1 leaves the screen and opens
 * WhatsApp with the view model's phone numbers and the send-message title. State 2 leaves the
 * screen and sends mail to the collected addresses. A null or any other state does nothing.
 */
package app.event.attendance;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.shared.SendMessageFragment;

import app.intent.MessageIntents;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageStateObserver implements Observer {

    public final SendMessageFragment fragment;

    public SendMessageStateObserver(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        Integer state = (Integer) it;
        // Null is checked first because comparing a null Integer with 0 would unbox it and throw.
        if((state != null) && (state == 0)) {
            fragment.setupViews();
            fragment.getBinding().textViewNrOfTargetedParticipants.setVisibility(View.GONE);
            fragment.getBinding().textViewSelectParticipants.setVisibility(View.GONE);
            fragment.getBinding().checkboxesAttendanceStatus.setVisibility(View.GONE);
        }
        else if((state != null) && (state == 1)) {
            // Leaves this screen first, then builds the intent from the title string and the view
            // model's phone numbers.
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigateUp();
            String string = fragment.getString(R.string.title_send_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_send_message)");
            Intent whatsAppIntent = MessageIntents.buildWhatsAppIntent(string, fragment.getViewModel().getPhoneNumbers());
            fragment.startActivity(whatsAppIntent);
        }
        else if((state != null) && (state == 2)) {
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigateUp();
            // Mail uses the collected addresses and the selected event name as subject.
            MessageIntents.sendMail(fragment.getViewModel().getEmailAddresses(), fragment.getViewModel().selectedEventName);
        }
    }
}
