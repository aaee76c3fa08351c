package app.base;

/**
 * Abstract base type for dialog bindings, joined with m.a.b.a.
 */
public abstract class BaseDialog implements m.a.a.c.b.d.b, m.a.b.a {
}
