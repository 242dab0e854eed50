/*
 * Lets the user pick a payment processor (PAX, PayAnyWhere or BoFA) and, for the non-PayAnyWhere
 * choices, whether the PAX terminal is integrated or reached over TCP at an IP address and port,
 * then writes the choice to CommonPreferences. onCreateView inflates the layout and initViews
 * binds the widgets, fills both spinners from the constant arrays, preselects them from stored
 * preferences and wires the listeners. The PAX-type spinner's listener writes the TCP flag as soon
 * as an item is picked. Save writes the processor flags and, for External TCP, the validated IP
 * and port. When BoFA is saved, configureBoFAProcessor asks PaxPosLinkServices to set a value and,
 * on success, setMid fetches the Mid value and stores it in ApiPreferences while the activity
 * closes.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.PaxPosLinkServices;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.storage.ApiPreferences;

import org.apache.commons.validator.routines.InetAddressValidator;

public class PaymentConfigFragment extends BaseFragment {

    /**
     * These display strings are also the values compared in the listeners and on Save, so renaming
     * a label changes what matches.
     */
    private static final String PAX = "PAX";
    private static final String PAY_ANY_WHERE = "PayAnyWhere";
    private static final String BOFA = "BoFA";
    private static final String PAX_INTEGRATED = "Pax Integrated";
    private static final String PAX_EXTERNAL_TCP = "Pax External TCP";

    /**
     * Array order fixes the spinner positions (0 PAX, 1 PayAnyWhere, 2 BoFA), and the hard-coded
     * setSelection calls in initViews depend on it.
     */
    private final String[] paymentTypeArray = {PAX, PAY_ANY_WHERE, BOFA};
    /**
     * Index 1 must stay External TCP, because initViews selects position 1 whenever the stored TCP
     * flag is true.
     */
    private final String[] paxProcessorTypeArray = {PAX_INTEGRATED, PAX_EXTERNAL_TCP};

    public static final String TAG = PaymentConfigFragment.class.getSimpleName();

    // layouts
    private RelativeLayout relPaxDeviceConfig;
    private TextInputLayout inputLayoutIp, inputLayoutPort;

    // widgets
    private AppCompatSpinner paymentProcessorSpinner, paxProcessorTypeSpinner;
    private AppCompatTextView labelPaxDevice;
    private TextInputEditText inputIpAddress, inputPortNo;
    private MaterialButton btnSave;

    public static PaymentConfigFragment newInstance() {
        return new PaymentConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_payment_config, container, false);
        initViews(view);
        return view;
    }

    /**
     * Every widget field is assigned only here, so all the listeners below rely on this having run
     * with a non-null view.
     */
    private void initViews(View view) {
        if (view != null) {
            paymentProcessorSpinner = view.findViewById(R.id.paymentProcessorSpinner);
            labelPaxDevice = view.findViewById(R.id.labelPaxDevice);
            relPaxDeviceConfig = view.findViewById(R.id.relPaxDeviceConfig);
            paxProcessorTypeSpinner = view.findViewById(R.id.paxProcessorTypeSpinner);
            inputLayoutIp = view.findViewById(R.id.input_layout_ip);
            inputIpAddress = view.findViewById(R.id.input_ip_address);
            inputLayoutPort = view.findViewById(R.id.input_layout_port);
            inputPortNo = view.findViewById(R.id.input_port_no);
            btnSave = view.findViewById(R.id.btnSave);
            // The IP and port fields start hidden and are shown only by the listeners once a
            // non-PayAnyWhere processor is combined with External TCP.
            inputLayoutIp.setVisibility(View.GONE);
            inputLayoutPort.setVisibility(View.GONE);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.layout_spinner_item, paymentTypeArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            paymentProcessorSpinner.setAdapter(adapter);

            ArrayAdapter<String> paxAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner_item, paxProcessorTypeArray);
            paxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            paxProcessorTypeSpinner.setAdapter(paxAdapter);

            // BoFA is tested before PayAnyWhere, so if both stored flags were true the spinner
            // would show BoFA; PAX is the fallback when neither flag is set.
            if (CommonPreferences.isBoFA()) { // For BoFA
                paymentProcessorSpinner.setSelection(2);
            } else if (CommonPreferences.isPayAnyWhere()) { // For PayAnyWhere
                paymentProcessorSpinner.setSelection(1);
            } else { // For Pax
                paymentProcessorSpinner.setSelection(0);
            }

            paymentProcessorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // PayAnyWhere hides the whole PAX section. PAX and BoFA show it, and they
                    // reveal and refill the IP and port from storage only when the stored TCP flag
                    // is true; otherwise the fields keep their current visibility.
                    if (paymentTypeArray[i].equals(PAY_ANY_WHERE)) {
                        labelPaxDevice.setVisibility(View.GONE);
                        relPaxDeviceConfig.setVisibility(View.GONE);
                        inputLayoutIp.setVisibility(View.GONE);
                        inputLayoutPort.setVisibility(View.GONE);
                    } else {
                        labelPaxDevice.setVisibility(View.VISIBLE);
                        relPaxDeviceConfig.setVisibility(View.VISIBLE);

                        if (CommonPreferences.isPaxTCPProcessor()) { // For Pax TCP
                            paxProcessorTypeSpinner.setSelection(1);
                            inputLayoutIp.setVisibility(View.VISIBLE);
                            inputLayoutPort.setVisibility(View.VISIBLE);
                            inputIpAddress.setText(CommonPreferences.getPaxIpAddress());
                            inputPortNo.setText(CommonPreferences.getPaxPortNumber());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // The TCP preselection is made before the PAX-type listener is attached.
            if (CommonPreferences.isPaxTCPProcessor()) {
                paxProcessorTypeSpinner.setSelection(1);
            }

            paxProcessorTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking Integrated writes the TCP flag as false right away, without waiting
                    // for Save.
                    if (paxProcessorTypeArray[i].equals(PAX_INTEGRATED)) {
                        inputLayoutIp.setVisibility(View.GONE);
                        inputLayoutPort.setVisibility(View.GONE);
                        CommonPreferences.setPaxTCPProcessor(false);
                    } else {
                        // This checks the processor spinner's current item, so while PayAnyWhere is
                        // selected External TCP stays unapplied until Save.
                        if (!paymentProcessorSpinner.getSelectedItem().toString().equals(PAY_ANY_WHERE)) {
                            inputLayoutIp.setVisibility(View.VISIBLE);
                            inputLayoutPort.setVisibility(View.VISIBLE);
                            CommonPreferences.setPaxTCPProcessor(true);
                            inputIpAddress.setText(CommonPreferences.getPaxIpAddress());
                            inputPortNo.setText(CommonPreferences.getPaxPortNumber());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            btnSave.setOnClickListener(v -> {
                // PayAnyWhere sets its flag and clears BoFA. Any other entry clears PayAnyWhere
                // and sets BoFA only for the BoFA entry, so PAX leaves both flags false. For
                // example, choosing BoFA gives setPayAnyWhere(false) and setBoFA(true).
                String paymentType = paymentProcessorSpinner.getSelectedItem().toString();
                if (paymentType.equals(PAY_ANY_WHERE)) {
                    CommonPreferences.setPayAnyWhere(true);
                    CommonPreferences.setBoFA(false);
                } else {
                    CommonPreferences.setPayAnyWhere(false);
                    CommonPreferences.setBoFA(paymentType.equalsIgnoreCase(BOFA));
                }

                // The TCP settings follow the PAX-type spinner whatever processor is chosen, so
                // PayAnyWhere with External TCP still validates and stores an IP and port.
                if (paxProcessorTypeSpinner.getSelectedItem().toString().equals(PAX_EXTERNAL_TCP)) {
                    if (isValidIpAndPort()) {
                        String ipAddress = Util.validateNull(inputIpAddress.getText());
                        String portNo = Util.validateNull(inputPortNo.getText());

                        CommonPreferences.setPaxTCPProcessor(true);
                        CommonPreferences.setPaxIpAddress(ipAddress);
                        CommonPreferences.setPaxPortNumber(portNo);
                    } else {
                        // A failed check ends Save after the processor flags above have already
                        // been written; the activity stays open and the field errors show.
                        return;
                    }
                } else {
                    // Integrated clears the stored IP and resets the port to "10009", the same
                    // default isValidIpAndPort puts into an empty port field.
                    CommonPreferences.setPaxTCPProcessor(false);
                    CommonPreferences.setPaxIpAddress(null);
                    CommonPreferences.setPaxPortNumber("10009");
                }

                // The stored BoFA flag, just written above, decides the outcome: BoFA needs a
                // terminal call before the screen closes, and every other processor finishes the
                // activity at once.
                if (CommonPreferences.isBoFA()) {
                    configureBoFAProcessor();
                } else {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Shows progress and calls setBoFAMSCNValue. On success it starts setMid and shows a success
     * dialog whose dismissal finishes the activity. On failure it resets the stored BoFA flag to
     * false, so the saved processor is no longer BoFA, and the screen stays open with the error.
     */
    private void configureBoFAProcessor() {
        showProgressDialog(true);
        PaxPosLinkServices.getInstance(context).setBoFAMSCNValue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                showProgressDialog(false);
                Logger.info(TAG, "SetMSCNValue onSuccess :: " + result);
                setMid();
                DialogUtils.showSuccMessage(context, getString(R.string.bofa_payment_selection), d -> {
                    activity.finish();
                });
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                CommonPreferences.setBoFA(false);
                Logger.error(TAG, "SetMSCNValue onFailure :: " + message);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }

    /**
     * The Mid request is posted to the UI thread, and its result only writes ApiPreferences or
     * logs a failure. The success dialog and the activity close therefore do not wait for it.
     */
    private void setMid() {
        activity.runOnUiThread(() -> PaxPosLinkServices.getInstance(context).getMidValue(new Callback<String>() {
            @Override
            public void onSuccess(String mId) {
                ApiPreferences.setBofaMid(mId);
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.error(TAG, "Get Mid onFailure :: " + message);
            }
        }));
    }

    private boolean isValidIpAndPort() {
        String ipAddress = Util.validateNull(inputIpAddress.getText());
        String portNo = Util.validateNull(inputPortNo.getText());
        boolean isValid = false;

        InetAddressValidator inetAddressValidator = InetAddressValidator.getInstance();
        if (!Util.isEmpty(ipAddress) && inetAddressValidator.isValidInet4Address(ipAddress)) {
            inputLayoutIp.setError(null);
            isValid = true;
        } else {
            inputLayoutIp.setError(getString(R.string.enter_valid_ip_address));
            isValid = false;
        }

        // An empty port is filled with the default and the save has to be repeated
        if (Util.isEmpty(portNo)) {
            inputPortNo.setText("10009");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
