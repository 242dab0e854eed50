/*
 * Collects merchant sign-up details on a form, creates the merchant through the web service, then
 * registers its artifacts and sends a welcome email before moving to the registration screen. Each
 * resume binds to the Poynt business service, and the connection callback fetches the business
 * record. The record is delivered to a binder listener that hops onto the UI thread, keeps it in
 * businessDetails and only then enables the create button. Clicking create validates the inputs,
 * then chains createMerchant, sendArtifact and the mail calls, each started from the previous
 * one's success callback. The form values and business record read at each step are shared through
 * fields.
 */
package com.albezo.servio.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import co.poynt.api.model.Business;
import co.poynt.api.model.Store;
import co.poynt.api.model.StoreDevice;
import co.poynt.os.model.Intents;
import co.poynt.os.model.PoyntError;
import co.poynt.os.services.v1.IPoyntBusinessReadListener;
import co.poynt.os.services.v1.IPoyntBusinessService;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.MerchantCreationRequest;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.model.response.MerchantCreateResponse;
import com.albezo.webservice.model.response.RcResponse;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screen requires businessDetails to be set before submission, since the request builder and
 * both email bodies read it.
 */
public class MerchantRegisterActivity extends BaseActivity {

    /**
     * The four form values are copied from the edit texts on each click and read later by
     * asynchronous callbacks, so they always hold the most recent submission.
     */
    private String username;
    private String password;
    private String email;
    private String companyCode;
    private AppCompatEditText systemAdminEmailEt;
    private AppCompatEditText passwordEt;
    private AppCompatEditText adminUsernameEt;
    private AppCompatEditText companyCodeEt;
    private AppCompatButton createBtn;
    /**
     * Set on each service connection and used only by getBusinessDetails.
     */
    private IPoyntBusinessService businessService;
    /**
     * Stays null until the listener succeeds; the create button stays disabled until then.
     */
    private Business businessDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_register);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.create_new_account));
        initViews();
    }

    /**
     * Sends the welcome email built by mailBody. Success and failure are handled the same way: the
     * progress dialog left open by sendArtifact is hidden and the registration screen is opened,
     * so a mail failure never blocks the user.
     */
    private void sendMail() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).sendGridSendMail(mailBody(), new Callback<Object>() {
            @Override
            public void onSuccess(Object response) {
                showProgressDialog(false);
                startNewActivity(RegistrationActivity.class);
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                startNewActivity(RegistrationActivity.class);
            }
        });
    }

    private void initViews() {
        AppCompatTextView companyCodeTitleTv = findViewById(R.id.companyCodeTitleTv);
        AppCompatTextView adminUsernameTitleTv = findViewById(R.id.adminUsernameTitleTv);
        AppCompatTextView passwordTitleTv = findViewById(R.id.passwordTitleTv);
        AppCompatTextView systemAdminEmailTitleTv = findViewById(R.id.systemAdminEmailTitleTv);

        companyCodeEt = findViewById(R.id.companyCodeEt);
        adminUsernameEt = findViewById(R.id.adminUsernameEt);
        passwordEt = findViewById(R.id.passwordEt);
        systemAdminEmailEt = findViewById(R.id.systemAdminEmailEt);

        createBtn = findViewById(R.id.createBtn);

        // The lambda only reads the fields at click time, so it needs nothing from onCreate beyond
        // the views.
        createBtn.setOnClickListener(view -> onClickCreate());

        // Enabled once the business details have been loaded
        createBtn.setEnabled(false);

        // The first three titles pair a label with a smaller hint through getTitleSpannable; the
        // email title is a plain label.
        companyCodeTitleTv.setText(getTitleSpannable(getString(R.string.form_company_code), getResources().getString(R.string.shortname_for_your_business)));
        adminUsernameTitleTv.setText(getTitleSpannable(getString(R.string.admin_username), getResources().getString(R.string.system_admin_username)));
        passwordTitleTv.setText(getTitleSpannable(getString(R.string.form_password), getResources().getString(R.string.password_At_least_5_characters_1_alpha_1_number)));
        systemAdminEmailTitleTv.setText(getString(R.string.system_admin_s_email_address));
    }

    /**
     * Joins the title and text with a space and shrinks everything after the title to 80%. For
     * example, "Password" (8 chars) plus "abc" gives "Password abc", with the span covering
     * indices 8 to 12, which includes the separating space.
     */
    private Spannable getTitleSpannable(String title, String text) {
        String totalText = title + " " + text;
        Spannable spannable = new SpannableString(totalText);
        spannable.setSpan(new RelativeSizeSpan(0.8f), title.length(), totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar Up arrow acts as Back, and the item still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private boolean isValidFields() {
        Pattern pattern;
        Matcher matcher;
        // The lookaheads require at least one digit and one letter anywhere, and matches() forces
        // the whole string to be 5 to 20 characters. So "abc12" passes, "abcde" fails for lack of
        // a digit, and "12345" fails for lack of a letter.
        final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[A-Za-z])(?=.*?[0-9]).{5,20})";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        String errMessage = "";
        boolean isValid = false;
        // Checks run in a fixed order and stop at the first failure, so the dialog shows one
        // message at a time. isValid is set only when every branch falls through to the final
        // else.
        if (Util.isEmpty(companyCode)) {
            errMessage += this.getResources().getString(R.string.please_enter_your_company_code);
        } else if (Util.isEmpty(username)) {
            errMessage += this.getResources().getString(R.string.err_msg_username);
        } else if (Util.isEmpty(password)) {
            errMessage += this.getResources().getString(R.string.please_enter_password);
        } else if (!matcher.matches()) {
            errMessage += this.getResources().getString(R.string.invalid_password_please_enter_valid_password);
        }
        else if (Util.isEmpty(email)) {
            errMessage += this.getResources().getString(R.string.please_enter_your_email);
        }
        else if (!email.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            errMessage += getString(R.string.invalid_email_address);
        }
        
        else {
            isValid = true;
        }
        // An empty message means validation passed, so no dialog is shown.
        if (!Util.isEmpty(errMessage)) {
            DialogUtils.showErrMessage(activity, getResources().getString(R.string.oops), errMessage, null);
        }

        return isValid;
    }

    private void onClickCreate() {
        // requireNonNull throws if an edit text returns null text rather than passing null into
        // validation.
        companyCode = Objects.requireNonNull(companyCodeEt.getText()).toString();
        username = Objects.requireNonNull(adminUsernameEt.getText()).toString();
        password = Objects.requireNonNull(passwordEt.getText()).toString();
        email = Objects.requireNonNull(systemAdminEmailEt.getText()).toString();
        if (isValidFields()) {
            showProgressDialog(true);
            // The request is built with businessDetails as loaded by the listener. The progress
            // dialog stays up until this call and the next one finish.
            RcWebServices.getInstance(AlbeZoApp.getAppContext()).createMerchant(MerchantCreationRequest.getMerchantCreationRequest(this, companyCode, username, password, email, businessDetails), new Callback<MerchantCreateResponse>() {
                @Override
                public void onSuccess(MerchantCreateResponse response) {
                    showProgressDialog(false);
                    // Merchant creation succeeded, so the dialog is hidden briefly and shown again
                    // for the artifact call.
                    sendArtifact(response);
                }

                @Override
                public void onFailure(int code, String message) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(MerchantRegisterActivity.this, message);
                }
            });
        }
    }

    private void sendArtifact(MerchantCreateResponse response) {
        // Strips the literal "Merchant" from the returned id; for example, "Merchant42" becomes
        // "42" and is passed on as the company code for the artifacts request.
        String companyCodeTemp = response.getMerchantId().replace("Merchant", "");
        showProgressDialog(true);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).createMerchantArtifact(MerchantCreationRequest.getAddMerchantArtifactsRequest(this, companyCode, username, password, email, companyCodeTemp), new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
                // The welcome mail is sent even when the artifact call returns a nonzero response
                // code. In that case, a second mail to support carries the server's message as
                // well.
                sendMail();
                if(response.getResponseCode() != 0){
                    sendProblemMail(response.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(MerchantRegisterActivity.this, message);
            }
        });
    }

    /**
     * Mirrors sendMail: hides the dialog and opens the registration screen on both outcomes.
     */
    private void sendProblemMail(String responseMessage) {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).sendGridSendMail(getProblemEmailBody(responseMessage), new Callback<Object>() {
            @Override
            public void onSuccess(Object response) {
                showProgressDialog(false);
                startNewActivity(RegistrationActivity.class);
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                startNewActivity(RegistrationActivity.class);
            }
        });
    }

    /**
     * Binder callbacks arrive off the main thread, hence the post to the UI thread before touching
     * views or fields.
     */
    private final IPoyntBusinessReadListener businessServiceListener = new IPoyntBusinessReadListener.Stub() {
        @Override
        public void onResponse(final Business response, final PoyntError poyntError) {
            activity.runOnUiThread(() -> {
                // On an error with a PoyntError, its code and reason are shown. A null response
                // without an error is ignored silently, and the button stays disabled either way.
                if (poyntError != null || response == null) {

                    if (poyntError != null) {
                        String errMsg = poyntError.getCode() + " : " + poyntError.getReason();
                        DialogUtils.showMessageDialog(MerchantRegisterActivity.this, errMsg);
                    }

                } else {

                    businessDetails = response;
                    createBtn.setEnabled(true);

                    // The email field is prefilled only when the business has a non-empty address
                    // that differs from one fixed address the code excludes.
                    if(!Util.isEmpty(response.getEmailAddress()) && !response.getEmailAddress().equals("undefined@gmail.com")){
                        systemAdminEmailEt.setText(response.getEmailAddress());
                    }

                }
            });

        }
    };

    /**
     * Does nothing until the service is connected. A RemoteException is swallowed, which leaves
     * the create button disabled.
     */
    private void getBusinessDetails() {
        if (businessService != null) {
            try {
                businessService.getBusiness(businessServiceListener);
            } catch (RemoteException e) {
                // ignore.
            }
        }
    }

    private final ServiceConnection bizServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the raw binder into the service interface and fetches the business at once,
            // so every new binding refreshes businessDetails.
            businessService = IPoyntBusinessService.Stub.asInterface(service);
            getBusinessDetails();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // ignore.
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the bind in onResume; each resume creates a new binding and each pause
        // releases it.
        activity.unbindService(bizServiceConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent serviceComponent = Intents.getComponentIntent(Intents.COMPONENT_POYNT_BUSINESS_SERVICE);
        bindService(serviceComponent, bizServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private String mailBody() {
        // devId stays empty when the business has no stores; otherwise it takes the first device
        // of the first store.
        String bizId = businessDetails.getId().toString(), devId = "";
        List<Store> stores = businessDetails.getStores();
        if (!stores.isEmpty()) {
            List<StoreDevice> devices = stores.get(0).getStoreDevices();
            devId = devices.get(0).getDeviceId();
        }

        // User-entered values go through JSONObject.quote, which adds quotes and escapes them.
        // bizId and devId are inserted between literal quotes without escaping.
        return "{\n" +
                "  \"personalizations\": [\n" +
                "    {\n" +
                "      \"to\": [\n" +
                "        {\n" +
                "          \"email\": "+JSONObject.quote(email)+",\n" +
                "          \"name\": "+JSONObject.quote(username)+"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"dynamic_template_data\": {\n" +
                "        \"full_name\": "+JSONObject.quote(username)+",\n" +
                "        \"company_code\": "+JSONObject.quote(companyCode)+",\n" +
                "        \"merchant_id\": \"1\",\n" +
                "        \"system_admin_user\": "+JSONObject.quote(username)+",\n" +
                "        \"business_id\": \""+bizId+"\",\n" +
                "        \"terminal_id\": \""+devId+"\"\n" +
                "      },\n" +
                "      \"subject\": \"Hello, World!\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"from\": {\n" +
                "    \"email\": \"mail@sender.example\",\n" +
                "    \"name\": \"Sender\"\n" +
                "  },\n" +
                "  \"template_id\": \"YOUR_WELCOME_TEMPLATE_ID\"\n" +
                "}";
    }

    private String getProblemEmailBody(String errorMessage) {
        Calendar cal = Calendar.getInstance();
        // Uses a 12-hour clock with an AM/PM marker and the US locale, so month names are in
        // English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
        String dateTime = sdf.format(cal.getTime());

        // The partner code comes from a string resource, and the business_name entry below is
        // filled from the business type.
        String partnerCode = activity.getResources().getString(R.string.merchant_creation_partner_code);

        return "{\n" +
                "  \"personalizations\": [\n" +
                "    {\n" +
                "      \"to\": [\n" +
                "        {\n" +
                "          \"email\": \"support@sender.example\",\n" +
                "          \"name\": \"Support\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"dynamic_template_data\": {\n" +
                "        \"email_id\": "+JSONObject.quote(email)+",\n" +
                "        \"business_name\": \""+businessDetails.getType().toString()+"\",\n" +
                "        \"date_time\": \""+dateTime+"\",\n" +
                "        \"partner_code\": \""+partnerCode+"\",\n" +
                "        \"error_message\": "+JSONObject.quote(errorMessage)+"\n" +
                "      }\n" +
                "    }\n" +
                "  ],\n" +
                "  \"from\": {\n" +
                "    \"email\": \"mail@sender.example\",\n" +
                "    \"name\": \"Sender\"\n" +
                "  },\n" +
                "  \"template_id\": \"YOUR_PROBLEM_TEMPLATE_ID\"\n" +
                "}";
    }
}
