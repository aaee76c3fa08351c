/*
 * Request manager subclass whose k builds AppRequestBuilder instances, so each builder obtained
 * through k, l or asDrawable has the app's type. Options passed to p are converted to
 * AppRequestOptions before they are stored.
 */
package app.navigation.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppRequestManager extends f.c.a.i {
    public AppRequestManager(f.c.a.c glide, f.c.a.n.l_2 lifecycle, f.c.a.n.q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public f.c.a.h_2 k(Class transcodeTypeClass) {
        // N0 and O0 are inherited fields, passed in the slots the builder constructor names glide
        // and context.
        return new AppRequestBuilder<>(N0, this, transcodeTypeClass, O0);
    }

    @Override
    public f.c.a.h_2 l() {
        // Starts a Bitmap builder and applies the inherited static options M0 through x_3.
        return (AppRequestBuilder) k(Bitmap.class).x_3(f.c.a.i.M0);
    }

    // Options of any other type are wrapped into AppRequestOptions first
    @Override
    public void p(f.c.a.q.f_2 toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.p(toSet);
        } else {
            super.p(new AppRequestOptions().applyOptions(toSet));
        }
    }

    public f.c.a.h_2 asDrawable() {
        return (AppRequestBuilder) k(Drawable.class);
    }
}
