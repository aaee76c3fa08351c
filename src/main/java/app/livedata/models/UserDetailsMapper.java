/*
 * Builds a UserViewModel.User from a stored ATCUser, the uid and email from the user repository,
 * and the photo URL of the signed-in Firebase user. A null ATCUser yields null.
 */
package app.livedata.models;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.dorvarex.atcloud.database.model.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import app.cloud.listeners.FirestoreUserRepo;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;


public final class UserDetailsMapper implements Function {
  public final UserViewModel viewModel;

  public UserDetailsMapper(UserViewModel userViewModel) {
    this.viewModel = userViewModel;
  }

  @Override
  public final Object apply(Object obj) {
    UserViewModel userViewModel = this.viewModel;
    ATCUser atcUser = (ATCUser) obj;
    Intrinsics.checkNotNullParameter(userViewModel, "this$0");
    UserViewModel.User user = null;
    if (atcUser != null) {
      // The repository is cast to FirestoreUserRepo, so any other implementation throws
      // ClassCastException here.
      String uid = ((FirestoreUserRepo) userViewModel.userRepo).getUid();
      String email = ((FirestoreUserRepo) userViewModel.userRepo).getEmail();
      Objects.requireNonNull((FirestoreUserRepo) userViewModel.userRepo);
      Uri photoUrl = null;
      FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
      // photoUrl stays null when there is no current user. uid and email are still taken.
      if (currentUser != null) {
        photoUrl = currentUser.getPhotoUrl();
      }
      user = new UserViewModel.User(uid, atcUser, email, photoUrl);
    }
    return user;
  }
}
