/*
 * Injection entry point; InjectableFragment.inject casts the generated component to it.
 */
package app.event.attendance;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;

public interface SendMessageInjector {
    void injectSendMessageFragment(SendMessageFragment fragment);
}
