/*
 * Shows the account layout and offers two navigation handlers: onRegNav opens RegistrationActivity
 * and onSignupNav opens AccountSignupRequestActivity, both passing true to startNewActivity.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import com.albezo.servio.R;

public class AccountActiveActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_account);
  }

  public void onRegNav(View view) {
    startNewActivity(RegistrationActivity.class, true);
  }

  public void onSignupNav(View view) {
    startNewActivity(AccountSignupRequestActivity.class, true);
  }
}
