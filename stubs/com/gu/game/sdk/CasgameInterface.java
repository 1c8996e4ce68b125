/*
 * Stand-in for the billing and server-switch SDK. It logs what it is asked under the tag
 * "CasgameInterface" and answers through the caller's handler. Every payment fails (unpaid) unless
 * a test's own call to answerNextPaid() makes the next answer paid; the buy-info reply is the JSON
 * text last given to setBuyInfoReply ("{}" until then).
 */
package com.gu.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class CasgameInterface {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 2;
    public static final int PAY_CANCEL = 3;

    private static final String TAG = "CasgameInterface";
    private static int nextAnswer = PAY_FAILED;
    private static String buyInfoReply = "{}";

    public static void answerNextPaid() {
        nextAnswer = PAY_SUCCESS;
    }

    public static void setBuyInfoReply(String json) {
        buyInfoReply = json;
    }

    public static void init(Activity activity, boolean log) {
        Log.i(TAG, "init");
    }

    public static void payReg(Activity activity, Handler handler) {
        Log.i(TAG, "payReg");
    }

    public static void order(Activity activity, int price, Handler handler, String cpParam) {
        Log.i(TAG, "order " + price);
        answer(handler);
    }

    public static void orderView(Activity activity, String name, int price, String gameName,
                                 String companyName, String phone, Handler handler,
                                 int a, int b, int c, int d, int e, int f) {
        Log.i(TAG, "orderView " + name + " " + price);
        answer(handler);
    }

    public static void getShowBuyInfo(Activity activity, Handler handler, String key) {
        Log.i(TAG, "getShowBuyInfo " + key);
        handler.obtainMessage(0, buyInfoReply).sendToTarget();
    }

    private static void answer(Handler handler) {
        handler.obtainMessage(nextAnswer).sendToTarget();
        nextAnswer = PAY_FAILED;
    }
}
