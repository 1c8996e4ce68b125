package com.example.demo_test;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public class CheckLacTool {
    /**
     * The location area code of the serving cell, or 0 when there is none or it can't be read.
     */
    public static int isGoodLac(Context context, int phoneType) {
        // A missing telephony service or a refused permission ends in the catch and returns 0.
        try {
            CellLocation location = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
            // A null or non-GSM location, such as CDMA, also gives 0.
            if (location instanceof GsmCellLocation) {
                return ((GsmCellLocation) location).getLac();
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
