/*
 * Robolectric tests of GudaActivity and cmgame as the game screen reaches them: the warnings and
 * exits that userAct orders, the saving of the four switches, the user reports made in the
 * background, the SIM and network checks at start, and level events passed on to the ad SDK. SIM
 * and network states are set through shadows of the system services before the activity starts,
 * because the checks run during setup. confirm clicks a button of the newest dialog and idles the
 * main looper so the click's posted work runs.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.Zenbevio.IAP.UUCBridge;
import com.Zenbevio.IAP.cmgame;
import com.example.demo_test.GudaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GudaTest {
    /**
     * The toast text that userAct(4) is expected to show.
     */
    private static final String ILLEGAL = "非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包";

    private UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userActWarnsOrFinishes() {
        UnityPlayerActivity activity = start();
        // 4 shows this toast, 6 shows a second toast, 2 only logs "useract:2", 5 asks first and
        // finishes on confirm, and 1 finishes at once.
        cmgame.userAct(4);
        assertEquals(ILLEGAL, ShadowToast.getTextOfLatestToast());
        cmgame.userAct(6);
        assertEquals(2, ShadowToast.shownToastCount());
        cmgame.userAct(2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(Logs.of("ysj").contains("useract:2"));
        cmgame.userAct(5);
        assertFalse(activity.isFinishing());
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // A second activity is started because the first is finishing; userAct(1) then finishes
        // that new one.
        UnityPlayerActivity other = start();
        cmgame.userAct(1);
        assertTrue(other.isFinishing());
    }

    @Test
    public void sharedSwitchesStartAtTheirDefaultsAndComeBack() {
        UnityPlayerActivity activity = start();
        // With nothing saved, shared_out gives the defaults 1, 1, 0, 0; after shared_in stores 2,
        // 3, 4, 5 the next shared_out loads those into UUCBridge.
        cmgame.shared_out(activity);
        assertEquals(List.of(1, 1, 0, 0), List.of(UUCBridge.v1, UUCBridge.g1, UUCBridge.d1, UUCBridge.d2));
        cmgame.shared_in(activity, 2, 3, 4, 5);
        cmgame.shared_out(activity);
        assertEquals(List.of(2, 3, 4, 5), List.of(UUCBridge.v1, UUCBridge.g1, UUCBridge.d1, UUCBridge.d2));
    }

    private List<String> calls() {
        // Only ParamTool messages that begin with "i " count as reports.
        return Logs.of("ParamTool").stream().filter(m -> m.startsWith("i ")).collect(Collectors.toList());
    }

    @Test
    public void userReportsFiveTimesInTheBackground() throws InterruptedException {
        cmgame.user(start());
        // Reports run in the background, so the test polls for at most 100 × 20 ms = 2 s, then
        // expects exactly five "i 1" calls.
        for (int i = 0; i < 100 && calls().size() < 5; i++) {
            Thread.sleep(20);
        }
        assertEquals(List.of("i 1", "i 1", "i 1", "i 1", "i 1"), calls());
    }

    @Test
    public void offlineChinaMobileIsAskedToGoOnline() {
        Context app = RuntimeEnvironment.getApplication();
        // A China Mobile SIM with no active network: confirming the first dialog opens wireless
        // settings and another dialog appears, whose cancel finishes the game.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UnityPlayerActivity activity = start();
        AlertDialog online = ShadowAlertDialog.getLatestAlertDialog();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != online);
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingSimFinishesTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        // With no SIM the game shows a dialog and keeps running until it is confirmed.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        UnityPlayerActivity activity = start();
        assertFalse(activity.isFinishing());
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelEventsReachTheAdSdk() {
        // gudaGG is static, so it is reset to keep an earlier test from deciding the result.
        GudaActivity.gudaGG = false;
        ActivityController<UnityPlayerActivity> game =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Neither "1,1,1,1001" nor "1,1,2005" reaches GameUtils or sets gudaGG; "1,1,1,2005"
        // followed by GudaC does, after 6 s of delayed work has run.
        GudaActivity.Umeng("1,1,1,1001");
        GudaActivity.Umeng("1,1,2005");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), Logs.of("GameUtils"));
        assertFalse(GudaActivity.gudaGG);
        GudaActivity.Umeng("1,1,1,2005");
        GudaActivity.GudaC(v -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(GudaActivity.gudaGG);
        game.pause().stop().destroy();
        // Once the activity is destroyed, GameUtils holds b, c, init and onDestroy in that order.
        assertEquals(List.of("b", "c", "init", "onDestroy"), Logs.of("GameUtils"));
    }
}
