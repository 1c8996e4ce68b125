/*
 * Checks how the values the game's UI reads follow the buy-info reply, the SIM, the saved switches
 * and time. Each test sets the reply before building the activity, because setup both starts and
 * resumes it and each of those asks for buy info. switches reads the nine values in one fixed
 * order, so a whole state can be compared as a single string.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.example.demo_test.GudaActivity;
import com.gu.game.sdk.CasgameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {
    /**
     * A reply that changes every raw switch at once, with values unlike the defaults.
     */
    private static final String REPLY = "{\"v1\":0,\"g1\":2,\"h1\":0,\"d1\":1,\"d2\":1,\"d3\":3,\"c1\":1}";

    private int[] switches(UnityPlayerActivity a) {
        // The order is Buy, ShowTip, TouShu, DropA to DropE, then PaymentForCancel, matching the
        // expected strings.
        return new int[] {a.Buy(), a.ShowTip(), a.TouShu(), a.DropA(), a.DropB(), a.DropC(),
                a.DropD(), a.DropE(), a.PaymentForCancel()};
    }

    @Test
    public void switchesFollowTheServerReply() {
        CasgameInterface.setBuyInfoReply(REPLY);
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertEquals("[2, 0, 0, 1, 1, 1, 0, 1, 1]", java.util.Arrays.toString(switches(activity)));
    }

    @Test
    public void unicomSimHidesDropD() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // With a Unicom SIM and a reply of only d3, DropC is on while DropD stays off.
        shadowOf(phone).setSimOperator("46001");
        CasgameInterface.setBuyInfoReply("{\"d3\":1}");
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertEquals(1, activity.DropC());
        assertEquals(0, activity.DropD());
    }

    @Test
    public void savedSwitchesComeBackAfterARestart() {
        CasgameInterface.setBuyInfoReply(REPLY);
        ActivityController<UnityPlayerActivity> first =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Pausing saves the switches from REPLY; the next start gets "{}" and so shows only what
        // was saved.
        first.pause().stop().destroy();
        CasgameInterface.setBuyInfoReply("{}");
        UnityPlayerActivity again = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertEquals(0, again.ShowTip());
        assertEquals(2, again.Buy());
        assertEquals(1, again.DropA());
        assertEquals(0, again.DropB());
    }

    @Test
    public void adsShowOnceFiveSecondsAfterTheAdBit() {
        CasgameInterface.setBuyInfoReply("{\"a1\":128,\"x\":\"k1\"}");
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The reply's x value is passed to ParamTool, and no ad is shown before the five seconds
        // have run.
        assertTrue(Logs.of("ParamTool").contains("setValue k1"));
        assertTrue(Logs.of("ysj").stream().noneMatch(m -> m.contains("onADShow")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Two replies came (start and resume): the ads are shown for the first only.
        assertEquals(1, Logs.of("ysj").stream().filter(m -> m.equals(" onADShow  !!")).count());
        assertEquals(1, Logs.of("ysj").stream().filter(m -> m.equals("ONBannerReceive")).count());
    }

    @Test
    public void aReplyThatIsNotJsonStillReachesTheGame() {
        CasgameInterface.setBuyInfoReply("busy");
        // isCallback is cleared first so the assert shows that this non-JSON reply set it.
        GudaActivity.isCallback = false;
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertTrue(GudaActivity.isCallback);
        // The reply is static, so it is reset to "{}" to keep "busy" from reaching later tests.
        CasgameInterface.setBuyInfoReply("{}");
    }
}
