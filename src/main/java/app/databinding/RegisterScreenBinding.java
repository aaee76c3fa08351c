/*
 * Connects the registration screen's layout to eight slots, one of which holds the binding of an
 * included layout. The static sIncludes tells mapBindings that the root includes
 * partial_registerscreen_topbar bound into slot 1, so that slot arrives as a
 * ParticipantsSummaryBinding, while the other views come from sViewsWithIds. Every state call also
 * reaches that child: invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs its pending bindings after clearing this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

/**
 * Binds the attendance registration screen (fragment_attendance_registration). Slot 0 is the root;
 * the included top bar (partial_registerscreen_topbar) has its own binding in slot 1.
 */
public class RegisterScreenBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8, the total slot count. setIncludes(0, ...) records that the view in slot 0, the
        // root, holds the include, with its tag name, target slot 1 and the layout to bind it
        // with.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"partial_registerscreen_topbar"},
            new int[] {1},
            new int[] {R.layout.partial_registerscreen_topbar});
        sViewsWithIds = new SparseIntArray();
        // View ids start at slot 2 because slot 0 is the root and slot 1 the include.
        sViewsWithIds.put(R.id.registrationToolbar, 2);
        sViewsWithIds.put(R.id.reloadButton, 3);
        sViewsWithIds.put(R.id.statsButton, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.fastScroll, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ParticipantsSummaryBinding top;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.ImageButton reloadButton;
    public final android.widget.ImageButton statsButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.l4digital.fastscroll.FastScroller fastScroll;
    public final com.google.android.gms.ads.AdView adView;

    public RegisterScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Unlike the other bindings, this passes sIncludes, so the included layout gets its own
        // binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 where the other bindings pass 0; the included binding is the one
        // field.
        super(bindingComponent, root, 1);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.top = (ParticipantsSummaryBinding) bindings[1];
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[2];
        this.reloadButton = (android.widget.ImageButton) bindings[3];
        this.statsButton = (android.widget.ImageButton) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.fastScroll = (com.l4digital.fastscroll.FastScroller) bindings[6];
        this.adView = (com.google.android.gms.ads.AdView) bindings[7];
        this.rootLayout.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // one instead of being scheduled on their own.
        setContainedBinding(this.top);
        setRootTag(root);
        invalidateAll();
    }

    public static RegisterScreenBinding bind(final View view) {
        // Passes no binding component and the fragment_attendance_registration layout id, then
        // casts the result to this class.
        return (RegisterScreenBinding)bind(null, view, R.layout.fragment_attendance_registration);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 here, not 0x1 as in the other bindings; any nonzero value still counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, after this binding's flag is set, so one rebind request below
        // covers both.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag, so a pending top bar keeps the screen pending
        // even when this binding is clean.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The top bar's bindings run inside this pass rather than on their own schedule.
        executeBindingsOn(top);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
