/*
 * Stand-in for the start-statistics SDK: it logs the application's start under the tag "GudaData".
 */
package com.Zenbevio.IAP;

import android.app.Application;
import android.util.Log;

public class GudaData {
    public static void appStart(Application application) {
        Log.i("GudaData", "appStart " + application.getClass().getName());
    }
}
