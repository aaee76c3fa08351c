/*
 * Holds final references to a screen's toolbar, main text, logo image, four material buttons,
 * recycler list and web view. A subclass finds these views and hands them to the constructor once,
 * and callers then read them as fields instead of looking them up again. Each field is assigned
 * once, after ViewDataBinding's own constructor has run.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView mainText;
    public final android.widget.ImageView companyLogo;
    public final com.google.android.material.button.MaterialButton rateButton;
    public final com.google.android.material.button.MaterialButton reportButton;
    public final com.google.android.material.button.MaterialButton shareButton;
    public final com.google.android.material.button.MaterialButton translationButton;
    public final androidx.recyclerview.widget.RecyclerView usedLibsList;
    public final WebView webView;

    /**
     * Arguments arrive in this fixed order from the subclass. The four MaterialButton parameters
     * share one type, so swapping two of them compiles and runs but binds the wrong button; any
     * change here must be matched at every caller.
     */
    public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout aboutLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.Toolbar toolbar, TextView licensesTextView, TextView mainText, android.widget.ImageView companyLogo, com.google.android.material.button.MaterialButton rateButton, com.google.android.material.button.MaterialButton reportButton, com.google.android.material.button.MaterialButton shareButton, com.google.android.material.button.MaterialButton translationButton, androidx.recyclerview.widget.RecyclerView usedLibsList, WebView webView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.mainText = mainText;
        this.companyLogo = companyLogo;
        this.rateButton = rateButton;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.translationButton = translationButton;
        this.usedLibsList = usedLibsList;
        this.webView = webView;
    }

}
