/*
 * A dialog for adding a table to a floor section. The table name and seat count are typed in, and
 * a shape is picked from two tappable labels whose icons are tinted to show the selection. On
 * save, the form is checked, a QsrTableNameEntity is built and sent through
 * RcWebServices.createTable while the base class's shared spinner is shown. The dialog dismisses
 * on success and shows the server message on failure.
 */
package com.albezo.servio.fragment.dialog;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.QsrTableNameEntity;

public class CreateTableFragment extends BaseDialogFragment {

    public static final String SECTION_ID = "SECTION_ID";

    private AppCompatTextView rectangleShapeTv;
    private AppCompatTextView circleShapeTv;
    private AppCompatEditText tableNameEt;
    private AppCompatEditText seatCountEt;
    private MaterialButton saveBtn;
    private MaterialButton cancel;
    /**
     * Starts as "Rectangle" to match the tint applied to the rectangle label in onActivityCreated;
     * the two click handlers switch it between "Rectangle" and "Round".
     */
    private String tableShape = "Rectangle";
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private long sectionId = 0;

    public CreateTableFragment() {
    }

    public static CreateTableFragment newInstance(long sectionId) {
        Bundle args = new Bundle();
        args.putLong(SECTION_ID, sectionId);
        CreateTableFragment fragment = new CreateTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_table_dialog, container, false);
        // Views are bound here so their fields exist before onActivityCreated attaches listeners
        // to them.
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so this Holo light theme replaces the base class's
        // device default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    private void initViews(View view) {
        rectangleShapeTv = view.findViewById(R.id.rectangleShapeTv);
        circleShapeTv = view.findViewById(R.id.circleShapeTv);
        tableNameEt = view.findViewById(R.id.tableNameEt);
        seatCountEt = view.findViewById(R.id.seatCountEt);
        saveBtn = view.findViewById(R.id.saveBtn);
        cancel = view.findViewById(R.id.cancel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The super call must come first: it sets the context field used by createTable and the
        // error dialog.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            sectionId = getArguments().getLong(SECTION_ID);
        }

        setTextViewDrawableColor(rectangleShapeTv, R.color.colorPrimary);
        rectangleShapeTv.setOnClickListener(view -> {
            tableShape = "Rectangle";
            setTextViewDrawableColor(rectangleShapeTv, R.color.colorPrimary);
            setTextViewDrawableColor(circleShapeTv, R.color.lightBlock);
        });
        circleShapeTv.setOnClickListener(view -> {
            tableShape = "Round";
            setTextViewDrawableColor(circleShapeTv, R.color.colorPrimary);
            setTextViewDrawableColor(rectangleShapeTv, R.color.lightBlock);
        });
        saveBtn.setOnClickListener(view -> {
            if (isValid()) {
                QsrTableNameEntity tableNameEntity = new QsrTableNameEntity();
                tableNameEntity.setAllocationStatus("Available");
                tableNameEntity.setShape(tableShape);
                tableNameEntity.setAllocationStatus("Available");
                tableNameEntity.setSeatCount(Util.validateNull(seatCountEt.getText()));
                tableNameEntity.setTableName(Util.validateNull(tableNameEt.getText()));
                // The alias is the name with spaces replaced by hyphens, e.g. "Patio 2" becomes
                // "Patio-2".
                tableNameEntity.setAlias(tableNameEntity.getTableName().replace(" ", "-"));
                tableNameEntity.setSectionId(sectionId);
                tableNameEntity.setDimension("1000 x 1000");

                // Only the success path closes the dialog; on failure it stays open so the user
                // can edit the fields and try again.
                showProgressDialog(true);
                RcWebServices.getInstance(context).createTable(tableNameEntity, new Callback<QsrTableNameEntity>() {
                    @Override
                    public void onSuccess(QsrTableNameEntity data) {
                        showProgressDialog(false);
                        dismissDialogFragment();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, msg);
                    }
                });
            }
        });
        cancel.setOnClickListener(view -> {
            dismissDialogFragment();
        });
    }

    /**
     * Only an empty name blocks saving. An empty seat count is rewritten to "0" in the field
     * itself as a side effect, so that value is what gets sent.
     */
    private boolean isValid() {
        boolean isFormValid = true;
        if (Util.isEmpty(tableNameEt.getText())) {
            tableNameEt.setError(getString(R.string.empty_input_error_msg));
            isFormValid = false;
        }
        if (Util.isEmpty(seatCountEt.getText())) {
            seatCountEt.setText("0");
        }
        return isFormValid;
    }

    private void setTextViewDrawableColor(TextView textView, int colorId) {
        // The relative compound drawables are start, top, end and bottom; empty slots are null and
        // skipped. SRC_IN repaints each icon's visible pixels in the given colour while keeping
        // its shape.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), colorId), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
