// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapPurchasedEvent.
package com.taptap.sdk.core;

import org.json.JSONObject;

/**
 * Stand-in: one purchase for the TapTap analytics.
 */
public class TapTapPurchasedEvent {
    private final String orderId;
    private final String productName;
    private final long amount;
    private final String currencyType;
    private final String paymentMethod;
    private final JSONObject properties;

    public TapTapPurchasedEvent(String orderId, String productName, long amount, String currencyType, String paymentMethod, JSONObject properties) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
        this.currencyType = currencyType;
        this.paymentMethod = paymentMethod;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "TapTapPurchasedEvent{orderId=" + orderId + ", productName=" + productName + ", amount=" + amount
                + ", currencyType=" + currencyType + ", paymentMethod=" + paymentMethod + ", properties=" + properties + "}";
    }
}
