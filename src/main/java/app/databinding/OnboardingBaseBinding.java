/*
 * Holds the fields shared by two onboarding layouts: app and company logos, app name, button box,
 * both buttons, progress indicator and version text. The static bind attaches a binding to an
 * inflated view. Subclasses pass fourteen views in a fixed order, with null for guidelines their
 * layout lacks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    public static final int ZERO;
    static {
        ZERO = 0;
    }
    // views
    public final android.widget.ImageView appLogo;
    public final TextView appName;
    public final android.widget.LinearLayout buttonBox;
    public final com.google.android.material.button.MaterialButton existingAccountButton;
    public final com.google.android.material.button.MaterialButton getStartedButton;
    public final android.widget.ImageView companyLogo;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    public final TextView appVersionText;

    /**
     * GetStartedBinding and WelcomeBinding both use this order. The two MaterialButton parameters
     * share one type, as do the guideline parameters, so swapped arguments compile and wire the
     * wrong view.
     */
    public OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appLogo, TextView appName, android.widget.FrameLayout specificViewPlaceholder, android.widget.LinearLayout buttonBox, com.google.android.material.button.MaterialButton existingAccountButton, com.google.android.material.button.MaterialButton getStartedButton, androidx.constraintlayout.widget.Guideline guidelineHorDivider, androidx.constraintlayout.widget.Guideline guidelineMiddle, androidx.constraintlayout.widget.Guideline guidelineVertical12percent, androidx.constraintlayout.widget.Guideline guidelineVertical22percent, androidx.constraintlayout.widget.Guideline guidelineVertical75percent, android.widget.ImageView companyLogo, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator, TextView appVersionText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.appName = appName;
        this.buttonBox = buttonBox;
        this.existingAccountButton = existingAccountButton;
        this.getStartedButton = getStartedButton;
        this.companyLogo = companyLogo;
        this.progressIndicator = progressIndicator;
        this.appVersionText = appVersionText;
    }

    /**
     * Hands the view and the fragment_login layout id to ViewDataBinding's static bind with no
     * binding component, then casts the result. A binding of another type throws
     * ClassCastException, and a null result passes through the cast unchanged.
     */
    public static OnboardingBaseBinding bind(final View view) {
        return (OnboardingBaseBinding)bind(null, view, R.layout.fragment_login);
    }
}
