package com.Zenbevio.IAP;

/**
 * The game's side of a purchase: told when the purchase system is ready and when an order is paid.
 */
public interface IPurchase {
    public void OnInitFinish(int code);

    /**
     * Only paid orders arrive. payCode is the three-digit item code, such as "003".
     */
    public void onBillingFinish(int code, String payCode, String tradeId);
}
