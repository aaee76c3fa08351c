package app.intent;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import app.navigation.listeners.AppRequestBuilder;
import app.ui.util.ToolbarLogoTarget;

import com.l4digital.fastscroll.R$dimen;

import f.c.a.q.k.a;

import java.util.Objects;

import p.j.c.j_2;
import p.j.c.s_2;
import p.j.c.t_2;

/**
 * Loads $data into the toolbar through a ToolbarLogoTarget for $position. It passes t, handler and
 * runnable on to RetryLoadListener1 and uses $drawable for the transition.
 */
public final class ToolbarImageLoader implements Runnable {
    public final Toolbar $it;
    public final Object $data;
    public final a $drawable;
    public final int $position;
    public final s_2 $t;
    public final Handler $mHandler;
    public final t_2 $mRunnable;

    public ToolbarImageLoader(Toolbar toolbar, Object obj, a drawable, int i, s_2 t, Handler handler, t_2 runnable) {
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
        a drawable = this.$drawable;
        int i = this.$position;
        s_2 t = this.$t;
        Handler handler = this.$mHandler;
        t_2 runnable = this.$mRunnable;
        j_2.e(toolbar, "$it");
        j_2.e(obj, "$data");
        j_2.e(t, "$t");
        j_2.e(handler, "$mHandler");
        j_2.e(runnable, "$mRunnable");
        AppRequestBuilder request = (AppRequestBuilder) R$dimen.N(toolbar.getContext()).r().E(obj);
        f.c.a.j_2 transitionOptions = new f.c.a.m.t.e.c();
        // A null drawable fails here with NullPointerException. $drawable gets no other check in
        // this method.
        Objects.requireNonNull(drawable, "Argument must not be null");
        transitionOptions.M0 = drawable;
        f.c.a.h_2 builder = request.H(transitionOptions).J(new RetryLoadListener1(t, handler, runnable));
        builder.B(new ToolbarLogoTarget(toolbar, i), null, builder, f.c.a.s.e.a);
    }
}
