// Stand-in for the Poynt SDK (not served): amounts of a transaction, in cents.
package co.poynt.api.model;

import java.io.Serializable;

public class TransactionAmounts implements Serializable {
    private Long orderAmount, tipAmount, transactionAmount;
    private String currency;

    /**
     * Unlike the Poynt SDK class, only the order amount can be read back here.
     */
    public Long getOrderAmount() { return orderAmount; }

    public void setOrderAmount(Long orderAmount) { this.orderAmount = orderAmount; }

    public void setTipAmount(Long tipAmount) { this.tipAmount = tipAmount; }

    public void setTransactionAmount(Long transactionAmount) { this.transactionAmount = transactionAmount; }

    public void setCurrency(String currency) { this.currency = currency; }

    @Override
    public String toString() {
        return "order " + orderAmount + ", tip " + tipAmount + ", total " + transactionAmount + " " + currency;
    }
}
