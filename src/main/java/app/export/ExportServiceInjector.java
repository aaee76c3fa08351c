/*
 * Hilt entry point that injects dependencies into the export file service.
 */
package app.export;

import com.dorvarex.atcloud.features.exporting.ExportFileService;

public interface ExportServiceInjector {
    void injectExportFileService(ExportFileService service);
}
