/*
 * Pairs a fixed payment mode id with its display name. Both are set once in the constructor and
 * exposed only through getters, so an instance never changes after it is built.
 */
package com.dordazo.model;

/**
 * One payment mode of a fixed list (see Utils.StaticData).
 */
public class PaymentMode {

    private int paymentModeId;
    private String paymentModeName;

    public PaymentMode(int paymentModeId, String paymentModeName) {
        this.paymentModeId = paymentModeId;
        this.paymentModeName = paymentModeName;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }
}
