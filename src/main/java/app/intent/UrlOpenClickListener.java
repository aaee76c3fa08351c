/*
 * When clicked, opens a fixed URL with whatever app handles ACTION_VIEW for it, using the context
 * of the view given at construction rather than the clicked view.
 */
package app.intent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class UrlOpenClickListener implements View.OnClickListener {
    public final View $aView;
    public final String $url;

    public UrlOpenClickListener(View view, String str) {
        this.$aView = view;
        this.$url = str;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.$aView;
        String str = this.$url;
        Intrinsics.checkNotNullParameter(view2, "$aView");
        Intrinsics.checkNotNullParameter(str, "$url");
        try {
            // Uri.parse does not validate the string; if no app can view it,
            // ActivityNotFoundException is caught below and a long toast is shown instead of a
            // crash.
            view2.getContext().startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            if (view2.getContext() != null) {
                Toast.makeText(view2.getContext(), "No browser found...", Toast.LENGTH_LONG).show();
            }
        }
    }
}
