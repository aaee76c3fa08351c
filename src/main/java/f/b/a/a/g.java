/*
 * Callback interface whose single method receives an f_2 result together with a list of Purchase
 * objects.
 */
package f.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g {
    void c(f_2 result, List<Purchase> purchases);
}
