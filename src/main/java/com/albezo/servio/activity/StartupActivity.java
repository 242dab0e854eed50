package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import com.albezo.servio.R;

/**
 * First screen of an unregistered Poynt terminal. A new merchant creates an account from the
 * terminal's business details; an existing one registers the terminal to its account.
 */
public class StartupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
    }

    /**
     * Layout onClick handler.
     */
    public void onCreateAccountNav(View view) {
        startNewActivity(MerchantRegisterActivity.class, true);
    }

    public void onRegNav(View view) {
        startNewActivity(RegistrationActivity.class, true);
    }
}
