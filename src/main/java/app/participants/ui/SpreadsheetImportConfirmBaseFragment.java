package app.participants.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class SpreadsheetImportConfirmBaseFragment extends Fragment implements m.a.b.b {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Volatile, and written only under componentLock, so t() creates exactly one manager even if
     * called from several threads.
     */
    public volatile m.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public SpreadsheetImportConfirmBaseFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null before onAttach, since inject() is what creates this wrapper.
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
            // The inherited getContext is used because this class overrides getContext to return
            // the wrapper being built here.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Both onAttach overloads lead here. Only the first call finds a null wrapper, so
            // onImportReady runs once per instance. The cast requires a
            // SpreadsheetImportConfirmImportFragment.
            if (!this.injected) {
                this.injected = true;
                ((ImportConfirmCallback) t()).onImportReady((SpreadsheetImportConfirmImportFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if this fragment is attached again to a different activity than the one its
        // wrapper was created for.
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

    public SpreadsheetImportConfirmBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
