/*
 * Runnable that shows a short toast on the export service's application context, saying the export
 * was made but no app can open xlsx files.
 */
package app.export;

import android.widget.Toast;

import com.dorvarex.atcloud.features.exporting.ExportFileService;

public final class ExportToastRunnable implements Runnable {
    public final ExportFileService exportService;

    @Override
    public final void run() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(exportService.getApplicationContext(), "Export generated, no application found to open xlsx files...", 0).show();
    }

    public ExportToastRunnable(ExportFileService service) {
        this.exportService = service;
    }
}
