/*
 * Shows one of five receipt editors, chosen by the "type" intent extra: header lines, footer
 * lines, promotional message, a tax-rate-2 switch, or custom surcharge and cash discount labels.
 * The registered store is loaded asynchronously, and setData then fills the form on the UI thread
 * and wires the save button. Label edits and the switch write to ApiPreferences only. Header,
 * footer and promotional edits are copied onto the store entity and passed to updateServer.
 * updateServer chains an address lookup and a tax type lookup before posting the whole location
 * payload, and saves the store locally only after the server accepts it.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.storage.ApiPreferences;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptTextActivity extends BaseActivity {

    /**
     * These five fields serve header or footer editing depending on type, so the same widgets map
     * to different store properties.
     */
    private AppCompatEditText line1Et;
    private AppCompatEditText line2Et;
    private AppCompatEditText line3Et;
    private AppCompatEditText line4Et;
    private AppCompatEditText line5Et;
    private AppCompatEditText promotionalMessageEt;

    private AppCompatTextView receiptTitleTv;
    private SwitchCompat tax2Switch;
    private AppCompatEditText inputSurchargeLabel, inputCashDisCount;

    /**
     * Stays empty when no extra is passed; then no branch in setData matches, and save resends the
     * store unchanged.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_text);
        displayBackButton();
        setTitle(getString(R.string.receiptConfiguration));
        // Keeps type non-null so the title never receives null, since the extra may be absent.
        if(getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        // Must run after setContentView, because the view lookups need the inflated layout.
        initViews();
    }

    private void initViews() {
        line1Et = findViewById(R.id.configEt);
        line2Et = findViewById(R.id.line2Et);
        line3Et = findViewById(R.id.line3Et);
        line4Et = findViewById(R.id.line4Et);
        line5Et = findViewById(R.id.line5Et);

        promotionalMessageEt = findViewById(R.id.promotionalMessageEt);

        inputSurchargeLabel = findViewById(R.id.inputSurchargeLabel);
        inputCashDisCount = findViewById(R.id.inputCashDisCount);

        tax2Switch = findViewById(R.id.tax2Switch);

        receiptTitleTv = findViewById(R.id.titleTv);
        // Shows the raw extra as the heading, so the casing the caller passes is what the user
        // sees.
        receiptTitleTv.setText(type);

        // setData touches views, so it is posted to the UI thread whatever thread the lookup
        // callback uses.
        ControllerDataSync.getInstance().getRegStore(storeEntity -> runOnUiThread(() -> setData(storeEntity)));
    }

    /**
     * The same storeEntity instance is captured by the save listener and mutated in place on each
     * save.
     */
    private void setData(final StoreEntity storeEntity){

        if("header".equalsIgnoreCase(type)){

            line1Et.setText(storeEntity.getHeaderLine1());
            line2Et.setText(storeEntity.getHeaderLine2());
            line3Et.setText(storeEntity.getHeaderLine3());
            line4Et.setText(storeEntity.getHeaderLine4());
            line5Et.setText(storeEntity.getHeaderLine5());
            // Header and footer share the five line fields, so only the source getters differ
            // between these branches.
            promotionalMessageEt.setVisibility(View.GONE);
            toggleLineLayoutVisibility(true);

        }else  if("footer".equalsIgnoreCase(type)){
            toggleLineLayoutVisibility(true);
            promotionalMessageEt.setVisibility(View.GONE);
            line1Et.setText(storeEntity.getFooterLine1());
            line2Et.setText(storeEntity.getFooterLine2());
            line3Et.setText(storeEntity.getFooterLine3());
            line4Et.setText(storeEntity.getFooterLine4());
            line5Et.setText(storeEntity.getFooterLine5());

        }else  if("promotional message".equalsIgnoreCase(type)){
            toggleLineLayoutVisibility(false);
            promotionalMessageEt.setVisibility(View.VISIBLE);
            // This label is made visible only in this branch.
            findViewById(R.id.labelHeaderPromotionalMessage).setVisibility(View.VISIBLE);
            promotionalMessageEt.setText(storeEntity.getPromotionalMessage());
        } else if ("receipt settings".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(false);
            findViewById(R.id.labelTax2).setVisibility(View.VISIBLE);
            // The save button is hidden here because the switch persists each change immediately
            // through its listener.
            findViewById(R.id.saveBtn).setVisibility(View.GONE);
            tax2Switch.setVisibility(View.VISIBLE);
            // The checked state is set before the listener is attached, so loading the stored
            // value does not trigger a write back.
            tax2Switch.setChecked(ApiPreferences.isTaxRate2Enabled(context));
            tax2Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ApiPreferences.setTaxRate2Enabled(context, isChecked);
            });
        } else if ("Receipt Custom Label".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(false);
            findViewById(R.id.surchargeTv).setVisibility(View.VISIBLE);
            inputSurchargeLabel.setVisibility(View.VISIBLE);
            // Custom labels are read from preferences, not from the store entity, and they never
            // reach updateServer.
            inputSurchargeLabel.setText(ApiPreferences.getReceiptSurchargeLabel());
            findViewById(R.id.cashDisCountTv).setVisibility(View.VISIBLE);
            inputCashDisCount.setVisibility(View.VISIBLE);
            inputCashDisCount.setText(ApiPreferences.getReceiptCashDiscountLabel());
        }

        // Attached for every type, including receipt settings, where the button is hidden.
        findViewById(R.id.saveBtn).setOnClickListener(v -> {
            if ("Receipt Custom Label".equalsIgnoreCase(type)) {
                ApiPreferences.setReceiptSurchargeLabel(Util.validateNull(inputSurchargeLabel.getText()));
                ApiPreferences.setReceiptCashDiscountLabel(Util.validateNull(inputCashDisCount.getText()));
                DialogUtils.showSuccMessage(context, "Custom Labels Are Saved", null);
            } else {
                if("header".equalsIgnoreCase(type)){
                    storeEntity.setHeaderLine1(Util.validateNull(line1Et.getText()));
                    storeEntity.setHeaderLine2(Util.validateNull(line2Et.getText()));
                    storeEntity.setHeaderLine3(Util.validateNull(line3Et.getText()));
                    storeEntity.setHeaderLine4(Util.validateNull(line4Et.getText()));
                    storeEntity.setHeaderLine5(Util.validateNull(line5Et.getText()));
                }else  if("footer".equalsIgnoreCase(type)){
                    storeEntity.setFooterLine1(Util.validateNull(line1Et.getText()));
                    storeEntity.setFooterLine2(Util.validateNull(line2Et.getText()));
                    storeEntity.setFooterLine3(Util.validateNull(line3Et.getText()));
                    storeEntity.setFooterLine4(Util.validateNull(line4Et.getText()));
                    storeEntity.setFooterLine5(Util.validateNull(line5Et.getText()));
                }
                else  if("promotional message".equalsIgnoreCase(type)){
                    storeEntity.setPromotionalMessage(Util.validateNull(promotionalMessageEt.getText()));
                }
                // Also reached for an unmatched type, in which case the entity is sent with no
                // edits applied.
                updateServer(storeEntity);
            }
        });

    }

    private void toggleLineLayoutVisibility(boolean isVisible){
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        line1Et.setVisibility(visibility);
        line2Et.setVisibility(visibility);
        line3Et.setVisibility(visibility);
        line4Et.setVisibility(visibility);
        line5Et.setVisibility(visibility);

        findViewById(R.id.labelConfig).setVisibility(visibility);
        findViewById(R.id.labelHeaderLine2).setVisibility(visibility);
        findViewById(R.id.labelHeaderLine3).setVisibility(visibility);
        findViewById(R.id.labelHeaderLine4).setVisibility(visibility);
        findViewById(R.id.labelHeaderLine5).setVisibility(visibility);
    }

    private void updateServer(final StoreEntity storeEntity) {
        // Each normal exit hides this dialog again: onSuccess, onFailure, and both JSONException
        // catches.
        showProgressDialog(true);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray storeJson = new JSONArray();
            // The put order fixes the slot order of the single Store row: name, venue, employee
            // id, five header lines, five footer lines, promotional message, price book, store
            // type, linked type, linked id, royalty. Inserting or reordering shifts every later
            // slot.
            JSONArray storeArr = new JSONArray();
            storeArr.put(storeEntity.getStoreName());
            storeArr.put(String.valueOf(storeEntity.getVenueID()));
            // requireNonNull throws NullPointerException when no employee is logged in, and the
            // JSONException catch below does not handle it.
            storeArr.put(String.valueOf(Objects.requireNonNull(CommonPreferences.getLoggedInEmp()).getEmpId()));
            storeArr.put(storeEntity.getHeaderLine1());
            storeArr.put(storeEntity.getHeaderLine2());
            storeArr.put(storeEntity.getHeaderLine3());
            storeArr.put(storeEntity.getHeaderLine4());
            storeArr.put(storeEntity.getHeaderLine5());
            storeArr.put(storeEntity.getFooterLine1());
            storeArr.put(storeEntity.getFooterLine2());
            storeArr.put(storeEntity.getFooterLine3());
            storeArr.put(storeEntity.getFooterLine4());
            storeArr.put(storeEntity.getFooterLine5());
            storeArr.put(storeEntity.getPromotionalMessage());
            // A price book id of 0 is sent as JSON null; for example, 7 becomes "7" and 0 becomes
            // null.
            storeArr.put(storeEntity.getPriceBookID() == 0 ? null : String.valueOf(storeEntity.getPriceBookID()));
            storeArr.put(storeEntity.getStoreType());
            storeArr.put(storeEntity.getLinkedType());
            // An empty linked id is replaced with "0", so this slot is never empty.
            storeArr.put(Util.isEmpty(storeEntity.getLinkedID()) ? "0" : storeEntity.getLinkedID());
            storeArr.put(String.valueOf(storeEntity.getWaveOffRoyalty()));
            storeJson.put(storeArr);
            jsonObject.put("Store", storeJson);

            // Created outside the callbacks because the lambdas can only capture effectively final
            // locals; both arrays are filled later, inside those callbacks.
            JSONArray addressJson = new JSONArray();

            JSONArray taxTypes = new JSONArray();

            // The nesting orders the work: the address row is built first, then the tax type is
            // fetched, and only then is the request sent.
            ControllerDataSync.getInstance().getStoreAddressByStoreId(storeEntity.getStoreID(), storeAddressEntity -> {
                JSONArray addressMainJsonArr = new JSONArray();
                addressMainJsonArr.put(storeAddressEntity.getStreet());
                addressMainJsonArr.put(storeAddressEntity.getZipCode());
                addressMainJsonArr.put(storeAddressEntity.getCity());
                addressMainJsonArr.put(storeAddressEntity.getState());
                addressMainJsonArr.put(storeAddressEntity.getPhone());
                addressMainJsonArr.put(storeAddressEntity.getHours());

                try {
                    addressJson.put(addressMainJsonArr);
                    // A failure here is only logged, and the flow still continues to the tax
                    // lookup, leaving the Address key out.
                    jsonObject.put("Address", addressJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Always fetches tax type id 1, whatever the store.
                ControllerDataSync.getInstance().getTaxTypeById(1, taxTypeEntity -> {
                    try {
                        JSONArray taxTypeJson = new JSONArray();
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getTaxID()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getDescription()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getTaxRate1()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getTaxRate2()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getDependent()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getMinTaxable1()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getMinTaxable2()));
                        // The ninth and tenth slots of the tax row are fixed at "0.0" and are not
                        // read from the entity.
                        taxTypeJson.put("0.0");
                        taxTypeJson.put("0.0");   //setting as a 0
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getFullOverAmount1()));
                        taxTypeJson.put(String.valueOf(taxTypeEntity.getFullOverAmount2()));
                        taxTypes.put(taxTypeJson);
                        jsonObject.put("TaxTypes", taxTypes);
                        // Here this refers to the activity, because lambdas do not rebind it; the
                        // payload holds the Store, Address and TaxTypes keys as a serialized
                        // string.
                        RcWebServices.getInstance(this).locationUpdate(jsonObject.toString(), new Callback<RcResponse>() {
                            @Override
                            public void onSuccess(RcResponse rcResponse) {
                                showProgressDialog(false);
                                // The local copy is saved only after server success, so the local
                                // database never holds edits the server rejected.
                                ControllerDataSync.getInstance().insertStore(storeEntity);
                                DialogUtils.showSuccMessage(context, rcResponse.getResponseMessage());
                            }

                            @Override
                            public void onFailure(final int code, final String errMsg) {
                                // On failure the in-memory entity keeps the edits, so the next
                                // save resends them along with any new changes.
                                DialogUtils.showErrMessage(context, errMsg);
                                showProgressDialog(false);
                            }
                        });
                    } catch (JSONException e) {
                        // Covers JSON errors while building the tax row or the TaxTypes key.
                        DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
                        showProgressDialog(false);
                    }
                });
            });
        } catch (JSONException e) {
            // Only catches errors while building the Store row, before any callback runs; the
            // later steps rely on their own handlers.
            DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
            showProgressDialog(false);
        }
    }

}
