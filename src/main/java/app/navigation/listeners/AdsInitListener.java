/*
 * Callback for ad SDK startup. Once initialization completes, it logs the adapter states, installs
 * a request configuration that lists two test device IDs, and then raises the application's
 * initialized flag.
 */
package app.navigation.listeners;

import com.dorvarex.atcloud.application.ATCApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * A shared instance with no state, so callers can pass the same listener without allocating a
     * new one.
     */
    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus init) {
        Timber.d("Ads initialized: %s", new Object[]{init.getAdapterStatusMap()});
        List<String> devices = new ArrayList<>();
        devices.add("BA4AD50DDFF1A2256A0601271F0AA68D");
        devices.add("D98FF0623290AB044E1F2D4EFFC72670");
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(devices);
        RequestConfiguration reqConfig = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Swap in the new request configuration
        MobileAds.setRequestConfiguration(reqConfig);
        // Set only after the configuration is applied, so code that checks this flag finds the
        // test device list already in place.
        ATCApplication.initialized = true;
    }
}
