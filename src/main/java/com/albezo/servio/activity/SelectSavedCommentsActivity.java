/*
 * Lets the user pick saved comments for the current transaction and type a free-form comment, then
 * stores both in TempTxnData. onResume parses the earlier selection from
 * TempTxnData.SELECTED_COMMENTS and the global comment list from CommonPreferences, both as JSON
 * string lists, and gives the global list to CommentsAdapter. The adapter styles rows as selected
 * when it binds them, toggles a row on tap, and on long press offers edit or delete, writing the
 * changed list back to CommonPreferences as JSON. The save button serializes the adapter's
 * selection and the trimmed custom text into TempTxnData and then opens HomeActivity.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.fragment.dialog.SectionOrTableNameDialog;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectSavedCommentsActivity extends BaseActivity {

    private EditText customTransactionText;
    private RecyclerView commentsRecy;
    private FloatingActionButton addCommentsFab;
    private MaterialButton save, configComments;
    private String preSelectedCustomTransactionText;
    /**
     * Global comment list parsed in onResume. After updateList it is the same object as the
     * adapter's savedCommentsList, which is why onBindViewHolder can index this list while
     * getItemCount counts the other.
     */
    private List<String> commentList = null;
    /**
     * Comments selected on an earlier visit, or null when TempTxnData.SELECTED_COMMENTS parses to
     * null. Tapping a selected row also removes it from here, so the next bind does not select it
     * again.
     */
    private List<String> preSelectedComments = null;
    CommentsAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_save_coments);
        displayBackButton();
        setTitle(getString(R.string.save_comments));
        initialiseView();
    }

    private void initialiseView() {
        customTransactionText = findViewById(R.id.customTransactionText);
        commentsRecy = findViewById(R.id.recyView);
        addCommentsFab = findViewById(R.id.fabAddComments);
        configComments = findViewById(R.id.editConfig);
        save = findViewById(R.id.saveComments);
        commentsAdapter = new CommentsAdapter();
        // Prefills the free text with the value saved last time, so reopening the screen shows it
        // again.
        preSelectedCustomTransactionText = TempTxnData.CUSTOM_TXN_COMMENTS;
        customTransactionText.setText(preSelectedCustomTransactionText);
        save.setOnClickListener(view -> onClick(view));
        // Both buttons open ConfigurationsActivity with the same flag. The comment list is re-read
        // in onResume, so comments added there appear when the user returns.
        addCommentsFab.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_ADD_COMMENTS", true);
            startNewActivity(ConfigurationsActivity.class, true, bundle);
        });
        configComments.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_ADD_COMMENTS", true);
            startNewActivity(ConfigurationsActivity.class, true, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and re-reads both JSON lists. The adapter is
        // refreshed and attached only when the global list parses to non-null, so when nothing is
        // stored the RecyclerView is left as it was.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        preSelectedComments = new Gson().fromJson(TempTxnData.SELECTED_COMMENTS, type);
        Type commentsType = new TypeToken<List<String>>() {
        }.getType();
        commentList = new Gson().fromJson(CommonPreferences.getGlobalComments(), commentsType);
        if (commentList != null) {
            commentsAdapter.updateList(commentList);
            commentsRecy.setAdapter(commentsAdapter);
        }
    }

    private void onClick(View view) {
        // Stores the selection as a JSON array, for example ["No onion","Extra spicy"], and the
        // free text with surrounding whitespace trimmed.
        TempTxnData.SELECTED_COMMENTS = new Gson().toJson(commentsAdapter.getSelectedComments());
        TempTxnData.CUSTOM_TXN_COMMENTS = customTransactionText.getText().toString().trim();
        Util.showSnackBar(view, context, getString(R.string.saved_transaction_comments));
        startNewActivity(HomeActivity.class);
    }

    private void checkSaveButtonVisibility() {
        if (commentsAdapter.getSelectedComments().size() > 0) {
            save.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
        } else {
            save.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the displayed comments and the current selection. Taps change only the selection,
     * while edits and deletes also rewrite the stored global list.
     */
    class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder> {

        List<String> savedCommentsList = new ArrayList<>();
        /**
         * Created once with the adapter in initialiseView, so selections survive the list reloads
         * done in onResume.
         */
        final List<String> selectedCommentsList = new ArrayList<>();

        private CommentsAdapter() {
        }

        private void updateList(List<String> strings) {
            this.savedCommentsList = strings;
            // remove(Object) drops only the first empty string, so a stored list such as ["",
            // "Less salt"] shows one row. Because the list is shared with commentList, the removal
            // affects that field too.
            savedCommentsList.remove("");
            notifyDataSetChanged();
        }

        private List<String> getSelectedComments() {
            return selectedCommentsList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.saved_comment_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Styling is chosen in order: already in selectedCommentsList, then present in
            // preSelectedComments, otherwise the default look.
            String item = commentList.get(position);
            holder.commentText.setText(commentList.get(position));
            if (isValuePresent(selectedCommentsList, item)) {
                    holder.commentText
                            .setBackgroundResource(R.drawable.selected_list_item_bg);
                    holder.commentText
                            .setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (preSelectedComments != null) {
                if (isValuePresent(commentList.get(position))) {
                    // Adding here counts a preselected comment as selected without a tap, so save
                    // includes it. Later binds take the first branch, so it is not added twice.
                    selectedCommentsList.add(commentList.get(position));
                    holder.commentText
                            .setBackgroundResource(R.drawable.selected_list_item_bg);
                    holder.commentText
                            .setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.commentText
                            .setBackgroundResource(R.drawable.default_list_tem_bg);
                    holder.commentText
                            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            } else {
                holder.commentText
                        .setBackgroundResource(R.drawable.default_list_tem_bg);
                holder.commentText
                        .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            // The listener captures item at bind time, so the toggle works on the row's text
            // rather than on a position.
            holder.commentText.setOnClickListener(view -> {
                if (isValuePresent(selectedCommentsList, item)) {
                    selectedCommentsList.remove(item);
                    // Removal from the preselected list is needed because otherwise the rebind
                    // below would reach the preselected branch and select the comment again.
                    if (preSelectedComments != null && preSelectedComments.size() != 0) {
                        preSelectedComments.remove(item);
                    }
                } else {
                    selectedCommentsList.add(item);
                }
                // Rebinds every row so each one re-reads its selected state.
                notifyDataSetChanged();
            });
            holder.commentText.setOnLongClickListener(view -> {
                showEditOrDeleteComments(view, item, holder, position);
                return true;
            });
        }

        /**
         * A linear scan using equals, with the same result as contains. It is only called after
         * preSelectedComments has been checked for null.
         */
        private boolean isValuePresent(String commentsValue) {
            boolean present = false;
            for (int i = 0; i < preSelectedComments.size(); i++) {
                if (preSelectedComments.get(i).equals(commentsValue)) {
                    present = true;
                }
            }
            return present;
        }

        private boolean isValuePresent(List<String> commentList, String commentsValue) {
            boolean present = false;
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).equals(commentsValue)) {
                    present = true;
                }
            }
            return present;
        }

        @Override
        public int getItemCount() {
            return savedCommentsList.size();
        }

        private void showEditOrDeleteComments(View view, String item, MyViewHolder holder, int position) {
            PopupMenu popup = new PopupMenu(context, view);
            popup.getMenuInflater()
                    .inflate(R.menu.quick_pick_option_menu, popup.getMenu());
            // Force the popup menu to show its item icons
            try {
                // Looks up PopupMenu's private mPopup field and calls setForceShowIcon(true) on
                // the helper object it holds. Any failure is printed and the menu still opens,
                // just without forced icons.
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                .getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.setOnMenuItemClickListener(menuItem -> {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.menu_edit:
                        SectionOrTableNameDialog sectionOrTableNameDialog = SectionOrTableNameDialog
                                .newInstanceFromSaveComments(true, item);
                        sectionOrTableNameDialog.setListener(new Callback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                // Replaces the old text at the position captured at bind time.
                                // remove drops the first equal entry, then the new text is
                                // inserted at that position, so the row keeps its place but is no
                                // longer selected. The whole list is then saved as JSON.
                                savedCommentsList.remove(item);
                                selectedCommentsList.remove(item);
                                savedCommentsList.add(position, response);
                                commentsAdapter.notifyItemChanged(position);
                                String json = new Gson().toJson(savedCommentsList);
                                CommonPreferences.setGlobalComments(json);
                            }

                            @Override
                            public void onFailure(int resultCode, String error) {
                            }
                        });
                        sectionOrTableNameDialog.show(getSupportFragmentManager(), "sectionOrTableNameDialog");
                        break;
                    case R.id.menu_delete:
                        // The comment is deleted only from the confirm button. Cancel, or
                        // cancelling the dialog, just closes it.
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, 0);
                        customAlertDialog.show();
                        customAlertDialog.setNormalText(context.getString(R.string.do_you_want_to_delete_this));
                        customAlertDialog.showCancelButton(true);
                        customAlertDialog.showConfirmButton(true);
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) dialog -> {
                            dialog.dismiss();
                        });
                        customAlertDialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) dialog -> {
                            dialog.dismiss();
                            deleteComment(item);
                        });
                        break;
                }
                return true;
            });
            popup.show();
        }

        private void deleteComment(String item) {
            // Removing the comment from the selection as well keeps a deleted comment out of what
            // save writes to TempTxnData. The remaining list is then saved to CommonPreferences.
            selectedCommentsList.remove(item);
            savedCommentsList.remove(item);
            notifyDataSetChanged();
            CommonPreferences.setGlobalComments(new Gson().toJson(savedCommentsList));
        }

        /**
         * Once updateList has run, savedCommentsList is the same object as commentList, so
         * clearing it empties both.
         */
        public void clear() {
            savedCommentsList.clear();
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * The row view is an AppCompatEditText, and the whole field is the target for both tap
             * and long press.
             */
            private final AppCompatEditText commentText;

            private MyViewHolder(@NonNull View itemView) {
                super(itemView);
                commentText = itemView.findViewById(R.id.commentItem);
            }
        }
    }
}
