/*
 * Abstract type declaring a boolean query a() and an operation b() that takes an Activity and an e
 * value and returns an f_2.
 */
package f.b.a.a;

import android.app.Activity;

public abstract class b {

    public abstract boolean a();
    public abstract f_2 b(Activity activity, e params);
}
