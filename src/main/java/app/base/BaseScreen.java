package app.base;

import app.export.ExportServiceInjector;

/**
 * Abstract base tying the export service injector to m.a.b.a.
 */
public abstract class BaseScreen implements ExportServiceInjector, m.a.b.a {
}
