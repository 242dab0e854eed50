/*
 * Checks that a database file left at schema version 18 is migrated to 19 when the app's
 * controller opens it, and that the migrated file still stores and reads back an order with its
 * customer, transactions, items and item taxes. The test first has Room build a current file, then
 * uses plain SQLite to drop a column and stamp version 18, so that the next open must run the
 * migration. Reads go through onDisk, which runs each query on the controller's disk executor and
 * waits for the result. The insert's callback is awaited by pumping the main looper until it
 * fires.
 */
package com.albezo.webservice.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.room.Room;

import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.model.object.OrderCustomer;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderTax;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    @Test
    public void version18FileMigratesValidatesAndKeepsAnOrderWithItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A file as version 18 left it: the version 19 schema less PosTransactions.DeliveryAddress.
        AppDatabase old = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.DATABASE_NAME).build();
        // Room opens its database lazily, so this first writable access is what creates the file
        // and its tables for the raw edit below.
        old.getOpenHelper().getWritableDatabase();
        // Closed so that the raw SQLite connection below is the only one touching the file while
        // it is edited.
        old.close();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                context.getDatabasePath(AppDatabase.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Setting user_version to 18 is what makes the next Room open see an older file and run
        // its migration instead of opening it as it is.
        file.execSQL("ALTER TABLE PosTransactions DROP COLUMN DeliveryAddress");
        file.setVersion(18);
        file.close();

        // The version check below expects this controller to open the same named file, so it finds
        // version 18.
        DbController.createInstance(context);
        ControllerOrder controller = ControllerOrder.getInstance();
        // Opening runs MIGRATION_18_19, then Room checks all 75 tables against their TableInfo.
        assertEquals(Integer.valueOf(19), onDisk(controller,
                () -> controller.getDatabase().getOpenHelper().getWritableDatabase().getVersion()));

        OrderObject order = new OrderObject();
        order.setOrderID(501L);
        order.setDate("2024-05-01T10:15:30+02:00");
        order.setType("TABLE");
        order.setStatus("OPEN");
        order.setPaymentStatus("UNPAID");
        order.setEmployeeID(7);
        OrderCustomer customer = new OrderCustomer();
        customer.setCustomerNumber("C-1");
        order.setCustomer(customer);
        order.setTransactions(Collections.singletonList("TX-9"));
        OrderItem item = new OrderItem();
        item.setOrderItemID(9001L);
        item.setItemID("SKU-1");
        item.setOrderQuantity(2.0);
        OrderTax tax = new OrderTax();
        tax.setTaxID(3);
        tax.setAmount(0.5);
        item.setTaxes(Collections.singletonList(tax));
        order.setItems(Collections.singletonList(item));

        // Holds null until the insert's callback stores a value, which may come from another
        // thread.
        AtomicReference<Long> rowId = new AtomicReference<>();
        controller.insertOrder(order, rowId::set);
        // A callback posted to the main looper runs only when the test idles that looper, so the
        // loop idles it and sleeps until the value arrives or 10 seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (rowId.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The value given to the callback is expected to equal the order ID 501.
        assertEquals(Long.valueOf(501L), rowId.get());

        OrderObject stored = onDisk(controller, () -> controller.getOrderByOrderId(501L));
        // The employee ID set above, 7, is expected to come back through getServerID.
        assertEquals(Long.valueOf(7L), stored.getServerID());
        assertEquals("C-1", stored.getCustomer().getCustomerNumber());
        assertEquals(Collections.singletonList("TX-9"), stored.getTransactions());
        List<OrderItem> items = onDisk(controller, () -> controller.getItemsByOrderId(501L));
        assertEquals(1, items.size());
        // Each stored item is linked to its order by ID 501, and its tax keeps tax ID 3.
        assertEquals(Long.valueOf(501L), items.get(0).getOrderId());
        assertEquals(3, items.get(0).getTaxes().get(0).getTaxID());
    }

    /** Room refuses queries on the main thread, which is the test thread here. */
    private static <T> T onDisk(DbController controller, Callable<T> call) throws Exception {
        // FutureTask runs the callable and keeps its result or exception; get rethrows a failure
        // as ExecutionException, or throws TimeoutException after 10 seconds, and either one fails
        // the test.
        FutureTask<T> task = new FutureTask<>(call);
        controller.getThreadExecutor().diskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
