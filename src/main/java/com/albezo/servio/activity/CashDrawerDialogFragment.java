/*
 * Shows a dialog with an open button and a cancel button for the register's cash drawer. The view
 * is inflated from the cash_drawer_menu layout. The buttons are wired once the host activity has
 * been created. Open asks the device that DeviceTypeFactory returns to open the drawer, and cancel
 * only dismisses the dialog.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.BaseDialogFragment;

public class CashDrawerDialogFragment extends BaseDialogFragment{
    public static final String TAG = CashDrawerDialogFragment.class.getSimpleName();

    public CashDrawerDialogFragment() {
    }

    public static CashDrawerDialogFragment newInstance() {
        return new CashDrawerDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cash_drawer_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        View view = getView();
        // getView is null when no view exists yet, and then no listeners are set.
        if (view != null) {
           final AppCompatTextView msgText = view.findViewById(R.id.cash_drawer_dialog_msg);
            final MaterialButton openButton = view.findViewById(R.id.btn_Open);
            final MaterialButton cancelButton = view.findViewById(R.id.btn_Cancel);

            openButton.setOnClickListener(v -> {
                // The dialog stays open after the drawer command, so open can be pressed more than
                // once.
                DeviceTypeFactory.getDevice(activity).openCashDrawer();
            });

            cancelButton.setOnClickListener(v ->{
                dismissDialogFragment();
            });

        }
    }
}
