/*
 * Callable that makes one call through the client's f_4 field, passing the API version, the client
 * context's package name, the SkuDetails a() value, the type string, a null fifth argument and the
 * extras bundle.
 */
package f.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class b0 implements Callable {

    public final c e;
    public final int a;
    public final SkuDetails b;
    public final String c;
    public final Bundle d;

    /**
     * The params argument is accepted but not stored.
     */
    public b0(c client, int apiVersion, SkuDetails skuDetails, String type, e params, Bundle extras) {
        this.e = client;
        this.a = apiVersion;
        this.b = skuDetails;
        this.c = type;
        this.d = extras;
    }

    @Override
    public final Object call() throws Exception {
        // Runs on whatever thread executes the callable; any exception from G0 propagates to the
        // caller.
        return e.f_4.G0(a,
                e.e.getPackageName(),
                b.a(),
                c,
                null,
                d);
    }
}
