package f.b.a.a;

/**
 * Callback interface with two methods: a() receives an f_2 result, and b() takes no arguments.
 */
public interface d {

    void a(f_2 result);

    void b();
}
