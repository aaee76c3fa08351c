package app.event.rights;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.R;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import l.t.g0;

/**
 * Given the admin map, opens the edit screen in mode 2 for each key that p.j.c.j_2.a matches with
 * attendanceManager.
 */
public final class EditManagerObserver implements g0 {
    public final String attendanceManager;

    public final DefaultOverviewFragment fragment;

    public EditManagerObserver(final String attendanceManager, final DefaultOverviewFragment fragment) {
        this.attendanceManager = attendanceManager;
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final String attendanceManager = this.attendanceManager;
        final DefaultOverviewFragment fragment = this.fragment;
        final Map map = (Map)o;
        final Iterator<String> iterator = (Iterator<String>)map.keySet().iterator();
        while (iterator.hasNext()) {
            final String next = iterator.next();
            if (p.j.c.j_2.a(next, attendanceManager)) {
                final NavController controller = NavHostFragment.findNavController(fragment);
                // The raw key is used for the lookup; only the bundled mail goes through
                // R$dimen.e.
                String managerMail = R$dimen.e(next);
                final String key = next;
                Object value;
                // maps with a default value resolve missing keys themselves
                if (map instanceof p.g.j_2) {
                    value = ((p.g.j_2)map).d(key);
                }
                else {
                    value = map.get(key);
                    if (value == null && !map.containsKey(key)) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Key ");
                        sb.append(key);
                        sb.append(" is missing in the map.");
                        throw new NoSuchElementException(sb.toString());
                    }
                }
                // The value must be a Number. A key present with a null value fails here with
                // NullPointerException.
                final int n = ((Number)value).intValue();
                final Bundle bundle = new Bundle();
                bundle.putInt("mode", 2);
                bundle.putString("managerMail", managerMail);
                bundle.putInt("managerAdminLevel", n);
                controller.e(R.id.action_eventTabsMainFragment_to_eventManagementEditCreateFragment, bundle, null, null);
            }
        }
    }
}
