/*
 * Edits the merchant's store name, store hours and tax rate, then saves them to the server and,
 * once accepted, to the local database. On start, a chain of nested async lookups loads the
 * merchant, its store, the store address (or a blank one) and tax type 1, and fills the form on
 * the UI thread only after the last lookup. Saving validates the form, parses the tax rate, writes
 * the values into the loaded entities and calls updateStore. If that request fails with an offline
 * code, the same request is queued with WorkManager to run once the network is connected, and the
 * save is then treated as successful.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcApiRequestGenerator;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.StoreAddressEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.UpdateStoreWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.RcApiResponseCodes;

import java.text.MessageFormat;

public class CompanySettingsActivity extends BaseActivity {

    private MaterialButton btnSave;
    private TextInputLayout storeNameLayout;
    private TextInputLayout storeHoursLayout;
    private TextInputLayout registerNameLayout;
    private TextInputLayout taxRateLayout;
    private TextInputEditText storeNameEt;
    private TextInputEditText storeHoursEt;
    private TextInputEditText registerNameEt;
    private TextInputEditText taxRateEt;
    /**
     * The entity fields are loaded in initViews and changed in place by saveCompanySettings before
     * being sent and stored.
     */
    private MerchantEntity merchant;
    private ControllerDataSync controllerDataSync;
    private StoreEntity store;
    private StoreAddressEntity storeAdd;
    private TaxTypeEntity tax;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_settings);
        displayBackButton();
        setTitle(getString(R.string.label_comp_settings));
        initViews();
    }

    private void initViews() {
        storeNameLayout = findViewById(R.id.storeNameLayout);
        storeHoursLayout = findViewById(R.id.storeHoursLayout);
        registerNameLayout = findViewById(R.id.registerNameLayout);
        taxRateLayout = findViewById(R.id.taxRateLayout);
        storeNameEt = findViewById(R.id.storeNameEt);
        storeHoursEt = findViewById(R.id.storeHoursEt);
        registerNameEt = findViewById(R.id.registerNameEt);
        taxRateEt = findViewById(R.id.taxRateEt);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(v -> {
            if (isValid()) {
                saveCompanySettings();
            }
        });
        ControllerMerchant controllerMerchant = ControllerMerchant.getInstance();
        controllerDataSync = ControllerDataSync.getInstance();
        // With no merchant the chain stops and the form is never filled.
        controllerMerchant.getMerchantData(merchant -> {
            if (merchant == null) {
                return;
            }
            this.merchant = merchant;
            controllerDataSync.getStoreById(merchant.getStoreId(), storeEntity -> {
                store = storeEntity;
                // A missing address is replaced with an empty entity so hours can still be set and
                // saved.
                controllerDataSync.getStoreAddressByStoreId(this.merchant.getStoreId(), storeAddressEntity -> {
                    if (storeAddressEntity == null) {
                        storeAdd = new StoreAddressEntity();
                    } else {
                        storeAdd = storeAddressEntity;
                    }
                    // Tax type with ID 1 is the one shown and edited here.
                    controllerDataSync.getTaxTypeById(1, taxTypeEntity -> {
                        tax = taxTypeEntity;
                        // The form fill is posted to the UI thread because these callbacks may run
                        // elsewhere.
                        runOnUiThread(this::setStoreAndTaxDetails);
                    });
                });
            });
        });
    }

    void setStoreAndTaxDetails() {
        try {
            // Null or empty values show as empty text.
            storeNameEt.setText(store != null && !TextUtils.isEmpty(store.getStoreName()) ? store.getStoreName() : "");
            storeHoursEt.setText(storeAdd != null && !TextUtils.isEmpty(storeAdd.getHours()) ? storeAdd.getHours() : "");
            if (tax != null) {
                taxRateEt.setText(MessageFormat.format("{0}", tax.getTaxRate1()));
            } else {
                // Without a tax type the field shows 0.
                taxRateEt.setText("0");
            }
            CommonPreferences.getAccountRegistrationObj();
            if (merchant.getRegisterName() == null) {
                registerNameEt.setText("");
            } else {
                registerNameEt.setText(merchant.getRegisterName());
            }
            // The tax rate is editable only for role IDs 2 and 3.
            taxRateEt.setEnabled(ApiPreferences.getRoleId() == 2 || ApiPreferences.getRoleId() == 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both required fields are checked so both errors can show together; store hours may be empty.
     */
    private boolean isValid() {
        boolean isValid = false;
        if (Util.isEmpty(Util.validateNull(storeNameEt.getText()))) {
            storeNameLayout.setError(getString(R.string.field_can_not_be_empty));
        } else {
            storeNameLayout.setError(null);
            isValid = true;
        }
        if (Util.isEmpty(Util.validateNull(taxRateEt.getText()))) {
            taxRateLayout.setError(getString(R.string.field_can_not_be_empty));
            isValid = false;
        } else {
            taxRateLayout.setError(null);
        }
        return isValid;
    }

    private void saveCompanySettings() {
        String txnTax = Util.validateNull(taxRateEt.getText());
        String storeHours = Util.validateNull(storeHoursEt.getText());
        String storeName = Util.validateNull(storeNameEt.getText());
        double taxRate;
        try {
            // On a parse failure nothing is changed, because the entities are written only after
            // parsing succeeds.
            taxRate = Double.parseDouble(txnTax);
        } catch (NumberFormatException e) {
            taxRateLayout.setError(getString(R.string.please_provide_a_valid_amount));
            return;
        }
        // These writes must come before updateStore, which sends these same objects.
        storeAdd.setHours(storeHours);
        store.setStoreName(storeName);
        tax.setTaxRate1(taxRate);
        updateStore();
    }

    /**
     * Sends the tax type alone and, on code 0, continues with updateStore, which closes the
     * progress dialog when it finishes.
     */
    void updateTax() {
        showProgressDialog(true);
        RcWebServices.getInstance(context).addOrUpdateTax(tax, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse obj) {
                if (obj.getResponseCode() == 0) {
                    updateStore();
                } else {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, obj.getResponseMessage());
                }
            }

            @Override
            public void onFailure(int responseCode, String message) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }

    void updateStore() {
        showProgressDialog(true);
        // Without a logged-in employee nothing is sent and the progress dialog is just closed.
        LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
        if (loggedInEmp != null) {
            RcWebServices.getInstance(context).updateStore(String.valueOf(loggedInEmp.getEmpId()), store, storeAdd, tax, new Callback<RcResponse>() {
                @Override
                public void onSuccess(RcResponse obj) {
                    showProgressDialog(false);
                    // The local tables are updated only after the server returns code 0;
                    // dismissing the success dialog finishes the screen.
                    if (obj.getResponseCode() == 0) {
                        controllerDataSync.updateStore(store);
                        controllerDataSync.updateStoreAddress(storeAdd);
                        controllerDataSync.updateTaxType(tax);
                        DialogUtils.showSuccMessage(context, dialog -> finish(), 2);

                    } else {
                        DialogUtils.showErrMessage(context, obj.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int responseCode, String message) {
                    // Offline: the same request is rebuilt from the current entities and passed to
                    // the worker as a string under "request", tagged with the worker's class name.
                    // Calling onSuccess with code 0 then updates the local tables and closes the
                    // screen as if saved.
                    if (RcApiResponseCodes.isOfflineCodes(responseCode)) {
                        // Offline: queue the update to run once a network connection is available
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build();

                        Data.Builder data = new Data.Builder();
                        data.putString("request", RcApiRequestGenerator.getAddOrUpdateStoreRequest(String.valueOf(loggedInEmp.getEmpId()), store, storeAdd, tax).toString());
                        OneTimeWorkRequest.Builder updateStoreReq = new OneTimeWorkRequest.Builder(UpdateStoreWorker.class);
                        updateStoreReq.addTag(UpdateStoreWorker.class.getSimpleName());
                        updateStoreReq.setConstraints(constraints);
                        updateStoreReq.setInputData(data.build());
                        WorkManager.getInstance().enqueue(updateStoreReq.build());
                        onSuccess(new RcResponse(0, getString(R.string.success)));
                    } else {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, message);
                    }
                }
            });
        } else {
            showProgressDialog(false);
        }
    }
}
