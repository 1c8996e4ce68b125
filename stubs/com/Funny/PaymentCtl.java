/*
 * Stand-in for the payment-control SDK: it logs its set-up under the tag "PaymentCtl".
 */
package com.Funny;

import android.app.Activity;
import android.util.Log;

import com.Zenbevio.IAP.IPurchase;

public class PaymentCtl {
    public static void initFunction(Activity activity, IPurchase purchase) {
        Log.i("PaymentCtl", "initFunction");
    }
}
