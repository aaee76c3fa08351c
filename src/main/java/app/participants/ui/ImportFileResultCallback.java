/*
 * Receives a file picker's result. When the result carries a file URI, it navigates from the event
 * tabs screen to the worksheet picker, passing that URI under the argument key "xlsxFile". A
 * result with no Intent, or an Intent with no URI, is ignored and nothing navigates.
 */
package app.participants.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ImportFileResultCallback implements ActivityResultCallback<ActivityResult> {
    public ImportFileResultCallback(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Uri data;
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        ActivityResult activityResult = obj;

        Intent intent = activityResult.getData();
        if (intent != null && (data = intent.getData()) != null) {
            // The controller is looked up from the tabs main fragment that this fragment returns,
            // not from this fragment itself.
            NavController navController = NavHostFragment.findNavController(participantsOverviewFragment.getTabsMainFragment());
            Intrinsics.checkNotNullParameter(data, "xlsxFile");
            Bundle bundle = new Bundle();
            // android.net.Uri implements Parcelable, so this branch is the one taken. The
            // Serializable and exception branches apply only to types that lack it.
            if (Parcelable.class.isAssignableFrom(Uri.class)) {
                bundle.putParcelable("xlsxFile", (Parcelable) data);
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("xlsxFile", (Serializable) data);
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // No NavOptions or navigator extras are passed, so the action's own defaults apply.
            navController.navigate(R.id.action_eventTabsMainFragment_to_spreadsheetPickWorksheet, bundle, null, null);
        }
    }
}
