package com.dorvarex.atcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.android.billingclient.api.Purchase;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.time.Duration;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared test support: starts the app as Android does, signs in through the sign-in stand-in, runs the main looper, finds views. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the launcher activity with the intent (null: as the launcher does) and runs what it posts. */
    public static NavigationMainActivity start(Intent intent) {
        NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Signs in the local account, as the sign-in screen does, and starts the app. */
    public static NavigationMainActivity startSignedIn() {
        signIn();
        return start(null);
    }

    public static void signIn() {
        FirebaseAuth.getInstance().signInLocalAccount(RuntimeEnvironment.getApplication());
    }

    public static String uid() {
        return FirebaseAuth.getInstance().getUid();
    }

    /** Runs the main looper for two seconds of its clock, giving background threads time to post their results. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text, in the activity or the dialog on top; null if none. */
    public static View text(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text (or the control or list row that holds it) and runs what the tap starts. */
    public static void click(Activity activity, String text) {
        View view = text(activity, text);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The document's fields in the Firestore stand-in (path "users/u1", "events/e1/instances/i1"), null if none. */
    public static Map<String, Object> doc(String path) {
        String[] p = path.split("/");
        DocumentReference ref = FirebaseFirestore.getInstance().collection(p[0]).document(p[1]);
        for (int i = 2; i < p.length; i += 2) {
            ref = ref.collection(p[i]).document(p[i + 1]);
        }
        Task<DocumentSnapshot> task = ref.get();
        idle();
        return task.getResult().getData();
    }

    /** The full subscription, as a bought and acknowledged purchase reaches the billing repository (test code only). */
    public static void paid(NavigationMainActivity activity) throws Exception {
        activity.billingRepository.disburseNonConsumableEntitlement(new Purchase("{\"productId\":\"full_subscription_1\"}", ""));
        idle();
    }

    /** The screen the navigation host shows. */
    public static Fragment current(NavigationMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first view in the tree that passes the test, shown or not; null if none. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
