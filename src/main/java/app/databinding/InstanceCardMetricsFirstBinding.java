/*
 * Binds the other instance-card layout variant, whose views sit at different slots than in the
 * icon-first one. mapBindings fills an eight-slot array using sViewsWithIds, and the private
 * constructor casts each slot into the base fields, including the root as rootLayout. With no
 * bound expressions, a binding pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class InstanceCardMetricsFirstBinding extends InstanceCardBinding2 {

    /**
     * The slot numbers here differ from the icon-first variant, so the casts below must index this
     * table, not that one.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metricsStartDate, 1);
        sViewsWithIds.put(R.id.iconStartDate, 2);
        sViewsWithIds.put(R.id.metricsEndDate, 3);
        sViewsWithIds.put(R.id.iconEndDate, 4);
        sViewsWithIds.put(R.id.resetIcon, 5);
        sViewsWithIds.put(R.id.instanceIcon, 6);
        sViewsWithIds.put(R.id.textViewInstancesInScope, 7);
    }

    public InstanceCardMetricsFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private InstanceCardMetricsFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base argument order is unchanged, so the indices move instead. metricsStartDate is
        // slot 1 here, so bindings[1] is the fifth view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The base constructor already set rootLayout from bindings[0], so it is non-null here.
        // Clearing its tag removes the marker that mapBindings used to find it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, so hasPendingBindings on another thread reads a whole value.
                // requestRebind then schedules the pass that runs executeBindings.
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
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag. After that, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
