/*
 * Shows a colour chooser in a dialog fragment and reports the result to the hosting activity. The
 * Builder packs type, id, colour and the presets flag into the fragment arguments, and
 * onCreateDialog reads them back, preferring the saved type and colour after recreation. It builds
 * both panels and shows one of them through showType. Palette taps and slider drags both write the
 * shared color field, which showType copies into the sliders, the preview and the swatch rings, so
 * switching panels carries the colour across. Select reports color with the dialog id, and
 * dismissal reports the id through onDialogDismissed.
 */
package com.albezo.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.albezo.servio.R;

/**
 * Colour picker dialog. Type 1 shows a palette of preset colours, type 0 red/green/blue sliders;
 * with presets allowed, a button switches between the two. The host activity, a
 * ColorPickerDialogListener, gets the chosen colour and the dismissal, tagged with the dialog id.
 */
public class ColorPickerDialog extends DialogFragment {

    private static final int TYPE_CUSTOM = 0;
    private static final int TYPE_PRESETS = 1;
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private static final String ARG_COLOR = "color";
    private static final String ARG_ALLOW_PRESETS = "allowPresets";

    /**
     * Opaque ARGB values, shown in this order by PresetAdapter; a grid position indexes straight
     * into this array, so reordering it changes which colour a tap picks.
     */
    private static final int[] PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000, 0xFFFFFFFF
    };

    /**
     * Set in onAttach from the host context; both callbacks go through it.
     */
    private ColorPickerDialogListener listener;
    private int dialogId;
    private int dialogType;
    /**
     * The colour being edited, as ARGB; saved in onSaveInstanceState and reported on Select.
     */
    private int color;

    private GridView presetsGrid;
    private View customPanel;
    private View colorPreview;
    private SeekBar redSeek;
    private SeekBar greenSeek;
    private SeekBar blueSeek;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ColorPickerDialogListener; otherwise this cast throws
        // ClassCastException when the dialog attaches.
        listener = (ColorPickerDialogListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The id is never saved in state because the fragment arguments survive recreation. Type
        // and colour come from saved state when it exists, since the user may have switched panel
        // or changed the colour.
        dialogId = args.getInt(ARG_ID);
        dialogType = savedInstanceState == null ? args.getInt(ARG_TYPE) : savedInstanceState.getInt(ARG_TYPE);
        color = savedInstanceState == null ? args.getInt(ARG_COLOR) : savedInstanceState.getInt(ARG_COLOR);

        // Inflated with no parent because AlertDialog adds the view itself through setView.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_color_picker, null);
        presetsGrid = view.findViewById(R.id.colorPresetsGrid);
        customPanel = view.findViewById(R.id.colorCustomPanel);
        colorPreview = view.findViewById(R.id.colorPreview);
        redSeek = view.findViewById(R.id.colorRedSeek);
        greenSeek = view.findViewById(R.id.colorGreenSeek);
        blueSeek = view.findViewById(R.id.colorBlueSeek);

        presetsGrid.setAdapter(new PresetAdapter());
        presetsGrid.setOnItemClickListener((parent, itemView, position, id) -> {
            // The grid position maps directly to the PRESETS index; notifying the adapter redraws
            // every swatch so the dark ring moves to the new pick.
            color = PRESETS[position];
            ((BaseAdapter) presetsGrid.getAdapter()).notifyDataSetChanged();
        });

        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags recompute the colour. showType sets the three sliders one by
                // one, which also calls this listener; without the check, setting red first would
                // build a colour from the new red and the old green and blue, and the next two
                // sliders would read that wrong colour.
                if (fromUser) {
                    // Color.rgb gives an opaque colour, so the slider path drops any alpha; for
                    // example, progress 255, 128, 0 gives 0xFFFF8000.
                    color = Color.rgb(redSeek.getProgress(), greenSeek.getProgress(), blueSeek.getProgress());
                    colorPreview.setBackgroundColor(color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        redSeek.setOnSeekBarChangeListener(seekListener);
        greenSeek.setOnSeekBarChangeListener(seekListener);
        blueSeek.setOnSeekBarChangeListener(seekListener);

        // The Select listener reads color only when clicked, so it reports whichever panel last
        // changed it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.color_picker_title)
                .setView(view)
                .setPositiveButton(R.string.color_picker_select, (dialog, which) -> listener.onColorSelected(dialogId, color));
        if (args.getBoolean(ARG_ALLOW_PRESETS)) {
            // Set to null here and replaced after show, so switching does not close the dialog.
            builder.setNeutralButton(R.string.color_picker_switch, null);
        }
        AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown, so the switch handler is attached here.
        // getButton returns null when no neutral button was added, which is the case when presets
        // are not allowed.
        dialog.setOnShowListener(d -> {
            View switchButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            if (switchButton != null) {
                switchButton.setOnClickListener(v -> {
                    // Toggles between the two types and redraws without dismissing; the colour is
                    // kept, so a preset chosen in the grid appears on the sliders.
                    dialogType = dialogType == TYPE_PRESETS ? TYPE_CUSTOM : TYPE_PRESETS;
                    showType();
                });
            }
        });
        // Sets the initial panel before the dialog is returned; the views already exist because
        // they were inflated above.
        showType();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only type and colour are saved; everything else is rebuilt from the arguments in
        // onCreateDialog.
        outState.putInt(ARG_TYPE, dialogType);
        outState.putInt(ARG_COLOR, color);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after Select closes the dialog, so the host sees onColorSelected followed by
        // onDialogDismissed.
        listener.onDialogDismissed(dialogId);
    }

    /**
     * Shows one panel and syncs every view with color: slider positions from its red, green and
     * blue bytes, the preview fill, and the swatch rings. Any type other than TYPE_PRESETS shows
     * the slider panel.
     */
    private void showType() {
        boolean presets = dialogType == TYPE_PRESETS;
        presetsGrid.setVisibility(presets ? View.VISIBLE : View.GONE);
        customPanel.setVisibility(presets ? View.GONE : View.VISIBLE);
        redSeek.setProgress(Color.red(color));
        greenSeek.setProgress(Color.green(color));
        blueSeek.setProgress(Color.blue(color));
        colorPreview.setBackgroundColor(color);
        ((BaseAdapter) presetsGrid.getAdapter()).notifyDataSetChanged();
    }

    /** One round swatch per preset; the chosen one gets a dark ring. */
    private class PresetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return PRESETS.length;
        }

        @Override
        public Object getItem(int position) {
            return PRESETS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View swatch = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_preset, parent, false);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(PRESETS[position]);
            float density = parent.getResources().getDisplayMetrics().density;
            // The preset equal to color gets a 4dp dark grey ring and every other preset a 1dp
            // light grey one; at density 2.0 that is 8px against 2px. A custom colour equal to no
            // preset leaves no dark ring.
            circle.setStroke(Math.round((PRESETS[position] == color ? 4 : 1) * density),
                    PRESETS[position] == color ? Color.DKGRAY : Color.LTGRAY);
            swatch.setBackground(circle);
            return swatch;
        }
    }

    /**
     * Defaults are the slider panel, presets allowed, id 0 and black. show must be given a
     * FragmentActivity that implements ColorPickerDialogListener.
     */
    public static final class Builder {
        private int dialogType = TYPE_CUSTOM;
        private boolean allowPresets = true;
        private int dialogId;
        private int color = Color.BLACK;

        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setAllowPresets(boolean allowPresets) {
            this.allowPresets = allowPresets;
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Settings go through fragment arguments rather than fields, so they survive the framework
         * recreating the fragment.
         */
        public void show(FragmentActivity activity) {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_TYPE, dialogType);
            args.putBoolean(ARG_ALLOW_PRESETS, allowPresets);
            args.putInt(ARG_ID, dialogId);
            args.putInt(ARG_COLOR, color);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }
}
