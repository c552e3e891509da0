// Stand-in for the billing service's entitlement check (billing is not rebuilt here): nothing has
// been bought, so no one is entitled unless a test sets it.
package billing;

import android.content.Context;

public final class Entitlements {
    static boolean entitled;

    public static boolean isEntitled(Context context) {
        return entitled;
    }
}
