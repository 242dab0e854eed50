/*
 * Collects a licence count and an optional partner code, validates them, and opens
 * AccountSignupActivity with both values as extras under its LICENSE_COUNT and PARTNER_CODE keys.
 * The partner code field is shown only while its checkbox is checked, and initViews hides that
 * checkbox at start. Validation requires the partner code only when the box is checked.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;

public class AccountSignupRequestActivity extends BaseActivity {

  private MaterialButton btnSignUp;

  private TextInputLayout inputLayoutLicense, inputLayoutPartnerCode;
  private TextInputEditText inputLicense, inputPartnerCode;
  private AppCompatCheckBox partnerCodeCheck;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signup_request);
    displayBackButton();
    setTitle(R.string.label_account_registration);
    initViews();
  }

  private void initViews() {
    inputLayoutPartnerCode = (TextInputLayout) findViewById(R.id.input_layout_partner_code);
    inputLayoutLicense = (TextInputLayout) findViewById(R.id.input_layout_license);
    inputLicense = (TextInputEditText) findViewById(R.id.input_license);
    inputPartnerCode = (TextInputEditText) findViewById(R.id.input_partner_code);
    partnerCodeCheck = (AppCompatCheckBox) findViewById(R.id.partner_code_check);
    btnSignUp = (MaterialButton) findViewById(R.id.btn_sign_up);

    // Both values go through validateNull before being bundled. The partner code is sent even when
    // the box is unchecked, and AccountSignupActivity ignores it if it is empty.
    btnSignUp.setOnClickListener(mView -> {
      if (isValidFields()) {
        Bundle bundle = new Bundle();
        bundle.putString(AccountSignupActivity.LICENSE_COUNT, Util.validateNull(inputLicense.getText()));
        bundle.putString(AccountSignupActivity.PARTNER_CODE, Util.validateNull(inputPartnerCode.getText()));
        startNewActivity(AccountSignupActivity.class, false, bundle);
      }
    });

    // With the checkbox gone, it stays unchecked, so the partner code layout is only shown if the
    // checkbox is made visible elsewhere.
    partnerCodeCheck.setVisibility(View.GONE);
    partnerCodeCheck.setOnClickListener(view -> {
      if (partnerCodeCheck.isChecked()) {
        inputLayoutPartnerCode.setVisibility(View.VISIBLE);
      } else {
        inputLayoutPartnerCode.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Every field is checked before returning, so all errors show at once. For example, an empty
   * licence with the box checked and an empty partner code sets both errors and returns false.
   * Valid fields have their error turned off.
   */
  private boolean isValidFields() {
    boolean isValid = true;
    // License Validation
    if (Util.isEmpty(Util.validateNull(inputLicense.getText()))) {
      inputLayoutLicense.setError(getString(R.string.err_msg_licenses));
      isValid = false;
    } else {
      inputLayoutLicense.setErrorEnabled(false);
    }
    // Partner Code validation
    if (partnerCodeCheck.isChecked() && Util.isEmpty(Util.validateNull(inputPartnerCode.getText()))) {
      inputLayoutPartnerCode.setError(getString(R.string.err_msg_partner_code));
      isValid = false;
    } else {
      inputLayoutPartnerCode.setErrorEnabled(false);
    }
    return isValid;
  }

}
