/*
 * The constructors chain down to the three-argument one, which inflates the layout, looks up the
 * views, picks the icon from the type and wires both buttons. Chainable setters then fill texts,
 * visibility, listeners and the select list before show. show starts the optional auto-close timer
 * on the main looper, and dismiss cancels it, so a pending close does not outlast the dialog. Each
 * button tries its select listener first, which receives the chosen index, then its plain
 * listener.
 */
package com.albezo.servio.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.albezo.servio.R;

/**
 * Alert dialog of the app, shown by DialogUtils. The type picks the icon: 0 normal and 7 select
 * list have none, 1 error, 2 success and 6 confirm have their own. Texts show once set; the select
 * list shows once given its items. Buttons are hidden until asked for. A button with no listener
 * only closes the dialog; a listener decides itself when to close it.
 */
public class CustomAlertDialog extends Dialog {
    /**
     * Any number without a constant, such as 3, falls to the default branch in the constructor and
     * gets no icon.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int ERROR_TYPE = 1;
    private static final int SUCCESS_TYPE = 2;
    private static final int CONFIRM_TYPE = 6;

    /** Seconds the dialog stays up once shown; 0 keeps it until closed. */
    private final int timeout;
    /**
     * Tied to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel exactly the
     * task that was posted.
     */
    private final Runnable dismissTask = this::dismiss;

    private final TextView headerTv;
    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView normalTv;
    private final ListView selectLv;
    private final Button cancelBtn;
    private final Button confirmBtn;

    /**
     * Remembered so that setContentText keeps hidden content hidden, whichever of the two setters
     * is called first.
     */
    private boolean showContent = true;
    private OnCustomClickListener confirmClickListener;
    private OnCustomClickListener cancelClickListener;
    private OnCustomSelectClickListener confirmSelectListener;
    private OnCustomSelectClickListener cancelSelectListener;

    public CustomAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public CustomAlertDialog(Context context, int alertType) {
        this(context, alertType, 0);
    }

    public CustomAlertDialog(Context context, int alertType, int timeout) {
        super(context);
        this.timeout = timeout;
        // Must come before setContentView, because Android refuses window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_alert);

        headerTv = findViewById(R.id.alertHeaderTv);
        titleTv = findViewById(R.id.alertTitleTv);
        contentTv = findViewById(R.id.alertContentTv);
        normalTv = findViewById(R.id.alertNormalTv);
        selectLv = findViewById(R.id.alertSelectLv);
        cancelBtn = findViewById(R.id.alertCancelBtn);
        confirmBtn = findViewById(R.id.alertConfirmBtn);
        ImageView iconIv = findViewById(R.id.alertIconIv);

        switch (alertType) {
            case ERROR_TYPE:
                iconIv.setImageResource(R.drawable.ic_alert_error);
                iconIv.setVisibility(View.VISIBLE);
                break;
            case SUCCESS_TYPE:
                iconIv.setImageResource(R.drawable.ic_alert_success);
                iconIv.setVisibility(View.VISIBLE);
                break;
            case CONFIRM_TYPE:
                iconIv.setImageResource(R.drawable.ic_alert_confirm);
                iconIv.setVisibility(View.VISIBLE);
                break;
            default:
                iconIv.setVisibility(View.GONE);
                break;
        }

        // The listener fields are read at click time, so the setters may be called at any point
        // before the tap.
        cancelBtn.setOnClickListener(v -> {
            if (cancelSelectListener != null) {
                // Passes -1 when the user confirms or cancels without choosing an entry.
                cancelSelectListener.onClick(getSelectWhich());
            } else if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(v -> {
            if (confirmSelectListener != null) {
                confirmSelectListener.onClick(getSelectWhich());
            } else if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (timeout > 0) {
            handler.removeCallbacks(dismissTask);
            // Example: a timeout of 3 posts the close 3000 ms after show. A second show first
            // removes the earlier task, so the timer restarts instead of stacking.
            handler.postDelayed(dismissTask, timeout * 1000L);
        }
    }

    @Override
    public void dismiss() {
        // Cancels a pending auto-close first, so it cannot run after a manual dismissal.
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }

    public CustomAlertDialog setTitleText(String text) {
        titleTv.setText(text);
        titleTv.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setContentText(String text) {
        contentTv.setText(text);
        contentTv.setVisibility(showContent && !isEmpty(text) ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog showContentText(boolean show) {
        showContent = show;
        // Reads the text already in the view, so the result is the same whether this runs before
        // or after setContentText.
        contentTv.setVisibility(show && !isEmpty(contentTv.getText()) ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Plain message text, for the normal, confirm and warning dialogs. */
    public CustomAlertDialog setNormalText(String text) {
        normalTv.setText(text);
        normalTv.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setHeaderText(String text) {
        // Only the text changes here; showHeaderText alone controls whether the header is visible.
        headerTv.setText(text);
        return this;
    }

    public CustomAlertDialog showHeaderText(boolean show) {
        headerTv.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog showCancelButton(boolean show) {
        cancelBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog showConfirmButton(boolean show) {
        confirmBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public CustomAlertDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public CustomAlertDialog setCancelClickListener(OnCustomClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * A select listener set through this overload wins over a plain listener on the same button.
     */
    public CustomAlertDialog setCancelClickListener(OnCustomSelectClickListener listener) {
        cancelSelectListener = listener;
        return this;
    }

    public CustomAlertDialog setConfirmClickListener(OnCustomClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public CustomAlertDialog setConfirmClickListener(OnCustomSelectClickListener listener) {
        confirmSelectListener = listener;
        return this;
    }

    /** Fills the single-choice list of the select dialog (type 7); nothing is chosen at first. */
    public CustomAlertDialog setSelectItems(String[] items) {
        selectLv.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
        // Single-choice mode is what makes getSelectWhich report the tapped row.
        selectLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        selectLv.setVisibility(View.VISIBLE);
        return this;
    }

    /** Index of the chosen list entry, or -1 while none is chosen. */
    public int getSelectWhich() {
        return selectLv.getCheckedItemPosition();
    }

    private static boolean isEmpty(CharSequence text) {
        // Treats null and zero length alike, so a text made only of spaces still counts as present
        // and is shown.
        return text == null || text.length() == 0;
    }

    public interface OnCustomClickListener {
        void onClick(CustomAlertDialog alertDialog);
    }

    public interface OnCustomSelectClickListener {
        void onClick(int which);
    }
}
