/*
 * Builds the tab pager of EventTabsMainFragment from one AppModeAndNr value and the admin level
 * given at construction. It creates an EventTabsAdapter for that level and mode, links the
 * TabLayout to the ViewPager2, and schedules one of four EventTabSwitcher cases. It then registers
 * EventTabsPageChangeListener, lowers the IdlingHelper count and resumes the postponed enter
 * transition. Each run replaces the pager's adapter.
 */
package app.event.ui;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.livedata.models.AppModeAndNr;
import app.util.idling.IdlingHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import unnamed.EventTabSwitcher;
import timber.log.Timber;

/**
 * Sets up the tabs on [EventTabsMainFragment].
 */
public final class TabSetupObserver implements Observer {
    public final Integer adminLevel;

    public final EventTabsMainFragment fragment;

    public TabSetupObserver(EventTabsMainFragment fragment, Integer num) {
        this.fragment = fragment;
        this.adminLevel = num;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        Integer num = this.adminLevel;
        AppModeAndNr appModeAndNr = (AppModeAndNr) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object[] args = {appModeAndNr.appMode};
        Timber.d("Livedata Appmode is now value:%s", args);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The adapter uses the child fragment manager and the fragment's own lifecycle, and the
        // admin level is unboxed only after a null check that throws on null.
        Intrinsics.checkNotNullExpressionValue(num, "adminLevel");
        EventTabsAdapter eventTabsAdapter = new EventTabsAdapter(childFragmentManager, lifecycle, num.intValue());
        int appMode = appModeAndNr.appMode;
        Timber.d("AppMode is now value:%s", appMode);
        eventTabsAdapter.setMode(appMode);
        eventTabsAdapter.notifyDataSetChanged();
        fragment.getBinding().viewPager.setAdapter(eventTabsAdapter);
        TabLayout tabLayout = fragment.getBinding().tabLayout;
        ViewPager2 viewPager2 = fragment.getBinding().viewPager;
        // NoOpTabConfigurator leaves each tab unconfigured as the mediator creates it.
        NoOpTabConfigurator noOpTabConfigurator = NoOpTabConfigurator.instance;
        // attach the mediator between the tab layout and the pager
        new TabLayoutMediator(tabLayout, viewPager2, noOpTabConfigurator).attach();
        // Up to 5 pages on each side of the current page stay created instead of being rebuilt
        // when the user swipes back.
        fragment.getBinding().viewPager.setOffscreenPageLimit(5);
        String pagerName = "binding.pager";
        // This string is only the message for the null checks below. OneShotPreDrawListener.add
        // runs the switcher once, before the pager's next draw, and then removes itself.
        String preDrawName = "View.doOnPreDraw(\n    crossinline action: (view: View) -> Unit\n): OneShotPreDrawListener = OneShotPreDrawListener.add(this) { action(this) }";
        // choose the initial tab once the pager is laid out
        if (fragment.getTabsViewModel().getSharedElementPending()) {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, pagerName);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(pager, new EventTabSwitcher(0, pager, fragment)), preDrawName);
            fragment.getTabsViewModel().setSharedElementPending(false);
        } else if (fragment.getTabsViewModel().getLastTabPosition() == -1 && appModeAndNr.number > 0) {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, pagerName);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(pager, new EventTabSwitcher(1, pager, fragment)), preDrawName);
        } else if (fragment.getTabsViewModel().getLastTabPosition() == -1 && appModeAndNr.number == 0) {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, pagerName);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(pager, new EventTabSwitcher(2, pager, fragment)), preDrawName);
        } else {
            ViewPager2 pager = fragment.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(pager, pagerName);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(pager, new EventTabSwitcher(3, pager, fragment)), preDrawName);
        }
        Timber.d("TABS: Register page change listener");
        ViewPager2 pager = fragment.getBinding().viewPager;
        EventTabsPageChangeListener eventTabsPageChangeListener = new EventTabsPageChangeListener(fragment);
        pager.registerOnPageChangeCallback(eventTabsPageChangeListener);
        IdlingHelper idlingHelper = IdlingHelper.INSTANCE;
        // Lowers the IdlingHelper count that ParticipantClickListener raises on item clicks.
        IdlingHelper.decrement();
        // Resumes the fragment's postponed enter transition now that the pager has its adapter.
        fragment.startPostponedEnterTransition();
    }
}
