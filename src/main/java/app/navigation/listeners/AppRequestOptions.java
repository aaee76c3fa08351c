/*
 * Options subclass that overrides the chainable option methods so each returns an
 * AppRequestOptions, mostly by calling the superclass method of the same name and casting the
 * result. AppRequestManager.p uses applyOptions to turn option objects of other classes into this
 * type before storing them.
 */
package app.navigation.listeners;

public final class AppRequestOptions extends f.c.a.q.f_2 implements Cloneable {
    @Override
    public f.c.a.q.a a(f.c.a.q.a options) {
        // Each cast in this class throws ClassCastException if the superclass returns an object of
        // another class.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public f.c.a.q.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public f.c.a.q.a c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to c_4 instead of Object.clone, so clone and c_4 produce the same kind of
        // copy.
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public f.c.a.q.a d(Class type) {
        return (AppRequestOptions) super.d(type);
    }

    @Override
    public f.c.a.q.a e(f.c.a.m.r.k_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public f.c.a.q.a f(f.c.a.m.t.c.k_2 downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public f.c.a.q.a h() {
        // Writes the inherited f1 field itself and returns this instance; the superclass h is not
        // called.
        f1 = true;
        return this;
    }

    @Override
    public f.c.a.q.a i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public f.c.a.q.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public f.c.a.q.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public f.c.a.q.a m(int width, int height) {
        return (AppRequestOptions) super.m(width, height);
    }

    @Override
    public f.c.a.q.a n(int value) {
        return (AppRequestOptions) super.n(value);
    }

    @Override
    public f.c.a.q.a o(f.c.a.g priority) {
        return (AppRequestOptions) super.o(priority);
    }

    @Override
    public f.c.a.q.a q(f.c.a.m.k_2 option, Object value) {
        return (AppRequestOptions) super.q(option, value);
    }

    @Override
    public f.c.a.q.a r(f.c.a.m.j_2 key) {
        return (AppRequestOptions) super.r(key);
    }

    @Override
    public f.c.a.q.a s(boolean flag) {
        return (AppRequestOptions) super.s(flag);
    }

    @Override
    public f.c.a.q.a v(boolean flag) {
        return (AppRequestOptions) super.v(flag);
    }

    public AppRequestOptions applyOptions(f.c.a.q.a<?> options) {
        // Applies the given options to this instance through super.a and returns it cast. This
        // lets AppRequestManager.p wrap any options object in this type.
        return (AppRequestOptions) super.a(options);
    }
}
