/*
 * Declares the injection entry point for EventTabsMainFragment.
 */
package app.event.ui;

import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

public interface EventTabsMainInjector {
  void injectEventTabsMainFragment(EventTabsMainFragment holder);
}
