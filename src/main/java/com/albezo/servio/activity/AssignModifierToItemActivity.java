/*
 * Lets the user pick one or more modifiers from a paged grid and assign them to the single product
 * passed in the PRODUCT_OBJECT intent extra. The view model's LiveData of modifiers with their
 * options feeds the adapter through submitList. Taps toggle modifiers in the adapter's own
 * selected list. Assign needs at least one selection and asks for confirmation. It then builds one
 * item-modifier mapping per selected modifier and sends the mappings to the web service. On
 * success the returned mappings are stored locally and the screen closes after a success message.
 * On failure the error is shown.
 */
package com.albezo.servio.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.adapter.GridItemDecoration;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.viewmodel.ModifierConfigViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;

import java.util.ArrayList;
import java.util.List;

public class AssignModifierToItemActivity extends BaseActivity {

    /**
     * Intent extra key. The value is cast to ProductEntity in onCreate, and initViews reads its
     * item ID without a null check.
     */
    public static final String PRODUCT_OBJECT = "PRODUCT_OBJECT";

    private ProductEntity product;
    private ModifierAdapter modifierAdapter;
    private ModifierConfigViewModel modifierConfigViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_modifier_to_item);
        displayBackButton();
        setTitle(getString(R.string.assignModifierToItem));
        product = (ProductEntity) getIntent().getSerializableExtra(PRODUCT_OBJECT);
        // Obtained before initViews, which observes its LiveData.
        modifierConfigViewModel = ViewModelProviders.of(this).get(ModifierConfigViewModel.class);
        initViews();
    }

    private void initViews() {
        RecyclerView modifiersRcv = findViewById(R.id.modifiersRcv);
        MaterialButton assignBtn = findViewById(R.id.assignBtn);

        modifierAdapter = new ModifierAdapter();
        int spanCount = getResources().getInteger(R.integer.quick_pick_grid_columns);
        int spacing = getResources().getInteger(R.integer.quick_pick_grid_spacing);
        // Landscape uses 4 columns and 10 dp spacing instead of the resource values.
        if (isLandscapeMode) {
            spanCount = 4;
            spacing = 10;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        modifiersRcv.addItemDecoration(new GridItemDecoration(spanCount,
                GridItemDecoration.dpToPx(spacing), true));

        // Dividers in both directions are added on top of the grid spacing, so lines appear
        // between rows and between columns. The custom drawable is applied only when it resolves;
        // otherwise each decoration keeps its default divider.
        DividerItemDecoration horizontalDividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration verticalDividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider);
        if (dividerDrawable != null) {
            horizontalDividerItemDecoration.setDrawable(dividerDrawable);
            verticalDividerItemDecoration.setDrawable(dividerDrawable);
        }
        modifiersRcv.addItemDecoration(horizontalDividerItemDecoration);
        modifiersRcv.addItemDecoration(verticalDividerItemDecoration);

        modifiersRcv.setLayoutManager(gridLayoutManager);
        modifiersRcv.setAdapter(modifierAdapter);

        // Each emission replaces the paged list. The selection lives in a separate list in the
        // adapter, so it persists across emissions.
        modifierConfigViewModel.getModifiersWithOptionsByItemID(product.getItemID()).observe(this,
                modifierWithOptions -> {
                    modifierAdapter.submitList(modifierWithOptions);
                });

        assignBtn.setOnClickListener(v -> {
            // An empty selection shows an error instead of the confirmation dialog.
            if (modifierAdapter.getSelectedModifiersEntities().isEmpty()) {
                DialogUtils.showErrMessage(context, getString(R.string.select_atleast_one_modifier));
            } else {
                // The question includes the product's name. No only dismisses the dialog. Yes
                // sends the selection as it stands at the moment Yes is pressed.
                DialogUtils.showWarnYesOrNoDialog(context,
                        getString(R.string.doYouWantToAssignselectedModifiersTo) + " " + product.getName() + " ?",
                        Dialog::dismiss,
                        dialog -> {
                            assignModifierToItem(modifierAdapter.getSelectedModifiersEntities());
                        });
            }
        });
    }

    /**
     * Builds one mapping per selected modifier, each pairing the modifier ID with this product's
     * item ID. A modifier listed twice would give two identical mappings.
     */
    private void assignModifierToItem(List<ModifiersEntity> modifiersEntityList) {
        List<ModifierItemMappingEntity> modifierItemMappingEntities = new ArrayList<>();
        for (ModifiersEntity modifierEntity : modifiersEntityList) {
            ModifierItemMappingEntity modifierItemMappingEntity = new ModifierItemMappingEntity();
            modifierItemMappingEntity.setModifierId(modifierEntity.getModifierID());
            modifierItemMappingEntity.setItemId(product.getItemID());
            modifierItemMappingEntities.add(modifierItemMappingEntity);
        }

        // The progress dialog is shown before the request, and each callback hides it first.
        showProgressDialog(true);

        RcWebServices.getInstance(context).assignItemsToModifier(modifierItemMappingEntities,
                new Callback<List<ModifierItemMappingEntity>>() {
                    @Override
                    public void onSuccess(List<ModifierItemMappingEntity> response) {
                        showProgressDialog(false);
                        // The server's returned mappings, not the ones built locally, are saved to
                        // the repository. The completion callback is empty, so the success message
                        // does not wait for the insert.
                        ModifierRepository.getInstance().insertModifierItemsMappingList(response,
                                ids -> {

                                });
                        DialogUtils.showSuccMessage(context,dialog-> finish(),2);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Failure hides the progress dialog and shows the error. The selection is
                        // kept, so Assign can be pressed again.
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, errorMsg);
                    }
                });
    }

    /**
     * Used by the paged adapter to diff a new list against the old one, matching items by modifier
     * ID.
     */
    private static final DiffUtil.ItemCallback<ModifierWithOptions> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ModifierWithOptions>() {
                // Items are the same when their modifier IDs match.
                @Override
                public boolean areItemsTheSame(ModifierWithOptions oldItem, ModifierWithOptions newItem) {
                    return oldItem.getModifier().getModifierID() == newItem.getModifier().getModifierID();
                }

                // Always false, so every item kept across a new list is treated as changed and
                // rebound.
                @Override
                public boolean areContentsTheSame(ModifierWithOptions oldItem, ModifierWithOptions newItem) {
                    return false;
                }
            };

    /**
     * Paged adapter that keeps its selection as a list of ModifiersEntity, separate from the pages
     * it shows.
     */
    private class ModifierAdapter extends PagedListAdapter<ModifierWithOptions, ModifierAdapter.ViewHolder> {

        private final List<ModifiersEntity> selectedModifiersEntities = new ArrayList<>();

        ModifierAdapter() {
            super(DIFF_CALLBACK);
        }

        List<ModifiersEntity> getSelectedModifiersEntities() {
            return selectedModifiersEntities;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_modifier_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            ModifierWithOptions modifierWithOptions = getItem(i);
            // While paging, an item can be a null placeholder; the holder is then left as it was.
            if (modifierWithOptions == null) {
                return;
            }

            if (modifierWithOptions.getModifier() != null) {
                viewHolder.modifierNameTv.setText(modifierWithOptions.getModifier().getModifierName());

                // The type and options labels are made bold through HTML, with the value following
                // the bold label.
                String modifierType = "<b>Type:</b> " +
                        modifierWithOptions.getModifier().getSelectionType();
                viewHolder.modifierTypeTv.setText(Html.fromHtml(modifierType));

                // When the options list itself is null, the options view's visibility is left
                // unchanged. An empty list hides the view but keeps its space (INVISIBLE).
                if (modifierWithOptions.getModifierOptions() != null) {
                    if (modifierWithOptions.getModifierOptions().size() > 0) {
                        StringBuilder modifierOptionsBuilder = new StringBuilder();

                        for (ModifierOptionsEntity modifierOptionsEntity :
                                modifierWithOptions.getModifierOptions()) {
                            // Each name is followed by ", ". For example, options A and B build
                            // "A, B, " before the trim below.
                            modifierOptionsBuilder.append(modifierOptionsEntity.getOptionName()).append(", ");
                        }
                        // Drop the trailing comma
                        modifierOptionsBuilder.deleteCharAt(modifierOptionsBuilder.length() - 2);

                        if (modifierOptionsBuilder.length() != 0) {
                            viewHolder.modifierOptionsTv.setVisibility(View.VISIBLE);
                            String optionsStr = "<b>" + getString(R.string.options_withValue) +
                                    "</b> " + modifierOptionsBuilder;
                            viewHolder.modifierOptionsTv.setText(Html.fromHtml(optionsStr));
                        }
                    } else {
                        viewHolder.modifierOptionsTv.setVisibility(View.INVISIBLE);
                    }
                }

                // Ticks are matched with List.contains, which relies on ModifiersEntity.equals.
                if (selectedModifiersEntities.contains(modifierWithOptions.getModifier())) {
                    viewHolder.selectedIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedIv.setVisibility(View.INVISIBLE);
                }
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {

            private final TextView modifierNameTv;
            private final ImageView selectedIv;
            private final TextView modifierTypeTv;
            private final TextView modifierOptionsTv;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                modifierNameTv = itemView.findViewById(R.id.modifierNameTv);
                selectedIv = itemView.findViewById(R.id.selectedIv);
                modifierTypeTv = itemView.findViewById(R.id.modifierTypeTv);
                modifierOptionsTv = itemView.findViewById(R.id.modifierOptions);
                itemView.setOnClickListener(this);
            }

            /**
             * Toggles the tapped modifier in the selection and flips its tick icon directly. A
             * null placeholder is ignored.
             */
            @Override
            public void onClick(View v) {
                ModifierWithOptions modifierWithOptions = getItem(getAdapterPosition());

                ModifiersEntity modifiersEntity = null;
                if (modifierWithOptions != null) {
                    modifiersEntity = modifierWithOptions.getModifier();
                }
                if (modifierWithOptions == null) {
                    return;
                }

                if (selectedModifiersEntities.contains(modifiersEntity)) {
                    selectedIv.setVisibility(View.INVISIBLE);
                    selectedModifiersEntities.remove(modifiersEntity);
                } else {
                    selectedIv.setVisibility(View.VISIBLE);
                    selectedModifiersEntities.add(modifiersEntity);
                }
            }
        }
    }
}
