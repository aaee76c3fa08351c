/*
 * Callable that calls F0 on the client's f_4 field with the fixed first argument 5, the package
 * name, a one-element list holding params' c field, the SkuDetails a() value, the type "subs" and
 * null.
 */
package f.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class c0 implements Callable {

    public final c c;
    public final e a;
    public final SkuDetails b;

    public c0(c client, e params, SkuDetails skuDetails) {
        this.c = client;
        this.a = params;
        this.b = skuDetails;
    }
    @Override
    public final Object call() throws Exception {
        return c.f_4.F0(5,
                c.e.getPackageName(),
                Arrays.asList(new String[]{a.c}),
                b.a(),
                "subs", null);
    }
}
