package com.Zenbevio.IAP;

import android.app.Activity;
import android.util.Log;

import com.example.demo_test.GudaActivity;
import com.gu.game.sdk.CasgameInterface;

/**
 * The game's purchase: turns an order type into an item code, bills its amount through
 * GudaActivity.LcPay and tells the registered listener when it is paid.
 */
public class GamePurchase {
    /**
     * Created on the first Instance() call, with no locking, so that first call should come from
     * one thread.
     */
    private static GamePurchase instance = null;
    private IPurchase listener;
    private Activity activity;

    public static GamePurchase Instance() {
        if (instance == null) {
            instance = new GamePurchase();
        }
        return instance;
    }

    /**
     * Registering again replaces the listener. onDestroy is the only place that clears it.
     */
    public void RegisterContext(IPurchase listener) {
        this.listener = listener;
    }

    /**
     * Reports 0 right away. A listener registered after Init never hears it.
     */
    public void Init(Activity activity) {
        this.activity = activity;
        if (listener != null) {
            listener.OnInitFinish(0);
        }
    }

    /**
     * The item code is the order type as three digits, the key of cmgame's maps. A China Unicom
     * SIM bills the item under its ltPaycode entry. Only a paid answer reaches the listener.
     */
    public void order(int orderType) {
        // For example, 3 gives "003" and 17 gives "017". A type above 999 keeps all its digits.
        final String payCode = String.format("%03d", orderType);
        String billingCode = UUCBridge.phoneType == 2 ? cmgame.ltPaycode.get(payCode) : payCode;
        Integer amount = cmgame.giftPrices.get(billingCode);
        // An item with no price is only logged. Nothing is billed and the listener hears nothing.
        if (amount == null) {
            Log.i("ysj", "no amount for item " + payCode + ", billing code " + billingCode);
            return;
        }
        // The trade id is the current time in stampToDate's form, so two orders in the same
        // millisecond share it.
        final String tradeId = GudaActivity.stampToDate(String.valueOf(System.currentTimeMillis()));
        GudaActivity.getInstance().LcPay(amount, new GudaActivity.Callback() {
            @Override
            public void excute(int num) {
                // The listener is read when the answer arrives, so an answer after onDestroy
                // reaches no one.
                if (num == CasgameInterface.PAY_SUCCESS && listener != null) {
                    listener.onBillingFinish(num, payCode, tradeId);
                }
            }
        });
    }

    public void onPause() {
        GudaActivity.ThirdPartyPause(activity);
    }

    public void onResume() {
        GudaActivity.ThirdPartyResume(activity);
    }

    public void onDestroy() {
        GudaActivity.ThirdPartyDestroy(activity);
        listener = null;
    }
}
