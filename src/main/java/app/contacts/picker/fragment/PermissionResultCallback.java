package app.contacts.picker.fragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

import h.a.h0;

import l.t.r_2;

public final class PermissionResultCallback implements l.a.f.b {
    public final ContactsPickerFragment fragment;

    public PermissionResultCallback(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object result) {
        final ContactsPickerFragment fragment = this.fragment;
        final Boolean granted = (Boolean) result;
        final p.n.g<Object>[] properties = ContactsPickerFragment.delegatedProperties;
        u.a.a.d.f(p.j.c.j_2.j("LC: ContactsPickerFragment - permissionRequester: ", granted), new Object[0]);
        // Granted: show progress and disable select all before contact loading is launched.
        if (granted.booleanValue()) {
            View view = fragment.getBinding().progressBar;
            view.setVisibility(0);
            fragment.getBinding().selectAllButton.setEnabled(false);

            r_2 scope = l.t.l_2.c(fragment);
            h0 dispatchers = h0.c;
            // The coroutine is launched on a scope obtained from the fragment.
            f.l.a.b.G0(scope, h0.b_4, 0, new PermissionRequesterCoroutine(fragment, null), 2, null);
        } else {
            // Denied: show a snackbar whose OK action asks for the permission again.
            final Snackbar snackbar = Snackbar.j(fragment.requireView(), fragment.getArgs().permissionDeniedMessage, 0);
            snackbar.l(android.R.string.ok, new PermissionRequestClickListener(fragment));
            snackbar.m();
        }
    }
}
