/*
 * Dialog fragment offering three paper widths and returning the chosen width in dots to the
 * receiver named by a tag. A list position is mapped to a width through two parallel arrays. A tap
 * calls back through callbackToTarget, and Cancel calls callbackNegative.
 */
package com.rc.sdk.printer.stario.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.rc.sdk.printer.CommonAlertDialogFragment;
import com.rc.sdk.printer.R;

/**
 * Asks for the paper width; the width in dots is returned under "bundle_key_paper_size".
 */
public class PaperSizeSelectDialogFragment extends CommonAlertDialogFragment {

    /**
     * LABELS and SIZES are parallel: position i in the list returns SIZES[i], so tapping the 3"
     * row (which = 1) returns 576. Adding a width means adding it to both arrays at the same
     * position.
     */
    private static final String[] LABELS = {"2\" (384dots)", "3\" (576dots)", "4\" (832dots)"};
    private static final int[] SIZES = {384, 576, 832};

    public static PaperSizeSelectDialogFragment newInstance(String tag) {
        PaperSizeSelectDialogFragment fragment = new PaperSizeSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_dialog_tag", tag);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_paper_size);
        builder.setItems(LABELS, (dialog, which) -> {
            Intent intent = new Intent();
            intent.putExtra("bundle_key_paper_size", SIZES[which]);
            callbackToTarget(getArguments().getString("bundle_dialog_tag"), intent);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> callbackNegative());
        return builder.create();
    }
}
