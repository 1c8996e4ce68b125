/*
 * Keeps the server switches as static fields that the game's UI reads, and passes the activity's
 * life on to GudaActivity and cmgame. init has to run first: it stores the activity, starts
 * GudaActivity, takes its phone type, restores the saved v1, g1, d1 and d2, mirrors them into the
 * public switch fields and asks for buy info with buyInfo as the reply handler. Each reply
 * overwrites the raw values, mirrors them again and raises GudaActivity.isCallback. onPause saves
 * the four raw values, and onResume asks for buy info again.
 */
package com.Zenbevio.IAP;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import com.example.demo_test.GudaActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the server switches that the game's UI reads, follows the activity's life and asks before
 * the game is left. v1, g1, d1 and d2 are kept across starts through cmgame.shared_in/shared_out.
 */
public class UUCBridge {
    /**
     * Set only by init, and read by onPause and exitGame, so those two need init to have run
     * first.
     */
    public static Activity context = null;

    /**
     * The raw values that cmgame.shared_out restores and onPause saves: the defaults 1, 1, 0, 0
     * hold until a saved set or a reply replaces them.
     */
    public static int v1 = 1;
    public static int g1 = 1;
    public static int d1 = 0;
    public static int d2 = 0;

    /**
     * The fields the UI reads: giftFlag, versionSwitch, delayOne and delayTwo change only in
     * followSwitches, while the reply handler sets the rest directly and init sets phoneType.
     */
    public static int giftFlag;
    public static int versionSwitch;
    public static int shimingMode;
    public static int delayOne;
    public static int delayTwo;
    public static int delayThree;
    public static int cacheFlag;
    public static int phoneType;

    public static String PhoneNumber = "4000000000";
    public static String QQNumber = "800000000";
    public static String MailNumber = "800000000@qq.com";

    private static UUCBridge instance = null;

    /**
     * Created on first call, so every caller shares one object and its buyInfo handler.
     */
    public static UUCBridge getInstance() {
        if (instance == null) {
            instance = new UUCBridge();
        }
        return instance;
    }

    /**
     * Reads the server's buy-info reply. A field that is absent keeps its value; d2 and h1 are the
     * ones setBuyInfo has just read.
     */
    private final GudaActivity.SetbuyinfoCallback buyInfo = new GudaActivity.SetbuyinfoCallback() {
        @Override
        public void excute(Message msg) {
            try {
                JSONObject message = new JSONObject(msg.obj.toString());
                // optInt falls back to the current value, so a key that is missing or not a number
                // leaves its field alone: a reply of {"d3":1} changes only delayThree.
                v1 = message.optInt(ParamTool.getValue("v1"), v1);
                g1 = message.optInt(ParamTool.getValue("g1"), g1);
                d1 = message.optInt(ParamTool.getValue("d1"), d1);
                delayThree = message.optInt(ParamTool.getValue("d3"), delayThree);
                cacheFlag = message.optInt(ParamTool.getValue("c1"), cacheFlag);
            } catch (JSONException e) {
                // A reply that is not JSON is only logged; the steps after the try still run, so
                // the game still gets its callback.
                Log.i("ysj", "buyinfo-err:" + e);
            }
            // d2 and shimingMode come from GudaActivity rather than from the JSON.
            d2 = GudaActivity.d2;
            shimingMode = GudaActivity.h1;
            // Mirroring after the reads lets the public switches show this reply's values.
            followSwitches();
            GudaActivity.isCallback = true;
        }
    };

    /**
     * Copies v1, g1, d1 and d2 into versionSwitch, giftFlag, delayOne and delayTwo.
     */
    private static void followSwitches() {
        versionSwitch = v1;
        giftFlag = g1;
        delayOne = d1;
        delayTwo = d2;
    }

    public void init(Activity activity) {
        context = activity;
        cmgame.sActivity = activity;
        // GudaActivity is initialised before phoneType is read from it.
        GudaActivity.getInstance().init(activity);
        phoneType = GudaActivity.phoneType;
        // The saved values are restored and mirrored before buy info is requested, so the switches
        // show them until the reply arrives.
        cmgame.shared_out(activity);
        followSwitches();
        GudaActivity.getInstance().setBuyInfo(buyInfo, 0);
    }

    public void onPause() {
        // Saving here lets a later start restore the last reply's values even when its own reply
        // carries none.
        cmgame.shared_in(context, v1, g1, d1, d2);
    }

    public void onResume() {
        // Passes 1 where init passes 0; starting the activity runs init and then onResume, so two
        // requests go out.
        GudaActivity.getInstance().setBuyInfo(buyInfo, 1);
    }

    public void onDestroy() {
        GudaActivity.GudaOnDestroy();
    }

    /**
     * The dialog cannot be cancelled: confirming leaves the game, cancelling only closes it.
     */
    public void exitGame() {
        // runOnUiThread lets exitGame be called from any thread while the dialog is built on the
        // UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确定要退出游戏吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The third-party exit hook runs before the activity finishes.
                        GudaActivity.ThirdPartyExit(context);
                        context.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });
    }
}
