/*
 * Edits one kind of receipt text, picked by a type string passed in the fragment's arguments:
 * header lines, footer lines, a promotional message, a tax-rate-2 switch, or custom surcharge and
 * cash-discount labels. After the view is created, the registered store is loaded asynchronously,
 * and setData shows only the inputs for that type, fills them and wires the save button. Header,
 * footer and promotional edits are written into the loaded store entity and sent by updateServer.
 * That method builds a JSON payload in three chained asynchronous steps (store row, address, tax
 * type), posts it to the location-update service and saves the entity locally on success. Custom
 * labels and the tax switch go to ApiPreferences only, with no server request.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ReceiptTextFragment extends BaseFragment {

    public static final String TAG = "ReceiptTextFragment";
    /**
     * Argument key for the type string; newInstance writes it and onViewCreated reads it back.
     */
    private static final String RECEIPT_TEXT_TYPE = "RECEIPT_TEXT_TYPE";


    //user inputs
    private AppCompatEditText line1Et, line2Et, line3Et, line4Et, line5Et, promotionalMessageEt, inputSurchargeLabel, inputCashDisCount;
    /**
     * Shown only in "receipt settings" mode, where each toggle is stored at once.
     */
    private SwitchCompat tax2Switch;
    private AppCompatTextView receiptTitleTv;

    /**
     * Matching against this value in setData ignores case, so "Header" selects the header branch;
     * the empty default matches no display branch.
     */
    private String type = "";
    public ReceiptTextFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_receipt_text, container, false);
    }

    /**
     * The type should be one of the five strings setData compares against, ignoring case, or no
     * inputs are made visible.
     */
    public static ReceiptTextFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(RECEIPT_TEXT_TYPE, type);
        ReceiptTextFragment fragment = new ReceiptTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Read before initViews because initViews shows it as the title and setData branches
            // on it.
            type = getArguments().getString(RECEIPT_TEXT_TYPE,"");
        }
        initViews(view);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View v) {
        line1Et = v.findViewById(R.id.configEt);
        line2Et = v.findViewById(R.id.line2Et);
        line3Et = v.findViewById(R.id.line3Et);
        line4Et = v.findViewById(R.id.line4Et);
        line5Et = v.findViewById(R.id.line5Et);
        promotionalMessageEt = v.findViewById(R.id.promotionalMessageEt);
        inputSurchargeLabel = v.findViewById(R.id.inputSurchargeLabel);
        inputCashDisCount = v.findViewById(R.id.inputCashDisCount);
        tax2Switch = v.findViewById(R.id.tax2Switch);
        receiptTitleTv = v.findViewById(R.id.titleTv);
        receiptTitleTv.setText(type);

        // The store lookup reports back through a callback, and setData runs inside runOnUiThread
        // because it changes views.
        ControllerDataSync.getInstance().getRegStore(entity -> activity.runOnUiThread(() -> {
            setData(v, entity);
        }));
    }
    /**
     * The same five line fields serve both header and footer; only the entity getters and setters
     * used differ between the two branches.
     */
    private void setData(View v, StoreEntity storeEntity) {
        if ("header".equalsIgnoreCase(type)) {
            line1Et.setText(storeEntity.getHeaderLine1());
            line2Et.setText(storeEntity.getHeaderLine2());
            line3Et.setText(storeEntity.getHeaderLine3());
            line4Et.setText(storeEntity.getHeaderLine4());
            line5Et.setText(storeEntity.getHeaderLine5());
            // Header and footer hide the promotional field, and the promotional branch hides the
            // five lines, so each screen shows one set.
            promotionalMessageEt.setVisibility(View.GONE);
            toggleLineLayoutVisibility(v, true);
        } else if ("footer".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(v, true);
            promotionalMessageEt.setVisibility(View.GONE);
            line1Et.setText(storeEntity.getFooterLine1());
            line2Et.setText(storeEntity.getFooterLine2());
            line3Et.setText(storeEntity.getFooterLine3());
            line4Et.setText(storeEntity.getFooterLine4());
            line5Et.setText(storeEntity.getFooterLine5());
        } else if ("promotional message".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(v, false);
            promotionalMessageEt.setVisibility(View.VISIBLE);
            v.findViewById(R.id.labelHeaderPromotionalMessage).setVisibility(View.VISIBLE);
            promotionalMessageEt.setText(storeEntity.getPromotionalMessage());
        } else if ("receipt settings".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(v, false);
            v.findViewById(R.id.labelTax2).setVisibility(View.VISIBLE);
            // No save button here because the switch listener below writes the preference on every
            // change.
            v.findViewById(R.id.saveBtn).setVisibility(View.GONE);
            tax2Switch.setVisibility(View.VISIBLE);
            tax2Switch.setChecked(ApiPreferences.isTaxRate2Enabled(context));
            // Flipping the switch updates the stored flag immediately; nothing is sent to the
            // server.
            tax2Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ApiPreferences.setTaxRate2Enabled(context, isChecked);
            });
        } else if ("Receipt Custom Label".equalsIgnoreCase(type)) {
            toggleLineLayoutVisibility(v, false);
            v.findViewById(R.id.surchargeTv).setVisibility(View.VISIBLE);
            inputSurchargeLabel.setVisibility(View.VISIBLE);
            inputSurchargeLabel.setText(ApiPreferences.getReceiptSurchargeLabel());

            v.findViewById(R.id.cashDisCountTv).setVisibility(View.VISIBLE);
            inputCashDisCount.setVisibility(View.VISIBLE);
            inputCashDisCount.setText(ApiPreferences.getReceiptCashDiscountLabel());
        }
        // The type is checked again on click, and the storeEntity captured here is the instance
        // loaded in initViews, changed in place before it is sent.
        v.findViewById(R.id.saveBtn).setOnClickListener(v12 -> {
            // Custom labels live only in ApiPreferences, so this branch shows success without
            // calling updateServer.
            if ("Receipt Custom Label".equalsIgnoreCase(type)) {
                ApiPreferences.setReceiptSurchargeLabel(Util.validateNull(inputSurchargeLabel.getText()));
                ApiPreferences.setReceiptCashDiscountLabel(Util.validateNull(inputCashDisCount.getText()));
                DialogUtils.showSuccMessage(context, "Custom Labels Are Saved", null);
            } else {
                if ("header".equalsIgnoreCase(type)) {
                    storeEntity.setHeaderLine1(Util.validateNull(line1Et.getText()));
                    storeEntity.setHeaderLine2(Util.validateNull(line2Et.getText()));
                    storeEntity.setHeaderLine3(Util.validateNull(line3Et.getText()));
                    storeEntity.setHeaderLine4(Util.validateNull(line4Et.getText()));
                    storeEntity.setHeaderLine5(Util.validateNull(line5Et.getText()));
                } else if ("footer".equalsIgnoreCase(type)) {
                    storeEntity.setFooterLine1(Util.validateNull(line1Et.getText()));
                    storeEntity.setFooterLine2(Util.validateNull(line2Et.getText()));
                    storeEntity.setFooterLine3(Util.validateNull(line3Et.getText()));
                    storeEntity.setFooterLine4(Util.validateNull(line4Et.getText()));
                    storeEntity.setFooterLine5(Util.validateNull(line5Et.getText()));
                } else if ("promotional message".equalsIgnoreCase(type)) {
                    promotionalMessageEt.clearFocus();
                    storeEntity.setPromotionalMessage(Util.validateNull(promotionalMessageEt.getText()));
                }
                // Every branch that reaches here sends the whole store record, so header, footer
                // and promotional values all go up together whichever one was edited.
                updateServer(storeEntity);
            }
        });
    }

    /**
     * True shows and false hides the five line inputs together with their five labels.
     */
    private void toggleLineLayoutVisibility(View v, boolean bool) {
        int visibility = bool ? View.VISIBLE : View.GONE;
        line1Et.setVisibility(visibility);
        line2Et.setVisibility(visibility);
        line3Et.setVisibility(visibility);
        line4Et.setVisibility(visibility);
        line5Et.setVisibility(visibility);
        v.findViewById(R.id.labelConfig).setVisibility(visibility);
        v.findViewById(R.id.labelHeaderLine2).setVisibility(visibility);
        v.findViewById(R.id.labelHeaderLine3).setVisibility(visibility);
        v.findViewById(R.id.labelHeaderLine4).setVisibility(visibility);
        v.findViewById(R.id.labelHeaderLine5).setVisibility(visibility);
    }


    /**
     * The progress dialog opens first and is closed on every exit path: request success, request
     * failure, and either JSON exception handler.
     */
    private void updateServer(StoreEntity storeEntity) {
        showProgressDialog(true);
        try {
            JSONObject paramObj = new JSONObject();
            JSONArray primaryArray = new JSONArray();

            //Store
            JSONArray secondArray = new JSONArray();
            secondArray.put(storeEntity.getStoreName());
            secondArray.put(String.valueOf(storeEntity.getVenueID()));
            // requireNonNull throws NullPointerException when no employee is logged in, and the
            // JSONException catch below does not handle that.
            secondArray.put(String.valueOf(Objects.requireNonNull(CommonPreferences.getLoggedInEmp()).getEmpId()));
            secondArray.put(storeEntity.getHeaderLine1());
            secondArray.put(storeEntity.getHeaderLine2());
            secondArray.put(storeEntity.getHeaderLine3());
            secondArray.put(storeEntity.getHeaderLine4());
            secondArray.put(storeEntity.getHeaderLine5());
            secondArray.put(storeEntity.getFooterLine1());
            secondArray.put(storeEntity.getFooterLine2());
            secondArray.put(storeEntity.getFooterLine3());
            secondArray.put(storeEntity.getFooterLine4());
            secondArray.put(storeEntity.getFooterLine5());
            secondArray.put(storeEntity.getPromotionalMessage());
            // A price book ID of 0 is put as a null entry, while any other value becomes its
            // string, for example 12 gives "12".
            secondArray.put(storeEntity.getPriceBookID() == 0 ? null : String.valueOf(storeEntity.getPriceBookID()));
            secondArray.put(storeEntity.getStoreType());
            secondArray.put(storeEntity.getLinkedType());
            // An empty linked ID is sent as "0"; otherwise the stored value is passed unchanged.
            secondArray.put(Util.isEmpty(storeEntity.getLinkedID()) ? "0" : storeEntity.getLinkedID());
            secondArray.put(String.valueOf(storeEntity.getWaveOffRoyalty()));
            primaryArray.put(secondArray);
            paramObj.put("Store", primaryArray);

            //Store address and tax types
            JSONArray addressArray = new JSONArray();
            JSONArray taxArray = new JSONArray();

            // The address row holds six values in order: street, zip code, city, state, phone,
            // hours.
            ControllerDataSync.getInstance().getStoreAddressByStoreId(storeEntity.getStoreID(), storeAddrEntity -> {
                JSONArray addrList = new JSONArray();
                addrList.put(storeAddrEntity.getStreet());
                addrList.put(storeAddrEntity.getZipCode());
                addrList.put(storeAddrEntity.getCity());
                addrList.put(storeAddrEntity.getState());
                addrList.put(storeAddrEntity.getPhone());
                addrList.put(storeAddrEntity.getHours());
                try {
                    addressArray.put(addrList);
                    // A JSON error here is only printed, and the flow still goes on to the tax
                    // lookup, so the request can be sent without an Address key.
                    paramObj.put("Address", addressArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Looks up the tax type with ID 1, and the request is sent from inside this
                // callback, so it goes out only after the Store, Address and TaxTypes keys have
                // been added.
                ControllerDataSync.getInstance().getTaxTypeById(1, taxTypeEntity -> {
                    try {
                        JSONArray taxList = new JSONArray();
                        // Eleven entries, each turned into a string with String.valueOf: ID,
                        // description, two rates, dependent, two minimum-taxable amounts, two
                        // constants, then two full-over amounts.
                        taxList.put(String.valueOf(taxTypeEntity.getTaxID()));
                        taxList.put(String.valueOf(taxTypeEntity.getDescription()));
                        taxList.put(String.valueOf(taxTypeEntity.getTaxRate1()));
                        taxList.put(String.valueOf(taxTypeEntity.getTaxRate2()));
                        taxList.put(String.valueOf(taxTypeEntity.getDependent()));
                        taxList.put(String.valueOf(taxTypeEntity.getMinTaxable1()));
                        taxList.put(String.valueOf(taxTypeEntity.getMinTaxable2()));
                        // fixed placeholder values
                        taxList.put("0.0");
                        taxList.put("0.0");
                        taxList.put(String.valueOf(taxTypeEntity.getFullOverAmount1()));
                        taxList.put(String.valueOf(taxTypeEntity.getFullOverAmount2()));
                        taxArray.put(taxList);
                        paramObj.put("TaxTypes", taxArray);
                        // The whole paramObj is serialized at this moment, so it carries every key
                        // added by the earlier steps.
                        RcWebServices.getInstance(context).locationUpdate(paramObj.toString(), new Callback<RcResponse>() {
                            @Override
                            public void onSuccess(RcResponse res) {
                                showProgressDialog(false);
                                // The entity is written to the local database only after the
                                // server accepts it; on failure the local copy keeps its earlier
                                // values, though the in-memory entity has already been changed.
                                ControllerDataSync.getInstance().insertStore(storeEntity);
                                DialogUtils.showSuccMessage(context, res.getResponseMessage());
                            }

                            @Override
                            public void onFailure(int errCode, String message) {
                                // On failure the server's message is shown and the progress dialog
                                // is closed.
                                DialogUtils.showErrMessage(context, message);
                                showProgressDialog(false);
                            }
                        });
                    } catch (JSONException exception) {
                        // This catch covers the tax callback body, which runs later and outside
                        // the outer try.
                        DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
                        showProgressDialog(false);
                    }
                });
            });
        } catch (JSONException exception) {
            // The outer try covers only the synchronous building of the store row; errors inside
            // the address and tax callbacks are handled inside those callbacks.
            DialogUtils.showErrMessage(context, getString(R.string.something_went_wrong));
            showProgressDialog(false);
        }
    }

}
