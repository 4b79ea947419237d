// Stand-in for the in-app billing library: there is no store on this host, so it never binds
// to a billing service and answers unpaid: every purchase ends in the handler's error.
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class c_2 {
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

    public Context a_5;
    public ServiceConnection i;
    public Object b;
    private final c_3 handler;

    public c_2(Context context, String licenseKey, c_3 handler) {
        a_5 = context;
        this.handler = handler;
    }

    /** Whether a billing service is available. */
    public static boolean a(Context context) {
        return false;
    }

    /** Whether the billing service is bound. */
    public boolean c() {
        return b != null;
    }

    /** Starts a purchase of productId. */
    public boolean a(Activity activity, String productId) {
        handler.a(BILLING_UNAVAILABLE, null);
        return false;
    }

    /** Takes the result of the purchase flow; false for any other request. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_FLOW_REQUEST_CODE) return false;
        handler.a(BILLING_UNAVAILABLE, null);
        return true;
    }

    public interface c_3 {
        void a(int errorCode, Throwable error);

        void a(String productId, g details);
    }
}
