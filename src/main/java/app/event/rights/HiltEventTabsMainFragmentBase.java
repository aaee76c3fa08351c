package app.event.rights;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import l.t.r0;

/**
 * Hilt base for DefaultOverviewFragment: wraps the context and injects on the first attach.
 */
public abstract class HiltEventTabsMainFragmentBase extends Fragment implements m.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile m.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEventTabsMainFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the context on first attach and injects the fragment once.
    public final void injectOnce() {
        // Runs once: later attaches find the wrapper already set, and the injected flag blocks a
        // repeat injection.
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((EventTabsMainFragmentInjector)this.t()).inject((DefaultOverviewFragment)this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return this.contextWrapper;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f.l.a.b.h0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context that wraps this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object t() {
        // The lock is taken only while the manager is unset. volatile makes the finished instance
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new m.a.a.c.c.f_2(this);
                }
            }
        }
        return this.componentManager.t();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again with a different activity than the wrapped one fails this check.
        f.l.a.b.u(contextWrapper == null || m.a.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }
}
