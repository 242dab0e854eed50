/*
 * Shows an override sign-in dialog where a second employee proves who they are with either a
 * four-digit PIN typed on an on-screen keypad or a username and password. The override is granted
 * only if that employee's role passes the force-support access check. Both paths first call the
 * web service, and on an offline response code they fall back to looking the employee up in the
 * local sync data. The keypad handlers share count and input1 to input4 as the PIN buffer, and the
 * tab listener flips isPin and clears that buffer. Callers must call setListener before any login
 * can succeed, because validateRoleAndOverride calls the listener directly.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.util.AccessRight;
import com.albezo.webservice.util.RcApiResponseCodes;

public class OverrideLoginDialogFragment extends BaseDialogFragment {

    private TextInputLayout inputLayoutUsername, inputLayoutPassword;
    private TextInputEditText username, password;
    private AppCompatTextView pinInput1, pinInput2, pinInput3, pinInput4;
    /**
     * Digits typed so far, one per keypad slot. They are joined in order to form the PIN, and back
     * or resetPinValues empties them.
     */
    private String input1 = "", input2 = "", input3 = "", input4 = "";
    /**
     * Number of filled PIN slots, kept between 0 and 4. It picks which slot the next digit or
     * backspace acts on.
     */
    private int count = 0;
    /**
     * Tracks the selected tab: true for the PIN tab at position 0, false for the password form.
     */
    private boolean isPin = true;
    private OverrideUserListener listener;

    /**
     * Creates the dialog with an empty argument bundle; the listener is supplied separately
     * through setListener.
     */
    public static OverrideLoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        OverrideLoginDialogFragment fragment = new OverrideLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OverrideUserListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_override_login_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        inputLayoutUsername = view.findViewById(R.id.input_layout_username);
        inputLayoutPassword = view.findViewById(R.id.input_layout_password);
        username = view.findViewById(R.id.input_username);
        password = view.findViewById(R.id.input_password);
        // Only this button starts the password path; the keypad starts the PIN path.
        view.findViewById(R.id.btn_login).setOnClickListener(this::onPasswordLogin);

        pinInput1 = view.findViewById(R.id.pin_input_1);
        pinInput2 = view.findViewById(R.id.pin_input_2);
        pinInput3 = view.findViewById(R.id.pin_input_3);
        pinInput4 = view.findViewById(R.id.pin_input_4);

        // All twelve keys share one handler, which dispatches on the clicked view id.
        view.findViewById(R.id.key_number1).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number2).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number3).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number4).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number5).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number6).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number7).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number8).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number9).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number0).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_back).setOnClickListener(this::onKeyNumberClick);
        view.findViewById(R.id.key_number_next).setOnClickListener(this::onKeyNumberClick);

        final View pinLoginLayout = view.findViewById(R.id.pinLoginLayout);
        final View passwordLoginLayout = view.findViewById(R.id.passwordLoginLayout);

        TabLayout tabLayout =  view.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the PIN tab; any other position shows the password form.
                isPin = tab.getPosition() == 0;
                if (isPin) {
                    // Going back to PIN hides the soft keyboard used by the text fields and clears
                    // any partly typed PIN, so old digits do not carry over.
                    hideKeyboard();
                    resetPinValues();
                    passwordLoginLayout.setVisibility(View.GONE);
                    pinLoginLayout.setVisibility(View.VISIBLE);
                } else {
                    pinLoginLayout.setVisibility(View.GONE);
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Digit keys add their digit, next submits the PIN and back erases the last digit. Ids not
     * listed are ignored.
     */
    @SuppressWarnings("unused")
    public void onKeyNumberClick(View v) {
        switch (v.getId()) {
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
            case R.id.key_number0:
                setSelectedPinInput("0");
                break;
            case R.id.key_number_next:
                onPinLogin();
                break;
            case R.id.key_back:
                onNumberBack();
                break;

            default:
                break;
        }
    }

    /**
     * Fills the next slot with the pressed digit. count is raised first and capped at 4, so the
     * case chosen is the slot just filled. For example, with count 2, pressing 7 makes count 3,
     * fills pinInput3 and sets input3 to "7". The fourth digit starts login at once, and while
     * count stays 4 every further digit overwrites input4 and tries login again.
     */
    private void setSelectedPinInput(String pinNumber) {
        if (count < 4)
            count++;

        switch (count) {
            case 1:
                pinInput1.setBackgroundResource(R.drawable.pin_code_round_full);
                input1 = pinNumber;
                break;
            case 2:
                pinInput2.setBackgroundResource(R.drawable.pin_code_round_full);
                input2 = pinNumber;
                break;
            case 3:
                pinInput3.setBackgroundResource(R.drawable.pin_code_round_full);
                input3 = pinNumber;
                break;
            case 4:
                pinInput4.setBackgroundResource(R.drawable.pin_code_round_full);
                input4 = pinNumber;
                onPinLogin();
                break;
            default:
                break;

        }
    }

    /**
     * Clears the slot that matches count, which is the most recently filled one, then steps count
     * back. With count 0 nothing is cleared and count stays 0.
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

            default:
                break;

        }
        if (count > 0)
            count--;
    }

    /**
     * Checks both fields, then sends the credentials to the employee login service. On success,
     * the returned emp and user ids load the local employee record for the role check. On an
     * offline code, the same request is checked against locally stored credentials, and any other
     * failure shows the server message.
     */
    @SuppressWarnings("unused")
    public void onPasswordLogin(View view) {
        if (isValidInputs()) {
            showProgressDialog(true);
            EmpLoginRequest request = new EmpLoginRequest();
            request.setUsername(Util.validateNull(username.getText()));
            request.setPassword(Util.validateNull(password.getText()));
            RcWebServices.getInstance(AlbeZoApp.getAppContext()).employeeLogin(request, new Callback<LoggedInEmp>() {
                @Override
                public void onSuccess(LoggedInEmp loginEmp) {
                    ControllerDataSync.getInstance().getEmployeeByEmpUserId(loginEmp.getEmpId(), loginEmp.getUserId(), (EmployeeEntity employeeEntity) -> {
                        // The progress dialog closes only after the local lookup returns, so it
                        // covers both the network call and the database read.
                        showProgressDialog(false);
                        validateRoleAndOverride(employeeEntity);
                    });
                }

                @Override
                public void onFailure(int code, String message) {
                    showProgressDialog(false);
                    if (RcApiResponseCodes.isOfflineCodes(code)) {
                        OverrideLoginDialogFragment.this.offlinePasswordLogin(request);
                    } else {
                        DialogUtils.showErrMessage(context, message);
                    }
                }
            });
        }
    }

    /**
     * Looks the employee up by username and password in local data. The result is posted to the
     * activity's UI thread before any message or dismissal is shown.
     */
    private void offlinePasswordLogin(EmpLoginRequest request) {
        ControllerDataSync.getInstance().getEmployeeByCredentials(request.getUsername(), request.getPassword(), (EmployeeEntity employeeEntity) -> {
            if (employeeEntity == null) {
                activity.runOnUiThread(() -> {
                    DialogUtils.showErrMessage(context, getString(R.string.invalid_credentials));
                });
            } else {
                activity.runOnUiThread(() -> validateRoleAndOverride(employeeEntity));
            }
        });
    }

    /**
     * Sets or clears each field's error separately, so every empty field is flagged in one pass
     * rather than stopping at the first. Returns false if either field is empty.
     */
    private boolean isValidInputs() {
        boolean isValid = true;
        if (Util.isEmpty(Util.validateNull(username.getText()))) {
            inputLayoutUsername.setError(getString(R.string.err_msg_username));
            isValid = false;
        } else {
            inputLayoutUsername.setErrorEnabled(false);
        }

        if (Util.isEmpty(Util.validateNull(password.getText()))) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            isValid = false;
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }
        return isValid;
    }

    /**
     * Empties all four slots and their drawables and sets count to 0, putting the keypad back in
     * its starting state.
     */
    private void resetPinValues() {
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

    /**
     * Submits only when all four slots are filled; otherwise, for example when next is pressed
     * early, an invalid-PIN message is shown. The four digit strings are joined and parsed as an
     * int, so leading zeros drop: slots 0, 0, 4, 2 give "0042" and a PIN of 42.
     */
    public void onPinLogin() {
        if (count == 4) {
            showProgressDialog(true);
            EmpLoginRequest request = new EmpLoginRequest();
            request.setEmpPin(Integer.parseInt(input1 + input2 + input3 + input4));
            RcWebServices.getInstance(AlbeZoApp.getAppContext()).employeePinLogin(request, new Callback<LoggedInEmp>() {
                @Override
                public void onSuccess(LoggedInEmp loginEmp) {
                    ControllerDataSync.getInstance().getEmployeeByEmpUserId(loginEmp.getEmpId(), loginEmp.getUserId(), (EmployeeEntity employeeEntity) -> {
                        showProgressDialog(false);
                        validateRoleAndOverride(employeeEntity);
                    });
                }

                @Override
                public void onFailure(int code, String message) {
                    showProgressDialog(false);
                    if (RcApiResponseCodes.isOfflineCodes(code)) {
                        offlineLoginByPin(request);
                    } else {
                        // A rejected PIN clears the keypad so the user can retry. On the offline
                        // path the digits are kept until the local check fails.
                        resetPinValues();
                        DialogUtils.showErrMessage(context, message);
                    }
                }
            });
        } else {
            DialogUtils.showErrMessage(context, getString(R.string.invalid_emp_pin));
        }
    }

    /**
     * The int PIN is turned back into a string for the local lookup, so a PIN typed as 0042 is
     * looked up as "42".
     */
    private void offlineLoginByPin(EmpLoginRequest request) {
        ControllerDataSync.getInstance().getEmployeeByPin(String.valueOf(request.getEmpPin()), (EmployeeEntity employeeEntity) -> {
            if (employeeEntity == null) {
                activity.runOnUiThread(() -> {
                    resetPinValues();
                    DialogUtils.showErrMessage(context, getString(R.string.invalid_pin));
                });
            } else {
                activity.runOnUiThread(() -> validateRoleAndOverride(employeeEntity));
            }
        });
    }

    /**
     * If the employee's role passes the force-support check, the listener is notified and the
     * dialog closes. Otherwise the dialog stays open with a no-permission message, and the entered
     * PIN or credentials are left in place.
     */
    private void validateRoleAndOverride(EmployeeEntity employee) {
        if (AccessRight.getInstance().isForceSupport(employee.getUserRoll())) {
            listener.onOverride();
            dismissDialogFragment();
        } else {
            DialogUtils.showErrMessage(context, getString(R.string.no_permission_override_message));
        }
    }

    /**
     * Callback to whoever opened the dialog, called once an authorised employee has signed in.
     */
    public interface OverrideUserListener {
        void onOverride();
    }
}
