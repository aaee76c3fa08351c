package app.participants.ui;

import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;

/**
 * Receives the worksheet picker fragment through onWorksheetReady.
 */
public interface WorksheetCallback {
    void onWorksheetReady(SpreadsheetPickWorksheetFragment fragment);
}
