/*
 * Turns API responses, whose records arrive as lists of string columns, into entity and response
 * objects by reading each field from a fixed column position. Most methods also write each record
 * to local storage through a controller singleton as soon as it is built, so records stored before
 * a later failure stay stored. Most parse failures are caught and printed, and the caller gets a
 * partly filled or default result instead of an exception; the tip parser catches nothing. The POS
 * configuration parser also updates a stored preference, and the customer parser reads a longer
 * row layout for search results.
 */
package com.albezo.webservice.parser;

import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.GatewayProtocolEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.object.MasterItem;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.CustomersResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.api.AccountRegApiResponse;
import com.albezo.webservice.model.response.api.EmpLoginApiResponse;
import com.albezo.webservice.model.response.api.GetCustomersApiResponse;
import com.albezo.webservice.model.response.api.MasterItemSearchResponse;
import com.albezo.webservice.model.response.api.PosConfigurationResponse;
import com.albezo.webservice.model.response.api.TipPaymentApiResponse;
import com.albezo.webservice.security.SecurityAlgorithm;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RcResponseParser extends RcDataSyncParser {

    private static final String TAG = RcResponseParser.class.getSimpleName();

    /**
     * Builds a merchant from each row of getMerchant, stamps it with the given register id and
     * shared register details, and inserts it; then builds and inserts every gateway protocol row.
     * The two sections have separate try blocks, so a failure while parsing merchants does not
     * stop gateway protocols from being parsed. A null input returns an empty response with
     * neither value set.
     */
    public static AccountRegisterResponse parseAccountRegApiResponse(long registerId, AccountRegApiResponse accountRegApiResponse) {

        AccountRegisterResponse accountRegisterResponse = new AccountRegisterResponse();
        List<GatewayProtocolEntity> gatewayProtocolsList = new ArrayList<GatewayProtocolEntity>();

        if (accountRegApiResponse != null) {

            try {

                // Declared outside the loop so that afterwards it holds the last merchant row
                // built; with no rows it stays null, and the response merchant is null.
                MerchantEntity merchant = null;

                for (List<String> merchantResponse : accountRegApiResponse.getMerchant()) {
                    merchant = new MerchantEntity();
                    // Column 0 is the id and column 1 the name, 2 to 10 are address and contact
                    // text, 11 is the status, and 12 to 16 are counts and ids. A non-numeric value
                    // in a numeric column throws NumberFormatException, which skips setMerchant
                    // below.
                    merchant.setMerchantID(Long.parseLong(merchantResponse.get(0)));
                    merchant.setMerchantName(merchantResponse.get(1));
                    merchant.setAddress1(merchantResponse.get(2));
                    merchant.setAddress2(merchantResponse.get(3));
                    merchant.setStreet(merchantResponse.get(4));
                    merchant.setCity(merchantResponse.get(5));
                    merchant.setState(merchantResponse.get(6));
                    merchant.setCountry(merchantResponse.get(7));
                    merchant.setPhoneNumber(merchantResponse.get(8));
                    merchant.setMobileNumber(merchantResponse.get(9));
                    merchant.setEmail(merchantResponse.get(10));
                    merchant.setStatus(merchantResponse.get(11));
                    merchant.setVenueCount(Integer.parseInt(merchantResponse.get(12)));
                    merchant.setStoreCount(Integer.parseInt(merchantResponse.get(13)));
                    merchant.setRegisterCount(Long.parseLong(merchantResponse.get(14)));
                    merchant.setStoreId(Integer.parseInt(merchantResponse.get(15)));
                    merchant.setVenueId(Integer.parseInt(merchantResponse.get(16)));
                    merchant.setRegisterId(registerId);
                    // Register name, type, store logo and license key come from the first cell of
                    // their tables, so every merchant row gets the same values; a null table or an
                    // empty first row throws and ends merchant parsing.
                    merchant.setRegisterName(accountRegApiResponse.getRegisterName().get(0).get(0));
                    merchant.setRegisterType(accountRegApiResponse.getRegisterType().get(0).get(0));
                    merchant.setStoreLogo(accountRegApiResponse.getStoreLogo().get(0).get(0));
                    merchant.setLicenseAuthKey(accountRegApiResponse.getLicenseAuthKey().get(0).get(0));
                    // Each merchant is inserted as soon as it is built, so merchants inserted
                    // before a failure remain in storage even though the response then gets no
                    // merchant.
                    ControllerMerchant.getInstance().insertMerchant(merchant);
                }

                accountRegisterResponse.setMerchant(merchant);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                GatewayProtocolEntity gatewayProtocol = null;
                // Each gateway row gives the whitelist id, payment gateway, URL and protocol in
                // columns 0 to 3. The list is set on the response only if every row parses, but
                // rows already inserted stay inserted.
                for (List<String> gatewayProtocolResponse : accountRegApiResponse.getGatewayProtocol()) {
                    gatewayProtocol = new GatewayProtocolEntity();
                    gatewayProtocol.setWhitelistID(Integer.parseInt(gatewayProtocolResponse.get(0)));
                    gatewayProtocol.setPaymentGateway(gatewayProtocolResponse.get(1));
                    gatewayProtocol.setGatewayUrl(gatewayProtocolResponse.get(2));
                    gatewayProtocol.setGatewayProtocol(gatewayProtocolResponse.get(3));

                    gatewayProtocolsList.add(gatewayProtocol);
                    ControllerMerchant.getInstance().insertGatewayProtocol(gatewayProtocol);
                }
                accountRegisterResponse.setGatewayProtocolsList(gatewayProtocolsList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return accountRegisterResponse;
    }

    /**
     * Combines the server's employee, user id and role tables with the credentials from the
     * request. The password is kept both as given and as the result of
     * SecurityAlgorithm.getMD5Encryption. A null response, or any failed lookup or number parse,
     * returns null.
     */
    public static LoggedInEmp parseEmpLoginApiResponse(EmpLoginRequest empLoginRequest, EmpLoginApiResponse empLoginResponse) {

        LoggedInEmp loggedInEmp = null;

        if (empLoginResponse != null) {
            try {
                // only handed out once every field parsed
                LoggedInEmp parsedEmp = new LoggedInEmp();
                // Row 0 of getEmployee holds the id in column 0 and the name in column 1; row 0 of
                // getRole holds the role id and role type in the same positions.
                parsedEmp.setEmpId(Integer.parseInt(empLoginResponse.getEmployee().get(0).get(0)));
                parsedEmp.setEmpName(empLoginResponse.getEmployee().get(0).get(1));
                parsedEmp.setUserId(Integer.parseInt(empLoginResponse.getUserId().get(0).get(0)));
                parsedEmp.setUsername(empLoginRequest.getUsername());
                parsedEmp.setPassword(empLoginRequest.getPassword());
                parsedEmp.setEncryptedPassword(SecurityAlgorithm.getMD5Encryption(empLoginRequest.getPassword()));
                parsedEmp.setEmpPin(empLoginRequest.getEmpPin());
                parsedEmp.setRoleId(Integer.parseInt(empLoginResponse.getRole().get(0).get(0)));
                parsedEmp.setRoleType(empLoginResponse.getRole().get(0).get(1));
                loggedInEmp = parsedEmp;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return loggedInEmp;
    }

    /**
     * Parses customer rows and extended detail rows, inserting each into local storage, and copies
     * the total count and fetch time from the first cell of their tables. isSearch selects the row
     * layout: plain rows need 33 columns, and search rows need 37.
     */
    public static CustomersResponse parseCustomersApiResponse(GetCustomersApiResponse getCustomersApiResponse, boolean isSearch) {

        CustomersResponse customersResponse = new CustomersResponse();

        if (getCustomersApiResponse != null) {

            List<CustomerEntity> customersList = new ArrayList<CustomerEntity>();
            List<CustomerExtendedEntity> customersExtendedList = new ArrayList<CustomerExtendedEntity>();

            try {
                CustomerEntity customer = null;
                for (List<String> customerResponse : getCustomersApiResponse.getCustomer()) {
                    // The per-row try means a short row or a bad number drops only that customer;
                    // the outer try catches a null customer table.
                    try {
                    customer = new CustomerEntity();
                    // Empty numeric columns default to 0 and empty text to "", except date of
                    // birth, which becomes "0", go green, which becomes "N", and comments, which
                    // become the text "null".
                    customer.setCustomerID(Util.isEmpty(customerResponse.get(0)) ? 0 : Long.parseLong(customerResponse.get(0)));
                    customer.setCustomerNumber(Util.isEmpty(customerResponse.get(1)) ? "" : customerResponse.get(1));
                    // A row with an empty first name in column 2 is skipped before it is added or
                    // inserted. A row with an empty id still passes and gets id 0.
                    if (Util.isEmpty(customerResponse.get(2))) {
                        continue;
                    } else {
                        customer.setFirstName(customerResponse.get(2));
                    }
                    customer.setLastName(Util.isEmpty(customerResponse.get(3)) ? "" : customerResponse.get(3));
                    customer.setAddress(Util.isEmpty(customerResponse.get(4)) ? "" : customerResponse.get(4));
                    customer.setCity(Util.isEmpty(customerResponse.get(5)) ? "" : customerResponse.get(5));
                    customer.setState(Util.isEmpty(customerResponse.get(6)) ? "" : customerResponse.get(6));
                    customer.setCountry(Util.isEmpty(customerResponse.get(7)) ? "" : customerResponse.get(7));
                    customer.setZipCode(Util.isEmpty(customerResponse.get(8)) ? "" : customerResponse.get(8));
                    customer.setPhoneNumber(Util.isEmpty(customerResponse.get(9)) ? "" : customerResponse.get(9));
                    customer.setEmail(Util.isEmpty(customerResponse.get(10)) ? "" : customerResponse.get(10));
                    customer.setDrivingLicense(Util.isEmpty(customerResponse.get(11)) ? "" : customerResponse.get(11));
                    customer.setStatus(Util.isEmpty(customerResponse.get(12)) ? "" : customerResponse.get(12));
                    customer.setDateAdded(Util.isEmpty(customerResponse.get(13)) ? 0 : Long.parseLong(customerResponse.get(13)));
                    customer.setMobilePhone(Util.isEmpty(customerResponse.get(14)) ? "" : customerResponse.get(14));
                    customer.setDiscountPercentage(Util.isEmpty(customerResponse.get(15)) ? 0 : Double.parseDouble(customerResponse.get(15)));
                    customer.setDiscountOnCash(Util.isEmpty(customerResponse.get(16)) ? 0 : Double.parseDouble(customerResponse.get(16)));
                    customer.setMaxDiscountValue(Util.isEmpty(customerResponse.get(17)) ? 0 : Double.parseDouble(customerResponse.get(17)));
                    customer.setDateOfBirth(Util.isEmpty(customerResponse.get(18)) ? "0" : customerResponse.get(18));
                    customer.setCreatedBy(Util.isEmpty(customerResponse.get(19)) ? "" : customerResponse.get(19));
                    customer.setCreatedOn(Util.isEmpty(customerResponse.get(20)) ? "" : customerResponse.get(20));
                    customer.setGoGreen(Util.isEmpty(customerResponse.get(21)) ? "N" : customerResponse.get(21));
                    customer.setDwollaId(Util.isEmpty(customerResponse.get(22)) ? "" : customerResponse.get(22));
                    customer.setPaypalId(Util.isEmpty(customerResponse.get(23)) ? "" : customerResponse.get(23));
                    customer.setDateAnniversary(Util.isEmpty(customerResponse.get(24)) ? "" : customerResponse.get(24));
                    customer.setSpouseName(Util.isEmpty(customerResponse.get(25)) ? "" : customerResponse.get(25));
                    customer.setSpouseDob(Util.isEmpty(customerResponse.get(26)) ? 0 : Long.parseLong(customerResponse.get(26)));
                    customer.setLinkedCustomer1(Util.isEmpty(customerResponse.get(27)) ? "" : customerResponse.get(27));
                    customer.setLinkedCustomer2(Util.isEmpty(customerResponse.get(28)) ? "" : customerResponse.get(28));
                    customer.setComments(Util.isEmpty(customerResponse.get(29)) ? "null" : customerResponse.get(29));
                    customer.setAlternativeId1(Util.isEmpty(customerResponse.get(30)) ? "" : customerResponse.get(30));
                    customer.setImage(Util.isEmpty(customerResponse.get(31)) ? "" : customerResponse.get(31));

                    // Column of the loyalty enrollment flag. For plain rows it is 32. Search rows
                    // put VIP at 32, points at 33, last purchase at 34 and an unstored value at
                    // 35, which moves the flag to 36.
                    int respIndex = 32;
                    if (isSearch) {
                        // VIP becomes "0" for an empty value or exactly "false", and "1" for any
                        // other text, such as "true" or "yes".
                        customer.setVip(Util.isEmpty(customerResponse.get(32)) || customerResponse.get(32).equals("false") ? "0" : "1");
                        customer.setLoyaltyPoints(Util.isEmpty(customerResponse.get(33)) ? 0 : Long.parseLong(customerResponse.get(33)));
                        customer.setLastPurchasedDate(Util.isEmpty(customerResponse.get(34)) ? 0 : Long.parseLong(customerResponse.get(34)));
                        // index 35 is read but not stored
                        customerResponse.get(35);
                        respIndex = 36;
                    }
                    // Enrollment is false only for an empty value or exactly "N"; "Y", "n" and any
                    // other text give true.
                    customer.setLoyaltyProgramEnrolled(Util.isEmpty(customerResponse.get(respIndex)) || customerResponse.get(respIndex).equals("N") ? false : true);
                    // Parsed customers are marked as not offline before they are inserted.
                    customer.setInOffline(false);
                    customersList.add(customer);

                    ControllerCustomer.getInstance().insertCustomer(customer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }


            try {
                CustomerExtendedEntity customerExtended = null;

                // Extended details are optional. Each row gives the customer number, info name and
                // info value in columns 0 to 2. Because the whole loop shares one try, one bad row
                // stops all remaining rows, unlike customer rows.
                if (getCustomersApiResponse.getCustomerExtendedDetails() != null) {
                    if (getCustomersApiResponse.getCustomerExtendedDetails().size() > 0) {
                        for (List<String> customerExtendedResponse : getCustomersApiResponse.getCustomerExtendedDetails()) {
                            customerExtended = new CustomerExtendedEntity();
                            customerExtended.setCustomerNumber(Util.isEmpty(customerExtendedResponse.get(0)) ? "" : customerExtendedResponse.get(0));
                            customerExtended.setInfoName(Util.isEmpty(customerExtendedResponse.get(1)) ? "" : customerExtendedResponse.get(1));
                            customerExtended.setInfoValue(Util.isEmpty(customerExtendedResponse.get(2)) ? "" : customerExtendedResponse.get(2));
                            customersExtendedList.add(customerExtended);

                            ControllerCustomer.getInstance().insertCustomerExtended(customerExtended);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Both lists are set even when they are empty or only partly filled after failures.
            customersResponse.setCustomersList(customersList);
            customersResponse.setCustomersExtendedList(customersExtendedList);

            // These reads sit outside every try, so a non-numeric count, or an empty count or
            // fetch-time table, throws to the caller.
            if (getCustomersApiResponse.getCustomersCount() != null) {
                customersResponse.setCustomersCount(Long.parseLong(getCustomersApiResponse.getCustomersCount().get(0).get(0)));
            }

            if (getCustomersApiResponse.getFetchTime() != null) {
                customersResponse.setFetchTime(getCustomersApiResponse.getFetchTime().get(0).get(0));
            }
        }
        return customersResponse;
    }

    /**
     * Fills a single MasterItem from the master product rows. Each row overwrites the same object,
     * so the result holds the last row's values, or a default item when the response is null or
     * has no rows. Empty columns become 0, 0.0 or "", except color, which becomes "N". A failure
     * partway through a row keeps the fields already set from it.
     */
    public static MasterItem parseMasterItemSearchApiResponse(MasterItemSearchResponse masterItemSearchResponse) {
        MasterItem item = new MasterItem();
        if (masterItemSearchResponse != null) {
            try {
                for (List<String> responseItem : masterItemSearchResponse.getMasterProduct()) {
                    item.setId(Util.isEmptyString(responseItem.get(0)) ? 0 : Integer.parseInt(responseItem.get(0)));
                    item.setSource(Util.isEmptyString(responseItem.get(1)) ? "" : responseItem.get(1));
                    item.setSourceID(Util.isEmptyString(responseItem.get(2)) ? "" : responseItem.get(2));
                    item.setSkuType(Util.isEmptyString(responseItem.get(3)) ? "" : responseItem.get(3));
                    item.setSkuID(Util.isEmptyString(responseItem.get(4)) ? "" : responseItem.get(4));
                    item.setProductID(Util.isEmptyString(responseItem.get(5)) ? "" : responseItem.get(5));
                    item.setActiveStatus(Util.isEmptyString(responseItem.get(6)) ? "" : responseItem.get(6));
                    item.setName(Util.isEmptyString(responseItem.get(7)) ? "" : responseItem.get(7));
                    item.setExtendedDesc(Util.isEmptyString(responseItem.get(8)) ? "" : responseItem.get(8));
                    item.setUnitOfMeasure(Util.isEmptyString(responseItem.get(9)) ? "" : responseItem.get(9));
                    item.setPrice1(Util.isEmptyString(responseItem.get(10)) ? 0.0 : Double.parseDouble(responseItem.get(10)));
                    item.setPrice2(Util.isEmptyString(responseItem.get(11)) ? 0.0 : Double.parseDouble(responseItem.get(11)));
                    item.setDepartmentName((Util.isEmptyString(responseItem.get(12)) ? "" : responseItem.get(12)));
                    item.setCategoryName(Util.isEmptyString(responseItem.get(13)) ? "" : responseItem.get(13));
                    item.setSubCategoryName(Util.isEmptyString(responseItem.get(14)) ? "" : responseItem.get(14));
                    item.setVendorName(Util.isEmptyString(responseItem.get(15)) ? "" : responseItem.get(15));
                    item.setSizeName(Util.isEmptyString(responseItem.get(16)) ? "" : responseItem.get(16));
                    item.setStyleName(Util.isEmptyString(responseItem.get(17)) ? "" : responseItem.get(17));
                    item.setColorName(Util.isEmptyString(responseItem.get(18)) ? "N" : responseItem.get(18));
                    item.setBrandName(Util.isEmptyString(responseItem.get(19)) ? "" : responseItem.get(19));
                    item.setSeasonName(Util.isEmptyString(responseItem.get(20)) ? "" : responseItem.get(20));
                    item.setMetadata(Util.isEmptyString(responseItem.get(21)) ? "" : responseItem.get(21));
                    item.setImageURL(Util.isEmptyString(responseItem.get(22)) ? "" : responseItem.get(22));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Parses every configuration row, then replaces the stored configuration set by deleting
     * before inserting. A null or empty table leaves storage untouched and returns an empty list.
     * A null response throws inside the try, is printed, and also gives an empty list.
     */
    public static List<PosConfigurationEntity> parsePosConfigurations(long registerID, PosConfigurationResponse response) {
        List<PosConfigurationEntity> posConfigEntities = new ArrayList<>();
        try {
            List<List<String>> posConfigurationSettings = response.getPosConfiguration();
            if (posConfigurationSettings != null && posConfigurationSettings.size() >= 1) {

                PosConfigurationEntity posConfig;
                for (List<String> posConfigurationSetting : posConfigurationSettings) {
                    posConfig = new PosConfigurationEntity();
                    posConfig.setVenueId(Util.isEmpty(posConfigurationSetting.get(0)) ? 0 : Integer.parseInt(posConfigurationSetting.get(0)));
                    posConfig.setStoreId(Util.isEmpty(posConfigurationSetting.get(1)) ? 0 : Integer.parseInt(posConfigurationSetting.get(1)));
                    posConfig.setRegisterId(Util.isEmpty(posConfigurationSetting.get(2)) ? 0 : Integer.parseInt(posConfigurationSetting.get(2)));
                    posConfig.setConfigName(posConfigurationSetting.get(3));
                    // A row is enabled only when Util.parseInt gives exactly 1.
                    posConfig.setConfigEnabled((Util.parseInt(posConfigurationSetting.get(4))) == 1);
                    posConfigEntities.add(posConfig);

                    // A row named as PosConfigType.ENABLE_EDGE sets the edge fee preference when
                    // its register column is empty or equals registerID. For example, with
                    // registerID 7 and value "1", a register column of "" or "7" enables it, while
                    // "8" is ignored. When several rows match, the last one wins.
                    if (!Util.isEmpty(posConfigurationSetting.get(3)))
                        if (posConfigurationSetting.get(3).equals(PosConfigType.ENABLE_EDGE.getName())) {
                            if (Util.isEmpty(posConfigurationSetting.get(2)) || Long.parseLong(posConfigurationSetting.get(2)) == registerID) {
                                // The preference is written during the loop. A failure on a later
                                // row leaves it changed while storage keeps the old configuration,
                                // because the delete and insert are never reached.
                                ApiPreferences.setEdgeFeeEnable(Util.parseInt(posConfigurationSetting.get(4)) == 1);
                            }
                        }

                }

                /** delete existing posConfiguration from local database. **/
                ControllerDataSync.getInstance().deletePosConfigurations();

                /** store POS Configuration items into local Database **/
                ControllerDataSync.getInstance().insertPosConfigurationList(posConfigEntities);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return posConfigEntities;
    }

    /**
     * Reads only the first tip details row, columns 0 to 5: tip id, transaction number, date,
     * amount, auth code and reference number. Nothing is caught, so a null response, a missing row
     * or a bad number throws to the caller. Nothing is stored.
     */
    public static TipTransactionEntity parseTipTransaction(TipPaymentApiResponse tipPaymentResponse) {
        List<String> tipDetails = tipPaymentResponse.getTipDetails().get(0);
        TipTransactionEntity tipEntity = new TipTransactionEntity();
        tipEntity.setTipID(Integer.parseInt(tipDetails.get(0)));
        tipEntity.setTransactionNumber(tipDetails.get(1));
        tipEntity.setTransactionDate(tipDetails.get(2));
        tipEntity.setTipAmount(Double.parseDouble(tipDetails.get(3)));
        tipEntity.setAuthCode(tipDetails.get(4));
        tipEntity.setReferenceNumber(tipDetails.get(5));
        return tipEntity;
    }
}
