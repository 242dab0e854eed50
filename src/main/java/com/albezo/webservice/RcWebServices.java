/*
 * Declares the app's web-service operations as abstract methods and hands out one shared
 * implementation, created lazily as RcWebServicesImpl. Most operations report through a Callback
 * typed by the expected response, while a few overloads return the response directly instead. Each
 * getInstance call stores the given context, loads the license key and OAuth token from
 * ApiPreferences while they are still null, sets the master-sync flag and rebuilds the static
 * default headers. Context, credentials and headers are static, so every holder of the instance
 * sees the values left by the latest getInstance call.
 */
package com.albezo.webservice;

import android.content.Context;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.AccountTransactionsEntity;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CartGuest;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.SignatureEntity;
import com.albezo.webservice.db.entity.StoreAddressEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.TaskAssignmentEntity;
import com.albezo.webservice.db.entity.TaskRequestEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.giftsts.RcSTSRequest;
import com.albezo.webservice.model.object.CasTxnData;
import com.albezo.webservice.model.object.Feedback;
import com.albezo.webservice.model.object.MasterItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.PaymentCard;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.object.QohResponse;
import com.albezo.webservice.model.object.notification.NotificationObject;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.AddCustomerRequest;
import com.albezo.webservice.model.request.CaptureRequest;
import com.albezo.webservice.model.request.ChargeCardRequest;
import com.albezo.webservice.model.request.CheckoutOrderRequest;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.request.EbtRequest;
import com.albezo.webservice.model.request.EmailReceiptRequest;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.request.FeedbkTokenRequest;
import com.albezo.webservice.model.request.GetCustomersRequest;
import com.albezo.webservice.model.request.GetUpdatesRequest;
import com.albezo.webservice.model.request.InitiateReceivingRequest;
import com.albezo.webservice.model.request.ItemSyncRequest;
import com.albezo.webservice.model.request.MergeOrderRequest;
import com.albezo.webservice.model.request.TextReceiptRequest;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.ApiErrorResponse;
import com.albezo.webservice.model.response.AttendanceResponse;
import com.albezo.webservice.model.response.AttributesResponse;
import com.albezo.webservice.model.response.CaptureResponse;
import com.albezo.webservice.model.response.CustomersPaginatedResponse;
import com.albezo.webservice.model.response.CustomersResponse;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.model.response.EbtResponse;
import com.albezo.webservice.model.response.EmailReceiptResponse;
import com.albezo.webservice.model.response.FeedbkQuestionsResponse;
import com.albezo.webservice.model.response.FeedbkTokenResponse;
import com.albezo.webservice.model.response.ItemSyncResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.MerchantCreateResponse;
import com.albezo.webservice.model.response.ModifiersPageResponse;
import com.albezo.webservice.model.response.OAuthTokenResponse;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.model.response.PermissionsResponse;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.model.response.TxnSearchResponse;
import com.albezo.webservice.model.response.api.AddEmployeeResponse;
import com.albezo.webservice.model.response.api.AdjustmentResponse;
import com.albezo.webservice.model.response.api.CompanyResponse;
import com.albezo.webservice.model.response.api.GetCustomersApiResponse;
import com.albezo.webservice.model.response.api.LoggedInEmployeeResponse;
import com.albezo.webservice.model.response.api.SalesPersonResponse;
import com.albezo.webservice.model.response.api.StoreLocationResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.model.response.api.VenueLocationResponse;
import com.albezo.webservice.model.response.api.WarehouseLocationResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Being abstract, it cannot be built directly; getInstance supplies the RcWebServicesImpl
 * subclass, which is instantiated with new and so implements every operation below along with
 * anything abstract in RcApiRequestGenerator.
 */
public abstract class RcWebServices extends RcApiRequestGenerator {
    /**
     * Shared instance, null until the first getInstance call and then reused for every later call,
     * whatever context is passed.
     */
    private static RcWebServices INSTANCE;

    /**
     * Passes false for isMasterSync, so this overload also clears the master-sync flag on the
     * shared instance if an earlier caller had set it true.
     */
    public static RcWebServices getInstance(Context context) {
        return getInstance(context, false);
    }

    /**
     * Context from the most recent getInstance call; each call replaces it, so it holds whichever
     * context was passed last, not the first one.
     */
    protected static Context appContext;
    /**
     * OAuth access token read from ApiPreferences; getInstance loads it only while the field is
     * null, so once set it keeps its value even if the stored preference later changes.
     */
    protected static String oauthAccessToken;
    /**
     * License authentication key, loaded the same way as the token; setDefaultHeaders copies it
     * into the Authentication-Key header when it is not empty.
     */
    protected static String authenticationKey;
    /**
     * Default request headers shared by every user of this class and its package; getInstance
     * empties and refills this same map on every call rather than replacing it.
     */
    static Map<String, String> headers = new HashMap<>();
    /**
     * Stored on the instance, but as there is only one shared instance it reflects the flag from
     * the latest getInstance call.
     */
    protected boolean isMasterSync = false;

    public static RcWebServices getInstance(Context context, boolean isMasterSync) {
        // Assigned on every call, including calls that find the instance already created.
        appContext = context;
        // Only the first call builds the RcWebServicesImpl; later calls return the same object.
        if (INSTANCE == null) {
            INSTANCE = new RcWebServicesImpl();
        }
        // If ApiPreferences returns null the field stays null and the lookup is repeated on the
        // next call, so a key stored later can still be loaded then.
        if (authenticationKey == null) authenticationKey = ApiPreferences.getLicenseAuthKey(context);
        // Same lazy load for the OAuth token; a non-null token is not reread by this method.
        if (oauthAccessToken == null) oauthAccessToken = ApiPreferences.getOAuthAccessToken(context);
        // Overwrites the flag on each call, so callers that need master-sync mode must pass true
        // every time they fetch the instance.
        INSTANCE.isMasterSync = isMasterSync;
        // Runs after the key lookup so the headers carry a key loaded in this same call.
        setDefaultHeaders();
        return INSTANCE;
    }

    /**
     * Rebuilds the shared header map from scratch: for a key such as k the map ends with Version
     * and Authentication-Key k; for a key Util.isEmpty treats as empty, only Version is present.
     */
    private static void setDefaultHeaders() {
        // Clearing first removes stale entries, including a previous Authentication-Key and
        // anything other package code put into the map.
        headers.clear();
        // The Version value comes from the inherited getApiVersion and is set on every rebuild.
        headers.put("Version", getApiVersion());
        if (!Util.isEmpty(authenticationKey)) headers.put("Authentication-Key", authenticationKey);
    }


    //******************* Get App Client ***********************************************************************************

    public abstract String getAppClient() ;

    /**
     * registerAccount and getOAuthToken both take an AccountRegisterRequest but deliver different
     * response types to their callbacks.
     */
    public abstract void registerAccount(AccountRegisterRequest registerRequest, Callback<AccountRegisterResponse> callback) ;
    /**
     * createMerchant and createMerchantArtifact take only the mpi string as input.
     */
    public abstract void createMerchant(String mpi,Callback<MerchantCreateResponse> callback) ;
    public abstract void createMerchantArtifact(String mpi, Callback<RcResponse> callback) ;
    public abstract void getOAuthToken(AccountRegisterRequest request, Callback<OAuthTokenResponse> callback);

    // sending email receipt
    public abstract void sendEmailReceipt(EmailReceiptRequest receiptRequest, Callback<EmailReceiptResponse> callback) ;

    // send receipt to phone
    public abstract void sendTextReceipt(TextReceiptRequest receiptRequest, Callback<ApiErrorResponse> callback) ;

    /**
     * Feedback operations cover a token request, question retrieval and posting, where
     * postFeedBack's callback receives a Feedback object, the same type as its input.
     */
    public abstract void getFeedbackToken(FeedbkTokenRequest feedbkTokenRequest, Callback<FeedbkTokenResponse> callback) ;
    /**
     * Overload pair: this one returns the OrdersResponse to the caller directly, while the next
     * takes the same page number and transaction id and delivers the result to a callback.
     */
    public abstract OrdersResponse fetchOrder(int pageNumber, String txnID) ;
    public abstract void fetchOrder(int pageNumber, String txnID, Callback<OrdersResponse> callback) ;

    public abstract void getFeedBackQuestions(Callback<FeedbkQuestionsResponse> callback) ;

    public abstract void postFeedBack(Feedback feedback, Callback<Feedback> callback) ;

    // ITEM ATTRIBUTES
    public abstract void addItemAttributes(MasterItem request, Callback<AttributesResponse> callback) ;

    // Employee management api
    public abstract void employeeLogin(EmpLoginRequest request,Callback<LoggedInEmp> callback) ;

    public abstract void employeePinLogin(EmpLoginRequest request,Callback<LoggedInEmp> callback) ;

    /**
     * chargeCard and captureAuthorization take the request URL from the caller instead of a fixed
     * endpoint, and both report a CaptureResponse.
     */
    public abstract void chargeCard(String requestApiUrl, ChargeCardRequest chargeCardRequest, Callback<CaptureResponse> callback) ;
    /**
     * Looks up stored cards by the client id string and returns them as a list of PaymentCard.
     */
    public abstract void getCardsOnFile(String clientNsureID, Callback<List<PaymentCard>> callback) ;
    public abstract void captureAuthorization(String requestApiUrl, CaptureRequest captureRequest, Callback<CaptureResponse> callback) ;
    public abstract void getTransactionData(String transactionUrl,Callback<TxnSearchResponse> callback) ;
    public abstract void ebtAuthorize(EbtRequest ebtRequest,Callback<EbtResponse> callback) ;
    /**
     * Gift operations return their result to the callback as a plain String, not a parsed model.
     */
    public abstract void giftOperations(RcSTSRequest rcSTSRequest,Callback<String> callback) ;
    /**
     * Layouts, tables and table groups are fetched as lists, while create and update echo the
     * entity type back and delete identifies a table only by its numeric id.
     */
    public abstract void fetchAllLayout(Callback<List<LayoutEntity>> callback) ;
    public abstract void fetchAllTables(Callback<List<QsrTableNameEntity>> callback) ;
    public abstract void fetchAllTableGroups(Callback<List<QsrTableSectionEntity>> callback) ;
    public abstract void createTable(QsrTableNameEntity request,Callback<QsrTableNameEntity> callback) ;
    public abstract void updateTable(QsrTableNameEntity request,Callback<QsrTableNameEntity> callback) ;
    public abstract void deleteTable(long tableId,Callback<RcResponse> callback) ;

    public abstract void updateSection(QsrTableSectionEntity request,Callback<QsrTableSectionEntity> callback) ;

    public abstract void getPermissions(Callback<PermissionsResponse> callback) ;

    // QuickPick
    public abstract void getQuickPickAllDetails(Callback<List<QuickPickMenuEntity>> callback) ;

    /**
     * QuickPick editing works at three levels, menu, page and page details, and the identifier
     * type differs by level: Integer for the menu, String for a page and int for detail rows.
     */
    public abstract void createQuickPickMenu(QuickPickMenuEntity quickPickMenuEntity,Callback<QuickPickMenuEntity> callback) ;
    public abstract void updateQuickPick(Integer quickMenuId,QuickPickPageEntity quickPickMenuEntity,Callback<QuickPickPageEntity> callback) ;

    /**
     * Deleting a page reports back a QuickPickPageEntity rather than an RcResponse.
     */
    public abstract void deleteQuickPick(String pageId,Callback<QuickPickPageEntity> callback) ;

    public abstract void createQuickPickPage(QuickPickPageEntity quickPickPageEntity , Callback<QuickPickPageEntity> callback) ;
    /**
     * Details are created in bulk from a list and returned as a list, but modified and deleted one
     * id at a time.
     */
    public abstract void createQuickPickPageDetails(List<QuickPickPageDetailsEntity> quickPickPageDetailsEntities , Callback<List<QuickPickPageDetailsEntity>> callback) ;
    public abstract void deleteQuickPickPageDetails(int id,Callback<RcResponse> callback) ;
    public abstract void modifyQuickPickPgeDetails(int id,QuickPickPageDetailsEntity quickPickPageDetailsEntity ,Callback<QuickPickPageDetailsEntity> callback) ;

    // dashboard calls
    public abstract void getAttendanceReport(long locationId,long timePeriod, Callback<AttendanceResponse> callback) ;

    /**
     * Inventory operations come in initiate and commit forms; initiateTransfer and
     * initiateAdjustment both return an AdjustmentResponse, and commitAdjustment names its target
     * only by an inventory id string.
     */
    public abstract void commitTransfer(JSONObject jsonObject, Callback<RcResponse> callback) ;

    public abstract void initiateTransfer(JSONObject transferRequest, Callback<AdjustmentResponse> callback) ;

    public abstract void initiateReceiving(InitiateReceivingRequest initiateReceivingRequest, Callback<RcResponse> callback) ;

    public abstract void initiateAdjustment(JSONObject transferRequest, Callback<AdjustmentResponse> callback) ;

    public abstract void commitAdjustment(String inventoryId, Callback<RcResponse> callback) ;

    /**
     * getCompanyDetails takes a route string, while the store, warehouse and venue location lists
     * need no input.
     */
    public abstract void getCompanyDetails(String  route, Callback<CompanyResponse> callback) ;

    public abstract void getStoreLocationList(Callback<StoreLocationResponse> callback) ;

    public abstract void getWarehouseLocationList(Callback<WarehouseLocationResponse> callback) ;

    public abstract void getVenueLocationList(Callback<VenueLocationResponse> callback) ;

    /**
     * Employee session operations pass raw JSONObject requests instead of typed models.
     */
    public abstract void getLoggedInEmployees(JSONObject request, Callback<LoggedInEmployeeResponse> callback) ;

    public abstract void addSalesEmployee(JSONObject request, Callback<SalesPersonResponse> callback) ;

    public abstract void clockInOut(JSONObject request, boolean isClockIn, boolean isBulkUpdate, Callback<RcResponse> callback) ;

    public abstract void locationUpdate(String point, Callback<RcResponse> callback) ;

    /**
     * POS configurations are posted one entity at a time but read back per store id as a list.
     */
    public abstract void postPosConfigurations(PosConfigurationEntity posConfigurationEntity, Callback<RcResponse> callback) ;

    public abstract void getPosConfigurations(long storeId, Callback<List<PosConfigurationEntity>> callback) ;

    /**
     * The add-or-update calls take one entity each and report only a generic RcResponse.
     */
    public abstract void addOrUpdateTax(TaxTypeEntity taxTypeEntity, Callback<RcResponse> callback) ;

    public abstract void addOrUpdateProduct(Product product, Callback<RcResponse> callback) ;

    /**
     * The loyalty program is fetched as one entity; enrollment takes its request as a plain
     * String.
     */
    public abstract void getLoyaltyProgram(Callback<LoyaltyProgramEntity> callback) ;

    public abstract void enrollCustomerToLoyaltyProgram(String request, Callback<RcResponse> callback) ;



    /**
     * The isSync flag is passed through on each add-or-update modifier form.
     */
    public abstract void getModifierListByItemID(String id,Callback<List<ModifiersEntity>> callback) ;
    /**
     * Returns the saved ModifiersEntity directly, while the callback overload below reports a list
     * for a single modifier.
     */
    public abstract ModifiersEntity addOrUpdateModifier(boolean isSync,ModifiersEntity modifiersEntity) ;
    public abstract void addOrUpdateModifier(boolean isSync,ModifiersEntity modifiersEntity, Callback<List<ModifiersEntity>> callback) ;
    public abstract void addOrUpdateModifiersList(boolean isSync,List<ModifiersEntity> modifiersRequests, Callback<List<ModifiersEntity>> callback) ;
    /**
     * Item links to modifiers are added and removed as lists of ModifierItemMappingEntity;
     * assignment echoes the list, unlinking reports only an RcResponse.
     */
    public abstract void assignItemsToModifier(List<ModifierItemMappingEntity> modifierItems, Callback<List<ModifierItemMappingEntity>> callback) ;
    public abstract void unlinkModifierItem(List<ModifierItemMappingEntity> modifierItems, Callback<RcResponse> callback) ;

    /**
     * Overloads with no request or with a GetCustomersRequest; both report a CustomersResponse.
     */
    public abstract void getCustomers(Callback<CustomersResponse> callback) ;

    public abstract void getCustomers(GetCustomersRequest request, Callback<CustomersResponse> callback) ;


    /**
     * Checkout takes a request token separate from the order request and returns CasTxnData.
     */
    public abstract void checkoutOrder(String requestToken, CheckoutOrderRequest request, Callback<CasTxnData> callback) ;

    // add items to cart
    public abstract void getCart(Long itemId, Callback<CartEntity> callback) ;
    /**
     * getCart is keyed by the id named itemId, this one by an order id; updateCart sends the whole
     * CartEntity back.
     */
    public abstract void getCartByOrderId(Long orderId, Callback<CartEntity> callback) ;
    public abstract void updateCart(CartEntity request, Callback<CartEntity> callback) ;
    /**
     * notifyGotify sends a NotificationObject and expects one back, the type NotificationCallback
     * handles.
     */
    public abstract void notifyGotify(NotificationObject notificationObject,Callback<NotificationObject> callback) ;
    /**
     * Mail is sent with its options already encoded as one String, and the callback receives an
     * untyped Object.
     */
    public abstract void sendGridSendMail(String mailOptions, Callback<Object> callback) ;

    // guest cart
    public abstract void updateCartGuest(long orderId, CartGuest request, Callback<CartGuest> callback) ;



    // table section
    public abstract void createTableGroup(QsrTableSectionEntity request, Callback<QsrTableSectionEntity> callback) ;

    /**
     * A layout is created from its name alone; the callback gets the created LayoutEntity.
     */
    public abstract void createLayout(String layoutName, Callback<LayoutEntity> callback) ;

    /**
     * This updateStore returns an RcResponse for a JSON body; the overload below takes store,
     * address and tax entities plus a key and reports through a callback.
     */
    public abstract RcResponse updateStore(JSONObject jsonObject);
    public abstract void updateStore(String key,StoreEntity storeEntity, StoreAddressEntity storeAddressEntity, TaxTypeEntity taxTypeEntity, Callback<RcResponse> callback) ;
    // get updates
    public abstract void getUpdates(GetUpdatesRequest getUpdatesRequest,Callback<DataSyncResponse> callback) ;



    /**
     * Tip transactions take a TipTransactionEntity and report a TipPaymentApiResponse.
     */
    public abstract void tipTransaction(TipTransactionEntity tipTransAuthRequest, Callback<TipPaymentApiResponse> callback) ;

    /**
     * Transaction, signature and batch account postings each have a callback form taking a typed
     * entity or JSON and a direct form taking a JSONObject and returning an RcResponse.
     */
    public abstract void postTransactionData(JSONObject request, Callback<RcResponse> callback) ;

    public abstract RcResponse postTransactionData(JSONObject jsonObject);

    public abstract void postTxnSignature(SignatureEntity request, Callback<RcResponse> callback) ;




    public abstract void postBatchAccountTxns(AccountTransactionsEntity request, Callback<RcResponse> callback) ;

    /**
     * Customers are paged by page number; each call reports one CustomersPaginatedResponse.
     */
    public abstract void getPaginatedCustomerList(int pageNumber,Callback<CustomersPaginatedResponse> callback) ;

    /**
     * The JSON form returns a GetCustomersApiResponse directly, the typed form below reports a
     * CustomersResponse; both carry the isMaster flag.
     */
    public abstract GetCustomersApiResponse addCustomers(JSONObject jsonObject,boolean isMaster) ;

    public abstract void addCustomers(AddCustomerRequest customersList,boolean isMaster,Callback<CustomersResponse> callback) ;

    /**
     * Order operations mostly come in pairs, one returning the result directly and one passing it
     * to a callback.
     */
    public abstract OrderObject updateOrder(OrderObject orderObject) ;

    public abstract void updateOrder(OrderObject orderObject,Callback<OrderObject> callback) ;

    /**
     * Deletes one order item by id, while deleteOrderByItemIds below takes several ids in a single
     * String.
     */
    public abstract void deleteOrderItem(String id, Callback<Object> callback) ;

    /**
     * isUpdate and employeeId are passed with the entity; the response type is the same either
     * way.
     */
    public abstract void addUpdateEmployee(EmployeeEntity employeeEntity, boolean isUpdate, long employeeId, Callback<AddEmployeeResponse> callback) ;

    /**
     * getOrder looks up by invoice code; mergeOrders takes a MergeOrderRequest and reports the
     * resulting OrderObject.
     */
    public abstract void getOrder(String invoiceCode, Callback<OrderObject> callback) ;

    public abstract void mergeOrders(MergeOrderRequest mergeOrderRequest, Callback<OrderObject> callback) ;

    public abstract void postOrder(OrderObject orderObject,Callback<OrderObject> callback) ;

    public abstract OrderObject postOrder(OrderObject orderObject) ;

    /**
     * The direct form returns an RcResponse; the callback form reports an untyped Object.
     */
    public abstract RcResponse deleteOrderByItemIds(String orderItemIds) ;

    public abstract void deleteOrderByItemIds(String orderItemIds,Callback<Object> callback) ;

    public abstract RcResponse postBatchAccountTxns(JSONObject jsonObject);

    public abstract RcResponse postTxnSignature(JSONObject request) ;

    /**
     * itemSync and getDataSync take their request objects and report to apiCallback; getDataSync
     * shares its response type, DataSyncResponse, with getUpdates.
     */
    public abstract void itemSync(ItemSyncRequest itemSyncRequest,Callback<ItemSyncResponse> apiCallback) ;

    public abstract void getDataSync(DataSyncRequest dataSyncRequest,Callback<DataSyncResponse> apiCallback) ;

    /**
     * Modifiers can be fetched whole as a list or one page at a time by page number.
     */
    public abstract void getModifierList(Callback<List<ModifiersEntity>> callback) ;

    public abstract void getModifierPageList(int page,Callback<ModifiersPageResponse> callback) ;

    /**
     * Item lookups go by an arbitrary key and value pair, by UPC in the master database, or
     * through getQoh by barcode.
     */
    public abstract void getItemByKeyAndValue(String key, String value, Callback<ProductEntity> callback);

    public abstract void getItemFromMasterDb(String upc, Callback<MasterItem> callback);

    public abstract void getQoh(String barcode, Callback<QohResponse> callback);

    /**
     * Tasks are listed by a location id passed as a String, fetched by Long id, and updated by
     * sending the whole entity.
     */
    public abstract void getAllTasks(String locationId, Callback<List<TaskRequestEntity>> callback);

    public abstract void getTaskById(Long id,Callback<TaskRequestEntity> callback);

    public abstract void updateTask(TaskRequestEntity taskRequestEntity, Callback<TaskRequestEntity> callback);

    /**
     * Modifier deletion needs the location id; deleting an option also needs its group id.
     */
    public abstract void deleteModifier(String id, long locationId, Callback<RcResponse> callback);

    public abstract void deleteModifierOption(String id, long locationId,long groupId,Callback<RcResponse> callback);

    /**
     * Takes a TaskAssignmentEntity, named taskRequestEntity here, and echoes the same type back.
     */
    public abstract void assignTask(TaskAssignmentEntity taskRequestEntity, Callback<TaskAssignmentEntity> callback);
}
