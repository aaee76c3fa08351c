package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class ParticipantsOverviewBaseFragment extends Fragment implements m.a.b.b {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Volatile together with componentLock keeps the lazy creation in t() to a single instance
     * across threads.
     */
    public volatile m.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public ParticipantsOverviewBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is only made in inject().
        return this.contextWrapper;
    }

    @Override // m.a.b.b
    public final Object t() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new m.a.a.c.c.f_2(this);
                }
            }
        }
        return this.componentManager.t();
    }

    @Override // androidx.fragment.app.Fragment
    public l.t.r0.b getDefaultViewModelProviderFactory() {
        return f.l.a.b.h0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() since the overridden getContext would return the still-null
            // wrapper.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Reached from both onAttach overloads. After the first call the wrapper is set and
            // the body is skipped, so onOverviewReady runs at most once. The cast fails unless
            // this is a ParticipantsOverviewFragment.
            if (!this.injected) {
                this.injected = true;
                ((ParticipantsOverviewCallback) t()).onOverviewReady((ParticipantsOverviewFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects reattaching this fragment to a different activity; a fragment kept across
        // activities would keep a stale wrapper.
        f.l.a.b.u(wrapper == null || m.a.a.c.c.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public ParticipantsOverviewBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
