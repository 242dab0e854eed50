package com.albezo.servio.cds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.servio.R;

/**
 * Edits the text lines of the customer display's text screen, one row per line with its text and
 * size in sp. Typing changes the given array in place (keyed by line index; a line whose text is
 * emptied is removed), and
 * setToCustomerDisplayScreen pushes it to the display.
 */
public class CustomerDisplayTextConfigAdapter extends RecyclerView.Adapter<CustomerDisplayTextConfigAdapter.ViewHolder> {

    private static final int TEXT_LINES = 5;
    private final Context context;
    private final SparseArray<DigitalTextDisplay> textDisplaySparse;

    public CustomerDisplayTextConfigAdapter(Context context, SparseArray<DigitalTextDisplay> textDisplaySparse) {
        this.context = context;
        this.textDisplaySparse = textDisplaySparse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cds_text_config, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The watchers are taken off while the row is refilled, so rebinding does not write back.
        holder.lineTextEt.removeTextChangedListener(holder);
        holder.lineSizeEt.removeTextChangedListener(holder);
        holder.line = position;
        holder.lineLabelTv.setText(context.getString(R.string.cds_text_line, position + 1));
        DigitalTextDisplay textDisplay = textDisplaySparse.get(position);
        holder.lineTextEt.setText(textDisplay == null ? "" : textDisplay.getText());
        holder.lineSizeEt.setText(textDisplay == null || textDisplay.getTextSize() <= 0 ? "" : String.valueOf(textDisplay.getTextSize()));
        holder.lineTextEt.addTextChangedListener(holder);
        holder.lineSizeEt.addTextChangedListener(holder);
    }

    @Override
    public int getItemCount() {
        return TEXT_LINES;
    }

    /** Sends the current lines to the customer display, which also stores them. */
    public void setToCustomerDisplayScreen() {
        CDSServices.getInstance(context).setDigitalTextDisplay(textDisplaySparse);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final TextView lineLabelTv;
        final EditText lineTextEt;
        final EditText lineSizeEt;
        int line;

        ViewHolder(View view) {
            super(view);
            lineLabelTv = view.findViewById(R.id.lineLabelTv);
            lineTextEt = view.findViewById(R.id.lineTextEt);
            lineSizeEt = view.findViewById(R.id.lineSizeEt);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /** Rewrites this row's line from both fields; an empty size keeps the display's own size. */
        @Override
        public void afterTextChanged(Editable s) {
            String text = lineTextEt.getText().toString();
            if (text.trim().isEmpty()) {
                textDisplaySparse.remove(line);
                return;
            }
            String size = lineSizeEt.getText().toString();
            textDisplaySparse.put(line, new DigitalTextDisplay(text, size.isEmpty() ? 0 : Integer.parseInt(size)));
        }
    }
}
