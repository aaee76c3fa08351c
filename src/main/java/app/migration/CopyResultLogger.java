package app.migration;

import java.util.Objects;

/**
 * Holds no state, so one shared INSTANCE serves every task.
 */
public final class CopyResultLogger implements f.g.b.b.l.d {
    public static final CopyResultLogger INSTANCE = new CopyResultLogger();
    @Override
    public final void a(f.g.b.b.l.h_2 it) {
        if (it.r()) {
            u.a.a.d.b("MIGRATION: the copy was succesfull.", new Object[0]);
        } else {
            Exception exception = it.m();
            // Fails fast if m() gives null for a failed task.
            Objects.requireNonNull(exception);
            u.a.a.d.b("MIGRATION: the copy failed due to: %s", new Object[]{exception.getLocalizedMessage()});
        }
    }
}
