/*
 * Collects one line of text in a small dialog and hands it to a callback the caller sets, for
 * naming a section or a table or for editing a saved comment. A factory fills the argument bundle,
 * onCreateView inflates the layout, and initViews reads the bundle to pick the hint and heading
 * and to wire the two buttons. The caller must call setListener before the user taps OK: while the
 * listener is null, the OK button does nothing, not even dismiss.
 */
package com.albezo.servio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;

public class SectionOrTableNameDialog extends BaseDialogFragment {

    public static final String TAG = SectionOrTableNameDialog.class.getSimpleName();
    private MaterialButton cancelBut;
    private MaterialButton okBut;
    private AppCompatEditText nameEditText;
    private Callback<String> listener;
    private QsrTableSectionEntity qsrTableSectionEntity;
    private QsrTableNameEntity qsrTableNameEntity;

    /**
     * Only the section/table flag is stored here, so the saved-comments key is absent and reads as
     * false in initViews.
     */
    public static SectionOrTableNameDialog newInstance(boolean isSection) {
        SectionOrTableNameDialog fragment = new SectionOrTableNameDialog();
        Bundle b = new Bundle();
        b.putBoolean("is_section", isSection);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Sets no "is_section" key, so initViews first takes the table-name branch and then overwrites
     * that hint and heading with the comment texts.
     */
    public static SectionOrTableNameDialog newInstanceFromSaveComments(boolean fromSavedComments, String editTextValue) {
        SectionOrTableNameDialog fragment = new SectionOrTableNameDialog();
        Bundle b = new Bundle();
        b.putBoolean("saved_comments", fromSavedComments);
        b.putString("edit_text", editTextValue);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_or_table_name_dialog, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {

        nameEditText = view.findViewById(R.id.sectionNameEdt);
        AppCompatTextView heading = view.findViewById(R.id.heading);
        cancelBut = view.findViewById(R.id.cancel);
        okBut = view.findViewById(R.id.ok);

        if (getArguments() != null) {
            boolean isSection = getArguments().getBoolean("is_section");
            if (isSection) {
                nameEditText.setHint(R.string.enter_section_name);
                heading.setText(getString(R.string.add_section));
            } else {
                nameEditText.setHint(R.string.table_name);
                heading.setText(getString(R.string.add_table_name));
            }

            // Runs after the section/table choice so that its hint and heading win, and append
            // puts the earlier comment text into the field for editing.
            if (getArguments().getBoolean("saved_comments")) {
                nameEditText.append(getArguments().getString("edit_text"));
                nameEditText.setHint(R.string.enter_comments);
                heading.setText(getString(R.string.edit_comments));
            }

        }

        okBut.setOnClickListener(clickedView -> {
            if (listener != null) {

                // The text is trimmed for the empty and special-character checks, but the callback
                // receives it untrimmed, with any outer spaces kept. On failure the dialog stays
                // open and the error shows on the field.
                if (!Util.isEmpty(nameEditText.getText().toString().trim()) && !com.albezo.webservice.util.Util.isSpecialCharacter(nameEditText.getText().toString().trim())) {
                    listener.onSuccess(nameEditText.getText().toString());
                    dismissDialogFragment();
                } else {
                    nameEditText.setError(getString(R.string.enter_a_valid_name));
                }
            }
        });

        cancelBut.setOnClickListener(clickedView -> dismissDialogFragment());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isLandscapeMode comes from the base class. The first size argument is 0.5 in landscape
        // and 0.8 otherwise, and the height wraps the content.
        if (isLandscapeMode) {
            setDialogWindowSize(0.5, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setDialogWindowSize(0.8, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public void setListener(Callback<String> listener) {
        this.listener = listener;
    }
}
