// Stand-in for the billing service behind the charge command, which these machines lack.
// It takes the charge and always answers unpaid: it has no paid path.
package billing;

import android.util.Log;

public final class BillingService {
    public static final String UNPAID = "unpaid";

    private BillingService() {
    }

    public static String pay(String charge) {
        Log.i("BillingService", "charge not paid: " + charge);
        return UNPAID;
    }
}
