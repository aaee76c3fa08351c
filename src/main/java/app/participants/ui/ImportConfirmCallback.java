package app.participants.ui;

import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;

/**
 * Receives the import confirmation fragment through onImportReady.
 */
public interface ImportConfirmCallback {
    void onImportReady(SpreadsheetImportConfirmImportFragment fragment);
}
