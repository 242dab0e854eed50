// Stand-in for the Poynt SDK (not served): the Poynt customer-facing second screen. A bound service that is
// not this process's own writes what it is asked to show to standard output; no customer ever answers it.
package co.poynt.os.services.v2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import co.poynt.api.model.OrderItem;
import co.poynt.api.model.TransactionAmounts;
import co.poynt.os.model.ReceiptOption;

import java.util.List;

/**
 * Unlike AIDL-generated code, asInterface wraps a foreign binder in Screen, which never calls it:
 * each method only writes to standard output, and no listener passed to it is ever called, so a
 * caller waiting on a button, receipt choice, e-mail or phone gets no answer.
 */
public interface IPoyntSecondScreenService extends IInterface {
    void showCartConfirmation(List<OrderItem> items, List<?> discounts, List<?> fees, TransactionAmounts amounts,
                              boolean collectTip, Bundle options, IPoyntActionButtonListener listener) throws RemoteException;

    void captureReceiptChoice(TransactionAmounts amounts, List<ReceiptOption> options, Bundle extras,
                              IPoyntReceiptChoiceListener listener) throws RemoteException;

    void captureEmail(Bundle options, IPoyntEmailEntryListener listener) throws RemoteException;

    void capturePhone(Bundle options, IPoyntPhoneEntryListener listener) throws RemoteException;

    void displayMessage(String message, Bundle options) throws RemoteException;

    abstract class Stub extends Binder implements IPoyntSecondScreenService {
        private static final String DESCRIPTOR = "co.poynt.os.services.v2.IPoyntSecondScreenService";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        @Override
        public IBinder asBinder() { return this; }

        public static IPoyntSecondScreenService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPoyntSecondScreenService ? (IPoyntSecondScreenService) local : new Screen(obj);
        }
    }

    final class Screen implements IPoyntSecondScreenService {
        private final IBinder binder;

        Screen(IBinder binder) { this.binder = binder; }

        @Override
        public void showCartConfirmation(List<OrderItem> items, List<?> discounts, List<?> fees, TransactionAmounts amounts,
                                         boolean collectTip, Bundle options, IPoyntActionButtonListener listener) {
            StringBuilder out = new StringBuilder("[Poynt second screen] cart\n");
            for (OrderItem item : items) out.append(item.getQuantity()).append(" x ").append(item.getName()).append(" @ ").append(item.getUnitPrice()).append('\n');
            System.out.print(out.append(amounts).append('\n'));
        }

        @Override
        public void captureReceiptChoice(TransactionAmounts amounts, List<ReceiptOption> options, Bundle extras, IPoyntReceiptChoiceListener listener) {
            System.out.println("[Poynt second screen] receipt choice for " + amounts);
        }

        @Override
        public void captureEmail(Bundle options, IPoyntEmailEntryListener listener) {
            System.out.println("[Poynt second screen] e-mail entry");
        }

        @Override
        public void capturePhone(Bundle options, IPoyntPhoneEntryListener listener) {
            System.out.println("[Poynt second screen] phone entry");
        }

        @Override
        public void displayMessage(String message, Bundle options) {
            System.out.println("[Poynt second screen] " + message);
        }

        @Override
        public IBinder asBinder() { return binder; }
    }
}
