/*
 * Loads an arbitrary model with Glide using a cross-fade transition and delivers the drawable to a
 * ToolbarLogoTarget built from the toolbar and an int position. It passes the Handler, an IntRef
 * and an ObjectRef to RetryLoadListener1, so that listener works on the same Ref objects as
 * whoever built this runnable. Unlike ImageLoadRetryRunnable, it does not check whether the
 * Activity is alive, sets no timeout and catches no exceptions from Glide.
 */
package app.intent;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import app.ui.util.ToolbarLogoTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToolbarImageLoader implements Runnable {
    public final Toolbar $it;
    public final Object $data;
    public final DrawableCrossFadeFactory $drawable;
    public final int $position;
    public final Ref.IntRef $t;
    public final Handler $mHandler;
    public final Ref.ObjectRef $mRunnable;

    public ToolbarImageLoader(Toolbar toolbar, Object obj, DrawableCrossFadeFactory drawable, int i, Ref.IntRef t, Handler handler, Ref.ObjectRef runnable) {
        this.$it = toolbar;
        this.$data = obj;
        this.$drawable = drawable;
        this.$position = i;
        this.$t = t;
        this.$mHandler = handler;
        this.$mRunnable = runnable;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.$it;
        Object obj = this.$data;
        DrawableCrossFadeFactory drawable = this.$drawable;
        int i = this.$position;
        Ref.IntRef t = this.$t;
        Handler handler = this.$mHandler;
        Ref.ObjectRef runnable = this.$mRunnable;
        Intrinsics.checkNotNullParameter(toolbar, "$it");
        // Unlike the ImageView loader, a null model is rejected here before Glide sees it.
        Intrinsics.checkNotNullParameter(obj, "$data");
        Intrinsics.checkNotNullParameter(t, "$t");
        Intrinsics.checkNotNullParameter(handler, "$mHandler");
        Intrinsics.checkNotNullParameter(runnable, "$mRunnable");
        RequestBuilder<Drawable> request = Glide.with(toolbar.getContext()).asDrawable().load(obj);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        Objects.requireNonNull(drawable, "Argument must not be null");
        transitionOptions.transition(drawable);
        RequestBuilder<Drawable> builder = request.transition(transitionOptions).listener(new RetryLoadListener1(t, handler, runnable));
        // The drawable goes to the custom toolbar target instead of an ImageView, and the position
        // value is passed to it unchanged.
        builder.into(new ToolbarLogoTarget(toolbar, i));
    }
}
