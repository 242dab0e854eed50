/*
 * Edits the gift-card merchant and terminal IDs kept in ApiPreferences and, once either is set,
 * makes sure a prepaid item exists. Save stores both values, then either reports success at once,
 * when both are empty, or asks ControllerItem for prepaid items asynchronously. When none come
 * back, it creates a "GIFT" prepaid product on the server and inserts it locally only after a zero
 * response code.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.storage.ApiPreferences;

public class GiftConfigFragment extends BaseFragment {

    private TextInputEditText etTerminalId, etMerchantId;

    public static GiftConfigFragment newInstance() {
        return new GiftConfigFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_gift_config, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // context is assigned before initViews because the save path and the web-service callbacks
        // use it for dialogs and for the service instance.
        context = getActivity();
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view) {
        etTerminalId = view.findViewById(R.id.etTerminalId);
        etMerchantId = view.findViewById(R.id.etMerchantId);
        MaterialButton btnSave = view.findViewById(R.id.btnSave);
        etMerchantId.setText(ApiPreferences.getGiftMerchantID(view.getContext()));
        etTerminalId.setText(ApiPreferences.getGiftTerminalID(view.getContext()));

        // Both IDs are saved before any check, so empty values also overwrite the stored ones.
        btnSave.setOnClickListener(v -> {
            ApiPreferences.setGiftMerchantID(view.getContext(), Util.validateNull(etMerchantId.getText()));
            ApiPreferences.setGiftTerminalID(view.getContext(), Util.validateNull(etTerminalId.getText()));
            hideKeyboard();
            // With both fields empty no prepaid item is needed, so only the success dialog shows.
            if (Util.isEmpty(etMerchantId.getText()) && Util.isEmpty(etTerminalId.getText())) {
                DialogUtils.showSuccMessage(context, di -> {
                    //ON OK;
                }, 2);
            } else {
                ControllerItem.getInstance().getPrepaidItemList(list -> {
                    // A null or empty list means no prepaid item exists yet; when one exists,
                    // nothing is created and only success is shown.
                    if (list == null || list.size() <= 0) {
                        createPrepaidGiftItem();
                    } else {
                        DialogUtils.showSuccMessage(context, di -> {
                            //ON OK;
                        }, 2);
                    }
                });
            }
        });
    }

    /**
     * Zero cost and selling price with the variable flag set; upc, item id and name are all
     * "GIFT".
     */
    private void createPrepaidGiftItem() {
        ProductEntity productEntity = new ProductEntity();
        productEntity.setCostPrice(0d);
        productEntity.setSellingPrice(0d);
        productEntity.setVariableItem(true);
        productEntity.setUpc("GIFT");
        productEntity.setItemID("GIFT");
        productEntity.setName("GIFT");
        productEntity.setTypeID(ItemType.PREPAID.getCode());
        // The progress dialog is closed in both callbacks.
        showProgressDialog(true);
        RcWebServices.getInstance(context).addOrUpdateProduct(productEntity, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
                showProgressDialog(false);
                // Response code 0 is the only success case. Only then is the item stored locally,
                // so after a failed call the next save finds no prepaid item and tries again.
                if (response.getResponseCode() == 0) {
                    ControllerItem.getInstance().insert(productEntity);
                    DialogUtils.showSuccMessage(context, di -> {
                        //On Ok;
                    }, 2);

                } else {
                    // The server's message is appended to the localized error text.
                    DialogUtils.showErrMessage(context, getString(R.string.error_while_creating_prepaid_item) + response.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, getString(R.string.error_while_creating_prepaid_item) + description);
            }
        });
    }
}
