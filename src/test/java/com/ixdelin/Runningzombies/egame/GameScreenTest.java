/*
 * Robolectric tests of the game screen: each test starts UnityPlayerActivity through setup and
 * then reads, through Logs.of, the messages sent to Unity under UnityPlayer.TAG and the calls
 * logged by other components under their own tags. They cover the start-up messages, fixed answers
 * to the game's queries, gifts, the complaint contacts, the WeChat link fetched over HTTP, input
 * and the exit dialog, the date format of stampToDate, and the ad SDK's component names. Tests
 * that change static state, the server URL or the default time zone, put it back in a finally
 * block.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.example.demo_test.GudaActivity;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;
import com.yixin.ttlib.ADActivity;
import com.yixin.ttlib.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Every message to Unity is logged as this prefix, the method name and its arguments in
     * brackets, so the asserts compare whole strings.
     */
    private static final String UI = "UICommunicator.";

    private UnityPlayerActivity start() {
        // setup runs the full start sequence, so whatever the activity sends while starting is
        // logged before a test looks.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void appStartRecordsTheStartInTheMainProcess() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
        // Exactly one GudaData record is expected: appStart with the application's class name.
        assertEquals(List.of("appStart " + StartApplication.class.getName()), Logs.of("GudaData"));
    }

    @Test
    public void gameScreenShowsUnityAndSendsPhoneInformationAndUrls() {
        UnityPlayerActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        List<String> unity = Logs.of(UnityPlayer.TAG);
        // The first message to Unity carries seven comma-separated arguments; only the fourth and
        // fifth are fixed, at 1 and 10001.
        assertTrue(unity.get(0), unity.get(0).matches(
                "UICommunicator\\.PhoneBaseInformation\\(.*,.*,.*,1,10001,.*,.*\\)"));
        // Both URLs are built from the default server URL; the WeChat test below swaps that URL
        // and sees them follow.
        assertTrue(unity.contains(UI + "CODEURL(http://203.0.113.10:8555/gongzhonghao/erweima.php)"));
        assertTrue(unity.contains(UI + "CHECKURL(http://203.0.113.10:8555/gongzhonghao/check.php)"));
        assertTrue(Logs.of("UMeng_SDK").contains("init"));
    }

    @Test
    public void unityNoticesAndFixedAnswers() {
        UnityPlayerActivity activity = start();
        activity.FirstGameStart();
        activity.GamePause();
        activity.GameContinue();
        UnityPlayerActivity.DropPackage();
        List<String> unity = Logs.of(UnityPlayer.TAG);
        // Only the last four messages are compared, in order; DropPackage is static and always
        // sends package ID 206.
        assertEquals(List.of(UI + "SetBuyInfo_Start()", UI + "GamePause()", UI + "GameContinue()",
                UI + "ShowPackageID(206)"), unity.subList(unity.size() - 4, unity.size()));
        assertEquals("1", activity.VersionCode());
        assertTrue(activity.AboutInfo().contains("游戏版本: 1.0.0"));
        assertEquals("1111", activity.ADThirdCtl());
        assertEquals(1.5f, activity.PackageDelayTime(), 0f);
        assertEquals(1, activity.QuitGameCtr());
    }

    @Test
    public void giftsAreSentToUnity() {
        UnityPlayerActivity activity = start();
        activity.GamePayment(11);
        List<String> unity = Logs.of(UnityPlayer.TAG);
        // GamePayment(11) sends four gifts as id:count and then GamePayBackCall(11), so the last
        // five messages are compared.
        assertEquals(List.of(UI + "ActivityGift(20005:60)", UI + "ActivityGift(20016:3)",
                UI + "ActivityGift(20003:2)", UI + "ActivityGift(20002:2)", UI + "GamePayBackCall(11)"),
                unity.subList(unity.size() - 5, unity.size()));
        activity.GamePayment(20);
        // Logs.of returns a new list, so comparing the earlier list's size with a fresh read shows
        // that GamePayment(20) sent nothing.
        assertEquals(unity.size(), Logs.of(UnityPlayer.TAG).size());
    }

    @Test
    public void complaintContactDialsAndOpensQqChat() {
        UnityPlayerActivity activity = start();
        assertEquals("4000000000", activity.TouShuPhoneNumber());
        // The phone button starts a call intent on the complaint number; the QQ button opens a QQ
        // chat URI built from TouShuQQNumber.
        activity.TouShuPhoneUI();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        activity.TouShuQQUI();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.TouShuQQNumber(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void weChatLinkAndAdUrlsComeFromTheConfiguredServer() throws Exception {
        // The page sits in an array so the handler lambda sees the later change to it.
        String[] page = {"<a href='weixin://dl/business/?t=abc'>follow</a>\n"};
        // Port 0 lets the system pick a free port, which is read back for the local URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gongzhonghao/link.php", exchange -> {
            byte[] body = page[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // ServerUrl is static, so its value is kept and restored in finally for the other tests.
        String given = UnityPlayerActivity.ServerUrl;
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/gongzhonghao/";
        UnityPlayerActivity.ServerUrl = local;
        try {
            // The activity is started after ServerUrl changes, because it builds both URLs while
            // starting.
            UnityPlayerActivity activity = start();
            List<String> unity = Logs.of(UnityPlayer.TAG);
            assertTrue(unity.contains(UI + "CODEURL(" + local + "erweima.php)"));
            assertTrue(unity.contains(UI + "CHECKURL(" + local + "check.php)"));
            activity.GetWeChat();
            // Idling the main looper runs whatever GetWeChat posted there, so the page's answer is
            // handled before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Logs.of(UnityPlayer.TAG).contains(UI + "OpenWebSite()"));
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The weixin link taken from the page's href is opened as a view intent, after
            // OpenWebSite was sent to Unity.
            assertEquals("weixin://dl/business/?t=abc", open.getDataString());

            // With no link in the page, Unity gets nothing new and no activity is started.
            page[0] = "<p>follow us</p>\n";
            int sent = Logs.of(UnityPlayer.TAG).size();
            activity.GetWeChat();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sent, Logs.of(UnityPlayer.TAG).size());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            UnityPlayerActivity.ServerUrl = given;
            server.stop(0);
        }
    }

    @Test
    public void inputGoesToUnityAndBackAsksBeforeLeaving() {
        UnityPlayerActivity activity = start();
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // Both key and touch events are reported as handled.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, up));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // Cancel closes the exit dialog and leaves the activity running; the idle lets the click's
        // posted work run first.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second Back opens a new dialog, and confirming it finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stampToDateAndToast() {
        TimeZone zone = TimeZone.getDefault();
        // stampToDate formats a millisecond stamp in the default time zone, so UTC makes "0"
        // become the epoch as shown.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-01 00:00:00.000", GudaActivity.stampToDate("0"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // The activity is started before GudaActivity.getInstance is used, as in the other tests.
        start();
        GudaActivity.getInstance().showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adSdkComponentNamesAreItsClasses() {
        // The ad SDK's custom constants name the activity and service classes and the plugin
        // asset.
        assertEquals(ADActivity.class.getName(), CustomPkgConstants.getADActivityName());
        assertEquals(DownloadService.class.getName(), CustomPkgConstants.getDownLoadServiceName());
        assertEquals("com_yixin_ttlib.jar", CustomPkgConstants.getAssetPluginName());
    }
}
