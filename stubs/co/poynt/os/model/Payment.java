// Stand-in for the Poynt SDK (not served): a payment sent to and returned by the Poynt payment screen.
package co.poynt.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.poynt.api.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub holds and parcels only the amount, currency, four flags, status and transactions, and
 * gives each of them either a setter or a getter; the Poynt SDK Payment carries many more fields
 * and offers both accessors.
 */
public class Payment implements Parcelable {
    private long amount;
    private String currency;
    private boolean skipReceiptScreen, multiTender, disableCheck, disableOther;
    private PaymentStatus status;
    private ArrayList<Transaction> transactions = new ArrayList<>();

    public Payment() {
    }

    @SuppressWarnings("unchecked")
    private Payment(Parcel in) {
        amount = in.readLong();
        currency = in.readString();
        boolean[] flags = new boolean[4];
        in.readBooleanArray(flags);
        skipReceiptScreen = flags[0];
        multiTender = flags[1];
        disableCheck = flags[2];
        disableOther = flags[3];
        String s = in.readString();
        status = s == null ? null : PaymentStatus.valueOf(s);
        transactions = (ArrayList<Transaction>) in.readSerializable();
    }

    public void setAmount(long amount) { this.amount = amount; }

    public void setCurrency(String currency) { this.currency = currency; }

    public void setSkipReceiptScreen(boolean skipReceiptScreen) { this.skipReceiptScreen = skipReceiptScreen; }

    public void setMultiTender(boolean multiTender) { this.multiTender = multiTender; }

    public void setDisableCheck(boolean disableCheck) { this.disableCheck = disableCheck; }

    public void setDisableOther(boolean disableOther) { this.disableOther = disableOther; }

    public PaymentStatus getStatus() { return status; }

    public List<Transaction> getTransactions() { return transactions; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(currency);
        dest.writeBooleanArray(new boolean[]{skipReceiptScreen, multiTender, disableCheck, disableOther});
        dest.writeString(status == null ? null : status.name());
        dest.writeSerializable(transactions);
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) { return new Payment(in); }

        @Override
        public Payment[] newArray(int size) { return new Payment[size]; }
    };
}
