package app.base;

/**
 * Gathers the service-level binding interfaces into one abstract base type.
 */
public abstract class BaseServiceComponent implements m.a.a.b.a, m.a.a.c.c.a.a_2, m.a.a.c.c.c.c_2, m.a.b.a {
}
