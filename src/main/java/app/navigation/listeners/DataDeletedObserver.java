package app.navigation.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.app.MainFragment;

/**
 * Success callback for the delete-user-data menu item. It ignores the result value and only shows
 * a toast.
 */
public final  class  DataDeletedObserver implements f.g.b.b.l.f_2 {

    public final MainFragment fragment;

    public  DataDeletedObserver(MainFragment f){
        super();
        this.fragment=f;
    }

    @Override
    public final void   a(Object result){
        Fragment fragment = this.fragment;
        p.n.g<Object>[] properties = MainFragment.delegatedProperties;

        Context  context =  fragment.requireContext();
        String message = "Removed all app data";
        Toast.makeText(context, message, 0).show();

    }
}
