/*
 * Connects the main screen's layout to ten view slots and exposes them as public final fields. The
 * static table gives each child id a slot, the public constructor has mapBindings fill a ten-slot
 * array from root, and the private one casts each slot into its field, with slot 0 as the root
 * ConstraintLayout. The static bind wraps a view that is already inflated. No expressions are
 * bound, so the dirty flag only records a requested rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

/**
 * Binds the main screen (fragment_main, layout/). The other three variants of the layout
 * (OverviewWithGuidelineBinding, OverviewLinearBinding, OverviewLinearAltBinding) hold the same views.
 */
public class OverviewWithGridBinding extends ViewDataBinding {

    /**
     * Slots 1 to 9 by view id; slot 0 stays for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.defaultOverviewToolbar, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.profileImage, 3);
        sViewsWithIds.put(R.id.textViewAccount, 4);
        sViewsWithIds.put(R.id.buttonSelectEvent, 5);
        sViewsWithIds.put(R.id.buttonSubscription, 6);
        sViewsWithIds.put(R.id.buttonHelp, 7);
        sViewsWithIds.put(R.id.buttonSettings, 8);
        sViewsWithIds.put(R.id.textViewVersion, 9);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.appbar.MaterialToolbar defaultOverviewToolbar;
    public final android.widget.LinearLayout main;
    public final android.widget.ImageView profileImage;
    public final android.widget.TextView textViewAccount;
    public final com.dorvarex.atcloud.uielements.MainButton buttonSelectEvent;
    public final com.dorvarex.atcloud.uielements.MainButton buttonSubscription;
    public final com.dorvarex.atcloud.uielements.MainButton buttonHelp;
    public final com.dorvarex.atcloud.uielements.MainButton buttonSettings;
    public final android.widget.TextView textViewVersion;

    public OverviewWithGridBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots, the root plus the nine ids; null as no layouts are included. The three variant
        // classes call this constructor as well, so their layouts need the same ids for every
        // field to be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private OverviewWithGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the class of the view in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.defaultOverviewToolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.main = (android.widget.LinearLayout) bindings[2];
        this.profileImage = (android.widget.ImageView) bindings[3];
        this.textViewAccount = (android.widget.TextView) bindings[4];
        this.buttonSelectEvent = (com.dorvarex.atcloud.uielements.MainButton) bindings[5];
        this.buttonSubscription = (com.dorvarex.atcloud.uielements.MainButton) bindings[6];
        this.buttonHelp = (com.dorvarex.atcloud.uielements.MainButton) bindings[7];
        this.buttonSettings = (com.dorvarex.atcloud.uielements.MainButton) bindings[8];
        this.textViewVersion = (android.widget.TextView) bindings[9];
        // The root's plain tag is cleared once slots are mapped; setRootTag then records this
        // binding on root under the library's key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OverviewWithGridBinding bind(final View view) {
        // Passes no binding component and the fragment_main layout id. The cast also holds for the
        // three variant classes, since each extends this one.
        return (OverviewWithGridBinding)bind(null, view, R.layout.fragment_main);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
