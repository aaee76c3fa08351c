/*
 * Binds one inflated layout into an AboutBaseBinding by walking its view tree once, then keeps a
 * single dirty flag that records whether a rebind is due. The public constructor builds the view
 * array with mapBindings and the id table. The private constructor casts each slot into the base
 * constructor, tags the root with this binding and calls invalidateAll. The flag is set to 1 by
 * invalidateAll and reset to 0 by executeBindings, which updates no view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.dorvarex.atcloud.R;

public class AboutBinding extends AboutBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no id entry
     * and is read back as the root ConstraintLayout, so the array size of 13 is the highest slot,
     * 12, plus one.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.contextToolbar, 2);
        sViewsWithIds.put(R.id.aboutLayout, 3);
        sViewsWithIds.put(R.id.mainTextView, 4);
        sViewsWithIds.put(R.id.rateButton, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.reportButton, 7);
        sViewsWithIds.put(R.id.translationButton, 8);
        sViewsWithIds.put(R.id.dorvaRexLogo, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.licensesTextView, 11);
        sViewsWithIds.put(R.id.usedLibsList, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. For
        // example, the report button in slot 7 goes before the share button in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (WebView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key, so
        // DataBindingUtil.getBinding(root) returns it later.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run right after super returns, so mDirtyFlags is already all ones at
        // this point; invalidateAll replaces that with 1 and schedules a rebind.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
