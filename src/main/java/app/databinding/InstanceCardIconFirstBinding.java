/*
 * Binds one layout variant of the instance card. The public constructor has mapBindings walk the
 * root view into an eight-slot array, placing views by id at the slots listed in sViewsWithIds.
 * The private constructor then casts each slot into the matching base field. No expressions are
 * bound, so the dirty flag only records that a binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;

public class InstanceCardIconFirstBinding extends InstanceCardBinding2 {

    /**
     * Maps each view id to its slot index. Slot 0 is not listed because it holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instanceIcon, 1);
        sViewsWithIds.put(R.id.resetIcon, 2);
        sViewsWithIds.put(R.id.textViewInstancesInScope, 3);
        sViewsWithIds.put(R.id.metricsStartDate, 4);
        sViewsWithIds.put(R.id.metricsEndDate, 5);
        sViewsWithIds.put(R.id.iconStartDate, 6);
        sViewsWithIds.put(R.id.iconEndDate, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public InstanceCardIconFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 8 must be one more than the highest slot in sViewsWithIds (7), or mapBindings
        // cannot place every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private InstanceCardIconFirstBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen per view, not in array order. For example, slot 7 (iconEndDate) is the
        // first view argument because the base constructor expects iconEndDateImageView first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            );
        // The root goes into rootLayout2, while the inherited rootLayout received null above, so
        // code using this variant must read rootLayout2.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs as soon as super returns. The invalidateAll call at the end of the
     * constructor then replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
