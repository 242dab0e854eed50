/*
 * Hosts the printer configuration screen with a back button, placing a new PrinterConfigFragment
 * into the fragment container when created.
 */
package com.albezo.servio.activity;

import android.os.Bundle;

import com.albezo.servio.R;
import com.albezo.servio.fragment.PrinterConfigFragment;
import com.albezo.servio.fragment.ReceiptTextFragment;

public class PrinterConfigActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_config);
        displayBackButton();
        setTitle(getString(R.string.printer_configuration));
        // Replace swaps out any fragment already in the container. The fragment is stored under
        // ReceiptTextFragment's tag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, PrinterConfigFragment.newInstance(), ReceiptTextFragment.TAG)
                .commit();
    }
}
