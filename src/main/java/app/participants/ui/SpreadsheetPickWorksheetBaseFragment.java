package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class SpreadsheetPickWorksheetBaseFragment extends Fragment implements m.a.b.b {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Lazily created once; the volatile read plus the locked second check stop two threads each
     * creating a manager.
     */
    public volatile m.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public SpreadsheetPickWorksheetBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Stays null until onAttach has run inject().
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
            // Must use super.getContext(); the overridden getContext returns this field, which is
            // null at this point.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Both onAttach overloads call inject(), and the null check makes every call after the
            // first a no-op, so onWorksheetReady runs once. The cast needs a
            // SpreadsheetPickWorksheetFragment.
            if (!this.injected) {
                this.injected = true;
                ((WorksheetCallback) t()).onWorksheetReady((SpreadsheetPickWorksheetFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects attaching again to a different activity than the one the existing wrapper came
        // from.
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

    public SpreadsheetPickWorksheetBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
