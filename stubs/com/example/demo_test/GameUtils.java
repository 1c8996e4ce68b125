/*
 * Stand-in for the Guda ad SDK: it shows no ad and logs each call under the tag "GameUtils".
 */
package com.example.demo_test;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class GameUtils {
    private static final String TAG = "GameUtils";

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static void b(Activity activity) {
        Log.i(TAG, "b");
    }

    public static void c(Activity activity, View.OnClickListener listener) {
        Log.i(TAG, "c");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
