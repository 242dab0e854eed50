/*
 * Lets the user choose between an integrated printer and an external Star printer through the RC
 * printer SDK, storing the choice as a printer type in ApiPreferences. initViews creates an
 * RcStarPrinterService for the primary printer, loads the first entry of the SDK's printer detail
 * list into the name field in the background, and wires the type spinner, its indicator and the
 * pair button. Picking Integrated stores that type at once. Picking External only reveals the
 * pairing controls, and EXTERNAL is stored only after openConnection returns a printer, which is
 * then saved at index 0.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.RcStarPrinterService;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.webservice.storage.ApiPreferences;

import java.util.List;

public class PrinterConfigFragment extends BaseFragment {

    /**
     * These strings serve as both spinner labels and the values passed to setPrinterType; the
     * stored value is compared with EXTERNAL case-insensitively on load.
     */
    private static final String INTEGRATED = "Integrated";
    private static final String EXTERNAL = "External";
    public static final String TAG = ReceiptConfigFragment.class.getSimpleName();
    /**
     * Integrated must stay at index 0, because the spinner listener branches on position 0 rather
     * than on the label.
     */
    private final String[] printerTypeArray = {INTEGRATED, EXTERNAL};
    private AppCompatSpinner printerTypeSpinner;
    private ImageView spinnerIndicator;
    AppCompatEditText printerIpEt;
    private AppCompatImageButton pairBtn;
    private AppCompatTextView labelPrinter;
    /**
     * A new service is created each time the view is built and set to the PRIMARY printer type
     * before any list or connection call.
     */
    RcStarPrinterService printerService;

    public static PrinterConfigFragment newInstance() {
        Bundle args = new Bundle();
        PrinterConfigFragment fragment = new PrinterConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_config, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        if (view != null) {
            printerService = new RcStarPrinterService(context);
            printerService.setPrinterType(IRcPrinterService.PrinterType.PRIMARY);
            printerTypeSpinner = view.findViewById(R.id.printerTypeSpinner);
            spinnerIndicator = view.findViewById(R.id.spinnerIndicator);
            printerIpEt = view.findViewById(R.id.printerIpEt);
            pairBtn = view.findViewById(R.id.pairBtn);
            spinnerIndicator = view.findViewById(R.id.spinnerIndicator);
            labelPrinter = view.findViewById(R.id.labelPrinter);

            // For Load Printer
            printerService.getStarPrinterDetailList(new OnCallBackListener<List<StarPrinterDetails>>() {
                @Override
                public void onSuccess(List<StarPrinterDetails> printerDetailList) {
                    if (printerDetailList != null && printerDetailList.size() > 0) {
                        printerIpEt.setText(printerDetailList.get(0).getPrinterName());
                    }
                }

                @Override
                public void onError(String error) {
                }
            });

            // Tapping the indicator image opens the spinner's dropdown, as if the spinner itself
            // had been tapped.
            spinnerIndicator.setOnClickListener(clickedView -> {
                printerTypeSpinner.performClick();
            });

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.layout_spinner_item, printerTypeArray);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            printerTypeSpinner.setAdapter(arrayAdapter);
            printerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 hides the pairing controls and stores Integrated at once. Any
                    // other position only shows them, so the stored type stays as it was until
                    // pairing succeeds.
                    if (i == 0) {
                        printerIpEt.setVisibility(View.GONE);
                        pairBtn.setVisibility(View.GONE);
                        printerIpEt.setVisibility(View.GONE);
                        labelPrinter.setVisibility(View.GONE);
                        ApiPreferences.setPrinterType(context, INTEGRATED);
                    } else {
                        printerIpEt.setVisibility(View.VISIBLE);
                        pairBtn.setVisibility(View.VISIBLE);
                        printerIpEt.setVisibility(View.VISIBLE);
                        labelPrinter.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // This runs after the listener is attached. Any stored type other than External keeps
            // the default selection, position 0.
            if (ApiPreferences.getPrinterType(context).equalsIgnoreCase(EXTERNAL)) {
                printerTypeSpinner.setSelection(1);
            }

            pairBtn.setOnClickListener(v -> {
                showProgressDialog(true);
                // On success EXTERNAL is stored and updatePrinter overwrites index 0, the entry
                // the initial load reads. An exception from either call is only printed, and the
                // name and toast are shown anyway.
                printerService.openConnection(new OnCallBackListener<StarPrinterDetails>() {
                    @Override
                    public void onSuccess(StarPrinterDetails starPrinterDetails) {
                        showProgressDialog(false);
                        try {
                            ApiPreferences.setPrinterType(context, EXTERNAL);
                            printerService.updatePrinter(0, starPrinterDetails);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        printerIpEt.setText(starPrinterDetails.getPrinterName());
                        showToast(getString(R.string.printerConnected));
                    }

                    @Override
                    public void onError(String msg) {
                        // A search that ends after the screen was recreated or left reports to
                        // this detached fragment, which has no resources or screen to answer on.
                        if (!isAdded()) return;
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, msg);
                    }
                });
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
