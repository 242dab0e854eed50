/*
 * Builds the request payloads sent to the web service, mostly the order object for table orders.
 * The order builder reads static transaction state from TempTxnData and TempSaleItems plus stored
 * preferences. It turns each cart sale item into an order item with taxes, promotions and
 * modifiers, then runs calculateOrderTotals to fill in the order and per-item totals. Building an
 * order has side effects: a new order advances the stored ticket counter, and every call bumps the
 * shared order batch id. The other builders wrap employee and POS configuration data into org.json
 * objects whose values are nested arrays under a single key.
 */
package com.albezo.webservice.model.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.MetaData;
import com.albezo.webservice.model.object.OrderAddress;
import com.albezo.webservice.model.object.OrderCustomer;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderItemSubCategory;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPromotion;
import com.albezo.webservice.model.object.OrderTax;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RCIDGenerator;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static builders and no fields of its own; all shared state is read from TempTxnData,
 * TempSaleItems and ApiPreferences.
 */
public class RequestBuilder {

    /**
     * Delegates to the main builder without merging existing items, then replaces the cart-derived
     * items with the given list and recomputes totals. The ticket counter and batch id still
     * advance, because the delegate runs in full first.
     */
    public static OrderObject getOrderRequest(Context context, List<OrderItem> items) {
        OrderObject orderObject = getOrderRequest(context,false);
        orderObject.setItems(items);
        calculateOrderTotals(orderObject);
        return orderObject;
    }


    /**
     * Assembles an order from the current transaction state. When inclAddNewItems is true, the
     * totals cover both the existing order's items and the cart items, but the returned item list
     * keeps only the cart items whose order item ids are not already in the existing order.
     */
    public static OrderObject getOrderRequest(Context context,boolean inclAddNewItems) {
        OrderObject orderObject = new OrderObject();
        // An existing order keeps its id and gets no new ticket. A new order takes the next
        // per-day ticket, for example register "R1" with stored counter 4 gives "R1-5" and stores
        // 5, and gets a fresh 64-bit id.
        if (TempTxnData.orderId != null) {
            orderObject.setOrderID(TempTxnData.orderId);
        } else {
            // The counter restarts at zero when the stored assign date is not today, so the first
            // new order of the day gets ticket suffix 1.
            if (!RcDateFormatter.isToday(ApiPreferences.getLastQsrTableOrderAssignDate(context))) {
                ApiPreferences.setLastOrderTicketNumber(context, 0);
            }
            long last_ticket_number = ApiPreferences.getLastOrderTicketNumber(context) + 1;
            String ticketNumber = ApiPreferences.getRegisterId(context) + "-" + last_ticket_number;
            orderObject.setTicketNumber(ticketNumber);
            ApiPreferences.setLastOrderTicketNumber(context, last_ticket_number);
            orderObject.setOrderID(RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(context)));
        }
        // The transaction number is attached only to new orders, matching the branch above.
        if (TempTxnData.orderId == null) {
            orderObject.setTransactionNumber(TempTxnData.txnNumber);
        }

        if (TempTxnData.ORDER_SOURCE != null) {
            orderObject.setSource(TempTxnData.ORDER_SOURCE);
        }
        CustomerEntity customer = TempTxnData.customer;
        if (customer != null) {
            OrderCustomer orderCustomer = new OrderCustomer();
            orderCustomer.setCustomerNumber(customer.getCustomerNumber());
            orderCustomer.setEmail(customer.getEmail());
            orderCustomer.setFirstName(customer.getFirstName());
            orderCustomer.setLastName(customer.getLastName());
            // The mobile number is preferred; the general phone number is used only when the
            // mobile is empty.
            if (!Util.isEmpty(customer.getMobilePhone()))
                orderCustomer.setMobilePhone(customer.getMobilePhone());
            else if (!Util.isEmpty(customer.getPhoneNumber()))
                orderCustomer.setMobilePhone(customer.getPhoneNumber());

            orderObject.setCustomer(orderCustomer);

            //set address
            OrderAddress address = new OrderAddress();

            // The separating space is kept only when a last name exists, so "Ann" with last name "
            // Lee " gives "Ann Lee", and an empty last name adds nothing after the first name.
            String lastName = " ";
            if (Util.isEmpty(customer.getLastName())) {
                lastName = "";
            } else {
                lastName += customer.getLastName().trim();
            }
            address.setFullName(Util.validateNull(customer.getFirstName()) + lastName);
            address.setAddress1(Util.validateNull(customer.getAddress()));
            address.setCity(Util.validateNull(customer.getCity()));
            address.setState(Util.validateNull(customer.getState()));
            address.setCountry(Util.validateNull(customer.getCountry()));
            address.setZip(Util.validateNull(customer.getZipCode()));
            address.setPhone(Util.validateNull(customer.getPhoneNumber()));

            orderObject.setDeliveryAddress(address);

        }
        if (TempTxnData.TABLE_ID != null) {
            orderObject.setTableID(TempTxnData.TABLE_ID);
        }
        // With no cached order, the request starts as an unpaid TABLE order in INITIATED status,
        // using the running transaction totals. Otherwise type, date, status, payment status,
        // register and amounts are carried over from the cached order.
        if (TempTxnData.orderObject == null) {
            orderObject.setAmount(TempTxnData.txnTotal);
            orderObject.setDiscount(TempTxnData.txnDiscount);
            orderObject.setType("TABLE");
            String date_time = RcDateFormatter.getISO8601FormatDate(System.currentTimeMillis());
            orderObject.setDate(date_time);
            LoggedInEmp mEmployee = ApiPreferences.getLoggedInEmp(context);
            if (mEmployee != null) {
                orderObject.setEmployeeID(mEmployee.getEmpId());
                orderObject.setModifiedBy(mEmployee.getEmpId());
            }
            orderObject.setPaymentStatus("UNPAID");
            orderObject.setTax(TempTxnData.saleTxnTax);
            orderObject.setRegisterID(ApiPreferences.getRegisterId(context));
            orderObject.setStatus("INITIATED");

            // Both branches attach metadata with an empty tag list; only the tax-exempt flag
            // differs.
            if (TempTxnData.isTaxExempt) {
                ArrayList<String> tag = new ArrayList<>();
                MetaData metaData = new MetaData();
                metaData.setTags(tag);
                metaData.setTaxExempt(true);
                orderObject.setMetadata(metaData);
            } else {
                ArrayList<String> tag = new ArrayList<>();
                MetaData metaData = new MetaData();
                metaData.setTags(tag);
                metaData.setTaxExempt(false);
                orderObject.setMetadata(metaData);
            }
        } else {
            orderObject.setAmount(TempTxnData.orderObject.getAmount());
            orderObject.setDiscount(TempTxnData.orderObject.getDiscount());
            orderObject.setType(TempTxnData.orderObject.getType());
            String date_time = TempTxnData.orderObject.getDate();
            orderObject.setDate(date_time);
            LoggedInEmp mEmployee = ApiPreferences.getLoggedInEmp(context);
            if (mEmployee != null) {
                orderObject.setEmployeeID(mEmployee.getEmpId());
                orderObject.setModifiedBy(mEmployee.getEmpId());
            }
            orderObject.setPaymentStatus(TempTxnData.orderObject.getPaymentStatus());
            orderObject.setTax(TempTxnData.orderObject.getTax());
            orderObject.setRegisterID(TempTxnData.orderObject.getRegisterID());
            orderObject.setStatus(TempTxnData.orderObject.getStatus());

            // This branch writes tags and the tax-exempt flag into the metadata object taken from
            // the cached order, creating one first if it is absent. The new order is then given
            // that same object reference.
            if (TempTxnData.isTaxExempt) {
                if (TempTxnData.orderObject.getMetadata() == null)
                    TempTxnData.orderObject.setMetadata(new MetaData());

                List<String> tag = TempTxnData.orderObject.getMetadata().getTags();
                if (tag == null)
                    tag = new ArrayList<>();

                MetaData metaData = TempTxnData.orderObject.getMetadata();
                metaData.setTags(tag);
                metaData.setTaxExempt(true);
                orderObject.setMetadata(metaData);
            } else {
                if (TempTxnData.orderObject.getMetadata() == null)
                    TempTxnData.orderObject.setMetadata(new MetaData());

                List<String> tag = TempTxnData.orderObject.getMetadata().getTags();
                if (tag == null)
                    tag = new ArrayList<>();


                MetaData metaData = TempTxnData.orderObject.getMetadata();
                metaData.setTags(tag);
                metaData.setTaxExempt(false);
                orderObject.setMetadata(metaData);
            }
        }
        // The modified date is stamped with the current time on every build, for new and existing
        // orders alike.
        String modifiedDate = RcDateFormatter.getISO8601FormatDate(System.currentTimeMillis());
        orderObject.setModifiedDate(modifiedDate);

        if (TempTxnData.TABLE_NAME != null)
            orderObject.setTableName(TempTxnData.TABLE_NAME);

        if (TempTxnData.SECTION_NAME != null)
            orderObject.setSectionName(TempTxnData.SECTION_NAME);

        // SELECTED_COMMENTS holds a JSON array of strings. Each entry goes on its own line,
        // followed by the free-text comment. For example ["No ice","Extra hot"] plus "Rush" gives
        // "No ice\nExtra hot\nRush".
        String selectedTags = TempTxnData.SELECTED_COMMENTS;
        String comments = TempTxnData.CUSTOM_TXN_COMMENTS;

        StringBuilder notesSb = new StringBuilder();

        if (!Util.isEmpty(selectedTags)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Gson may return null for the parsed input, which the next check covers.
            List<String> selectedCommentsList = new Gson().fromJson(selectedTags, type);
            if (selectedCommentsList != null) {
                for (String d : selectedCommentsList) {
                    notesSb.append(d).append("\n");
                }
            }

        }
        if (!Util.isEmpty(comments)) {
            notesSb.append(Util.validateNull(comments));
        }


        orderObject.setNotes(notesSb.toString());

        //Order item...
        List<OrderItem> orderItemsRequestList = new ArrayList<>();
        // The shared batch id rises on every call, so each build stamps all its cart items with a
        // new batch number.
        TempTxnData.orderBatchId++;
        int batch = TempTxnData.orderBatchId;

        if (TempSaleItems.getTempSaleItemsList() != null) {
            for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {

                OrderItem item = new OrderItem();
                // Money fields are passed through CurrencyUtil for two decimals, but
                // calculateOrderTotals later overwrites the item amount.
                item.setAmount(CurrencyUtil.toTwoDecimalsDouble(saleItem.totalPrice));
                item.setUnitPrice(CurrencyUtil.toTwoDecimalsDouble(saleItem.sellingPrice));
                item.setCostPrice(CurrencyUtil.toTwoDecimalsDouble(saleItem.purchaseCost));
                item.setDiscount(CurrencyUtil.toTwoDecimalsDouble(saleItem.discount));
                item.setItemID(saleItem.itemId);
                item.setOrderQuantity(saleItem.quantity);
                item.setStatus("INITIATED");
                item.setBatch(batch);
                item.setCourse(saleItem.orderCourse);
                item.setOrderItemID(saleItem.orderItemId);
                item.setNew(saleItem.isNew);
                item.setNotes(saleItem.itemComments);

                OrderItemSubCategory orderItemSubCategory = new OrderItemSubCategory();
                orderItemSubCategory.setSubCategoryID(String.valueOf(saleItem.subCategoryId));
                orderItemSubCategory.setDescription(saleItem.subCategoryName);
                item.setSubCategory(orderItemSubCategory);


                // Tax-exempt sale items get a "TaxExempted" tag in a newly created item metadata.
                if (saleItem.taxExempt) {
                    if (item.getMetadata() == null)
                        item.setMetadata(new MetaData());

                    List<String> listTag = item.getMetadata().getTags();
                    if (listTag == null)
                        listTag = new ArrayList<>();


                    listTag.add("TaxExempted");
                    MetaData metaData = item.getMetadata();
                    metaData.setTags(listTag);
                    metaData.setTags(listTag);
                    item.setMetadata(metaData);

                }


                // A tax entry is attached only for a positive tax amount; a zero or negative
                // amount leaves the item tax unset, so totals add no tax for it.
                if (saleItem.taxAmount > 0) {
                    OrderTax orderTax = new OrderTax();
                    orderTax.setAmount(saleItem.taxAmount);
                    orderTax.setTaxID(saleItem.taxId);
                    item.setTax(saleItem.taxAmount);
                    List<OrderTax> taxList = new ArrayList<>();
                    taxList.add(orderTax);
                    item.setTaxes(taxList);
                }

                if (saleItem.discountId > 0) {
                    item.setDiscount(saleItem.discount);
                }

                //Order Items Promotions...
                List<OrderPromotion> promotions = new ArrayList<>();

                // Whichever branch runs, the item ends up with one discount-type promotion
                // carrying the sale item's discount amount and discount id.
                if (saleItem.discountId > 0) {
                    item.setDiscount(saleItem.discount);
                    OrderPromotion items = new OrderPromotion();
                    items.setAmount(saleItem.discount);
                    items.setOrderItemID(saleItem.orderItemId);
                    items.setPromotionID(saleItem.discountId);
                    items.setType("discount");
                    promotions.add(items);


                } else {
                    item.setDiscount(saleItem.discount);
                    OrderPromotion items = new OrderPromotion();
                    items.setAmount(saleItem.discount);
                    items.setOrderItemID(saleItem.orderItemId);
                    items.setPromotionID(saleItem.discountId);
                    items.setType("discount");
                    promotions.add(items);
                }
                // A coupon promotion is added only when a coupon id is present, so an item can
                // carry at most two promotions.
                if (saleItem.couponId > 0) {
                    OrderPromotion items = new OrderPromotion();
                    items.setAmount(saleItem.couponAmount);
                    items.setOrderItemID(saleItem.orderItemId);
                    items.setPromotionID(saleItem.couponId);
                    items.setType("coupon");
                    promotions.add(items);

                }

                item.setPromotions(promotions);


                List<OrderModifier> orderModifierList = new ArrayList<>();
                //Items modifiers...
                if (saleItem.modifiersCartList != null) {
                    for (ModifierWithOptions modifier : saleItem.modifiersCartList) {
                        OrderModifier items = new OrderModifier();
                        items.setName(modifier.getModifier().getModifierName());
                        items.setModifierID(String.valueOf(modifier.getModifier().getModifierID()));

                        // A stored order modifier id is reused when it parses as a long. If it is
                        // missing or fails to parse, a new id is generated from the register id.
                        if (modifier.getModifier().getOrderModifierId() != null) {
                            try {
                                items.setOrderModifierID(Long.valueOf(modifier.getModifier().getOrderModifierId()));
                            } catch (Exception e) {
                                items.setOrderModifierID(RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(context)));
                            }
                        } else {
                            items.setOrderModifierID(RCIDGenerator.generate64BitID(ApiPreferences.getRegisterId(context)));
                        }

                        if (saleItem.orderItemId != null)
                            items.setOrderItemID(String.valueOf(saleItem.orderItemId));

                        List<OrderModifierOption> optionList = new ArrayList<>();
                        // Modifier Option
                        List<ModifierOptionsEntity> options = modifier.getModifierOptions();
                        for (ModifierOptionsEntity modifierOptionsEntity : options) {

                            // Options are sent only for modifiers without an order modifier id.
                            // For a TEXT selection type every option is included; otherwise only
                            // options marked default are included.
                            if (modifier.getModifier().getOrderModifierId() == null) {
                                if (modifier.getModifier().getSelectionType().equals("TEXT") || modifierOptionsEntity.isDefault()) {
                                    OrderModifierOption orderModifierOption = new OrderModifierOption();
                                    orderModifierOption.setModifierName(items.getName());
                                    orderModifierOption.setAmount(String.valueOf(modifierOptionsEntity.getDifferPrice()));
                                    orderModifierOption.setOptionID(String.valueOf(modifierOptionsEntity.getOptionID()));
                                    orderModifierOption.setName(String.valueOf(modifierOptionsEntity.getOptionName()));
                                    optionList.add(orderModifierOption);
                                }
                            }
                        }

                        items.setOptions(optionList);

                        orderModifierList.add(items);
                    }
                    item.setModifiers(orderModifierList);
                }
                orderItemsRequestList.add(item);
            }
        }


        // Appending the cached order's items here lets calculateOrderTotals include them in the
        // order subtotal, tax and amount.
        if (inclAddNewItems) {
            if (TempTxnData.orderObject != null && TempTxnData.orderObject.getItems() != null)
                orderItemsRequestList.addAll(TempTxnData.orderObject.getItems());
        }

        orderObject.setItems(orderItemsRequestList);
        // Totals must be computed before the removal below, because afterwards the item list no
        // longer contains the existing items the totals depend on.
        calculateOrderTotals(orderObject);

        /**
         * Below code is added for Add New Items,
         * Combination of existing items and newly added Sale items.
         * it Validates and create new list object, which contains newly added Sale items only instead of additional existed items
         */
        if (inclAddNewItems) {
            // The iterator's remove is used so items can be dropped while looping without a
            // concurrent modification error. Any item whose order item id equals one in the cached
            // order is removed, including a cart item that reuses such an id. Each cached item
            // needs a non-null order item id, since equals is called on it.
            if (TempTxnData.orderObject != null && TempTxnData.orderObject.getItems() != null) {
                Iterator<OrderItem> iter = orderObject.getItems().iterator();
                while (iter.hasNext()) {
                    OrderItem str = iter.next();
                    for (OrderItem item : TempTxnData.orderObject.getItems())
                        if (item.getOrderItemID().equals(str.getOrderItemID())) {
                            iter.remove();
                        }
                }
            }
        }


        return orderObject;
    }


    /**
     * Updates each item's amount in place and sets the order subtotal, discount, tax and amount.
     * These replace the values the builder copied from the transaction state. A null order or an
     * empty item list leaves every total at zero, and a null order is left untouched.
     */
    public static void calculateOrderTotals(OrderObject mOrderObject) {
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal noTaxAmount = BigDecimal.ZERO;


        // Setting the scale on zero only fixes the starting value at 0.00. Later additions and
        // multiplications can widen the scale, for example a quantity of 1.5 gives three decimals,
        // and the results are not rounded back.
        subTotal = subTotal.setScale(2, BigDecimal.ROUND_HALF_UP);
        tax = tax.setScale(2, BigDecimal.ROUND_HALF_UP);
        discount = discount.setScale(2, BigDecimal.ROUND_HALF_UP);
        noTaxAmount = noTaxAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);

        if (mOrderObject != null) {
            if (mOrderObject.getItems() != null && mOrderObject.getItems().size() > 0)
                for (OrderItem item : mOrderObject.getItems()) {
                    // A missing or zero quantity is written back to the item as 1, which also
                    // guarantees the quantity check below passes.
                    if (item.getOrderQuantity() == null || item.getOrderQuantity() == 0) {
                        item.setOrderQuantity(1.0);
                    }

                    BigDecimal totalItemAmount = BigDecimal.ZERO;
                    totalItemAmount = totalItemAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

                    // An item with no unit price adds nothing to the subtotal, but its tax and
                    // discount still count toward the order totals and its own amount.
                    if (item.getUnitPrice() != null && item.getOrderQuantity() != null) {
                        totalItemAmount = totalItemAmount.add(BigDecimal.valueOf(item.getUnitPrice()));
                        totalItemAmount = totalItemAmount.multiply(BigDecimal.valueOf(item.getOrderQuantity()));

                        subTotal = subTotal.add(totalItemAmount);
                    }

                    if (item.getTax() != null) {
                        tax = tax.add(BigDecimal.valueOf(item.getTax()));
                        // Item amount is unit price times quantity plus tax minus discount. For
                        // example, 2.50 times 2 is 5.00, plus 0.40 tax and minus 0.50 discount
                        // gives 4.90.
                        totalItemAmount = totalItemAmount.add(BigDecimal.valueOf(item.getTax()));
                    }


                    if (item.getDiscount() != null) {
                        discount = discount.add(BigDecimal.valueOf(item.getDiscount()));
                        totalItemAmount = totalItemAmount.subtract(BigDecimal.valueOf(item.getDiscount()));
                    }

                    item.setAmount(totalItemAmount.doubleValue());

                }


            // noTaxAmount stays zero and is added then subtracted, so the amount is subtotal plus
            // tax minus discount. With the item above alone, that is 5.00 + 0.40 - 0.50 = 4.90.
            amount = noTaxAmount.add(subTotal);
            amount = amount.add(tax);
            amount = amount.subtract(discount);
            amount = amount.subtract(noTaxAmount);

            mOrderObject.setSubTotal(subTotal.doubleValue());
            mOrderObject.setDiscount(discount.doubleValue());
            mOrderObject.setTax(tax.doubleValue());
            mOrderObject.setAmount(amount.doubleValue());
        }
    }

    /**
     * Produces {"LoggedinEmployee":[["Clockedin","Clockedin"]]}: one outer array holding a single
     * status array.
     */
    public static JSONObject getLoggedInEmployeesRequest() {
        JSONObject requestObject = new JSONObject();
        JSONArray empArray = new JSONArray();
        JSONArray empStatusArray = new JSONArray();
        empStatusArray.put("Clockedin");
        empStatusArray.put("Clockedin");
        empArray.put(empStatusArray);

        try {
            requestObject.put("LoggedinEmployee", empArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug(RequestBuilder.class.getSimpleName(), requestObject.toString());
        return requestObject;
    }

    /**
     * Produces {"SalesPerson":[...]} with one row per employee: transaction id or an empty string,
     * user id as text, then the same tax, total, percentage and percent amount repeated for every
     * employee. An empty list gives an empty array.
     */
    public static JSONObject createRequestForSalesPerson(List<EmployeeEntity> entityList, double tax, double total, double percentage, double percentAmount, String txnID) {
        JSONObject requestObject = new JSONObject();
        JSONArray salesEmpArray = new JSONArray();
        for (EmployeeEntity employeeModal : entityList) {
            JSONArray selectedEmployeeArray = new JSONArray();
            selectedEmployeeArray.put(txnID != null ? txnID : "");
            selectedEmployeeArray.put(employeeModal.getUserId() + "");
            try {
                // org.json rejects NaN or infinite doubles with a JSONException. After the catch
                // the row is still added, holding only the values put before the failure.
                selectedEmployeeArray.put(tax);
                selectedEmployeeArray.put(total);
                selectedEmployeeArray.put(percentage);
                selectedEmployeeArray.put(percentAmount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            salesEmpArray.put(selectedEmployeeArray);
        }
        try {
            requestObject.put("SalesPerson", salesEmpArray);
            System.out.println("Sales person Request :" + requestObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Sales person Request :" + requestObject.toString());
        return requestObject;
    }

    /**
     * Produces {"PosConfiguration":[[venueId, storeId, registerId, configName, flag]]}, where the
     * enabled state is sent as the string "1" or "0" rather than a boolean.
     */
    public static JSONObject getPosConfigurationRequest(PosConfigurationEntity posConfigurationEntity) {
        JSONObject pConfigRequest = null;
        try {
            pConfigRequest = new JSONObject();
            JSONArray pConfigArray = new JSONArray();
            JSONArray rArray = new JSONArray();

            rArray.put(posConfigurationEntity.getVenueId());
            rArray.put(posConfigurationEntity.getStoreId());
            rArray.put(posConfigurationEntity.getRegisterId());
            rArray.put(posConfigurationEntity.getConfigName());
            rArray.put(posConfigurationEntity.isConfigEnabled() ? "1" : "0");

            pConfigArray.put(rArray);
            pConfigRequest.put("PosConfiguration", pConfigArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pConfigRequest;
    }

}
