/*
 * Holds static lookup tables keyed by three-digit item codes, plus static helpers that store four
 * integer settings and show blocking prompts on the current activity. shared_in writes v1, g1, d1
 * and d2 to the "data" preferences file, and shared_out copies them back into UUCBridge's fields,
 * so values read before any shared_in call are the defaults. userAct maps a numeric action to
 * finishing the activity, showing a toast or showing a blocking dialog. Every dialog and toast is
 * posted to sActivity's UI thread, so sActivity must hold a live activity before these helpers
 * run.
 */
package com.Zenbevio.IAP;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.LCSDK.TelephoneUtils;

import java.util.HashMap;
import java.util.Map;

public class cmgame {
    /**
     * Shared static slot that nothing in this class assigns; user passes whatever it holds at run
     * time to ParamTool.i.
     */
    public static cmgame context = null;
    /**
     * This is read from UUCBridge.context once, when the class initializes, and UUCBridge.init sets
     * it again to each activity it starts with, so the dialogs and toasts below use the current one.
     */
    public static Activity sActivity = UUCBridge.context;
    /**
     * Sixteen integer values keyed "001" to "016"; get with any other code returns null, and
     * unboxing that null into an int throws.
     */
    public static Map<String, Integer> giftPrices = new HashMap<String, Integer>() {
        {
            put("001", 1);
            put("002", 1);
            put("003", 2901);
            put("004", 2001);
            put("005", 1001);
            put("006", 2900);
            put("007", 201);
            put("008", 1002);
            put("009", 2000);
            put("010", 600);
            put("011", 1000);
            put("012", 1500);
            put("013", 200);
            put("014", 2003);
            put("015", 601);
            put("016", 2002);
        }
    };
    /**
     * Maps an item code to another code, with fifteen entries: every key maps to itself except
     * "003", which maps to "016". "016" itself has no entry, so get("016") returns null.
     */
    public static Map<String, String> ltPaycode = new HashMap<String, String>() {
        {
            put("001", "001");
            put("002", "002");
            put("003", "016");
            put("004", "004");
            put("005", "005");
            put("006", "006");
            put("007", "007");
            put("008", "008");
            put("009", "009");
            put("010", "010");
            put("011", "011");
            put("012", "012");
            put("013", "013");
            put("014", "014");
            put("015", "015");
        }
    };
    /**
     * Twenty-one decimal values keyed "001" to "021"; for the shared keys the numbers differ in
     * form from giftPrices, e.g. "003" is 29.0 here and 2901 there.
     */
    public static Map<String, Double> UMPrices = new HashMap<String, Double>() {{
        put("001", 0.01);
        put("002", 0.1);
        put("003", 29.0);
        put("004", 20.0);
        put("005", 10.0);
        put("006", 29.0);
        put("007", 2.0);
        put("008", 10.0);
        put("009", 20.0);
        put("010", 6.0);
        put("011", 10.0);
        put("012", 15.0);
        put("013", 2.0);
        put("014", 20.0);
        put("015", 6.0);
        put("016", 20.0);
        put("017", 12.0);
        put("018", 1.0);
        put("019", 2.0);
        put("020", 5.0);
        put("021", 10.0);
    }};

    /**
     * Returns at once and runs the five ParamTool.i calls one after another on a new background
     * thread; the activity argument is not used.
     */
    public static void user(Activity activity) {
        Thread load = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    ParamTool.i(context, 1);
                }
            }
        });
        load.start();
    }

    /**
     * commit writes all four keys in one synchronous step and blocks the calling thread until the
     * write finishes.
     */
    public static void shared_in(Activity activity, int v1, int g1, int d1, int d2) {
        SharedPreferences sp = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("v1", v1);
        editor.putInt("g1", g1);
        editor.putInt("d1", d1);
        editor.putInt("d2", d2);
        editor.commit();
    }

    /**
     * A key that was never stored falls back to its default, so a fresh install yields v1=1, g1=1,
     * d1=0, d2=0.
     */
    public static void shared_out(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
        UUCBridge.v1 = sp.getInt("v1", 1);
        UUCBridge.g1 = sp.getInt("g1", 1);
        UUCBridge.d1 = sp.getInt("d1", 0);
        UUCBridge.d2 = sp.getInt("d2", 0);
    }


    /**
     * Codes 4 and 6 show the same toast, 5 shows the blocking dialog and 1 finishes the activity;
     * any other value is only logged. Case 1 calls finish on the caller's thread, while the other
     * cases post their work to the UI thread.
     */
    public static void userAct(int useract) {
        Log.i("ysj", "useract:" + useract);
        switch (useract) {
            case 1:
                sActivity.finish();
                break;

            case 4:
                sActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(sActivity, "非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG).show();
                    }
                });
                break;

            case 5:
                dialog();
                break;

            case 6:
                sActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(sActivity, "非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so Back does not close it; its only button dismisses it and
     * finishes the activity.
     */
    protected static void dialog() {
        sActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
                builder.setMessage("非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                sActivity.finish();
                            }
                        });
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    /**
     * Loops until the device is online: when Confirm is tapped while still offline, it opens the
     * wireless settings screen and posts a fresh copy of this dialog, so the prompt returns when
     * the user comes back. Cancel finishes the activity. Any exception raised by the check is
     * printed and the dialog is left as it is.
     */
    public static void onlineDialog() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
                builder.setMessage("请检查并打开网络");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (!TelephoneUtils.isOnline(sActivity)) {
                                sActivity.startActivity(new Intent(
                                        Settings.ACTION_WIRELESS_SETTINGS));
                                // AlertDialog closes itself after a button click, so calling this
                                // again shows one new dialog rather than stacking a second one on
                                // top.
                                onlineDialog();
                            } else {
                                dialog.dismiss();
                            }
                        } catch (Exception ex) {
                            System.out.println(ex);
                        }
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sActivity.finish();
                            }
                        });
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    /**
     * Uses the same non-cancellable pattern as dialog(): its only button dismisses the prompt and
     * finishes the activity.
     */
    public static void checksimDialog() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
                builder.setMessage("请插入手机卡！");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sActivity.finish();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });

    }
}
