/*
 * Opens the edit screen for one existing manager. The map it receives is keyed by encoded mail,
 * with an integer admin level as each value. The key equal to attendanceManager is decrypted for
 * display and its level is read back from the map. Both go into a mode 2 bundle for the
 * edit/create destination.
 */
package app.event.rights;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.common.utils.MailCrypto;
import com.dorvarex.atcloud.R;

import java.util.Iterator;
import java.util.Map;
import kotlin.collections.MapsKt;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Given the admin map, opens the edit screen in mode 2 for each key that Intrinsics.areEqual matches with
 * attendanceManager.
 */
public final class EditManagerObserver implements Observer {
    public final String attendanceManager;

    public final DefaultOverviewFragment fragment;

    public EditManagerObserver(final String attendanceManager, final DefaultOverviewFragment fragment) {
        this.attendanceManager = attendanceManager;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final String attendanceManager = this.attendanceManager;
        final DefaultOverviewFragment fragment = this.fragment;
        final Map map = (Map)o;
        // The loop does not stop after a match, but map keys are unique, so at most one key equals
        // attendanceManager and at most one navigation happens per emission.
        final Iterator<String> iterator = (Iterator<String>)map.keySet().iterator();
        while (iterator.hasNext()) {
            final String next = iterator.next();
            if (Intrinsics.areEqual(next, attendanceManager)) {
                final NavController controller = NavHostFragment.findNavController(fragment);
                // The raw key is used for the lookup; only the bundled mail goes through
                // MailCrypto.decrypt.
                String managerMail = MailCrypto.decrypt(next);
                final String key = next;
                // The key comes from this map's own key set, so the lookup finds it; a null value
                // would fail at intValue and a non-number value at the cast.
                Object value = MapsKt.getValue(map, key);
                final int n = ((Number)value).intValue();
                final Bundle bundle = new Bundle();
                bundle.putInt("mode", 2);
                bundle.putString("managerMail", managerMail);
                bundle.putInt("managerAdminLevel", n);
                controller.navigate(R.id.action_eventTabsMainFragment_to_eventManagementEditCreateFragment, bundle, null, null);
            }
        }
    }
}
