/*
 * Drives the app's database jobs through the controller singletons, the way screens and reply
 * parsers call them, and checks what a later read returns. Each test writes through a controller
 * or through RcResponseParser. It then reads back with RegisteredTerminal.read, which is given a
 * lambda that passes a callback to a controller query and returns the value the test asserts on. A
 * DbController instance is created from the test application before every test. The tests use
 * distinct IDs for their rows, and small helpers at the end build the quick pick menus, pages and
 * details.
 */
package com.albezo.webservice.db;

import static com.albezo.servio.RegisteredTerminal.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.albezo.servio.RegisteredTerminal;

import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.model.response.api.GetCustomersApiResponse;
import com.albezo.webservice.model.response.api.PosConfigurationResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.security.SecurityAlgorithm;
import com.albezo.webservice.storage.CacheMemory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The screens' database jobs, through the controllers as the app calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControllerJobsTest {

    @Before
    public void createDbController() {
        // Runs before every test because each test gets a fresh application, and the controllers
        // fetched through getInstance below need an instance built from it.
        DbController.createInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedCustomerIsFoundByTheTypedSearch() {
        ControllerCustomer controller = ControllerCustomer.getInstance();
        CustomerEntity customer = new CustomerEntity();
        customer.setCustomerID(71);
        customer.setCustomerNumber("CUST-71");
        customer.setFirstName("Rita");
        customer.setMobilePhone("5550171");
        customer.setCreatedBy("12");
        customer.setStatus("N");
        customer.setLoyaltyProgramEnrolled(true);
        controller.insertCustomer(customer);

        // The search box text is trimmed and then must match a whole field.
        List<CustomerEntity> found = read(cb -> controller.getCustomersListBySearch(" 5550171 ", cb));
        // Once the spaces around 5550171 are trimmed, the text equals the stored mobile phone, so
        // exactly one row comes back: CUST-71, with its loyalty flag still true.
        assertEquals(1, found.size());
        assertEquals("CUST-71", found.get(0).getCustomerNumber());
        assertTrue(found.get(0).getLoyaltyProgramEnrolled());
    }

    @Test
    public void customerReplyExtendedDetailIsStoredWithItsNameAndValue() {
        GetCustomersApiResponse reply = new GetCustomersApiResponse();
        // Each extended detail row is a list of strings in the order customer number, info name,
        // info value, as the assertions below read them back.
        reply.setCustomerExtendedDetails(Arrays.asList(Arrays.asList("CUST-72", "Allergy", "Peanuts")));
        RcResponseParser.parseCustomersApiResponse(reply, true);

        CustomerExtendedEntity stored = read(cb -> ControllerCustomer.getInstance().getCustomerExtendedByNumber("CUST-72", cb));
        assertEquals("Allergy", stored.getInfoName());
        assertEquals("Peanuts", stored.getInfoValue());
    }

    @Test
    public void offlinePinLoginFindsTheEmployeeByStoredMd5() {
        ControllerDataSync controller = ControllerDataSync.getInstance();
        EmployeeEntity employee = new EmployeeEntity();
        employee.setEmployeeID(81);
        employee.setUserId(810);
        employee.setName("Pat");
        employee.setUsername("pat");
        // Only the MD5 hash of the PIN is stored. getEmployeeByPin is given the plain digits and
        // still finds the row, so the lookup compares against the hash of those digits.
        employee.setEncryptedPin(SecurityAlgorithm.getMD5Encryption("4321"));
        employee.setPinEnabled(true);
        employee.setUserRoll(9);
        employee.setStatus("Active");
        controller.insertEmployee(employee);

        // String.valueOf(4321) gives "4321", the same text as a typed PIN.
        EmployeeEntity loggedIn = read(cb -> controller.getEmployeeByPin(String.valueOf(4321), cb));
        assertEquals(81, loggedIn.getEmployeeID());
        assertEquals(9, loggedIn.getUserRoll());
        EmployeeEntity wrongPin = read(cb -> controller.getEmployeeByPin(String.valueOf(1234), cb));
        // A PIN whose hash matches no row delivers null rather than an error.
        assertNull(wrongPin);
    }

    @Test
    public void posConfigurationReplyWithAShortRowKeepsTheStoredSettings() {
        ControllerDataSync controller = ControllerDataSync.getInstance();
        // Venue, store and register ID 1 match the first three columns of the reply rows below.
        PosConfigurationEntity stored = new PosConfigurationEntity();
        stored.setVenueId(1);
        stored.setStoreId(1);
        stored.setRegisterId(1);
        stored.setConfigName("KeepTipsSetting");
        stored.setConfigEnabled(true);
        controller.insertPosConfiguration(stored);

        // The second row lacks its enabled column, so the reply cannot be stored.
        PosConfigurationResponse reply = new PosConfigurationResponse();
        reply.setPosConfiguration(Arrays.asList(
                Arrays.asList("1", "1", "1", "KeepTipsSetting", "0"),
                Arrays.asList("1", "1", "1", "OtherSetting")));
        // The first row would turn KeepTipsSetting off through the 0 in its fifth column. Because
        // the short second row makes the whole reply unstorable, the stored true is expected to
        // survive, which shows the reply is not written row by row.
        RcResponseParser.parsePosConfigurations(1, reply);

        PosConfigurationEntity kept = read(cb -> controller.getPosConfigurationByName("KeepTipsSetting", cb));
        assertNotNull(kept);
        assertTrue(kept.isConfigEnabled());
    }

    @Test
    public void taxLookupDuringTheLoginLoadKeepsTheDiscountsItHasDelivered() throws Exception {
        ControllerDataSync controller = ControllerDataSync.getInstance();
        DiscountEntity discount = new DiscountEntity();
        discount.setDiscountID(31);
        discount.setDescription("Staff");
        controller.insertDiscountList(Arrays.asList(discount));
        TaxTypeEntity tax = new TaxTypeEntity();
        tax.setTaxID(5);
        tax.setDescription("Sales");
        controller.insertTaxTypeList(Arrays.asList(tax));

        // The login's load delivers the discounts, then the database thread is held, as a slow
        // load holds it, before the tax array comes.
        Executor disk = controller.getThreadExecutor().diskIO();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Whatever this load queues on the disk executor is queued ahead of the blocking task
        // below.
        CacheMemory.getTransactionCodesData();
        // This task signals that it has started, then waits up to 10 seconds for release; while it
        // runs, disk work queued behind it cannot start.
        disk.execute(() -> {
            held.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // Waiting on held proves the disk thread is inside the blocking task, so the lookups below
        // run while it is busy. If the task does not start within 5 seconds, the test fails here
        // instead of racing.
        assertTrue(held.await(5, TimeUnit.SECONDS));
        try {
            // The tax lookup runs while the database thread is held, and the discount read after
            // it must still see discount 31 as delivered by the earlier load.
            CacheMemory.getTaxById(5);
            DiscountEntity found = CacheMemory.getDiscountById(31);
            assertNotNull(found);
            assertEquals("Staff", found.getDescription());
        } finally {
            release.countDown();
        }
    }

    @Test
    public void storeMenuPagesAndDetailsComeBackInSequence() {
        ControllerMerchant merchants = ControllerMerchant.getInstance();
        ControllerQuickPick quickPick = ControllerQuickPick.getInstance();
        MerchantEntity merchant = new MerchantEntity();
        merchant.setStoreId(4);
        merchants.insertMerchant(merchant);
        // The first merchant row decides the store (another test may have stored one first).
        MerchantEntity first = read(merchants::getMerchantData);
        int storeId = first.getStoreId();

        // Menu 91 has no store and menu 92 has the first merchant's store. Picking by insertion
        // order or by lowest ID would both give 91, so an answer of 92 shows the store is matched.
        QuickPickMenuEntity unassigned = menu(91, null);
        QuickPickMenuEntity storeMenu = menu(92, storeId);
        quickPick.insertQuickPickMenu(unassigned);
        quickPick.insertQuickPickMenu(storeMenu);
        int menuId = read(quickPick::getStoreQuickMenuId);
        assertEquals(92, menuId);

        // Sequence 0 sorts after numbered pages; pages of other menus are left out.
        quickPick.insertQuickPickPage(page(93, menuId, 0));
        quickPick.insertQuickPickPage(page(94, menuId, 2));
        quickPick.insertQuickPickPage(page(95, 91, 1));
        List<QuickPickPageEntity> pages = read(quickPick::getQuickPickPageDataAseSequence);
        // Page 94, with sequence 2, is first and page 93, with sequence 0, is second; page 95
        // belongs to menu 91 and is not returned.
        assertEquals(94, pages.get(0).getQuickPickPageID());
        assertEquals(93, pages.get(1).getQuickPickPageID());
        assertEquals(2, pages.size());

        // Detail 96 has sequence 2 and detail 97 has sequence 1, so the page's details come back
        // as 97 then 96, in ascending sequence.
        QuickPickPageDetailsEntity item = detail(96, 94, 2);
        item.setType("item");
        item.setItemID("SKU-7");
        QuickPickPageDetailsEntity attribute = detail(97, 94, 1);
        attribute.setAttributeType("category");
        attribute.setAttributeID("5");
        quickPick.insertAllQuickPickPageDetails(Arrays.asList(item, attribute));
        List<QuickPickPageDetailsEntity> details = read(cb -> quickPick.getQuickPageDetailsByPageId(94, cb));
        assertEquals(Integer.valueOf(97), details.get(0).getQuickpickPageDetailsID());
        assertEquals("SKU-7", details.get(1).getItemID());
        // The lookup matches on both page 94 and item SKU-7, and only detail 96 carries that item.
        QuickPickPageDetailsEntity byItem = read(cb -> quickPick.getQuickPickPageDetailsByItem(94, "SKU-7", cb));
        assertEquals(Integer.valueOf(96), byItem.getQuickpickPageDetailsID());
    }

    /**
     * The store ID is boxed so that a menu can be stored with no store at all, as menu 91 is.
     */
    private static QuickPickMenuEntity menu(int id, Integer storeId) {
        QuickPickMenuEntity menu = new QuickPickMenuEntity();
        menu.setQuickPickMenuID(id);
        menu.setStoreID(storeId);
        menu.setStatus("Active");
        return menu;
    }

    /**
     * Builds an Active page named "P" plus its ID, such as P93 for ID 93, under the given menu at
     * the given sequence.
     */
    private static QuickPickPageEntity page(int id, int menuId, int sequence) {
        QuickPickPageEntity page = new QuickPickPageEntity();
        page.setQuickPickPageID(id);
        page.setQuickPickMenuID(menuId);
        page.setName("P" + id);
        page.setSequence(sequence);
        page.setStatus("Active");
        return page;
    }

    /**
     * Builds an Active page detail named "D" plus its ID, such as D96, on the given page at the
     * given sequence; the caller sets the item or attribute fields.
     */
    private static QuickPickPageDetailsEntity detail(int id, int pageId, int sequence) {
        QuickPickPageDetailsEntity detail = new QuickPickPageDetailsEntity();
        detail.setQuickpickPageDetailsID(id);
        detail.setQuickpickPageID(pageId);
        detail.setName("D" + id);
        detail.setSequence(sequence);
        detail.setStatus("Active");
        return detail;
    }
}
