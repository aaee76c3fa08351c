/*
 * Handles the result of a Firestore user query by mail and reports it through the admin fragment's
 * log and toasts. A failed query logs its exception. A successful one branches on the number of
 * matching documents: exactly one starts a one-time observation of that user's details, none
 * reports not found, and several lists every matching user ID. The failure, not-found and
 * multiple-match outcomes append the DONE separator here; the single-match path does not.
 */
package app.admin.hooks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.FlowLiveDataConversions;

import app.core.common.utils.LifecycleUtils;
import app.core.common.utils.MailCrypto;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel;

import app.cloud.listeners.FirestoreAdminUserCoroutineKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;


public  final  class  UserSearchListener implements  OnCompleteListener{

    public  final   AdminFragment adminFragment;
    public  final  String  mail;

    public   UserSearchListener(AdminFragment  f,String mail){
        this.adminFragment =f;
        this.mail= mail;
    }


    @Override
    public final  void   onComplete(Task userResult){
        AdminFragment  adminFragment = this.adminFragment;
        String   mail = this.mail;
        if (userResult.isSuccessful()) {
            // Logged for any successful query, before the match count is checked, so it also
            // precedes the not-found and multiple-match messages.
            adminFragment.appendLog("Found user", false, false, true);
            adminFragment.appendLog("-----------------------------------------------------------", false, false, false);
            QuerySnapshot   snapshot = (QuerySnapshot) userResult.getResult();
            // With exactly one match, that document's ID is taken as the user ID for the details
            // lookup.
            if (snapshot.size() == 1) {
                String  uid = ((QuerySnapshot) userResult.getResult()).getDocuments().get(0).getId();
                adminFragment.appendLog("--- User ID is " + uid, false, false, false);
                AdminActivityViewModel model = adminFragment.getViewModel();

                // Observe the found user's details as live data
                LifecycleUtils.observeOnce(FlowLiveDataConversions.asLiveData(FirestoreAdminUserCoroutineKt.userFlow(uid)), adminFragment, new UserDetailsObserver(adminFragment, uid));

            } else {
                QuerySnapshot emptyCheck = (QuerySnapshot) userResult.getResult();
                if (emptyCheck.size() == 0) {
                    // requireContext() throws IllegalStateException if the fragment detached
                    // before the query finished; the 0 passed below is Toast.LENGTH_SHORT.
                    Context context = adminFragment.requireContext();
                    Toast.makeText(context, "User not found", 0).show();
                    adminFragment.appendLog("------------------DONE-----------------------", false, false, false);
                } else {
                    QuerySnapshot multiCheck = (QuerySnapshot) userResult.getResult();
                    // With 3 matches the toast reads "Multiple users (3) found? Stopping".
                    if (multiCheck.size() > 1) {
                        Context context = adminFragment.requireContext();
                        StringBuilder  stringBuilder = new StringBuilder("Multiple users (");
                        QuerySnapshot userMatchingCheck = (QuerySnapshot) userResult.getResult();
                        Toast.makeText(context, stringBuilder.append(userMatchingCheck.size()).append(") found? Stopping").toString(), 0).show();
                        // The log is cleared first so the multiple-match report replaces earlier
                        // lines; no other branch here clears it.
                        adminFragment.clearLog();
                        adminFragment.appendLog("Multiple users with that mail found!", true, false, false);
                        // The mail itself is only written to the log in the form returned by
                        // MailCrypto.encrypt.
                        adminFragment.appendLog("Encoded mail: " + MailCrypto.encrypt(mail), false, false, false);
                        QuerySnapshot userMatchingCheck1 = (QuerySnapshot) userResult.getResult();

                        // One log line per matching document, so every conflicting user ID is
                        // visible.
                        for (DocumentSnapshot item : userMatchingCheck1.getDocuments()) {
                            adminFragment.appendLog(" - User ID: " + item.getId(), false, false, false);
                        }

                        adminFragment.appendLog("------------------DONE-----------------------", false, false, false);
                    }
                }
            }
        } else {
            // A failed or cancelled task lands here; for a cancelled task getException() returns
            // null, which is then logged as text.
            adminFragment.appendLog("Search for user returned with error: " + userResult.getException(), true, false, false);
            adminFragment.appendLog("------------------DONE-----------------------", false, false, false);
        }
    }

}
