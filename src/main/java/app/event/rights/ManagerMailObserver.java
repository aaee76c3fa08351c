/*
 * Checks a mail given for a new manager against the current user and the event's existing admins.
 * A UserAndCurrentEvent emission supplies both, and all their mails are decrypted into one list. A
 * mail found in that list gets a toast. Any other mail reopens the edit/create screen on itself in
 * mode 1, with that mail and level 0.
 */
package app.event.rights;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.common.utils.MailCrypto;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Event;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.livedata.models.UserAndCurrentEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Observer;

public final class ManagerMailObserver implements Observer {
    public final String mail;

    public final EventManagementEditCreateFragment fragment;

    public ManagerMailObserver(final String mail, final EventManagementEditCreateFragment fragment) {
        this.mail = mail;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final String mail = this.mail;
        final EventManagementEditCreateFragment fragment = this.fragment;
        final UserAndCurrentEvent userAndCurrentEvent = (UserAndCurrentEvent)o;
        // The list starts with the current user's mail, so users cannot add themselves; the admins
        // follow.
        final List<String> list = new ArrayList<String>();
        // Every entry goes through MailCrypto.decrypt, but mail is compared as is, so it must already be
        // in that form to match.
        list.add(MailCrypto.decrypt(userAndCurrentEvent.user.getMail()));
        final Event event = userAndCurrentEvent.event;
        // An event with no admin map throws CannotHappenException instead of being read as empty.
        if (event.getAdmins() == null) {
            throw new CannotHappenException();
        }
        final Map<String, Integer> admins = event.getAdmins();
        final Iterator<String> iterator = admins.keySet().iterator();
        while (iterator.hasNext()) {
            final String e = iterator.next();
            list.add(MailCrypto.decrypt(e));
        }
        // Example: the user decrypts to A and one admin decrypts to B; mail B shows the toast,
        // while mail C navigates with managerMail C and managerAdminLevel 0.
        if (list.contains(mail)) {
            final Context context = fragment.getActivity();
            final StringBuilder sb = new StringBuilder();
            sb.append("The mail address: ");
            sb.append(mail);
            sb.append(" cannot be added as ic_manager.");
            Toast.makeText(context, sb.toString(), 0).show();
        }
        else {
            final NavController controller = NavHostFragment.findNavController(fragment);
            final String value = mail;
            final Bundle bundle = new Bundle();
            bundle.putInt("mode", 1);
            bundle.putString("managerMail", value);
            bundle.putInt("managerAdminLevel", 0);
            // Navigating to the same destination keeps the user on the edit/create screen, now
            // with these arguments.
            controller.navigate(R.id.action_eventManagementEditCreateFragment_self, bundle, null, null);
        }
    }
}
