/*
 * Binds a welcome layout's logos, app name, placeholder frame, button box, two buttons, progress
 * indicator, version text and three guidelines into OnboardingBaseBinding, with one dirty flag
 * tracking rebinds. The public constructor fills a thirteen-slot array in one tree walk. The
 * private constructor casts the slots, clears the root ConstraintLayout's tag, tags the root with
 * this binding and calls invalidateAll.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class WelcomeBinding extends OnboardingBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonBox, 1);
        sViewsWithIds.put(R.id.buttonExistingAccount, 2);
        sViewsWithIds.put(R.id.buttonGetStarted, 3);
        sViewsWithIds.put(R.id.appName, 4);
        sViewsWithIds.put(R.id.dorvaRexLogo, 5);
        sViewsWithIds.put(R.id.appLogo, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.textViewAppVersion, 8);
        sViewsWithIds.put(R.id.guidelineHorDivider, 9);
        sViewsWithIds.put(R.id.app_specific_view, 10);
        sViewsWithIds.put(R.id.guidelineVertical22percent, 11);
        sViewsWithIds.put(R.id.guidelineVertical75percent, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike GetStartedBinding, here the middle and 12 percent guidelines are null. The
        // divider (slot 9) and the 22 and 75 percent guidelines (slots 11 and 12) are supplied.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The dataBinding tag key lets DataBindingUtil.getBinding return this object for the root
        // view.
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
     * Only resets the flag to 0 while holding the lock; hasPendingBindings then reports false
     * until invalidateAll runs again.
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
