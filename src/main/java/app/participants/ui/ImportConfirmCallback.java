package app.participants.ui;

import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

/**
 * Receives the import confirmation fragment through injectSpreadsheetImportConfirmImportFragment.
 */
public interface ImportConfirmCallback {
    void injectSpreadsheetImportConfirmImportFragment(SpreadsheetImportConfirmImportFragment fragment);
}
