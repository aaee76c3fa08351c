/*
 * Subclass of the builder type that overrides its chainable methods so each one returns an
 * AppRequestBuilder, which keeps the app type through a call chain. Most overrides call the
 * superclass method of the same name and cast the result. E, a and h behave differently, and
 * withListener and withIntOption are generically typed aliases for D and n. AppRequestManager.k
 * creates these builders.
 */
package app.navigation.listeners;

import android.content.Context;

public class AppRequestBuilder<TranscodeType> extends f.c.a.h_2 implements Cloneable {

	public AppRequestBuilder(f.c.a.c glide, f.c.a.i requestManager, Class transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public f.c.a.h_2 D(f.c.a.q.e listener) {
		// This cast, like each one in the class, throws ClassCastException if the superclass
		// returns an object that is not an AppRequestBuilder.
		return (AppRequestBuilder) super.D(listener);
	}

	@Override
	public f.c.a.h_2 E(Object model) {
		// Goes through F instead of super.E.
		return (AppRequestBuilder) F(model);
	}

	@Override
	public AppRequestBuilder<TranscodeType> c_4() {
		return (AppRequestBuilder) super.c_4();
	}

	public AppRequestBuilder<TranscodeType> withListener(f.c.a.q.e<TranscodeType> listener) {
		return (AppRequestBuilder) super.D(listener);
	}

	public AppRequestBuilder<TranscodeType> withIntOption(int value) {
		return (AppRequestBuilder) super.n(value);
	}

	public AppRequestBuilder<TranscodeType> H(f.c.a.j_2<?, ? super TranscodeType> transitionOptions) {
		return (AppRequestBuilder) super.H(transitionOptions);
	}

	@Override
	public f.c.a.q.a a(f.c.a.q.a options) {
		// Delegates to x_3, not to the superclass a.
		return (AppRequestBuilder) super.x_3(options);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Copying is done by c_4, so clone and c_4 give the same result.
		return c_4();
	}

	@Override
	public f.c.a.q.a d(Class type) {
		return (AppRequestBuilder) super.d(type);
	}

	@Override
	public f.c.a.q.a e(f.c.a.m.r.k_2 strategy) {
		return (AppRequestBuilder) super.e(strategy);
	}

	@Override
	public f.c.a.q.a f(f.c.a.m.t.c.k_2 downsampleStrategy) {
		return (AppRequestBuilder) super.f(downsampleStrategy);
	}

	@Override
	public f.c.a.q.a h() {
		// Sets the inherited f1 field directly and returns this same instance without calling the
		// superclass.
		f1 = true;
		return this;
	}

	@Override
	public f.c.a.q.a i() {
		return (AppRequestBuilder) super.i();
	}

	@Override
	public f.c.a.q.a j() {
		return (AppRequestBuilder) super.j();
	}

	@Override
	public f.c.a.q.a k() {
		return (AppRequestBuilder) super.k();
	}

	@Override
	public f.c.a.q.a m(int width, int height) {
		return (AppRequestBuilder) super.m(width, height);
	}

	@Override
	public f.c.a.q.a n(int value) {
		return (AppRequestBuilder) super.n(value);
	}

	@Override
	public f.c.a.q.a o(f.c.a.g priority) {
		return (AppRequestBuilder) super.o(priority);
	}

	@Override
	public f.c.a.q.a q(f.c.a.m.k_2 option, Object value) {
		return (AppRequestBuilder) super.q(option, value);
	}

	@Override
	public f.c.a.q.a r(f.c.a.m.j_2 key) {
		return (AppRequestBuilder) super.r(key);
	}

	@Override
	public f.c.a.q.a s(boolean flag) {
		return (AppRequestBuilder) super.s(flag);
	}

	@Override
	public f.c.a.q.a v(boolean flag) {
		return (AppRequestBuilder) super.v(flag);
	}

	@Override
	public f.c.a.h_2 w(f.c.a.q.e listener) {
		return (AppRequestBuilder) super.w(listener);
	}

	@Override
	public f.c.a.h_2 x_3(f.c.a.q.a options) {
		return (AppRequestBuilder) super.x_3(options);
	}
}
