/*
 * Single-method contract like AdminFragmentInjector, taking a NavigationMainActivity.
 */
package app.navigation.listeners;

import com.dorvarex.atcloud.app.NavigationMainActivity;

public  interface  NavigationActivityInjector{

    void injectNavigationMainActivity(NavigationMainActivity nav);

}
