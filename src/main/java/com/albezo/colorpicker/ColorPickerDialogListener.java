package com.albezo.colorpicker;

/**
 * Implemented by the activity that shows a ColorPickerDialog; dialogId tells its dialogs apart.
 */
public interface ColorPickerDialogListener {

    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
