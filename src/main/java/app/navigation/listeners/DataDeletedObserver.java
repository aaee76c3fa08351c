/*
 * Success callback that shows a short toast confirming that app data was removed; the task's
 * result value is ignored.
 */
package app.navigation.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;

import com.dorvarex.atcloud.app.MainFragment;

public final  class  DataDeletedObserver implements OnSuccessListener {

    public final MainFragment fragment;

    public  DataDeletedObserver(MainFragment f){
        super();
        this.fragment=f;
    }

    @Override
    public final void   onSuccess(Object result){
        Fragment fragment = this.fragment;

        // requireContext() throws IllegalStateException if the fragment is no longer attached when
        // the success callback runs.
        Context  context =  fragment.requireContext();
        String message = "Removed all app data";
        Toast.makeText(context, message, 0).show();

    }
}
