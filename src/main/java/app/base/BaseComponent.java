package app.base;

/**
 * Implements AppInitializer, the type ATCBaseApplication.onCreate casts its container's object to.
 */
public abstract class BaseComponent implements
        AppInitializer,
        m.a.a.c.c.c.a,
        m.a.a.c.c.g.a,
        m.a.b.a {
}
