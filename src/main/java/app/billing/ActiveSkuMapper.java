/*
 * Stateless Function, shared through INSTANCE, that turns an active sku string into an Integer
 * subscription level and logs each input.
 */
package app.billing;

import com.dorvarex.common.exceptions.CannotHappenException;

import kotlin.text.StringsKt;
import timber.log.Timber;
import androidx.arch.core.util.Function;

public final class ActiveSkuMapper implements Function {

    public static final ActiveSkuMapper INSTANCE = new ActiveSkuMapper();

    // Maps the active sku to a subscription level: 0 none, 1 basic, 2 full
    @Override
    public final Object apply(Object obj) {
        String sku = (String) obj;
        Timber.d("In return from activeSku, value: %s", new Object[]{sku});
        if (sku == null)
            return 0;
        // Full is checked first, so a sku containing both markers maps to 2. Matching is
        // case-sensitive, so "Basic_Subscription" matches neither marker and throws
        // CannotHappenException.
        if (StringsKt.contains(sku, "full_subscription", false))
            return 2;
        if (!StringsKt.contains(sku, "basic_subscription", false))
            throw new CannotHappenException();
        return 1;
    }

}
