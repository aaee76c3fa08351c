package app.intent;

import f.g.b.b.l.d;
import f.g.b.b.l.h_2;
import f.g.d.d0.z;

import p.j.c.j_2;

/**
 * Copies downloaded bytes into targetImageRef through m once the task completes.
 */
public final class ByteTaskCompleteListener implements d {
    public final z $targetImageRef;

    public ByteTaskCompleteListener(z targetImageRef) {
        this.$targetImageRef = targetImageRef;
    }

    @Override // f.g.b.b.l.d
    public final void a(h_2 task) {
        z targetImageRef = this.$targetImageRef;
        j_2.e(targetImageRef, "$targetImageRef");
        j_2.e(task, "task");
        // Bytes are passed on only when task.r() is true. Any other completion is ignored with no
        // report.
        if (task.r()) {
            byte[] bytes = (byte[]) task.n();
            j_2.c(bytes);
            targetImageRef.m(bytes);
        }
    }
}
