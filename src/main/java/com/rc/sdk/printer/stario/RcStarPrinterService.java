/*
 * Runs an Android dialog wizard that finds a Star printer, stores its settings through
 * StarPrinterManager, and reports the stored StarPrinterDetails or an error message to the
 * inherited PrinterCallback. openConnection either shows an interface picker or searches one
 * interface directly. SearchTask runs StarIOPort searches off the main thread and offers the ports
 * it finds; manual entry instead asks for a port name and port settings. Each dialog answers
 * through onDialogResult by its tag, which stores the answer in the m-fields and opens the next
 * dialog, so those fields are state shared across steps and filled in order. The chain ends when
 * the printer name dialog leads to registerPrinter, or when most cancels call onError.
 */
package com.rc.sdk.printer.stario;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.R;
import com.rc.sdk.printer.callback.DataCallback;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.dialog.ConnectPrintersDialog;
import com.rc.sdk.printer.stario.dialog.DrawerOpenActiveSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.InterfaceSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.ModelConfirmDialogFragment;
import com.rc.sdk.printer.stario.dialog.ModelSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.PaperSizeSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.PortNameDialogFragment;
import com.rc.sdk.printer.stario.dialog.PortSettingsDialogFragment;
import com.rc.sdk.printer.stario.dialog.PrinterNameDialogAlert;
import com.rc.sdk.printer.util.RcPrinterUtils;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RcStarPrinterService extends IRcPrinterService<IRcPrinterService.InterfaceType> implements CommonAlertDialogFragment.Callback {


    /**
     * Keys of the extras read from the dialogs' result Intents in onDialogResult.
     */
    private static final String BUNDLE_KEY_PORT_NAME = "intent_key_port_name";
    private static final String BUNDLE_KEY_PORT_SETTINGS = "intent_key_port_settings";

    private static final String BUNDLE_KEY_MODEL_INDEX = "bundle_key_model_index";
    private static final String BUNDLE_KEY_PAPER_SIZE = "bundle_key_paper_size";
    private static final String BUNDLE_KEY_INTERFACE = "bundle_key_interface";
    private static final String BUNDLE_KEY_LANGUAGE = "bundle_key_language";


    /**
     * Dialog tags; onDialogResult switches on the tag to tell which step answered, so each tag
     * must differ from the others.
     */
    private static final String PORT_SETTINGS_INPUT_DIALOG = "PortSettingsInputDialog";


    private static final String INTERFACE_SELECT_DIALOG = "InterfaceSelectDialog";

    /**
     * Two tags for the same model list. _0 follows a searched port or a rejected model guess and
     * sets default port settings. _1 follows manual entry, keeps the typed settings and sets the
     * model name instead.
     */
    private static final String MODEL_SELECT_DIALOG_0 = "ModelSelectDialog0";
    private static final String MODEL_SELECT_DIALOG_1 = "ModelSelectDialog1";

    private static final String PAPER_SIZE_SELECT_DIALOG = "PaperSizeSelectDialog";
    private static final String DRAWER_OPEN_ACTIVE_SELECT_DIALOG = "DrawerOpenSelectDialog";

    private static final String MODEL_CONFIRM_DIALOG = "ModelConfirmDialog";
    private static final String PORT_NAME_INPUT_DIALOG = "PortNameInputDialog";

    // In case of the manual input port
    private String mPortName = null;
    private String mPortSettings = null;
    /**
     * StarModelCapability model constant chosen in the wizard; it becomes -1 if a result Intent
     * lacks the model extra.
     */
    private int mModelIndex;


    /**
     * Stored as cashDrawerOpenActiveHigh; it is set to true without asking when the model cannot
     * set a drawer status.
     */
    private Boolean mDrawerOpenStatus;

    /**
     * Paper size saved with the printer; it comes from model defaults, the paper dialog, or the
     * stored printer.
     */
    private int mPaperSize;

    /**
     * Public tag whose result only updates mPrinterName.
     */
    public static final String KDS_NAME_INPUT_DIALOG = "KDS_NAME_INPUT_DIALOG";
    /**
     * Both openConnection overloads reset this to 0, which picks default paper sizes in
     * showPaperSizeOrDrawerOpenActiveSelectDialog; a non-zero value reuses the stored printer's
     * paper size instead.
     */
    private int printerDetailsIndex;
    public static final String PRINTER_NAME_INPUT_DIALOG = "PRINTER_NAME_INPUT_DIALOG";

    /**
     * Empty for manual entry; for a searched port it is PortInfo's MAC with any surrounding
     * parentheses removed.
     */
    private String mMacAddress;
    private String mPrinterName;
    private String mModelName;
    /**
     * Static, so every instance shares it; this class only ever assigns false to it, on failed
     * searches.
     */
    private static boolean isConnected;

    public RcStarPrinterService(Context ctx) {
        super(ctx);
    }

    @Override
    public void getStarPrinterDetailList(final OnCallBackListener<List<StarPrinterDetails>> callback) {
        // Reads the stored list synchronously and answers on the caller's thread; onError is never
        // called here.
        callback.onSuccess(new StarPrinterManager(context, PRINTER_TYPE).getPrinterDetailsList());
    }

    @Override
    public void getStarDummyPrinterList(int count, OnCallBackListener<List<StarPrinterDetails>> callback) {
        callback.onSuccess(StarPrinterManager.getStarDummyPrinterList(count));
    }

    @Override
    public void openConnection(OnCallBackListener<StarPrinterDetails> callback) {
        PrinterCallback = callback;

        // Resetting here makes a new connection use default paper sizes.
        printerDetailsIndex = 0;

        // Legacy mode has no interface picker and fails at once. Otherwise the picker's answer
        // arrives later in onDialogResult under INTERFACE_SELECT_DIALOG.
        if(!isLegacy){
            InterfaceSelectDialogFragment dialog = InterfaceSelectDialogFragment.newInstance(INTERFACE_SELECT_DIALOG, context);
            dialog.setDialogResultCallback(this);
            dialog.show(getMyFragmentManager());
        }else PrinterCallback.onError(context.getString(R.string.your_are_using_legacy_version));

    }

    @Override
    public void openConnection(InterfaceType interfaceType, OnCallBackListener<StarPrinterDetails> callback) {
        PrinterCallback = callback;

        printerDetailsIndex = 0;

        // Skips the interface picker; the result reaches the callback later through SearchTask or
        // the manual dialogs, not from this call.
        searchFromSelectedType(interfaceType);

    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void closeConnection() {

    }

    @Override
    public void closeConnection(StarPrinterDetails printerDetails) {
        // Removes the given printer from the stored list; no StarIOPort is touched here.
        StarPrinterManager manager = new StarPrinterManager(context, PRINTER_TYPE);
        manager.removePrinterDetails(printerDetails);
    }

    @Override
    public void updatePrinter(int selectionIndex, StarPrinterDetails printerDetails) {
        // Builds a cloned copy of the stored list, replaces the entry at selectionIndex, and
        // writes the whole list back.
        StarPrinterManager manager = new StarPrinterManager(context, PRINTER_TYPE);
        List<StarPrinterDetails> dataList = new ArrayList<>();
        for (StarPrinterDetails data : manager.getPrinterDetailsList()) {
            StarPrinterDetails printerDataModel = data.clone();
            // Entries whose clone is null are left out, so later entries move down one index
            // before selectionIndex is applied.
            if (printerDataModel != null) {
                dataList.add(printerDataModel);
            }
        }
        // An out-of-range selectionIndex throws here; the exception is printed and the copies are
        // stored unchanged.
        try {
            dataList.set(selectionIndex, printerDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empties the manager's current list, then stores the rebuilt copy.
        manager.getPrinterDetailsList().clear();
        manager.storePrinterDetails(dataList);
    }

    /**
     * context must be a FragmentActivity (AppCompatActivity is one); any other Context throws
     * ClassCastException here, before a dialog shows.
     */
    private FragmentManager getMyFragmentManager() {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getSupportFragmentManager();
        } else {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    /**
     * Each searchable interface's string value is passed to StarIOPort.searchPrinter as the search
     * target; the manual type opens manual port entry instead.
     */
    private void searchFromSelectedType(InterfaceType interfaceType) {
        SearchTask task = new SearchTask(context);

        switch (interfaceType) {
            case USB: {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, InterfaceType.USB.getValue());
                break;
            }
            case BLUETOOTH: {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, InterfaceType.BLUETOOTH.getValue());
                break;
            }
            case ETHERNET: {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, InterfaceType.ETHERNET.getValue());
                break;
            }
            case MANUAL: {
                showPortNameDialog();
                break;
            }
            // Any other interface type fails at once with an error.
            default:
                isConnected = false;
                PrinterCallback.onError(context.getString(R.string.pritnerTypeNotMAachedOrNotPluggedIn));
        }
    }

    private void showPortNameDialog() {
        // Manual entry has no MAC address. The dialog is prefilled with the stored printer's port
        // name, or is empty if none is stored.
        mMacAddress = "";
        StarPrinterDetails details = new StarPrinterManager(context, PRINTER_TYPE).getPrinterDetails();
        PortNameDialogFragment dialog = PortNameDialogFragment.newInstance(PORT_NAME_INPUT_DIALOG, details != null ? details.getPortName() : "", context);
        dialog.setDialogResultCallback(this);
        dialog.show(getMyFragmentManager());
    }

    private void selectModel(PortInfo portInfo) {

        mMacAddress = "";
        // Bluetooth port names start with "BT:". The rest of the name becomes the model name and
        // the port is rebuilt from the MAC, so "BT:TSP100" with MAC "AA" gives model "TSP100" and
        // port "BT:AA".
        if (portInfo.getPortName().startsWith("BT:")) {
            mModelName = portInfo.getPortName().substring("BT:".length());
            mPortName = "BT:" + portInfo.getMacAddress();
            mMacAddress = portInfo.getMacAddress();
        } else {
            mModelName = portInfo.getModelName();
            mPortName = portInfo.getPortName();
            mMacAddress = portInfo.getMacAddress();
        }

        // NONE means the model name was not recognised.
        int model = StarModelCapability.getModel(mModelName);


        // A MAC reported in parentheses is unwrapped, so "(AA)" becomes "AA".
        if (mMacAddress.startsWith("(") && mMacAddress.endsWith(")")) {
            mMacAddress = mMacAddress.substring(1, mMacAddress.length() - 1);
        }

        // Legacy mode skips every model, paper and drawer dialog. An unknown model is taken as
        // TSP100, the drawer as active high, and paper size and port settings come from the
        // model's defaults.
        if (isLegacy) {
            mModelIndex = model == StarModelCapability.NONE ? StarModelCapability.TSP100 : model;
            mDrawerOpenStatus= true;
            mPaperSize = StarModelCapability.getDefaultPaperSize(mModelIndex);
            mPortSettings = StarModelCapability.getPortSettings(mModelIndex);
            askPrinterNameAndRegister();
        } else {
            // Unknown models go to the full model list. Known ones are offered for confirmation,
            // and a rejection there also leads to the list.
            if (model == StarModelCapability.NONE) {
                ModelSelectDialogFragment dialog = ModelSelectDialogFragment.newInstance(MODEL_SELECT_DIALOG_0);
                dialog.setDialogResultCallback(this);
                dialog.show(getMyFragmentManager());
            } else {
                ModelConfirmDialogFragment dialog = ModelConfirmDialogFragment.newInstance(MODEL_CONFIRM_DIALOG, model);
                dialog.setDialogResultCallback(this);
                dialog.show(getMyFragmentManager());

            }
        }


    }


    /**
     * Every dialog of the wizard answers here: the tag names the step and result carries its
     * answer. A "bundle_label_negative" extra marks a cancel, and "bundle_label_positive" marks a
     * confirm.
     */
    @Override
    public void onDialogResult(String tag, Intent result) {
        switch (tag) {
            case INTERFACE_SELECT_DIALOG: {
                String[] interfaces = result.getStringArrayExtra(BUNDLE_KEY_INTERFACE);
                // With no interfaces chosen, only a negative result is reported as an error;
                // otherwise nothing happens.
                boolean isDeviceCancelled = result.hasExtra("bundle_label_negative");
                if (interfaces != null) {
                    // A lone "Manual:" selection leads to manual port entry. Any other selection
                    // starts one search over all selected interfaces, and the found ports are
                    // offered in one port list.
                    if (interfaces.length > 1 || !interfaces[0].equals("Manual:")) {
                        new SearchTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, interfaces);
                    } else {
                        showPortNameDialog();
                    }
                } else {
                    if(isDeviceCancelled){
                        PrinterCallback.onError(context.getString(R.string.not_interface_isSelected));
                    }
                }
                break;
            }
            case PORT_NAME_INPUT_DIALOG: {
                final String portName = result.getStringExtra(BUNDLE_KEY_PORT_NAME);
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.failed_to_get_port));
                } else {
                    // An empty port name shows a toast and reopens the same dialog, prefilled from
                    // the stored printer, so the wizard waits for a non-empty name or a cancel.
                    if (portName.length() == 0) {
                        Toast.makeText(context, R.string.fill_in_the_portname, Toast.LENGTH_LONG).show();
                        StarPrinterDetails printerDetails = new StarPrinterManager(context, PRINTER_TYPE).getPrinterDetails();
                        PortNameDialogFragment dialog = PortNameDialogFragment.newInstance(PORT_NAME_INPUT_DIALOG, printerDetails != null ? printerDetails.getPortName() : "", context);
                        dialog.setDialogResultCallback(this);
                        dialog.show(getMyFragmentManager());
                    } else {
                        // The name is kept, and the next step asks for port settings, again
                        // prefilled from the stored printer.
                        mPortName = portName;
                        StarPrinterDetails printerDetails = new StarPrinterManager(context, PRINTER_TYPE).getPrinterDetails();
                        PortSettingsDialogFragment dialog = PortSettingsDialogFragment.newInstance(PORT_SETTINGS_INPUT_DIALOG, printerDetails != null ? printerDetails.getPortSettings() : "", context);
                        dialog.setDialogResultCallback(this);
                        dialog.show(getMyFragmentManager());
                    }
                }
                break;
            }
            case PORT_SETTINGS_INPUT_DIALOG: {
                final String portSettings = result.getStringExtra(BUNDLE_KEY_PORT_SETTINGS);
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                } else {
                    // Manual entry keeps the typed settings and goes to MODEL_SELECT_DIALOG_1,
                    // which sets the model name.
                    mPortSettings = portSettings;
                    ModelSelectDialogFragment dialog = ModelSelectDialogFragment.newInstance(MODEL_SELECT_DIALOG_1);
                    dialog.setDialogResultCallback(this);
                    dialog.show(getMyFragmentManager());
                }
                break;
            }
            case MODEL_SELECT_DIALOG_0: {
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                } else {
                    // -1 is used if the dialog returned no model index.
                    mModelIndex = result.getIntExtra(BUNDLE_KEY_MODEL_INDEX, -1);
                    // Set the default PortSettings
                    mPortSettings = StarModelCapability.getPortSettings(mModelIndex);
                    showPaperSizeOrDrawerOpenActiveSelectDialog();

                }
                break;
            }
            case MODEL_SELECT_DIALOG_1: {
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                } else {
                    mModelIndex = result.getIntExtra(BUNDLE_KEY_MODEL_INDEX, -1);
                    // Set model name
                    mModelName = StarModelCapability.getModelTitle(mModelIndex);
                    showPaperSizeOrDrawerOpenActiveSelectDialog();
                }
                break;
            }
            case MODEL_CONFIRM_DIALOG: {
                // Confirming keeps the offered model; anything else, including a cancel, falls
                // back to the full model list.
                boolean positive = result.hasExtra("bundle_label_positive");
                if (positive) {
                    mModelIndex = result.getIntExtra(BUNDLE_KEY_MODEL_INDEX, -1);
                    // Set the default PortSettings
                    mPortSettings = StarModelCapability.getPortSettings(mModelIndex);
                    showPaperSizeOrDrawerOpenActiveSelectDialog();
                } else {
                    ModelSelectDialogFragment dialog = ModelSelectDialogFragment.newInstance(MODEL_SELECT_DIALOG_0);
                    dialog.setDialogResultCallback(this);
                    dialog.show(getMyFragmentManager());
                }
                break;
            }
            case PAPER_SIZE_SELECT_DIALOG: {
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                } else {
                    // 576 is used if the dialog returned no paper size.
                    mPaperSize = result.getIntExtra(BUNDLE_KEY_PAPER_SIZE, 576);

                    // The drawer dialog appears only for models that can set it; otherwise the
                    // drawer is taken as active high and the name step follows.
                    if (StarModelCapability.canSetDrawerOpenStatus(mModelIndex)) {
                        DrawerOpenActiveSelectDialogFragment dialog = DrawerOpenActiveSelectDialogFragment.newInstance(DRAWER_OPEN_ACTIVE_SELECT_DIALOG);
                        dialog.setDialogResultCallback(this);
                        dialog.show(getMyFragmentManager());
                    } else {
                        mDrawerOpenStatus= true;
                        askPrinterNameAndRegister();
                    }


                }
                break;
            }
            case PRINTER_NAME_INPUT_DIALOG: {
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    // Cancelling the name aborts registration and reports it to PrinterCallback.
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                    return;
                }
                // The name is read with a literal key; registerPrinter then stores every field
                // gathered so far.
                mPrinterName = result.getStringExtra("intent_key_printer_name");
                registerPrinter();
                break;
            }
            case KDS_NAME_INPUT_DIALOG: {
                // A KDS name only updates mPrinterName. No registration or callback follows, and a
                // cancel is silent.
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    return;
                }
                mPrinterName = result.getStringExtra("intent_key_printer_name");
                break;
            }
            case DRAWER_OPEN_ACTIVE_SELECT_DIALOG: {
                boolean isCanceled = result.hasExtra("bundle_label_negative");
                if (isCanceled) {
                    PrinterCallback.onError(context.getString(R.string.cancelled));
                } else {
                    // A missing status extra counts as false.
                    mDrawerOpenStatus = result.getBooleanExtra("bundle_key_drawer_open_status", false);
                    askPrinterNameAndRegister();
                }
                break;
            }
        }

    }

    /**
     * Sets the paper size for the chosen model, then moves on to the drawer or paper dialog. With
     * printerDetailsIndex 0, as after either openConnection, SP700 gets 210 and BSC10 gets 512,
     * both always followed by the drawer dialog, while other models ask for a paper size. With a
     * non-zero index, the stored printer's paper size is reused.
     */
    private void showPaperSizeOrDrawerOpenActiveSelectDialog() {
        int size = 0;
        if (printerDetailsIndex != 0) {
            // A printer must already be stored on this path, since getPaperSize is called on the
            // result directly.
            size = new StarPrinterManager(context, PRINTER_TYPE).getPrinterDetails().getPaperSize();
        } else {
            size = 576;
        }
        switch (mModelIndex) {
            case StarModelCapability.SP700: {
                if (printerDetailsIndex == 0) {
                    mPaperSize = 210;
                } else {
                    mPaperSize = size;
                }
                DrawerOpenActiveSelectDialogFragment dialog = DrawerOpenActiveSelectDialogFragment.newInstance(DRAWER_OPEN_ACTIVE_SELECT_DIALOG);
                dialog.setDialogResultCallback(this);
                dialog.show(getMyFragmentManager());
                break;
            }
            case StarModelCapability.BSC10: {
                if (printerDetailsIndex == 0) {
                    mPaperSize = 512;
                } else {
                    mPaperSize = size;
                }
                DrawerOpenActiveSelectDialogFragment dialog = DrawerOpenActiveSelectDialogFragment.newInstance(DRAWER_OPEN_ACTIVE_SELECT_DIALOG);
                dialog.setDialogResultCallback(this);
                dialog.show(getMyFragmentManager());
                break;
            }
            default: {
                if (printerDetailsIndex == 0) {
                    PaperSizeSelectDialogFragment dialog = PaperSizeSelectDialogFragment.newInstance(PAPER_SIZE_SELECT_DIALOG);
                    dialog.setDialogResultCallback(this);
                    dialog.show(getMyFragmentManager());
                } else {
                    mPaperSize = size;

                    // Same drawer rule as after the paper dialog: ask only when the model can set
                    // it.
                    if (StarModelCapability.canSetDrawerOpenStatus(mModelIndex)) {
                        DrawerOpenActiveSelectDialogFragment dialog = DrawerOpenActiveSelectDialogFragment.newInstance(DRAWER_OPEN_ACTIVE_SELECT_DIALOG);
                        dialog.setDialogResultCallback(this);
                        dialog.show(getMyFragmentManager());
                    } else {
                        mDrawerOpenStatus= true;
                        askPrinterNameAndRegister();
                    }


                }
                break;
            }
        }
    }

    /**
     * Builds the record from the wizard's fields with a fresh id from the manager, stores it, and
     * hands the same object to PrinterCallback; this is the wizard's only onSuccess.
     */
    private void registerPrinter() {

        StarPrinterManager manager = new StarPrinterManager(context, PRINTER_TYPE);
        StarPrinterDetails printerDetails = new StarPrinterDetails();
        printerDetails.setId(manager.getStarPrinterDetailId());
        printerDetails.setModelIndex(mModelIndex);
        printerDetails.setPortName(mPortName);
        printerDetails.setPortSettings(mPortSettings);
        printerDetails.setMacAddress(mMacAddress);
        printerDetails.setModelName(mModelName);
        printerDetails.setPrinterName(mPrinterName);
        printerDetails.setCashDrawerOpenActiveHigh(mDrawerOpenStatus);
        printerDetails.setPaperSize(mPaperSize);
        manager.storePrinterDetails(printerDetails);

        if (PrinterCallback != null) {
            PrinterCallback.onSuccess(printerDetails);
        }

    }

    /**
     * Prefills the name dialog with mModelName; its answer arrives as PRINTER_NAME_INPUT_DIALOG,
     * which registers the printer.
     */
    private void askPrinterNameAndRegister() {
        PrinterNameDialogAlert dialog = PrinterNameDialogAlert.newInstance(PRINTER_NAME_INPUT_DIALOG, mModelName);
        dialog.setDialogResultCallback(this);
        dialog.show(getMyFragmentManager());
    }

    /**
     * Searches each interface string passed to execute on a pool thread and merges every port
     * found into one list. onPreExecute and onPostExecute run on the main thread, showing and
     * hiding the progress dialog around the search. The port picker it opens calls selectModel
     * with the chosen port.
     */
    protected class SearchTask extends AsyncTask<String, Void, Void> {
        private List<PortInfo> portList;
        /**
         * Shadows the outer context; both come from the same constructor argument here.
         */
        private final Context context;

        SearchTask(Context ctx) {
            context = ctx;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            RcPrinterUtils.showProgressDialog(context, true);
        }

        @Override
        protected Void doInBackground(String... params) {
            portList = new ArrayList<>();
            // Each string is searched on its own, so one failing interface does not stop the
            // others.
            for (String param : params) {
                try {
                    // A failed search adds no ports; an empty list is reported as printer_not_plugged.
                    List<PortInfo> found = StarIOPort.searchPrinter(param, context);
                    if (found != null) {
                        portList.addAll(found);
                    }
                } catch (StarIOPortException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            RcPrinterUtils.showProgressDialog(context, false);
            // Secondary printers hide ports that are already stored, matching on the port name
            // (Bluetooth ports also by their MAC-based port name).
            if (PRINTER_TYPE == PrinterType.SECONDARY) {
                // getStarPrinterDetailList answers synchronously, so the filtering below runs at
                // once on the main thread; its onError is never called.
                getStarPrinterDetailList(new OnCallBackListener<List<StarPrinterDetails>>() {
                    @Override
                    public void onSuccess(List<StarPrinterDetails> storedPrinters) {
                        if (portList != null && portList.size() > 0) {
                            // Ports are removed in place through the iterator. The size check ran
                            // before filtering, so if every found port is already stored, the
                            // picker opens with an empty list.
                            Iterator<PortInfo> iterator = portList.listIterator();
                            while (iterator.hasNext()) {
                                PortInfo portInfo = iterator.next();
                                if (storedPrinters != null) {
                                    for (StarPrinterDetails printerDetails : storedPrinters) {
                                        if (printerDetails != null) {
                                            // Example: stored port "BT:AA" hides a found port
                                            // "BT:TSP100" whose MAC is "AA", matching how
                                            // selectModel builds Bluetooth port names.
                                            if (printerDetails.getPortName().equals(portInfo.getPortName())
                                                    || (portInfo.getPortName().startsWith("BT:") && printerDetails.getPortName().equals("BT:" + portInfo.getMacAddress()))) {
                                                iterator.remove();
                                                // Once a port matches, the remaining stored printers
                                                // are not checked, so each port is removed at most
                                                // once.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            ConnectPrintersDialog dialog = ConnectPrintersDialog.newInstance(ConnectPrintersDialog.class.getSimpleName(), portList);
                            dialog.setListener(new DataCallback<PortInfo>() {
                                @Override
                                public void onCallback(PortInfo data) {
                                    selectModel(data);
                                }

                                @Override
                                public void onCancel() {
                                    // Closing the picker without a choice is reported as
                                    // printer_not_plugged.
                                    PrinterCallback.onError(context.getString(R.string.printer_not_plugged));
                                }
                            });
                            dialog.show(getMyFragmentManager());
                        } else {
                            // No ports found on any interface ends the wizard with an error.
                            isConnected = false;
                            PrinterCallback.onError(context.getString(R.string.printer_not_plugged));
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            } else {
                // Primary printers are offered every port found, without filtering.
                if (portList != null && portList.size() > 0) {
                    ConnectPrintersDialog dialog = ConnectPrintersDialog.newInstance(ConnectPrintersDialog.class.getSimpleName(), portList);
                    dialog.setListener(new DataCallback<PortInfo>() {
                        @Override
                        public void onCallback(PortInfo data) {
                            selectModel(data);
                        }

                        @Override
                        public void onCancel() {
                            PrinterCallback.onError(context.getString(R.string.printer_not_plugged));
                        }
                    });
                    dialog.show(getMyFragmentManager());
                } else {
                    isConnected = false;
                    PrinterCallback.onError(context.getString(R.string.printer_not_plugged));
                }
            }
        }
    }
}
