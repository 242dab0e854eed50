/*
 * Callback that reports the receipt choice: email, phone number, paper, or none.
 */
package com.albezo.servio.listener;

public interface PoyntReceiptListener {
    void onEmailEntered(String email);

    void onPhoneEntered(String phoneNumber);

    void onPaperSelected();

    void onNoReceipt();
}
