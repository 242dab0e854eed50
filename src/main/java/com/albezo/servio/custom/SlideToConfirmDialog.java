/*
 * Shows a cancelable dialog that holds a slide-to-act control. Completing the slide calls the
 * optional confirm listener and then dismisses the dialog. Callers chain getInstance, setText and
 * setOnConfirmLister, then call show. The text is read when the dialog is built, and the listener
 * is read when the slide completes.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.ncorti.slidetoact.SlideToActView;
import com.albezo.servio.R;
import com.albezo.servio.util.Util;

public class SlideToConfirmDialog {

    private static final String TAG = NoteDialog.class.getSimpleName();
    private final Activity activity;
    private AlertDialog dialog;
    private OnConfirmListener listener;
    private String text;

    private SlideToConfirmDialog(Activity context){
        this.activity = context;
    }

    public static SlideToConfirmDialog getInstance(Activity context){
        return new SlideToConfirmDialog(context);
    }

    public SlideToConfirmDialog setOnConfirmLister(OnConfirmListener listener){
        this.listener = listener;
        return this;
    }

    public SlideToConfirmDialog setText(String text){
        this.text = text;
        return this;
    }

    public void show(){
        showDialog();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_slide_to_confirm_dialog, (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);

        SlideToActView slideView = view.findViewById(R.id.slideView);
        // When Util.isEmpty reports the text as empty, a default prompt is used instead.
        if (!Util.isEmpty(text)) {
            slideView.setText(text);
        } else {
            slideView.setText("Slide to confirm");
        }
        slideView.setTextColor(Color.WHITE);
        slideView.setIconColor(Color.WHITE);

        // The listener field is read only when the slide finishes, so a listener set after show is
        // still called. Confirm always runs before dismiss.
        slideView.setOnSlideCompleteListener(slider -> {
            if(listener != null)
                listener.onConfirm();
            if(dialog != null)
                dialog.dismiss();
        });

        builder.setView(view);
        dialog = builder.show();

        // Clears the window background so that only the inflated layout shows around the slider.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
