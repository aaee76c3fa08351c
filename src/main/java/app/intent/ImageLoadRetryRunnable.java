package app.intent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import app.navigation.listeners.AppRequestBuilder;

import com.l4digital.fastscroll.R$dimen;

import f.c.a.q.k.a;

import java.util.Objects;

import p.j.c.j_2;
import p.j.c.s_2;
import p.j.c.t_2;

/**
 * Loads $data into the image view, passing t, handler and runnable to the retry listener.
 * $timeoutSeconds selects which request variant is built.
 */
public final class ImageLoadRetryRunnable implements Runnable {
    public final ImageView $this_loadAnyWithRetry;
    public final Integer $timeoutSeconds;
    public final Object $data;
    public final a $drawable;
    public final s_2 $t;
    public final Handler $mHandler;
    public final t_2 $mRunnable;

    public ImageLoadRetryRunnable(ImageView imageView, Integer num, Object obj, a drawable, s_2 t, Handler handler, t_2 runnable) {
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
        a drawable = this.$drawable;
        s_2 t = this.$t;
        Handler handler = this.$mHandler;
        t_2 runnable = this.$mRunnable;
        j_2.e(imageView, "$this_loadAnyWithRetry");
        j_2.e(t, "$t");
        j_2.e(handler, "$mHandler");
        j_2.e(runnable, "$mRunnable");
        Context context = imageView.getContext();
        j_2.d(context, "this.context");
        j_2.e(context, "<this>");
        boolean alive;
        // Only an Activity context can be judged as going away. Any other context is treated as
        // alive, so the load always proceeds.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            alive = !(activity.isDestroyed() || activity.isFinishing());
        } else {
            alive = true;
        }
        // Skip loading when the hosting activity is going away
        if (alive) {
            // A non-null timeout is passed to K. Otherwise the two branches differ only in using
            // RetryLoadListener2 or RetryLoadListener3.
            if (num != null) {
                try {
                    AppRequestBuilder request = ((AppRequestBuilder) R$dimen.N(imageView.getContext()).r().E(obj)).K(num);
                    f.c.a.j_2 transitionOptions = new f.c.a.m.t.e.c();
                    Objects.requireNonNull(drawable, "Argument must not be null");
                    transitionOptions.M0 = drawable;
                    request.H(transitionOptions).J(new RetryLoadListener2(t, handler, runnable)).C(imageView);
                } catch (IllegalArgumentException e) {
                    Object[] objArr = {e};
                    u.a.a.d.a("Illegal exception catched: %s", objArr);
                }
            } else {
                try {
                    AppRequestBuilder request = (AppRequestBuilder) R$dimen.N(imageView.getContext()).r().E(obj);
                    f.c.a.j_2 transitionOptions = new f.c.a.m.t.e.c();
                    Objects.requireNonNull(drawable, "Argument must not be null");
                    transitionOptions.M0 = drawable;
                    request.H(transitionOptions).J(new RetryLoadListener3(t, handler, runnable)).C(imageView);
                } catch (IllegalArgumentException e2) {
                    Object[] objArr2 = {e2};
                    u.a.a.d.a("Illegal exception catched: %s", objArr2);
                }
            }
        }
    }
}
