/*
 * Abstract binding for a tabbed screen. It holds the root ConstraintLayout, a ViewPager2, a
 * TabLayout and a Toolbar as final fields, each set once in the constructor. bind attaches a
 * binding to an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvarex.atcloud.R;

public abstract class MainTabsBinding2 extends ViewDataBinding {
    public static final int defaultTab;

    static {
        defaultTab = 0;
    }
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    public MainTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ConstraintLayout rootLayout, ViewPager2 viewPager, TabLayout tabLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Passes a null binding component and R.layout.fragment_event_tabs_main to the library's
     * static bind, then casts the result to this type.
     */
    public static MainTabsBinding2 bind(final View view) {
        return (MainTabsBinding2)bind(null, view, R.layout.fragment_event_tabs_main);
    }
}
