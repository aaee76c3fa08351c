/*
 * The generated component is cast to this to inject an EditParticipantFragment's dependencies.
 */
package app.participants.ui;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

public interface FragmentInjector {
    void injectEditParticipantFragment(EditParticipantFragment editParticipantFragment);
}
