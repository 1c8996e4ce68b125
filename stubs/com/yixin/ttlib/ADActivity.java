/*
 * Stand-in for the ad SDK's activity, named by CustomPkgConstants.
 */
package com.yixin.ttlib;

import android.app.Activity;

public class ADActivity extends Activity {
}
