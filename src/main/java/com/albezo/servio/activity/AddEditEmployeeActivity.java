/*
 * Runs a form for adding a new cashier or modifying an existing one, and sends it to the web
 * service. The screen opens in add mode with the password and PIN inputs visible. If an employee
 * id is passed in, the employee loads asynchronously and updateUi switches to modify mode, where
 * the password and PIN stay hidden behind "change" toggles. Those toggles set checkPassword and
 * checkPin, which isValid and onClickSave read to decide whether the secrets are validated and
 * hashed again. A successful save stores the entity locally and closes the screen after a success
 * dialog.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.response.api.AddEmployeeResponse;
import com.albezo.webservice.security.SecurityAlgorithm;

public class AddEditEmployeeActivity extends BaseActivity {

    /**
     * Intent extra key for the employee to edit; it is read as a long and cast to int, so ids
     * above the int range would be truncated.
     */
    public static final String EMP_ID = "employee_id";
    /**
     * Chooses between add and modify rules in isValid and onClickSave; it turns true once an
     * existing employee has loaded or after a successful save.
     */
    private boolean isUpdate = false;
    /**
     * Tracks whether the password input is expanded in modify mode; only showPasswordField flips
     * it.
     */
    private boolean showPassword = false;
    /**
     * Tracks whether the PIN input is expanded in modify mode; only showPinField flips it.
     */
    private boolean showPin = false;
    private boolean checkPassword = false; //to check if we have to encrypt password and update in DB
    private boolean checkPin = false; //to check if we have to encrypt pin and update in DB
    /**
     * Filled asynchronously from the stored merchant; it stays 0 if the lookup returns null or has
     * not finished when the user saves, and is sent as is.
     */
    private long merchantID;

    private TextInputLayout fullNameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout userNameLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout pinLayout;

    private TextInputEditText fullNameEt;
    private TextInputEditText emailEt;
    private TextInputEditText usernameEt;
    private TextInputEditText passwordEt;
    private TextInputEditText pinEt;

    private AppCompatTextView changePasswordT;
    private AppCompatTextView changePinT;

    private MaterialButton saveBtn;

    /**
     * Starts blank in add mode and is replaced by the loaded record in modify mode, so fields the
     * form never touches, such as ids and role, carry over into the save.
     */
    private EmployeeEntity employeeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_employee);
        displayBackButton();
        setTitle(R.string.add_cashier);
        // Gives add mode an object to fill; the employee lookup in initViews replaces it if an id
        // was passed.
        employeeEntity = new EmployeeEntity();
        initViews();
    }

    private void initViews() {
        fullNameLayout = findViewById(R.id.fullNameLayout);
        emailLayout = findViewById(R.id.emailLayout);
        userNameLayout = findViewById(R.id.userNameLayout);
        passwordLayout = findViewById(R.id.passwordLayout);
        pinLayout = findViewById(R.id.pinLayout);
        saveBtn = findViewById(R.id.saveBtn);

        fullNameEt = findViewById(R.id.fullNameEt);
        emailEt = findViewById(R.id.emailEt);
        usernameEt = findViewById(R.id.usernameEt);
        passwordEt = findViewById(R.id.passwordEt);
        pinEt = findViewById(R.id.pinEt);

        changePasswordT = findViewById(R.id.changePassword);
        changePinT = findViewById(R.id.changePin);

        // Default add-mode layout: the change toggles are hidden and both secret inputs are shown;
        // updateUi reverses this.
        changePasswordT.setVisibility(View.GONE);
        changePinT.setVisibility(View.GONE);

        passwordLayout.setVisibility(View.VISIBLE);
        pinLayout.setVisibility(View.VISIBLE);

        saveBtn.setOnClickListener(this::onClickSave);

        // The lookup callback may not run on the main thread, so the view changes in updateUi are
        // posted with runOnUiThread.
        if (getIntent().hasExtra(EMP_ID)) {
            ControllerDataSync.getInstance().getEmployeeById((int) getIntent().getLongExtra(EMP_ID, 1), employeeEntity -> {
                this.employeeEntity = employeeEntity;
                isUpdate = true;
                runOnUiThread(this::updateUi);
            });
        }
        // Runs independently of the employee lookup, so the two callbacks may finish in either
        // order.
        ControllerMerchant.getInstance().getMerchantData(entity -> {
            if (entity != null) {
                merchantID = entity.getMerchantID();
            }
        });
    }

    private void updateUi() {
        // Stored secrets are only hashes, so the inputs are cleared and only newly typed text is
        // ever hashed; the inputs stay hidden until a toggle opens them.
        isUpdate = true;
        setTitle(R.string.modify_cashier);
        fullNameEt.setText(employeeEntity.getName());
        usernameEt.setText(employeeEntity.getUsername());
        emailEt.setText(employeeEntity.getEmail());

        passwordEt.setText("");
        passwordLayout.setHint(getString(R.string.change_password));

        pinEt.setText("");
        pinLayout.setHint(getString(R.string.change_pin));


        changePasswordT.setVisibility(View.VISIBLE);
        changePinT.setVisibility(View.VISIBLE);

        passwordLayout.setVisibility(View.GONE);
        pinLayout.setVisibility(View.GONE);

    }

    public void onClickSave(View view) {
        // Stops before changing the entity, so a failed validation leaves it untouched.
        if (!isValid()) {
            return;
        }
        {
            employeeEntity.setName(Util.validateNull(fullNameEt.getText()));
            employeeEntity.setEmail(Util.validateNull(emailEt.getText()));
            employeeEntity.setUsername(Util.validateNull(usernameEt.getText()));
            // In modify mode a secret is hashed again only if its toggle is open; otherwise the
            // existing hash is set back unchanged.
            if (isUpdate) {
                if (checkPassword) {
                    employeeEntity.setEncryptedPassword(SecurityAlgorithm.getMD5Encryption(Util.validateNull(passwordEt.getText())));
                } else {
                    employeeEntity.setEncryptedPassword(employeeEntity.getEncryptedPassword());
                }

                if (checkPin) {
                    employeeEntity.setEncryptedPin(SecurityAlgorithm.getMD5Encryption(Util.validateNull(pinEt.getText())));
                } else {
                    employeeEntity.setEncryptedPin(employeeEntity.getEncryptedPin());
                }
            } else {
                // In add mode both values are hashed even when the PIN is empty; the pinEnabled
                // flag below records whether a PIN was actually given.
                employeeEntity.setEncryptedPassword(SecurityAlgorithm.getMD5Encryption(Util.validateNull(passwordEt.getText())));
                employeeEntity.setEncryptedPin(SecurityAlgorithm.getMD5Encryption(Util.validateNull(pinEt.getText())));
            }
            // PIN enabled is recomputed only when a PIN is being set; for example, adding with an
            // empty PIN stores false, while modifying without opening the PIN toggle keeps the
            // loaded value.
            if (!isUpdate || checkPin) {
                employeeEntity.setPinEnabled(!Util.isEmpty(Util.validateNull(pinEt.getText())));
            }
            if (!isUpdate) {
                // Only new employees get role 9; an edit keeps the role from the loaded record.
                employeeEntity.setUserRoll(9);
            }
            // Every save, add or modify, marks the employee "Active".
            employeeEntity.setStatus("Active");
            showProgressDialog(true);
            RcWebServices.getInstance(context).addUpdateEmployee(employeeEntity, isUpdate, merchantID, new Callback<AddEmployeeResponse>() {
                @Override
                public void onSuccess(AddEmployeeResponse response) {
                    showProgressDialog(false);
                    // Response code 0 counts as success; any other code goes to onFailure with
                    // code 1 and the server's message.
                    if (response.getResponseCode() == 0) {
                        if (!isUpdate) {
                            // The ids default to 0 when the lists are missing or empty; otherwise
                            // the first cell of the first row is parsed, and a non-numeric value
                            // throws NumberFormatException.
                            int employeeId = 0;
                            int userId = 0;
                            if (response.getEmployee() != null && response.getEmployee().size() > 0) {
                                employeeId = Integer.parseInt(response.getEmployee().get(0).get(0));
                            }
                            if (response.getUser() != null && response.getUser().size() > 0) {
                                userId = Integer.parseInt(response.getUser().get(0).get(0));
                            }
                            employeeEntity.setUserId(userId);
                            employeeEntity.setEmployeeID(employeeId);
                            runOnUiThread(() -> updateUi());
                        }
                        // The form is switched to modify mode and the returned ids are kept in the
                        // local copy; the success dialog's dismiss listener finishes the activity.
                        runOnUiThread(() -> updateUi());
                        ControllerDataSync.getInstance().insertEmployee(employeeEntity);
                        DialogUtils.showSuccMessage(context, dialog -> AddEditEmployeeActivity.this.finish(), 3);
                        resetChangePasswordPinTextFlag();
                    } else {
                        onFailure(1, response.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            });
        }
    }

    /**
     * Closes both change flags so a later save keeps the current hashes, and restores both toggle
     * labels without their icon.
     */
    private void resetChangePasswordPinTextFlag() {
        checkPassword = false;
        checkPin = false;
        changePasswordT.setText(R.string.change_password);
        changePasswordT.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        changePinT.setText(R.string.change_pin);
        changePinT.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private boolean isValid() {
        // Every field is checked before returning, so all invalid inputs show their errors at once
        // rather than stopping at the first.
        boolean isValid = true;
        String fullName = Util.validateNull(fullNameEt.getText());
        if (Util.isEmpty(fullName)) {
            isValid = false;
            fullNameLayout.setError(getString(R.string.empty_input_error_msg));
        } else {
            fullNameLayout.setError(null);
        }

        String userName = Util.validateNull(usernameEt.getText());
        String password = Util.validateNull(passwordEt.getText());
        String pin = Util.validateNull(pinEt.getText());

        if (Util.isEmpty(userName)) {
            isValid = false;
            userNameLayout.setError(getString(R.string.empty_input_error_msg));
        } else {
            userNameLayout.setError(null);
        }
        // In modify mode each secret is checked only while its toggle is open; the PIN must then
        // be exactly 4 characters, so "123" and "12345" both fail.
        if (isUpdate) {
            if (checkPassword) {
                if (Util.isEmpty(password)) {
                    passwordLayout.setError(getString(R.string.empty_input_error_msg));
                    isValid = false;
                } else {
                    passwordLayout.setError(null);
                }
            }
            if (checkPin) {
                if (Util.isEmpty(pin) || pin.length() != 4) {
                    pinLayout.setError(getString(R.string.empty_input_error_msg));
                    isValid = false;
                } else {
                    pinLayout.setError(null);
                }
            }
        } else {
            // In add mode the password is required, while the PIN is optional but must be 4
            // characters long if given.
            if (Util.isEmpty(password)) {
                isValid = false;
                passwordLayout.setError(getString(R.string.empty_input_error_msg));
            } else {
                passwordLayout.setError(null);
            }

            if (Util.isEmpty(pin)) {
                pinLayout.setError(null);
            } else if (pin.length() != 4) {
                pinLayout.setError(getString(R.string.invalid_pin));
                isValid = false;
            }
        }
        return isValid;
    }


    /**
     * Opening the toggle sets checkPassword, so the password is validated and hashed on save;
     * closing it clears the flag, so any hidden text is ignored.
     */
    public void showPasswordField(View view) {
        if (showPassword) {
            passwordLayout.setVisibility(View.GONE);
            changePasswordT.setText(R.string.change_password);
            changePasswordT.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            showPassword = false;
            checkPassword = false;
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            changePasswordT.setText(R.string.cancel);
            changePasswordT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_red_24dp, 0, 0, 0);
            showPassword = true;
            checkPassword = true;
        }
    }

    /**
     * Mirrors showPasswordField for the PIN, driving checkPin for isValid and onClickSave.
     */
    public void showPinField(View view) {
        if (showPin) {
            pinLayout.setVisibility(View.GONE);
            changePinT.setText(R.string.change_pin);
            changePinT.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            showPin = false;
            checkPin = false;
        } else {
            pinLayout.setVisibility(View.VISIBLE);
            changePinT.setText(R.string.cancel);
            changePinT.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_red_24dp, 0, 0, 0);
            showPin = true;
            checkPin = true;
        }
    }
}
