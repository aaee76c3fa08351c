package app.navigation.listeners;

import com.dorvarex.atcloud.application.ATCApplication;

import f.g.b.b.g.a.m2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared callback. When ads finish initializing, it installs a new request configuration and only
 * then marks the application initialized.
 */
public final class AdsInitListener implements f.g.b.b.a.u.c {

    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public final void a(f.g.b.b.a.u.b init) {
        u.a.a.d.a("Ads initialized: %s", new Object[]{init.a()});
        List<String> devices = new ArrayList<>();
        // These fixed device IDs become the configuration's test device list.
        devices.add("BA4AD50DDFF1A2256A0601271F0AA68D");
        devices.add("D98FF0623290AB044E1F2D4EFFC72670");
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(devices);
        f.g.b.b.a.n_2 reqConfig = new f.g.b.b.a.n_2(-1, -1, null, testDeviceIds);
        m2 instance = m2.a();
        Objects.requireNonNull(instance);
        f.e.a.a.g.g(true, "Null passed to setRequestConfiguration.");
        // Swap in the new request configuration under the ads lock
        synchronized (instance.c) {
            f.g.b.b.a.n_2 previous = instance.g_3;
            instance.g_3 = reqConfig;
            if (instance.d != null) {
                Objects.requireNonNull(previous);
            }
        }
        // Set only after the configuration swap above has completed.
        ATCApplication.initialized = true;
    }
}
