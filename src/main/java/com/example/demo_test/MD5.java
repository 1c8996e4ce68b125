package com.example.demo_test;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MD5 {
    /**
     * The lowercase hex MD5 of the app's first signing certificate, or null when the package has
     * none or it can't be read.
     */
    public static String getSign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed, and any later ones are ignored.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps a negative byte as two digits: -1 gives "ff", not a sign-extended
                // value. %02x pads 10 to "0a", so the hash is always 32 characters.
                sign.append(String.format("%02x", b & 0xff));
            }
            return sign.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
