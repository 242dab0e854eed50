/*
 * Syncs the point-of-sale app with the cloud as one chain of asynchronous web calls, where each
 * step's callback starts the next step. The order is POS configurations, permissions, company
 * details, feedback questions, then incremental updates or a full data sync, then paged item sync,
 * modifiers, quick picks, paged customers, loyalty program, layouts, table groups, tables, and
 * venue, store and warehouse locations. Most steps move on whether their call succeeded or failed;
 * the permissions step is the exception. The entry methods store the context, the sync flags and
 * an optional job callback in static fields that later steps read, so a second start while a chain
 * is running overwrites what the running chain sees. The final step shows a completion toast for
 * manual syncs and notifies the job callback.
 */
package com.albezo.servio.util;

import android.content.Context;
import android.widget.Toast;

import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.JobCallback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerFeedbk;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.model.object.FeedbkAnswers;
import com.albezo.webservice.model.object.FeedbkQuestions;
import com.albezo.webservice.model.object.PlanApplication;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.request.GetUpdatesRequest;
import com.albezo.webservice.model.request.ItemSyncRequest;
import com.albezo.webservice.model.response.CustomersPaginatedResponse;
import com.albezo.webservice.model.response.CustomersResponse;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.model.response.FeedbkQuestionsResponse;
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
 * This class used for get updates from server.
 */
public class GetUpdates {

    /**
     * Log tag passed to Logger by the customer and loyalty steps.
     */
    private static final String TAG = "GetUpdates";
    /**
     * Notified by the last step of the chain. Only the four-argument initiateUpdates sets it, and
     * nothing clears it, so a callback stored by an earlier run is still notified by later runs
     * started through the two-argument overload.
     */
    private static JobCallback jobCallback;
    /**
     * Context kept for the whole chain. Steps use it for preferences, web service instances and
     * toasts long after initiateUpdates has returned.
     */
    private static Context context;
    /**
     * True when a user started the sync. The chain then shows toasts at its start and at its end.
     */
    private static boolean isManuelSync;
    /**
     * When true, the chain runs a full data sync instead of incremental updates, sends an empty
     * item fetch time, and passes the flag to each RcWebServices.getInstance(context,
     * isMasterSync) call.
     */
    private static boolean isMasterSync;

    /**
     * By using this method application will get latest updates from cloud.
     *
     * @param context context
     */
    public static void initiateUpdates(Context context, boolean isManuelSync) {
        // The flag is reset here because it is static and a previous master sync would otherwise
        // leave it true. The jobCallback field is not touched by this overload.
        isMasterSync = false;
        GetUpdates.context = context;
        GetUpdates.isManuelSync = isManuelSync;
        if (isManuelSync) {
            Toast.makeText(context, context.getString(R.string.manual_sync_started), Toast.LENGTH_SHORT).show();
        }
        getPosConfigurations();
    }

    /**
     * Entry point that sets all four static fields, including the master-sync flag and the
     * callback that the final step notifies, before starting the chain.
     */
    public static void initiateUpdates(Context context, boolean isManuelSync, boolean isMasterSync, JobCallback jobCallback) {
        GetUpdates.context = context;
        GetUpdates.isManuelSync = isManuelSync;
        GetUpdates.isMasterSync = isMasterSync;
        GetUpdates.jobCallback = jobCallback;
        if (isManuelSync) {
            Toast.makeText(context, context.getString(R.string.manual_sync_started), Toast.LENGTH_SHORT).show();
        }
        getPosConfigurations();
    }

    /**
     * First step. It asks the server for the POS configuration of the register whose id is stored
     * in ApiPreferences. The returned list is not used here, and both outcomes continue to the
     * permissions step.
     */
    private static void getPosConfigurations() {
        long registerId = ApiPreferences.getRegisterId(context);
        RcWebServices.getInstance(context, isMasterSync).getPosConfigurations(registerId,
                new Callback<List<PosConfigurationEntity>>() {
                    @Override
                    public void onSuccess(List<PosConfigurationEntity> posConfigList) {
                        getPermissions();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        getPermissions();
                    }
                });
    }

    /**
     * Checks whether the current plan gives this app active access, and stores the plan's feature
     * list either way. The chain continues to company details only when access is found or when
     * the permissions call itself fails. When the call succeeds but access is not found, nothing
     * further runs: the remaining steps are skipped, no completion toast appears and jobCallback
     * is not notified.
     */
    private static void getPermissions() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getPermissions(new Callback<PermissionsResponse>() {
            @Override
            public void onSuccess(PermissionsResponse permissionsResponse) {

                // Stays false unless a matching active application is found. A null or empty
                // application list therefore counts as no access.
                boolean isAppAccessibility = false;
                //setting servio App permission
                if (permissionsResponse.getApplications() != null && permissionsResponse.getApplications().size() > 0) {

                    List<PlanApplication> list = permissionsResponse.getApplications();

                    // Access needs an entry whose client ID equals the web service's app client
                    // ignoring case, with status "ACTIVE" ignoring case. For example, a matching
                    // client ID with status "active" counts, but a matching ID with status
                    // "SUSPENDED" does not. The loop stops at the first match.
                    for (PlanApplication pa : list) {
                        if (pa.getClientID()
                                .equalsIgnoreCase(
                                        RcWebServices.getInstance(context)
                                                .getAppClient())
                                && pa.getStatus().equalsIgnoreCase("ACTIVE")) {
                            isAppAccessibility = true;
                            break;
                        }
                    }
                }
                // Features are stored before the access decision, so they are saved even when this
                // app is not accessible.
                PermissionRepository.getInstance().insertFeaturesWithAccess(permissionsResponse.getFeatures());
                if (isAppAccessibility) {
                    getCompanyDetails();
                } else {
                    // A default message is supplied only when the server sent an empty one.
                    if (Util.isEmpty(permissionsResponse.getMessage())) {
                        permissionsResponse.setMessage("You don't have access to this application. " +
                                "upgrade or change the plan to use this application");
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                getCompanyDetails();
            }
        });
    }

    /**
     * Requests company details using the company code from the stored registration object. With no
     * registration object the request is skipped and the chain goes straight to the feedback
     * questions. The response is not read here, and both outcomes continue.
     */
    private static void getCompanyDetails() {
        AccountRegisterRequest accountRegisterRequest = CommonPreferences.getAccountRegistrationObj();
        if (accountRegisterRequest == null) {
            getFeedBackQuestions();
            return;
        }
        RcWebServices.getInstance(context, isMasterSync).getCompanyDetails(accountRegisterRequest.getCompanyCode(),
                new Callback<CompanyResponse>() {
                    @Override
                    public void onSuccess(CompanyResponse response) {
                        getFeedBackQuestions();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        getFeedBackQuestions();
                    }
                });
    }

    /**
     * Converts the server's feedback questions and their answers into database entities, inserts
     * both lists, then continues to the data update step. A null response or a status code of
     * "FAIL" skips the storing, and the chain still continues.
     */
    private static void getFeedBackQuestions() {
        RcWebServices.getInstance(context, isMasterSync).getFeedBackQuestions(new Callback<FeedbkQuestionsResponse>() {
            @Override
            public void onSuccess(FeedbkQuestionsResponse feedbkQuestionsResponse) {
                if (feedbkQuestionsResponse != null && !feedbkQuestionsResponse.getStatusCode().equals("FAIL")) {
                    List<FeedbkQuestions> questionsList = feedbkQuestionsResponse.getQuestions();

                    List<FeedbkQuestionsEntity> feedbkQuestionsEntityList = new ArrayList<FeedbkQuestionsEntity>();
                    List<FeedbkAnswersEntity> feedbkAnswersEntityList = new ArrayList<FeedbkAnswersEntity>();

                    // Answers are flattened into one list, each tagged with its parent's question
                    // ID. For example, two questions with three answers each produce two question
                    // rows and six answer rows.
                    for (FeedbkQuestions questions : questionsList) {
                        FeedbkQuestionsEntity feedbkQuestionsEntity = new FeedbkQuestionsEntity();
                        feedbkQuestionsEntity.setQuestionID(questions.getQuestionID());
                        feedbkQuestionsEntity.setQuestion(questions.getQuestion());
                        feedbkQuestionsEntity.setHostType(questions.getHostType());
                        feedbkQuestionsEntity.setAnswerType(questions.getAnswerType());
                        feedbkQuestionsEntityList.add(feedbkQuestionsEntity);

                        List<FeedbkAnswers> answersList = questions.getAnswers();
                        for (FeedbkAnswers answers : answersList) {
                            FeedbkAnswersEntity feedbkAnswersEntity = new FeedbkAnswersEntity();
                            feedbkAnswersEntity.setAnswerID(answers.getAnswerID());
                            feedbkAnswersEntity.setAnswer(answers.getAnswer());
                            feedbkAnswersEntity.setStatus(answers.getStatus());
                            feedbkAnswersEntity.setQuestionID(questions.getQuestionID());
                            feedbkAnswersEntityList.add(feedbkAnswersEntity);
                        }
                    }
                    // Questions are inserted before answers, so both lists are complete before
                    // either insert is started.
                    ControllerFeedbk.getInstance().insertFeedbkQuestionsList(feedbkQuestionsEntityList);
                    ControllerFeedbk.getInstance().insertFeedbkAnswersList(feedbkAnswersEntityList);
                }
                // Runs after the storing block on every successful response, including a "FAIL"
                // status, so a rejected fetch never stops the chain.
                getDataUpdatesFromServer();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                getDataUpdatesFromServer();
            }
        });
    }

    /**
     * A master sync takes the full data sync path; otherwise updates since the stored fetch time
     * are requested. With no stored registration object, neither request is sent and the chain
     * moves on to the item sync.
     */
    private static void getDataUpdatesFromServer() {
        if (isMasterSync) {
            getDataSyn();
        } else if (CommonPreferences.getAccountRegistrationObj() != null) {
            GetUpdatesRequest getUpdatesRequest = new GetUpdatesRequest();
            // The registration object is read again from CommonPreferences here rather than reused
            // from the null check above.
            getUpdatesRequest.setRegisterId(CommonPreferences.getAccountRegistrationObj().getRegisterId());
            // The last data-sync fetch time stored in ApiPreferences limits the request to changes
            // since then. The response is not read in this method.
            getUpdatesRequest.setLastFetchTime(ApiPreferences.getDataSyncFetchTime(context));
            getUpdatesRequest.setGetUpdatesApi2(false);
            RcWebServices.getInstance(context, isMasterSync).getUpdates(getUpdatesRequest, new Callback<DataSyncResponse>() {
                @Override
                public void onSuccess(DataSyncResponse dataSyncResponse) {
                    getItemSync(1);
                }

                @Override
                public void onFailure(int code, String message) {
                    getItemSync(1);
                }
            });
        } else {
            getItemSync(1);
        }
    }

    private static void getDataSyn() {
        // With no stored registration object, the chain moves on to the item sync as well.
        if (CommonPreferences.getAccountRegistrationObj() != null) {
            DataSyncRequest dataSyncRequest = new DataSyncRequest();
            dataSyncRequest.setRegisterId(CommonPreferences.getAccountRegistrationObj().getRegisterId());
            dataSyncRequest.setDataSync2(false);
            // Full data sync for the stored register, used only when isMasterSync is set.
            RcWebServices.getInstance(context, isMasterSync).getDataSync(dataSyncRequest, new Callback<DataSyncResponse>() {
                @Override
                public void onSuccess(DataSyncResponse response) {
                    // Only a response code of 0 updates local counters. The last transaction
                    // numbers are written to both ApiPreferences and CommonPreferences when
                    // present, and the last customer id is always stored. Any other code leaves
                    // them unchanged, and the chain moves on either way.
                    if (response.getResponseCode() == 0) {
                        if (response.getLastTxnNumbers() != null) {
                            ApiPreferences.setLastTxnNumberObj(context, response.getLastTxnNumbers());
                            CommonPreferences.setLastTxnNumberObj(response.getLastTxnNumbers());
                        }
                        ApiPreferences.setLastCustomerNumber(context, response.getLastCustomerId());
                    }
                    getItemSync(1);
                }

                @Override
                public void onFailure(int code, String message) {
                    getItemSync(1);
                }
            });
        } else {
            getItemSync(1);
        }
    }

    /**
     * Downloads items 500 per page, starting from the given page number and recursing until a
     * short page arrives. It then stores the server's fetch time so the next incremental sync
     * starts from there. Any non-zero response code or a failure skips storing the fetch time and
     * moves on to the modifiers.
     */
    private static void getItemSync(final int pageNo) {
        ItemSyncRequest itemSyncRequest = new ItemSyncRequest();
        // Page number and limit are sent as strings. The limit must match the 500 used below to
        // detect the last page.
        itemSyncRequest.setPageNo(String.valueOf(pageNo));
        itemSyncRequest.setPageLimit(String.valueOf(500));
        itemSyncRequest.setItemSync2(false);
        if (isMasterSync) {
            // An empty fetch time is sent for a master sync; otherwise the stored item-sync fetch
            // time is sent so the server returns only changed items.
            itemSyncRequest.setFetchTime("");
        } else {
            itemSyncRequest.setFetchTime(String.valueOf(ApiPreferences.getItemSyncFetchTime(context)));
        }
        RcWebServices.getInstance(context, isMasterSync).itemSync(itemSyncRequest, new Callback<ItemSyncResponse>() {
            @Override
            public void onSuccess(ItemSyncResponse response) {
                if (response.getResponseCode() == 0) {
                    List<ProductEntity> productsList = response.getProductsList();
                    // a page shorter than the limit is the last one
                    if (productsList == null || (productsList.size() < 500)) {
                        // Trace with 1200 items: page 1 returns 500, page 2 returns 500, and page
                        // 3 returns 200, so the fetch time is saved after page 3. If the total is
                        // an exact multiple, such as 1000, page 3 comes back empty or null and
                        // ends the loop there. Long.parseLong throws NumberFormatException if the
                        // fetch time is not a decimal number.
                        ApiPreferences.setItemSyncFetchTime(context, Long.parseLong(response.getFetchTime()));
                        getModifiersList();
                    } else {
                        // A full page means more items may follow, so the next page is requested.
                        getItemSync(pageNo + 1);
                    }
                } else if (response.getResponseCode() == 113) {
                    // Code 113 is handled the same way as any other non-zero code: the fetch time
                    // is not updated.
                    getModifiersList();
                } else {
                    getModifiersList();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getModifiersList();
            }
        });
    }

    /**
     * Fetches every modifier in one call and replaces the local modifier tables with the result.
     * It builds one item-mapping row per item id and tags each option with its modifier ID before
     * storing. This instance comes from AlbeZoApp.getAppContext() through the one-argument
     * getInstance, so isMasterSync is not passed here.
     */
    private static void getModifiersList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getModifierList(new Callback<List<ModifiersEntity>>() {
            @Override
            public void onSuccess(List<ModifiersEntity> response) {
                // A null or empty list is routed to onFailure, which moves on to quick picks and
                // leaves the stored modifiers as they were.
                if (response != null && response.size() > 0) {
                    List<ModifierOptionsEntity> allModifierOptionsList = new ArrayList<>();
                    List<ModifierItemMappingEntity> itemModifierList = new ArrayList<>();
                    for (ModifiersEntity modifiersEntity : response) {
                        // Mapping example: a modifier with item ids A and B yields two rows, (A,
                        // modifier) and (B, modifier). A modifier with a null id list yields no
                        // rows.
                        if (modifiersEntity.getItemId() != null) {
                            for (String itemId : modifiersEntity.getItemId()) {
                                ModifierItemMappingEntity modifierItemMappingEntity = new ModifierItemMappingEntity();
                                modifierItemMappingEntity.setItemId(itemId);
                                modifierItemMappingEntity.setModifierId(modifiersEntity.getModifierID());
                                itemModifierList.add(modifierItemMappingEntity);
                            }
                        }
                        if (modifiersEntity.getModifierOptionsList() != null) {
                            for (ModifierOptionsEntity modifieOptionsEntity : modifiersEntity.getModifierOptionsList()) {
                                // Options from the server carry no parent reference of their own,
                                // so the modifier ID is copied into each one before all options
                                // are merged into a single list.
                                modifieOptionsEntity.setModifierID(modifiersEntity.getModifierID());
                            }
                            allModifierOptionsList.addAll(modifiersEntity.getModifierOptionsList());
                        }
                    }
                    // Writes are chained through callbacks: delete everything, then insert the
                    // modifiers, then start the option and mapping inserts together. This keeps
                    // the delete from running after the new rows are written.
                    ModifierRepository.getInstance().deleteAllModifiersItem(deletedCount ->
                            ModifierRepository.getInstance().insertModifiersList(response, insertedModifiers -> {
                                ModifierRepository.getInstance().insertModifierOptionsList(allModifierOptionsList,
                                        insertedOptions -> {
                                        });
                                ModifierRepository.getInstance().insertModifierItemsMappingList(itemModifierList,
                                        insertedMappings -> {
                                        });
                            }));
                    // Quick picks are requested right after the delete is issued, without waiting
                    // for the database callbacks, so the network chain and the modifier writes
                    // overlap.
                    getQuickPickAllDetails();
                } else {
                    // An empty list is treated as a failure with code 1, so both paths share the
                    // same continuation.
                    onFailure(1, "");
                }

            }

            @Override
            public void onFailure(int code, String message) {
                getQuickPickAllDetails();
            }
        });
    }

    /**
     * Paged variant of the modifier download. It keeps only modifiers that have at least one item
     * id, records the first id as a string on each one, stores the modifiers followed by their
     * options, and recurses until the server's total page count is reached.
     */
    private static void getModifiers(final int pageNo) {
        RcWebServices.getInstance(context, isMasterSync).getModifierPageList(pageNo, new Callback<ModifiersPageResponse>() {
            @Override
            public void onSuccess(ModifiersPageResponse response) {
                if (response != null) {
                    if (response.getData() != null) {
                        // On a master sync, existing modifiers are deleted once, before page 1 is
                        // stored, so later pages append rather than being wiped.
                        if (pageNo == 1 && isMasterSync) {
                            ModifierRepository.getInstance().deleteModifier();
                            DbController.addDelay(500);
                        }
                        List<ModifiersEntity> modifiersList = new ArrayList<>();
                        List<ModifierOptionsEntity> allModifierOptionsList = new ArrayList<>();
                        for (ModifiersEntity modifiersEntity : response.getData()) {
                            String itemID = null;
                            // A null or empty item id list throws here. The exception is
                            // swallowed, leaving itemID null, so that modifier is skipped below.
                            try {
                                itemID = modifiersEntity.getItemId().get(0);
                            } catch (Exception ignored) {
                            }
                            if (itemID != null) {
                                modifiersEntity.setItemIDString(itemID);
                                modifiersList.add(modifiersEntity);
                                if (modifiersEntity.getModifierOptionsList() != null) {
                                    for (ModifierOptionsEntity modifieOptionsEntity : modifiersEntity.getModifierOptionsList()) {
                                        modifieOptionsEntity.setModifierID(modifiersEntity.getModifierID());
                                    }

                                    allModifierOptionsList.addAll(modifiersEntity.getModifierOptionsList());
                                }
                            }
                        }
                        // Options are inserted only after the modifiers insert reports back, so
                        // each option's parent exists first.
                        ModifierRepository.getInstance().insertModifiersList(modifiersList,
                                insertedModifiers -> ModifierRepository.getInstance().insertModifierOptionsList(allModifierOptionsList,
                                        insertedOptions -> {
                                        }));

                        // Paging stops when the current page reaches the total. For example, with
                        // 3 total pages, pages 1, 2 and 3 are fetched and then the chain
                        // continues. With 0 total pages, page 1 also ends the loop.
                        if (pageNo >= response.getTotalPages()) {
                            getQuickPickAllDetails();
                        } else {
                            getModifiers(pageNo + 1);
                        }

                    } else {
                        onFailure(1, "");
                    }
                } else {
                    onFailure(1, "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getQuickPickAllDetails();
            }
        });
    }

    /**
     * Fetches the quick-pick menus. The response is not read here, and both outcomes start the
     * paged customer download at page 1.
     */
    private static void getQuickPickAllDetails() {
        RcWebServices.getInstance(context, isMasterSync).getQuickPickAllDetails(new Callback<List<QuickPickMenuEntity>>() {
            @Override
            public void onSuccess(List<QuickPickMenuEntity> response) {
                getPaginatedCustomers(1);
            }

            @Override
            public void onFailure(int code, String message) {
                getPaginatedCustomers(1);
            }
        });
    }

    /**
     * Non-paged customer fetch. The response is not read here, and both outcomes continue to the
     * loyalty program.
     */
    private static void getCustomers() {
        RcWebServices.getInstance(context, isMasterSync).getCustomers(new Callback<CustomersResponse>() {
            @Override
            public void onSuccess(CustomersResponse response) {
                getLoyaltyProgram();
            }

            @Override
            public void onFailure(int code, String message) {
                getLoyaltyProgram();
            }
        });
    }

    /**
     * Walks the customer pages, storing each customer's extended details after stamping them with
     * the customer number. Recursion continues until the page number reaches the server's total
     * page count. A null response or null data ends the paging and moves on to the loyalty
     * program.
     */
    private static void getPaginatedCustomers(final int pageNo) {
        RcWebServices.getInstance(context, isMasterSync).getPaginatedCustomerList(pageNo, new Callback<CustomersPaginatedResponse>() {
            @Override
            public void onSuccess(CustomersPaginatedResponse response) {
                if (response != null) {
                    if (response.getData() != null) {
                        // An exception while storing one page is printed and swallowed, so paging
                        // still continues with the next page.
                        try {
                            for (CustomerEntity customers : response.getData()) {
                                List<CustomerExtendedEntity> customerExtendedDetails = customers.getCustomerExtendedDetails();
                                if (customerExtendedDetails != null) {
                                    for (CustomerExtendedEntity customerExtendedEntity : customerExtendedDetails) {
                                        // A blank customer number is stored as an empty string, so
                                        // every extended row gets a non-null number.
                                        customerExtendedEntity.setCustomerNumber(Util.isEmpty(customers.getCustomerNumber()) ? "" : customers.getCustomerNumber());
                                    }
                                    ControllerCustomer.getInstance().insertCustomerExtendedList(customerExtendedDetails);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The same stop rule as the modifier pages applies: with 4 total pages,
                        // pages 1 to 4 are requested, and then the loyalty step runs.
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
     * Fetches the single loyalty program and stores it when it is not null. Both outcomes continue
     * to the layouts.
     */
    private static void getLoyaltyProgram() {
        RcWebServices.getInstance(context, isMasterSync).getLoyaltyProgram(new Callback<LoyaltyProgramEntity>() {
            @Override
            public void onSuccess(LoyaltyProgramEntity loyaltyProgramEntity) {
                if (loyaltyProgramEntity != null) {
                    // A row id greater than 0 is logged as a successful insert, while null or 0 is
                    // logged as a failure. The insert result does not affect the chain.
                    LoyaltyRepository.getInstance().insertLoyaltyProgram(loyaltyProgramEntity, rowId -> {
                        if (rowId != null && rowId > 0L) {
                            Logger.info(TAG, "Loyalty program is inserted, row id : " + rowId);
                        } else {
                            Logger.error(TAG, "Loyalty program is insert failed");
                        }
                    });
                }
                // Layouts are requested without waiting for the loyalty insert callback.
                getAllLayouts();
            }

            @Override
            public void onFailure(int code, String message) {
                getAllLayouts();
            }
        });
    }

    /**
     * Makes sure at least one layout exists on the server. If the fetch returns a non-empty list,
     * the chain goes straight to table groups. An empty or null list, or a failed fetch, creates a
     * "Default" layout first.
     */
    private static void getAllLayouts() {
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
     * Creates a layout named "Default". Whether or not this succeeds, the chain continues to table
     * groups, so a failed create does not stop the sync.
     */
    private static void createLayout() {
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
     * Fetches all table sections. The response is not read here, and both outcomes continue to
     * tables.
     */
    private static void fetchTableGroups() {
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
     * Fetches all tables. The response is not read here, and both outcomes continue to venue
     * locations.
     */
    private static void fetchTables() {
        RcWebServices.getInstance(context).fetchAllTables(new Callback<List<QsrTableNameEntity>>() {
            @Override
            public void onSuccess(List<QsrTableNameEntity> response) {
                getVenueLocationList();
            }

            @Override
            public void onFailure(int code, String message) {
                getVenueLocationList();
            }
        });
    }

    /**
     * Fetches venue locations using the application context and the one-argument getInstance. Both
     * outcomes continue to store locations.
     */
    private static void getVenueLocationList() {
        RcWebServices.getInstance(AlbeZoApp.getAppContext()).getVenueLocationList(new Callback<VenueLocationResponse>() {
            @Override
            public void onSuccess(VenueLocationResponse venueLocationResponse) {
                getStoreLocationList();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                getStoreLocationList();
            }
        });
    }

    /**
     * Fetches store locations. Both outcomes continue to warehouse locations.
     */
    private static void getStoreLocationList() {
        RcWebServices.getInstance(context, isMasterSync).getStoreLocationList(new Callback<StoreLocationResponse>() {
            @Override
            public void onSuccess(StoreLocationResponse storeLocationResponse) {
                getWareHouseLocationList();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                getWareHouseLocationList();
            }
        });
    }

    /**
     * Last step of the chain. Success and failure do the same thing, so the end of the sync is
     * signalled whatever this call returns.
     */
    private static void getWareHouseLocationList() {
        RcWebServices.getInstance(context, isMasterSync).getWarehouseLocationList(new Callback<WarehouseLocationResponse>() {
            @Override
            public void onSuccess(WarehouseLocationResponse warehouseLocationResponse) {
                // The completion toast appears only for manual syncs, matching the start toast
                // shown by initiateUpdates.
                if (isManuelSync) {
                    Toast.makeText(context, context.getString(R.string.manual_sync_completed), Toast.LENGTH_SHORT).show();
                }
                // The null check is needed because the two-argument initiateUpdates never sets a
                // callback. Any callback left by an earlier four-argument call is still notified
                // here.
                if (jobCallback != null) {
                    jobCallback.onJobFinished();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (isManuelSync) {
                    Toast.makeText(context, context.getString(R.string.manual_sync_completed), Toast.LENGTH_SHORT).show();
                }
                if (jobCallback != null) {
                    jobCallback.onJobFinished();
                }
            }
        });
    }
}
