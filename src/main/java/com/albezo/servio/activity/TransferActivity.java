/*
 * Sends an inventory transfer of one product, named by the PRODUCT_ID extra, to a store or
 * warehouse the user picks, with a quantity and a reconciliation flag. initViews loads the product
 * asynchronously and wires up the location picker, whose radio group decides whether the store or
 * warehouse list is offered. A transfer click proceeds once input is valid and the product has
 * loaded. It looks up the logged-in employee and the merchant, sends an initiate request, and on
 * response code 0 sends a commit request carrying the returned transaction number. Building the
 * initiate request stores the destination id in storeId or warehouseId, which the commit request
 * then reads, so that build must come first.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.WarehouseEntity;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.AdjustmentResponse;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferActivity extends BaseActivity {

    public static final String PRODUCT_ID = "PRODUCT_ID";

    private TextInputLayout layoutLocation;
    private TextInputLayout layoutQuantity;
    private TextInputEditText locationEt;
    private TextInputEditText quantityEt;
    private RadioGroup locationTypeRg;
    private MaterialButton transferBtn;
    private String productId;
    /**
     * Id of the chosen store or warehouse. It is 0 until a pick is made and returns to 0 whenever
     * the location type changes.
     */
    private long locationId = 0;
    private ProductEntity productEntity;
    private SwitchCompat reconciliationFlagSwitch;
    private AppCompatRadioButton storeRb, warehouseRb;
    /**
     * Set as a side effect of getRequestTransferJson and cleared on any failure, so the commit
     * request carries the destination from the current attempt.
     */
    String warehouseId = "";
    String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        displayBackButton();
        setTitle(R.string.transfer);

        productId = getIntent().getStringExtra(PRODUCT_ID);
        initViews();
    }

    private void initViews() {
        layoutLocation = findViewById(R.id.layoutLocation);
        layoutQuantity = findViewById(R.id.layoutQuantity);
        locationEt = findViewById(R.id.locationEt);
        quantityEt = findViewById(R.id.quantityEt);
        locationTypeRg = findViewById(R.id.locationTypeRg);
        transferBtn = findViewById(R.id.transferBtn);
        reconciliationFlagSwitch = findViewById(R.id.reconciliationFlagSwitch);
        storeRb = findViewById(R.id.storeRb);
        warehouseRb = findViewById(R.id.warehouseRb);

        transferBtn.setOnClickListener(this::onClickTransfer);

        // The product arrives through a callback, so productEntity may still be null when the user
        // taps transfer; onClickTransfer then does nothing.
        ControllerItem.getInstance().getProductById(productId, productEntity -> {
            this.productEntity = productEntity;
        });

        // Changing the location type clears both the shown name and the id, so a store pick is
        // never left in place once warehouse is selected, or the reverse.
        locationTypeRg.setOnCheckedChangeListener((radioGroup, i) -> {
            locationEt.setText("");
            locationId = 0;
        });

        locationEt.setOnClickListener(view -> displayLocationDialog());
    }

    private void displayLocationDialog() {
        // The store list is shown only when the store button is checked; any other state,
        // including nothing checked, shows warehouses.
        if (locationTypeRg.getCheckedRadioButtonId() == R.id.storeRb) {
            ControllerDataSync.getInstance().getStoreList(storeList -> {
                // Names are copied into an array in list order, so the dialog's position indexes
                // the same entity in storeList.
                String[] storeNames = new String[storeList.size()];
                int i = 0;
                for (StoreEntity entity : storeList) {
                    storeNames[i] = entity.getStoreName();
                    i++;
                }
                DialogUtils.showListDialogOnUiThread(activity, getString(R.string.please_select), storeNames, (dialog, position) -> {
                    locationEt.setText(storeNames[position]);
                    locationId = (int) storeList.get(position).getStoreID();
                });
            });
        } else {
            ControllerDataSync.getInstance().getWarehouseList(warehouseList -> {
                // Same parallel-array approach for warehouses; the array keeps the name storeNames
                // but holds warehouse names.
                String[] storeNames = new String[warehouseList.size()];
                int i = 0;
                for (WarehouseEntity entity : warehouseList) {
                    storeNames[i] = entity.getWarehouseName();
                    i++;
                }
                DialogUtils.showListDialogOnUiThread(activity, getString(R.string.please_select), storeNames, (dialog, position) -> {
                    locationEt.setText(storeNames[position]);
                    locationId = warehouseList.get(position).getWarehouseID();
                });
            });
        }
    }

    public void onClickTransfer(final View view) {
        // isValid runs first, so field errors show even when the product has not loaded. With no
        // logged-in employee, nothing further happens and no progress dialog appears.
        if (isValid() && productEntity != null) {
            final LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
            if (loggedInEmp != null) {
                showProgressDialog(true);
                // The employee may come back null; getRequestTransferJson then sends "0" as the
                // user id.
                ControllerDataSync.getInstance().getEmployeeById(loggedInEmp.getEmpId(), new DbCallback<EmployeeEntity>() {
                    @Override
                    public void onResponse(EmployeeEntity response) {
                        ControllerMerchant.getInstance().getMerchantData(merchant -> {
                            // Building this request also sets storeId or warehouseId, which the
                            // commit request built in onSuccess reads.
                            RcWebServices.getInstance(context).initiateTransfer(getRequestTransferJson(merchant, response), new Callback<AdjustmentResponse>() {
                                @Override
                                public void onSuccess(AdjustmentResponse response) {
                                    // Code 0 means success. Any other code goes to this callback's
                                    // onFailure with the response message.
                                    if (response.getResponseCode() == 0) {
                                        // The commit step sends the transaction number returned by
                                        // the initiate response, tying both requests to one
                                        // transaction.
                                        RcWebServices.getInstance(context).commitTransfer(getRequestCommitTransferJosn(response.getTransactionNumber(), merchant, warehouseId, storeId), new Callback<RcResponse>() {
                                            @Override
                                            public void onSuccess(RcResponse response) {
                                                if (response.getResponseCode() == 0) {
                                                    // UI work is posted to the main thread. The progress
                                                    // dialog stays up until the success dialog is
                                                    // dismissed, and that dismissal also closes the
                                                    // activity.
                                                    runOnUiThread(() -> {
                                                        DialogUtils.showSuccMessage(context, response.getResponseMessage(), dialog -> {
                                                            dialog.dismiss();
                                                            showProgressDialog(false);
                                                            finish();
                                                        });
                                                    });
                                                } else {
                                                    onFailure(response.getResponseCode(), response.getResponseMessage());
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String errorMsg) {
                                                // Both ids are cleared, so a retry with a different
                                                // location type cannot carry an old id in the other
                                                // slot. E.g. a failed transfer to store 5 followed
                                                // by a warehouse pick of 7 commits store "" and
                                                // warehouse "7".
                                                storeId = "";
                                                warehouseId = "";
                                                runOnUiThread(() -> {
                                                    DialogUtils.showErrMessage(context, errorMsg);
                                                    showProgressDialog(false);
                                                });
                                            }
                                        });
                                    } else {
                                        onFailure(response.getResponseCode(), response.getResponseMessage());
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    // Same reset and error display for a failed initiate call or a
                                    // non-zero initiate code.
                                    storeId = "";
                                    warehouseId = "";
                                    runOnUiThread(() -> {
                                        DialogUtils.showErrMessage(context, errorMsg);
                                        showProgressDialog(false);
                                    });
                                }
                            });
                        });
                    }
                });
            }
        }
    }

    private boolean isValid() {
        try {
            boolean valid = true;
            // Both fields are checked even when the first fails, so each shows its own error; a
            // field that passes has any earlier error cleared.
            if (Util.isEmpty(Util.validateNull(quantityEt.getText()))) {
                layoutQuantity.setError(getString(R.string.empty_input_error_msg));
                valid = false;
            } else {
                layoutQuantity.setError(null);
            }
            if (Util.isEmpty(Util.validateNull(locationEt.getText()))) {
                layoutLocation.setError(getString(R.string.empty_input_error_msg));
                valid = false;
            } else {
                layoutLocation.setError(null);
            }
            return valid;
        } catch (Exception e) {
            // Any exception while reading the fields counts as invalid input.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the initiate body under three keys, each holding arrays of positional values. Blank
     * strings hold their places so later values keep their index.
     */
    final JSONObject getRequestTransferJson(MerchantEntity merchant, EmployeeEntity employeeEntity) {
        JSONObject requestTransferJson = new JSONObject();
        try {
            {
                JSONArray jsonArray = new JSONArray();

                // Integer division turns milliseconds into whole seconds, e.g. 12345 ms gives
                // "12".
                jsonArray.put(String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));
                jsonArray.put("Transfer");

                if (employeeEntity != null) {
                    jsonArray.put(employeeEntity.getUserId());
                } else {
                    jsonArray.put("0");
                }
                // The reconciliation switch is sent as a boolean, not a string.
                jsonArray.put(reconciliationFlagSwitch.isChecked());

                requestTransferJson.put("InventoryTransactions", new JSONArray().put(jsonArray));
            }
            {
                JSONArray jsonArray = new JSONArray();

                JSONArray itemDetailsJsonArray = new JSONArray();
                // Twelve positions: product id, quantity, selling price, three blanks, the type
                // "Transfer", a blank, the quantity again, and three blanks. Quantity is sent as
                // the raw field text, not a parsed number.
                itemDetailsJsonArray.put(productId); // productId
                itemDetailsJsonArray.put(Util.validateNull(quantityEt.getText())); // quantity
                itemDetailsJsonArray.put(productEntity.getSellingPrice());
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("Transfer");
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put(Util.validateNull(quantityEt.getText()));
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("");

                jsonArray.put(itemDetailsJsonArray);

                requestTransferJson.put("InventoryItemdetails", jsonArray);
            }
            {
                JSONArray jsonArray = new JSONArray();

                if (merchant != null) {
                    jsonArray.put(merchant.getStoreId());
                } else {
                    jsonArray.put("");
                }
                jsonArray.put("");
                // Store and warehouse destinations share two adjacent slots. Picking warehouse 7
                // gives "", 7 and sets warehouseId to "7"; picking store 5 gives 5, "" and sets
                // storeId to "5".
                if (!storeRb.isChecked()) {
                    jsonArray.put("");
                    jsonArray.put(locationId);
                    warehouseId = String.valueOf(locationId);
                } else {
                    jsonArray.put(locationId);
                    jsonArray.put("");
                    storeId = String.valueOf(locationId);
                }
                jsonArray.put("Transfer");
                // The employee id is read from preferences again here rather than taken from the
                // EmployeeEntity; "0" is sent when no one is logged in.
                if (CommonPreferences.getLoggedInEmp() != null) {
                    jsonArray.put(CommonPreferences.getLoggedInEmp().getEmpId());
                } else {
                    jsonArray.put("0");
                }
                jsonArray.put(String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000));
                jsonArray.put("");

                requestTransferJson.put("InventoryTransfer", new JSONArray().put(jsonArray));
            }
        } catch (Exception e) {
            // Errors while building are printed, and the partly built object is still returned and
            // sent.
            e.printStackTrace();
        }

        return requestTransferJson;
    }

    /**
     * Builds the commit body under the same three keys; the transaction row carries the number,
     * then "0", then three blanks.
     */
    final JSONObject getRequestCommitTransferJosn(String transactionNumber, MerchantEntity merchant, String toWarehouseID, String toStoreID) {
        JSONObject requestCommitTransferJson = new JSONObject();
        try {
            {
                JSONArray jsonArray = new JSONArray();

                jsonArray.put(transactionNumber);
                jsonArray.put("0");
                jsonArray.put("");
                jsonArray.put("");
                jsonArray.put("");

                requestCommitTransferJson.put("InventoryTransactions", new JSONArray().put(jsonArray));
            }
            {
                JSONArray jsonArray = new JSONArray();

                JSONArray itemDetailsJsonArray = new JSONArray();
                itemDetailsJsonArray.put(productId); // productId
                itemDetailsJsonArray.put("");
                itemDetailsJsonArray.put("");

                jsonArray.put(itemDetailsJsonArray);

                requestCommitTransferJson.put("InventoryItemdetails", jsonArray);
            }
            {
                JSONArray jsonArray = new JSONArray();

                // Destination store id, then warehouse id, as stored by getRequestTransferJson,
                // followed by the status "CLOSE".
                jsonArray.put(toStoreID);
                jsonArray.put(toWarehouseID);
                jsonArray.put("CLOSE");
                jsonArray.put("");

                requestCommitTransferJson.put("InventoryTransfer", new JSONArray().put(jsonArray));
            }
        } catch (Exception e) {
            // As in the initiate builder, errors are printed and the partly built object is
            // returned.
            e.printStackTrace();
        }

        return requestCommitTransferJson;
    }
}
