/*
 * Runs no asserts: it starts the game once with a chosen buy-info reply, plays the calls the Unity
 * side makes, and prints the answers, the billing SDK's log and every message sent to Unity. The
 * reply is set before the activity is built because starting it asks for buy info. A paid and an
 * unpaid order are both placed before the main looper is idled, so both answers come in together.
 */
package com.ixdelin.Runningzombies.egame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gu.game.sdk.CasgameInterface;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android would and plays the Unity side: it calls the activity's methods as the
 * game does and prints their answers and the messages the game was sent.
 * Run: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void play() {
        // Buy info is requested during setup, so the reply has to be in place first.
        CasgameInterface.setBuyInfoReply("{\"v1\":1,\"g1\":2,\"h1\":1,\"d1\":1,\"d2\":0,\"d3\":1,\"c1\":1}");
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Buy=" + game.Buy() + " ShowTip=" + game.ShowTip() + " TouShu=" + game.TouShu()
                + " DropA..E=" + game.DropA() + game.DropB() + game.DropC() + game.DropD() + game.DropE()
                + " PaymentForCancel=" + game.PaymentForCancel());
        System.out.println("TouShuPhoneNumber=" + game.TouShuPhoneNumber());
        System.out.println("AboutInfo=" + game.AboutInfo().replace('\n', ' '));
        game.FirstGameStart();
        game.GamePayment(2);
        // Only the next answer is paid: Order(3) is paid and Order(4) gets the default unpaid
        // answer.
        CasgameInterface.answerNextPaid();
        game.Order(3);
        game.Order(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Back is sent with no KeyEvent, and the exit dialog's state is printed next.
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        System.out.println("exit dialog shown: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
        System.out.println("billing SDK was asked: " + Logs.of("CasgameInterface"));
        System.out.println("messages to Unity:");
        for (String message : Logs.of(UnityPlayer.TAG)) {
            System.out.println("  " + message);
        }
    }
}
