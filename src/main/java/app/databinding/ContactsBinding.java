/*
 * Data-binding class for the contacts picker layout. The static id table maps each view id to a
 * slot, mapBindings fills an array of eight views, and the private constructor casts each slot to
 * its field. The layout has no variables to bind, so executeBindings only clears the dirty flags,
 * and invalidateAll sets one flag and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

/**
 * Binds the contacts picker screen (fragment_contacts_picker). Slot 0 is the root.
 */
public class ContactsBinding extends ViewDataBinding {

    /**
     * Holds the ids of views 1 through 7; the root at slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvNoContacts, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.controlPanel, 5);
        sViewsWithIds.put(R.id.selectAllButton, 6);
        sViewsWithIds.put(R.id.selectButton, 7);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvNoContacts;
    public final com.l4digital.fastscroll.FastScrollRecyclerView recyclerView;
    public final android.widget.LinearLayout controlPanel;
    public final com.google.android.material.button.MaterialButton selectAllButton;
    public final com.google.android.material.button.MaterialButton selectButton;

    public ContactsBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.topAppBar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.tvNoContacts = (android.widget.TextView) bindings[3];
        this.recyclerView = (com.l4digital.fastscroll.FastScrollRecyclerView) bindings[4];
        this.controlPanel = (android.widget.LinearLayout) bindings[5];
        this.selectAllButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.selectButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ContactsBinding bind(final View view) {
        // Binds an already inflated fragment_contacts_picker view with no binding component.
        return (ContactsBinding)bind(null, view, R.layout.fragment_contacts_picker);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stays dirty, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind beyond resetting the flags, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
