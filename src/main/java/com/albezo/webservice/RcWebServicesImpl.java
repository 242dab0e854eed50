/*
 * Sends each RcWebServices call to the back end over HTTP and turns the reply into a model object.
 * Public methods build a URL and a JSON, form or XML body, choose a private send helper, and often
 * wrap the caller's Callback. The wrapper may check the response code, save results to preferences
 * or local controllers, or clear local data first during a master sync. Shared state is the
 * headers map that setter helpers rewrite, the params map sent as OAuth form fields, and the
 * access token saved by getOAuthToken. A send copies the headers as they stand, so a setter must
 * run before the send it is meant for.
 */
package com.albezo.webservice;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerItemAttributes;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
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
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.CasTxnData;
import com.albezo.webservice.model.object.Feedback;
import com.albezo.webservice.model.object.MasterItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.PaymentCard;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.object.QohResponse;
import com.albezo.webservice.model.object.notification.NotificationExtras;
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
import com.albezo.webservice.model.request.RequestBuilder;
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
import com.albezo.webservice.model.response.RcResponseError;
import com.albezo.webservice.model.response.TxnSearchResponse;
import com.albezo.webservice.model.response.api.AccountRegApiResponse;
import com.albezo.webservice.model.response.api.AddEmployeeResponse;
import com.albezo.webservice.model.response.api.AdjustmentResponse;
import com.albezo.webservice.model.response.api.AttributesApiResponse;
import com.albezo.webservice.model.response.api.CompanyResponse;
import com.albezo.webservice.model.response.api.DataSyncApiResponse;
import com.albezo.webservice.model.response.api.EmpLoginApiResponse;
import com.albezo.webservice.model.response.api.GetCustomersApiResponse;
import com.albezo.webservice.model.response.api.ItemSyncApiResponse;
import com.albezo.webservice.model.response.api.LoggedInEmployeeResponse;
import com.albezo.webservice.model.response.api.MasterItemSearchResponse;
import com.albezo.webservice.model.response.api.PosConfigurationResponse;
import com.albezo.webservice.model.response.api.SalesPersonResponse;
import com.albezo.webservice.model.response.api.StoreLocationResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.model.response.api.VenueLocationResponse;
import com.albezo.webservice.model.response.api.WarehouseLocationResponse;
import com.albezo.webservice.parser.RcResponseParser;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.CasTxnSearch;
import com.albezo.webservice.util.Util;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley-backed implementation of RcWebServices. Every request takes its headers from the one
 * shared headers map, and goes through the AppController request queue. Methods with a Callback
 * return at once and report on Volley's delivery thread. Methods that return a value block the
 * calling thread until the response arrives and return null on any failure.
 */
class RcWebServicesImpl extends RcWebServices {
    /**
     * Tag passed to every Logger.info call in this class, so the request, header-key and response
     * lines all appear under the class's simple name.
     */
    private static final String TAG = RcWebServicesImpl.class.getSimpleName();

    private static final String TOKEN_EXPIRED = "token expired";
    /**
     * Initial socket timeout for every request this class queues. Each request uses
     * DefaultRetryPolicy(20000, 1, DEFAULT_BACKOFF_MULT), so a timed-out attempt is retried once.
     * Volley adds timeout times the multiplier to the timeout before the retry, so with the
     * default multiplier of 1 the retry may wait 40000 ms, about a minute in all.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 20000;
    /**
     * Form fields returned by getParams of the string and XML requests. Only
     * setOAuthTokenFormParams fills it, and the values remain until it runs again. Volley
     * form-encodes them into the body of a string request whose method carries a body and that
     * does not override getBody, which is how getOAuthToken sends its grant fields.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Serializer that writes only fields marked with Gson's Expose annotation. It builds the
     * bodies for orders, merges, carts, cart guests, captures, charges, checkouts and modifier
     * lists. Several methods build an identical local Gson, and the rest use a plain Gson, which
     * writes every non-transient field. Replies are parsed with a plain Gson in every helper, so
     * Expose never limits what is read back.
     */
    private final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    /**
     * Static accessor for the inherited static appContext. The send helpers use that context to
     * reach the AppController queue, and the preference reads and writes use it too.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Registers the account and, on success, fetches an OAuth token before reporting. The caller's
     * callback receives the registration response, not the token. A token failure is reported with
     * the token call's own code and message.
     */
    @Override
    public void registerAccount(final AccountRegisterRequest request, final Callback<AccountRegisterResponse> callback) {
        // GET with no body. No header setter runs first, so this request carries whatever the
        // shared map holds from the last setter that ran.
        sendWebServicesRequest(Request.Method.GET, getRegistrationUrl(request), null,
                AccountRegApiResponse.class, new Callback<AccountRegApiResponse>() {
                    @Override
                    public void onSuccess(AccountRegApiResponse accountRegApiResponse) {
                        // Response code 0 means success. Any other code is passed on with the
                        // server's message, even though the HTTP exchange itself succeeded.
                        if (accountRegApiResponse.getResponseCode() == 0) {

                            final AccountRegisterResponse response = RcResponseParser.parseAccountRegApiResponse(
                                    request.getRegisterId(), accountRegApiResponse);
                            response.setStatus(accountRegApiResponse.getStatus());

                            // Registration data, register id and license auth key are saved before
                            // the token request. If getOAuthToken then fails, these values stay
                            // saved.
                            ApiPreferences.setAccountRegistrationObj(appContext, request);
                            ApiPreferences.setRegisterId(appContext, request.getRegisterId());
                            ApiPreferences.setLicenseAuthKey(appContext, response.getMerchant().getLicenseAuthKey());

                            // The token step clears the shared headers and leaves Basic client
                            // credentials in them. It also refills params. Later calls that set no
                            // headers of their own send those Basic credentials until a clearing
                            // setter runs.
                            RcWebServicesImpl.this.getOAuthToken(request, new Callback<OAuthTokenResponse>() {
                                @Override
                                public void onSuccess(OAuthTokenResponse oAuthTokenResponse) {
                                    callback.onSuccess(response);
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    callback.onFailure(errorCode, errorMsg);
                                }
                            });
                        } else {
                            callback.onFailure(accountRegApiResponse.getResponseCode(), accountRegApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Requests an access token with the password grant. The client credentials go in a Basic
     * header, and the user's name, password, company code and scope go as form fields.
     */
    @Override
    public void getOAuthToken(AccountRegisterRequest registerRequest, final Callback<OAuthTokenResponse> callback) {
        // This must come before the send, because the send copies the headers map as it stands at
        // that moment. Clearing also drops any earlier Bearer, AUTH-MODE or AuthMode entries.
        setGetOAuthTokenHeaders();
        setOAuthTokenFormParams(registerRequest);
        // The no-body string helper is chosen so that Volley builds the POST body from getParams,
        // form-encoded as the Content-Type above declares.
        sendStringRequest(Request.Method.POST, getOauthTokenUrl(), OAuthTokenResponse.class, new Callback<OAuthTokenResponse>() {
            @Override
            public void onSuccess(OAuthTokenResponse response) {
                // The token is kept in the inherited field that setOAuthAccessTokenHeader and
                // setGetFeedBackTokenHeaders read, and in preferences. Requests already queued
                // keep the headers they copied earlier.
                oauthAccessToken = response.getAccessToken();
                ApiPreferences.setOAuthAccessToken(appContext, response.getAccessToken());
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Fetches the full data set for one register. During a master sync, local item attributes are
     * deleted first, and parsing runs inside the deletion callback. The caller therefore never
     * receives new data before the old attributes are gone.
     */
    @Override
    public void getDataSync(DataSyncRequest request, final Callback<DataSyncResponse> callback) {
        sendWebServicesRequest(Request.Method.GET, getDataSyncUrl(request.getRegisterId(), request.isDataSync2()), null,
                DataSyncApiResponse.class, new Callback<DataSyncApiResponse>() {
                    @Override
                    public void onSuccess(DataSyncApiResponse dataSyncApiResponse) {
                        if (isMasterSync) {
                            ControllerItemAttributes.getInstance().deleteAll(integer -> {
                                final DataSyncResponse response = new RcResponseParser().parseDataSyncParser(dataSyncApiResponse);
                                // The fetch time is stored before onSuccess, so it is already in
                                // preferences when the caller runs.
                                ApiPreferences.setDataSyncFetchTime(appContext, response.getFetchTime());
                                callback.onSuccess(response);
                            });
                        } else {
                            final DataSyncResponse response = new RcResponseParser().parseDataSyncParser(dataSyncApiResponse);
                            ApiPreferences.setDataSyncFetchTime(appContext, response.getFetchTime());
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same flow as getDataSync, including the master-sync delete of item attributes. The URL also
     * carries the request's last fetch time and its update-API flag, and the new fetch time
     * replaces the stored one.
     */
    @Override
    public void getUpdates(GetUpdatesRequest request, final Callback<DataSyncResponse> callback) {
        sendWebServicesRequest(Request.Method.GET, getUpdatesUrl(request.getRegisterId(), request.getLastFetchTime(), request.isGetUpdatesApi2()), null,
                DataSyncApiResponse.class, new Callback<DataSyncApiResponse>() {
                    @Override
                    public void onSuccess(DataSyncApiResponse dataSyncApiResponse) {
                        if (isMasterSync) {
                            ControllerItemAttributes.getInstance().deleteAll(integer -> {
                                final DataSyncResponse response = new RcResponseParser().parseDataSyncParser(dataSyncApiResponse);
                                ApiPreferences.setDataSyncFetchTime(appContext, response.getFetchTime());
                                callback.onSuccess(response);
                            });
                        } else {
                            final DataSyncResponse response = new RcResponseParser().parseDataSyncParser(dataSyncApiResponse);
                            ApiPreferences.setDataSyncFetchTime(appContext, response.getFetchTime());
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Fetches one page of items. A null reply or a null status fails with code 1. A non-zero
     * response code still goes to onSuccess, with only the status set and no fetch time, item
     * count or products, so callers must read the status.
     */
    @Override
    public void itemSync(final ItemSyncRequest request, final Callback<ItemSyncResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getItemSyncUrl(request.isItemSync2()), getItemSyncRequestBody(request),
                ItemSyncApiResponse.class, new Callback<ItemSyncApiResponse>() {
                    @Override
                    public void onSuccess(ItemSyncApiResponse itemSyncApiResponse) {
                        if (itemSyncApiResponse != null && itemSyncApiResponse.getStatus() != null) {
                            ItemSyncResponse response = new ItemSyncResponse();
                            response.setStatus(itemSyncApiResponse.getStatus());
                            if (itemSyncApiResponse.getResponseCode() == 0) {
                                response.setFetchTime(itemSyncApiResponse.getFetchTime());
                                response.setItemCount(itemSyncApiResponse.getItemCount());
                                // Local products are cleared only on the first page of a master
                                // sync. The page number is compared as the string "1", so page "1"
                                // clears, while "2" or "01" does not.
                                if (request.getPageNo().equals("1") && isMasterSync) {
                                    ControllerItem.getInstance().deleteAllProducts(integer -> {
                                        // Products are attached inside the deletion callback, so
                                        // they reach the caller after the old rows are removed.
                                        response.setProductsList(itemSyncApiResponse.getProductsList(true));
                                        callback.onSuccess(response);
                                    });
                                    // This return keeps the shared onSuccess below from firing a
                                    // second time. The deletion callback does the reporting
                                    // instead.
                                    return;
                                } else {
                                    response.setProductsList(itemSyncApiResponse.getProductsList(true));
                                }
                            }
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(1, "Failed to sync items");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Password login. AUTH-MODE is added to the shared map without clearing it, so it joins
     * whatever the last setter left. It stays for later calls until a clearing setter runs.
     */
    @Override
    public void employeeLogin(EmpLoginRequest request, final Callback<LoggedInEmp> callback) {
        setCustomHeaders("AUTH-MODE", "PW");
        sendWebServicesRequest(Request.Method.GET, getEmployeeLoginUrl(request.getUsername(),
                request.getPassword()), null, EmpLoginApiResponse.class, new Callback<EmpLoginApiResponse>() {
            @Override
            public void onSuccess(EmpLoginApiResponse empLoginApiResponse) {
                if (empLoginApiResponse.getResponseCode() == 0) {
                    final LoggedInEmp response = RcResponseParser.parseEmpLoginApiResponse(request,
                            empLoginApiResponse);
                    callback.onSuccess(response);
                } else {
                    // Joins both server messages. A response message "Login failed" with request
                    // error "Bad password" becomes "Login failed, Bad password". When Util.isEmpty
                    // reports the request error empty, the result is just "Login failed".
                    String message = empLoginApiResponse.getResponseMessage() + (Util.isEmpty(empLoginApiResponse.getRequestErrorMessage()) ? "" : ", " + empLoginApiResponse.getRequestErrorMessage());
                    callback.onFailure(empLoginApiResponse.getResponseCode(), message);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * PIN login. Same flow as employeeLogin, but AUTH-MODE is PN, the URL carries only the PIN,
     * and a failure reports only the response message.
     */
    @Override
    public void employeePinLogin(EmpLoginRequest request, final Callback<LoggedInEmp> callback) {
        Logger.info(TAG, "Emp Pin login");
        setCustomHeaders("AUTH-MODE", "PN");
        sendWebServicesRequest(Request.Method.GET, getEmployeePinLoginUrl(request.getEmpPin()), null,
                EmpLoginApiResponse.class, new Callback<EmpLoginApiResponse>() {
                    @Override
                    public void onSuccess(EmpLoginApiResponse empLoginApiResponse) {
                        if (empLoginApiResponse.getResponseCode() == 0) {
                            final LoggedInEmp response = RcResponseParser.parseEmpLoginApiResponse(request,
                                    empLoginApiResponse);
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(empLoginApiResponse.getResponseCode(), empLoginApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Posts the caller's JSON and passes the reply through unchanged when its response code is 0.
     * Any other code goes to onFailure with the server message.
     */
    @Override
    public void getLoggedInEmployees(JSONObject requestBody, Callback<LoggedInEmployeeResponse> callBack) {
        sendWebServicesRequest(Request.Method.POST, getLoggedInnEmployeesUrl(), requestBody,
                LoggedInEmployeeResponse.class, new Callback<LoggedInEmployeeResponse>() {
                    @Override
                    public void onSuccess(LoggedInEmployeeResponse loggedInEmployeeResponse) {
                        if (loggedInEmployeeResponse.getResponseCode() == 0) {
                            callBack.onSuccess(loggedInEmployeeResponse);
                        } else {
                            callBack.onFailure(loggedInEmployeeResponse.getResponseCode(), loggedInEmployeeResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callBack.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same code check as getLoggedInEmployees, applied to the add-sales-person endpoint.
     */
    @Override
    public void addSalesEmployee(JSONObject requestBody, Callback<SalesPersonResponse> callBack) {
        sendWebServicesRequest(Request.Method.POST, getAddSalesPersonUrl(), requestBody,
                SalesPersonResponse.class, new Callback<SalesPersonResponse>() {
                    @Override
                    public void onSuccess(SalesPersonResponse salesPersonResponse) {
                        if (salesPersonResponse.getResponseCode() == 0) {
                            callBack.onSuccess(salesPersonResponse);
                        } else {
                            callBack.onFailure(salesPersonResponse.getResponseCode(), salesPersonResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String s) {
                        callBack.onFailure(errorCode, s);
                    }
                });
    }

    /**
     * POSTs to the customer search URL with no body. The reply is parsed with the flag true, as in
     * the request-based overload below.
     */
    @Override
    public void getCustomers(final Callback<CustomersResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getCustomerSearchUrl(), null,
                GetCustomersApiResponse.class, new Callback<GetCustomersApiResponse>() {
                    @Override
                    public void onSuccess(GetCustomersApiResponse getCustomersApiResponse) {
                        if (getCustomersApiResponse.getResponseCode() == 0) {
                            CustomersResponse response = RcResponseParser.parseCustomersApiResponse(
                                    getCustomersApiResponse, true);
                            response.setStatus(getCustomersApiResponse.getStatus());
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(getCustomersApiResponse.getResponseCode(), getCustomersApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Requests all locations of kind "V". parseLocationResponse is called on the reply, and the
     * reply object itself, not a parsed copy, goes to the caller.
     */
    @Override
    public void getVenueLocationList(final Callback<VenueLocationResponse> callback) {
        sendWebServicesRequest(Request.Method.GET, getLocationUrl("V", "All"), null,
                VenueLocationResponse.class, new Callback<VenueLocationResponse>() {
                    @Override
                    public void onSuccess(VenueLocationResponse apiResponse) {
                        if (apiResponse.getResponseCode() == 0) {
                            RcResponseParser.parseLocationResponse(apiResponse);
                            callback.onSuccess(apiResponse);
                        } else {
                            callback.onFailure(apiResponse.getResponseCode(), apiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same as getVenueLocationList, with kind "s".
     */
    @Override
    public void getStoreLocationList(final Callback<StoreLocationResponse> callback) {
        sendWebServicesRequest(Request.Method.GET, getLocationUrl("s", "All"), null,
                StoreLocationResponse.class, new Callback<StoreLocationResponse>() {
                    @Override
                    public void onSuccess(StoreLocationResponse apiResponse) {
                        if (apiResponse.getResponseCode() == 0) {
                            RcResponseParser.parseLocationResponse(apiResponse);
                            callback.onSuccess(apiResponse);
                        } else {
                            callback.onFailure(apiResponse.getResponseCode(), apiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same as getVenueLocationList, with kind "w".
     */
    @Override
    public void getWarehouseLocationList(final Callback<WarehouseLocationResponse> callback) {
        sendWebServicesRequest(Request.Method.GET, getLocationUrl("w", "All"), null,
                WarehouseLocationResponse.class, new Callback<WarehouseLocationResponse>() {
                    @Override
                    public void onSuccess(WarehouseLocationResponse apiResponse) {
                        if (apiResponse.getResponseCode() == 0) {
                            RcResponseParser.parseLocationResponse(apiResponse);
                            callback.onSuccess(apiResponse);
                        } else {
                            callback.onFailure(apiResponse.getResponseCode(), apiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Search with a body built by getCustomersRequestBody. The code check and parsing match the
     * no-argument overload.
     */
    @Override
    public void getCustomers(GetCustomersRequest request, final Callback<CustomersResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getCustomerSearchUrl(), getCustomersRequestBody(request),
                GetCustomersApiResponse.class, new Callback<GetCustomersApiResponse>() {
                    @Override
                    public void onSuccess(GetCustomersApiResponse getCustomersApiResponse) {
                        if (getCustomersApiResponse.getResponseCode() == 0) {
                            CustomersResponse response = RcResponseParser.parseCustomersApiResponse(
                                    getCustomersApiResponse, true);
                            response.setStatus(getCustomersApiResponse.getStatus());
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(getCustomersApiResponse.getResponseCode(), getCustomersApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Adds a customer or, when isForUpdate, updates one. The flag selects the URL and is also
     * passed to the body builder. The reply is parsed with false where the searches pass true, and
     * the whole reply is logged as JSON.
     */
    @Override
    public void addCustomers(AddCustomerRequest request, boolean isForUpdate, final Callback<CustomersResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, isForUpdate ? getCustomerUpdateUrl() : getCustomerAddUrl(),
                getAddCustomerRequestBody(request, isForUpdate),
                GetCustomersApiResponse.class, new Callback<GetCustomersApiResponse>() {
                    @Override
                    public void onSuccess(GetCustomersApiResponse getCustomersApiResponse) {
                        if (getCustomersApiResponse.getResponseCode() == 0) {
                            CustomersResponse response = RcResponseParser.parseCustomersApiResponse(
                                    getCustomersApiResponse, false);
                            response.setStatus(getCustomersApiResponse.getStatus());
                            Logger.info(TAG, " addCustomers Response :: " + new Gson().toJson(getCustomersApiResponse));
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure(getCustomersApiResponse.getResponseCode(), getCustomersApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Blocking form that sends a prepared JSON body and returns the raw reply without checking its
     * response code. The result is null on failure.
     */
    @Override
    public GetCustomersApiResponse addCustomers(JSONObject request, boolean isForUpdate) {
        return sendWebServicesRequest(Request.Method.POST, isForUpdate ? getCustomerUpdateUrl() : getCustomerAddUrl(), request, GetCustomersApiResponse.class);
    }

    /**
     * No response-code check here. The parsed attributes reach onSuccess whatever code the server
     * returned.
     */
    @Override
    public void addItemAttributes(MasterItem masterItem, final Callback<AttributesResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getAddAttributesUrl(), getItemAttrAddRequestBody(masterItem),
                AttributesApiResponse.class, new Callback<AttributesApiResponse>() {
                    @Override
                    public void onSuccess(AttributesApiResponse allPageResponse) {
                        AttributesResponse response = new RcResponseParser().parseItemAttributesResponse(allPageResponse);
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * The caller's callback goes straight to the helper. Any parsed RcResponse, including one with
     * a non-zero code, arrives through onSuccess, and only transport errors or an empty reply
     * reach onFailure.
     */
    @Override
    public void addOrUpdateProduct(Product product, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getProductAddUpdateUrl(), getAddProductRequestBody(product),
                RcResponse.class, callback);
    }

    /**
     * Passes the caller's callback through unchanged, like addOrUpdateProduct.
     */
    @Override
    public void initiateReceiving(InitiateReceivingRequest request, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getInitiateReceivingUrl(), getInitiateReceivingRequest(request), RcResponse.class, callback);
    }

    /**
     * Searches items by a key and value. When several match, only the first is returned, and zero
     * matches fail with code 1 and "Failed to Search Item".
     */
    @Override
    public void getItemByKeyAndValue(String searchBy, String value, final Callback<ProductEntity> callback) {
        sendWebServicesRequest(Request.Method.POST, getItemSearchUrl(), getItemSearchRequestBody(searchBy, value),
                ItemSyncApiResponse.class, new Callback<ItemSyncApiResponse>() {
                    @Override
                    public void onSuccess(ItemSyncApiResponse itemSyncApiResponse) {
                        if (itemSyncApiResponse.getResponseCode() == 0) {
                            final List<ProductEntity> productEntities = itemSyncApiResponse.getProductsList(false);
                            if (productEntities.size() > 0) {
                                callback.onSuccess(productEntities.get(0));
                            } else {
                                callback.onFailure(1, "Failed to Search Item");
                            }
                        } else {
                            callback.onFailure(itemSyncApiResponse.getResponseCode(), itemSyncApiResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Looks up a GTIN in the master item database and copies the reply's status onto the parsed
     * item before reporting.
     */
    @Override
    public void getItemFromMasterDb(String gtin, final Callback<MasterItem> callback) {
        sendWebServicesRequest(Request.Method.GET, getMasterItemSearchUrl(gtin), null,
                MasterItemSearchResponse.class, new Callback<MasterItemSearchResponse>() {
                    @Override
                    public void onSuccess(MasterItemSearchResponse masterItemSearchResponse) {
                        if (masterItemSearchResponse.getResponseCode() == 0) {
                            final MasterItem masterItem = RcResponseParser.parseMasterItemSearchApiResponse(masterItemSearchResponse);
                            masterItem.setStatus(masterItemSearchResponse.getStatus());
                            callback.onSuccess(masterItem);
                        } else {
                            callback.onFailure(masterItemSearchResponse.getResponseCode(), masterItemSearchResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Posts a prepared transaction JSON. The caller's callback is passed through, so the response
     * code is not checked here.
     */
    @Override
    public void postTransactionData(JSONObject transactionData, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getPosTransactionUrl(), transactionData, RcResponse.class, callback);
    }

    /**
     * Blocking overload of the same POST. It returns the parsed reply, or null when the request
     * fails.
     */
    @Override
    public RcResponse postTransactionData(JSONObject transactionData) {
        return sendWebServicesRequest(Request.Method.POST, getPosTransactionUrl(), transactionData, RcResponse.class);
    }

    /**
     * Builds the body from the entity. The JSON overload below sends a prebuilt body to the same
     * URL and blocks.
     */
    @Override
    public void postBatchAccountTxns(AccountTransactionsEntity transactions, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getManageBankUrl(), batchAccountTxnsRequestBody(transactions), RcResponse.class, callback);
    }

    @Override
    public RcResponse postBatchAccountTxns(JSONObject jsonObject) {
        return sendWebServicesRequest(Request.Method.POST, getManageBankUrl(), jsonObject, RcResponse.class);
    }

    /**
     * Fetches settings for one register. The register id is used both in the URL and by the
     * parser.
     */
    @Override
    public void getPosConfigurations(long registerId, Callback<List<PosConfigurationEntity>> callback) {
        sendWebServicesRequest(Request.Method.GET, getFetchPosConfigurationsUrl(registerId), null,
                PosConfigurationResponse.class, new Callback<PosConfigurationResponse>() {
                    @Override
                    public void onSuccess(PosConfigurationResponse posConfigurationResponse) {
                        if (posConfigurationResponse.getResponseCode() == 0) {
                            final List<PosConfigurationEntity> posConfigurationEntities =
                                    RcResponseParser.parsePosConfigurations(registerId, posConfigurationResponse);
                            callback.onSuccess(posConfigurationEntities);
                        } else {
                            callback.onFailure(posConfigurationResponse.getResponseCode(), posConfigurationResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Posts one configuration built by RequestBuilder. A non-zero response code is turned into
     * onFailure.
     */
    @Override
    public void postPosConfigurations(PosConfigurationEntity configurationEntity, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getPostPosConfigurationUrl(), RequestBuilder.getPosConfigurationRequest(configurationEntity),
                RcResponse.class, new Callback<RcResponse>() {
                    @Override
                    public void onSuccess(RcResponse rcResponse) {
                        if (rcResponse.getResponseCode() == 0) {
                            callback.onSuccess(rcResponse);
                        } else {
                            callback.onFailure(rcResponse.getResponseCode(), rcResponse.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Clears the shared headers and sets the Bearer token before the GET. The reply reaches the
     * caller without a code check.
     */
    @Override
    public void getFeedBackQuestions(final Callback<FeedbkQuestionsResponse> callback) {
        setOAuthAccessTokenHeader();
        sendWebServicesRequest(Request.Method.GET, getFeedbackQuestionsUrl(), null, FeedbkQuestionsResponse.class, callback);
    }

    /**
     * Sends the access token twice, as a Bearer Authorization header and as a Token header, with
     * the request's email as a third header.
     */
    @Override
    public void getFeedbackToken(FeedbkTokenRequest request, final Callback<FeedbkTokenResponse> callback) {
        setGetFeedBackTokenHeaders(request);
        sendWebServicesRequest(Request.Method.GET, getFeedbackTokenUrl(request), null, FeedbkTokenResponse.class, callback);
    }

    /**
     * Serialized with a plain Gson, so every non-transient field is sent, unlike the Expose-only
     * gson field.
     */
    @Override
    public void postFeedBack(Feedback request, Callback<Feedback> callback) {
        setOAuthAccessTokenHeader();
        String feedback = new Gson().toJson(request);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(feedback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getSendFeedbackUrl(), jsonObject, Feedback.class, callback);
    }

    /**
     * Same conversion as postFeedBack, posted to the email receipt URL after setting the Bearer
     * header.
     */
    @Override
    public void sendEmailReceipt(EmailReceiptRequest request, Callback<EmailReceiptResponse> callback) {
        setOAuthAccessTokenHeader();
        String feedback = new Gson().toJson(request);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(feedback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getEmailReceiptUrl(), jsonObject, EmailReceiptResponse.class, callback);
    }

    /**
     * The request must be the text of a JSON object. The POST is queued only after that text
     * parses.
     */
    @Override
    public void createMerchant(String request, Callback<MerchantCreateResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(request);
            sendWebServicesRequest(Request.Method.POST, getMerchantCreateUrl(), jsonObject, MerchantCreateResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as createMerchant: the string is parsed as a JSON object first, then posted to
     * the artifact URL.
     */
    @Override
    public void createMerchantArtifact(String request, Callback<RcResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(request);
            sendWebServicesRequest(Request.Method.POST, getMerchantArtifactUrl(), jsonObject, RcResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all shared headers with a Bearer value from getSendGridApiKey, so a later call that
     * sets no headers carries that value. The reply type is Object, so Gson yields maps, lists,
     * strings, numbers or booleans.
     */
    @Override
    public void sendGridSendMail(String mailOptions, Callback<Object> callback) {
        setSendGridBearerHeader();
        try {
            JSONObject jsonObject = new JSONObject(mailOptions);
            sendWebServicesRequest(Request.Method.POST, getSendGridMailUrl(), jsonObject, Object.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the kind "S" location URL, which updateStore also uses.
     */
    @Override
    public void locationUpdate(String request, Callback<RcResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(request);
            sendWebServicesRequest(Request.Method.POST, getUpdateLocationUrl("S"), jsonObject, RcResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag picks the update or add URL and is passed, with the merchant id, to the body
     * builder.
     */
    @Override
    public void addUpdateEmployee(EmployeeEntity request, boolean isForUpdate, long merchantId, Callback<AddEmployeeResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, isForUpdate ? getUpdateEmployeeUrl() : getAddEmployeeUrl(),
                addEmployee(request, isForUpdate, merchantId), AddEmployeeResponse.class, callback);
    }

    /**
     * Prebuilt JSON is sent as given, and the reply is read as an AdjustmentResponse.
     */
    @Override
    public void initiateAdjustment(JSONObject jsonObject, Callback<AdjustmentResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getInitiateAdjustmentUrl(), jsonObject, AdjustmentResponse.class, callback);
    }

    /**
     * The request must be the text of a JSON object. It is parsed before the commit POST is
     * queued.
     */
    @Override
    public void commitAdjustment(String request, Callback<RcResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(request);
            sendWebServicesRequest(Request.Method.POST, getCommitAdjustmentUrl(), jsonObject, RcResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initiateTransfer(JSONObject jsonObject, Callback<AdjustmentResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getInitiateTransferUrl(), jsonObject, AdjustmentResponse.class, callback);
    }

    /**
     * Posts to the same commit URL as commitAdjustment.
     */
    @Override
    public void commitTransfer(JSONObject jsonObject, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getCommitAdjustmentUrl(), jsonObject, RcResponse.class, callback);
    }

    /**
     * For PIN clock-in, the key AuthMode with value pin is added. This key differs from the
     * AUTH-MODE key the login calls use. Neither setter clears the map, so both can be present at
     * once, and either persists into later requests.
     */
    @Override
    public void clockInOut(JSONObject jsonObject, boolean forClockIn, boolean isPinBased, Callback<RcResponse> callback) {
        if (isPinBased) {
            setCustomHeaders("AuthMode", "pin");
        }
        sendWebServicesRequest(Request.Method.POST, getClockInOutUrl(forClockIn), jsonObject, RcResponse.class, callback);
    }

    /**
     * If the STS request cannot build its XML, no request is sent. The exception message goes to
     * onFailure with code 1.
     */
    @Override
    public void giftOperations(RcSTSRequest rcSTSRequest, final Callback<String> callback) {
        try {
            sendXMLRequest(Request.Method.POST, getGiftStsUrl(), rcSTSRequest.getRequest(), callback);
        } catch (RcSTSRequest.STSRequestException e) {
            callback.onFailure(1, e.getMessage());
        }
    }

    /**
     * The body is the whole EbtRequest, serialized by a plain Gson.
     */
    @Override
    public void ebtAuthorize(EbtRequest ebtRequest, Callback<EbtResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(ebtRequest));
            sendWebServicesRequest(Request.Method.POST, getEbtAuthorizeUrl(), jsonObject, EbtResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads all quick-pick menus as a JSON array. During a master sync, local quick picks are
     * deleted first. The delete takes no callback, so parsing follows it directly. The list is
     * then handed to the parser and passed to the caller as received.
     */
    @Override
    public void getQuickPickAllDetails(Callback<List<QuickPickMenuEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<QuickPickMenuEntity>>() {}.getType();
            sendWebServicesArrayListRequest(Request.Method.GET, getQuickPickMenuApi(), null,
                    listType, new Callback<List<QuickPickMenuEntity>>() {
                        @Override
                        public void onSuccess(List<QuickPickMenuEntity> response) {
                            if (isMasterSync) {
                                ControllerQuickPick.getInstance().deleteAllQuickPicks();
                            }
                            RcResponseParser.parseQuickPickResponse(response);
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one menu serialized by a plain Gson and reads back a single menu object.
     */
    @Override
    public void createQuickPickMenu(QuickPickMenuEntity request, Callback<QuickPickMenuEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(request));
            sendWebServicesRequest(Request.Method.POST, getQuickPickMenuApi(), jsonObject, QuickPickMenuEntity.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads attendance for a time range given in epoch milliseconds. Both ends are formatted in
     * the device's default time zone.
     */
    @Override
    public void getAttendanceReport(long startTime, long endTime, Callback<AttendanceResponse> callback) {
        setOAuthAccessTokenHeader();
        // On Android, ZZZZZ writes the offset with a colon, for example -08:00 or +05:30. The
        // values are percent-encoded before they are placed into the query string.
        final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
        String attendanceUrl = getAttendanceReportUrl() + "?loginDateFrom=" + Uri.encode(sDateFormat.format(startTime)) + "&loginDateTo=" + Uri.encode(sDateFormat.format(endTime));
        try {
            sendStringRequest(Request.Method.GET, attendanceUrl, AttendanceResponse.class, new Callback<AttendanceResponse>() {
                @Override
                public void onSuccess(AttendanceResponse response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The endpoint takes an array, so the page is wrapped as a one-element array. The array helper
     * parses only the first element of the reply.
     */
    @Override
    public void createQuickPickPage(QuickPickPageEntity quickPickPage, Callback<QuickPickPageEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(quickPickPage));
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            sendWebServicesArrayRequest(Request.Method.POST, getQuickPickPageApi(quickPickPage.getQuickPickMenuID()), jsonArray, QuickPickPageEntity.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * DELETE with no body. An empty reply parses to null through Gson, so onSuccess can receive
     * null.
     */
    @Override
    public void deleteQuickPick(String pageId, Callback<QuickPickPageEntity> callback) {
        setOAuthAccessTokenHeader();
        sendStringRequest(Request.Method.DELETE, getMutateQuickPickPage(pageId), QuickPickPageEntity.class, callback);
    }

    /**
     * PUT of the whole page to its own URL, built from the numeric id.
     */
    @Override
    public void updateQuickPick(Integer quickPickPageID, QuickPickPageEntity quickPickPage, Callback<QuickPickPageEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(quickPickPage));
            sendWebServicesRequest(Request.Method.PUT, getMutateQuickPickPage(String.valueOf(quickPickPageID)), jsonObject, QuickPickPageEntity.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All entries are posted in one array under the page id of the first entry, so the list is
     * expected to share a single page.
     */
    @Override
    public void createQuickPickPageDetails(List<QuickPickPageDetailsEntity> quickPick, Callback<List<QuickPickPageDetailsEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<QuickPickPageDetailsEntity>>() {}.getType();
            JSONArray jsonArray = new JSONArray();
            for (QuickPickPageDetailsEntity quickPickPage : quickPick) {
                jsonArray.put(new JSONObject(new Gson().toJson(quickPickPage)));
            }
            sendWebServicesArrayListRequest(Request.Method.POST, getQuickPickPageDetailsApi(quickPick.get(0).getQuickpickPageID().intValue()),
                    jsonArray, listType, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is sent as a string. The helper's getBodyContentType marks it as JSON even though
     * no JSON header setter runs here.
     */
    @Override
    public void modifyQuickPickPgeDetails(int quickPickId, QuickPickPageDetailsEntity quickPickDetails,
                                          Callback<QuickPickPageDetailsEntity> callback) {
        setOAuthAccessTokenHeader();
        sendStringRequest(Request.Method.PUT, getModifyQuickPickPageDetailsApi(quickPickId),
                new Gson().toJson(quickPickDetails), QuickPickPageDetailsEntity.class, callback);
    }

    /**
     * DELETE by page-details id. The reply is read as an RcResponse.
     */
    @Override
    public void deleteQuickPickPageDetails(int pageDetailsId, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendStringRequest(Request.Method.DELETE, getQuickPickPageDetailsDeleteApi(pageDetailsId), RcResponse.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's callback is passed straight through, so a parsed non-zero response code arrives
     * in onSuccess.
     */
    @Override
    public void addOrUpdateTax(TaxTypeEntity request, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getUpdateTaxUrl(),
                getAddOrUpdateTaxRequest(request), RcResponse.class, callback);
    }

    /**
     * Builds one body from the employee id, store, address and tax type, and posts it to the kind
     * "S" location URL.
     */
    @Override
    public void updateStore(String empId, StoreEntity storeEntity, StoreAddressEntity addressEntity, TaxTypeEntity taxTypeEntity, Callback<RcResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getUpdateLocationUrl("S"),
                getAddOrUpdateStoreRequest(empId, storeEntity, addressEntity, taxTypeEntity), RcResponse.class, callback);
    }

    /**
     * Blocking form of the same store update with a prebuilt body. It returns null on failure.
     */
    @Override
    public RcResponse updateStore(JSONObject jsonObject) {
        return sendWebServicesRequest(Request.Method.POST, getUpdateLocationUrl("S"), jsonObject, RcResponse.class);
    }

    /**
     * Posts a tip transaction built from the entity and reads back a TipPaymentApiResponse,
     * passing the caller's callback through.
     */
    @Override
    public void tipTransaction(TipTransactionEntity request, Callback<TipPaymentApiResponse> callback) {
        sendWebServicesRequest(Request.Method.POST, getAddTipAmountUrl(),
                getTipTransactionRequest(request), TipPaymentApiResponse.class, callback);
    }

    /**
     * Unlike most methods here, a failure to turn the signature into JSON is reported to the
     * caller as code 1 with the exception message.
     */
    @Override
    public void postTxnSignature(SignatureEntity signature, Callback<RcResponse> callback) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(signature));
            sendWebServicesRequest(Request.Method.POST, getSignatureUrl(), jsonObject, RcResponse.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(1, e.getMessage());
        }
    }

    /**
     * Blocking form with a prebuilt signature body. It returns null on failure.
     */
    @Override
    public RcResponse postTxnSignature(JSONObject signature) {
        return sendWebServicesRequest(Request.Method.POST, getSignatureUrl(), signature, RcResponse.class);
    }

    /**
     * The register id comes from preferences, not from the caller, so registerAccount must already
     * have stored it.
     */
    @Override
    public void getQoh(String itemId, Callback<QohResponse> callback) {
        sendStringRequest(Request.Method.GET,
                getQohURLSingleItem(String.valueOf(ApiPreferences.getRegisterId(appContext)), itemId, true),
                QohResponse.class, callback);
    }

    /**
     * An update sends a PATCH of one object to that modifier's URL. A create sends a POST of a
     * one-element array to the item's modifiers URL. Both paths report a List.
     */
    @Override
    public void addOrUpdateModifier(boolean isForUpdate, ModifiersEntity groupEntity, Callback<List<ModifiersEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            if (isForUpdate) {
                // This local Gson has the same Expose-only setup as the gson field it hides.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                JSONObject jsonObject = new JSONObject(gson.toJson(groupEntity));
                sendWebServicesRequest(Request.Method.PATCH, getModifierUrl(groupEntity.getItemIDString(),
                        groupEntity.getModifierID()), jsonObject, ModifiersEntity.class, new Callback<ModifiersEntity>() {
                    @Override
                    public void onSuccess(ModifiersEntity modifiersEntity) {
                        // The single PATCH result is wrapped so the caller sees the same List type
                        // as for a create.
                        List<ModifiersEntity> updatedModifiers = new ArrayList<>();
                        updatedModifiers.add(modifiersEntity);
                        callback.onSuccess(updatedModifiers);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                });
            } else {
                Type listType = new TypeToken<List<ModifiersEntity>>() {}.getType();
                JSONArray jsonArray = new JSONArray();
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                jsonArray.put(new JSONObject(gson.toJson(groupEntity)));
                sendWebServicesArrayListRequest(Request.Method.POST, getModifiersUrl(groupEntity.getItemIDString()), jsonArray, listType, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole list in one request. The URL comes from the first entity: its item id for a
     * create, and its item and modifier ids for an update.
     */
    @Override
    public void addOrUpdateModifiersList(boolean isForUpdate, List<ModifiersEntity> groupEntities, Callback<List<ModifiersEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<ModifiersEntity>>() {}.getType();
            JSONArray jsonArray = new JSONArray(gson.toJson(groupEntities));
            sendWebServicesArrayListRequest(isForUpdate ? Request.Method.PATCH : Request.Method.POST,
                    isForUpdate ? getModifierUrl(groupEntities.get(0).getItemIDString(), groupEntities.get(0).getModifierID())
                            : getModifiersUrl(groupEntities.get(0).getItemIDString()), jsonArray, listType, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking single-modifier form. It returns the PATCH reply, the first element of the POST
     * reply, or null when the request fails or the reply list is empty.
     */
    @Override
    public ModifiersEntity addOrUpdateModifier(boolean isForUpdate, ModifiersEntity groupEntities) {
        setOAuthAccessTokenHeader();
        try {
            if (isForUpdate) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                JSONObject jsonObject = new JSONObject(gson.toJson(groupEntities));
                return sendWebServicesRequest(Request.Method.PATCH,
                        getModifierUrl(groupEntities.getItemIDString(),
                                groupEntities.getModifierID()), jsonObject, ModifiersEntity.class);
            } else {
                Type listType = new TypeToken<List<ModifiersEntity>>() {}.getType();
                JSONArray jsonArray = new JSONArray();
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                jsonArray.put(new JSONObject(gson.toJson(groupEntities)));
                List<ModifiersEntity> rsp = sendWebServicesArrayListRequest(Request.Method.POST, getModifiersUrl(groupEntities.getItemIDString()), jsonArray, listType);
                if (rsp != null && rsp.size() > 0) {
                    return rsp.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the modifiers attached to one item id, parsed as a List of ModifiersEntity.
     */
    @Override
    public void getModifierListByItemID(String itemID, Callback<List<ModifiersEntity>> callback) {
        setOAuthAccessTokenHeader();
        Type listType = new TypeToken<List<ModifiersEntity>>() {}.getType();
        sendWebServicesArrayListRequest(Request.Method.GET, getModifiersUrl(itemID), null, listType, callback);
    }


    /**
     * Pages are fixed at 100 modifiers. pageNo 3 builds the query pageNo=3&limit=100.
     */
    @Override
    public void getModifierPageList(int pageNo, Callback<ModifiersPageResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendStringRequest(Request.Method.GET, getModifiersUrl() + "?pageNo=" + pageNo + "&limit=" + 100, ModifiersPageResponse.class, new Callback<ModifiersPageResponse>() {
                @Override
                public void onSuccess(ModifiersPageResponse response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full modifier list as one array, with no paging.
     */
    @Override
    public void getModifierList(Callback<List<ModifiersEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<ModifiersEntity>>() {}.getType();
            sendWebServicesArrayListRequest(Request.Method.GET, getModifiersUrl(), null, listType, new Callback<List<ModifiersEntity>>() {
                @Override
                public void onSuccess(List<ModifiersEntity> response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches customers 100 per page and writes each page to the local customer store before
     * reporting.
     */
    @Override
    public void getPaginatedCustomerList(int pageNo, Callback<CustomersPaginatedResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendStringRequest(Request.Method.GET, getPaginatedCustomersUrl() + "?pageNo=" + pageNo + "&limit=" + 100, CustomersPaginatedResponse.class, new Callback<CustomersPaginatedResponse>() {
                @Override
                public void onSuccess(CustomersPaginatedResponse response) {

                    // On the first page of a master sync, all local customers are deleted and the
                    // page is inserted from the deletion callback. Other pages, and the first page
                    // outside a master sync, are inserted straight away. A null reply or null data
                    // stores nothing.
                    if (response != null && response.getData() != null && pageNo == 1) {
                        if(isMasterSync)
                            ControllerCustomer.getInstance().deleteAllCustomers(integer -> ControllerCustomer.getInstance().insertCustomerList(response.getData()));
                        else
                            ControllerCustomer.getInstance().insertCustomerList(response.getData());
                    } else if (response != null && response.getData() != null) {
                        ControllerCustomer.getInstance().insertCustomerList(response.getData());
                    }

                    // onSuccess runs without waiting for the delete or insert callbacks, and it
                    // also receives a null reply.
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DELETE of one modifier of an item. Both ids go into the URL.
     */
    @Override
    public void deleteModifier(String itemId, long modifierId, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        sendStringRequest(Request.Method.DELETE, getModifierUrl(itemId, modifierId), RcResponse.class, callback);
    }

    /**
     * DELETE of one option of a modifier. All three ids go into the URL.
     */
    @Override
    public void deleteModifierOption(String itemId, long modifierId, long modifierOptionId, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendStringRequest(Request.Method.DELETE, getModifierOptionUrl(itemId, modifierId, modifierOptionId), RcResponse.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a new order serialized with the Expose-only gson. Success and failure both trigger
     * orderRefreshNotification: with the server's order on success, and with the caller's order on
     * failure.
     */
    @Override
    public void postOrder(final OrderObject orderObject, Callback<OrderObject> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(orderObject));
            sendWebServicesRequest(Request.Method.POST, getOrdersUrl(), jsonObject, OrderObject.class, new Callback<OrderObject>() {
                @Override
                public void onSuccess(OrderObject response) {
                    if (response != null) {
                        orderRefreshNotification(response);
                    }
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (orderObject != null) orderRefreshNotification(orderObject);
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an orderRefresh notification that names the order and the stored merchant. Nothing is
     * sent when no merchant is stored. The notification result is discarded by the empty
     * callbacks.
     */
    private void orderRefreshNotification(OrderObject order) {
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            if (merchantEntity != null) {
                NotificationObject notificationObject = new NotificationObject();
                notificationObject.setMessage("New order created");
                NotificationExtras extras = new NotificationExtras();
                extras.setType("orderRefresh");
                extras.setOrderId(String.valueOf(order.getOrderID()));
                notificationObject.setExtras(extras);
                extras.setMerchantId(merchantEntity.getMerchantID());
                // notifyGotify only adds a Content-Type, so this post carries whatever
                // Authorization the shared map holds when the merchant lookup returns.
                notifyGotify(notificationObject, new Callback<NotificationObject>() {
                    @Override
                    public void onSuccess(NotificationObject response) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
            }
        });
    }

    /**
     * With a primary order id, the PATCH goes to orders/{id}/merge. Without one, it goes to the
     * bare orders URL.
     */
    @Override
    public void mergeOrders(final MergeOrderRequest mergeOrderRequest, Callback<OrderObject> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(mergeOrderRequest));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getOrdersUrl();
        if (mergeOrderRequest.getPrimaryOrderID() != null) {
            url += "/" + mergeOrderRequest.getPrimaryOrderID() + "/merge";
        }

        sendWebServicesRequest(Request.Method.PATCH, url, jsonObject, OrderObject.class, callback);
    }

    /**
     * PATCHes orders/{id} when the order has an id, otherwise the bare orders URL. Refresh
     * notifications follow the same pattern as postOrder.
     */
    @Override
    public void updateOrder(final OrderObject orderObject, Callback<OrderObject> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(orderObject));
            String url = getOrdersUrl();
            if (orderObject.getOrderID() != null) {
                url += "/" + orderObject.getOrderID();
            }
            sendWebServicesRequest(Request.Method.PATCH, url, jsonObject, OrderObject.class, new Callback<OrderObject>() {
                @Override
                public void onSuccess(OrderObject response) {
                    if (response != null) {
                        orderRefreshNotification(response);
                    }
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    orderRefreshNotification(orderObject);
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocking create. It returns the server's order, or null if serialization or the request
     * fails. The blocking forms send no refresh notification.
     */
    @Override
    public OrderObject postOrder(OrderObject orderObject) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(orderObject));
            return sendWebServicesRequest(Request.Method.POST, getOrdersUrl(), jsonObject, OrderObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking update with the same URL rule as the async updateOrder. It returns null on failure.
     */
    @Override
    public OrderObject updateOrder(OrderObject orderObject) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(orderObject));
            String url = getOrdersUrl();
            if (orderObject.getOrderID() != null) {
                url += "/" + orderObject.getOrderID();
            }
            return sendWebServicesRequest(Request.Method.PATCH, url, jsonObject, OrderObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches orders 100 per page with payments expanded. getOrderQuery is appended after an
     * ampersand. For example, page 2 with status=open gives
     * ?expand=payment&pageNo=2&limit=100&status=open.
     */
    @Override
    public void fetchOrder(final int pageNo, String getOrderQuery, Callback<OrdersResponse> callback) {
        setOAuthAccessTokenHeader();
        try {

            sendStringRequest(Request.Method.GET, getOrdersUrl() + "?expand=payment"
                    + "&pageNo=" + pageNo + "&limit=" + 100 + "&" + getOrderQuery, OrdersResponse.class, new Callback<OrdersResponse>() {
                @Override
                public void onSuccess(OrdersResponse response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking form with the same paging, but without expand=payment.
     */
    @Override
    public OrdersResponse fetchOrder(int pageNo, String getOrderQuery) {
        setOAuthAccessTokenHeader();
        try {
            return sendStringRequest(Request.Method.GET, getOrdersUrl() + "?pageNo=" + pageNo + "&limit=" + 100 + "&" + getOrderQuery, OrdersResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes one order item through orders/items/{id}. The reply is read as a plain Object.
     */
    @Override
    public void deleteOrderItem(String orderItemId, Callback<Object> callback) {
        setOAuthAccessTokenHeader();
        String url = getOrdersUrl() + "/items/" + orderItemId;

        try {
            sendStringRequest(Request.Method.DELETE, url, Object.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking delete of several items. The ids string becomes the orderItemID query value as
     * given, and the result is null on failure.
     */
    @Override
    public RcResponse deleteOrderByItemIds(String orderItemIds) {
        setOAuthAccessTokenHeader();
        String url = getOrdersUrl() + "/items?orderItemID=" + orderItemIds;
        try {
            return sendStringRequest(Request.Method.DELETE, url, RcResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Async form of the same multi-item delete. The reply is read as a plain Object.
     */
    @Override
    public void deleteOrderByItemIds(String orderItemIds, Callback<Object> callback) {
        setOAuthAccessTokenHeader();
        String url = getOrdersUrl() + "/items?orderItemID=" + orderItemIds;

        try {
            sendStringRequest(Request.Method.DELETE, url, Object.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one order with its payments and deleted items expanded.
     */
    @Override
    public void getOrder(String orderId, Callback<OrderObject> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendStringRequest(Request.Method.GET, getOrdersUrl() + "/" + orderId + "?expand=payment,deleted_items", OrderObject.class, new Callback<OrderObject>() {
                @Override
                public void onSuccess(OrderObject response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a text receipt request serialized with a plain Gson. The reply is read as an
     * ApiErrorResponse.
     */
    @Override
    public void sendTextReceipt(TextReceiptRequest request, Callback<ApiErrorResponse> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(request));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getTextReceiptUrl(), jsonObject, ApiErrorResponse.class, callback);
    }

    /**
     * GET of one transaction's sales data by transaction number, with the Bearer header.
     */
    @Override
    public void getTransactionData(String txnNumber, Callback<TxnSearchResponse> callback) {
        setOAuthAccessTokenHeader();
        sendWebServicesRequest(Request.Method.GET, getTransactionSalesUrl(txnNumber),
                null, TxnSearchResponse.class, callback);
    }

    /**
     * GET of the loyalty program settings, parsed straight into the entity.
     */
    @Override
    public void getLoyaltyProgram(Callback<LoyaltyProgramEntity> callback) {
        setOAuthAccessTokenHeader();
        sendWebServicesRequest(Request.Method.GET, getLoyaltyProgramUrl(),
                null, LoyaltyProgramEntity.class, callback);
    }

    /**
     * Order matters here. setOAuthAccessTokenHeader clears the map, so setJsonRequestHeaders must
     * follow it or the Content-Type would be lost.
     */
    @Override
    public void enrollCustomerToLoyaltyProgram(String customerNumber, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        // The body is {"customerNumber": value}, sent as a string through the body-carrying string
        // helper.
        setJsonRequestHeaders();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerNumber", customerNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendStringRequest(Request.Method.POST, getEnrollCustomerToLoyaltyProgram(),
                jsonObject.toString(), RcResponse.class, callback);
    }

    /**
     * Builds {"Company":[["Name", code]], "customerNumber": code}. No header setter runs, so the
     * headers from the last setter stay in force.
     */
    @Override
    public void getCompanyDetails(String companyCode, Callback<CompanyResponse> callback) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONArray whereArray = new JSONArray();
            whereArray.put("Name");
            whereArray.put(companyCode);
            JSONArray arrayLevel1 = new JSONArray();
            arrayLevel1.put(whereArray);
            jsonRequest.put("Company", arrayLevel1);
            jsonRequest.put("customerNumber", companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getCompanyDetailsUrl(), jsonRequest, CompanyResponse.class, new Callback<CompanyResponse>() {
            @Override
            public void onSuccess(CompanyResponse response) {
                // Loyalty is turned on only when the value at index 15 of the first company row
                // equals CHECKED, in any letter case. The reply reaches onSuccess even when the
                // code is non-zero or no company came back.
                if (response != null && response.getResponseCode() == 0 && response.getCompany() != null && !response.getCompany().isEmpty()) {
                    ApiPreferences.setLoyaltyEnabled(appContext, Util.validateNull(response.getCompany().get(0).get(15)).equalsIgnoreCase("CHECKED"));
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });

    }

    /**
     * Inserts the fetched layouts into the local table store before reporting them.
     */
    @Override
    public void fetchAllLayout(Callback<List<LayoutEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<LayoutEntity>>() {}.getType();
            sendWebServicesArrayListRequest(Request.Method.GET, getLayoutUrl(), null, listType, new Callback<List<LayoutEntity>>() {
                @Override
                public void onSuccess(List<LayoutEntity> layoutEntities) {
                    ControllerTablesAssign.getInstance().insertLayout(layoutEntities);
                    callback.onSuccess(layoutEntities);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a layout that carries only a name, then stores the server's copy locally.
     */
    @Override
    public void createLayout(String layoutName, Callback<LayoutEntity> callback) {
        setOAuthAccessTokenHeader();
        LayoutEntity layoutEntity = new LayoutEntity();
        layoutEntity.setName(layoutName);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(layoutEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getLayoutUrl(), jsonObject, LayoutEntity.class, new Callback<LayoutEntity>() {
            @Override
            public void onSuccess(LayoutEntity response) {
                // The insert result is ignored, and onSuccess does not wait for the insert.
                ControllerTablesAssign.getInstance().insertLayout(response, aLong -> {
                });
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Creates a table section and stores the server's copy locally without waiting for the insert.
     */
    @Override
    public void createTableGroup(QsrTableSectionEntity sectionEntity, Callback<QsrTableSectionEntity> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(sectionEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getTableGroupsUrl(), jsonObject, QsrTableSectionEntity.class, new Callback<QsrTableSectionEntity>() {
            @Override
            public void onSuccess(QsrTableSectionEntity response) {
                ControllerTablesAssign.getInstance().insertTableSection(response, aLong -> {
                });
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * PATCH to the table-group URL plus the section id. The local store is not updated here.
     */
    @Override
    public void updateSection(QsrTableSectionEntity updatedSection, Callback<QsrTableSectionEntity> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(updatedSection));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.PATCH, getTableGroupsUrl() + "/" + updatedSection.getSectionId(), jsonObject, QsrTableSectionEntity.class, new Callback<QsrTableSectionEntity>() {
            @Override
            public void onSuccess(QsrTableSectionEntity response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Fetches all sections and inserts them locally before reporting.
     */
    @Override
    public void fetchAllTableGroups(Callback<List<QsrTableSectionEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<QsrTableSectionEntity>>() {}.getType();
            sendWebServicesArrayListRequest(Request.Method.GET, getTableGroupsUrl(), null, listType, new Callback<List<QsrTableSectionEntity>>() {
                @Override
                public void onSuccess(List<QsrTableSectionEntity> layoutEntities) {
                    ControllerTablesAssign.getInstance().insertSectionList(layoutEntities);
                    callback.onSuccess(layoutEntities);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a table and stores the server's copy locally without waiting for the insert.
     */
    @Override
    public void createTable(QsrTableNameEntity qsrTableNameEntity, Callback<QsrTableNameEntity> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(qsrTableNameEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.POST, getTableUrl(), jsonObject, QsrTableNameEntity.class, new Callback<QsrTableNameEntity>() {
            @Override
            public void onSuccess(QsrTableNameEntity response) {
                ControllerTablesAssign.getInstance().insertTable(response, aLong -> {
                });
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * PATCH to the table URL plus the table id. The local store is not updated here.
     */
    @Override
    public void updateTable(QsrTableNameEntity updatedTable, Callback<QsrTableNameEntity> callback) {
        setOAuthAccessTokenHeader();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(updatedTable));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendWebServicesRequest(Request.Method.PATCH, getTableUrl() + "/" + updatedTable.getTableId(), jsonObject, QsrTableNameEntity.class, new Callback<QsrTableNameEntity>() {
            @Override
            public void onSuccess(QsrTableNameEntity response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * DELETE of one table by id. The reply is read as an RcResponse.
     */
    @Override
    public void deleteTable(long tableId, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        sendStringRequest(Request.Method.DELETE, getTableUrl() + "/" + tableId, RcResponse.class, callback);
    }

    /**
     * Fetches all tables and inserts them locally before reporting.
     */
    @Override
    public void fetchAllTables(Callback<List<QsrTableNameEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<QsrTableNameEntity>>() {}.getType();
            sendWebServicesArrayListRequest(Request.Method.GET, getTableUrl(), null, listType, new Callback<List<QsrTableNameEntity>>() {
                @Override
                public void onSuccess(List<QsrTableNameEntity> layoutEntities) {
                    ControllerTablesAssign.getInstance().insertTable(layoutEntities);
                    callback.onSuccess(layoutEntities);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts all mappings as one array and returns the server's list unchanged.
     */
    @Override
    public void assignItemsToModifier(List<ModifierItemMappingEntity> requestArray, Callback<List<ModifierItemMappingEntity>> callback) {
        setOAuthAccessTokenHeader();

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(new Gson().toJson(requestArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            Type listType = new TypeToken<List<ModifierItemMappingEntity>>() {}.getType();

            sendWebServicesArrayListRequest(Request.Method.POST, getModifierItemMappingUrl(), jsonArray, listType, new Callback<List<ModifierItemMappingEntity>>() {
                @Override
                public void onSuccess(List<ModifierItemMappingEntity> itemMappingEntities) {
                    callback.onSuccess(itemMappingEntities);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.onFailure(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PATCH with a JSON array string. The JSON header setter runs after the clearing one, so its
     * Content-Type survives.
     */
    @Override
    public void unlinkModifierItem(List<ModifierItemMappingEntity> requestArray, Callback<RcResponse> callback) {
        setOAuthAccessTokenHeader();
        setJsonRequestHeaders();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray = new JSONArray(new Gson().toJson(requestArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendStringRequest(Request.Method.PATCH, getModifierItemUnMappingUrl(), jsonArray.toString(),
                RcResponse.class, callback);
    }

    /**
     * A non-null params string is appended after a question mark as given. This parameter hides
     * the params field.
     */
    @Override
    public void getAllTasks(String params, Callback<List<TaskRequestEntity>> callback) {
        setOAuthAccessTokenHeader();
        try {
            Type listType = new TypeToken<List<TaskRequestEntity>>() {}.getType();
            String url = getTaskRequestsUrl();
            if (params != null) {
                url += "?" + params;
            }
            sendWebServicesArrayListRequest(Request.Method.GET, url,
                    null, listType, new Callback<List<TaskRequestEntity>>() {
                        @Override
                        public void onSuccess(List<TaskRequestEntity> taskEntities) {
                            callback.onSuccess(taskEntities);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task is looked up by a taskRequestId filter on the list URL. A null or empty list fails
     * with code 1 and "Not Found"; otherwise the first element is returned.
     */
    @Override
    public void getTaskById(Long taskId, Callback<TaskRequestEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendWebServicesArrayListRequest(Request.Method.GET, getTaskRequestsUrl() + "?taskRequestId=" + taskId,
                    null, new TypeToken<List<TaskRequestEntity>>() {}.getType(),
                    new Callback<List<TaskRequestEntity>>() {
                        @Override
                        public void onSuccess(List<TaskRequestEntity> taskRequestEntities) {
                            if (taskRequestEntities != null && !taskRequestEntities.isEmpty()) {
                                callback.onSuccess(taskRequestEntities.get(0));
                            } else {
                                callback.onFailure(1, "Not Found");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup pattern as getTaskById, filtered by orderID on the carts URL. Only the first
     * cart is returned.
     */
    @Override
    public void getCartByOrderId(Long orderId, Callback<CartEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendWebServicesArrayListRequest(Request.Method.GET, getCartsUrl() + "?orderID=" + orderId,
                    null, new TypeToken<List<CartEntity>>() {}.getType(),
                    new Callback<List<CartEntity>>() {
                        @Override
                        public void onSuccess(List<CartEntity> cartEntities) {
                            if (cartEntities != null && !cartEntities.isEmpty()) {
                                callback.onSuccess(cartEntities.get(0));
                            } else {
                                callback.onFailure(1, "Not Found");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET of one cart by id through the object helper.
     */
    @Override
    public void getCart(Long cartId, Callback<CartEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendWebServicesRequest(Request.Method.GET, getCartsUrl() + "/" + cartId, null,
                    CartEntity.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PUT to carts/{id} when the cart has an id, otherwise to the bare carts URL. The body comes
     * from the Expose-only gson.
     */
    @Override
    public void updateCart(CartEntity request, Callback<CartEntity> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            String url = getCartsUrl();
            if (request.getCartID() != null) {
                url += "/" + request.getCartID();
            }
            sendWebServicesRequest(Request.Method.PUT, url, jsonObject, CartEntity.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With cartId 0, the PATCH goes to the bare carts URL. Otherwise it goes to
     * carts/{cartId}/guests/{guestId}.
     */
    @Override
    public void updateCartGuest(long cartId, CartGuest request, Callback<CartGuest> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            String url = getCartsUrl();
            if (cartId != 0) {
                url += "/" + cartId + "/guests/" + request.getCartGuestID();
            }
            sendWebServicesRequest(Request.Method.PATCH, url, jsonObject, CartGuest.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds only the JSON Content-Type. The request carries whatever Authorization the last
     * clearing setter left in the map.
     */
    @Override
    public void notifyGotify(NotificationObject notificationObject, Callback<NotificationObject> callback) {
        try {
            setJsonRequestHeaders();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(new Gson().toJson(notificationObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendWebServicesRequest(Request.Method.POST, getGotifyMessageURL(), jsonObject,
                    NotificationObject.class, new Callback<NotificationObject>() {
                        @Override
                        public void onSuccess(NotificationObject response) {
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes with a local Expose-only Gson and PATCHes the task's own URL, built from its id.
     */
    @Override
    public void updateTask(TaskRequestEntity request, Callback<TaskRequestEntity> callback) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            sendWebServicesRequest(Request.Method.PATCH, getTaskRequestsUrl() + "/" + request.getTaskRequestID(),
                    jsonObject, TaskRequestEntity.class, new Callback<TaskRequestEntity>() {
                        @Override
                        public void onSuccess(TaskRequestEntity entity) {
                            callback.onSuccess(entity);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one assignment serialized with a local Expose-only Gson and returns the server's copy.
     */
    @Override
    public void assignTask(TaskAssignmentEntity request, Callback<TaskAssignmentEntity> callback) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            sendWebServicesRequest(Request.Method.POST, getTaskAssignmentsUrl(),
                    jsonObject, TaskAssignmentEntity.class, new Callback<TaskAssignmentEntity>() {
                        @Override
                        public void onSuccess(TaskAssignmentEntity entity) {
                            callback.onSuccess(entity);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cards are looked up by the customerNumber, sent as the mobile query value.
     */
    @Override
    public void getCardsOnFile(String customerNumber, Callback<List<PaymentCard>> callback) {
        setOAuthAccessTokenHeader();
        try {
            sendWebServicesArrayListRequest(Request.Method.GET, getCardsUrl() + "?mobile=" + customerNumber,
                    null, new TypeToken<List<PaymentCard>>() {}.getType(),
                    callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures an earlier authorization through the settlement URL for that authorization id.
     */
    @Override
    public void captureAuthorization(String merchantAuthorizationId, CaptureRequest request, Callback<CaptureResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            sendWebServicesRequest(Request.Method.POST, getAuthorizationsSettlement(merchantAuthorizationId),
                    jsonObject, CaptureResponse.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Charges a stored card by posting to cards/{token}/charge.
     */
    @Override
    public void chargeCard(String cardToken, ChargeCardRequest request, Callback<CaptureResponse> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            sendWebServicesRequest(Request.Method.POST, getCardsUrl() + "/" + cardToken + "/charge",
                    jsonObject, CaptureResponse.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks out an order through orders/{id}/checkout and reads back one transaction.
     */
    @Override
    public void checkoutOrder(String orderId, CheckoutOrderRequest request, Callback<CasTxnData> callback) {
        setOAuthAccessTokenHeader();
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(request));
            sendWebServicesRequest(Request.Method.POST, getOrdersUrl() + "/" + orderId + "/checkout",
                    jsonObject, CasTxnData.class, new Callback<CasTxnData>() {
                        @Override
                        public void onSuccess(CasTxnData casTxnData) {
                            List<CasTxnData> temp = new ArrayList<>();
                            temp.add(casTxnData);
                            // The transaction is wrapped in a one-element list for CasTxnSearch.
                            // The caller is told without waiting for that parse's completion
                            // callback.
                            CasTxnSearch.getInstance(appContext).parseTransactionData(temp, () -> {
                            });
                            callback.onSuccess(casTxnData);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET of the permission set with the Bearer header, through the no-body string helper.
     */
    @Override
    public void getPermissions(Callback<PermissionsResponse> callback) {
        setOAuthAccessTokenHeader();
        sendStringRequest(Request.Method.GET, getPermissionsUrl(), PermissionsResponse.class, callback);
    }

    /**
     * Returns the client id that RcApiUrls provides.
     */
    @Override
    public String getAppClient() {
        return RcApiUrls.getAppClientId();
    }

    /**
     * Async JSON-object send used by most calls. A non-empty reply is parsed by a plain Gson into
     * classOfResponse. Volley errors are turned into a code and message by NetworkErrorHelper.
     */
    private <T> void sendWebServicesRequest(int method, String url, final JSONObject jsonObject,
                                            final Class<T> classOfResponse, final Callback<T> callback) {
        printRequestData(method, url, jsonObject == null ? null : jsonObject.toString());

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(method, url, jsonObject,
                (JSONObject response) -> {
                    Logger.info(TAG, "RESPONSE : " + response.toString());
                    // Checks the key count. A reply of {} has length 0 and is reported as failure
                    // code 1, "Invalid Response", instead of being parsed into an object of
                    // default values.
                    if (response.length() > 0) {
                        T parsedObject = new Gson().fromJson(response.toString(), classOfResponse);
                        callback.onSuccess(parsedObject);

                    } else {
                        callback.onFailure(1, "Invalid Response");
                    }
                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // This returns a copy of the shared map taken when the request was built. A
                // setter called for a later request, before this one leaves the queue, does not
                // change what this one sends. Only keys are logged, so header values such as
                // bearer tokens stay out of the log.
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        // One retry. See MY_SOCKET_TIMEOUT_MS for the resulting timeouts.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Blocking twin of the JSON-object send. The future serves as both listener and error
     * listener. get() waits with no timeout, and the future is completed when Volley delivers the
     * reply, so a caller blocked on the delivery thread itself would wait forever.
     */
    private <T> T sendWebServicesRequest(int method, String url, final JSONObject jsonObject,
                                         final Class<T> classOfResponse) {
        printRequestData(method, url, jsonObject == null ? null : jsonObject.toString());

        T parsedObject = null;

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        RequestFuture<JSONObject> requestFuture = RequestFuture.newFuture();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(method, url, jsonObject, requestFuture, requestFuture) {
            @Override
            public Map<String, String> getHeaders() {
                try {
                    // The headers are a copy taken when the request was built, so a setter
                    // running on another thread does not change them.
                    for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                        Logger.info(TAG, entry.getKey());
                    }
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
        try {
            // A Volley error arrives as ExecutionException and leaves parsedObject null. Unlike
            // the async form, a {} reply here parses to an object of default values.
            JSONObject response = requestFuture.get();
            parsedObject = new Gson().fromJson(response.toString(), classOfResponse);
        } catch (InterruptedException | ExecutionException e) {
        }

        return parsedObject;
    }

    /**
     * Sends a JSON array and reads back one object. Only element 0 of the reply array is parsed
     * into classOfResponse, and any further elements are dropped.
     */
    private <T> void sendWebServicesArrayRequest(int method, String url, final JSONArray jsonArray,
                                                 final Class<T> classOfResponse, final Callback<T> callback) {

        printRequestData(method, url, jsonArray == null ? null : jsonArray.toString());

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(method, url, jsonArray,
                (JSONArray responseArray) -> {
                    Logger.info(TAG, "RESPONSE : " + responseArray.toString());
                    try {
                        // getJSONObject requires element 0 to be an object. The helper is meant
                        // for endpoints that answer with an array of created records.
                        JSONObject jsonObject = responseArray.getJSONObject(0);
                        T parsedObject = new Gson().fromJson(jsonObject.toString(), classOfResponse);
                        callback.onSuccess(parsedObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Sends an optional JSON array and parses the whole reply array into listType, such as List of
     * ModifiersEntity built from a TypeToken.
     */
    private <T> void sendWebServicesArrayListRequest(int method, String url, final JSONArray jsonArray,
                                                     final Type listType, final Callback<T> callback) {

        printRequestData(method, url, jsonArray == null ? null : jsonArray.toString());

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(method, url, jsonArray,
                (JSONArray responseArray) -> {
                    Logger.info(TAG, "RESPONSE : " + responseArray.toString());
                    try {
                        T parsedObject = new Gson().fromJson(responseArray.toString(), listType);
                        callback.onSuccess(parsedObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Blocking array send. The same delivery-thread caveat as the blocking object send applies,
     * and a failure returns null.
     */
    private <T> T sendWebServicesArrayListRequest(int method, String url, final JSONArray jsonArray,
                                                  final Type listType) {
        printRequestData(method, url, jsonArray == null ? null : jsonArray.toString());

        T parsedObject = null;

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        RequestFuture<JSONArray> requestFuture = RequestFuture.newFuture();
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(method, url, jsonArray, requestFuture, requestFuture) {
            @Override
            public Map<String, String> getHeaders() {
                try {
                    for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                        Logger.info(TAG, entry.getKey());
                    }
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
        try {
            JSONArray response = requestFuture.get();
            parsedObject = new Gson().fromJson(response.toString(), listType);
        } catch (InterruptedException | ExecutionException e) {
        }

        return parsedObject;
    }

    /**
     * String send with no getBody override. For methods that carry a body, Volley builds it from
     * getParams, so the OAuth form fields, when set, are what gets sent. The raw reply text is
     * parsed with a plain Gson.
     */
    private <T> void sendStringRequest(int method, String url, final Class<T> classOfResponse, final Callback<T> callback) {

        printRequestData(method, url, null);

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        StringRequest jsonObjReq = new StringRequest(method, url,
                response -> {
                    Logger.info(TAG, "RESPONSE : " + response);
                    // An empty reply parses to null and is passed to onSuccess as null.
                    T parsedObject = new Gson().fromJson(response, classOfResponse);
                    callback.onSuccess(parsedObject);
                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            protected Map<String, String> getParams() {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Blocking string send. A failure returns null, and the caller must not be on the delivery
     * thread.
     */
    private <T> T sendStringRequest(int method, String url, final Class<T> classOfResponse) {

        printRequestData(method, url, null);

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        RequestFuture<String> requestFuture = RequestFuture.newFuture();
        StringRequest request = new StringRequest(method, url, requestFuture, requestFuture) {
            @Override
            protected Map<String, String> getParams() {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(request);
        T parsedObject = null;
        try {
            String response = requestFuture.get();
            // An empty reply is replaced by "{}", so the caller gets an object of default values
            // rather than null.
            if (Util.isEmpty(response)) {
                response = "{}";
            }
            parsedObject = new Gson().fromJson(response, classOfResponse);
        } catch (InterruptedException | ExecutionException e) {
        }

        return parsedObject;
    }

    /**
     * String send with an explicit JSON body. Its getBodyContentType declares JSON regardless of
     * the headers map.
     */
    private <T> void sendStringRequest(int method, String url, final String requestBody,
                                       final Class<T> classOfResponse, final Callback<T> callback) {
        printRequestData(method, url, requestBody);

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        StringRequest jsonObjReq = new StringRequest(method, url,
                response -> {
                    Logger.info(TAG, "RESPONSE : " + response);
                    try {
                        T parsedObject = new Gson().fromJson(response, classOfResponse);
                        callback.onSuccess(parsedObject);
                    } catch (JsonSyntaxException e) {
                        // A reply that is not valid JSON, such as plain text, is parsed as {}
                        // instead. onSuccess then receives an object of default values.
                        T parsedObject = new Gson().fromJson("{}", classOfResponse);
                        callback.onSuccess(parsedObject);
                    }

                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            public byte[] getBody() {
                // The bytes use the platform default charset, which is UTF-8 on Android and
                // matches the charset named in getBodyContentType.
                return requestBody.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Posts an XML body and hands the raw reply text to the caller without parsing.
     */
    private <T> void sendXMLRequest(int method, String url, final String xmlBody, final Callback<String> callback) {

        printRequestData(method, url, xmlBody);

        final Map<String, String> requestHeaders = new HashMap<>(headers);
        StringRequest jsonObjReq = new StringRequest(method, url,
                response -> {
                    Logger.info(TAG, "RESPONSE : " + response);
                    callback.onSuccess(response);
                },
                error -> {
                    error.printStackTrace();
                    RcResponseError rcResponseError = NetworkErrorHelper.getErrorResponse(error);
                    callback.onFailure(rcResponseError.getErrorCode(), rcResponseError.getErrorMsg());
                }) {
            @Override
            protected Map<String, String> getParams() {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return params;
            }

            @Override
            public byte[] getBody() {
                // Because getBody is overridden, the params map is not used for the body, even
                // though getParams still returns it.
                return xmlBody.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    Logger.info(TAG, entry.getKey());
                }
                return requestHeaders;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance(appContext).addToRequestQueue(jsonObjReq);
    }

    /**
     * Logs the method name, the URL without its query string, and the body when there is one.
     */
    private void printRequestData(int method, String url, String jsonString) {
        String methodStr = "";
        // The codes follow Volley's Request.Method constants, -1 through 7. Any other value logs
        // an empty method name.
        switch (method) {
            case -1:
                methodStr = "DEPRECATED_GET_OR_POST";
                break;
            case 0:
                methodStr = "GET";
                break;
            case 1:
                methodStr = "POST";
                break;
            case 2:
                methodStr = "PUT";
                break;
            case 3:
                methodStr = "DELETE";
                break;
            case 4:
                methodStr = "HEAD";
                break;
            case 5:
                methodStr = "OPTIONS";
                break;
            case 6:
                methodStr = "TRACE";
                break;
            case 7:
                methodStr = "PATCH";
                break;
        }

        Logger.info(TAG, "METHOD : " + methodStr);
        // Only the path part is logged, through stripQuery. Query values such as paging or ids are
        // left out.
        Logger.info(TAG, "URL : " + stripQuery(url));
        if (jsonString != null) {
            Logger.info(TAG, "REQUEST : " + jsonString);
        }
    }

    /**
     * Cuts the URL at the first question mark. A URL ending in orders?pageNo=2&limit=100 is logged
     * ending in orders. Null stays null, and a URL without a question mark is returned whole.
     */
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int queryStart = url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart);
    }

    /**
     * Adds or replaces one header without clearing the rest. The value stays for every later
     * request until a clearing setter runs.
     */
    private void setCustomHeaders(String headerKey, String headerValue) {
        headers.put(headerKey, headerValue);
    }

    /**
     * Clears the map, then sets Basic client credentials from getOAuthCredentials and a form
     * Content-Type for the token POST.
     */
    private void setGetOAuthTokenHeaders() {
        headers.clear();
        headers.put("Authorization", "Basic " + getOAuthCredentials());
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    }

    /**
     * Adds the JSON Content-Type without clearing. It must be called after any clearing setter, or
     * it is wiped.
     */
    private void setJsonRequestHeaders() {
        headers.put("Content-Type", "application/json; charset=utf-8");
    }

    /**
     * Clears the map, dropping any Content-Type, AUTH-MODE or AuthMode entries, then sets a Bearer
     * header from oauthAccessToken. The token is read now, so a token saved later only reaches
     * requests whose headers are set after that.
     */
    private void setOAuthAccessTokenHeader() {
        headers.clear();
        headers.put("Authorization", "Bearer " + oauthAccessToken);
    }

    /**
     * Clears the map and sets a Bearer header from getSendGridApiKey in place of the OAuth token.
     */
    private void setSendGridBearerHeader() {
        headers.clear();
        headers.put("Authorization", "Bearer " + getSendGridApiKey());
    }

    /**
     * Clears the map and sets three headers: Bearer and Token from the current access token, and
     * Email from the request.
     */
    private void setGetFeedBackTokenHeaders(FeedbkTokenRequest request) {
        headers.clear();
        headers.put("Authorization", "Bearer " + oauthAccessToken);
        headers.put("Token", oauthAccessToken);
        headers.put("Email", request.getEmailID());
    }

    /**
     * Builds the grant form. A null request leaves the map empty, so the token POST then carries
     * no form fields.
     */
    private void setOAuthTokenFormParams(AccountRegisterRequest registerRequest) {
        params = new HashMap<>();
        if (registerRequest != null) {
            params.put("grant_type", "password");
            params.put("username", registerRequest.getUserName());
            params.put("password", registerRequest.getPassword());
            params.put("domain", registerRequest.getCompanyCode());
            params.put("scope", "write");
        }
    }
}
