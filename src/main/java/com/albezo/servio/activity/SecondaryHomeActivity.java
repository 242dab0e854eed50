/*
 * Shows the secondary home layout as its content view and adds no behaviour of its own.
 */
package com.albezo.servio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albezo.servio.R;

public class SecondaryHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_home);
    }
}
