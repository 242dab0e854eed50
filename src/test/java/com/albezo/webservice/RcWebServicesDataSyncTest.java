/*
 * Runs RcWebServices.getDataSync against an in-process HttpServer whose single handler answers
 * according to the request's query. A known register gets a success reply built from nested
 * arrays; any other register gets a 401 with a description. The test checks the parsed
 * DataSyncResponse, then polls the database for the brand row the sync inserts. Finally it reads
 * the code and message of the refused call. Outcomes are gathered in a plain holder filled by an
 * anonymous callback, which is polled while the main looper is idled.
 */
package com.albezo.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.BrandEntity;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Data sync through RcWebServices against a local server: a legacy reply fills the database, an
 * error reply reaches the caller with NetworkErrorHelper's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class RcWebServicesDataSyncTest {

    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getAddress().getPort() below reads the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Any query containing registerId=12 counts as the known register. A missing query
            // counts as unknown.
            boolean known = query != null && query.contains("registerId=12");
            String body = known
                    ? "{\"Status\":[[\"0\",\"Success\"]],\"Brand\":[[\"7\",\"Northwind\"]],\"FetchTime\":[[\"1700000000\"]],\"LastCustomerNumber\":[]}"
                    : "{\"description\":\"Register is not licensed\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the exact body size, and closing the stream in the try block
            // completes the exchange.
            exchange.sendResponseHeaders(known ? 200 : 401, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(RcApiUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        context = RuntimeEnvironment.getApplication();
        DbController.createInstance(context);
    }

    @After
    public void tearDown() {
        System.clearProperty(RcApiUrls.SERVER_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void dataSyncReplyFillsDatabaseAndErrorReplyReachesCaller() throws Exception {
        Result<DataSyncResponse> synced = dataSync(12);
        assertNotNull(synced.value);
        assertEquals(0, synced.value.getResponseCode());
        // FetchTime arrives as a one-string nested array and is read back as a long.
        assertEquals(1700000000L, synced.value.getFetchTime());
        // No customer yet: an empty last-customer list counts as "0".
        assertEquals("0", synced.value.getLastCustomerId());
        assertTrue("brand row stored", brandStored(7, "Northwind"));

        Result<DataSyncResponse> refused = dataSync(99);
        // The handler does not match register 99, so the 401 status and the description text
        // become the failure code and message.
        assertEquals(401, refused.code);
        assertEquals("Register is not licensed", refused.message);
    }

    private Result<DataSyncResponse> dataSync(long registerId) throws InterruptedException {
        DataSyncRequest request = new DataSyncRequest();
        request.setRegisterId(registerId);
        Result<DataSyncResponse> result = new Result<>();
        // Result here is not a Callback, so this anonymous callback copies each outcome into it.
        RcWebServices.getInstance(context).getDataSync(request, new Callback<DataSyncResponse>() {
            @Override
            public void onSuccess(DataSyncResponse response) {
                result.value = response;
                result.done = true;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                result.code = errorCode;
                result.message = errorMsg;
                result.done = true;
            }
        });
        // Volley delivers on the main looper.
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Fails the test if neither callback ran within 15 seconds.
        assertTrue("callback reached", result.done);
        return result;
    }

    /** The inserts run on the disk executor, so the brand table is read until the row shows. */
    private boolean brandStored(int brandId, String description) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round uses a new latch. A read that does not answer within 5 seconds leaves
            // brands null, and the loop tries again after 50 ms, for up to 10 seconds in all.
            CountDownLatch latch = new CountDownLatch(1);
            AtomicReference<List<BrandEntity>> brands = new AtomicReference<>();
            ControllerItemAttributes.getInstance().getBrandList(list -> {
                brands.set(list);
                latch.countDown();
            });
            latch.await(5, TimeUnit.SECONDS);
            if (brands.get() != null) {
                for (BrandEntity brand : brands.get()) {
                    // A row counts only when both its id and its description match.
                    if (brand.getBrandId() == brandId && description.equals(brand.getDescription())) return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static class Result<T> {
        volatile boolean done;
        volatile T value;
        volatile int code;
        volatile String message;
    }
}
