/*
 * Stand-in for the analytics SDK: it logs the session under the tag "UMeng_SDK".
 */
package com.Funny;

import android.app.Activity;
import android.util.Log;

public class UMeng_SDK {
    private static final String TAG = "UMeng_SDK";

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static void OnResume(Activity activity) {
        Log.i(TAG, "OnResume");
    }

    public static void OnPause(Activity activity) {
        Log.i(TAG, "OnPause");
    }
}
