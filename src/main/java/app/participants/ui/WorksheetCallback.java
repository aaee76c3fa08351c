package app.participants.ui;

import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

/**
 * Receives the worksheet picker fragment through injectSpreadsheetPickWorksheetFragment.
 */
public interface WorksheetCallback {
    void injectSpreadsheetPickWorksheetFragment(SpreadsheetPickWorksheetFragment fragment);
}
