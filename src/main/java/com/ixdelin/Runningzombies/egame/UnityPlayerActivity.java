/*
 * Hosts the Unity player as the activity's only view and passes lifecycle, configuration, focus
 * and input events on to it, while starting the purchase, analytics and bridge SDKs in onCreate.
 * Most public methods are flag queries for the game: many return fixed values, and the rest turn
 * static fields of UUCBridge into small 0/1/2 answers. Data reaches the Unity side only through
 * UnitySendMessage to the object "UICommunicator". Device info, server URLs, billing results and
 * gift grants each go under their own method name as one delimiter-joined string. onCreate must
 * run before any of this, since it builds mUnityPlayer and registers the SDK singletons.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.Funny.PaymentCtl;
import com.Funny.UMeng_SDK;
import com.LCSDK.Ed_ShowActive;
import com.LCSDK.TelephoneUtils;
import com.Zenbevio.IAP.GamePurchase;
import com.Zenbevio.IAP.IPurchase;
import com.Zenbevio.IAP.UUCBridge;
import com.example.demo_test.GudaActivity;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UnityPlayerActivity extends Activity implements
		IPurchase {

	protected UnityPlayer mUnityPlayer;
	private Activity mActivity;
	// PhoneBaseInformation
	private String _getIMEI;
	private String _getIMSI;
	private String _getMac;
	private String _getVerson;
	private String _getChannelID;
	private String _getModel;
	private String _getSystem;
	// The server that link.php, erweima.php and check.php are read from
	public static String ServerUrl = "http://203.0.113.10:8555/gongzhonghao/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mActivity = this;
		// Window features must be requested before content is set, so this comes before
		// setContentView further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.RGBX_8888);
		// Keeps the display awake while the game runs.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (mActivity == null) {
			mActivity = this;
		}
		try {
			// Both Exception and any other Throwable from the constructor are caught and only
			// logged under the tag "Margin".
			mUnityPlayer = new UnityPlayer(mActivity);
		} catch (Exception e) {
			Log.e("Margin", "e=" + e);
		} catch (Throwable t) {
			Log.e("Margin", "t=" + t);
		}
		// The "hide_status_bar" setting defaults to true when absent, so the window goes
		// fullscreen unless the player settings turn it off.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		Log.e("liny", "UnityPlayerActivity onCreate");

		// Init game purchase system
		GamePurchase.Instance().RegisterContext(this);
		GamePurchase.Instance().Init(this);

		PaymentCtl.initFunction(this, this);
		// Device info and the server URLs are pushed to Unity right after the player is created
		// and the SDKs are started.
		PhoneBasicInformation();

		ChageADUrl();
		UMeng_SDK.init(this);
		UUCBridge.getInstance().init(this);

	}

	// Quit Unity
	@Override
	protected void onDestroy() {
		// Purchase cleanup runs before the player quits, and the bridge is shut down after it.
		GamePurchase.Instance().onDestroy();
		mUnityPlayer.quit();
		UUCBridge.getInstance().onDestroy();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		// Each SDK is paused after the player; onResume below resumes them in the same order.
		mUnityPlayer.pause();
		GamePurchase.Instance().onPause();
		UMeng_SDK.OnPause(this);
		UUCBridge.getInstance().onPause();
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		GamePurchase.Instance().onResume();
		UMeng_SDK.OnResume(this);
		UUCBridge.getInstance().onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_MULTIPLE events go straight to Unity here; other key events pass through
		// super, which routes them to onKeyDown and onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key release goes to Unity, and Unity's result decides whether it counts as
		// handled.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key presses never reach Unity and always return false; Back also asks the bridge to exit
		// the game.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			UUCBridge.getInstance().exitGame();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	// 应用购买回调
	@Override
	public void OnInitFinish(int code) {
	}

	public void Order(int orderType) {
		Log.e("liny", "Order orderType=" + orderType);
		// The purchase result arrives later through onBillingFinish.
		GamePurchase.Instance().order(orderType);
	}

	public void QuitGame() {

	}

	@Override
	public void onBillingFinish(int code, String payCode, String tradeId) {
		Log.e("liny", "onBillingFinish code=" + code + " payCode=" + payCode
				+ " tradeId=" + tradeId);
		// The result code is only logged; Unity receives payCode and tradeId joined by "@", e.g.
		// "7" and "T1" give "7@T1".
		UnityPlayer.UnitySendMessage("UICommunicator", "OnBillingFinish",
				payCode + "@" + tradeId);
	}

	public int Buy() {

		int buyFlag;
		// giftFlag 0 or 3 gives 0, 2 or 4 gives 2, and 1 or any other value gives 1, so -1 also
		// gives 1.
		switch (UUCBridge.giftFlag) {
		case 0:
		case 3:
			buyFlag = 0;
			break;
		case 1:
		default:
			buyFlag = 1;
			break;
		case 2:
		case 4:
			buyFlag = 2;
			break;
		}

		return buyFlag;
	}

	public int ShowTip() {
		int tipFlag;
		// versionSwitch 0 gives 0; every other value gives 1.
		switch (UUCBridge.versionSwitch) {

		case 0:
			tipFlag = 0;
			break;

		case 1:
		default:
			tipFlag = 1;
			break;
		}
		return tipFlag;
	}

	public int showWeixinShop() {
		return 0;
	}

	public int TouShu() {
		int showTouShuFlag;
		// shimingMode 0 or 2 gives 0; any other value gives 1.
		switch (UUCBridge.shimingMode) {
		case 0:
		case 2:
			showTouShuFlag = 0;
			break;
		case 1:
		default:
			showTouShuFlag = 1;
		}
		return showTouShuFlag;
	}

	public String TouShuPhoneNumber() {
		return UUCBridge.PhoneNumber;
	}

	public String TouShuQQNumber() {
		return UUCBridge.QQNumber;
	}

	public String TouShuQQEmail() {
		return UUCBridge.MailNumber;
	}

	public String ADThirdCtl() {
		// Returns a fixed four-character string and logs it with an empty tag.
		String Value = "1111";
		Log.i("", "apple-ADThirdCtl-Value=" + Value);
		return Value;
	}

	public void ADThirdShow() {
		Log.i("", "apple-广告展示");
		GudaActivity.Umeng("ChiPing");
	}

	public int TouShuPhoneUI() {
		try {
			// Starts a direct call to the number from TouShuPhoneNumber; any Throwable from
			// building or starting the intent is swallowed, and 0 is returned either way.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + TouShuPhoneNumber()));
			startActivity(intent);
		} catch (Throwable t) {

		}
		return 0;
	}

	public int TouShuQQUI() {
		// Opens a chat-app link whose uin is the number from TouShuQQNumber; if nothing can handle
		// it, the error is swallowed and 0 is still returned.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" +
					TouShuQQNumber()));
			startActivity(intent);
		} catch (Throwable t) {

		}
		return 0;
	}

	public int EAni() {

		return 1;
	}

	public int LimitTimeGift() {

		return 0;
	}

	public int MoreGame() {
		return 0;
	}

	public int MoreGameStart() {
		return 1;
	}

	public int ChannelVersion() {
		return 0;
	}

	public int V_Image() {
		return 0;
	}

	public String AboutInfo() {
		// Fixed about text with its lines separated by "\n".
		return "游戏名称:熊出没奇幻空间2\n" + "游戏版本: 1.0.0\n" + "公司名称:示例游戏工作室\n"
				+ "客服电话:4000000000";
	}

	public String StateMent() {

		return "";
	}

	public int DropA() {
		int DropAFlag;
		// delayOne 0 gives 0; any other value gives 1.
		switch (UUCBridge.delayOne) {
		case 0:
			DropAFlag = 0;
			break;
		case 1:
		default:
			DropAFlag = 1;
			break;
		}
		return DropAFlag;
	}

	public int DropB() {
		int DropBFlag;
		// delayTwo 0 gives 0; any other value gives 1.
		switch (UUCBridge.delayTwo) {
		case 0:
			DropBFlag = 0;
			break;
		case 1:
		default:
			DropBFlag = 1;
			break;
		}
		return DropBFlag;
	}

	public int DropC() {
		int DropCFlag;
		// delayThree 0 gives 0; any other value gives 1.
		switch (UUCBridge.delayThree) {
		case 0:
			DropCFlag = 0;
			break;
		case 1:
		default:
			DropCFlag = 1;
			break;
		}
		return DropCFlag;
	}

	public int DropD() {
		int DropDFlag;
		// Also keyed on delayThree: 0, 2 or 3 give 0; other values give 1, unless phoneType is 2.
		// So delayThree 1 with phoneType 2 gives 0, and with phoneType 1 gives 1.
		switch (UUCBridge.delayThree) {
		case 0:
		case 2:
		case 3:
			DropDFlag = 0;
			break;
		case 1:
		default:
			if (UUCBridge.phoneType == 2)
				DropDFlag = 0;
			else
				DropDFlag = 1;
			break;
		}
		return DropDFlag;
	}

	public int DropE() {
		int DropEFlag;
		// delayThree 1 or 3 gives 1 and all else gives 0, so delayThree 3 yields DropD 0 but DropE
		// 1.
		switch (UUCBridge.delayThree) {
		case 1:
		case 3:
			DropEFlag = 1;
			break;
		default:
			DropEFlag = 0;
			break;
		}
		return DropEFlag;
	}

	public int GameAct() {
		return 0;
	}

	public int GameActStart() {
		Log.e("liny", "GameActStart");
		return 1;
	}

	public void GameActGift(int ID, int count) {
		// ID and count are joined by ":", e.g. (20005, 100) sends "20005:100".
		UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID
				+ ":" + count);
	}

	public void GameActPayBackCall(String ID) {
		UnityPlayer.UnitySendMessage("UICommunicator", "GamePayBackCall", ID);
	}

	public void GamePayment(int ID) {
		// Each case sends its gift messages first and then its own number as text through
		// GameActPayBackCall; an ID outside 1 to 19 sends nothing.
		switch (ID) {
		case 1:
			GameActGift(20011, 1);
			GameActPayBackCall("1");
			break;
		case 2:
			GameActGift(20003, 3);
			GameActPayBackCall("2");
			break;
		case 3:
			GameActGift(20006, 12);
			GameActPayBackCall("3");
			break;
		case 4:
			GameActGift(20004, 10000);
			GameActPayBackCall("4");
			break;
		case 5:
			GameActGift(20004, 22000);
			GameActPayBackCall("5");
			break;
		case 6:
			GameActGift(20005, 100);
			GameActPayBackCall("6");
			break;
		case 7:
			GameActGift(20005, 220);
			GameActPayBackCall("7");
			break;
		case 8:
			GameActGift(20005, 350);
			GameActPayBackCall("8");
			break;
		case 9:
			GameActGift(4101, 1);
			GameActPayBackCall("9");
			break;
		case 10:
			GameActGift(3101, 1);
			GameActPayBackCall("10");
			break;
		case 11:
			GameActGift(20005, 60);
			GameActGift(20016, 3);
			GameActGift(20003, 2);
			GameActGift(20002, 2);
			GameActPayBackCall("11");
			break;
		case 12:
			GameActGift(20024, 3);
			GameActGift(20003, 3);
			GameActGift(20002, 2);
			GameActGift(20016, 2);
			GameActPayBackCall("12");
			break;
		case 13:
			GameActGift(20004, 6000);
			GameActGift(20003, 5);
			GameActGift(20005, 50);
			GameActGift(20016, 5);
			GameActPayBackCall("13");
			break;
		case 14:
			GameActGift(2101, 1);
			GameActGift(3101, 1);
			GameActPayBackCall("14");
			break;
		case 15:
			GameActGift(20004, 1000);
			GameActGift(20002, 1);
			GameActPayBackCall("15");
			break;
		case 16:
			GameActGift(20004, 500);
			GameActGift(20002, 1);
			GameActPayBackCall("16");
			break;
		case 17:
			GameActGift(20024, 3);
			GameActGift(20006, 12);
			GameActGift(20004, 6000);
			GameActGift(20005, 110);
			GameActGift(20003, 10);
			GameActGift(20002, 4);
			GameActGift(20016, 10);
			GameActPayBackCall("17");
			break;
		case 18:
			GameActGift(20004, 10000);
			GameActGift(20005, 350);
			GameActGift(20003, 5);
			GameActGift(20002, 5);
			GameActPayBackCall("18");
			break;
		case 19:
			GameActGift(20004, 20000);
			GameActGift(20024, 5);
			GameActGift(20003, 3);
			GameActGift(20006, 12);
			GameActPayBackCall("19");
			break;
		}
	}

	public int GameInSideAct() {
		return 0;
	}

	public float PackageDelayTime() {

		return 1.5f;
	}

	public int PackageType() {
		return 0;
	}

	// 1弹窗 0不弹窗
	public int QuitGameCtr() {
		return 1;
	}

	public void PhoneBasicInformation() {

		// Values are joined by commas in a fixed order: IMEI, IMSI, MAC, version code, channel,
		// model, OS release. If anything throws, the message is silently not sent.
		try {
			_getIMEI = String.valueOf(TelephoneUtils.getIMEI(this));
			_getIMSI = String.valueOf(TelephoneUtils.getIMSI(this));
			_getMac = String.valueOf(Ed_ShowActive.getMacAddress(this));
			_getVerson = VersionCode();
			_getChannelID = String.valueOf(TelephoneUtils.getChannelID(this,
					"channelId"));
			_getModel = String.valueOf(Build.MODEL);
			_getSystem = String.valueOf(Build.VERSION.RELEASE);

			UnityPlayer.UnitySendMessage("UICommunicator",
					"PhoneBaseInformation", _getIMEI + "," + _getIMSI + ","
							+ _getMac + "," + _getVerson + ","
							+ _getChannelID + "," + _getModel + ","
							+ _getSystem);

		} catch (Throwable t) {

		}

		Log.e("liny", "PhoneBasicInformation");
		// The log line queries every source again, outside the try block.
		Log.e("liny", " IMEI=" + TelephoneUtils.getIMEI(this) + " IMSI="
				+ TelephoneUtils.getIMSI(this) + " Mac="
				+ Ed_ShowActive.getMacAddress(this) + " Verson="
				+ VersionCode() + " ChannID=" + TelephoneUtils.getChannelID(this, "channelId") +
				" Model" + Build.MODEL + " Verson"
				+ Build.VERSION.RELEASE);


	}

	public String VersionCode() {
		PackageInfo pinfo = null;
		try {
			// Reads this app's own package info; the version code is returned as decimal text,
			// e.g. 12 becomes "12".
			pinfo = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return String.valueOf(pinfo.versionCode);
	}

	public void FirstGameStart() {
		try {
			// Tells Unity to set up its purchase info; the payload is empty and any failure is
			// ignored.
			UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start",
					"");
		} catch (Throwable e) {

		}

	}

	public int ARControl() {

		return 0;
	}

	public int OSneeds() {
		return 0;
	}

	public int Customneeds() {
		return 0;
	}

	public int EGneeds() {
		return 0;
	}

	public static void DropPackage() {

		// Static, so it can be called without an instance; it always sends the fixed package ID as
		// "206".
		UnityPlayer.UnitySendMessage("UICommunicator", "ShowPackageID",
				String.valueOf(206));

	}

	public int Splash_Control() {
		return 0;
	}

	public int PaymentForCancel() {
		int cacheFlag;
		// cacheFlag 1 or 3 gives 1; 0, 2 or any other value gives 0.
		switch (UUCBridge.cacheFlag) {
		case 1:
		case 3:
			cacheFlag = 1;
			break;
		case 0:
		case 2:
		default:
			cacheFlag = 0;
		}
		return cacheFlag;

	}

	public int OfficialAccount_Control() {
		return 0;
	}

	public int GetWeChat() {

		BufferedReader br = null;
		try {

			// Fetches link.php on the calling thread and reads it line by line; only the activity
			// start below is posted to the UI thread.
			String url = ServerUrl + "link.php";
			URL urlObj = new URL(url);
			URLConnection urlConn = urlObj.openConnection();
			urlConn.connect();
			br = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));
			String line;

			while ((line = br.readLine()) != null) {

				// The test is > 0, so a prefix at the very start of a line is skipped; every other
				// matching line triggers its own notify and intent.
				int wxIndex = line.indexOf("weixin://dl/business/");
				if (wxIndex > 0) {
					final String wxUrl = line.substring(wxIndex,
							line.indexOf("'", wxIndex));
					Log.e("Margin", "Open");
					UnityPlayer.UnitySendMessage("UICommunicator",
							"OpenWebSite", "");

					// wxUrl is final, so the Runnable can capture it.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse(wxUrl);
							intent.setData(content_url);
							startActivity(intent);
						}
					});
				}

			}

		} catch (Throwable e) {

		} finally {
			// The reader is closed whether or not reading failed, and close errors are ignored;
			// the method returns 0 in every case.
			try {
				if (br != null)
					br.close();
			} catch (Throwable e) {
			}
		}

		return 0;
	}

	public int ShowAndroidTip() {

		return 0;
	}

	public void GamePause() {
		try {
			// Tells Unity to pause with an empty payload; GameContinue below sends the matching
			// resume.
			UnityPlayer.UnitySendMessage("UICommunicator", "GamePause", "");
		} catch (Throwable e) {

		}
	}

	public void GameContinue() {
		try {
			UnityPlayer.UnitySendMessage("UICommunicator", "GameContinue", "");
		} catch (Throwable e) {

		}
	}

	public void ChageADUrl() {
		try {
			// Both URLs come from ServerUrl: erweima.php is sent under "CODEURL" and check.php
			// under "CHECKURL".
			UnityPlayer.UnitySendMessage("UICommunicator", "CODEURL",
					ServerUrl + "erweima.php");
			UnityPlayer.UnitySendMessage("UICommunicator", "CHECKURL",
					ServerUrl + "check.php");
		} catch (Throwable e) {

		}
	}

	/**
	 * Like the controls after it, this returns a fixed 0 whatever the state.
	 */
	public int IPClick() {

		return 0;
	}

	public int DollGameCtl() {

		return 0;
	}

	public int FreeToyADCtl() {

		return 0;
	}

	public int HolidayCtl() {
		return 0;
	}

}
