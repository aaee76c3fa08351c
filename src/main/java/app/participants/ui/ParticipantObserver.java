/*
 * For each non-null participant emitted, fills the edit binding, puts the name in the context
 * toolbar title and loads the thumbnail, if there is one, into the photo view. It then starts the
 * fragment's postponed enter transition and installs a fresh activation listener on the active
 * switch.
 */
package app.participants.ui;

import androidx.lifecycle.Observer;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.core.common.utils.FragmentUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Participant;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.databinding.ParticipantEditBinding;

public final class ParticipantObserver implements Observer {
    public final EditParticipantFragment fragment;

    public ParticipantObserver(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        Participant participant = (Participant) obj;
        // A null value leaves the screen and the current switch listener unchanged.
        if (participant != null) {
            ParticipantEditBinding binding = fragment.binding;
            binding.setParticipant(participant);
            Toolbar toolbar = FragmentUtils.contextToolbar(fragment);
            if (toolbar != null) {
                toolbar.setTitle(participant.getName());
            }
            // Without a thumbnail there is no image load to wait for
            if (participant.getThumbnailRef() == null) {
                fragment.startPostponedEnterTransition();
            }
            String thumbnailRef = participant.getThumbnailRef();
            if (thumbnailRef != null) {
                SharedEventViewModel model = fragment.getEventViewModel();
                ParticipantEditBinding pictureBinding = fragment.binding;
                ImageView imageView = pictureBinding.photoImage;
                // The account icon is the placeholder while the thumbnail loads; the transition
                // starts as soon as the load is requested, not when it finishes.
                model.imageLoader.loadImagePlaceholder(thumbnailRef, imageView, R.drawable.ic_account_outline_white);
                fragment.startPostponedEnterTransition();
            }
            ParticipantEditBinding switchBinding = fragment.binding;
            // A new listener on each update makes its comparison use this participant's active
            // flag rather than an older snapshot.
            switchBinding.activeSwitch.setOnCheckedChangeListener(new ParticipantActivationListener(participant, fragment));
        }
    }
}
