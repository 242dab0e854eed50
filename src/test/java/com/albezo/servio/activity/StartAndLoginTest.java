/*
 * Drives the app's first screens: the splash screen on an unregistered terminal, the registration
 * form against a local BackendServer, the signup request and signup web page, and password and PIN
 * login on a terminal registered through RegisteredTerminal. Tests find the next screen with
 * nextStarted, which drains the activities the app has started. They read dialogs through
 * dialogText, which gathers every TextView under the latest dialog's window.
 * BaseActivity.progressDialog is static, so tearDown clears it along with any started terminal;
 * the registration test sets and clears the server URL property and cached web service keys
 * itself.
 */
package com.albezo.servio.activity;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.albezo.backend.BackendServer;
import com.albezo.webservice.RcApiUrls;
import com.albezo.webservice.RcWebServices;
import com.google.android.material.textfield.TextInputLayout;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.storage.CommonPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/** The start, account and login screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private RegisteredTerminal terminal;

    @After
    public void tearDown() throws Exception {
        // The static progress dialog would otherwise outlive this test's activities and be seen by
        // the next test.
        BaseActivity.progressDialog = null;
        // Only some tests start a terminal, so it is null in the others.
        if (terminal != null) {
            terminal.stop();
        }
    }

    @Test
    public void splashLeadsUnregisteredTerminalToAccountScreenAndOnToRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.FOREGROUND_SERVICE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper clock on by 2.5 seconds, so tasks the splash screen posted with a
        // delay within that time get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent account = nextStarted(AccountActiveActivity.class.getName());

        Activity screen = Robolectric.buildActivity(AccountActiveActivity.class, account).setup().get();
        // The first child of the content frame is the screen's root layout; its first child is the
        // button that must lead to RegistrationActivity.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        nextStarted(RegistrationActivity.class.getName());
    }

    @Test
    public void registrationChecksEmptyFieldsAndStopsAtThePlanCheck() throws Exception {
        BackendServer backend = new BackendServer("stubs/backend-data.json");
        backend.start(0, 0);
        // Cleared before the URL is set, so registration reaches this backend with no key left by
        // an earlier test.
        forgetCachedKeys();
        // Points the web services at the backend's port on the loopback address; the finally block
        // removes it so later tests do not reach a stopped server.
        System.setProperty(RcApiUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        try {
            Activity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            ((TextView) form.findViewById(R.id.input_username)).setText("owner");
            // Only the user name is filled, so both the password and company code layouts must
            // show their error.
            form.findViewById(R.id.btn_sign_in).performClick();
            assertEquals(form.getString(R.string.err_msg_password),
                    ((TextInputLayout) form.findViewById(R.id.input_layout_password)).getError().toString());
            assertEquals(form.getString(R.string.err_msg_company_code),
                    ((TextInputLayout) form.findViewById(R.id.input_layout_company_code)).getError().toString());

            ((TextView) form.findViewById(R.id.input_password)).setText("owner123");
            ((TextView) form.findViewById(R.id.input_company_code)).setText("DEMOCAFE");
            ((TextView) form.findViewById(R.id.input_reg_id)).setText("1");
            form.findViewById(R.id.btn_sign_in).performClick();
            // With all fields filled the request reaches the backend, whose reply ends in a
            // no-access dialog; the account must then stay unregistered with no registration
            // object stored.
            waitFor(() -> dialogText().contains("You don't have access to this application"));
            assertFalse(CommonPreferences.isAccountRegistered());
            assertNull(CommonPreferences.getAccountRegistrationObj());
        } finally {
            System.clearProperty(RcApiUrls.SERVER_URL_PROPERTY);
            backend.stop();
        }
    }

    @Test
    public void signupRequestNeedsLicenceCountAndOpensTheSignupPage() throws Exception {
        Activity request = Robolectric.buildActivity(AccountSignupRequestActivity.class).setup().get();
        request.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(request.getString(R.string.err_msg_licenses),
                ((TextInputLayout) request.findViewById(R.id.input_layout_license)).getError().toString());

        ((TextView) request.findViewById(R.id.input_license)).setText("3");
        request.findViewById(R.id.btn_sign_up).performClick();
        Intent next = nextStarted(AccountSignupActivity.class.getName());
        // The licence count typed into the form travels to the signup screen as a string extra.
        assertEquals("3", next.getStringExtra(AccountSignupActivity.LICENSE_COUNT));

        Activity page = Robolectric.buildActivity(AccountSignupActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The count of 3 shows up as qty=3 in the loaded URL.
        assertTrue(url, url.endsWith("subscribe.html?plan=6ix&qty=3"));
        // the shop's thank-you page closes the screen once its message is dismissed
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://account.shop.example/thankyou.html");
        // Advances the clock 5 seconds so any delayed step after the thank-you URL runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        waitFor(() -> dialogText().contains(page.getString(R.string.accountCreatedSuccesfully)));
        ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn).performClick();
        // Lets the click's follow-up work on the main looper run, which finishes the page.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordLoginNeedsPasswordAndOpensHome() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
        // Cleared so the employee checked below can only come from this login.
        CommonPreferences.setLoggedInEmp(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.input_username)).setText("alex");
        // The user name alone is not enough: the password layout must report the password error.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.err_msg_password),
                ((TextInputLayout) login.findViewById(R.id.input_layout_password)).getError().toString());

        ((TextView) login.findViewById(R.id.input_password)).setText("alex123");
        login.findViewById(R.id.btn_login).performClick();
        nextStarted(HomeActivity.class.getName());
        assertEquals("alex", CommonPreferences.getLoggedInEmp().getUsername());
    }

    @Test
    public void pinLoginRefusesWrongPinAndOpensHomeWithRightPin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        terminal = RegisteredTerminal.start(app);
        CommonPreferences.setLoggedInEmp(null);
        Activity pin = Robolectric.buildActivity(PinLoginActivity.class).setup().get();

        // PIN 4321 is refused with a dialog mentioning PIN; 1234 then logs in Alex Manager and
        // starts HomeActivity.
        press(pin, R.id.key_number4, R.id.key_number3, R.id.key_number2, R.id.key_number1);
        waitFor(() -> dialogText().contains("PIN"));

        press(pin, R.id.key_number1, R.id.key_number2, R.id.key_number3, R.id.key_number4);
        Intent next = nextStarted(HomeActivity.class.getName());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alex Manager", CommonPreferences.getLoggedInEmp().getEmpName());
    }

    /** A fresh install: no key cached in RcWebServices by an earlier test of this class. */
    static void forgetCachedKeys() throws Exception {
        // Each name is a static field of RcWebServices; set(null, null) writes null into it with
        // no instance, and a missing field raises NoSuchFieldException.
        for (String name : new String[]{"authenticationKey", "oauthAccessToken"}) {
            Field field = RcWebServices.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Clicks each key in order and idles the main looper once, after the last click, so work
     * posted by the clicks has run before the caller checks anything.
     */
    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the dialog shown last. */
    static String dialogText() {
        // Returns an empty string when no dialog was shown or the latest one is closed, so callers
        // can poll it with contains.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text and a newline; buttons and
     * edit fields count too, as they are TextViews.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the app to start the named activity and returns its intent. */
    static Intent nextStarted(String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda passed to waitFor store the match.
        Intent[] found = {null};
        waitFor(() -> {
            // Every started intent is taken off the queue, matching or not, and the last one
            // naming the class wins; intents for other activities are dropped.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && name.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            // Stays false, so waitFor keeps waiting, until a matching intent has been seen; a
            // match from an earlier poll is kept across later calls.
            return found[0] != null;
        });
        return found[0];
    }
}
