/*
 * Stand-in for the Java face of the billing SDK's native library (libgugame158). It logs each call
 * under the tag "ParamTool". Field names of the buy-info reply are not hidden here: getValue gives
 * the name it is asked for.
 */
package com.Zenbevio.IAP;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class ParamTool {
    private static final String TAG = "ParamTool";

    public static void i(cmgame game, int code) {
        Log.i(TAG, "i " + code);
    }

    public static boolean imp(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    public static void setValue(String x) {
        Log.i(TAG, "setValue " + x);
    }

    public static String getValue(String name) {
        return name;
    }
}
