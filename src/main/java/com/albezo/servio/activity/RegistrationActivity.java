/*
 * Registers this device as a point-of-sale register and then seeds its data through one long chain
 * of asynchronous web calls. onSignIn validates the four fields and sends the registration; the
 * permission check and the registration call are the only steps that stop the chain and show an
 * error. After them, each step starts the next from both its success and failure callbacks. The
 * order is data sync, paged items, locations, company, paged customers, loyalty, modifiers,
 * layouts, table groups, tables and quick pick. The chain ends by marking the account registered
 * and opening PIN or password login. Two pieces of state carry across steps: registerResponse is
 * read by createQuickPickMenu, and the saved registration request is read by getCompanyDetails.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.model.object.PlanApplication;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.request.ItemSyncRequest;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.CustomersPaginatedResponse;
import com.albezo.webservice.model.response.CustomersResponse;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.model.response.ItemSyncResponse;
import com.albezo.webservice.model.response.ModifiersPageResponse;
import com.albezo.webservice.model.response.PermissionsResponse;
import com.albezo.webservice.model.response.api.CompanyResponse;
import com.albezo.webservice.model.response.api.StoreLocationResponse;
import com.albezo.webservice.model.response.api.VenueLocationResponse;
import com.albezo.webservice.model.response.api.WarehouseLocationResponse;
import com.albezo.webservice.storage.ApiPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that collects username, password, company code and register id. It drives the
 * registration chain, so everything from onSignIn onward runs from web-service callbacks rather
 * than in a single method.
 */
public class RegistrationActivity extends BaseActivity {

    /**
     * Tag passed to Logger for the customer and loyalty-program log lines.
     */
    private static final String TAG = RegistrationActivity.class.getSimpleName();
    /**
     * Wrappers that show or clear the per-field error messages set in isValidInputs.
     */
    private TextInputLayout inputLayoutUsername, inputLayoutPassword, inputLayoutCompanyCode, inputLayoutRegId;
    /**
     * Input fields read when building the registration and data-sync requests; regId is read again
     * later in getDataSyn.
     */
    private TextInputEditText username, password, companyCode, regId;
    /**
     * Holds the successful registration reply and stays null until registration returns code 0.
     * createQuickPickMenu reads its merchant, which is reachable only after that success.
     */
    private AccountRegisterResponse registerResponse;

    /**
     * Inflates the registration layout, sets the centred title, then binds views. initViews must
     * follow setContentView because findViewById needs the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setCenterTitle(R.string.label_registration_activity);
        initViews();
    }

    /**
     * Looks up the four input layouts, the four fields and the sign-in button, and routes button
     * clicks to onSignIn.
     */
    private void initViews() {
        inputLayoutUsername = findViewById(R.id.input_layout_username);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        inputLayoutCompanyCode = findViewById(R.id.input_layout_company_code);
        inputLayoutRegId = findViewById(R.id.input_layout_reg_id);

        username = findViewById(R.id.input_username);
        password = findViewById(R.id.input_password);
        companyCode = findViewById(R.id.input_company_code);
        regId = findViewById(R.id.input_reg_id);

        MaterialButton btnSignIn = findViewById(R.id.btn_sign_in);

        btnSignIn.setOnClickListener(this::onSignIn);
    }

    /**
     * Checks every field instead of returning at the first empty one, so all missing fields show
     * their errors at once. A filled field has its earlier error turned off. It returns false if
     * any field is empty after Util.validateNull.
     */
    private boolean isValidInputs() {
        boolean isValid = true;
        if (Util.isEmpty(Util.validateNull(username.getText()))) {
            inputLayoutUsername.setError(getString(R.string.err_msg_username));
            isValid = false;
        } else {
            // Disabling the error clears a message left from an earlier failed attempt on this
            // field.
            inputLayoutUsername.setErrorEnabled(false);
        }

        if (Util.isEmpty(Util.validateNull(password.getText()))) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            isValid = false;
        } else {
            inputLayoutPassword.setErrorEnabled(false);
        }

        if (Util.isEmpty(Util.validateNull(companyCode.getText()))) {
            inputLayoutCompanyCode.setError(getString(R.string.err_msg_company_code));
            isValid = false;
        } else {
            inputLayoutCompanyCode.setErrorEnabled(false);
        }

        if (Util.isEmpty(Util.validateNull(regId.getText()))) {
            inputLayoutRegId.setError(getString(R.string.err_msg_reg_id));
            isValid = false;
        } else {
            inputLayoutRegId.setErrorEnabled(false);
        }

        return isValid;
    }


    /**
     * Entry point for the button. It builds the registration request from the fields and, when the
     * server returns code 0, starts the permission check. Any other code or a transport failure
     * hides the progress dialog and shows the message.
     */
    public void onSignIn(View view) {
        // This runs on every tap, before validation, so the clear happens even when a field is
        // empty and no request is sent.
        DbController.getInstance(AlbeZoApp.getAppContext()).clearAllTablesData();

        // The progress dialog is shown only after validation passes, and each later failure or
        // finish branch hides it.
        if (isValidInputs()) {
            showProgressDialog(true);
            AccountRegisterRequest request = new AccountRegisterRequest();
            request.setUserName(Util.validateNull(username.getText()));
            request.setPassword(Util.validateNull(password.getText()));
            request.setCompanyCode(Util.validateNull(companyCode.getText()));
            // Long.parseLong throws NumberFormatException for text that is not a whole number;
            // isValidInputs checks only for emptiness.
            request.setRegisterId(Long.parseLong(Util.validateNull(regId.getText())));
            RcWebServices.getInstance(AlbeZoApp.getAppContext()).registerAccount(request, new Callback<AccountRegisterResponse>() {
                @Override
                public void onSuccess(AccountRegisterResponse response) {
                    // Code 0 is the only reply treated as success; any other code reports the
                    // server's message and ends the chain.
                    if (response.getResponseCode() == 0) {
                        // Kept for createQuickPickMenu at the end of the chain, which builds the
                        // quick pick menu from its merchant.
                        registerResponse = response;
                        ApiPreferences.setHasNewPermissionToken(true);
                        // The original request is passed along so it can be saved to preferences
                        // once access is confirmed.
                        getPermissions(request);
                    } else {
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(context, response.getResponseMessage());
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    showProgressDialog(false);
                    DialogUtils.showErrMessage(context, message);
                }
            });
        }
    }

    /**
     * Grants access only if some application in the reply has a client id equal to this app's
     * client and status "ACTIVE", both compared case-insensitively. A null or empty application
     * list means no access. When access is granted, the features are stored, the request is saved
     * and data sync starts; otherwise the chain stops with an error.
     */
    private void getPermissions(AccountRegisterRequest accountRegisterRequest) {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getPermissions(new Callback<PermissionsResponse>() {
            @Override
            public void onSuccess(PermissionsResponse response) {
                boolean allowAccess = false;
                if (response.getApplications() != null && response.getApplications().size() > 0) {
                    for (PlanApplication application : response.getApplications()) {
                        // The loop breaks at the first matching application, so later entries are
                        // not examined.
                        if (application.getClientID().equalsIgnoreCase(RcWebServices.getInstance(context).getAppClient())
                                && application.getStatus().equalsIgnoreCase("ACTIVE")) {
                            allowAccess = true;
                            break;
                        }
                    }
                }
                if (allowAccess) {
                    PermissionRepository.getInstance().insertFeaturesWithAccess(response.getFeatures());
                    // Saved here so getCompanyDetails can read the company code back from
                    // preferences later in the chain.
                    CommonPreferences.setAccountRegistrationObj(accountRegisterRequest);
                    getDataSyn();
                } else {
                    showProgressDialog(false);
                    // A fallback message is set only when the server sent none, so a server
                    // message always wins.
                    if (Util.isEmpty(response.getMessage())) {
                        response.setMessage("You don't have access to this application. upgrade or change the plan to use this application");
                    }
                    DialogUtils.showErrMessage(context, response.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, message);
            }
        });
    }

    /**
     * Requests data sync for the register id, which is parsed again from the still-filled field.
     * The last transaction and customer numbers are stored only on code 0. A non-zero code or a
     * failure skips storing and still starts item sync at page 1, so sync problems never block
     * registration.
     */
    private void getDataSyn() {

        DataSyncRequest request = new DataSyncRequest();
        request.setRegisterId(Long.parseLong(Util.validateNull(regId.getText())));
        request.setDataSync2(false);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getDataSync(request, new Callback<DataSyncResponse>() {
            @Override
            public void onSuccess(DataSyncResponse response) {
                if (response.getResponseCode() == 0) {
                    // The same transaction numbers are written to both CommonPreferences and
                    // ApiPreferences.
                    CommonPreferences.setLastTxnNumberObj(response.getLastTxnNumbers());
                    ApiPreferences.setLastTxnNumberObj(context, response.getLastTxnNumbers());
                    ApiPreferences.setLastCustomerNumber(context, response.getLastCustomerId());
                    getItemSync(1);
                } else {
                    getItemSync(1);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getItemSync(1);
            }
        });
    }

    /**
     * Fetches products in pages of 500 with an empty fetch time, recursing until a page comes back
     * with fewer than 500 products. For example, 1,200 products take pages 1 (500), 2 (500) and 3
     * (200); page 3 ends the paging. A last page of exactly 500 causes one more request, and that
     * shorter reply ends it.
     */
    private void getItemSync(final int pageNo) {

        ItemSyncRequest request = new ItemSyncRequest();
        request.setPageNo(String.valueOf(pageNo));
        request.setPageLimit(String.valueOf(500));
        request.setFetchTime("");
        request.setItemSync2(false);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).itemSync(request, new Callback<ItemSyncResponse>() {
            @Override
            public void onSuccess(ItemSyncResponse response) {
                if (response.getResponseCode() == 0) {
                    // A page shorter than the limit is the last one
                    if (response.getProductsList().size() < 500) {
                        // The fetch time is stored only after the final page, and it must be
                        // parseable as a long. An error code or a failure on any page moves on
                        // without storing it.
                        ApiPreferences.setItemSyncFetchTime(context, Long.parseLong(response.getFetchTime()));
                        getVenueLocationList();
                    } else {
                        getItemSync(pageNo + 1);
                    }
                } else if (response.getResponseCode() == 113) {
                    getVenueLocationList();
                } else {
                    getVenueLocationList();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getVenueLocationList();
            }
        });
    }

    /**
     * Requests the venue location list and moves to the store list whether or not the call
     * succeeds. The reply data is not read here.
     */
    private void getVenueLocationList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getVenueLocationList(new Callback<VenueLocationResponse>() {
            @Override
            public void onSuccess(VenueLocationResponse data) {
                getStoreLocationList();
            }

            @Override
            public void onFailure(int code, String message) {
                getStoreLocationList();
            }
        });
    }

    /**
     * Requests the store location list and moves to the warehouse list on either outcome.
     */
    private void getStoreLocationList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getStoreLocationList(new Callback<StoreLocationResponse>() {
            @Override
            public void onSuccess(StoreLocationResponse data) {
                getWareHouseLocationList();
            }

            @Override
            public void onFailure(int code, String message) {
                getWareHouseLocationList();
            }
        });
    }

    /**
     * Requests the warehouse location list and moves to company details on either outcome.
     */
    private void getWareHouseLocationList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getWarehouseLocationList(new Callback<WarehouseLocationResponse>() {
            @Override
            public void onSuccess(WarehouseLocationResponse data) {
                getCompanyDetails();
            }

            @Override
            public void onFailure(int code, String message) {
                getCompanyDetails();
            }
        });
    }

    /**
     * Uses the company code from the request that getPermissions saved. If nothing was saved, the
     * company call is skipped. Every path continues to customer page 1.
     */
    private void getCompanyDetails() {
        AccountRegisterRequest registerRequestObject = CommonPreferences.getAccountRegistrationObj();
        if (registerRequestObject == null) {
            getPaginatedCustomers(1);
            return;
        }
        RcWebServices.getInstance(context).getCompanyDetails(registerRequestObject.getCompanyCode(), new Callback<CompanyResponse>() {
            @Override
            public void onSuccess(CompanyResponse response) {
                getPaginatedCustomers(1);

            }

            @Override
            public void onFailure(int code, String message) {
                getPaginatedCustomers(1);
            }
        });
    }
    
    /**
     * Single-request customer fetch that continues to the loyalty program on either outcome. The
     * registration chain itself goes through getPaginatedCustomers instead.
     */
    private void getCustomers() {
        ItemSyncRequest request = new ItemSyncRequest();
        request.setPageNo("1");
        request.setPageLimit("500");
        request.setFetchTime("");
        request.setItemSync2(false);
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getCustomers(new Callback<CustomersResponse>() {
            @Override
            public void onSuccess(CustomersResponse data) {
                getLoyaltyProgram();
            }

            @Override
            public void onFailure(int code, String message) {
                getLoyaltyProgram();
            }
        });
    }

    /**
     * Walks the customer pages from 1 until pageNo reaches the reported total. For example, with
     * totalPages 3 it loads pages 1, 2 and 3, then moves to the loyalty program. A total of 0 or 1
     * stops after page 1. A null response, null data or a failure moves straight to the loyalty
     * program.
     */
    private void getPaginatedCustomers(final int pageNo) {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getPaginatedCustomerList(pageNo, new Callback<CustomersPaginatedResponse>() {
            @Override
            public void onSuccess(CustomersPaginatedResponse response) {
                if (response != null) {
                    if (response.getData() != null) {
                        // An exception while storing stops the rest of this page's customers, but
                        // paging still continues below.
                        try {
                            for (CustomerEntity customerEntity : response.getData()) {
                                List<CustomerExtendedEntity> customerExtendedEntity = customerEntity.getCustomerExtendedDetails();
                                if (customerExtendedEntity != null) {
                                    for (CustomerExtendedEntity customerExtendedDetailsObj : customerExtendedEntity) {
                                        // Each extended row gets its parent's customer number, or
                                        // an empty string when the parent has none, before the
                                        // rows are inserted.
                                        customerExtendedDetailsObj.setCustomerNumber(Util.isEmpty(customerEntity.getCustomerNumber()) ? "" : customerEntity.getCustomerNumber());
                                    }
                                    ControllerCustomer.getInstance().insertCustomerExtendedList(customerExtendedEntity);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Uses >= rather than == so a total lower than the current page still ends
                        // the walk instead of recursing forever.
                        if (pageNo >= response.getTotalPages()) {
                            getLoyaltyProgram();
                        } else {
                            getPaginatedCustomers(pageNo + 1);
                        }
                    } else {
                        getLoyaltyProgram();
                    }
                } else {
                    getLoyaltyProgram();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.error(TAG, "Failed to get customers : " + message);
                getLoyaltyProgram();
            }
        });
    }

    /**
     * Stores the loyalty program if one is returned and logs the inserted row id or the failure.
     * getModifiersList is called right away rather than after the insert callback, so the insert
     * can finish after the chain has moved on.
     */
    private void getLoyaltyProgram() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getLoyaltyProgram(new Callback<LoyaltyProgramEntity>() {
            @Override
            public void onSuccess(LoyaltyProgramEntity data) {
                if (data != null) {
                    LoyaltyRepository.getInstance().insertLoyaltyProgram(data, aLong -> {
                        // A null or non-positive row id from the insert callback is logged as a
                        // failed insert.
                        if (aLong != null && aLong > 0) {
                            Logger.info(TAG, "Loyalty program is inserted, row id : " + aLong);
                        } else {
                            Logger.error(TAG, "Loyalty program is insert failed");
                        }
                    });
                }
                getModifiersList();
            }

            @Override
            public void onFailure(int code, String message) {
                getModifiersList();
            }
        });
    }

    /**
     * Flattens each modifier into item mapping rows, one per item id, and option rows stamped with
     * the modifier's id, then stores all three lists. A null or empty list is sent through
     * onFailure, so it takes the same path to layouts as a transport failure.
     */
    private void getModifiersList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getModifierList(new Callback<List<ModifiersEntity>>() {
            @Override
            public void onSuccess(List<ModifiersEntity> response) {
                if(response != null && response.size() > 0){

                    List<ModifierOptionsEntity> listModifierOptions = new ArrayList<>();
                    List<ModifierItemMappingEntity> listModifierItemsMapping = new ArrayList<>();

                    for (ModifiersEntity mObj: response) {

                        if(mObj.getItemId() != null){
                            for (String itemId : mObj.getItemId()) {
                                ModifierItemMappingEntity item = new ModifierItemMappingEntity();
                                item.setItemId(itemId);
                                item.setModifierId(mObj.getModifierID());
                                listModifierItemsMapping.add(item);
                            }
                        }

                        if(mObj.getModifierOptionsList() != null){

                            for (ModifierOptionsEntity optionObj: mObj.getModifierOptionsList()) {
                                // Options arrive nested under their modifier, so the owning id is
                                // copied onto each option before they are saved in a flat list.
                                optionObj.setModifierID(mObj.getModifierID());
                            }
                            listModifierOptions.addAll(mObj.getModifierOptionsList());
                        }
                    }

                    // Options and mappings are inserted only after the modifiers insert reports
                    // back. getAllLayouts on the next step does not wait for any of these inserts.
                    ModifierRepository.getInstance().insertModifiersList(response, insertModifiersListLiveData -> {
                        ModifierRepository.getInstance().insertModifierOptionsList(listModifierOptions, insertModifierOptionsListLiveData -> {});
                        ModifierRepository.getInstance().insertModifierItemsMappingList(listModifierItemsMapping, insertModifierItemsMappingListLiveData -> {});
                    });
                    getAllLayouts();
                } else {
                    onFailure(1, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getAllLayouts();
            }
        });
    }

    /**
     * Paged variant of the modifier fetch. It keeps only modifiers that have at least one item id
     * and stores the first one as the item id string. It still collects options from every
     * modifier, including ones it drops. Paging ends when pageNo reaches the total, or at a null
     * response or null data, and then goes on to layouts.
     */
    private void getModifiers(final int pageNo) {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getModifierPageList(pageNo, new Callback<ModifiersPageResponse>() {
            @Override
            public void onSuccess(ModifiersPageResponse response) {
                if (response != null) {
                    if (response.getData() != null) {
                        List<ModifiersEntity> filteredList = new ArrayList<>();
                        List<ModifierOptionsEntity> listModifierOptions = new ArrayList<>();
                        for (ModifiersEntity mObj: response.getData()) {
                            String itemId = null;
                            // A null or empty item id list throws here, the empty catch swallows
                            // the exception, and itemId stays null, which filters the modifier
                            // out.
                            try {
                                itemId = mObj.getItemId().get(0);
                            } catch (Exception e) {}
                            if(itemId != null){
                                mObj.setItemIDString(itemId);
                                filteredList.add(mObj);
                            }

                            if(mObj.getModifierOptionsList() != null){

                                for (ModifierOptionsEntity optionObj: mObj.getModifierOptionsList()) {
                                    optionObj.setModifierID(mObj.getModifierID());
                                }
                                listModifierOptions.addAll(mObj.getModifierOptionsList());
                            }
                        }
                        ModifierRepository.getInstance().insertModifiersList(filteredList, insertModifiersListLiveData -> {
                            ModifierRepository.getInstance().insertModifierOptionsList(listModifierOptions, insertModifierOptionsListLiveData -> {});
                        });
                        if (pageNo >= response.getTotalPages()) {
                            getAllLayouts();
                        } else
                            getModifiers(pageNo + 1);
                    } else {
                        onFailure(1, "");
                    }
                } else {
                    onFailure(1, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getAllLayouts();
            }
        });
    }

    /**
     * If at least one layout exists it moves to table groups; an empty list, a null list or a
     * failure first creates a layout named "Default".
     */
    private void getAllLayouts() {
        RcWebServices.getInstance(context).fetchAllLayout(new Callback<List<LayoutEntity>>() {
            @Override
            public void onSuccess(List<LayoutEntity> response) {
                if (response != null && response.size() > 0) {
                    fetchTableGroups();
                } else {
                    createLayout();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                createLayout();
            }
        });
    }

    /**
     * Creates the "Default" layout and continues to table groups whether the creation succeeds or
     * not.
     */
    private void createLayout() {
        RcWebServices.getInstance(context).createLayout("Default", new Callback<LayoutEntity>() {

            @Override
            public void onSuccess(LayoutEntity response) {
                fetchTableGroups();
            }

            @Override
            public void onFailure(int code, String message) {
                fetchTableGroups();
            }
        });
    }

    /**
     * Requests all table groups and moves to the tables on either outcome.
     */
    private void fetchTableGroups() {
        RcWebServices.getInstance(context).fetchAllTableGroups(new Callback<List<QsrTableSectionEntity>>() {
            @Override
            public void onSuccess(List<QsrTableSectionEntity> response) {
                fetchTables();
            }

            @Override
            public void onFailure(int code, String message) {
                fetchTables();
            }
        });
    }

    /**
     * Requests all tables and moves to the quick pick check on either outcome.
     */
    private void fetchTables() {
        RcWebServices.getInstance(context).fetchAllTables(new Callback<List<QsrTableNameEntity>>() {
            @Override
            public void onSuccess(List<QsrTableNameEntity> response) {
                getQuickPickAllDetails();
            }

            @Override
            public void onFailure(int code, String message) {
                getQuickPickAllDetails();
            }
        });
    }

    /**
     * Last check in the chain. If at least one quick pick menu exists, registration finishes here.
     * An empty or null list, or a failure, goes to createQuickPickMenu, which finishes
     * registration in both of its callbacks.
     */
    private void getQuickPickAllDetails() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getQuickPickAllDetails(new Callback<List<QuickPickMenuEntity>>() {
            @Override
            public void onSuccess(List<QuickPickMenuEntity> response) {
                if (response != null && response.size() > 0) {
                    showProgressDialog(false);
                    // The registered flag is set only at these finish points, after every earlier
                    // step has run.
                    CommonPreferences.setAccountRegistered(true);
                    AlbeZoApp.crashlyticsMerchantDetailsLog();
                    // The next screen depends on the PIN-login preference: PinLoginActivity when
                    // it is set, LoginActivity otherwise.
                    startNewActivity(CommonPreferences.isPinLogin() ? PinLoginActivity.class : LoginActivity.class);
                } else {
                    createQuickPickMenu();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                createQuickPickMenu();
            }
        });
    }

    /**
     * Builds an active quick pick menu from the merchant's register, store and venue ids in the
     * registration reply. The menu is stored locally only when creation succeeds, but both
     * outcomes finish registration the same way.
     */
    private void createQuickPickMenu() {
        MerchantEntity registerObj = registerResponse.getMerchant();
        QuickPickMenuEntity request = new QuickPickMenuEntity();
        request.setName("Servio QUICK PICK");
        // The register id is narrowed to int by the cast, so a value outside the int range would
        // wrap.
        request.setRegisterID((int) registerObj.getRegisterId());
        request.setStoreID(registerObj.getStoreId());
        request.setVenueID(registerObj.getVenueId());
        request.setStatus("Active");
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).createQuickPickMenu(request, new Callback<QuickPickMenuEntity>() {
            @Override
            public void onSuccess(QuickPickMenuEntity response) {
                ControllerQuickPick.getInstance().insertQuickPickMenu(response);
                showProgressDialog(false);
                CommonPreferences.setAccountRegistered(true);
                AlbeZoApp.crashlyticsMerchantDetailsLog();
                startNewActivity(CommonPreferences.isPinLogin() ? PinLoginActivity.class : LoginActivity.class);
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                CommonPreferences.setAccountRegistered(true);
                AlbeZoApp.crashlyticsMerchantDetailsLog();
                startNewActivity(CommonPreferences.isPinLogin() ? PinLoginActivity.class : LoginActivity.class);
            }
        });
    }
}
