package app.billing;

import com.dorvarex.common.exceptions.CannotHappenException;

public final class ActiveSkuMapper implements l.c.a.c.a {

    public static final ActiveSkuMapper INSTANCE = new ActiveSkuMapper();

    // Maps the active sku to a subscription level: 0 none, 1 basic, 2 full
    @Override
    public final Object a(Object obj) {
        String sku = (String) obj;
        u.a.a.d.a("In return from activeSku, value: %s", new Object[]{sku});
        if (sku == null)
            return 0;
        // The full check runs first, so a sku that passes both checks maps to 2.
        if (p.p.d.m(sku, "full_subscription", false, 2))
            return 2;
        if (!p.p.d.m(sku, "basic_subscription", false, 2))
            throw new CannotHappenException();
        return 1;
    }

}
