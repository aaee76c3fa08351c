/*
 * Hilt entry point that injects dependencies into the export overview fragment.
 */
package app.export;

public interface ExportFragmentInjector {
    void injectExportOverviewFragment(ExportOverviewFragment fragment);
}
