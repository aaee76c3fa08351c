/*
 * Cast target the tabs fragment base uses to inject DefaultOverviewFragment.
 */
package app.event.rights;

public interface EventTabsMainFragmentInjector {
    void injectDefaultOverviewFragment(final DefaultOverviewFragment fragment);
}
