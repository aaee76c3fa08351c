package app.base;

import android.app.Application;

import com.dorvarex.atcloud.application.ATCApplication;

/**
 * The container is created when the object is constructed, so it already exists when onCreate
 * runs.
 */
public abstract class ATCBaseApplication extends Application implements m.a.b.b {

    @Override
    public void onCreate() {
        ((AppInitializer) container.t()).initialize((ATCApplication) this);
        super.onCreate();
    }

    public final m.a.a.c.c.d container = new m.a.a.c.c.d(new m.a.a.c.c.e() {});

    @Override
    public final Object t() {
        return container.t();
    }

}
