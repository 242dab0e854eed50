/*
 * Lets the user view and change the sequence number of one quick pick page entry, either for a
 * product or for an attribute. The constructor starts a background lookup of the entry, show()
 * builds the dialog, and whichever of the two finishes later fills the sequence field. Save writes
 * the typed number into the loaded entry and sends it to the web service. On success the server's
 * copy is stored locally and the listener from setListener is notified. When no entry was found,
 * save does nothing.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.model.object.Product;

public class ConfigSequenceDialog implements View.OnClickListener {
    private static final String TAG = InventoryManagementDialog.class.getSimpleName();
    private final Activity activity;
    private final ProgressDialog progress;
    private Product product;
    private final QuickPickPageEntity quickPickPage;
    /**
     * Chooses product mode or attribute mode; in attribute mode product stays null, so only the
     * product branches read it.
     */
    private final Boolean isAttr;
    /**
     * Null until the lookup finishes, and stays null when no entry matches; save checks it before
     * doing anything.
     */
    private QuickPickPageDetailsEntity quickPickPageDetailsEntity;
    private AlertDialog dialog;
    private OnEditListener onEditListener;
    /**
     * Assigned only in showSequenceDialog, so it is null if the lookup completes before show();
     * onEntryLoaded checks for that.
     */
    private TextInputEditText sequenceNumber;

    /**
     * The entry is looked up on a background thread using the page ID plus either the item ID or
     * the attribute type and ID, with the ID passed as a string. The product is kept only for the
     * item case. The result is handed to the UI thread, which pre-fills the field if show() came
     * first; show() and save both read it from quickPickPageDetailsEntity.
     */
    private ConfigSequenceDialog(Activity activity, Product product, QuickPickPageEntity quickPickPage, boolean isAttr, final String attributeType, final int attrId) {
        this.activity = activity;
        this.isAttr = isAttr;
        this.progress = DialogUtils.getProgressDialog(activity, activity.getText(R.string.processing_please_wait));
        this.quickPickPage = quickPickPage;
        if (!isAttr) {
            this.product = product;
            AsyncTask.execute(() -> {
                // The result is posted back with runOnUiThread because Android views may only be
                // touched on the UI thread.
                QuickPickPageDetailsEntity entry = ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(quickPickPage.getQuickPickPageID(), product.getItemID());
                activity.runOnUiThread(() -> onEntryLoaded(entry));
            });

        } else {
            AsyncTask.execute(() -> {
                QuickPickPageDetailsEntity entry = ControllerQuickPick.getInstance().getQuickPickPageDetailsByAttr(quickPickPage.getQuickPickPageID(), attributeType, String.valueOf(attrId));
                activity.runOnUiThread(() -> onEntryLoaded(entry));
            });


        }
    }

    /**
     * Runs on the UI thread, so it never overlaps showSequenceDialog and the two can share fields
     * without locking.
     */
    private void onEntryLoaded(QuickPickPageDetailsEntity entry) {
        quickPickPageDetailsEntity = entry;
        // For example, a stored sequence of 3 shows "3"; a null sequence or missing entry leaves
        // the field as it is.
        if (sequenceNumber != null && entry != null && entry.getSequence() != null) {
            sequenceNumber.setText(String.valueOf(entry.getSequence()));
        }
    }

    public static ConfigSequenceDialog getInstance(Activity activity, Product product, QuickPickPageEntity quickPickPage, boolean isAttr, final String attributeType, final int attrId) {
        return new ConfigSequenceDialog(activity, product, quickPickPage, isAttr, attributeType, attrId);
    }

    public void show() {
        showSequenceDialog();
    }

    private void showSequenceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_config_sequence, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        //text views
        AppCompatTextView productNameTv = view.findViewById(R.id.productNameTv);
        AppCompatTextView userNotesTv = view.findViewById(R.id.userNotesTv);

        //EditText
        sequenceNumber = view.findViewById(R.id.sequenceNumber);


        AppCompatButton save = view.findViewById(R.id.save);
        save.setOnClickListener(this::onClick);
        if (!isAttr) {
            // Only product mode has a name to show; attribute mode leaves the label empty.
            productNameTv.setText(product.getName());
        } else {
            productNameTv.setText("");
        }

        // Covers the case where the lookup finished before show(); the opposite order is handled
        // in onEntryLoaded.
        if (quickPickPageDetailsEntity != null && quickPickPageDetailsEntity.getSequence() != null) {
            sequenceNumber.setText(String.valueOf(quickPickPageDetailsEntity.getSequence()));
        }

        builder.setView(view);
        dialog = builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // With no entry loaded, the click is ignored: no progress is shown and the dialog
                // stays open.
                if (quickPickPageDetailsEntity != null) {
                    progress.show();
                    // The text is read at click time, so whatever the user typed over the
                    // pre-filled value is what gets saved.
                    String sequence = Util.validateNull(sequenceNumber.getText());
                    // Empty input clears the sequence to null. Other input is parsed as an int,
                    // e.g. "12" gives 12; a number beyond int range gives Integer.MAX_VALUE.
                    quickPickPageDetailsEntity.setSequence(Util.isEmpty(sequence) ? null : Util.parseInt(sequence));
                    // The request is keyed by the entry's details ID and carries the whole entry
                    // with its new sequence.
                    RcWebServices.getInstance(activity).modifyQuickPickPgeDetails(quickPickPageDetailsEntity.getQuickpickPageDetailsID(), quickPickPageDetailsEntity, new Callback<QuickPickPageDetailsEntity>() {
                        @Override
                        public void onSuccess(QuickPickPageDetailsEntity response) {
                            progress.dismiss();
                            dialog.dismiss();
                            if (response != null) {
                                // The server's returned entity, not the locally edited one, is
                                // written to the local database; a null response only closes the
                                // dialogs.
                                ControllerQuickPick.getInstance().insertQuickPickPageDetails(response);
                                onEditListener.onEdit();
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String message) {
                            // On failure its message is shown and local data stays unchanged.
                            progress.dismiss();
                            dialog.dismiss();
                            DialogUtils.showErrMessage(activity, message);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Must be called before a successful save, since onSuccess calls the listener directly.
     */
    public void setListener(ConfigSequenceDialog.OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEdit();
    }

}
