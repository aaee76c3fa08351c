/*
 * Binds an onboarding layout's logos, app name, placeholder frame, button box, two buttons,
 * progress indicator, version text and two guidelines into OnboardingBaseBinding, with one dirty
 * flag tracking rebinds. One walk of the view tree fills a twelve-slot array. The private
 * constructor casts the slots into the base constructor, clears the root ConstraintLayout's tag,
 * stores this binding on the root and requests a rebind.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class GetStartedBinding extends OnboardingBaseBinding {

    /**
     * Slot numbers for each id. Slot 0 is the root and has no entry, so with slots up to 11,
     * mapBindings is given an array size of 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_specific_view, 1);
        sViewsWithIds.put(R.id.buttonBox, 2);
        sViewsWithIds.put(R.id.buttonExistingAccount, 3);
        sViewsWithIds.put(R.id.buttonGetStarted, 4);
        sViewsWithIds.put(R.id.appName, 5);
        sViewsWithIds.put(R.id.textViewAppVersion, 6);
        sViewsWithIds.put(R.id.dorvaRexLogo, 7);
        sViewsWithIds.put(R.id.guideline_middle, 8);
        sViewsWithIds.put(R.id.appLogo, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.guidelineVertical12percent, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GetStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private GetStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order. null fills the three guideline slots that
        // have no id in this table: the horizontal divider and the 22 and 75 percent guidelines.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , null
            , null
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The cast needs the layout root to be a ConstraintLayout; any other root type makes this
        // constructor throw ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
