package app.export2;

import f.g.b.b.l.f_2;
import f.g.d.d0.z;

/**
 * Writes the bytes a task delivers into the output captured at construction.
 */
public final class WriteBytesCallback implements f_2 {
    public final z output;

    public WriteBytesCallback(z outputFile) {
        output = outputFile;
    }

    @Override
    public final void a(Object object) {
        z output = this.output;
        // A result that is not a byte array throws ClassCastException.
        byte[] bytes = (byte[]) object;
        output.m(bytes);
    }
}
