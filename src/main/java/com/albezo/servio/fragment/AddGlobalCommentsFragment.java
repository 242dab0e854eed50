/*
 * Edits a list of global comment strings kept as JSON in CommonPreferences. onCreateView reads the
 * launch flag, parses the stored JSON into a string list and adds one text field for each
 * non-empty entry; the add button appends blank fields. Every field is tracked in allEds and
 * counted in numberOfFields, and createEditText reads that count before it is incremented. Saving
 * writes all field texts back as JSON, then opens the saved-comments picker or the home screen
 * depending on the flag.
 */
package com.albezo.servio.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.servio.R;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.SelectSavedCommentsActivity;
import com.albezo.servio.storage.CommonPreferences;

import java.util.ArrayList;
import java.util.List;

public class AddGlobalCommentsFragment extends BaseFragment {
    public static final String TAG = AddGlobalCommentsFragment.class.getSimpleName();
    /**
     * Argument key for the flag that picks the screen opened after saving.
     */
    public static final String BUNDLE_EXTRA_ADD_COMMENTS = "FROM_ADD_COMMENTS";
    /**
     * Count of fields created so far; after either create path it equals allEds.size(), and a new
     * field takes its hint number and view ID from it before it is bumped.
     */
    private int numberOfFields = 0;
    private View rootView;
    private MaterialButton save;
    private final List<EditText> allEds=new ArrayList<>();
    private boolean isFromSavedCommentList=false;
    private boolean isFromAddComments;

    public static AddGlobalCommentsFragment newInstance(boolean isFromAddComments) {
        Bundle b = new Bundle();
        b.putBoolean(BUNDLE_EXTRA_ADD_COMMENTS, isFromAddComments);
        AddGlobalCommentsFragment a = new AddGlobalCommentsFragment();
        a.setArguments(b);
        return a;
      }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_add_global_comments, container, false);
        // Without arguments the flag stays false and saving leads to HomeActivity.
        if(getArguments()!=null) {
            isFromAddComments = getArguments().getBoolean(BUNDLE_EXTRA_ADD_COMMENTS, false);
        }
        MaterialButton add = rootView.findViewById(R.id.addFields);
        save = rootView.findViewById(R.id.saveComments);
        TextView tv = rootView.findViewById(R.id.titleTv);
        if(tv!=null){
            tv.setText(getString(R.string.global_comments));
        }

        // The stored value is a JSON array of strings; for example ["Fragile",""] yields one
        // field, because empty entries are skipped.
        if(CommonPreferences.getGlobalComments()!=null){
            Gson gson =new Gson();
             List<String> comments = gson.fromJson(CommonPreferences.getGlobalComments(), new TypeToken<List<String>>(){}.getType());
            if(comments.size()>0){
                setCommentsOnFields(comments);
            }
        }
        save.setOnClickListener(
                view ->
                saveData(view));
        add.setOnClickListener(view -> createNewField());
        // This runs after any loaded fields were built, so Save starts hidden even when comments
        // were loaded; it next appears when a field is added while at least one already exists.
        save.setVisibility(View.GONE);
        return rootView;
    }

    private void setCommentsOnFields(List<String> comments) {
        for (int i = 0; i <comments.size(); i++) {
            if(!comments.get(i).equals("")){
                createEditText();
                // Empty comments are skipped, so the new field is the last one, not index i
                allEds.get(allEds.size() - 1).setText(comments.get(i));
                allEds.get(allEds.size() - 1).setCursorVisible(false);
                numberOfFields = numberOfFields + 1;
            }
        }
    }

    /**
     * Collects the trimmed text of every field, keeping empty ones, so the list length matches the
     * field count.
     */
    private List<String> getNewComments() {
        List<String> comments = new ArrayList<>();
        for (int i = 0; i <allEds.size(); i++) {
            comments.add(allEds.get(i).getText().toString().trim());
        }
        return comments;
    }

    /**
     * Add-button handler; unlike the loading path it always creates the field, and leaves it
     * blank.
     */
    public void createNewField() {
        createEditText();
        numberOfFields = numberOfFields + 1;
    }

    /**
     * Builds a single-line text field and appends it both to the container and to allEds; rootView
     * and save must already be set by onCreateView.
     */
    private void createEditText() {

        LinearLayout linear = rootView.findViewById(R.id.linear);
        final EditText ed = new AppCompatEditText(context);
        allEds.add(ed);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ed.setLayoutParams(params);
        ed.setBackgroundResource(R.drawable.comment_edittextbg);
        // The hint uses the count before the increment, so the first field's hint is formatted
        // with 0.
        ed.setHint(getString(R.string.comment, numberOfFields));
        ed.setPadding(16,16,16,16);
        ed.setMaxLines(1);
        ed.setTextSize(16);
        params.setMargins(0,8,0,8);
        ed.setInputType(InputType.TYPE_CLASS_TEXT);

        // View IDs are 1-based: the first field gets 1, the second gets 2.
        ed.setId(numberOfFields + 1);
        linear.addView(ed);
        // A count of 0 means this is the first field, so Save stays hidden; from the second field
        // on, Save is shown.
        if(numberOfFields != 0) {
            save.setVisibility(View.VISIBLE);
        } else {
            save.setVisibility(View.GONE);
        }
    }

    private void saveData(View view) {
        Gson gson = new Gson();
        // Overwrites the stored comments with every field's text, empty strings included; blanks
        // are dropped again on the next load.
        CommonPreferences.setGlobalComments(gson.toJson(getNewComments()));
        // Navigation happens only when at least one field exists; with none, an empty array is
        // still saved.
        if(getNewComments().size()>0){
            if(isFromAddComments){
                startNewActivity(SelectSavedCommentsActivity.class);
            }
            else{
                startNewActivity(HomeActivity.class);
            }
        }
    }

}
