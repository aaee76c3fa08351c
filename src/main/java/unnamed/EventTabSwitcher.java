package unnamed;

import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

/**
 * The fragment must be an EventTabsMainFragment. Each variant always passes the same fixed
 * argument to the pager.
 */
public final class EventTabSwitcher implements Runnable {

    // Selects which tab the pager switches to
    public final int switch_field;
    public final Object captured;
    public final Object fragment;

    @Override

    public final void run() {
        // Variants 0 and 1 both pass 1 and variant 2 passes 0. Variant 3 passes the view model's
        // lastTabPosition as it is when run() executes, not when this is built.
        int variant = this.switch_field;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        // Any other variant throws NullPointerException.
                        throw null;
                    }
                    ((EventTabsMainFragment) this.fragment).getBinding().viewPager.setCurrentItem(((EventTabsMainFragment) this.fragment).getTabsViewModel().getLastTabPosition(), false);
                } else {
                    ((EventTabsMainFragment) this.fragment).getBinding().viewPager.setCurrentItem(0, false);
                }
            } else {
                ((EventTabsMainFragment) this.fragment).getBinding().viewPager.setCurrentItem(1, false);
            }
        } else {
            ((EventTabsMainFragment) this.fragment).getBinding().viewPager.setCurrentItem(1, false);
        }
    }

    public EventTabSwitcher(int variant, Object captured, Object fragment) {
        this.switch_field = variant;
        this.captured = captured;
        this.fragment = fragment;
    }
}
