// Stand-in for UC's pay SDK, a billing service: logs the order and answers unpaid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
    /** Set by tests alone: answer paid instead of unpaid. */
    public static boolean paid = false;

    public static void pay(Activity activity, Intent order, SDKCallbackListener listener) {
        Log.i("SDKCore", "pay app_name=" + order.getStringExtra("app_name")
                + " order_amount=" + order.getStringExtra("order_amount")
                + " product_name=" + order.getStringExtra("product_name")
                + " pay_code=" + order.getStringExtra("pay_code"));
        if (paid) {
            listener.onSuccessful(0, new Response(101, "{}"));
        } else {
            listener.onErrorResponse(new SDKError("unpaid"));
        }
    }
}
