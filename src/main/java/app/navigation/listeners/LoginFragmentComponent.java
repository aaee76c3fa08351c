/*
 * Injection entry point that HiltFragmentBase calls to fill in a LoginFragment's members.
 */
package app.navigation.listeners;

import com.dorvarex.atcloud.app.LoginFragment;

public interface LoginFragmentComponent {
    void injectLoginFragment(LoginFragment fragment);
}
