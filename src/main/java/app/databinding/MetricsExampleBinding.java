/*
 * Binds a card layout that holds a frame and a type label into ExampleBaseBinding, and tracks
 * rebinds with one dirty flag. mapBindings fills three slots: the root card at 0 and the two ids
 * at 1 and 2. The constructor casts them, clears the card's tag, registers this binding on the
 * root view and calls invalidateAll.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class MetricsExampleBinding extends ExampleBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exampleView, 1);
        sViewsWithIds.put(R.id.metricsTypeText, 2);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public MetricsExampleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MetricsExampleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Resets the flag under the same lock invalidateAll uses. No view property is set here, so a
     * rebind changes nothing visible.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
