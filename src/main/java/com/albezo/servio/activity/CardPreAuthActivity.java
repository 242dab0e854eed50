/*
 * Screen that only shows the card pre-authorization layout; this class adds no behavior of its
 * own.
 */
package com.albezo.servio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albezo.servio.R;

public class CardPreAuthActivity extends AppCompatActivity {

      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pre_auth);
      }
}
