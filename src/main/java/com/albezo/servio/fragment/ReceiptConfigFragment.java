/*
 * Shows the receipt and printer settings screen: switches for the kitchen printer, automatic
 * kitchen receipts, modifiers on receipts and KDS, plus rows that open receipt text, custom label,
 * global comment and printer pages. Each switch writes its preference as soon as it is toggled,
 * and the kitchen printer and KDS switches also show or hide their config buttons. Clicks on rows
 * all go to onClickViews, which matches the clicked view's id and either places a fragment in the
 * child container when isLandscapeMode is set or starts the matching activity otherwise. A true
 * argument under BUNDLE_EXTRA_ADD_COMMENTS opens the global comments fragment right away and is
 * passed on to later global comment screens.
 */
package com.albezo.servio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.activity.AddGlobalComments;
import com.albezo.servio.activity.KdsConfigActivity;
import com.albezo.servio.activity.KitchenReceiptConfigActivity;
import com.albezo.servio.activity.PrinterConfigActivity;
import com.albezo.servio.activity.ReceiptTextActivity;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.storage.ApiPreferences;

public class ReceiptConfigFragment extends BaseFragment {
    public static final String TAG = "ReceiptConfigFragment";

    private AppCompatTextView headerTv, footerTv, promotionalTv, customLabels, globalComments, receiptSettingsTv, printerSettingsTv;
    private SwitchCompat switchKitchenPrinter, switchAutoKitchenReceipt, switchModifierOnReceipt, switchKdsEnable;
    private MaterialButton btnKitchenPrinterConfig, btnKdsConfig;
    private boolean isFromAddComments;

    /**
     * Stores the flag under the same key AddGlobalCommentsFragment uses, which initViews reads
     * back to decide whether to open the comments page at once.
     */
    public static ReceiptConfigFragment newInstance(Boolean isClicked) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AddGlobalCommentsFragment.BUNDLE_EXTRA_ADD_COMMENTS, isClicked);
        ReceiptConfigFragment fragment = new ReceiptConfigFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_config, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        if (view != null) {

            // The flag is kept in isFromAddComments so later clicks on the global comments row
            // pass it on too.
            if(getArguments() != null && getArguments().getBoolean(AddGlobalCommentsFragment.BUNDLE_EXTRA_ADD_COMMENTS, false)){
                isFromAddComments = true;
                AddGlobalCommentsFragment globalCommentsFragment = AddGlobalCommentsFragment.newInstance(isFromAddComments);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, globalCommentsFragment, AddGlobalCommentsFragment.TAG)
                        .commit();
            }

            headerTv = view.findViewById(R.id.headerTv);
            globalComments = view.findViewById(R.id.globalComments);
            footerTv = view.findViewById(R.id.footerTv);
            promotionalTv = view.findViewById(R.id.promotionalTv);
            customLabels = view.findViewById(R.id.txtCustomLabels);
            receiptSettingsTv = view.findViewById(R.id.receiptSettingsTv);
            printerSettingsTv = view.findViewById(R.id.printerSettingsTv);
            switchKitchenPrinter = view.findViewById(R.id.switchKitchenPrinter);
            switchAutoKitchenReceipt = view.findViewById(R.id.switchAutoKitchenReceipt);
            switchModifierOnReceipt = view.findViewById(R.id.switchModifierOnReceipt);
            btnKitchenPrinterConfig = view.findViewById(R.id.btnKitchenPrinterConfig);
            btnKdsConfig = view.findViewById(R.id.kdsConfig);
            switchKdsEnable = view.findViewById(R.id.switchKdsEnable);

            setOnClickListeners(headerTv, footerTv, promotionalTv, customLabels, receiptSettingsTv, globalComments, printerSettingsTv);

            // Switch Kitchen Printer Enable
            btnKitchenPrinterConfig.setVisibility(CommonPreferences.isKitchenPrinterEnabled() ? View.VISIBLE : View.GONE);
            // Each switch is set from its preference before its listener is attached, so restoring
            // the saved state does not write the preference again.
            switchKitchenPrinter.setChecked(CommonPreferences.isKitchenPrinterEnabled());
            switchAutoKitchenReceipt.setChecked(CommonPreferences.isKitchenReceiptPrintOnQSREnabled());
            switchModifierOnReceipt.setChecked(ApiPreferences.isModifiersOnReceiptEnabled());

            // The config button's visibility follows the switch both here and on first display, so
            // it only shows while the kitchen printer is enabled.
            switchKitchenPrinter.setOnCheckedChangeListener((buttonView, isSelected) -> {
                CommonPreferences.setKitchenPrinterEnable(isSelected);
                btnKitchenPrinterConfig.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            });

            switchAutoKitchenReceipt.setOnCheckedChangeListener((buttonView, isSelected) -> {
                CommonPreferences.setAutoKitchenReceiptPrintOnQSR(isSelected);
            });

            switchModifierOnReceipt.setOnCheckedChangeListener((buttonView, isSelected) -> {
                ApiPreferences.setModifiersOnReceiptEnable(isSelected);
            });


            btnKitchenPrinterConfig.setOnClickListener(v -> startNewActivity(KitchenReceiptConfigActivity.class));

            // KDS Config
            btnKdsConfig.setVisibility(CommonPreferences.isKdsEnabled() ? View.VISIBLE : View.GONE);
            switchKdsEnable.setChecked(CommonPreferences.isKdsEnabled());
            switchKdsEnable.setOnCheckedChangeListener((buttonView, isSelected) -> {
                CommonPreferences.setKdsEnable(isSelected);
                btnKdsConfig.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            });
            btnKdsConfig.setOnClickListener(v -> startNewActivity(KdsConfigActivity.class, true));

        }
    }

    /**
     * Dispatches by view id; global comments have their own branch, and every other row builds
     * both a fragment and an intent so either display mode can use them.
     */
    private void onClickViews(View view) {
        Intent intent = null;
        BaseFragment fragment = null;
        if (view.getId() == globalComments.getId()) {
            // In landscape the comments page goes into the child container; in portrait an
            // activity is started, given the add-comments flag only when this fragment was opened
            // with it.
            if (isLandscapeMode) {
                AddGlobalCommentsFragment globalCommentsFragment = AddGlobalCommentsFragment.newInstance(isFromAddComments);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, globalCommentsFragment, AddGlobalCommentsFragment.TAG)
                        .commit();
            } else {
                if(isFromAddComments){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(AddGlobalCommentsFragment.BUNDLE_EXTRA_ADD_COMMENTS, isFromAddComments);
                    startNewActivity(AddGlobalComments.class, false, bundle);
                } else{
                    startNewActivity(AddGlobalComments.class);
                }
            }
        } else {
            // Header is the default, so a view whose id matches no row opens the Header text page.
            intent = new Intent(context, ReceiptTextActivity.class);
            fragment = ReceiptTextFragment.newInstance("Header");
            if (view.getId() == headerTv.getId()) {
                // The intent's "type" extra and the fragment's argument use the same string, so
                // both modes open the same text section.
                intent.putExtra("type", "Header");
                fragment = ReceiptTextFragment.newInstance("Header");

            } else if (view.getId() == footerTv.getId()) {
                fragment = ReceiptTextFragment.newInstance("Footer");
                intent.putExtra("type", "Footer");

            } else if (view.getId() == promotionalTv.getId()) {
                fragment = ReceiptTextFragment.newInstance("Promotional Message");
                intent.putExtra("type", "Promotional Message");

            } else if (view.getId() == customLabels.getId()) {
                fragment = ReceiptTextFragment.newInstance("Receipt Custom Label");
                intent.putExtra("type", "Receipt Custom Label");

            } else if (view.getId() == receiptSettingsTv.getId()) {
                fragment = ReceiptTextFragment.newInstance("Receipt Settings");
                intent.putExtra("type", "Receipt Settings");

            } else if (view.getId() == printerSettingsTv.getId()) {
                // Printer settings replace both the fragment and the activity, so the "type" extra
                // is not used here.
                fragment = PrinterConfigFragment.newInstance();
                intent = new Intent(context, PrinterConfigActivity.class);
            }

            // In landscape every fragment, printer config included, is added under
            // ReceiptTextFragment.TAG.
            if (isLandscapeMode) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment, ReceiptTextFragment.TAG)
                        .commit();
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * Sends each given view's clicks to onClickViews, which tells the rows apart by id.
     */
    private void setOnClickListeners(View... views) {
        for (View v : views) {
            v.setOnClickListener(view -> onClickViews(view));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
