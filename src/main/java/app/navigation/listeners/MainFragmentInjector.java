/*
 * Single-method contract like AdminFragmentInjector, but taking a MainFragment.
 */
package app.navigation.listeners;

import com.dorvarex.atcloud.app.MainFragment;

public  interface  MainFragmentInjector {

    void injectMainFragment(MainFragment mf);

}
