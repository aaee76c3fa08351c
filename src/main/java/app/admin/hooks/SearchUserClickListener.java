/*
 * On click, clears the log and, if the text field is not empty, queries the Firestore users
 * collection. It looks for documents whose mail field equals the encrypted form of the typed text.
 * The query result is handed to UserSearchListener on the main thread. An empty field leaves only
 * the "Check mail running" line and starts no query.
 */
package app.admin.hooks;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import app.core.common.utils.MailCrypto;

public final class SearchUserClickListener implements View.OnClickListener {
  public final com.dorvarex.atcloud.admin.AdminFragment fragment;

  public SearchUserClickListener(final com.dorvarex.atcloud.admin.AdminFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    fragment.clearLog();
    fragment.appendLog("Check mail running", false, false, false);
    CharSequence text = fragment.getBinding().editText.getText();
    // A zero-length field skips the query entirely, so nothing after the first log line is
    // written.
    boolean hasText = text.length() > 0;
    if (hasText) {
      String mail = fragment.getBinding().editText.getText().toString();
      FirebaseFirestore firestore = FirebaseFirestore.getInstance();
      CollectionReference users = firestore.collection("users");
      // The query and the log use MailCrypto.encrypt(mail), while UserSearchListener receives the raw mail
      // text.
      Query query = users.whereEqualTo("mail", MailCrypto.encrypt(mail));
      fragment.appendLog("Searching for user: " + MailCrypto.encrypt(mail), false, false, false);
      Task<QuerySnapshot> task = query.get();
      UserSearchListener listener = new UserSearchListener(fragment, mail);
      // The MAIN_THREAD executor runs the listener on the UI thread, where it may touch the
      // fragment's views.
      task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
      fragment.appendLog("Search for user: " + MailCrypto.encrypt(mail) + " returned", false, false, false);
    }
  }
}
