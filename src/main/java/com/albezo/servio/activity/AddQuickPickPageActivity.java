/*
 * Creates or edits a QuickPick page from a form. A nonzero page ID in the launching intent
 * switches to edit mode: the fields are filled from the local controller, and saving calls the
 * update service instead of create. Saving first validates the name, then asks the controller for
 * the store's quick-menu ID, builds an entity from the form and sends it to the web service; a
 * successful reply is stored locally before the home screen opens. A color picker dialog writes
 * its choice back into the color field, and a list dialog fills the status field, while the two
 * add buttons pass a snapshot of the form to the page details screen.
 */
package com.albezo.servio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.albezo.colorpicker.ColorPickerDialog;
import com.albezo.colorpicker.ColorPickerDialogListener;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.QuickPickPageEntity;

/**
 * Add New "QuickPick" page
 * <p>
 * this activity is used to create or edit the QuickPick page data
 * use intent param key - QUICK_PICK_PAGE_ID <br>
 * to pass the pageId to start this activity in edit mode
 * </p>
 */
public class AddQuickPickPageActivity extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Intent extra key for the page ID; when the extra is absent, getIntExtra returns its default
     * of 0, which puts the screen in create mode.
     */
    public static final String QUICK_PICK_PAGE_ID = "PAGE_ID";

    private static final String TAG = AddQuickPickPageActivity.class.getSimpleName();
    /**
     * Passed to the color picker so that onColorSelected and onDialogDismissed can tell this
     * dialog's results apart by ID.
     */
    private static final int COLOR_PICKER_DIALOG_ID = 0;
    private MaterialButton btnSave;
    private MaterialButton btnAddItems;
    private MaterialButton btnAddAttributes;
    private AppCompatEditText editTextName;
    private AppCompatEditText editTextDescription;
    private AppCompatEditText editTextColor;
    private AppCompatEditText editTextImage;
    private AppCompatEditText editTextSequence;
    private AppCompatEditText editTextStatus;
    /**
     * Zero means a new page; any other value is the page being edited, and it is passed to the
     * update call and to the details screen.
     */
    int pageId;

    private AppCompatImageView colorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quick_pick_page);

        pageId = getIntent().getIntExtra(QUICK_PICK_PAGE_ID, 0);

        displayBackButton();
        setTitle(R.string.title_add_quickpick_page);
        initViews();

        if (pageId != 0) {
            // The lookup answers through a callback, so the fields fill in after onCreate returns;
            // a null result leaves the form blank. The sequence number becomes text, e.g. 3
            // becomes "3".
            ControllerQuickPick.getInstance().getQuickPickPageDataById(pageId, pageData -> {
                if (pageData != null) {
                    editTextName.setText(pageData.getName());
                    editTextDescription.setText(pageData.getDescription());
                    editTextColor.setText(pageData.getColor());
                    editTextSequence.setText(String.valueOf(pageData.getSequence()));
                    editTextStatus.setText(pageData.getStatus());
                }
            });
        }
    }


    private void initViews() {
        btnSave = findViewById(R.id.btnSave);
        editTextName = findViewById(R.id.inputName);
        editTextDescription = findViewById(R.id.inputDescription);
        editTextColor = findViewById(R.id.inputColor);
        editTextImage = findViewById(R.id.inputImage);
        editTextSequence = findViewById(R.id.inputSequence);
        editTextStatus = findViewById(R.id.inputStatus);
        btnAddItems = findViewById(R.id.btnAddItems);
        btnAddAttributes = findViewById(R.id.btnAddAttributes);
        colorPicker = findViewById(R.id.colorPicker);

        // The picker opens with black preselected and presets allowed, and it carries
        // COLOR_PICKER_DIALOG_ID so that its result comes back to onColorSelected.
        colorPicker.setOnClickListener(v -> {
            ColorPickerDialog.newBuilder()
                    .setDialogType(1)
                    .setAllowPresets(true)

                    .setDialogId(COLOR_PICKER_DIALOG_ID)
                    .setColor(Color.BLACK)
                    .show(AddQuickPickPageActivity.this);
        });

        // This button and btnAddAttributes open the same details screen with the same form
        // snapshot; only the boolean passed to startNewActivity differs, true here and false for
        // attributes.
        btnAddItems.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AddQuickPageDetailsActivity.QUICKPICK_PAGE_DATA, getQuickPickPageData());
            startNewActivity(AddQuickPageDetailsActivity.class, true, bundle);
        });

        btnAddAttributes.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AddQuickPageDetailsActivity.QUICKPICK_PAGE_DATA, getQuickPickPageData());
            startNewActivity(AddQuickPageDetailsActivity.class, false, bundle);

        });

        // The order is validation, then the asynchronous menu-ID lookup, then building and sending
        // the entity, so an invalid name never reaches the database or the network.
        btnSave.setOnClickListener(v -> {
            if (isValidInputs()) {
                ControllerQuickPick.getInstance().getStoreQuickMenuId(new DbCallback<Integer>() {
                    @Override
                    public void onResponse(Integer integer) {
                        // The DbCallback result is moved onto the UI thread because
                        // createQuickPickPage reads the edit texts and shows a progress dialog.
                        runOnUiThread(() -> {
                            createQuickPickPage(pageId,integer);
                        });

                    }
                });

            }
        });
    }

    /**
     * Builds the entity handed to the details screen. Unlike createQuickPickPage, it sets the page
     * ID on the entity and uses a fixed menu ID of 1 instead of the looked-up one.
     */
    private QuickPickPageEntity getQuickPickPageData() {
        QuickPickPageEntity newPageEntity = new QuickPickPageEntity();
        newPageEntity.setQuickPickPageID(pageId);
        newPageEntity.setQuickPickMenuID(1);
        newPageEntity.setName(Util.validateNull(editTextName.getText()));
        newPageEntity.setDescription(Util.validateNull(editTextDescription.getText()));
        newPageEntity.setColor(Util.validateNull(editTextColor.getText()));
        newPageEntity.setImage(Util.validateNull(editTextImage.getText()));
        String sequenceVal = Util.validateNull(editTextSequence.getText());
        // A blank sequence is stored as null rather than 0; "7" is stored as 7.
        newPageEntity.setSequence(Util.isEmpty(sequenceVal) ? null : Integer.parseInt(sequenceVal));
        newPageEntity.setStatus(Util.validateNull(editTextStatus.getText()));
        return newPageEntity;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        Logger.debug(TAG, "onColorSelected() called with: dialogId = [" + dialogId + "], color = [" + color + "]");
        // Only results from this screen's picker ID are applied; any other dialog ID is just
        // logged above.
        switch (dialogId) {
            case COLOR_PICKER_DIALOG_ID:
                // Masking with 0xFFFFFF drops the alpha byte, so an opaque color 0xFF336699 is
                // written to the field as "#336699".
                String hexColor = String.format("#%06X", (0xFFFFFF & color));
                // Integer.toHexString keeps the alpha byte, so the toast shows "ff336699" for that
                // same color.
                showToast(getString(R.string.selectedColour) + Integer.toHexString(color));
                editTextColor.setText(hexColor);
                // The uppercased alpha-inclusive form "#FF336699" is parsed back with
                // Color.parseColor, so the field's text is drawn in the chosen color.
                editTextColor.setTextColor(
                        Color.parseColor("#" + Integer.toHexString(color).toUpperCase()));
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        Logger.debug(TAG, "onDialogDismissed() called with: dialogId = [" + dialogId + "]");
    }

     /**
      * Builds the entity from the current form with the looked-up menu ID. In edit mode, the page
      * ID goes to the update call as a separate argument and is not set on the entity. The
      * progress dialog shown here is hidden in every callback branch below.
      */
     final void createQuickPickPage(int pageId,Integer integer) {
        showProgressDialog(true);
        QuickPickPageEntity newPageEntity = new QuickPickPageEntity();
        newPageEntity.setQuickPickMenuID(integer);
        newPageEntity.setName(Util.validateNull(editTextName.getText()));
        newPageEntity.setDescription(Util.validateNull(editTextDescription.getText()));
        newPageEntity.setColor(Util.validateNull(editTextColor.getText()));
        newPageEntity.setImage(Util.validateNull(editTextImage.getText()));
        String sequenceVal = Util.validateNull(editTextSequence.getText());
        newPageEntity.setSequence(Util.isEmpty(sequenceVal) ? null : Integer.parseInt(sequenceVal));
        newPageEntity.setStatus(Util.validateNull(editTextStatus.getText()));

        RcWebServices rcWebServices = RcWebServices.getInstance(AlbeZoApp.getAppContext());
        if (pageId != 0) {
            // On a successful update, the returned page is cached locally, and the home screen
            // opens only when the user acts on the success dialog.
            rcWebServices.updateQuickPick(pageId, newPageEntity, new Callback<QuickPickPageEntity>() {
                @Override
                public void onSuccess(QuickPickPageEntity response) {

                    ControllerQuickPick.getInstance().insertQuickPickPage(response);
                    showProgressDialog(false);
                    DialogUtils.showSuccMessage(context, v -> startNewActivity(HomeActivity.class, false, null), 2);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            });
        } else {
            // On a successful create, the returned page is cached and the home screen opens at
            // once, without a success dialog.
            rcWebServices.createQuickPickPage(newPageEntity, new Callback<QuickPickPageEntity>() {
                @Override
                public void onSuccess(QuickPickPageEntity response) {
                    ControllerQuickPick.getInstance().insertQuickPickPage(response);
                    showProgressDialog(false);
                    startNewActivity(HomeActivity.class, false, null);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // On failure, both branches hide the progress dialog and show the service's
                    // message, leaving the form filled so the user can retry.
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            });
        }
    }

    /**
     * Only the name is required; when it is blank, an error is set on that field and saving is
     * blocked.
     */
    private boolean isValidInputs() {

        boolean isValidInputs = true;
        String pageName = Util.validateNull(editTextName.getText());
        if (Util.isEmpty(pageName)) {
            editTextName.setError(getString(R.string.err_msg_username));
            isValidInputs = false;
        }
        return isValidInputs;
    }

    /**
     * Reacts only to the status field's view and offers the active and inactive labels from
     * resources.
     */
    public void onStatusSpinnerClick(View v) {
        switch (v.getId()) {
            case R.id.inputStatus:
                String[] resArray = new String[]{getString(R.string.text_active), getString(R.string.InActive)};
                displaySpinnerDialog(editTextStatus, resArray);
                break;
        }
    }

    /**
     * The chosen label's text is written into the field, so the status is saved as that displayed
     * text. A null array only logs a message and shows no dialog.
     */
    private void displaySpinnerDialog(AppCompatEditText editText, final String[] resArray) {

        if (resArray != null) {
            DialogUtils.showListDialogOnUiThread(activity, getString(R.string.please_select), resArray,
                    (dialogInterface, position) -> {
                        Logger.info(TAG, "Select Option : " + resArray[position]);
                        editText.setText(resArray[position]);
                    });
        } else {
            Logger.info(TAG, "Select resArray is null");
        }
    }
}
