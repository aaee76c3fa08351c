/*
 * Sends a message to the view model's selected participants over the channel checked in
 * radioGroupMessageType: mail, SMS or WhatsApp. Mail uses email addresses, and SMS and WhatsApp
 * use phone numbers. Mail and SMS close the screen afterwards, while WhatsApp leaves it open.
 */
package app.event.attendance;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.intent.MessageIntents;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.common.exceptions.WrongDataException;

import timber.log.Timber;

public final class SendMessageClickListener implements View.OnClickListener {
    public final SendMessageFragment fragment;

    public SendMessageClickListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final SendMessageFragment sendMessageFragment = fragment;
        Intent intent = null;
        // getCheckedRadioButtonId returns -1 when no button is checked, so that case falls through
        // to WrongDataException.
        int checkedRadioButtonId = sendMessageFragment.getBinding().radioGroupMessageType.getCheckedRadioButtonId();
        // Mail goes through MessageIntents.sendMail with the event name as subject. This branch starts
        // no activity itself.
        if (checkedRadioButtonId == R.id.radioButtonMailType) {
            Timber.i("LC: SendMessageFragment -> Send Mail to " + sendMessageFragment.getViewModel().getEmailAddresses().size() + " adresses");
            MessageIntents.sendMail(
                    sendMessageFragment.getViewModel().getEmailAddresses(),
                    sendMessageFragment.getViewModel().selectedEventName);
            // The mail and SMS branches call navigateUp() on the nav controller after sending. The WhatsApp
            // branch does not.
            NavController controller = NavHostFragment.findNavController(sendMessageFragment);
            controller.navigateUp();
        } else if (checkedRadioButtonId == R.id.radioButtonPhoneType) {
            Timber.i("LC: SendMessageFragment -> Send SMS to " + sendMessageFragment.getViewModel().getPhoneNumbers().size() + " numbers");
            intent = MessageIntents.buildSmsIntent(sendMessageFragment.getViewModel().getPhoneNumbers());
            // A null intent skips the launch, but navigateUp() still runs afterwards.
            if (intent != null) {
                sendMessageFragment.startActivity(intent);
            }
            NavController controller = NavHostFragment.findNavController(sendMessageFragment);
            controller.navigateUp();
        } else if (checkedRadioButtonId == R.id.radioButtonWhatsapp) {
            // ParticipantCountObserver enables this radio button only when allParticipants has
            // exactly one entry.
            Timber.i("LC: SendMessageFragment -> Send WhatsApp to " + sendMessageFragment.getViewModel().getPhoneNumbers().size() + " adresses");
            // The WhatsApp intent takes the send-message title string along with the phone
            // numbers.
            String title2 = sendMessageFragment.getString(R.string.title_send_message);
            intent = MessageIntents.buildWhatsAppIntent(title2, sendMessageFragment.getViewModel().getPhoneNumbers());
            // A null intent launches nothing, and the screen stays open either way.
            if (intent != null) {
                sendMessageFragment.startActivity(intent);
            }
        } else {
            throw new WrongDataException();
        }
    }
}
