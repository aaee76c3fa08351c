/*
 * Concrete binding for a tabbed screen with an app bar, a toolbar, a tab layout and a ViewPager2
 * under a ConstraintLayout root. mapBindings fills a five-slot array, and unlike the other
 * bindings here, the root in slot 0 goes to the superclass constructor together with the four
 * mapped views, so rootLayout comes from a superclass rather than this class. Invalidation sets
 * the dirty flag to 1, and executeBindings, which binds nothing, clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class MainTabsBinding extends MainTabsBinding2 {

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
        viewIndexes.put(R.id.appBarLayout, 1);
        viewIndexes.put(R.id.tabs_toolbar, 2);
        viewIndexes.put(R.id.tab_layout, 3);
        viewIndexes.put(R.id.pager, 4);
    }

  public long dirtyFlags = -1;

  public MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in viewIndexes, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }
  private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count; slot 0, the root, is passed second, between the app bar and
        // the pager.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Uses the rootLayout that the superclass constructor was given from slot 0 in the call
        // above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use; any nonzero value means a rebind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binding has no expressions, so clearing the flag is all it does.
            this.dirtyFlags = 0;
        }
    }
}
