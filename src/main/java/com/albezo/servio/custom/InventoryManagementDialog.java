/*
 * Shows a dialog where the user picks a quantity for one product and sends it to the web service
 * either as an inventory receiving or as an inventory adjustment. The mode comes from
 * invManageOptionsType: 1 sends a receiving request, and any other value runs a two-step
 * adjustment that first initiates and then commits using the transaction number returned by the
 * first call. The plus and minus buttons drive the quantity field through CounterHandler, which
 * reports new counts back through the CounterListener methods. Every outcome either dismisses the
 * dialog with a success message or shows it again with an error message. The dialog field is
 * assigned in showAdjustmentDialog, so show() must run before any network callback touches it.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.albezo.servio.R;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.CounterHandler;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.model.object.InventoryReceivingItem;
import com.albezo.webservice.model.object.InventoryReceivingTransaction;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.request.InitiateReceivingRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.api.AdjustmentResponse;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CounterListener so the counter built in setCountChangers can write each new count
 * back into the quantity field.
 */
public class InventoryManagementDialog implements CounterHandler.CounterListener {
    private static final String TAG = InventoryManagementDialog.class.getSimpleName();
    /**
     * Assigned when the dialog is first shown; response handlers dismiss it on success and call
     * show() on it again on error so the user can retry.
     */
    AlertDialog dialog;
    private final Product product;
    /**
     * 1 selects receiving; 2 selects the adjustment labels; the click handler sends every value
     * other than 1 down the adjustment path.
     */
    private final int invManageOptionsType;
    final Activity activity;
    private final int quantity = 0;
    private TextInputLayout adjustLayout;
    private TextInputEditText adjustmentEt;
    private AppCompatButton minusBtn;
    private AppCompatButton plusBtn;
    /**
     * Created once per instance with an empty message; initiateAdjustment shows it and every
     * response handler dismisses it.
     */
    final ProgressDialog progress;
    /**
     * Last text the watcher formatted; comparing against it stops the watcher from reformatting
     * the same text when its own setText fires it again.
     */
    private String tempQuantity = "";

    /**
     * Private so instances are created only through getInstance.
     */
    private InventoryManagementDialog(Activity activity, Product product, int invActivity){
        this.activity = activity;
        this.product = product;
        this.invManageOptionsType = invActivity;
        this.progress = DialogUtils.getProgressDialog(activity, "");
    }

    public static InventoryManagementDialog getInstance(Activity activity, Product product, int invActivity){
        return new InventoryManagementDialog(activity, product, invActivity);
    }

    public void show(){
        showAdjustmentDialog();
    }

    /**
     * Inflates the layout, caches the views that later methods need, wires the counter, sets
     * labels for the mode and installs the submit handler before showing the dialog.
     */
    private void showAdjustmentDialog(){
        AlertDialog.Builder invAdjustBuilder = new AlertDialog.Builder(activity);
        // The decor view is passed only for layout parameters; attachToRoot is false because the
        // AlertDialog hosts the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_inventory_adjustment,
                (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        AppCompatTextView productNameTv = view.findViewById(R.id.productNameTv);
        AppCompatTextView userNotesTv = view.findViewById(R.id.userNotesTv);
        adjustLayout = view.findViewById((R.id.adjustLayout));
        adjustmentEt = view.findViewById(R.id.adjustmentEt);
        AppCompatButton adjustBtn = view.findViewById(R.id.adjustBtn);
        minusBtn = view.findViewById(R.id.minusBtn);
        plusBtn = view.findViewById(R.id.plusBtn);

        // Must run after the field and both buttons are looked up, since it hands those views to
        // the counter builder.
        setCountChangers();

        // Mode 1 relabels the button and hides the notes; mode 2 relabels it and asks for the
        // final quantity; any other value keeps the layout defaults.
        if(invManageOptionsType == 1){
            adjustBtn.setText(activity.getString(R.string.receive));
            userNotesTv.setVisibility(View.GONE);
        }
        else if (invManageOptionsType == 2) {
            adjustBtn.setText(R.string.adjust);
            adjustLayout.setHint(activity.getString(R.string.enter_final_quantity));
            userNotesTv.setVisibility(View.VISIBLE);
        }
        productNameTv.setText(product.getName());
        adjustBtn.setOnClickListener(clickedView -> {
            // An empty field shows an error on the layout and sends nothing.
            if(!Util.isEmpty(adjustmentEt.getText())){
                // The text is parsed as an int and widened, so "5" becomes 5.0.
                double quantity = Integer.parseInt(Util.validateNull(adjustmentEt.getText()));
                // Receiving uses the quantity at once; adjustment first fetches merchant data
                // asynchronously because its requests need the store id.
                if(invManageOptionsType == 1) initiateInvReceiving(quantity);
                else ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
                    initiateAdjustment(merchantEntity, quantity);
                });
            }else{
                adjustLayout.setError(activity.getText(R.string.data_cannot_zero));
            }
        });
        invAdjustBuilder.setView(view);
        // Builder.show() creates and displays the dialog in one call; the result is kept for the
        // later dismiss and show calls.
        dialog = invAdjustBuilder.show();
    }

    /**
     * Configures the counter with a minimum of 1, a step of 1 and no wrap-around; each press
     * reaches onIncrement or onDecrement.
     */
    private void setCountChangers(){
        new CounterHandler.Builder()
                .setCounterView(adjustmentEt)
                .incrementalView(plusBtn)
                .decrementalView(minusBtn)
                .startNumber(1) // if you want the counter to start with 1 by default (in case no text in your view have been set already)
                .minRange(1) // So you can't decrease the number below 1
                .isCycle(false)
                .counterDelay(100) // This is the time by which each increment/decrement will be increased. in non cyclic mode. so if startNumber is 0, it will take 200ms to reach 2
                .counterStep(1) // by how much the number will be incremented
                .listener(this)
                .build();

    }

    /**
     * Places the cursor at selection minus valueToDecrease; when that index is out of range it
     * retries one position further left, so selection 6 on a 5-character text fails at 6 and then
     * lands at 5. Any other exception is logged and the cursor is left as is.
     */
    public void setEditTextSelection(int selection, int valueToDecrease, EditText editText) {
        if (editText != null) {
            int finalSelection = selection - valueToDecrease;
            try {
                editText.setSelection(finalSelection);
            } catch (IndexOutOfBoundsException e) {
                setEditTextSelection(selection, (valueToDecrease + 1), editText);
            } catch (Exception e) {
                Logger.error(TAG, "Exception for productPrice Cursor : " + e.toString());
            }
        }
    }

    /**
     * Fills one transaction through a chain of asynchronous lookups (employee by id, then
     * merchant, then vendor by the product's vendor code) and sends the request only from the
     * innermost callback, after the user, store, venue and vendor ids are set.
     */
    private void initiateInvReceiving(double qty){
        try{
            InitiateReceivingRequest request = new InitiateReceivingRequest();
            // Each list carries exactly one entry, added once the vendor lookup returns.
            List<InventoryReceivingTransaction> transactions = new ArrayList<>();
            List<InventoryReceivingItem> inventoryItems = new ArrayList<>();

            InventoryReceivingTransaction transaction = new InventoryReceivingTransaction();
            LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
            // Without a logged-in employee no lookup starts and no request is sent.
            if(loggedInEmp != null)
                ControllerDataSync.getInstance().getEmployeeById(loggedInEmp.getEmpId(), employeeEntity -> {
                    transaction.setUserId(String.valueOf(employeeEntity.getUserId()));
                    ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
                        // A null merchant ends the chain, so no request is sent.
                        if(merchantEntity != null){
                            transaction.setStoreId(String.valueOf(merchantEntity.getStoreId()));
                            transaction.setVenueId(String.valueOf(merchantEntity.getVenueId()));
                            ControllerItemAttributes.getInstance().getVendorByCode(product.getVendorCode(), vendorEntity -> {
                                transaction.setVendorId(String.valueOf(vendorEntity.getVendorID()));
                                InventoryReceivingItem item = new InventoryReceivingItem();
                                item.setItemId(product.getItemID());
                                item.setUpc(product.getUpc());
                                item.setName(product.getName());
                                // The quantity is sent as the double's string form, so 3 becomes
                                // "3.0".
                                item.setQuantity(String.valueOf(qty));
                                item.setCostPrice(String.valueOf(product.getCostPrice()));

                                transactions.add(transaction);
                                inventoryItems.add(item);
                                request.setInventoryTransactions(transactions);
                                request.setInventoryReceivingItem(inventoryItems);
                                RcWebServices.getInstance(activity).initiateReceiving(request, new Callback<RcResponse>() {
                                    @Override
                                    public void onSuccess(RcResponse response) {
                                        // Response code 0 means success; any other code is shown
                                        // to the user as an error with the server message.
                                        if(response.getResponseCode() == 0){
                                            // UI changes go through runOnUiThread so they run on
                                            // the main thread whatever thread delivers the
                                            // callback.
                                            activity.runOnUiThread(()->{
                                                progress.dismiss();
                                                dialog.dismiss();
                                                DialogUtils.showSuccMessage(activity, response.getResponseMessage());
                                            });
                                        } else {
                                            activity.runOnUiThread(()->{
                                                progress.dismiss();
                                                // Shows the dialog again with its entered quantity
                                                // so the user can retry.
                                                dialog.show();
                                                DialogUtils.showErrMessage(activity, response.getResponseMessage());
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        activity.runOnUiThread(()->{
                                            progress.dismiss();
                                            dialog.show();
                                            DialogUtils.showErrMessage(activity, message);
                                        });
                                    }
                                });
                            });
                        }
                    });
                });

        } catch (Exception e){
            // Only exceptions thrown while this method itself runs reach this handler.
            Logger.error(TAG, " ERROR : " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Hides the dialog and shows progress, sends the initiate request, and on success passes the
     * returned transaction number to commitAdjustment; failure at this step restores the dialog
     * with an error.
     */
    private void initiateAdjustment(MerchantEntity merchantEntity, double quantity){
        activity.runOnUiThread(()->{
            progress.show();
            dialog.dismiss();
        });
        // Used as the user id when nobody is logged in; otherwise the logged-in employee's id
        // replaces it.
        String userID = "1";
        if(CommonPreferences.getLoggedInEmp() != null){
            userID = String.valueOf(CommonPreferences.getLoggedInEmp().getEmpId());
        }
        JSONObject obj = getRequestJson(product, quantity, userID, merchantEntity );
        // The callback needs an effectively final copy, since userID may be reassigned above.
        final String finalUserID = userID;
        RcWebServices.getInstance(activity)
                .initiateAdjustment(obj, new Callback<AdjustmentResponse>() {
                    @Override
                    public void onSuccess(AdjustmentResponse response) {
                        if(response.getResponseCode() == 0){
                            // The transaction number from the initiate step identifies what the
                            // commit applies to; the Gson object is sent as its JSON string.
                            JsonObject object = getCommitAdjustmentRequestJson(response.getTransactionNumber(), finalUserID, merchantEntity);
                            commitAdjustment(object.toString());
                        } else {
                            activity.runOnUiThread(()->{
                                progress.dismiss();
                                dialog.show();
                                DialogUtils.showErrMessage(activity, response.getResponseMessage());
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        activity.runOnUiThread(()->{
                            progress.dismiss();
                            dialog.show();
                            DialogUtils.showErrMessage(activity, message);
                        });
                    }
                });
    }

    /**
     * Second adjustment step; it closes the dialog on success, or restores it and shows the error,
     * in the same way as the receiving path.
     */
    private void commitAdjustment(String commitAdjObj){
        RcWebServices.getInstance(activity)
                .commitAdjustment(commitAdjObj, new Callback<RcResponse>() {
                    @Override
                    public void onSuccess(RcResponse response) {
                        if(response.getResponseCode() == 0){
                            activity.runOnUiThread(()->{
                                progress.dismiss();
                                dialog.dismiss();
                                DialogUtils.showSuccMessage(activity, response.getResponseMessage());
                            });
                        } else {
                            activity.runOnUiThread(()->{
                                progress.dismiss();
                                dialog.show();
                                DialogUtils.showErrMessage(activity, response.getResponseMessage());
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        activity.runOnUiThread(()->{
                            progress.dismiss();
                            dialog.show();
                            DialogUtils.showErrMessage(activity, message);
                        });
                    }
                });
    }

    /**
     * Builds the initiate body from three sections of positional arrays, each row being values in
     * fixed slots rather than named fields, so reordering a put moves a value to another slot.
     * Timestamps are whole seconds: 12,345 ms becomes "12".
     */
    private JSONObject getRequestJson(Product product, double quantity, String userID, MerchantEntity merchantEntity){
        JSONObject fullRequest = new JSONObject();
        try{
            JSONArray transactionArray = new JSONArray();
            JSONArray transactionObject = new JSONArray();
            transactionObject.put(String.valueOf(Calendar.getInstance().getTimeInMillis()/1000));
            transactionObject.put("InitiateAdjustment");
            transactionObject.put(userID);
            transactionObject.put(false);
            transactionObject.put(true);
            transactionArray.put(transactionObject);

            fullRequest.put("InventoryTransactions", transactionArray);

            JSONArray itemArray = new JSONArray();
            JSONArray itemObject = new JSONArray();
            // A missing product or item id leaves InventoryItemdetails as an empty array.
            if(product != null && !TextUtils.isEmpty(product.getItemID())){
                itemObject.put(product.getItemID());
                // The quantity goes in as a number here, followed by the product's selling price.
                itemObject.put(quantity);
                itemObject.put(product.getSellingPrice());
                itemObject.put("");
                itemObject.put("");
                itemObject.put("");
                itemObject.put("InitiateAdjustment");
                itemObject.put("");
                itemObject.put("");
                itemObject.put("");
                itemObject.put("");
                itemObject.put("");
                itemArray.put(itemObject);
            }

            fullRequest.put("InventoryItemdetails", itemArray);

            JSONArray inventoryArray = new JSONArray();
            JSONArray invTransferObject = new JSONArray();
            // A null merchant leaves the store slot as an empty string so the later slots keep
            // their positions.
            if(merchantEntity != null) invTransferObject.put(merchantEntity.getStoreId());
            else invTransferObject.put("");
            invTransferObject.put("");
            invTransferObject.put("99999999");
            invTransferObject.put("");
            invTransferObject.put("InitiateAdjustment");
            invTransferObject.put(userID);
            invTransferObject.put(String.valueOf(Calendar.getInstance().getTimeInMillis()/1000));
            invTransferObject.put("");

            inventoryArray.put(invTransferObject);
            fullRequest.put("InventoryTransfer", inventoryArray);
        }catch (Exception e){
            e.printStackTrace();
        }
        return fullRequest;
    }

    /**
     * Builds the commit body with Gson: one transaction row of the transaction number, the user
     * and three JSON nulls, then one transfer row of store id (or "" without a merchant), "",
     * "OPEN" and "CommitAdjustment".
     */
    private static JsonObject getCommitAdjustmentRequestJson(String txnNumber, String user, MerchantEntity merchantEntity){
        JsonObject commitAdjustmentJson = new JsonObject();
        JsonArray transactionsArray = new JsonArray();
        JsonArray transactionsItem = new JsonArray();
        transactionsItem.add(txnNumber);
        transactionsItem.add(user);
        transactionsItem.add(JsonNull.INSTANCE);
        transactionsItem.add(JsonNull.INSTANCE);
        transactionsItem.add(JsonNull.INSTANCE);
        transactionsArray.add(transactionsItem);
        commitAdjustmentJson.add("InventoryTransactions", transactionsArray);

        JsonArray invTransferObject = new JsonArray();
        if(merchantEntity != null) invTransferObject.add(merchantEntity.getStoreId());
        else invTransferObject.add("");
        invTransferObject.add("");
        invTransferObject.add("OPEN");
        invTransferObject.add("CommitAdjustment");

        JsonArray invTransfer = new JsonArray();
        invTransfer.add(invTransferObject);
        commitAdjustmentJson.add("InventoryTransfer", invTransfer);
        return commitAdjustmentJson;
    }

    /**
     * The counter has already applied its step and minimum; this only shows the new value.
     */
    @Override
    public void onIncrement(View view, long number) {
        adjustmentEt.setText(String.valueOf(number));
    }

    @Override
    public void onDecrement(View view, long number) {
        adjustmentEt.setText(String.valueOf(number));
    }

    /**
     * Reformats typed text with CurrencyUtil and moves the cursor to the end of the result.
     */
    private final TextWatcher quantityChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text and text equal to the last one handled are skipped, which ends the
            // re-entry once formatting leaves the text unchanged.
            if(!Util.isEmpty(charSequence) &&
                    !tempQuantity.equalsIgnoreCase(charSequence.toString())){
                String txtQuantity = charSequence.toString();
                tempQuantity = txtQuantity;
                String formatted =  CurrencyUtil.toFormattedDecimals(txtQuantity);
                adjustmentEt.setText(formatted);
                // Offset 0 puts the cursor at the end; setEditTextSelection steps it back if that
                // index does not fit.
                setEditTextSelection(formatted.length(), 0, adjustmentEt);

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
