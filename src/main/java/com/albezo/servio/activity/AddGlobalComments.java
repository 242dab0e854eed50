/*
 * Edits a list of free-text comments kept in CommonPreferences as a JSON array of strings. On
 * start, each saved non-blank comment gets its own input added at runtime, and the add button
 * appends blank inputs. Saving drops blank inputs from the tracked list, writes the remaining
 * trimmed texts back as JSON, and opens either SelectSavedCommentsActivity or HomeActivity when at
 * least one comment remains. numberOfFields gives each new input its hint number and view id.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.servio.R;
import com.albezo.servio.fragment.AddGlobalCommentsFragment;
import com.albezo.servio.storage.CommonPreferences;

import java.util.ArrayList;
import java.util.List;

public class AddGlobalComments extends BaseActivity {

    private MaterialButton save;
    /**
     * The 1-based number of the next input to be created; it is used in the hint and, plus one, as
     * the view id.
     */
    private int numberOfFields = 1;
    /**
     * Inputs in creation order; getNewComments reads only this list, so an input removed from it
     * is no longer saved even though it stays on screen.
     */
    private final List<EditText> allEds = new ArrayList<>();
    private boolean isFromAddComments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_global_comments);
        setTitle(getString(R.string.global_comments));
        displayBackButton();
        MaterialButton addFields =  findViewById(R.id.addFields);
        save = findViewById(R.id.saveComments);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Chooses where a successful save navigates to.
            if (bundle.getBoolean(AddGlobalCommentsFragment.BUNDLE_EXTRA_ADD_COMMENTS)) {
                isFromAddComments = true;
            }
        }

        addFields.setOnClickListener(this::createNewField);
        TextView tvTitle = findViewById(R.id.titleTv);
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.global_comments));
        }
        Gson gson = new Gson();
        if (CommonPreferences.getGlobalComments() != null) {
            List<String> commentData = gson.fromJson(CommonPreferences.getGlobalComments(), new TypeToken<List<String>>() {}.getType());
            if (commentData.size() > 0) {
                setCommentsOnFields(commentData);
            }
        }
        save.setOnClickListener(this::onClick);
        // Save stays hidden until createEditText adds an input.
        save.setVisibility(View.GONE);
    }

    private void setCommentsOnFields(List<String> commentData) {
        for (int j = 0; j < commentData.size(); j++) {
            // Blank saved entries create no input, so they are dropped when the list is next
            // saved.
            if (!commentData.get(j).equals("")) {
                createEditText();
                // empty comments are skipped, so the new field is the last one, not the one at j
                EditText field = allEds.get(allEds.size() - 1);
                field.setText(commentData.get(j));
                field.clearFocus();
                field.setCursorVisible(false);
                numberOfFields++;
            }
        }
    }

    /**
     * Collects the trimmed text of each tracked input, in order, which keeps the saved order the
     * same as the on-screen order.
     */
    private List<String> getNewComments() {
        List<String> commentData = new ArrayList<>();
        for (int j = 0; j < allEds.size(); j++) {
            commentData.add(allEds.get(j).getText().toString().trim());
        }
        return commentData;
    }

    public void createNewField(View view) {
        createEditText();
        numberOfFields++;
    }

    private void createEditText() {
        LinearLayout ll = findViewById(R.id.linear);
        AppCompatEditText rowTextView = new AppCompatEditText(context);
        allEds.add(rowTextView);
        // Set some layout params for the TextView
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rowTextView.setLayoutParams(lparams);
        rowTextView.setBackgroundResource(R.drawable.comment_edittextbg);
        // The hint takes the current count, so the first input is numbered 1 and the next 2.
        rowTextView.setHint(getString(R.string.comment, numberOfFields));
        rowTextView.setPadding(16, 16, 16, 16);
        rowTextView.setMaxLines(1);
        rowTextView.setTextSize(16);
        lparams.setMargins(0, 8, 0, 8);

        rowTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        // The first input gets view id 2, since numberOfFields starts at 1.
        rowTextView.setId(numberOfFields + 1);
        ll.addView(rowTextView);
        if (numberOfFields != 0) {
            save.setVisibility(View.VISIBLE);
        } else {
            save.setVisibility(View.GONE);
        }
    }

    private void onClick(View view) {
        if (allEds.size() > 0) {
            // Walking backwards keeps the indices still to be checked valid after a remove; a
            // blank input shows an error and is removed from the saved list.
            for (int i = allEds.size() - 1; i >= 0; i--) {
                if (allEds.get(i).getText().toString().trim().equals("")) {
                    allEds.get(i).setError(context.getString(R.string.enter_comments));
                    allEds.remove(i);
                }
            }
        }
        // Writes even when every input was blank, so clearing all comments stores an empty JSON
        // array.
        CommonPreferences.setGlobalComments(new Gson().toJson(getNewComments()));

        // The screen stays open when no comment remains.
        if(getNewComments().size() > 0) {
            if(isFromAddComments) {
                startNewActivity(SelectSavedCommentsActivity.class);
            } else {
                startNewActivity(HomeActivity.class);
            }
        }
    }
}
