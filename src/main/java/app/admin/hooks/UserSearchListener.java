package app.admin.hooks;

import android.content.Context;
import android.widget.Toast;

import app.core.common.utils.LifecycleUtils;
import app.core.common.utils.MailCrypto;
import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel;

import app.cloud.listeners.FirestoreAdminUserCoroutine;
import f.g.d.v.w;

import java.util.ArrayList;

import l.t.l_2;

/**
 * Handles the result of a user search by mail. Exactly one match starts watching that user's
 * details. No match, or more than one, is only reported in the log and a toast.
 */
public  final  class  UserSearchListener implements  f.g.b.b.l.d{

    public  final   AdminFragment adminFragment;
    public  final  String  mail;

    public   UserSearchListener(AdminFragment  f,String mail){
        this.adminFragment =f;
        this.mail= mail;
    }


    @Override
    public final  void   a(f.g.b.b.l.h_2 userResult){
        AdminFragment  adminFragment = this.adminFragment;
        String   mail = this.mail;
        p.n.g<Object>[] properties = AdminFragment.delegates;
        // A failed task skips every size check. It logs the error and the closing DONE line.
        if (userResult.r()) {
            // "Found user" is logged whenever the task succeeds, even when it returns zero or
            // several documents.
            AdminFragment.appendLog(adminFragment, "Found user", false, false, true, 6);
            AdminFragment.appendLog(adminFragment, "-----------------------------------------------------------", false, false, false, 14);
            w   snapshot = (w) userResult.n();
            // Only a single match goes on to load details, and this path writes no DONE line
            // itself.
            if (snapshot.size() == 1) {
                String  uid = ((f.g.d.v.j_2) ((ArrayList) ((w) userResult.n()).e()).get(0)).d();
                AdminFragment.appendLog(adminFragment, "--- User ID is " + uid, false, false, false, 14);
                AdminActivityViewModel model = adminFragment.getViewModel();

                // Observe the found user's details as live data
                LifecycleUtils.observeOnce(l_2.b(f.l.a.b.n(new FirestoreAdminUserCoroutine(uid, null)), null, 0L, 3), adminFragment, new UserDetailsObserver(adminFragment, uid));

            } else {
                w emptyCheck = (w) userResult.n();
                // No matching document: show a toast and close the log with DONE.
                if (emptyCheck.size() == 0) {
                    Context context = adminFragment.requireContext();
                    Toast.makeText(context, "User not found", 0).show();
                    AdminFragment.appendLog(adminFragment, "------------------DONE-----------------------", false, false, false, 14);
                } else {
                    w multiCheck = (w) userResult.n();
                    if (multiCheck.size() > 1) {
                        Context context = adminFragment.requireContext();
                        StringBuilder  stringBuilder = new StringBuilder("Multiple users (");
                        w userMatchingCheck = (w) userResult.n();
                        Toast.makeText(context, stringBuilder.append(userMatchingCheck.size()).append(") found? Stopping").toString(), 0).show();
                        // The log is cleared first, so earlier lines such as "Found user" are gone
                        // from the report on multiple users.
                        adminFragment.clearLog();
                        AdminFragment.appendLog(adminFragment, "Multiple users with that mail found!", true, false, false, 12);
                        AdminFragment.appendLog(adminFragment, "Encoded mail: " + MailCrypto.encrypt(mail), false, false, false, 14);
                        w userMatchingCheck1 = (w) userResult.n();

                        // Every matching user ID is listed so the duplicates can be told apart.
                        for (f.g.d.v.j_2 item : (ArrayList<f.g.d.v.j_2>) (ArrayList) userMatchingCheck1.e()) {
                            AdminFragment.appendLog(adminFragment, " - User ID: " + item.d(), false, false, false, 14);
                        }

                        AdminFragment.appendLog(adminFragment, "------------------DONE-----------------------", false, false, false, 14);
                    }
                }
            }
        } else {
            AdminFragment.appendLog(adminFragment, "Search for user returned with error: " + userResult.m(), true, false, false, 12);
            AdminFragment.appendLog(adminFragment, "------------------DONE-----------------------", false, false, false, 14);
        }
    }

}
