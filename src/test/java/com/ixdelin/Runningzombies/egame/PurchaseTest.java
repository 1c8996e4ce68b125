/*
 * Robolectric tests of payment: orders from the game screen go through GamePurchase into
 * GudaActivity, and the results are read from what the billing SDK and Unity logged. The billing
 * SDK answers unpaid unless CasgameInterface.answerNextPaid was called before the order. answer
 * idles the main looper so the answers posted there are delivered, and answers collects the codes
 * that GudaActivity's callbacks receive.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.example.demo_test.GudaActivity;
import com.gu.game.sdk.CasgameInterface;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * JUnit makes a new test object for each test, so every test starts with an empty list.
     */
    private final List<Integer> answers = new ArrayList<>();

    private UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean billingFinished() {
        return Logs.of(UnityPlayer.TAG).stream().anyMatch(m -> m.contains("OnBillingFinish"));
    }

    @Test
    public void unpaidOrderTellsUnityNothing() {
        // Order(3) is billed as order 2901; its unpaid answer closes the loading dialog and sends
        // Unity nothing.
        start().Order(3);
        answer();
        assertTrue(Logs.of("CasgameInterface").contains("order 2901"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(billingFinished());
    }

    @Test
    public void paidOrderTellsUnityTheItemAndTradeId() {
        UnityPlayerActivity activity = start();
        CasgameInterface.answerNextPaid();
        activity.Order(3);
        answer();
        List<String> unity = Logs.of(UnityPlayer.TAG);
        String last = unity.get(unity.size() - 1);
        // A paid order sends OnBillingFinish with the three-digit item code, "@" and a trade ID
        // that begins with a date from stampToDate.
        assertTrue(last, last.matches("UICommunicator\\.OnBillingFinish\\(003@\\d{4}-\\d\\d-\\d\\d .+\\)"));
    }

    @Test
    public void unicomBillsItsOwnCodeAndUnpricedItemsAreNotOrdered() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // With a Unicom SIM, item 003 is billed under its own code as order 2002, and item 17 has
        // no price, so only one order reaches the SDK.
        shadowOf(phone).setSimOperator("46001");
        UnityPlayerActivity activity = start();
        activity.Order(3);
        activity.Order(17);
        answer();
        List<String> orders = Logs.of("CasgameInterface");
        assertTrue(orders.contains("order 2002"));
        assertEquals(1, orders.stream().filter(m -> m.startsWith("order")).count());
    }

    @Test
    public void namedPaymentShowsLoadingUntilTheAnswer() {
        start();
        // The named payment shows the loading dialog until the unpaid answer closes it and passes
        // PAY_FAILED back.
        GudaActivity.getInstance().LcPay("gems", 600, "game", "studio", answers::add);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        answer();
        assertFalse(loading.isShowing());
        assertEquals(List.of(CasgameInterface.PAY_FAILED), answers);
        assertTrue(Logs.of("CasgameInterface").contains("orderView gems 600"));
    }

    @Test
    public void otherPaymentsReachTheBillingSdk() {
        start();
        // The paid answer applies to EgamePay(5); tongJi(7) reaches the SDK as order 7.
        CasgameInterface.answerNextPaid();
        GudaActivity.getInstance().EgamePay(5, answers::add);
        answer();
        assertEquals(List.of(CasgameInterface.PAY_SUCCESS), answers);
        GudaActivity.tongJi(7);
        answer();
        List<String> orders = Logs.of("CasgameInterface");
        assertTrue(orders.contains("order 5"));
        assertTrue(orders.contains("order 7"));
    }

    @Test
    public void buyInfoRequestCarriesTheSigningCertificate() {
        // With no signing certificate getSign gives null; once a certificate is set, the buy-info
        // request carries its MD5 hex followed by "@0,0".
        assertNull(com.example.demo_test.MD5.getSign(RuntimeEnvironment.getApplication()));
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ixdelin.Game");
        info.signatures = new Signature[] {new Signature("0123456789abcdef")};
        start();
        assertTrue(Logs.of("CasgameInterface").contains(
                "getShowBuyInfo a1cd1d1fc6491068d91007283ed84489@0,0"));
    }
}
