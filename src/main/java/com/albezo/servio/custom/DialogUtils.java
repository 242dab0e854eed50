/*
 * Builds and shows the app's alert, confirmation, list, date, progress and text-entry dialogs from
 * static helpers, most of them on CustomAlertDialog with an integer type code and the rest on the
 * platform dialog classes. A typical helper creates the dialog, shows it, fills in text and
 * buttons, then wraps each caller listener in a click handler that dismisses the dialog first and
 * only then forwards the click, skipping a null listener. Overloads without a title or listener
 * forward to a fuller overload, for example with "ERROR" as the title or null as the listener.
 * Calls share no state apart from the constants, and every helper builds a new dialog.
 */
package com.albezo.servio.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.activity.LoginActivity;
import com.albezo.servio.activity.PinLoginActivity;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;

/**
 * Static builders for the app's dialogs. Methods that wrap their body in
 * AlbeZoApp.runOnUiThread may be called from any thread. The rest build and show the dialog
 * on the calling thread, which must then be the UI thread.
 */
public class DialogUtils {
    private static final String TAG = "DialogUtils";
    /**
     * Passed as the timeout argument to CustomAlertDialog by the title-only success overload.
     */
    private static final int DIALOG_SHOW_TIME = 3;


    /**
     * Back and outside taps are both disabled and no button is turned on here, so closing is left
     * to CustomAlertDialog, which receives timeout; listener is then told of the dismissal.
     */
    public static void showErrMessage(final Context context, final String title, final String msg, final DialogInterface.OnDismissListener listener, final int timeout) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            // The null check runs inside the posted block on the UI thread, so a null context
            // shows nothing instead of failing.
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 1, timeout);
            dialog.setTitleText(title);
            dialog.setContentText(msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // The dismiss listener is attached after show(), and a null listener is handed to
            // setOnDismissListener as is.
            dialog.setOnDismissListener(listener);
        });
    }

    /**
     * Uses the fixed title "ERROR" rather than a string resource.
     */
    public static void showErrMessage(Context context, String msg, CustomAlertDialog.OnCustomClickListener okListener) {
        showErrMessage(context, "ERROR", msg, okListener);
    }

    /**
     * Unlike the timeout overload, this dialog waits for the confirm button, since back is
     * disabled and confirm is the only button turned on here.
     */
    public static void showErrMessage(final Context context, final String title, String msg, final CustomAlertDialog.OnCustomClickListener okListener) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 1);
            dialog.show();
            dialog.setTitleText(title);
            dialog.setContentText(msg);
            dialog.showConfirmButton(true);
            dialog.setCancelable(false);
            // Dismisses before calling okListener, so the callback can open another dialog without
            // this one still on screen; a null okListener just closes it.
            dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(clickedDialog);
                }
            });

        });
    }

    /**
     * Same as the confirm-only error dialog, but the caller chooses the labels of both buttons and
     * gives a separate handler for each.
     */
    public static void showErrMessageWithCustomButton(final Context context, final String title, String msg, String okString, String cancelString, final CustomAlertDialog.OnCustomClickListener okListener, final CustomAlertDialog.OnCustomClickListener cancelListener) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 1);
            dialog.show();
            dialog.setTitleText(title);
            dialog.setContentText(msg);
            dialog.showConfirmButton(true);
            dialog.setCancelable(false);
            dialog.setCancelText(cancelString);
            dialog.setConfirmText(okString);
            dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(clickedDialog);
                }
            });

            // Cancel mirrors confirm: dismiss first, then forward to cancelListener if one was
            // given.
            dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(clickedDialog);
                }
            });

        });
    }

    public static void showErrMessage(Context context, String message) {
        showErrMessage(context, "ERROR", message);
    }

    /*
     * Error Dialog
     * */
    public static void showErrMessage(Context context, String title, String message) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 1);
            dialog.show();
            dialog.setTitleText(title);
            dialog.setContentText(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.showConfirmButton(true);
            dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                dialog.dismiss();
            });
        });
    }

    /**
     * Auto-closing success notice: DIALOG_SHOW_TIME goes in as the timeout, no button is turned
     * on, and an outside tap may close it early.
     */
    public static void showSuccMessage(final Context context, final String title) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 2, DIALOG_SHOW_TIME);
            dialog.setTitleText(title);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    /**
     * The argument named title is put into the content text, not the title, and the dialog waits
     * for the confirm button because back and outside taps are disabled.
     */
    public static void showSuccMessage(final Context context, final String title, final CustomAlertDialog.OnCustomClickListener okListener) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            final CustomAlertDialog dialog = new CustomAlertDialog(context, 2);
            dialog.show();
            dialog.setContentText(title);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.showConfirmButton(true);
            dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(clickedDialog);
                }
            });
        });
    }

    /**
     * An outside tap closes this dialog without calling okListener, because okListener is attached
     * only to the confirm button.
     */
    public static void showSuccMessage(final Context context, final CustomAlertDialog.OnCustomClickListener okListener) {
        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 2);
            dialog.showContentText(false);
            dialog.setContentText(context.getString(R.string.success_upper));
            dialog.setCanceledOnTouchOutside(true);
            dialog.showConfirmButton(true);
            dialog.show();
            dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
               dialog.dismiss();
               if(okListener != null) {
                   okListener.onClick(clickedDialog);
               }
            });
        });
    }

    /**
     * listener runs whenever the dialog is dismissed, including after an outside tap, since it is
     * a plain dismiss listener.
     */
    public static void showSuccMessage(final Context context, final DialogInterface.OnDismissListener listener, int timeout) {

        AlbeZoApp.getAppInstance().runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            CustomAlertDialog dialog = new CustomAlertDialog(context, 2, timeout);
            dialog.showContentText(false);
            dialog.setContentText(context.getString(R.string.success));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setOnDismissListener(listener);
        });
    }

    /**
     * Yes/no confirmation whose labels come from the yes and no resources; it runs on the calling
     * thread with no null check, so context must be a live UI context.
     */
    public static void showSuccConfDialog(final Context context, String title, final CustomAlertDialog.OnCustomClickListener cancelListener, final CustomAlertDialog.OnCustomClickListener okListener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, 2);

        dialog.show();
        dialog.setContentText(title);
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmText(context.getString(R.string.yes));
        dialog.setCancelText(context.getString(R.string.no));

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(clickedDialog);
            }
        });

        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(clickedDialog);
            }
        });
    }

    /*
     * logout dialog, dialog click will dismiss (cancel) automatically*/
    public static void showLogoutAppDialog(final Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();
        dialog.setNormalText(context.getString(R.string.app_logout_message));
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> dialog.dismiss());
        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            Intent intent = new Intent(context, CommonPreferences.isPinLogin() ? PinLoginActivity.class : LoginActivity.class);
            intent.addCategory(Intent.CATEGORY_HOME);
            // setFlags replaces any flags already on the intent; FLAG_ACTIVITY_CLEAR_TOP finishes
            // the activities above an existing instance of the target in the task, so Back does
            // not return to the screens that were open before logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    /*
     * exit dialog, dialog click will dismiss (cancel) automatically*/
    public static void showExitAppDialog(final Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();
        dialog.setNormalText(context.getString(R.string.app_exit_message));
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> dialog.dismiss());
        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            // ACTION_MAIN with CATEGORY_HOME opens the device home screen, which moves the app to
            // the background before its process is ended.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // startActivity has to come first, because killing the process stops all further work
            // in it, including this handler.
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    /*
     * Warning dialog, dialog dismiss must be called manually */
    public static CustomAlertDialog showWarnDialog(final Context context, String title) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();
        dialog.setNormalText(title);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * This overload is not posted to the UI thread, so the null check runs on the caller's thread;
     * listener handles the cancel button and okListener the confirm button.
     */
    public static void showWarnDialog(final Context context, String title, final CustomAlertDialog.OnCustomClickListener listener, final CustomAlertDialog.OnCustomClickListener okListener) {
        if (context == null) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();
        dialog.setNormalText(title);
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(clickedDialog);
            }
        });

        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(clickedDialog);
            }
        });
    }

    public static void showWarnYesOrNoDialog(final Context context, String title, final CustomAlertDialog.OnCustomClickListener listener, final CustomAlertDialog.OnCustomClickListener okListener) {
        showWarnYesOrNoDialog(context, null, title, listener, okListener);
    }

    public static void showWarnYesOrNoDialog(final Context context, String header, String title, final CustomAlertDialog.OnCustomClickListener listener, final CustomAlertDialog.OnCustomClickListener okListener) {
        if (context == null) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();

        // The header is turned on only when Util.isEmpty says header has text; otherwise the
        // dialog keeps the header state CustomAlertDialog starts with.
        if (!Util.isEmpty(header)) {
            dialog.showHeaderText(true);
            dialog.setHeaderText(header);
        }

        dialog.setNormalText(title);
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);
        dialog.setConfirmText(context.getString(R.string.yes));
        dialog.setCancelText(context.getString(R.string.no));

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(clickedDialog);
            }
        });

        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(clickedDialog);
            }
        });
    }

    /**
     * Two-button prompt on type code 6 with caller-chosen labels; the header is turned off
     * explicitly, and with no null check, context must not be null.
     */
    public static void showConfirmMessageDialog(final Context context, String title, String confirmText, String cancelText, final CustomAlertDialog.OnCustomClickListener listener, final CustomAlertDialog.OnCustomClickListener okListener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context, 6);
        dialog.show();

        dialog.showHeaderText(false);

        dialog.setNormalText(title);
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);

        dialog.setCancelClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(clickedDialog);
            }
        });

        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(clickedDialog);
            }
        });
    }

    /**
     * Platform list dialog: tapping an item calls listener with that item's index and closes the
     * dialog, while back closes it with no callback.
     */
    public static void showListDialog(final Context context, final String title, final String[] strList, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setItems(strList, listener);
        builder.show();
    }


    public static void showListDialogOnUiThread(final Activity activity, final String title, final String[] strList, final DialogInterface.OnClickListener listener) {
        showListDialogOnUiThread(activity, title, strList, listener, null);
    }

    public static void showListDialogOnUiThread(final Activity activity, final String title, final String[] strList, final DialogInterface.OnClickListener listener, final DialogInterface.OnClickListener listenerClear) {
        // Posted through activity.runOnUiThread, so this overload may be called from a background
        // thread.
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setItems(strList, listener);
            // On API 21 and above the cancel button is the positive button and below that the
            // neutral one; its null listener means a tap just closes the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setPositiveButton(R.string.cancel, null);
            } else {
                builder.setNeutralButton(R.string.cancel, null);
            }
            // The clear button appears only when listenerClear is given; the shorter overload
            // passes null, so it never shows one.
            if (listenerClear != null) {
                builder.setNegativeButton(R.string.clear, listenerClear);
            }
            builder.show();
        });
    }

    /**
     * month is zero-based as DatePickerDialog expects, so month 0 with day 15 opens on January 15.
     */
    public static void showDatePickerDialog(final Context context, final String title, final DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * The dialog is only built, not shown, so the caller must call show() and, since it is not
     * cancelable, also dismiss().
     */
    public static ProgressDialog getProgressDialog(Context context, CharSequence msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * okListener handles confirm and listener handles cancel, the reverse of the parameter order
     * in the warning dialogs.
     */
    public static void showSelectDialog(final Context context, String title, final CustomAlertDialog.OnCustomSelectClickListener okListener, final CustomAlertDialog.OnCustomSelectClickListener listener, String[] items) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context, 7);
        dialog.setTitleText(title);
        dialog.setSelectItems(items);
        dialog.showCancelButton(true);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);
        dialog.show();

        // Cancel forwards whatever getSelectWhich returns, which may be -1, and only then
        // dismisses.
        dialog.setCancelClickListener((CustomAlertDialog.OnCustomSelectClickListener) which -> {
            int selectWhich = dialog.getSelectWhich();
            if (listener != null) {
                listener.onClick(selectWhich);
            }
            dialog.dismiss();
        });

        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomSelectClickListener) which -> {
            int selectWhich = dialog.getSelectWhich();
            // When getSelectWhich returns -1, confirm re-shows the dialog and skips okListener;
            // with another index, for example 2, okListener receives 2 before the dialog closes.
            if (selectWhich == -1) {
                dialog.show();
            } else {
                if (okListener != null) {
                    okListener.onClick(selectWhich);
                }
                dialog.dismiss();
            }
        });
    }

    public static void showMessageDialog(Context context, String title, String msg) {
        showMessageDialog(context, title, msg, null);
    }

    public static void showMessageDialog(Context context, String msg) {
        showMessageDialog(context, null, msg, null);
    }


    public static void showMessageDialog(final Context context, String msg, final CustomAlertDialog.OnCustomClickListener okListener) {
        showMessageDialog(context, null, msg, okListener);
    }

    /**
     * The title is set only when Util.isEmpty says it has text; with no null check on the UI side
     * beyond this one, the call must come from the UI thread.
     */
    public static void showMessageDialog(final Context context, String title, String msg, final CustomAlertDialog.OnCustomClickListener okListener) {
        if (context == null) {
            return;
        }
        final CustomAlertDialog dialog = new CustomAlertDialog(context, 0);
        dialog.show();
        if (!Util.isEmpty(title)) {
            dialog.setTitleText(title);
        }
        dialog.setContentText(msg);
        dialog.showConfirmButton(true);
        dialog.setCancelable(false);
        dialog.setConfirmClickListener((CustomAlertDialog.OnCustomClickListener) clickedDialog -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(clickedDialog);
            }
        });
    }

    /**
     * Platform dialog with a selectable TextView so the message can be copied; back is disabled,
     * so the neutral "OK" button is the way out.
     */
    public static void showThickMessageDialog(final Context context, String title, String msg, DialogInterface.OnClickListener l) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        // Both sizes go through Util.dip2px, and the padding is applied to the left edge only.
        view.setTextSize(Util.dip2px(context, 8));
        view.setPadding(Util.dip2px(context, 5), 0, 0, 0);
        view.setText(msg);
        view.setTextIsSelectable(true);
        builder.setView(view)
                .setCancelable(false)
                .setNeutralButton("OK", l);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the shown dialog; confirm does not close it by itself, so the caller closes it from
     * onOK once the input is accepted.
     */
    public static AlertDialog showEditTextDialog(Context context, String title, String value, String okStr, String cancelStr, int inputType, String hint, final EditTextDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText text = new EditText(context);
        text.setText(value);
        text.setSelectAllOnFocus(true);
        text.setInputType(inputType);
        text.setHint(hint);
        text.setHintTextColor(Color.parseColor("#77808080"));
        builder.setTitle(title);
        builder.setCancelable(false);
        // A null listener still creates the positive button; its click handling is replaced after
        // show().
        builder.setPositiveButton(okStr, null);
        // Cancel goes through the builder's own button handling, which closes the dialog as well
        // as calling onCancel.
        builder.setNegativeButton(cancelStr, (dialogInterface, which) -> callback.onCancel(text));
        builder.setView(text);

        final AlertDialog dialog = builder.create();
        // When the field gains focus, the window asks for the soft keyboard to stay visible.
        text.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        dialog.show();
        // getButton returns the button only once show() has created the views, so this must follow
        // show(); replacing its listener stops the automatic dismiss and leaves closing to onOK.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> callback.onOK(dialog, text));

        return dialog;
    }

    /**
     * Same as the overload above, but with no initial text and the EditText's default input type.
     */
    public static AlertDialog showEditTextDialog(Context context, String title, String okStr, String cancelStr, String hint, final EditTextDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText text = new EditText(context);
        text.setSelectAllOnFocus(true);
         text.setHint(hint);
        text.setHintTextColor(Color.parseColor("#77808080"));
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton(okStr, null);
        builder.setNegativeButton(cancelStr, (dialogInterface, which) -> callback.onCancel(text));
        builder.setView(text);

        final AlertDialog dialog = builder.create();
        text.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> callback.onOK(dialog, text));

        return dialog;
    }

    /**
     * onOK receives the dialog so it can dismiss it after checking the text, while onCancel gets
     * only the field because that dialog is already closing.
     */
    public interface EditTextDialogCallback {
        void onOK(Dialog d, EditText text);

        void onCancel(EditText text);
    }
}
