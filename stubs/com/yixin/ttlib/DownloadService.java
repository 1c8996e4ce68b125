/*
 * Stand-in for the ad SDK's download service, named by CustomPkgConstants.
 */
package com.yixin.ttlib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
