/*
 * On a tap, navigates from the event tabs screen to the subscription screen. It uses the tabs main
 * fragment's NavController and passes an empty argument bundle with no navigation options. Unlike
 * AddParticipantClickListener, it does not check whether the fragment is still added.
 */
package app.participants.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;


public final class ParticipantsSubscribeClickListener implements View.OnClickListener {
    public ParticipantsSubscribeClickListener(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onClick(View it) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;

        NavController navController = NavHostFragment.findNavController(participantsOverviewFragment.getTabsMainFragment());
        Bundle bundle = new Bundle();
        navController.navigate(R.id.action_eventTabsMainFragment_to_subscriptionFragment, bundle, null, null);
    }
}
