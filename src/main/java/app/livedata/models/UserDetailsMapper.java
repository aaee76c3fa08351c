package app.livedata.models;

import android.net.Uri;

import com.dorvarex.atcloud.database.model.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import app.cloud.listeners.FirestoreUserRepo;

import java.util.Objects;

import p.j.c.j_2;

/**
 * A null ATCUser yields null instead of a User.
 */
public final class UserDetailsMapper implements l.c.a.c.a {
  public final UserViewModel viewModel;

  public UserDetailsMapper(UserViewModel userViewModel) {
    this.viewModel = userViewModel;
  }

  @Override
  public final Object a(Object obj) {
    UserViewModel userViewModel = this.viewModel;
    ATCUser atcUser = (ATCUser) obj;
    j_2.e(userViewModel, "this$0");
    UserViewModel.User user = null;
    if (atcUser != null) {
      // userRepo is cast to FirestoreUserRepo, so any other implementation fails here with
      // ClassCastException.
      String uid = ((FirestoreUserRepo) userViewModel.userRepo).getUid();
      String email = ((FirestoreUserRepo) userViewModel.userRepo).getEmail();
      Objects.requireNonNull((FirestoreUserRepo) userViewModel.userRepo);
      Uri photoUrl = null;
      f.g.d.n.i currentUser = f.g.b.c.a.w0(f.g.d.a0.a.a).f_4;
      // photoUrl stays null when f_4 is null. uid and email are still taken.
      if (currentUser != null) {
        photoUrl = currentUser.Y0();
      }
      user = new UserViewModel.User(uid, atcUser, email, photoUrl);
    }
    return user;
  }
}
