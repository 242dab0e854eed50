/*
 * Shows a dialog with one text field for a note and returns the text to a listener when Save is
 * pressed. The chained setters store the initial text, hint and listener, which are read only when
 * show() builds the dialog.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;

public class NoteDialog {
    private static final String TAG = NoteDialog.class.getSimpleName();
    private final Activity activity;
    /**
     * Optional; when unset, Save only closes the dialog.
     */
    private OnClickSaveListener listener;
    private AlertDialog dialog;
    private String note;
    private String hint;
    private TextInputEditText noteEt;

    private NoteDialog(Activity activity){
        this.activity =  activity;
    }

    public static NoteDialog getInstance(Activity activity){
        return new NoteDialog(activity);
    }

    /**
     * Setters return this for chaining and must be called before show(), which reads the stored
     * values.
     */
    public NoteDialog setOnSaveLister(OnClickSaveListener listener){
        this.listener = listener;
        return this;
    }

    public NoteDialog setDefault(String note){
        this.note = note;
        return this;
    }

    public NoteDialog setHint(String hint){
        this.hint = hint;
        return this;
    }

    public void show(){
        showAdjustmentDialog();
    }

    private void showAdjustmentDialog(){
        AlertDialog.Builder priceChgBuilder = new AlertDialog.Builder(activity);
        // Back or an outside tap closes the dialog without calling the listener.
        priceChgBuilder.setCancelable(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_note_dialog,
                (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        TextInputLayout noteLayout = view.findViewById(R.id.noteLayout);
        noteEt = view.findViewById(R.id.noteEt);
        MaterialButton saveBtn = view.findViewById(R.id.saveBtn);
        noteEt.setText(note);
        noteLayout.setHint(hint);

        // Sends the text through Util.validateNull to the listener, then closes the dialog whether
        // or not a listener is set.
        saveBtn.setOnClickListener(v -> {
            if(listener != null)
                listener.onSave(Util.validateNull(noteEt.getText()));
            dialog.dismiss();
        });
        priceChgBuilder.setView(view);
        dialog = priceChgBuilder.show();
    }

    /**
     * Receives the note text once, when Save is pressed.
     */
    public interface OnClickSaveListener {
        void onSave(String note);
    }
}
