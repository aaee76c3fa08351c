/*
 * Reacts to an Integer value by setting the binding's selected flag and, when that flag is off,
 * removing the take-picture and gallery items from the fragment's context toolbar menu.
 */
package app.participants.ui;

import androidx.lifecycle.Observer;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.core.common.utils.FragmentUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.databinding.ParticipantEditBinding;

public final class MenuVisibilityObserver implements Observer {
    public final EditParticipantFragment fragment;

    public MenuVisibilityObserver(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        Integer value = (Integer) obj;
        ParticipantEditBinding binding = fragment.binding;
        // Picture editing is only available from a value of 10 upwards
        binding.setSelected(!(value.intValue() < 10));
        // The flag is read back from mSelected, so removal follows what was just set: a value of 9
        // gives false and removes both items, while 10 gives true and leaves the menu as it is.
        ParticipantEditBinding currentBinding = fragment.binding;
        if (!currentBinding.mSelected) {
            Toolbar toolbar = FragmentUtils.contextToolbar(fragment);
            if (toolbar != null) {
                Menu menu = toolbar.getMenu();
                if (menu != null) {
                    // The items are only removed here, never added back, so a later value of 10 or
                    // more does not restore them; removing an id that is absent has no effect.
                    menu.removeItem(R.id.take_picture);
                }
            }
            Toolbar toolbar1 = FragmentUtils.contextToolbar(fragment);
            if (toolbar1 != null) {
                Menu menu = toolbar1.getMenu();
                if (menu != null) {
                    menu.removeItem(R.id.select_from_gallery);
                }
            }
        }
    }
}
