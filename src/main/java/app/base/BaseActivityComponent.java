package app.base;

import app.navigation.listeners.NavigationActivityInjector;

/** Activity Binding definitions */
public abstract class BaseActivityComponent implements
        NavigationActivityInjector,
        m.a.a.c.b.a,
        m.a.a.c.c.f_2.a,
        m.a.b.a {}
