/*
 * Lets the user build and edit modifier groups for one product. A horizontal strip lists the
 * product's groups plus a trailing add card, and a vertical list holds the options of the group
 * being edited. Groups come from a LiveData query on the local store; when that query is empty for
 * an existing product, the groups are fetched from the server and written locally. Picking a card
 * loads that group into the form, while the add card resets the form through
 * createNewModifierGroup. Saving reads the options back from the visible rows and checks names,
 * then sends the group to the server or queues a background job when offline, then stores the
 * group, its options and its item mapping locally and resets the form.
 */
package com.albezo.servio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.ModifierConfigViewModel;
import com.albezo.webservice.RcUniqueIdGenerator;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.service.ModifiersWorker;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen state shared by the click handlers and the two adapters lives in modifierGroup,
 * groupItemList and isNewGroup; the option type is read back from the dropdown label text, not
 * from a separate field.
 */
public class ModifierConfigActivity extends BaseActivity {

    /**
     * Also used as the log tag for every Logger call in this screen.
     */
    public static final String TAG = "ModifierConfigActivity";
    /**
     * Intent extra key for the ProductEntity being configured; it is also forwarded under the same
     * key when opening AssignModifierToItemActivity.
     */
    public static final String PRODUCT_OBJECT = "PRODUCT_OBJECT";
    /**
     * Intent extra key telling the screen the product has not been stored on the server yet.
     */
    public static final String IS_NEW_PRODUCT = "IS_NEW_PRODUCT";
    /**
     * When true, an empty local group list is shown as is instead of triggering a server fetch.
     */
    private boolean isNewProduct = false;
    /**
     * Read from the intent; initView dereferences it without a null check, so the intent must
     * carry PRODUCT_OBJECT.
     */
    private ProductEntity product;
    private ModifiersAdapter modifiersAdapter;
    private ModifierOptionsAdapter modifierOptionsAdapter;
    private AppCompatImageView assignExistingIv;
    private AppCompatEditText inputOptionName;
    private AppCompatTextView dropdownOptionType, labelDoNotPreselect, defaultItemRbTitle;
    private AppCompatCheckBox doNotPreselectCheck, requiredCheck;
    private MaterialButton btnAddOptionalValue, previewBtn, saveModifierBtn;
    private ModifierConfigViewModel modifierConfigViewModel;
    private View groupItemHeaderRoot;
    private RecyclerView recyclerModifierGroup, recyclerModifierGroupItems;
    /**
     * Options of the group being edited or saved. After setModifierData it is the same list object
     * the options adapter holds, so writes through either one show in both.
     */
    private List<ModifierOptionsEntity> groupItemList;
    /**
     * Group being edited; null while the form describes a new group, and replaced by a fresh
     * entity when a new group is saved.
     */
    private ModifiersEntity modifierGroup;
    /**
     * True after onCreate and createNewModifierGroup, false once setModifierData loads an existing
     * group; it picks the duplicate-name check, ID generation and the update flag sent to the
     * server.
     */
    private boolean isNewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifier_config);
        displayBackButton();

        Intent intent = getIntent();
        // Extras are read only if present, so a missing product leaves the field null and the
        // generic title is used below.
        if (intent.hasExtra(PRODUCT_OBJECT)) {
            product = (ProductEntity) intent.getSerializableExtra(PRODUCT_OBJECT);
        }
        if (intent.hasExtra(IS_NEW_PRODUCT)) {
            isNewProduct = intent.getBooleanExtra(IS_NEW_PRODUCT, false);
        }
        if (product != null) {
            setTitle(getString(R.string.Modifier) + "(" + product.getName() + ")");
        } else {
            setTitle(getString(R.string.modifierConfiguration));
        }
        // The form opens in new-group mode, matching the add card, which is the only card marked
        // as selected when the strip first binds.
        isNewGroup = true;
        // Runs after the extras are read because initView queries groups by product.getItemID().
        initView();
    }

    private void initView() {
        recyclerModifierGroup = findViewById(R.id.recyclerModifierGroup);
        recyclerModifierGroupItems = findViewById(R.id.recyclerModifierGroupItems);
        inputOptionName = findViewById(R.id.inputOptionName);
        dropdownOptionType = findViewById(R.id.dropdownOptionType);
        labelDoNotPreselect = findViewById(R.id.labelDoNotPreselect);
        doNotPreselectCheck = findViewById(R.id.doNotPreselectCheck);
        requiredCheck = findViewById(R.id.requiredCheck);
        btnAddOptionalValue = findViewById(R.id.btnAddOptionalValue);
        groupItemHeaderRoot = findViewById(R.id.modifierGroupItemHeaders);
        defaultItemRbTitle = findViewById(R.id.defaultItemRbTitle);
        previewBtn = findViewById(R.id.previewBtn);
        saveModifierBtn = findViewById(R.id.saveModifierBtn);
        assignExistingIv = findViewById(R.id.assignExistingIv);
        // Hands the current product to the screen that assigns existing modifiers to it.
        assignExistingIv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PRODUCT_OBJECT, product);
            startNewActivity(AssignModifierToItemActivity.class, true, bundle);
        });

        modifiersAdapter = new ModifiersAdapter(this);
        recyclerModifierGroup.setAdapter(modifiersAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so group cards scroll sideways.
        recyclerModifierGroup.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerModifierGroup.setItemAnimator(new DefaultItemAnimator());

        modifierOptionsAdapter = new ModifierOptionsAdapter(this);
        recyclerModifierGroupItems.setAdapter(modifierOptionsAdapter);
        recyclerModifierGroupItems.setLayoutManager(new LinearLayoutManager(this));
        recyclerModifierGroupItems.setItemAnimator(new DefaultItemAnimator());

        // The ViewModel is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes.
        modifierConfigViewModel = new ViewModelProvider(this).get(ModifierConfigViewModel.class);

        // The observer fires once with the current rows and again whenever the query result
        // changes.
        LiveData<List<ModifiersEntity>> modifiersEntityLiveData = modifierConfigViewModel.getLiveModifiersByItemID(product.getItemID());
        modifiersEntityLiveData.observe(this, new Observer<List<ModifiersEntity>>() {
            @Override
            public void onChanged(List<ModifiersEntity> modifierGroupList) {
                // Any stored group for this product is taken as the full set, and no server call
                // is made.
                if (modifierGroupList != null && modifierGroupList.size() > 0) {
                    Logger.info(TAG, "Modifiers are found in local");
                    modifiersAdapter.setModifiersList(modifierGroupList);
                } else {
                    // A product not yet on the server can have no groups there, so the fetch is
                    // skipped and the strip keeps only its add card.
                    if (!isNewProduct) {
                        Logger.info(TAG, "Modifiers are fetching from server");
                        showProgressDialog(true);
                        // The fetched list is never given to the adapter directly; it reaches the
                        // strip only through the local inserts below.
                        RcWebServices.getInstance(context).getModifierListByItemID(product.getItemID(), new Callback<List<ModifiersEntity>>() {
                            @Override
                            public void onSuccess(List<ModifiersEntity> modifiersList) {
                                showProgressDialog(false);
                                Logger.info(TAG, "Modifiers are fetched from server");
                                for (ModifiersEntity modifiersEntity : modifiersList) {
                                    // Server entities are tagged with this product's item ID
                                    // before insert so the item-ID query finds them.
                                    modifiersEntity.setItemID(product.getItemID());
                                    modifierConfigViewModel.insertModifier(modifiersEntity, modifierId -> {
                                        // Options are inserted inside the group insert callback,
                                        // so each option row is written after its parent group
                                        // row.
                                        List<ModifierOptionsEntity> modifierOptionsEntityList = modifiersEntity.getModifierOptionsList();
                                        if (modifierOptionsEntityList != null && modifierOptionsEntityList.size() > 0) {
                                            for (ModifierOptionsEntity modifierOptionsEntity : modifierOptionsEntityList) {
                                                // Each option is tied to its parent's modifierID
                                                // before it is stored.
                                                modifierOptionsEntity.setModifierID(modifiersEntity.getModifierID());
                                                modifierConfigViewModel.insertModifierOption(modifierOptionsEntity, optionId -> Logger.info(TAG, "Modifiers are inserted in local db"));
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                showProgressDialog(false);
                                Logger.info(TAG, "Modifiers are fetching from server error : " + errorCode + " : " + errorMessage);
                                // On failure the adapter gets the same empty result the query
                                // produced, leaving only the add card to pick.
                                modifiersAdapter.setModifiersList(modifierGroupList);
                            }
                        });
                    }
                }
            }
        });

        // Adds a blank option row to the list being edited.
        btnAddOptionalValue.setOnClickListener(v -> {
            List<ModifierOptionsEntity> modifierOptionsEntityList = modifierOptionsAdapter.getModifierOptionsList();
            // Typed values are first copied from the visible rows into their entities (isSave
            // false, so no IDs or list changes), because the rebind after adding reloads every row
            // from its entity and would wipe unsaved text.
            if (modifierOptionsEntityList != null && modifierOptionsEntityList.size() > 0) {
                setModifierOptionsAdapter(false);
            }
            modifierOptionsAdapter.updateModifierOption(new ModifierOptionsEntity());
        });

        // New forms default to single select; the label text itself is what bind and save compare
        // against string resources.
        dropdownOptionType.setText(R.string.single_select);
        dropdownOptionType.setOnClickListener(this::setUpOptionTypeDropdown);
        // Rebinding every row lets onBindViewHolder show or hide the default-item controls for the
        // new checkbox state.
        doNotPreselectCheck.setOnCheckedChangeListener((buttonView, isChecked) -> modifierOptionsAdapter.notifyDataSetChanged());
        previewBtn.setOnClickListener(v -> finish());
        // For a new group, the name is checked against this product's stored groups before saving.
        // An existing group skips the check, since its own stored name would match.
        saveModifierBtn.setOnClickListener(v -> {
            if (isNewGroup) {
                ModifierRepository modifierRepository = ModifierRepository.getInstance();
                modifierRepository.getModifiersByItemIDAndName(product.getItemID(), Util.validateNull(inputOptionName.getText()), new DbCallback<ModifiersEntity>() {
                    @Override
                    public void onResponse(ModifiersEntity response) {
                        if (response == null) {
                            saveModifierGroup(v);
                        } else {
                            DialogUtils.showErrMessage(context, getString(R.string.ModifierWithSameNameAlreadyExistsForThisItem));
                        }
                    }
                });
            } else {
                saveModifierGroup(v);
            }
        });
    }

    /**
     * Shows the option-type menu; the chosen title becomes the dropdown label, and the rows and
     * headers are shown or hidden to fit that type.
     */
    private void setUpOptionTypeDropdown(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.menu_modifier_option_type, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            dropdownOptionType.setText(item.getTitle());
            switch (item.getItemId()) {
                case R.id.menu_single_select:
                case R.id.menu_multi_select:
                    labelDoNotPreselect.setVisibility(View.VISIBLE);
                    doNotPreselectCheck.setVisibility(View.VISIBLE);
                    btnAddOptionalValue.setVisibility(View.VISIBLE);
                    groupItemHeaderRoot.setVisibility(View.VISIBLE);
                    defaultItemRbTitle.setVisibility(View.VISIBLE);
                    recyclerModifierGroupItems.setVisibility(View.VISIBLE);
                    modifierOptionsAdapter.notifyDataSetChanged();
                    break;
                case R.id.menu_button:
                    labelDoNotPreselect.setVisibility(View.GONE);
                    doNotPreselectCheck.setVisibility(View.GONE);
                    btnAddOptionalValue.setVisibility(View.VISIBLE);
                    groupItemHeaderRoot.setVisibility(View.VISIBLE);
                    defaultItemRbTitle.setVisibility(View.GONE);
                    recyclerModifierGroupItems.setVisibility(View.VISIBLE);
                    // Button type checks "do not preselect", so rebound rows hide and clear their
                    // default-item controls.
                    doNotPreselectCheck.setChecked(true);
                    modifierOptionsAdapter.notifyDataSetChanged();
                    break;
                case R.id.menu_text_box:
                    labelDoNotPreselect.setVisibility(View.GONE);
                    doNotPreselectCheck.setVisibility(View.GONE);
                    btnAddOptionalValue.setVisibility(View.GONE);
                    groupItemHeaderRoot.setVisibility(View.GONE);
                    recyclerModifierGroupItems.setVisibility(View.GONE);
                    // Text box type drops all option rows; on save, an empty list makes
                    // saveModifierGroup build the single text option itself.
                    doNotPreselectCheck.setChecked(true);
                    modifierOptionsAdapter.clearAdapter();
                    break;
            }
            return true;
        });
        popup.show();
    }

    /**
     * Card strip of this product's groups. getItemCount adds one, so the position equal to the
     * list size is the add card.
     */
    private class ModifiersAdapter extends RecyclerView.Adapter<ModifiersAdapter.ViewHolder> {
        private final LayoutInflater mInflater;
        private List<ModifiersEntity> modifiersList;
        private final Context context;
        /**
         * Holder whose indicator is currently shown, so the next click can hide it; only one card
         * shows the selection indicator at a time.
         */
        private ViewHolder lastViewClickHolder;

        class ViewHolder extends RecyclerView.ViewHolder {
            final CardView cardView;
            final TextView modifierName;
            final AppCompatImageView addNewModifier;
            final AppCompatImageView indicatorView;

            ViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.card_view);
                modifierName = itemView.findViewById(R.id.text_quick_pick_label);
                addNewModifier = itemView.findViewById(R.id.addQuickPickPage);
                indicatorView = itemView.findViewById(R.id.indicatorView);
            }
        }

        ModifiersAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            modifiersList = new ArrayList<>();
        }

        /**
         * Keeps the given list object itself rather than a copy, then redraws every card.
         */
        void setModifiersList(List<ModifiersEntity> modifierGroupList) {
            this.modifiersList = modifierGroupList;
            notifyDataSetChanged();
        }

        void updateModifier(ModifiersEntity modifierGroup) {
            this.modifiersList.add(modifierGroup);
            notifyDataSetChanged();
        }

        @Override
        public ModifiersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mItemView = mInflater.inflate(R.layout.layout_quick_pick_label_list, parent, false);
            return new ModifiersAdapter.ViewHolder(mItemView);
        }

        @Override
        public void onBindViewHolder(final ModifiersAdapter.ViewHolder holder, int pos) {
            // The position is captured once here and reused by the click listeners set below.
            final int adapterPosition = holder.getAdapterPosition();
            // The extra last card is the "add new modifier" button
            if (adapterPosition == modifiersList.size()) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.newLightGrey));
                holder.modifierName.setVisibility(View.GONE);
                holder.addNewModifier.setVisibility(View.VISIBLE);
                holder.indicatorView.setVisibility(View.VISIBLE);
                // Binding the add card marks it as the selected card. With 3 groups, position 3 is
                // the add card and shows its indicator.
                lastViewClickHolder = holder;
            } else {
                ModifiersEntity modifierGroup = modifiersList.get(adapterPosition);
                holder.modifierName.setVisibility(View.VISIBLE);
                holder.addNewModifier.setVisibility(View.GONE);
                holder.indicatorView.setVisibility(View.GONE);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.modifierName.setText(modifierGroup.getModifierName());
            }

            // Moves the selection indicator to the tapped card, then either resets the form or
            // loads the tapped group.
            holder.cardView.setOnClickListener(v -> {
                if (lastViewClickHolder != null) {
                    lastViewClickHolder.indicatorView.setVisibility(View.GONE);
                }
                holder.indicatorView.setVisibility(View.VISIBLE);
                lastViewClickHolder = holder;
                if (adapterPosition == modifiersList.size()) {
                    createNewModifierGroup();
                } else {
                    setModifierData(modifiersList.get(adapterPosition));
                }
            });

            // Long press on a real group asks for confirmation and, on yes, unlinks that group
            // from this product; on the add card it does nothing but consume the event.
            holder.cardView.setOnLongClickListener(v -> {
                if (adapterPosition < modifiersList.size()) {
                    DialogUtils.showWarnYesOrNoDialog(context, getString(R.string.do_you_want_to_unlink_selected_modifier_from) + " " + product.getName() + " ?", dialog -> dialog.dismiss(), dialog -> unlinkModifierFromItem(modifiersList.get(adapterPosition)));
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // One more than the list size, for the add card; an empty list still yields the single
            // add card.
            return modifiersList.size() + 1;
        }
    }

    /**
     * Editable option rows. Typed text stays in the row views until setModifierOptionsAdapter
     * copies it into the entities, so the entities lag behind the screen.
     */
    private class ModifierOptionsAdapter extends RecyclerView.Adapter<ModifierOptionsAdapter.ViewHolder> {
        private List<ModifierOptionsEntity> modifierOptionsList;
        private final LayoutInflater mInflater;
        private final Context context;
        /**
         * Radio button currently checked as the default in single-select mode; shared across all
         * rows so checking one can uncheck the previous one.
         */
        private AppCompatRadioButton lastCheckedRB = null;
        /**
         * Price text last written or seen by any row's watcher; a single value shared by all rows
         * and overwritten on each bind.
         */
        private String tempPrice;

        class ViewHolder extends RecyclerView.ViewHolder {
            final AppCompatEditText inputOptionValue;
            final AppCompatTextView arithmeticType;
            final AppCompatTextView priceType;
            final AppCompatEditText inputPrice;
            final RelativeLayout relDefaultItem;
            final AppCompatRadioButton defaultItemRadioButton;
            final AppCompatCheckBox defaultItemCheck;
            final AppCompatImageView imgBtnDelete;
            /**
             * Kept on the holder so a rebind can detach the watcher it attached the previous time.
             */
            TextWatcher priceWatcher;

            ViewHolder(View itemView) {
                super(itemView);
                inputOptionValue = itemView.findViewById(R.id.inputOptionValue);
                arithmeticType = itemView.findViewById(R.id.arithmeticType);
                priceType = itemView.findViewById(R.id.priceType);
                inputPrice = itemView.findViewById(R.id.inputPrice);
                relDefaultItem = itemView.findViewById(R.id.relDefaultItem);
                defaultItemRadioButton = itemView.findViewById(R.id.defaultItemRadioButton);
                defaultItemCheck = itemView.findViewById(R.id.defaultItemCheck);
                imgBtnDelete = itemView.findViewById(R.id.imgBtnDelete);
            }
        }

        ModifierOptionsAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            modifierOptionsList = new ArrayList<>();
        }

        /**
         * Keeps the given list object itself; setModifierData passes groupItemList here, which
         * links the two.
         */
        void setModifierOptionsList(List<ModifierOptionsEntity> modifierOptionsList) {
            this.modifierOptionsList = modifierOptionsList;
            notifyDataSetChanged();
        }

        void updateModifierOption(ModifierOptionsEntity modifierGroup) {
            this.modifierOptionsList.add(modifierGroup);
            notifyDataSetChanged();
        }

        List<ModifierOptionsEntity> getModifierOptionsList() {
            return modifierOptionsList;
        }

        /**
         * Forgetting lastCheckedRB stops a later radio check from trying to uncheck a button in a
         * row that no longer exists.
         */
        void clearAdapter() {
            modifierOptionsList.clear();
            lastCheckedRB = null;
            notifyDataSetChanged();
        }

        @Override
        public ModifierOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mItemView = mInflater.inflate(R.layout.adaptor_modifier_group_items, parent, false);
            return new ModifierOptionsAdapter.ViewHolder(mItemView);
        }

        @Override
        public void onBindViewHolder(final ModifierOptionsAdapter.ViewHolder holder, int pos) {
            final int adapterPosition = holder.getAdapterPosition();
            // Alternating row shading: even positions such as 0 and 2 get newLightGrey, odd
            // positions get lightGrey.
            if(adapterPosition%2==0){
                holder.inputOptionValue.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
                holder.arithmeticType.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
                holder.priceType.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
                holder.inputPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
                holder.relDefaultItem.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
                holder.imgBtnDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.newLightGrey));
            }else {
                holder.inputOptionValue.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
                holder.arithmeticType.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
                holder.priceType.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
                holder.inputPrice.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
                holder.relDefaultItem.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
                holder.imgBtnDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
            }
            ModifierOptionsEntity groupItem = modifierOptionsList.get(adapterPosition);
            holder.inputOptionValue.setText(Util.validateNull(groupItem.getOptionName()));
            // The old watcher is removed before setText, so loading the stored price does not run
            // the reformat logic for this or a previous binding.
            if (holder.priceWatcher != null) {
                holder.inputPrice.removeTextChangedListener(holder.priceWatcher);
            }
            holder.inputPrice.setText(CurrencyUtil.toTwoDecimals(groupItem.getDifferPrice()));
            // Seeds the shared tempPrice with the price just shown, so the watcher ignores text
            // equal to it.
            tempPrice = Util.validateNull((holder.inputPrice.getText()));

            holder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Empty text and text equal to tempPrice are ignored. Because setText inside
                    // the watcher fires onTextChanged again, this check is what stops the repeat
                    // once the formatting returns the text it was given.
                    if (!Util.isEmpty(sequence) && !tempPrice.equalsIgnoreCase(sequence.toString())) {
                        String str = sequence.toString();
                        tempPrice = str;
                        String formatedPrice = CurrencyUtil.toFormattedDecimals(str);
                        holder.inputPrice.setText(formatedPrice);
                        setEditTextSelection(formatedPrice.length(), 0, holder.inputPrice);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            holder.inputPrice.addTextChangedListener(holder.priceWatcher);

            // With "do not preselect" checked, every row hides its default control and clears its
            // check, so save records no defaults from a visible row.
            if (doNotPreselectCheck.isChecked()) {
                defaultItemRbTitle.setVisibility(View.GONE);
                holder.relDefaultItem.setVisibility(View.GONE);
                holder.defaultItemRadioButton.setChecked(false);
                holder.defaultItemCheck.setChecked(false);
            } else {
                labelDoNotPreselect.setVisibility(View.VISIBLE);
                doNotPreselectCheck.setVisibility(View.VISIBLE);
                defaultItemRbTitle.setVisibility(View.VISIBLE);
                holder.relDefaultItem.setVisibility(View.VISIBLE);
                // The mode is taken from the dropdown label, compared with the single-select and
                // multi-select string resources.
                String optionType = dropdownOptionType.getText().toString();
                if (optionType.equals(getString(R.string.single_select))) {
                    setDefaultItemRadioButton(holder, groupItem);
                } else if (optionType.equals(getString(R.string.multi_select))) {
                    setDefaultItemCheck(holder, groupItem);
                } else {
                    labelDoNotPreselect.setVisibility(View.GONE);
                    doNotPreselectCheck.setVisibility(View.GONE);
                    defaultItemRbTitle.setVisibility(View.GONE);
                    holder.relDefaultItem.setVisibility(View.GONE);
                    holder.defaultItemRadioButton.setChecked(false);
                    holder.defaultItemCheck.setChecked(false);
                }
            }
            // Delete asks the server to remove the option when it has been saved before, but
            // removes the row from the list right away either way, using the position captured at
            // bind time.
            holder.imgBtnDelete.setOnClickListener(v -> {
                ModifierOptionsEntity optionsEntity = modifierOptionsList.get(adapterPosition);
                deleteModifierById(optionsEntity.getOptionID());
                modifierOptionsList.remove(adapterPosition);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return modifierOptionsList.size();
        }

        /**
         * Single-select rows show a radio button seeded from the entity's default flag; a default
         * row becomes lastCheckedRB.
         */
        private void setDefaultItemRadioButton(ModifierOptionsAdapter.ViewHolder holder, ModifierOptionsEntity groupItem) {
            holder.defaultItemCheck.setVisibility(View.GONE);
            holder.defaultItemRadioButton.setVisibility(View.VISIBLE);
            holder.defaultItemRadioButton.setChecked(groupItem.isDefault());
            if (groupItem.isDefault()) {
                lastCheckedRB = holder.defaultItemRadioButton;
            }
            // Only one default radio button may stay checked across the rows
            holder.defaultItemRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppCompatRadioButton curCheckedRB = (AppCompatRadioButton) buttonView;
                if (lastCheckedRB != null) {
                    lastCheckedRB.setChecked(false);
                }
                lastCheckedRB = curCheckedRB;
            });
        }

        /**
         * Multi-select rows show a checkbox seeded from the default flag; any number of rows may
         * stay checked.
         */
        private void setDefaultItemCheck(ModifierOptionsAdapter.ViewHolder holder, ModifierOptionsEntity groupItem) {
            holder.defaultItemRadioButton.setVisibility(View.GONE);
            holder.defaultItemCheck.setVisibility(View.VISIBLE);
            holder.defaultItemCheck.setChecked(groupItem.isDefault());
        }
    }

    /**
     * Maps a stored selection type code to its dropdown label resource; an unrecognised code falls
     * back to single select.
     */
    private int getModifierDropdownOptionType(String optionType) {
        switch (optionType) {
            case "SINGLE":
                return R.string.single_select;
            case "MULTI":
                return R.string.multi_select;
            case "BUTTON":
                return R.string.button;
            case "TEXT":
                return R.string.text_box;
        }
        return R.string.single_select;
    }

    /**
     * Reverse of getModifierDropdownOptionType: maps a label to its stored code, and any label
     * that matches none of the checks, including single select, gives "SINGLE".
     */
    private String getModifierOptionType(String optionType) {
        if (optionType.equals(getString(R.string.multi_select))) {
            return "MULTI";
        } else if (optionType.equals(getString(R.string.button))) {
            return "BUTTON";
        } else if (optionType.equals(getString(R.string.text_box))) {
            return "TEXT";
        } else {
            return "SINGLE";
        }
    }

    /**
     * Clears the edit state and the form back to a new single-select group.
     */
    public void createNewModifierGroup() {
        this.isNewGroup = true;
        this.modifierGroup = null;
        this.groupItemList = new ArrayList<>();
        inputOptionName.setText("");
        dropdownOptionType.setText(R.string.single_select);
        doNotPreselectCheck.setChecked(false);
        requiredCheck.setChecked(false);
        assignExistingIv.setVisibility(View.VISIBLE);
        labelDoNotPreselect.setVisibility(View.VISIBLE);
        doNotPreselectCheck.setVisibility(View.VISIBLE);
        btnAddOptionalValue.setVisibility(View.VISIBLE);
        groupItemHeaderRoot.setVisibility(View.VISIBLE);
        defaultItemRbTitle.setVisibility(View.VISIBLE);
        recyclerModifierGroupItems.setVisibility(View.VISIBLE);
        // A fresh adapter instance drops the old rows along with its lastCheckedRB and tempPrice,
        // which clearing the list alone would not reset.
        modifierOptionsAdapter = new ModifierOptionsAdapter(this);
        recyclerModifierGroupItems.setAdapter(modifierOptionsAdapter);
    }

    /**
     * Loads the tapped group with its options through the ViewModel and fills the form; a null
     * response leaves the form and state unchanged.
     */
    private void setModifierData(ModifiersEntity modifierGroup) {
        modifierConfigViewModel.getModifierWithOptionsByModifierID(modifierGroup.getModifierID(), response -> {
            if (response != null) {
                this.isNewGroup = false;
                assignExistingIv.setVisibility(View.INVISIBLE);
                this.modifierGroup = response.getModifier();
                this.groupItemList = response.getModifierOptions();
                inputOptionName.setText(this.modifierGroup.getModifierName());
                dropdownOptionType.setText(getModifierDropdownOptionType(this.modifierGroup.getSelectionType()));
                // The stored flag means "allow preselect", so the checkbox shows its inverse:
                // allowPreselect true leaves "do not preselect" unchecked.
                doNotPreselectCheck.setChecked(!this.modifierGroup.isAllowPreselect());
                requiredCheck.setChecked(this.modifierGroup.isMandatory());
                groupItemHeaderRoot.setVisibility(View.VISIBLE);
                recyclerModifierGroupItems.setVisibility(View.VISIBLE);
                // Shows the controls that fit the stored selection type; a type not listed leaves
                // visibility as it was.
                switch (this.modifierGroup.getSelectionType()) {
                    case "SINGLE":
                    case "MULTI":
                        labelDoNotPreselect.setVisibility(View.VISIBLE);
                        doNotPreselectCheck.setVisibility(View.VISIBLE);
                        defaultItemRbTitle.setVisibility(View.VISIBLE);
                        btnAddOptionalValue.setVisibility(View.VISIBLE);
                        break;
                    case "BUTTON":
                        labelDoNotPreselect.setVisibility(View.GONE);
                        doNotPreselectCheck.setVisibility(View.GONE);
                        defaultItemRbTitle.setVisibility(View.GONE);
                        btnAddOptionalValue.setVisibility(View.VISIBLE);
                        doNotPreselectCheck.setChecked(false);
                        break;
                    case "TEXT":
                        labelDoNotPreselect.setVisibility(View.GONE);
                        doNotPreselectCheck.setVisibility(View.GONE);
                        defaultItemRbTitle.setVisibility(View.GONE);
                        btnAddOptionalValue.setVisibility(View.GONE);
                        doNotPreselectCheck.setChecked(false);
                        break;
                }
                // Passing groupItemList makes it the adapter's own list, which lets
                // setModifierOptionsAdapter update it by position.
                modifierOptionsAdapter.setModifierOptionsList(groupItemList);
            }
        });
    }

    /**
     * Save runs in order: product and name checks, building the group, collecting options,
     * duplicate-name check, then the server call.
     */
    final void saveModifierGroup(View pView) {
        if (product == null) {
            DialogUtils.showErrMessage(context, getString(R.string.unable_to_configure_the_modifier));
            return;
        }
        if (Util.isEmpty(inputOptionName.getText())) {
            DialogUtils.showErrMessage(context, getString(R.string.pleaseEnterTheVauesInMandatoryFields));
            return;
        }
        // A new group gets a fresh entity with a generated ID and an empty option list, which
        // setModifierOptionsAdapter then fills by appending.
        if (isNewGroup || modifierGroup == null) {
            this.modifierGroup = new ModifiersEntity();
            this.groupItemList = new ArrayList<>();
            this.modifierGroup.setModifierID(RcUniqueIdGenerator.getInstance().getUniqueId());
        }
        this.modifierGroup.setItemIDString(product.getItemID());
        this.modifierGroup.setModifierName(Util.validateNull(inputOptionName.getText()));
        // The stored selection type is derived from the current dropdown label via
        // getModifierOptionType.
        this.modifierGroup.setSelectionType(getModifierOptionType(dropdownOptionType.getText().toString()));
        // The "do not preselect" checkbox is stored inverted as allowPreselect.
        this.modifierGroup.setAllowPreselect(!doNotPreselectCheck.isChecked());
        this.modifierGroup.setMandatory(requiredCheck.isChecked());

        List<ModifierOptionsEntity> modifierOptionsEntityList = modifierOptionsAdapter.getModifierOptionsList();
        if (modifierOptionsEntityList != null && modifierOptionsEntityList.size() > 0) {
            // A false result means some row had no name; for a new group, the partly filled entity
            // and list are thrown away before the error is shown.
            if (!setModifierOptionsAdapter(true)) {
                if (isNewGroup) {
                    this.modifierGroup = new ModifiersEntity();
                    this.groupItemList = new ArrayList<>();
                }
                DialogUtils.showErrMessage(context, getString(R.string.pleaseEnterTheVauesInMandatoryFields));
                return;
            } else {
                this.modifierGroup.setModifierOptionsList(groupItemList);
            }
        } else if (this.modifierGroup.getSelectionType().equals("TEXT")) {
            // A text box modifier carries a single option named after the group
            ModifierOptionsEntity modifierOptionsEntity = new ModifierOptionsEntity();
            modifierOptionsEntity.setOptionID(RcUniqueIdGenerator.getInstance().getUniqueId());
            modifierOptionsEntity.setModifierID(this.modifierGroup.getModifierID());
            modifierOptionsEntity.setOptionName(this.modifierGroup.getModifierName());
            this.groupItemList.add(modifierOptionsEntity);
            this.modifierGroup.setModifierOptionsList(this.groupItemList);
        }
        // Names are compared exactly, including case. Options "Cheese", "Bacon", "Cheese" leave
        // duplicatedNames as "Cheese" plus a line break, so the save stops with that list appended
        // to the message.
        StringBuilder duplicatedNames = new StringBuilder();
        Set<String> uniqueNames = new HashSet<>();
        for (ModifierOptionsEntity modifierOptionsEntity : groupItemList) {
            if (!uniqueNames.add(modifierOptionsEntity.getOptionName())) {
                duplicatedNames.append(modifierOptionsEntity.getOptionName()).append("\n");
            }
        }
        if (duplicatedNames.length() == 0) {
            showProgressDialog(true);
            // The first argument tells the server call whether this is an update, the inverse of
            // isNewGroup.
            RcWebServices.getInstance(context).addOrUpdateModifier(!isNewGroup, this.modifierGroup, new Callback<List<ModifiersEntity>>() {
                @Override
                public void onSuccess(List<ModifiersEntity> modifiersEntityList) {
                    // The local save starts before the progress dialog closes; the form reset
                    // happens later inside the local insert callbacks.
                    saveModifierWithOptionsOnLocalDb();
                    showProgressDialog(false);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Only the error codes RcApiResponseCodes treats as offline are queued; any
                    // other failure just shows the server message.
                    if (RcApiResponseCodes.isPlatformOfflineCodes(errorCode)) {
                        // Offline: queue the request for when the network is back and save locally
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        Data.Builder data = new Data.Builder();
                        // The worker reads these keys: the group serialized to JSON by Gson,
                        // options included, and the update flag.
                        data.putString("ModifiersWorkerRequest", new Gson().toJson(modifierGroup));
                        data.putBoolean("isUpdate", !isNewGroup);
                        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ModifiersWorker.class);
                        builder.addTag(ModifiersWorker.class.getSimpleName());
                        builder.setConstraints(constraints);
                        builder.setInputData(data.build());
                        // The job runs once and only when a network connection is available, per
                        // the constraint above.
                        WorkManager.getInstance().enqueue(builder.build());
                        List<ModifiersEntity> modifiersEntityList = new ArrayList<>();
                        modifiersEntityList.add(modifierGroup);
                        // Offline saves go through the same success path, so the group is stored
                        // locally and the form is reset as if the server had accepted it.
                        onSuccess(modifiersEntityList);
                    } else {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, errorMessage);
                    }
                }
            });
        } else {
            String errorMsg = getString(R.string.the_options_contains_duplicated_names_remove_duplicated_options) + duplicatedNames;
            DialogUtils.showErrMessage(context, errorMsg);
        }

    }

    /**
     * Writes the saved group, then its options, then a mapping from this product to the group,
     * with each step started from the previous insert's callback.
     */
    private void saveModifierWithOptionsOnLocalDb() {
        modifierConfigViewModel.insertModifier(modifierGroup, modifierId -> {
            if (groupItemList != null && groupItemList.size() > 0) {
                modifierConfigViewModel.insertModifierOptionsList(groupItemList, optionIds -> {
                    Logger.verbose(TAG, "Modifier Options Inserted");
                    showToast(modifierGroup.getModifierName() + getString(R.string.saved));
                    // The form is reset only after the options are stored, so the toast can still
                    // read modifierGroup before createNewModifierGroup clears it.
                    createNewModifierGroup();
                });
            } else {
                Logger.verbose(TAG, "Modifier Inserted");
                showToast(modifierGroup.getModifierName() + getString(R.string.saved));
                createNewModifierGroup();
            }
            // The mapping uses the modifierId handed to the callback rather than modifierGroup,
            // which createNewModifierGroup may already have set to null on the no-options path.
            ModifierItemMappingEntity modifierItemMappingEntity = new ModifierItemMappingEntity();
            modifierItemMappingEntity.setItemId(product.getItemID());
            modifierItemMappingEntity.setModifierId(modifierId);
            List<ModifierItemMappingEntity> modifierItemMappingEntityList;
            modifierItemMappingEntityList = new ArrayList<>();
            modifierItemMappingEntityList.add(modifierItemMappingEntity);
            modifierConfigViewModel.insertModifierItemMappingList(modifierItemMappingEntityList, mappingIds -> {
            });
        });
    }

    /**
     * Copies each visible row's typed values into its entity. With isSave true it also assigns IDs
     * and builds groupItemList, and it returns false if a row lacks a name.
     */
    private boolean setModifierOptionsAdapter(boolean isSave) {
        List<ModifierOptionsEntity> modifierOptionsEntityList = modifierOptionsAdapter.getModifierOptionsList();

        if (modifierOptionsEntityList != null && modifierOptionsEntityList.size() > 0) {
            // Rows are handled in adapter order, so with three rows and row 1 blank, row 0 may
            // already be in groupItemList when the method returns false at row 1.
            for (int i = 0; i < modifierOptionsEntityList.size(); i++) {
                ModifierOptionsEntity modifierOptionsEntity = modifierOptionsEntityList.get(i);
                ModifierOptionsAdapter.ViewHolder optionValueAdapterHolder = (ModifierOptionsAdapter.ViewHolder) recyclerModifierGroupItems.findViewHolderForAdapterPosition(i);
                // Values come from the on-screen holders, not from the entities. A row scrolled
                // out of view has no holder and keeps whatever its entity already held. A row with
                // a blank name is skipped, and on save it fails the check.
                if (optionValueAdapterHolder != null && !Util.isEmpty(optionValueAdapterHolder.inputOptionValue.getText())) {
                    if (isSave) {
                        // Options of a new group always get fresh IDs; an existing group keeps
                        // each option's ID unless it is zero or negative.
                        if (isNewGroup || modifierOptionsEntity.getOptionID() <= 0) {
                            modifierOptionsEntity.setOptionID(RcUniqueIdGenerator.getInstance().getUniqueId());
                        }
                        modifierOptionsEntity.setModifierID(this.modifierGroup.getModifierID());
                    }
                    modifierOptionsEntity.setOptionName(Util.validateNull(optionValueAdapterHolder.inputOptionValue.getText()));
                    // Every option is stored as an added fixed amount, whatever the row shows.
                    modifierOptionsEntity.setDifferArithType("ADD");
                    modifierOptionsEntity.setDifferPriceType("AMOUNT");
                    // The price is parsed from the row's text field, not from the value the entity
                    // held.
                    modifierOptionsEntity.setDifferPrice(Util.getDouble(Util.validateNull(optionValueAdapterHolder.inputPrice.getText())));
                    String optionType = dropdownOptionType.getText().toString();
                    if (optionType.equals(getString(R.string.single_select))) {
                        modifierOptionsEntity.setDefault(optionValueAdapterHolder.defaultItemRadioButton.isChecked());
                    } else if (optionType.equals(getString(R.string.multi_select))) {
                        modifierOptionsEntity.setDefault(optionValueAdapterHolder.defaultItemCheck.isChecked());
                    } else {
                        modifierOptionsEntity.setDefault(false);
                    }
                    // Each option is stored with a quantity of 1.
                    modifierOptionsEntity.setQuantity(1.0);
                    if (isSave) {
                        if (isNewGroup) {
                            // A new group starts from the empty list created in saveModifierGroup.
                            // Only collected rows are added to it and sent.
                            this.groupItemList.add(modifierOptionsEntity);
                        } else {
                            // Replacing by index relies on groupItemList lining up with the
                            // adapter rows, which holds because they are the same list object for
                            // a loaded group.
                            this.groupItemList.set(i, modifierOptionsEntity);
                        }
                    }
                } else if (isSave) {
                    // A visible row with a blank name fails, and so does a row out of view whose
                    // entity has no stored name.
                    if (optionValueAdapterHolder != null || Util.isEmpty(modifierOptionsEntity.getOptionName())) {
                        return false;
                    }
                    if (isNewGroup || modifierOptionsEntity.getOptionID() <= 0) {
                        modifierOptionsEntity.setOptionID(RcUniqueIdGenerator.getInstance().getUniqueId());
                    }
                    // Out-of-view rows keep their stored values but still get the group's ID
                    // before saving.
                    modifierOptionsEntity.setModifierID(this.modifierGroup.getModifierID());
                    if (isNewGroup) {
                        this.groupItemList.add(modifierOptionsEntity);
                    }
                }
            }
            // Rebinds all rows from the updated entities, which also re-applies the stored
            // formatting.
            modifierOptionsAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Copies one row's values into the given entity; returns false when that row has no holder or
     * a blank name, and leaves the entity unchanged in that case.
     */
    private boolean setModifierOptionsAdapter(int position, ModifierOptionsEntity modifierOptionsEntity) {
        ModifierOptionsAdapter.ViewHolder optionValueAdapterHolder = (ModifierOptionsAdapter.ViewHolder) recyclerModifierGroupItems.findViewHolderForAdapterPosition(position);
        if (optionValueAdapterHolder != null && !Util.isEmpty(optionValueAdapterHolder.inputOptionValue.getText())) {
            modifierOptionsEntity.setOptionName(Util.validateNull(optionValueAdapterHolder.inputOptionValue.getText()));
            modifierOptionsEntity.setDifferArithType("ADD");
            modifierOptionsEntity.setDifferPriceType("AMOUNT");
            modifierOptionsEntity.setDifferPrice(Util.getDouble(Util.validateNull(optionValueAdapterHolder.inputPrice.getText())));
            String optionType = dropdownOptionType.getText().toString();
            if (optionType.equals(getString(R.string.single_select))) {
                modifierOptionsEntity.setDefault(optionValueAdapterHolder.defaultItemRadioButton.isChecked());
            } else if (optionType.equals(getString(R.string.multi_select))) {
                modifierOptionsEntity.setDefault(optionValueAdapterHolder.defaultItemCheck.isChecked());
            } else {
                modifierOptionsEntity.setDefault(false);
            }
            modifierOptionsEntity.setQuantity(1.0);
            modifierOptionsAdapter.notifyDataSetChanged();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Deletes one stored option on the server, then locally. A new group (modifierGroup null) or
     * an option with ID 0 has nothing stored, so no call is made.
     */
    private void deleteModifierById(long modifierOptionId) {
        if (modifierGroup == null) {
            return;
        }
        if (modifierOptionId == 0) {
            return;
        }
        showProgressDialog(true);
        // The request names the product, the group and the option, so the server can find the
        // option within this product's group.
        RcWebServices.getInstance(context).deleteModifierOption(product.getItemID(), modifierGroup.getModifierID(), modifierOptionId, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse webResponse) {
                showProgressDialog(false);
                // The local row is removed only after the server confirms.
                ModifierRepository.getInstance().deleteModifierOptionByID(modifierOptionId, response -> {
                });
            }

            @Override
            public void onFailure(int response, String errorMessage) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }

    /**
     * Unlinks the group from this product, leaving the group itself in place. The server is called
     * first, then the local mapping is removed and the form is reset.
     */
    private void unlinkModifierFromItem(ModifiersEntity modifierGroup) {
        // A one-element mapping list, since the service and repository calls take lists.
        List<ModifierItemMappingEntity> modifierItemMappingEntityList = new ArrayList<>();
        ModifierItemMappingEntity modifierItemMappingEntity = new ModifierItemMappingEntity();
        modifierItemMappingEntity.setModifierId(modifierGroup.getModifierID());
        modifierItemMappingEntity.setItemId(product.getItemID());
        modifierItemMappingEntityList.add(modifierItemMappingEntity);
        showProgressDialog(true);
        RcWebServices.getInstance(context).unlinkModifierItem(modifierItemMappingEntityList, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse webResponse) {
                showProgressDialog(false);
                ModifierRepository.getInstance().deleteModifierItemsMappingList(modifierItemMappingEntityList, response -> {
                });
                DialogUtils.showSuccMessage(context, dialog -> {
                }, 2);
                // Returns the form to a new group so it no longer shows the unlinked one.
                createNewModifierGroup();
            }

            @Override
            public void onFailure(int response, String errorMessage) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        });
    }
}
