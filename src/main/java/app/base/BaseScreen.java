package app.base;

import app.export.ExportServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base tying the export service injector to GeneratedComponent.
 */
public abstract class BaseScreen implements ExportServiceInjector, ServiceComponent, GeneratedComponent {
}
