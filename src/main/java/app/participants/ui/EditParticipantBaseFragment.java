package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class EditParticipantBaseFragment extends Fragment implements m.a.b.b {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Created at most once: volatile plus the lock make the double-checked creation in t() visible
     * to every thread.
     */
    public volatile m.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public EditParticipantBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null until inject() runs during onAttach.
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
            // super.getContext() is needed here because this class's getContext returns the
            // wrapper, which is still null.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Both onAttach overloads call inject(). Once the wrapper exists, later calls do
            // nothing, so injection runs at most once. The cast requires this instance to be an
            // EditParticipantFragment.
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) t()).injectFragment((EditParticipantFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when a retained fragment is attached again to a different activity than the
        // wrapper was built for.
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

    public EditParticipantBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
