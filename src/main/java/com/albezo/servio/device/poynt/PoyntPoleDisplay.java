/*
 * Drives the Poynt customer-facing second screen. onResume binds to the second screen service and
 * onPause unbinds. The connection callback stores the service interface and, when the context is a
 * FinalCheckoutActivity, shows the receipt choice screen straight away. showOrUpdateTransaction
 * mirrors the temporary sale items as a cart confirmation, and showPrintOptions asks how the
 * customer wants a receipt and forwards the answer to the PoyntReceiptListener. showBlank shows a
 * thank-you message. All of these use the bound service; showOrUpdateTransaction alone skips its
 * call while the service is null.
 */
package com.albezo.servio.device.poynt;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import co.poynt.api.model.OrderItem;
import co.poynt.api.model.TransactionAmounts;
import co.poynt.os.model.Intents;
import co.poynt.os.model.ReceiptOption;
import co.poynt.os.model.ReceiptType;
import co.poynt.os.services.v2.IPoyntActionButtonListener;
import co.poynt.os.services.v2.IPoyntEmailEntryListener;
import co.poynt.os.services.v2.IPoyntPhoneEntryListener;
import co.poynt.os.services.v2.IPoyntReceiptChoiceListener;
import co.poynt.os.services.v2.IPoyntSecondScreenService;

import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.listener.PoyntReceiptListener;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.transaction.temp.TempSaleItems;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PoyntPoleDisplay {

    private static final String TAG = PoyntPoleDisplay.class.getSimpleName();

    /**
     * Set on connect and cleared on disconnect, so it stays null until binding completes.
     */
    private IPoyntSecondScreenService secondScreenService;

    private Context context;

    /**
     * This may be null, so every receipt callback checks it before forwarding.
     */
    private PoyntReceiptListener receiptListener;

    public PoyntPoleDisplay(Context context) {
        this.context = context;
    }

    public void onResume() {
        try {
            // Binding is asynchronous, so the service is usable only once onServiceConnected runs;
            // any exception is printed and otherwise ignored.
            context.bindService(Intents.getComponentIntent(Intents.COMPONENT_POYNT_SECOND_SCREEN_SERVICE_V2),
                    secondScreenServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, for example
            // after a failed bind, and the catch absorbs it.
            context.unbindService(secondScreenServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection secondScreenServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            secondScreenService = IPoyntSecondScreenService.Stub.asInterface(service);
            // On the checkout screen the receipt prompt appears as soon as the service is ready,
            // without the caller having to wait for the connection.
            if(context instanceof FinalCheckoutActivity) {
                showPrintOptions();
            }
            Log.d(TAG, "SecondScreenService Connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            secondScreenService = null;
            Log.d(TAG, "SecondScreenService Disconnected");
        }
    };

    public void showOrUpdateTransaction() {
        List<OrderItem> orderItems = new ArrayList<>();

        // Order items are built from the temporary sale list even when the service is not
        // connected; the list is then discarded.
        for(RcSaleItem item: TempSaleItems.getTempSaleItemsList() ) {
            OrderItem orderItem = new OrderItem();
            orderItem.setName(item.name);
            orderItem.setQuantity((float) item.quantity);
            // The price is rounded to hundredths: for example, 2.499 times 100 is 249.9, which
            // rounds to 250.
            orderItem.setUnitPrice(Math.round(item.sellingPrice * 100.00));
            orderItems.add(orderItem);
        }

        try {
            if (secondScreenService != null) {
                BigDecimal bigDecimalTotalAmount = new BigDecimal(0);
                for (OrderItem orderItem : orderItems) {
                    BigDecimal unitPrice = new BigDecimal(orderItem.getUnitPrice().longValue());
                    unitPrice.setScale(2, RoundingMode.HALF_UP);
                    // new BigDecimal(float) takes the float's exact binary value, so some
                    // fractional quantities add extra digits. For example, 250 times a quantity of
                    // 0.1f comes to about 25.0000004.
                    BigDecimal itemPrice = unitPrice.multiply(new BigDecimal(orderItem.getQuantity().floatValue()));
                    bigDecimalTotalAmount = bigDecimalTotalAmount.add(itemPrice);
                }

                TransactionAmounts amounts = new TransactionAmounts();
                // longValue drops any fraction, so the 25.0000004 above becomes 25; whole
                // quantities, such as 250 times 2 giving 500, are unchanged.
                amounts.setOrderAmount(bigDecimalTotalAmount.longValue());
                amounts.setTipAmount(0L);
                amounts.setTransactionAmount(bigDecimalTotalAmount.longValue());
                // The currency here is fixed to USD and does not follow the locale.
                amounts.setCurrency("USD");

                Bundle options = new Bundle();
                options.putString("TITLE", "Confirm");

                // Both button listeners are empty, so taps on the confirmation screen have no
                // effect here.
                secondScreenService.showCartConfirmation(orderItems, null, null, amounts, true, options,
                        new IPoyntActionButtonListener.Stub() {
                            @Override
                            public void onLeftButtonClicked() {
                            }

                            @Override
                            public void onRightButtonClicked() {
                            }

                        });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void showPrintOptions() {
        try {
            TransactionAmounts amounts = new TransactionAmounts();
            // The total string is parsed and scaled to hundredths, so "12.5" becomes 1250. A
            // non-numeric string throws NumberFormatException, which the RemoteException catch
            // does not handle.
            amounts.setOrderAmount(Math.round(Double.parseDouble(TempSaleItems.getTempSaleItemsPrice()) * 100));
            amounts.setCurrency("USD");
            amounts.setTransactionAmount(Math.round(Double.parseDouble(TempSaleItems.getTempSaleItemsPrice()) * 100));

            Bundle options = new Bundle();
            options.putString("TITLE", "Save trees!");
            options.putString("FOOTER_TEXT", "*Global warming is real - let's get serious about it!");
            // Four options are offered in this order: none, SMS, paper, email. The ids are labels
            // only, because the callback branches on receiptType.
            List<ReceiptOption> receiptOptions = new ArrayList<ReceiptOption>();


            ReceiptOption optionNone = new ReceiptOption();
            optionNone.setType(ReceiptType.NONE);
            optionNone.setId("NO-RECEIPT");
            receiptOptions.add(optionNone);

            ReceiptOption optionSms = new ReceiptOption();
            optionSms.setType(ReceiptType.SMS);
            optionSms.setId("Phone");
            receiptOptions.add(optionSms);

            ReceiptOption optionPaper = new ReceiptOption();
            optionPaper.setType(ReceiptType.PAPER);
            optionPaper.setId("PAPER");
            receiptOptions.add(optionPaper);

            ReceiptOption optionEmail = new ReceiptOption();
            optionEmail.setType(ReceiptType.EMAIL);
            optionEmail.setId("E-MAIL");
            receiptOptions.add(optionEmail);

            // This needs a connected service, which holds when the method is reached from
            // onServiceConnected.
            secondScreenService.captureReceiptChoice(amounts, receiptOptions, options,
                    new IPoyntReceiptChoiceListener.Stub() {

                        @Override
                        public void onReceiptChoice(ReceiptType receiptType, String option, String params)
                                throws RemoteException {
                            // Email and SMS open a second entry screen, and cancelling it calls
                            // showPrintOptions again, which returns to the choice list.
                            if (receiptType == ReceiptType.EMAIL) {
                                Bundle emailOptions = new Bundle();
                                emailOptions.putString("LEFT_BUTTON_TITLE", "BACK");
                                emailOptions.putString("RIGHT_BUTTON_TITLE", "CONTINUE");

                                secondScreenService.captureEmail(emailOptions,
                                        new IPoyntEmailEntryListener.Stub() {
                                            @Override
                                            public void onEmailEntered(String email) {
                                                if (receiptListener != null) {
                                                    receiptListener.onEmailEntered(email);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                showPrintOptions();
                                            }
                                        }
                                );
                            } else if (receiptType == ReceiptType.SMS){
                                Bundle phoneOptions = new Bundle();
                                phoneOptions.putString("LEFT_BUTTON_TITLE", "BACK");
                                phoneOptions.putString("RIGHT_BUTTON_TITLE", "CONTINUE");

                                secondScreenService.capturePhone(phoneOptions,
                                        new IPoyntPhoneEntryListener.Stub() {
                                            @Override
                                            public void onPhoneEntered(String phone){

                                                if (receiptListener != null) {
                                                    receiptListener.onPhoneEntered(phone);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                showPrintOptions();
                                            }
                                        }
                                );
                            } else if (receiptType == ReceiptType.PAPER) {
                                // Paper is reported straight away, with no further input from the
                                // customer.
                                if (receiptListener != null) {
                                    receiptListener.onPaperSelected();
                                }
                            } else {
                                // Any other type, including NONE, is reported as no receipt.
                                if (receiptListener != null) {
                                    receiptListener.onNoReceipt();
                                }
                            }
                        }
                    }

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void showBlank() {
        try {

            Bundle summaryOptions = new Bundle();

            // The background is a 400 by 400 bitmap filled with opaque white, which the black font
            // colour below stays readable on.
            final Bitmap optionsBackgroundImage = Bitmap.createBitmap(400, 400,
                    Bitmap.Config.ARGB_8888);
            optionsBackgroundImage.eraseColor(0xFFFFFFFF);

            summaryOptions.putParcelable("BACKGROUND-IMAGE", optionsBackgroundImage);
            summaryOptions.putString("FONT_COLOR", "#000000");
            // This marks the message text as HTML, so the heading and paragraph tags are treated
            // as markup.
            summaryOptions.putString("CONTENT-TYPE", "HTML");

            secondScreenService.displayMessage("<h2>Thank You</h2><p></p>",
                    summaryOptions);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be set or replaced at any time, because the callbacks read the field when they fire and
     * the latest listener gets the answer.
     */
    public void setReceiptListener(PoyntReceiptListener receiptListener) {
        this.receiptListener = receiptListener;
    }
}
