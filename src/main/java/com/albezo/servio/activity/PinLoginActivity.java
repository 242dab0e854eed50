/*
 * Shows a four-digit keypad for employee PIN sign-in and sends the PIN to the server, falling back
 * to a local employee lookup when the failure code is one of the offline login codes. Digit
 * presses fill four slots tracked by count, and the fourth digit or the next key submits through
 * onPinLogin. Both login paths store the employee in ApiPreferences and CommonPreferences before
 * opening the home screen. On start the activity also checks the stored merchant, wiping local
 * data and returning to the splash screen when none exists. Unless a new permission token is
 * already flagged, it re-registers the account and then reloads plan permissions, with
 * registerAccount chaining into getPermissions under one progress dialog.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.model.object.PlanApplication;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.PermissionsResponse;
import com.albezo.webservice.security.SecurityAlgorithm;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.RcApiResponseCodes;

public class PinLoginActivity extends BaseActivity {

    private static final String TAG = PinLoginActivity.class.getSimpleName();

    /**
     * Each input field holds a single digit string, or empty when its slot is unfilled; the PIN is
     * their concatenation in slot order.
     */
    private String input1 = "";
    private String input2 = "";
    private String input3 = "";
    private String input4 = "";
    private AppCompatTextView pinInput1, pinInput2, pinInput3, pinInput4;
    /**
     * Number of digits entered so far, kept between 0 and 4; it selects which slot the next digit
     * fills and which one back clears.
     */
    private int count = 0;
    /**
     * Kept from the merchant record so the store name can be looked up; 0 means no store is
     * linked.
     */
    private int storeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_login);
        setCenterTitle(R.string.label_pin_login_activity);

        initViews();
        CDSServices cdsServices = CDSServices.getInstance(AlbeZoApp.getAppContext());

        /*
        show store name
         */
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            // With no merchant record the device is treated as unregistered: every local table,
            // preference store and temporary transaction is cleared, and the app restarts from the
            // splash screen.
            if (merchantEntity != null) {
                // set Store Details
                storeId = merchantEntity.getStoreId();
                // The store name is only fetched and passed to the CDS service for a positive
                // store id.
                if (storeId > 0) {
                    ControllerDataSync.getInstance().getStoreById(storeId, storeEntity -> {
                        if (storeEntity != null) {
                            cdsServices.setStoreName(storeEntity.getStoreName());
                        }
                    });
                }
            } else {
                DbController.getInstance(context).clearAllTablesData();
                PreferenceManager.clear(context);
                CommonPreferences.clear(context);
                TempTxnData.clearTempTxnData();
                startNewActivity(SplashActivity.class, false);
            }
        });

        CacheMemory.getTransactionCodesData();
    }

    private void initViews() {
        pinInput1 = findViewById(R.id.pin_input_1);
        pinInput2 = findViewById(R.id.pin_input_2);
        pinInput3 = findViewById(R.id.pin_input_3);
        pinInput4 = findViewById(R.id.pin_input_4);

        AppCompatTextView versionNameTv = findViewById(R.id.versionNameTv);
        versionNameTv.setText(getString(R.string.version_name, "1.4.0"));

        // All twelve keypad buttons share one handler, which dispatches on the view id, so a new
        // key needs both a listener here and a case there.
        findViewById(R.id.key_number1).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number2).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number3).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number4).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number5).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number6).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number7).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number8).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number9).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number0).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_back).setOnClickListener(this::onKeyNumberClick);
        findViewById(R.id.key_number_next).setOnClickListener(this::onKeyNumberClick);

        findViewById(R.id.btn_password_login).setOnClickListener(this::onPasswordLogin);
        AppCompatTextView pwdLoginTv = findViewById(R.id.text_password_login);
        pwdLoginTv.setText(Html.fromHtml(getString(R.string.click_to_login_with_password)));
        pwdLoginTv.setOnClickListener(this::onPasswordLogin);

        // send request to get the new permission token
        if (!ApiPreferences.isNewPermissionToken()) {
            requestNewPermissionToken();
        }
    }

    public void onKeyNumberClick(View view) {
        switch (view.getId()) {
            case R.id.key_number0:
                setSelectedPinInput("0");
                break;

            case R.id.key_number1:
                setSelectedPinInput("1");
                break;

            case R.id.key_number2:
                setSelectedPinInput("2");
                break;

            case R.id.key_number3:
                setSelectedPinInput("3");
                break;

            case R.id.key_number4:
                setSelectedPinInput("4");
                break;

            case R.id.key_number5:
                setSelectedPinInput("5");
                break;

            case R.id.key_number6:
                setSelectedPinInput("6");
                break;

            case R.id.key_number7:
                setSelectedPinInput("7");
                break;

            case R.id.key_number8:
                setSelectedPinInput("8");
                break;

            case R.id.key_number9:
                setSelectedPinInput("9");
                break;

            case R.id.key_back:
                onNumberBack();
                break;

            case R.id.key_number_next:
                onPinLogin();
                break;
        }
    }

    /**
     * Count is raised first and then names the slot to fill. For example, after two digits a press
     * of 7 makes count 3, fills slot 3 and fills its dot. Once four digits are in, count stays at
     * 4, so a further press replaces the fourth digit and submits again.
     */
    private void setSelectedPinInput(String value) {
        if (count < 4) {
            count++;
        }
        switch (count) {
            case 1:
                pinInput1.setBackgroundResource(R.drawable.pin_code_round_full);
                input1 = value;
                break;

            case 2:
                pinInput2.setBackgroundResource(R.drawable.pin_code_round_full);
                input2 = value;
                break;

            case 3:
                pinInput3.setBackgroundResource(R.drawable.pin_code_round_full);
                input3 = value;
                break;

            case 4:
                pinInput4.setBackgroundResource(R.drawable.pin_code_round_full);
                input4 = value;
                // Filling the last slot submits at once, so the next key is only needed to retry a
                // full PIN.
                onPinLogin();
                break;
        }
    }

    /**
     * Clears the slot at the current count, then steps count back, so digits are removed last-in
     * first-out; at count 0 nothing changes.
     */
    public void onNumberBack() {
        switch (count) {
            case 1:
                pinInput1.setBackgroundResource(R.drawable.pin_code_round_empty);
                input1 = "";
                break;

            case 2:
                pinInput2.setBackgroundResource(R.drawable.pin_code_round_empty);
                input2 = "";
                break;

            case 3:
                pinInput3.setBackgroundResource(R.drawable.pin_code_round_empty);
                input3 = "";
                break;

            case 4:
                pinInput4.setBackgroundResource(R.drawable.pin_code_round_empty);
                input4 = "";
                break;
        }
        if (count > 0) {
            count--;
        }
    }

    /**
     * Empties all four slots and their dots so the user starts the PIN over; used after a rejected
     * or unknown PIN.
     */
    private void resetValues() {
        pinInput1.setBackgroundResource(R.drawable.pin_code_round_empty);
        pinInput2.setBackgroundResource(R.drawable.pin_code_round_empty);
        pinInput3.setBackgroundResource(R.drawable.pin_code_round_empty);
        pinInput4.setBackgroundResource(R.drawable.pin_code_round_empty);
        input1 = "";
        input2 = "";
        input3 = "";
        input4 = "";
        count = 0;
    }

    public void onPinLogin() {
        // Fewer than four digits never reach the server and only raise the invalid PIN message.
        if (count == 4) {
            showProgressDialog(true);
            EmpLoginRequest request = new EmpLoginRequest();
            // The digits are joined and parsed as a number, so 4,0,7,1 gives 4071, while a leading
            // zero is dropped: 0,1,2,3 gives 123.
            request.setEmpPin(Integer.parseInt((input1 + input2 + input3 + input4)));

            RcWebServices.getInstance(AlbeZoApp.getAppContext()).employeePinLogin(request, new Callback<LoggedInEmp>() {
                @Override
                public void onSuccess(LoggedInEmp loggedInEmp) {
                    // The local employee row, matched by employee and user id, supplies the
                    // username and stored encrypted password that the server response lacks, so
                    // the saved login carries credentials.
                    ControllerDataSync.getInstance()
                            .getEmployeeByEmpUserId(loggedInEmp.getEmpId(), loggedInEmp.getUserId(), employeeEntity -> {
                        if (employeeEntity == null) {
                            if (request.getUsername() != null && request.getPassword() != null) {
                                loggedInEmp.setUsername(request.getUsername());
                                loggedInEmp.setEncryptedPassword(SecurityAlgorithm.getMD5Encryption(request.getPassword()));
                            }
                        } else {
                            loggedInEmp.setUsername(employeeEntity.getUsername());
                            loggedInEmp.setEncryptedPassword(employeeEntity.getEncryptedPassword());
                        }
                        // The same employee is written to both preference stores, and its role id
                        // is saved separately before navigating.
                        ApiPreferences.setLoggedInEmp(context, loggedInEmp);
                        CommonPreferences.setLoggedInEmp(loggedInEmp);
                        ApiPreferences.setRoleId(loggedInEmp.getRoleId());
                        AlbeZoApp.crashlyticsEmployeeLoginLog();
                        showProgressDialog(false);
                        navigateToHomeActivity();
                    });
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showProgressDialog(false);
                    // Offline codes mean the server could not be reached, so the PIN is checked
                    // against locally synced employees; any other code is a real rejection that
                    // clears the entry and shows the server message.
                    if (RcApiResponseCodes.isLoginOfflineCodes(errorCode)) {
                        offlineLogin(request);
                    } else {
                        resetValues();
                        DialogUtils.showErrMessage(context, errorMessage);
                    }
                }
            });
        } else {
            DialogUtils.showErrMessage(context, getString(R.string.invalid_emp_pin));
        }
    }

    private void offlineLogin(EmpLoginRequest request) {
        // The lookup uses the parsed PIN turned back to text, so a PIN typed with a leading zero
        // is searched without it.
        ControllerDataSync.getInstance().getEmployeeByPin(String.valueOf(request.getEmpPin()), employeeEntity -> {
            if (employeeEntity == null) {
                // This branch switches to the UI thread before touching the pin views and showing
                // the dialog.
                runOnUiThread(() -> {
                    resetValues();
                    DialogUtils.showErrMessage(context, getString(R.string.invalid_pin));
                });
            } else {
                // A LoggedInEmp is built from the local row, with the role number used as both the
                // role type text and the role id, so later code sees the same fields as after an
                // online login.
                LoggedInEmp loggedInEmp = new LoggedInEmp();
                loggedInEmp.setEmpId((int) employeeEntity.getEmployeeID());
                loggedInEmp.setEmpName(employeeEntity.getName());
                loggedInEmp.setUsername(employeeEntity.getUsername());
                loggedInEmp.setEncryptedPassword(employeeEntity.getEncryptedPassword());
                loggedInEmp.setEmpPin(request.getEmpPin());
                loggedInEmp.setRoleType(String.valueOf(employeeEntity.getUserRoll()));
                loggedInEmp.setRoleId(employeeEntity.getUserRoll());

                ApiPreferences.setLoggedInEmp(context, loggedInEmp);
                CommonPreferences.setLoggedInEmp(loggedInEmp);
                ApiPreferences.setRoleId(loggedInEmp.getRoleId());
                AlbeZoApp.crashlyticsEmployeeLoginLog();
                navigateToHomeActivity();
            }
        });
    }

    public void onPasswordLogin(View v) {
        // The preference is set to false before LoginActivity opens, turning off PIN login for the
        // next start.
        CommonPreferences.setPinLogin(false);
        startNewActivity(LoginActivity.class, false);
    }

    @Override
    public void onBackPressed() {
        // Back asks whether to exit the app instead of closing this screen.
        DialogUtils.showExitAppDialog(context);
    }

    private void requestNewPermissionToken() {
        // With no saved registration object there is nothing to re-register, so the method returns
        // before showing the progress dialog.
        final AccountRegisterRequest accountRegisterRequest = ApiPreferences.getAccountRegistrationObj(context);
        if (accountRegisterRequest == null) {
            return;
        }
        showProgressDialog(true);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).registerAccount(accountRegisterRequest, new Callback<AccountRegisterResponse>() {
            @Override
            public void onSuccess(AccountRegisterResponse response) {
                // Response code 0 is success: the token flag is set at once, before permissions
                // are fetched, and the progress dialog stays open for getPermissions to close.
                if (response.getResponseCode() == 0) {
                    ApiPreferences.setHasNewPermissionToken(true);
                    getPermissions(accountRegisterRequest);
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, response.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }

    /**
     * Receives the registration request so it can be saved once access is confirmed; every path
     * through both callbacks closes the progress dialog.
     */
    private void getPermissions(final AccountRegisterRequest accountRegisterRequest) {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getPermissions(new Callback<PermissionsResponse>() {
            @Override
            public void onSuccess(PermissionsResponse response) {
                boolean hasAccessToApplication = false;
                // Access is granted only when some listed application has a client id matching
                // this app's client and status ACTIVE, both compared ignoring case; a null or
                // empty list means no access.
                if (response.getApplications() != null && response.getApplications().size() > 0) {
                    for (PlanApplication application : response.getApplications()) {
                        if (application.getClientID().equalsIgnoreCase(RcWebServices.getInstance(context).getAppClient())
                                && application.getStatus().equalsIgnoreCase("ACTIVE")) {
                            hasAccessToApplication = true;
                            break;
                        }
                    }
                }

                if (hasAccessToApplication) {
                    // Features are stored and the registration object is copied into
                    // CommonPreferences only when access is confirmed.
                    PermissionRepository.getInstance().insertFeaturesWithAccess(response.getFeatures());
                    //save application data
                    CommonPreferences.setAccountRegistrationObj(accountRegisterRequest);
                } else {
                    // An empty server message is replaced by a default text so the denial dialog
                    // always has something to show.
                    if (Util.isEmpty(response.getMessage())) {
                        response.setMessage("You don't have access to this application. upgrade or change the plan to use this application");
                    }
                    DialogUtils.showErrMessage(context, response.getMessage());
                }
                showProgressDialog(false);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }
}
