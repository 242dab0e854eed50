/*
 * Runs the employee sign-in screen. On open it loads the merchant record: if one exists it pushes
 * the store name to the customer display service, and if none exists it wipes local data and
 * returns to the splash screen. It also restores remembered credentials and, when no new
 * permission token is flagged, re-registers the account and reloads permissions. Login first calls
 * the web service; on success the returned employee is merged with the local employee record,
 * saved to both preference stores, and the home screen opens. Offline response codes and code 164
 * fall back to checking the typed credentials against the local employee table.
 */
package com.albezo.servio.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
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

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private TextInputLayout inputLayoutUsername, inputLayoutPassword;
    private TextInputEditText username, password;
    private AppCompatTextView versionNameTv;
    /**
     * Remains 0 until the merchant record loads; only a positive store id triggers the store-name
     * lookup.
     */
    private int storeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCenterTitle(R.string.label_login_activity);
        initViews();

        final CDSServices mCDSServices = CDSServices.getInstance(AlbeZoApp.getAppContext());
        // A null merchant resets the app: it clears all database tables, both preference stores
        // and the temporary transaction data, then opens SplashActivity.
        ControllerMerchant.getInstance().getMerchantData(merchant -> {
            if (merchant != null) {
                storeId = merchant.getStoreId();
                if (storeId > 0) {
                    ControllerDataSync.getInstance().getStoreById(storeId, store -> {
                        if (store != null) {
                            mCDSServices.setStoreName(store.getStoreName());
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
        // Called on every onCreate, whichever merchant branch is taken.
        CacheMemory.getTransactionCodesData();
    }

    private void initViews() {
        inputLayoutUsername = findViewById(R.id.input_layout_username);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        username = findViewById(R.id.input_username);
        password = findViewById(R.id.input_password);
        versionNameTv = findViewById(R.id.versionNameTv);
        versionNameTv.setText(getString(R.string.version_name, "1.4.0"));

        findViewById(R.id.btn_login).setOnClickListener(this::onLogin);
        MaterialButton btnPinLogin = findViewById(R.id.btn_pin_login);
        btnPinLogin.setOnClickListener(this::onPinLogin);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_pin_login);
        btnPinLogin.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        AppCompatCheckBox checkBox = findViewById(R.id.checkbox_remember);
        // Each check change is saved at once, so the remember flag does not depend on a successful
        // login.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                CommonPreferences.setLoginRemember(isChecked));
        // Saved credentials are filled in only when remember is on and the saved employee's PIN
        // value is 0.
        if (CommonPreferences.isLoginRemember()) {
            checkBox.setChecked(true);
            LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
            if (loggedInEmp!=null && loggedInEmp.getEmpPin()==0) {
                username.setText(loggedInEmp.getUsername());
                password.setText(loggedInEmp.getPassword());
            }
        }
        // Re-registration runs whenever the new-permission-token flag is not set. Once it
        // succeeds, that flag stops it from running on the next visit.
        if (!ApiPreferences.isNewPermissionToken()) {
            requestNewPermissionToken();
        }
    }

    private void requestNewPermissionToken() {
        // Without a saved registration object the method returns silently, with no progress dialog
        // and no message.
        AccountRegisterRequest accountRegisterRequest = ApiPreferences.getAccountRegistrationObj(context);
        if (accountRegisterRequest == null)
            return;
        showProgressDialog(true);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).registerAccount(accountRegisterRequest,
                new Callback<AccountRegisterResponse>() {
            @Override
            public void onSuccess(AccountRegisterResponse response) {
                // Response code 0 counts as success. The token flag is set before permissions are
                // fetched, and the progress dialog stays up until getPermissions finishes.
                if (response.getResponseCode() == 0) {
                    ApiPreferences.setHasNewPermissionToken(true);
                    getPermissions(accountRegisterRequest);
                }else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, response.getResponseMessage());
                }
            }
            @Override
            public void onFailure(int code, String error) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, error);
            }
        });
    }

    private void getPermissions(AccountRegisterRequest accountRegisterRequest) {
        // Access is granted only if some application has a client id equal to this app's client id
        // (ignoring case) and the status "ACTIVE". For example, [(other client, ACTIVE), (this
        // client, INACTIVE)] gives no access. With access, the features are stored and the
        // registration object is saved to CommonPreferences. Without it, the server message is
        // shown, or a default text when that message is empty.
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getPermissions(new Callback<PermissionsResponse>() {
            @Override
            public void onSuccess(PermissionsResponse permissionsResponse) {
                boolean appAccess = false;
                if (permissionsResponse.getApplications() != null && permissionsResponse.getApplications().size() > 0) {
                    for (PlanApplication planApplication : permissionsResponse.getApplications()) {
                        if (planApplication.getClientID().equalsIgnoreCase(RcWebServices.getInstance(context)
                                .getAppClient()) && planApplication.getStatus().equalsIgnoreCase("ACTIVE")) {
                            appAccess = true;
                            break;
                        }
                    }
                }
                if (appAccess) {
                    /* Insert features data into the database */
                    PermissionRepository.getInstance().insertFeaturesWithAccess(permissionsResponse.getFeatures());
                    CommonPreferences.setAccountRegistrationObj(accountRegisterRequest);
                } else {
                    if (Util.isEmpty(permissionsResponse.getMessage())) {
                        permissionsResponse.setMessage("You don't have access to this application. upgrade or change the plan to use this application");
                    }
                    DialogUtils.showErrMessage(context, permissionsResponse.getMessage());
                }
                // The progress dialog is hidden on both branches, only after the features are
                // stored or the error is shown.
                showProgressDialog(false);
            }

            @Override
            public void onFailure(int code, String error) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, error);
            }
        });
    }

    /**
     * Both fields are always checked, so empty username and password errors appear together. A
     * field that passes has its earlier error cleared.
     */
    private boolean isValidInputs() {
        boolean isValid = true;
        if (Util.isEmpty(Util.validateNull(username.getText()))) {
            isValid = false;
            inputLayoutUsername.setError(getString(R.string.err_msg_username));
        } else {
            inputLayoutUsername.setErrorEnabled(false);
        }
        if (Util.isEmpty(Util.validateNull(password.getText()))) {
            isValid = false;
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }
        return isValid;
    }

    public void onLogin(View v) {
        if (isValidInputs()) {
            showProgressDialog(true);
            final EmpLoginRequest request = new EmpLoginRequest();
            request.setUsername(Util.validateNull(username.getText()));
            request.setPassword(Util.validateNull(password.getText()));
            RcWebServices.getInstance(AlbeZoApp.getAppContext()).employeeLogin(request, new Callback<LoggedInEmp>() {
                @Override
                public void onSuccess(final LoggedInEmp loginEmp) {
                    /* get employee details from local db to save data in LoggedInEmp object */
                    ControllerDataSync.getInstance().getEmployeeByEmpUserId(loginEmp.getEmpId(), loginEmp.getUserId(),
                            employee -> {
                        if (employee == null) {
                            loginEmp.setUsername(request.getUsername());
                            loginEmp.setEncryptedPassword(SecurityAlgorithm.getMD5Encryption(request.getPassword()));
                        } else {
                            loginEmp.setUsername(employee.getUsername());
                            loginEmp.setEncryptedPassword(employee.getEncryptedPassword());
                        }
                        ApiPreferences.setLoggedInEmp(context, loginEmp);
                        CommonPreferences.setLoggedInEmp(loginEmp);
                        ApiPreferences.setRoleId(loginEmp.getRoleId());
                        AlbeZoApp.crashlyticsEmployeeLoginLog();

                        // The progress dialog stays visible until the local lookup finishes, not
                        // just until the server responds.
                        showProgressDialog(false);
                        navigateToHomeActivity();
                    });
                }

                @Override
                public void onFailure(int code, String error) {
                    showProgressDialog(false);
                    // Codes the response-code helper marks as offline go straight to local login.
                    // Code 164 first shows the server's message and starts local login from that
                    // dialog's callback. Any other code only shows the error.
                    if (RcApiResponseCodes.isLoginOfflineCodes(code)) {
                        offlineLogin(request);
                    } else if (code == 164) {
                        DialogUtils.showMessageDialog(context, error, dialog -> passwordExpiredLogin(request));
                    } else {
                        DialogUtils.showErrMessage(context, error);
                    }
                }
            });
        }
    }

    /**
     * Logs in from the local employee table after the user acknowledges the code 164 message. A
     * local match builds a LoggedInEmp from the stored row, but the plain password comes from what
     * was typed; the role type is the string form of the numeric user role.
     */
    private void passwordExpiredLogin(EmpLoginRequest request) {
        ControllerDataSync.getInstance().getEmployeeByCredentials(request.getUsername(), request.getPassword(),
                employee -> {
            if (employee == null) {
                // The error dialog is posted through runOnUiThread so it is shown on the UI thread
                // from inside the lookup callback.
                runOnUiThread(() -> DialogUtils.showErrMessage(context, getString(R.string.invalid_credentials)));
            } else {
                LoggedInEmp loggedInEmp = new LoggedInEmp();
                // The stored employee id is narrowed to int to fit LoggedInEmp.
                loggedInEmp.setEmpId((int) employee.getEmployeeID());
                loggedInEmp.setEmpName(employee.getName());
                loggedInEmp.setUsername(employee.getUsername());
                loggedInEmp.setPassword(request.getPassword());
                loggedInEmp.setEncryptedPassword(employee.getEncryptedPassword());
                loggedInEmp.setRoleType(String.valueOf(employee.getUserRoll()));
                loggedInEmp.setRoleId(employee.getUserRoll());
                ApiPreferences.setLoggedInEmp(context, loggedInEmp);
                CommonPreferences.setLoggedInEmp(loggedInEmp);
                ApiPreferences.setRoleId(loggedInEmp.getRoleId());
                AlbeZoApp.crashlyticsEmployeeLoginLog();
                navigateToHomeActivity();
            }
        });
    }

    /**
     * Uses the same local credential check and the same LoggedInEmp setup as passwordExpiredLogin,
     * but it is reached directly from offline response codes, with no dialog first.
     */
    private void offlineLogin(EmpLoginRequest request) {
        ControllerDataSync.getInstance().getEmployeeByCredentials(request.getUsername(), request.getPassword(),
                employee -> {
            if (employee == null) {
                runOnUiThread(() -> DialogUtils.showErrMessage(context, getString(R.string.invalid_credentials)));
            } else {
                LoggedInEmp loggedInEmp = new LoggedInEmp();
                loggedInEmp.setEmpId((int) employee.getEmployeeID());
                loggedInEmp.setEmpName(employee.getName());
                loggedInEmp.setUsername(employee.getUsername());
                loggedInEmp.setPassword(request.getPassword());
                loggedInEmp.setEncryptedPassword(employee.getEncryptedPassword());
                loggedInEmp.setRoleType(String.valueOf(employee.getUserRoll()));
                loggedInEmp.setRoleId(employee.getUserRoll());
                ApiPreferences.setLoggedInEmp(context, loggedInEmp);
                CommonPreferences.setLoggedInEmp(loggedInEmp);
                ApiPreferences.setRoleId(loggedInEmp.getRoleId());
                AlbeZoApp.crashlyticsEmployeeLoginLog();
                navigateToHomeActivity();
            }
        });
    }

    public void onPinLogin(View view) {
        // The PIN-login flag is saved before PinLoginActivity opens.
        CommonPreferences.setPinLogin(true);
        startNewActivity(PinLoginActivity.class, false);
    }

    /**
     * Back does not close this screen directly; it shows the app-exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showExitAppDialog(context);
    }
}
