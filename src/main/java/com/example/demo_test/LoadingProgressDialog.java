package com.example.demo_test;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a payment view answers. A touch outside does not close it.
 */
public class LoadingProgressDialog extends ProgressDialog {
    public LoadingProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage("处理中...");
        // The back key can still cancel it. Only touches outside are ignored.
        setCanceledOnTouchOutside(false);
    }
}
