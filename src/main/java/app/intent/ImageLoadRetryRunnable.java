/*
 * Loads an arbitrary model into an ImageView with Glide using a cross-fade transition, unless the
 * view's Activity is finishing or destroyed. It passes the Handler, an IntRef and an ObjectRef to
 * the attached load listener, so that listener works on the same objects the creator of this
 * runnable holds. run() itself schedules nothing. When a timeout is given it is applied to the
 * request and RetryLoadListener2 is attached, otherwise RetryLoadListener3. An
 * IllegalArgumentException while building or starting the request is logged at debug level and
 * swallowed.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

public final class ImageLoadRetryRunnable implements Runnable {
    public final ImageView $this_loadAnyWithRetry;
    /**
     * Passed unchanged to RequestBuilder.timeout; null selects the branch that sets no timeout.
     */
    public final Integer $timeoutSeconds;
    /**
     * Model handed to Glide's load(Object); which types work depends on the loaders registered
     * with Glide.
     */
    public final Object $data;
    public final DrawableCrossFadeFactory $drawable;
    /**
     * These Ref holders are shared by reference with the listener, so any change made through them
     * is seen by every holder of the same objects.
     */
    public final Ref.IntRef $t;
    public final Handler $mHandler;
    public final Ref.ObjectRef $mRunnable;

    public ImageLoadRetryRunnable(ImageView imageView, Integer num, Object obj, DrawableCrossFadeFactory drawable, Ref.IntRef t, Handler handler, Ref.ObjectRef runnable) {
        this.$this_loadAnyWithRetry = imageView;
        this.$timeoutSeconds = num;
        this.$data = obj;
        this.$drawable = drawable;
        this.$t = t;
        this.$mHandler = handler;
        this.$mRunnable = runnable;
    }

    @Override
    public final void run() {
        ImageView imageView = this.$this_loadAnyWithRetry;
        Integer num = this.$timeoutSeconds;
        Object obj = this.$data;
        DrawableCrossFadeFactory drawable = this.$drawable;
        Ref.IntRef t = this.$t;
        Handler handler = this.$mHandler;
        Ref.ObjectRef runnable = this.$mRunnable;
        Intrinsics.checkNotNullParameter(imageView, "$this_loadAnyWithRetry");
        Intrinsics.checkNotNullParameter(t, "$t");
        Intrinsics.checkNotNullParameter(handler, "$mHandler");
        Intrinsics.checkNotNullParameter(runnable, "$mRunnable");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Intrinsics.checkNotNullParameter(context, "<this>");
        boolean alive;
        // Only an Activity context can be checked. Any other context, such as an application
        // context, counts as alive and the load goes ahead.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            alive = !(activity.isDestroyed() || activity.isFinishing());
        } else {
            alive = true;
        }
        // Skip loading when the hosting activity is going away
        if (alive) {
            // A non-null timeout is passed to timeout. Otherwise the two branches differ only in using
            // RetryLoadListener2 or RetryLoadListener3.
            if (num != null) {
                try {
                    RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).asDrawable().load(obj).timeout(num);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    // A null transition factory throws NullPointerException here, which the
                    // IllegalArgumentException catch below does not handle.
                    Objects.requireNonNull(drawable, "Argument must not be null");
                    transitionOptions.transition(drawable);
                    request.transition(transitionOptions).listener(new RetryLoadListener2(t, handler, runnable)).into(imageView);
                } catch (IllegalArgumentException e) {
                    Object[] objArr = {e};
                    Timber.d("Illegal exception catched: %s", objArr);
                }
            } else {
                try {
                    RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).asDrawable().load(obj);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    Objects.requireNonNull(drawable, "Argument must not be null");
                    transitionOptions.transition(drawable);
                    request.transition(transitionOptions).listener(new RetryLoadListener3(t, handler, runnable)).into(imageView);
                } catch (IllegalArgumentException e2) {
                    Object[] objArr2 = {e2};
                    Timber.d("Illegal exception catched: %s", objArr2);
                }
            }
        }
    }
}
