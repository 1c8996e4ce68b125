/*
 * Connects a game activity to the CasgameInterface payment SDK, to ads and to GameUtils prompts
 * through one lazily created instance and many static fields. init stores the activity in the
 * static context, reads the carrier type, signature and package name, initializes the SDK,
 * schedules GudaInterface and may raise cmgame's network or SIM prompts. Almost every other method
 * reads that static context, so init must run first. The pay methods show a spinner on the UI
 * thread, place an order and pass the SDK's result code to a Callback. setBuyInfo fetches a JSON
 * config, stores h1, d2 and a1, and bit 0x80 of a1 starts the interstitial and banner ads once.
 */
package com.example.demo_test;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.LCSDK.TelephoneUtils;
import com.Zenbevio.IAP.ParamTool;
import com.Zenbevio.IAP.cmgame;
import com.gu.game.sdk.CasgameInterface;
import com.mosads.adslib.MosBannerADListener;
import com.mosads.adslib.MosBannerView;
import com.mosads.adslib.MosInterAdListener;
import com.mosads.adslib.MosInterstitialAD;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GudaActivity {
    public static String MD5Code = null;
    public static Activity context = null;
    public static String packageName = null;
    private static ProgressDialog JDloadingDialog;
    public static int phoneType = 0;

    private static String mmchannel;
    private static boolean isShowAd;

    private static int Lac = 0;
    public static boolean dingshiqi = false;

    public static int v1 = 1;
    public static int d1 = 0;
    public static int d2 = 0;
    public static int discount3 = 0;

    private static Runnable runnable;
    private static int kindFlag = 0;
    public static int jumpFlag = 1;

    public static int g1 = 1;
    public static int h1 = 1;
    private static int payState = 0;
    private static int sceneState = 1;
    public static int counter = 0;

    public static int a1 = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class;
     * tongJi and GudaInterface both post through it.
     */
    private static Handler handler = new Handler();
    private static Object obj = new Object();

    public static boolean db = false;
    public static boolean UmengInit = false;

    private static boolean isMiguInit = false;
    public static boolean cuInit = false;
    private static boolean ctInit = false;

    public static boolean isCallback = false;
    public static String Level_num = "0";

    public static boolean isMigu = false;
    public static boolean isThirdParty = false;
    public static boolean isThirdPartyExit = false;
    public static boolean gudaGG = false;
    private static String imsi;
    private static String imei;
    private static String datau;
    public String codeType;

    public static void ThirdPartyInit(Activity activity, HuaweiPayCallback call) {
    }

    public static void ThirdPartyPay(String paycode, String name, String price, GudaCallback call) {
    }

    public static void ThirdPartyExit(Activity activity) {
    }

    public static void ThirdPartyPause(Activity activity) {
    }

    public static void ThirdPartyResume(Activity activity) {
    }

    public static void ThirdPartyDestroy(Activity activity) {
        Log.i("ysj", "MMMM");
    }


    public static void ThirdPartyAppInit(Application application) {

    }

    private static int unlockFlag = 1;

    private static void MiguInitDelay() {

    }

    /**
     * Receives the integer result code of a payment, which is msg.what from the SDK's reply.
     */
    public interface Callback {
        public void excute(int num);
    }

    public interface GudaCallback {
        public void onSuccess();
        public void onFail();
        public void onCannel();
    }

    public interface HuaweiPayCallback {
        void PayResult(String successCode);
    }


    /**
     * setBuyInfo calls this on its first reply, so the flag stops it being called again on later
     * replies.
     */
    private static void MiguInit() {
        isMiguInit = true;
    }

    private static TelephonyManager tm;

    public static GudaCallback payCallback;
    private static String payCode;
    private static String payCode1 = null;
    private static String DCcode = null;
    private static boolean isCancel = true;


    public static Toast toast;

    public static void MiguExitGame() {

    }

    public static void MiguActivity(Context context) {

    }
    /**
     * Uses the static context, so init must have run, and it must be called on a thread that can
     * show a toast.
     */
    public void showToast(final String toast1) {
        Toast.makeText(context, toast1, Toast.LENGTH_SHORT).show();
    }


    public static void onActivityResult(int requestCode, int resultCode,
                                        Intent intent) {
    }

    /**
     * 插屏广告
     */
    MosInterstitialAD interstitialAd;

    /**
     * Each call builds a new interstitial and replaces the field; all of them share the one
     * listener below.
     */
    public void showAD() {
        Log.d("ysj", " showAD  !!");
        interstitialAd = new MosInterstitialAD(context, interAdListener);
        interstitialAd.show();
    }

    /**
     * The same listener serves every interstitial that showAD creates; only onADClose does more
     * than log.
     */
    private MosInterAdListener interAdListener = new MosInterAdListener() {
        // ad click
        @Override
        public void onADClick() {
            Log.d("ysj", "InterActivity MosInterstitialAD showAD onADClick !!");
        }

        // ad close
        @Override
        public void onADClose() {
            Log.d("ysj", "InterActivity MosInterstitialAD showAD onADClose !!");
            // 30 * 1000 = 30000 ms, so each close schedules the ad to show again 30 seconds later,
            // and that repeats after every later close.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the timer fires, so if showAD replaced it in the
                    // meantime, the newer ad is the one shown.
                    interstitialAd.show();
                }
            }, 30 * 1000);
        }

        // ad exposure
        @Override
        public void onADShow() {
            Log.d("ysj", " onADShow  !!");
        }

        // ad error
        @Override
        public void onADError(AdError paramAdError) {
            Log.d("ysj", "error onADError paramAdError !!" + paramAdError.getErrorMsg());
        }
    };

    /**
     * Treats s as milliseconds since the epoch and formats it in the device's default time zone;
     * "0" gives 1970-01-01 00:00:00.000 only on a UTC device. Text that is not a number throws
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static GudaActivity instance = null;

    public void init(Activity context_) {
        // Assigned first because every call below reads the static context.
        context = context_;
        phoneType = TelephoneUtils.getProvidersType(context);
        MD5Code = MD5.getSign(context);//获取签名信息
        packageName = context.getPackageName();
        Lac = CheckLacTool.isGoodLac(context, phoneType);

        // Any Throwable is swallowed, so if CasgameInterface.init or payReg fails, GudaInterface
        // and both prompts are skipped without notice.
        try {
            CasgameInterface.init(context, true);
            CasgameInterface.payReg(context, null);

            if (phoneType == 1) {
                MiguInitDelay();
            }

            GudaInterface();


            // The network prompt appears only when phoneType is 1 and the device is offline, and
            // not for package names ending in "yos" or "demo".
            if ((phoneType == 1) && !TelephoneUtils.isOnline(context) && !packageName.endsWith("yos") && !packageName.endsWith("demo")) {
                cmgame.onlineDialog();
            }

            // The SIM prompt appears whenever the SIM is not usable, unless the package name ends
            // with one of the six listed suffixes; for example, a name ending "zte" skips it.
            if (!TelephoneUtils
                    .getSimUsable(context) && !packageName.endsWith("samsung") && !packageName.endsWith("yos") && !packageName.endsWith("demo") && !packageName.endsWith("kupai")
                    && !packageName.endsWith("coolpad") && !packageName.endsWith("zte"))
                cmgame.checksimDialog();

        } catch (Throwable e) {
        }


    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GudaActivity getInstance() {
        if (instance == null) {
            instance = new GudaActivity();
        }
        return instance;
    }


    public void MiguPay(final String paycode, Callback call) {

    }

    public void MiguPay(String paycode, Callback call, boolean j) {

    }

    /**
     * Touches outside the spinner do not close it, but Back still can, because setCancelable is
     * not called. The reply Handler runs on the main looper, so the spinner is closed and
     * call.excute runs on the UI thread.
     */
    public void EgamePay(final int paycode, final Callback call) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ProgressDialog loadingDialog = new ProgressDialog(context);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setMessage("处理中...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                CasgameInterface.order(context, paycode, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        call.excute(msg.what);

                    }
                }, null);
            }
        });

    }

    /**
     * Follows the same flow as EgamePay: spinner, CasgameInterface.order, then dismiss and pass
     * msg.what to the callback.
     */
    public void LcPay(final int paycode, final Callback call) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ProgressDialog loadingDialog = new ProgressDialog(context);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setMessage("处理中...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                CasgameInterface.order(context, paycode, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        call.excute(msg.what);

                    }
                }, null);
            }
        });
    }

    /**
     * Shows the order view with the given item name, price, game and company; msg.what is copied
     * before the post because the Message may be reused once handleMessage returns. If orderView
     * throws, the spinner is closed and PAY_FAILED is reported so the caller still gets a result
     * code.
     */
    public void LcPay(final String name, final int price, final String gameName, final String companyName, final Callback call) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(context);
                try {
                    loadingDialog.show();
                    CasgameInterface.orderView(context, name, price, gameName, companyName, "4000000000", new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            final int what = msg.what;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    call.excute(what);
                                }
                            });
                        }
                    }, 1, 1, 1, 0, 3, 0);
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    call.excute(CasgameInterface.PAY_FAILED);
                }
            }
        });
    }

    private static String cpparam = null;

    /**
     * Places an order for num on the shared static handler; nothing in this class reads the reply.
     */
    public static void tongJi(int num) {
        CasgameInterface.order(context, num, handler, null);
        Log.i("ysj", "tongJi=" + num);
    }


    /**
     * Waits 6000 ms on the static handler's looper, then initializes GameUtils and sets gudaGG to
     * true.
     */
    public static void GudaInterface() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameUtils.init(context);
                gudaGG = true;
            }
        }, 6000);
    }

    public void setBuyInfo(final SetbuyinfoCallback call, int report) {
        try {
            String key = "";
            // With signature S and Level_num "0", report 0 gives "S@0,0"; any other report value
            // gives "S,0,1".
            if (report == 0) {
                key = MD5Code + "@" + Level_num + ",0";
            } else {
                key = MD5Code + ",0,1";
            }
            CasgameInterface.getShowBuyInfo(context, new Handler(Looper.getMainLooper()) {
                public void handleMessage(Message msg) {
                    try {

                        // A JSONException skips the remaining parsing, but the MiguInit check and
                        // call.excute below still run.
                        JSONObject message = new JSONObject(msg.obj.toString());

                        // Runs before the three lookups below, which take their field names from
                        // ParamTool.getValue.
                        if (!message.isNull("x")) {
                            ParamTool.setValue(message.optString("x"));
                        }

                        // Missing fields fall back to h1=1, d2=0 and a1=0.
                        h1 = message.optInt(ParamTool.getValue("h1"), 1);
                        d2 = message.optInt(ParamTool.getValue("d2"), 0);
                        a1 = message.optInt(ParamTool.getValue("a1"), 0);


                        // Tests bit 0x80 (128): a1=130 gives 130&128=128, so the ads start; a1=127
                        // gives 0, so they do not. isShowAd limits this to once per process, and
                        // the ads appear 5000 ms after the reply.
                        if ((a1 & 0x80) != 0 && !isShowAd) {
                            isShowAd = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showAD();
                                    getBanner().loadAD();
                                }
                            }, 5000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (!isMiguInit) {
                        MiguInit();
                    }

                    // The caller receives the raw Message whether or not parsing succeeded.
                    call.excute(msg);
                }
            }, key);
        } catch (Exception e) {
            // If getShowBuyInfo throws, the error is logged and call is never invoked.
            Log.i("ysj", "showinfo2-err:" + e);
        }
    }


    /**
     * Expects at least four comma-separated integers and returns early with fewer; all four are
     * parsed, so text that is not a number throws NumberFormatException. Only the fourth is used:
     * 1001 splits into 1 and 1, giving "1-1", so GudaB is skipped; 2005 gives "2-5", so GudaB
     * runs.
     */
    public static void Umeng(String params) {
        String arr[] = params.split(",");
        if (arr.length < 4) {
            return;
        }
        int bigLevel = Integer.valueOf(arr[0]);
        int middleLevel = Integer.valueOf(arr[1]);
        int smallLevel = Integer.valueOf(arr[2]);
        int shopNum = Integer.valueOf(arr[3]);
        String bigId = String.valueOf(shopNum / 1000);
        String smallLevelString = String.valueOf(shopNum % 1000);

        if (!(bigId + "-" + smallLevelString).equals("1-1")) {
            GudaB();
        }
    }


    public interface SetbuyinfoCallback {
        public void excute(Message msg);
    }

    /**
     * Posts GameUtils.b to the UI thread of the static context.
     */
    public static void GudaB() {
        context.runOnUiThread(new Runnable() {
            public void run() {
                GameUtils.b(context);
            }
        });
    }

    /**
     * Posts to the UI thread and passes the click listener through to GameUtils.c.
     */
    public static void GudaC(final View.OnClickListener l) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                GameUtils.c(context, l);
            }
        });
    }


    public static void GudaOnDestroy() {
        GameUtils.onDestroy();
    }


    MosBannerView bannerView;

    ViewGroup bannerContainer;

    /**
     * Each call adds a new empty full-width container to the activity's content view. The banner
     * itself is built only when bannerView is null, refreshes every 30 s and is placed in the
     * container created on that call; later calls return the existing banner without moving it.
     */
    private MosBannerView getBanner() {
        bannerContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        context.addContentView(bannerContainer, layoutParams);
        if (bannerView != null) {
            return bannerView;
        } else {

            bannerView = new MosBannerView(context, ADSize.BANNER);
            // 设置广告轮播时间，单位为s
            bannerView.setRefresh(30);
            // 设置广告监听器
            bannerView.setADListener(new MosBannerADListener() {

                @Override
                public void onNoAD(AdError error) {
                    Log.i(
                            "ysj",
                            String.format(
                                    "Banner onNoAD，eCode = %d, eMsg = %s",
                                    error.getErrorCode(),
                                    error.getErrorMsg()));

                }

                @Override
                public void onADReceiv() {
                    Log.i("ysj", "ONBannerReceive");
                }
            });

            bannerContainer.addView(bannerView);
            return bannerView;
        }

    }

    private void doRefreshBanner() {
        getBanner().loadAD();
    }

    /**
     * Clears only the most recently created container; setting bannerView to null makes the next
     * getBanner build a new banner.
     */
    private void doCloseBanner() {
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

}
