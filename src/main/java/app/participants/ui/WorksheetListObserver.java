/*
 * Reacts to the list of worksheets read from the chosen spreadsheet. It hides the progress
 * indicator, then picks one of three paths by the list's size. An empty list shows an error toast
 * and pops back to the previous screen. Exactly one sheet is parsed at once through
 * parseWorksheet. Two or more go to the fragment's SheetsAdapter.
 */
package app.participants.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public final class WorksheetListObserver implements Observer {
    public WorksheetListObserver(SpreadsheetPickWorksheetFragment fragment) {
        this.fragment = fragment;
    }

    public final SpreadsheetPickWorksheetFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SpreadsheetPickWorksheetFragment spreadsheetPickWorksheetFragment = this.fragment;
        List it = (List) obj;

        View progressBar = spreadsheetPickWorksheetFragment.getBinding().progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.topProgressBar");
        progressBar.setVisibility(8);
        // Example: a list of one sheet skips the picker entirely, while a list of three fills the
        // adapter with all three.
        if (it.isEmpty()) {
            Toast.makeText(spreadsheetPickWorksheetFragment.requireContext(), R.string.err_no_sheets_found, Toast.LENGTH_SHORT).show();
            NavController navController = NavHostFragment.findNavController(spreadsheetPickWorksheetFragment);
            navController.popBackStack();
        } else if (it.size() == 1) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            spreadsheetPickWorksheetFragment.parseWorksheet((XSSFSheet) CollectionsKt.first(it));
        } else {
            SpreadsheetPickWorksheetFragment.SheetsAdapter sheetsAdapter = spreadsheetPickWorksheetFragment.sheetsAdapter;
            // sheetsAdapter must be set up before any list with two or more sheets arrives, or
            // this throws; the throw null after it is never reached.
            if (sheetsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sheetsAdapter");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Intrinsics.checkNotNullParameter(it, "value");
            sheetsAdapter.setSheets(it);
            // The full refresh redraws every row after the sheet list is replaced.
            sheetsAdapter.notifyDataSetChanged();
        }
    }
}
