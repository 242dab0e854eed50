/*
 * Builds the JSON request bodies that the web service client sends, one method per operation, each
 * turning an entity or request model into a fresh JSONObject. Most bodies map a top-level key to
 * an array of rows, where each row is a JSONArray whose fields are told apart only by position, so
 * the order of the put calls is the wire format. Empty inputs are replaced with fixed defaults,
 * with null or with an empty string, and the choice differs from field to field. No state is
 * shared between methods and no call order is required. On a JSONException most methods print the
 * stack trace and return whatever they had built so far; batchAccountTxnsRequestBody and
 * getItemAttrAddRequestBody return null instead.
 */
package com.albezo.webservice;

import android.util.Log;

import com.albezo.webservice.db.entity.AccountTransactionsEntity;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.CustomerExtendedEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.StoreAddressEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.db.entity.TipTransactionEntity;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.object.InventoryReceivingItem;
import com.albezo.webservice.model.object.InventoryReceivingTransaction;
import com.albezo.webservice.model.object.MasterItem;
import com.albezo.webservice.model.object.Product;
import com.albezo.webservice.model.request.AddCustomerRequest;
import com.albezo.webservice.model.request.AddProductRequest;
import com.albezo.webservice.model.request.GetCustomersRequest;
import com.albezo.webservice.model.request.InitiateReceivingRequest;
import com.albezo.webservice.model.request.ItemSyncRequest;
import com.albezo.webservice.util.RcNumberFormatter;
import com.albezo.webservice.util.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helps in generating the AlbeZo API request body.
 */
public abstract class RcApiRequestGenerator extends RcApiUrls{
	
	/**
	 * Used only as the log tag for the item attribute request text in getItemAttrAddRequestBody;
	 * the other log calls pass their own literal tags.
	 */
	private static final String TAG = "RcApiRequestGenerator";

	/**
	 * Get the request body for Item sync.
	 * @return JSONObject
	 */
	JSONObject getItemSyncRequestBody(final ItemSyncRequest request) {
		// Each paging parameter goes out as its own two-element [label, value] array, giving a
		// body such as {"Product":[["PageNo",1],["Pagelimit",50],["Fetchtime",…]]}, so the label
		// strings and their order must match what the server reads.
		JSONObject rootObject = new JSONObject();
		JSONArray itemSyncArray = new JSONArray();
		JSONArray pageNo, pageLimit, fetchTime;
		
		try {
			// Page Number pair
			pageNo = new JSONArray();
			pageNo.put("PageNo");
			pageNo.put(request.getPageNo());
			itemSyncArray.put(pageNo);
			
			// Page limit pair
			pageLimit = new JSONArray();
			pageLimit.put("Pagelimit");
			pageLimit.put(request.getPageLimit());
			itemSyncArray.put(pageLimit);

			// Fetch time pair
			fetchTime = new JSONArray();
			fetchTime.put("Fetchtime");
			fetchTime.put(request.getFetchTime());
			itemSyncArray.put(fetchTime);

			// If the put fails, the catch prints the trace and the caller still gets the root
			// object, which may be empty.
			rootObject.put("Product", itemSyncArray);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootObject;
	}

	/**
	 * Get the request body for item search.
	 * @return JSONObject
	 */
	JSONObject getItemSearchRequestBody( String querySearch, String queryType ){
		// Unlike the sync bodies, this pair carries no labels: the search text must come first and
		// the search type second, inside a single row under "Product".
		JSONArray itemSearchArray = new JSONArray();
		JSONArray queryTypeArray = new JSONArray();

		queryTypeArray.put(querySearch); //Search String
		queryTypeArray.put(queryType); //Search Type

		itemSearchArray.put(queryTypeArray);

		JSONObject rootObject = new JSONObject();

		try {
			rootObject.put("Product", itemSearchArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rootObject;
	}
	
	
	/**
	 * Get the request body for customer sync.
	 * @return JSONObject
	 */
	JSONObject getCustomersRequestBody(final GetCustomersRequest request) {
		// Same [label, value] pair layout as getItemSyncRequestBody, but wrapped under "Customer"
		// instead of "Product"; a change to one paging format likely has to be mirrored in the
		// other.
		JSONObject rootObject = new JSONObject();
		JSONArray customersSyncArray = new JSONArray();
		JSONArray pageNo, pageLimit, fetchTime;
		
		try {
			// Page Number pair
			pageNo = new JSONArray();
			pageNo.put("PageNo");
			pageNo.put(request.getPageNo());
			customersSyncArray.put(pageNo);
			
			// Page limit pair
			pageLimit = new JSONArray();
			pageLimit.put("Pagelimit");
			pageLimit.put(request.getPageLimit());
			customersSyncArray.put(pageLimit);

			// Fetch time pair
			fetchTime = new JSONArray();
			fetchTime.put("Fetchtime");
			fetchTime.put(request.getFetchTime());
			customersSyncArray.put(fetchTime);

			rootObject.put("Customer", customersSyncArray);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootObject;
	}

	
	/**
	 * Get the request body for customer add.
	 * @return JSONObject
	 */
	public static JSONObject getAddCustomerRequestBody(final AddCustomerRequest addCustomerRequest, boolean update) {

        // The customer is sent as one positional row under "Customer", and optional extended
        // details as "name=value" strings under "CustomerExtendedDetails". The update flag changes
        // the row shape, not just its values, so add and update rows differ in length and field
        // positions.
        CustomerEntity customerDetails = addCustomerRequest.getCustomer();

        List<CustomerExtendedEntity> customerExtendedDetails = addCustomerRequest.getCustomerExtendedData();
		String value;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

		JSONObject rootObject = null;
		JSONArray customerDetailsArray = null, customerArray = null,  customerExtendedDetailsArray = null;

		try {
			rootObject = new JSONObject();
			customerDetailsArray = new JSONArray();
			// On update the customer ID leads the row as a string, shifting every later field one
			// position to the right compared with an add.
			if(update){
                customerDetailsArray.put(String.valueOf(customerDetails.getCustomerID()));
            }
			customerDetailsArray.put(customerDetails.getCustomerNumber()); // customer number
			customerDetailsArray.put(customerDetails.getFirstName()); // first name
			// Empty text fields follow two conventions: last name, phone, email and mobile phone
			// become "", while address, city, state, country, zip, licence and most others become
			// null. Keep each field's convention when editing, since the server may treat "" and
			// null differently.
			value = Util.isEmpty(customerDetails.getLastName()) ? "" : customerDetails.getLastName();
			customerDetailsArray.put(value); // last name
			value = Util.isEmpty(customerDetails.getAddress()) ? null : customerDetails.getAddress();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getCity()) ? null :  customerDetails.getCity(); // city
			customerDetailsArray.put(value);
			// state is nullable so put null if empty
			value = Util.isEmpty(customerDetails.getState()) ? null : customerDetails.getState();
			customerDetailsArray.put(value);
			// country
			value = Util.isEmpty(customerDetails.getCountry()) ? null : customerDetails.getCountry();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getZipCode()) ? null : customerDetails.getZipCode();
			customerDetailsArray.put(value); // zipcode
			value = Util.isEmpty(customerDetails.getPhoneNumber()) ? "" : customerDetails.getPhoneNumber();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getEmail()) ? "" : customerDetails.getEmail();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getDrivingLicense()) ? null : customerDetails.getDrivingLicense();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getStatus()) ? "G" : customerDetails.getStatus(); // status, defaults to "G"
			customerDetailsArray.put(value);
			// The timestamp is whole seconds, not milliseconds: 1700000000123 ms divided by 1000
			// with integer division gives 1700000000.
			long currentTimeInSecond = Calendar.getInstance().getTimeInMillis() / 1000;
			customerDetailsArray.put(currentTimeInSecond); // current time in seconds
			value = Util.isEmpty(customerDetails.getMobilePhone()) ? "" : customerDetails.getMobilePhone();
			customerDetailsArray.put(value);
			// Each discount value is sent only when it is above zero; 0 or a negative number
			// becomes null, so a customer cannot be sent with an explicit zero discount.
			customerDetailsArray.put(customerDetails.getDiscountPercentage() > 0 ?
					customerDetails.getDiscountPercentage() : null); // discount percentage
			customerDetailsArray.put(customerDetails.getDiscountOnCash() > 0 ?
					customerDetails.getDiscountOnCash() : null); // discount on cash
			customerDetailsArray.put(customerDetails.getMaxDiscountValue() > 0 ?
					customerDetails.getMaxDiscountValue() : null);
			// date of birth
			customerDetailsArray.put(Util.isEmpty(customerDetails.getDateOfBirth()) ? null : Long.valueOf(customerDetails.getDateOfBirth()));
			
			// The anniversary is sent as its original string only when it is non-empty and parses
			// to a positive number; "0" or "-5" become null. The parse runs only after the
			// emptiness check, so an empty value never reaches Long.parseLong.
			customerDetailsArray.put(Util.isEmptyString(customerDetails.getDateAnniversary()) || Long.parseLong(customerDetails.getDateAnniversary()) <= 0 ? null : customerDetails.getDateAnniversary());
			
			value = Util.isEmpty(customerDetails.getSpouseName()) ? null : customerDetails.getSpouseName();
			// spouse name
			customerDetailsArray.put(value);
			// spouse DOB
			customerDetailsArray.put(customerDetails.getSpouseDob() <= 0 ? null : customerDetails.getSpouseDob());
			value = Util.isEmpty(customerDetails.getLinkedCustomer1()) ? null : customerDetails.getLinkedCustomer1();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getLinkedCustomer2()) ? null : customerDetails.getLinkedCustomer2();
			customerDetailsArray.put(value);
			// Creator defaults to 1 when empty; otherwise the text is parsed as an integer, and
			// non-numeric text throws NumberFormatException past the JSONException catch.
			customerDetailsArray.put(Util.isEmpty(customerDetails.getCreatedBy()) ? 1 : Integer.parseInt(customerDetails.getCreatedBy())); // customer created by
			customerDetailsArray.put(customerDetails.getCreatedOn()); // customer created on
			
			if (Util.isEmpty(customerDetails.getComments())) {
				customerDetailsArray.put(null); // comments are optional
			} else {
				customerDetailsArray.put(customerDetails.getComments());
			}
			value = Util.isEmpty(customerDetails.getGoGreen()) ? "N" : customerDetails.getGoGreen();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getDwollaId()) ? null : customerDetails.getDwollaId();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getAlternativeId1()) ? null : customerDetails.getAlternativeId1();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getPaypalId()) ? null : customerDetails.getPaypalId();
			customerDetailsArray.put(value);
			value = Util.isEmpty(customerDetails.getImage()) ? null : customerDetails.getImage();
			customerDetailsArray.put(value);
			// On add the loyalty flag sits before the blank slot and the points; on update it
			// moves to the end of the row. For an add the tail is [..., image, "Y"/"N", "",
			// points], and for an update it is [..., image, "", points, "Y"/"N"].
			if(!update)
				customerDetailsArray.put(customerDetails.getLoyaltyProgramEnrolled() ? "Y" : "N"); // loyalty program enrolled
			customerDetailsArray.put("");
			customerDetailsArray.put(customerDetails.getLoyaltyPoints()); // loyalty points

			if(update)
				customerDetailsArray.put(customerDetails.getLoyaltyProgramEnrolled() ? "Y" : "N");

			customerArray = new JSONArray();
			customerArray.put(customerDetailsArray);
			rootObject.put("Customer", customerArray);

			// The extended-details key is left out entirely when the list is null or empty. If
			// every entry is skipped for a missing name, the key is still written, holding an
			// empty inner array.
			if (customerExtendedDetails != null
					&& !customerExtendedDetails.isEmpty()) {
				customerExtendedDetailsArray = new JSONArray();
				for (CustomerExtendedEntity cEdetails : customerExtendedDetails) {
					if (cEdetails != null && !Util.isEmpty(cEdetails.getInfoName())) {
						// Each entry becomes one string joined with "=": name "Shoe Size" with
						// value "9" gives "Shoe Size=9". A null value is joined as the text
						// "null", because string concatenation turns null into that word.
						customerExtendedDetailsArray.put(cEdetails.getInfoName() + "=" + cEdetails.getInfoValue());
					}
				}
				JSONArray customerEDetailsArray = new JSONArray();
				customerEDetailsArray.put(customerExtendedDetailsArray);
				rootObject.put("CustomerExtendedDetails", customerEDetailsArray);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootObject;
	}

	/**
	 * Get the request body for add product.
	 * @return JSONObject
	 */
	JSONObject getAddProductRequestBody(final AddProductRequest addProductRequest) {
		// Name-based product add. Department, category, subcategory, tax, discount and the other
		// attributes go out as names, not IDs; the overload taking a Product sends IDs in the same
		// positions.
		JSONObject rootObject = null;
		JSONArray productDetailsArray = null;
		JSONArray productArray = null;

        String value;

		try {
			rootObject = new JSONObject();
			productDetailsArray = new JSONArray();
			productDetailsArray.put(Util.isEmpty(addProductRequest.getItemID()) ? "" : addProductRequest.getItemID()); // product ID
			productDetailsArray.put(Util.isEmpty(addProductRequest.getUpc()) ? "" : addProductRequest.getUpc()); // upc
			value = Util.isEmpty(addProductRequest.getName()) ? "" : addProductRequest.getName(); // item name
            productDetailsArray.put(value);
			productDetailsArray.put(Util.isEmpty(addProductRequest.getUnitOfMeasure()) ? null : addProductRequest.getUnitOfMeasure()); // unit of measurement
			productDetailsArray.put(addProductRequest.getCostPrice()); // cost price
			productDetailsArray.put(addProductRequest.getSellingPrice()); // selling price

            // Missing department, category and subcategory names all fall back to the literal
            // "DEFAULT", while missing tax and discount names go out as null.
            value = Util.isEmpty(addProductRequest.getDepartmentName()) ? "DEFAULT" : addProductRequest.getDepartmentName();
			productDetailsArray.put(value); // department
            value = Util.isEmpty(addProductRequest.getCategoryName()) ? "DEFAULT" : addProductRequest.getCategoryName();
			productDetailsArray.put(value); // category
            value = Util.isEmpty(addProductRequest.getSubCategoryName()) ? "DEFAULT" : addProductRequest.getSubCategoryName();
			productDetailsArray.put(value); // sub category

			productDetailsArray.put(Util.isEmpty(addProductRequest.getTaxName()) ? null : addProductRequest.getTaxName());
			productDetailsArray.put(Util.isEmpty(addProductRequest.getDiscountName()) ? null : addProductRequest.getDiscountName());
            // Item type and quantity on hand both default to 1 when zero or negative, so a
            // quantity of 0 is sent as 1.
            productDetailsArray.put(addProductRequest.getItemTypeId() <= 0 ? 1 : addProductRequest.getItemTypeId());
			productDetailsArray.put(addProductRequest.getQuantityOnHand() <= 0 ? 1 : addProductRequest.getQuantityOnHand());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getStatus())? "Active" : addProductRequest.getStatus());

            // An empty supplier name is replaced with the fixed code "zzz999", the same fallback
            // the other product overload uses for an empty vendor code.
            productDetailsArray.put(Util.isEmpty(addProductRequest.getSupplierName())? "zzz999" : addProductRequest.getSupplierName());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getStyleName())? null : addProductRequest.getStyleName());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getSizeName())? null : addProductRequest.getSizeName());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getColorName())? null : addProductRequest.getColorName());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getBrandName())? null : addProductRequest.getBrandName());
            productDetailsArray.put(Util.isEmpty(addProductRequest.getSeasonName())? null : addProductRequest.getSeasonName());

			// The tax-inclusive flag is encoded as 1 when true and null when false, never as 0.
			productDetailsArray.put(addProductRequest.isTaxInc() ? 1 : null);

			productDetailsArray.put(Util.isEmpty(addProductRequest.getImage()) ? null : addProductRequest.getImage());

            productDetailsArray.put( addProductRequest.getSerializationLevel() <= 0 ? null : addProductRequest.getSerializationLevel());

			value = Util.isEmpty(addProductRequest.getExtItemDesc()) ? null : addProductRequest.getExtItemDesc();
			productDetailsArray.put(value);

			productArray = new JSONArray();
			productArray.put(productDetailsArray);
			rootObject.put("Product", productArray);

		} catch (Exception e) {
			// This catches every Exception, not just JSONException, so any failure while building
			// the row leaves the root object without a "Product" key, and it is still returned.
			e.printStackTrace();
		}
		return rootObject;
	}


	/**
	 * Creates the JSON object for adding the item attributes.
	 * @return JSONObject, or null if the built body could not be parsed
	 */
	JSONObject getItemAttrAddRequestBody(final MasterItem masterItem){
		// Builds the attribute body as raw JSON text from string templates and then parses it.
		// Department, category, subcategory and vendor are always included; size, color, season,
		// style and brand are included only when non-empty.
		String department = masterItem.getDepartmentName();
		String category = masterItem.getCategoryName();
		String subCategory = masterItem.getSubCategoryName();
		String size = masterItem.getSizeName();
		String color = masterItem.getColorName();
		String season = masterItem.getSeasonName();
		String style = masterItem.getStyleName();
		String brand = masterItem.getBrandName();
		String vendor = masterItem.getVendorName();
		String vendorCode = masterItem.getVendorCode();

		// Each template ends with a comma so the segments can be concatenated in any subset; the
		// "@..." markers are replaced with the actual values below.
		String dept = "\"Department\":[[\"@DepartmentName\",\"Active\",null]],";
		String cat = "\"Category\":[[\"@CategoryName\",\"Active\",null]],";
		String sub = "\"Subcategory\":[[\"@SubcategoryName\",\"Active\",null]],";
		String sz = "\"Size\":[[\"@SizeName\",\"Active\",null]],";
		String col = "\"Color\":[[\"@ColorName\",\"Active\",null]],";
		String season_ = "\"Season\":[[\"@SeasonName\",\"Active\",null]],";
		String style_ = "\"Style\":[[\"@StyleName\",\"Active\",null]],";
		String brand_ = "\"Brand\":[[\"@BrandName\",\"Active\",null]],";
		// The vendor segment has no trailing comma, so it must stay the last segment appended;
		// otherwise the joined text is not valid JSON.
		String vendor_ = "\"Vendor\":[[\"@VendorName\",\"@VendorCode\",\"Active\",null]]";


		// A vendor named exactly "UNASSIGNED" always gets code "zzz999", even if a code was
		// supplied. Otherwise a supplied code is kept, and an empty one is derived from the name.
		if(vendor.equals("UNASSIGNED")){
			vendorCode = "zzz999";
		}else if(Util.isEmpty(vendorCode)){
			// derive the vendor code from the first five upper-case characters of the name
			try {
				// Example: vendor "Northwind" becomes "NORTHWIND", which is 9 characters, so the
				// code is "NORTH"; vendor "Abc" is 3 characters and becomes "ABC".
				if(vendor.toUpperCase().length() > 5) {
					vendorCode = vendor.toUpperCase().substring(0, 5);
				}else{
					vendorCode = vendor.toUpperCase();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		if(Util.isEmpty(department)){
			department = "DEFAULT";
		}

		if(Util.isEmpty(category)){
			category = "DEFAULT";
		}

		if(Util.isEmpty(subCategory)){
			subCategory = "DEFAULT";
		}

		// Only the size value has its double quotes escaped, so a size such as 12" becomes 12\" in
		// the JSON text. An empty size is set to "" and its segment is skipped below.
		if(!Util.isEmpty(size)){
			size = size.replace("\"", "\\\"");
		}else size = "";

		// Concatenating with "" turns a null value into the text "null", but the optional segments
		// built from null values are then left out by the emptiness checks before appending.
		dept = dept.replace("@DepartmentName",department+"");
		cat = cat.replace("@CategoryName",category+"");
		sub = sub.replace("@SubcategoryName",subCategory+"");
		sz = sz.replace("@SizeName",size+"");
		col = col.replace("@ColorName",color+"");
		season_ = season_.replace("@SeasonName",season+"");
		style_ = style_.replace("@StyleName",style+"");
		brand_ = brand_.replace("@BrandName",brand+"");
		vendor_ = vendor_.replace("@VendorName",vendor+"");
		vendor_ = vendor_.replace("@VendorCode",vendorCode+"");

		String attr = "{\"Attribute\":[{";
		attr = attr.concat(dept);
		attr = attr.concat(cat);
		attr = attr.concat(sub);

		// The emptiness checks use the original values, apart from size, which was already reset
		// to "" when empty, so each optional attribute appears only when the item has it.
		if(!Util.isEmpty(size)) attr = attr.concat(sz);
		if(!Util.isEmpty(color)) attr = attr.concat(col);
		if(!Util.isEmpty(season)) attr = attr.concat(season_);
		if(!Util.isEmpty(style)) attr = attr.concat(style_);
		if(!Util.isEmpty(brand)) attr = attr.concat(brand_);

		// Example result with only the required parts:
		// {"Attribute":[{"Department":[["DEFAULT","Active",null]],"Category":[...],"Subcategory":[...],"Vendor":[["NORTHWIND","NORTH","Active",null]]}]}.
		attr = attr.concat(vendor_);
		attr = attr.concat("}]}");

		Logger.info(TAG, "Item attr add request body : " + attr);
		JSONObject object = null;
		try {
            // If the assembled text does not parse, the trace is printed and null is returned, so
            // callers must handle a null body.
            object = new JSONObject(attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
	}

	/**
	 * Get the request body for add product.
	 * @param product the product to add
	 * @return JSONObject
     */
	JSONObject getAddProductRequestBody(final Product product) {
		// ID-based counterpart of the AddProductRequest overload, with the same field positions.
		// Department, category and subcategory IDs default to 1 when not positive, and the
		// optional attribute IDs become null.
		JSONObject rootObject = null;
		JSONArray productDetailsArray = null;
		JSONArray productArray = null;

		try {
			rootObject = new JSONObject();
			productDetailsArray = new JSONArray();
            String value;
			value = Util.isEmpty(product.getItemID()) ? "" : product.getItemID();
			productDetailsArray.put(value); // product ID
            value = Util.isEmpty(product.getUpc()) ? "" : product.getUpc();
			productDetailsArray.put(value); // upc
			value = Util.isEmpty(product.getName()) ? "" : product.getName(); // item name
			productDetailsArray.put(value);
            value = Util.isEmpty(product.getUnitOfMeasure()) ? null : product.getUnitOfMeasure();
			productDetailsArray.put(value); // unit of measurement
			productDetailsArray.put(product.getCostPrice()); // cost price
			productDetailsArray.put(product.getSellingPrice()); // selling price

			// A department, category or subcategory ID of 0 or below is sent as 1 rather than
			// null, unlike the tax and discount IDs just below.
			productDetailsArray.put(product.getDepartmentID() <= 0 ? 1 : product.getDepartmentID()); // department
			productDetailsArray.put(product.getCategoryID() <= 0 ? 1 : product.getCategoryID()); // category
			productDetailsArray.put(product.getSubCategoryID() <= 0 ? 1 : product.getSubCategoryID()); // sub category

			productDetailsArray.put(product.getTaxID() <= 0 ? null : product.getTaxID());
			productDetailsArray.put(product.getDiscountID() <= 0 ? null : product.getDiscountID());
			// Type ID keeps its value only when above zero and otherwise becomes 1, the same
			// result as the <= 0 checks used elsewhere.
			productDetailsArray.put(product.getTypeID() > 0 ? product.getTypeID() : 1);
			productDetailsArray.put(product.getQuantityOnHand() <= 0 ? 1 : product.getQuantityOnHand());

            productDetailsArray.put(Util.isEmpty(product.getStatus())? "Active" : product.getStatus());
            // The vendor code takes the supplier slot of the other overload, falling back to
            // "zzz999" when empty.
            productDetailsArray.put(Util.isEmpty(product.getVendorCode())? "zzz999" : product.getVendorCode());
			productDetailsArray.put(product.getStyleID() <= 0 ? null : product.getStyleID());
			productDetailsArray.put(product.getSizeID() <= 0 ? null : product.getSizeID());
			productDetailsArray.put(product.getColorID() <= 0 ? null : product.getColorID());
			productDetailsArray.put(product.getBrandID() <= 0 ? null : product.getBrandID());
			productDetailsArray.put(product.getSeasonID() <= 0 ? null : product.getSeasonID());

			productDetailsArray.put(product.getTaxInc() <= 0 ? null : product.getTaxInc());
			productDetailsArray.put(Util.isEmpty(product.getImage()) ? null : product.getImage());
			// Serialization level is sent as is, including 0 or negative values, whereas the
			// request-based overload sends null for those.
			productDetailsArray.put(product.getSerializationLevel());
			value = Util.isEmpty(product.getExpandedItemDetails()) ? null : product.getExpandedItemDetails();
			productDetailsArray.put(value);

			productArray = new JSONArray();
			productArray.put(productDetailsArray);
			rootObject.put("Product", productArray);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootObject;
	}
	
	/**
	 * Get the Batch Account Transactions request body.
	 * 
	 * @param accTranEntity the account transaction to send
	 * @return JSONObject, or null on a JSON error
	 */
	public static JSONObject batchAccountTxnsRequestBody(final AccountTransactionsEntity accTranEntity) {
		// Builds a single account transaction row under "accounttransactions", next to a fixed
		// "balanceMode" of "Simple". The row starts with the user name and password, followed by
		// the transaction fields in a fixed order.
		JSONObject rootObject = null;
		JSONArray accountTransactionsArray = null, accountTransactions = null;
		
		try {
			rootObject = new JSONObject();
			accountTransactionsArray = new JSONArray();
			
			accountTransactions = new JSONArray();
			accountTransactions.put(accTranEntity.getUserName());
			accountTransactions.put(accTranEntity.getPassword());
			
			accountTransactions.put(accTranEntity.getTransactionDate());
			accountTransactions.put(accTranEntity.getRemarks());
			
			accountTransactions.put(accTranEntity.getCustomerID());
			
			accountTransactions.put(accTranEntity.getPosID());
			accountTransactions.put(accTranEntity.getPayModeID());
			accountTransactions.put(accTranEntity.getAccountID());

			// Only the amount is passed through RcNumberFormatter and sent as a string; amount
			// paid is put as the raw value returned by its getter.
			String amnt = RcNumberFormatter.toNormalFormattedDecimal(accTranEntity.getAmount());
			accountTransactions.put(amnt);
			accountTransactions.put(accTranEntity.getAmountPaid());
			accountTransactions.put(accTranEntity.getRefDocumentNumber());
			// The transaction type is converted to a string before sending.
			accountTransactions.put(String.valueOf(accTranEntity.getTransactionType()));
			
			// Add item array to  list
			accountTransactionsArray.put(accountTransactions);
			
			// Add list to json object
			rootObject.put("balanceMode", "Simple");
			rootObject.put("accounttransactions", accountTransactionsArray);

		} catch (JSONException e) {
            e.printStackTrace();
            // Unlike most builders here, a JSON error returns null instead of a partly built
            // object.
            return null;
		}
		return rootObject;
	}

	/**
	 * Sends one tax row under "Tax" with every field converted to a string; a null description
	 * becomes the text "null" through String.valueOf. The 11-field layout matches the "TaxTypes"
	 * row built in getAddOrUpdateStoreRequest, so a change to one must be mirrored in the other.
	 */
	JSONObject getAddOrUpdateTaxRequest(TaxTypeEntity taxTypeEntity){

		JSONObject rootObject = null;
		JSONArray taxData = null, taxDetailsArray = null;

		try {
			// Logs entry at error level under its own literal tag, not TAG.
			Log.e("RequestUpdateTax", "ENTERED");
			rootObject = new JSONObject();
			taxDetailsArray = new JSONArray();

			taxDetailsArray.put(String.valueOf(taxTypeEntity.getTaxID()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getDescription()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getTaxRate1()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getTaxRate2()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getDependent()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getMinTaxable1()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getMinTaxable2()));
			// Positions 8 and 9 are always sent as "0", whatever the entity holds.
			taxDetailsArray.put(String.valueOf(0));
			taxDetailsArray.put(String.valueOf(0));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getFullOverAmount1()));
			taxDetailsArray.put(String.valueOf(taxTypeEntity.getFullOverAmount2()));

			taxData = new JSONArray();
			taxData.put(taxDetailsArray);
			rootObject.put("Tax", taxData);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootObject;
	}

	/**
	 * Builds three single-row arrays under "Store", "Address" and "TaxTypes". The store row has 19
	 * positional fields: name, venue ID, employee ID, five header lines, five footer lines,
	 * promotional message, price book, a fixed "N", linked type, linked ID and the royalty flag.
	 */
	public static JSONObject getAddOrUpdateStoreRequest(String empId, StoreEntity store,StoreAddressEntity address, TaxTypeEntity taxType){

		JSONObject rootObject = null;
		JSONArray storeInfoArray = null, storeInfo = null , storeAddress=null , storeAddressInfo = null, taxInfo = null, taxTypesArray = null;

		try {	
			Log.e("updateLocation", "ENTERED");
			rootObject = new JSONObject();
			storeAddressInfo = new JSONArray();
			taxInfo = new JSONArray();

			storeInfo = new JSONArray();
			
			storeInfo.put(String.valueOf(store.getStoreName()));
			storeInfo.put(String.valueOf(store.getVenueID()));
			storeInfo.put(empId);
			storeInfo.put(store.getHeaderLine1());
			storeInfo.put(store.getHeaderLine2());
			storeInfo.put(store.getHeaderLine3());
			storeInfo.put(store.getHeaderLine4());
			storeInfo.put(store.getHeaderLine5());
			storeInfo.put(store.getFooterLine1());
			storeInfo.put(store.getFooterLine2());
			storeInfo.put(store.getFooterLine3());
			storeInfo.put(store.getFooterLine4());
			storeInfo.put(store.getFooterLine5());
			storeInfo.put(store.getPromotionalMessage());
			// A price book ID of 1 or more is sent as a string; 0 or below becomes null.
			storeInfo.put(store.getPriceBookID() >= 1 ? String.valueOf(store.getPriceBookID()) : null);

			// This slot is always the fixed value "N".
			storeInfo.put("N");
			storeInfo.put(store.getLinkedType());
			// An empty linked ID is sent as "0", not null.
			storeInfo.put(Util.isEmpty(store.getLinkedID()) ? "0" : store.getLinkedID());
			storeInfo.put(String.valueOf(store.getWaveOffRoyalty()));
			
			// Add store info to the store list
			storeInfoArray = new JSONArray();
			storeInfoArray.put(storeInfo);
			
			storeAddressInfo.put(String.valueOf(address.getStreet()));
			storeAddressInfo.put(address.getZipCode());
			storeAddressInfo.put(address.getCity());
			storeAddressInfo.put(address.getState());
			storeAddressInfo.put(address.getPhone());
			storeAddressInfo.put(address.getHours());


			storeAddress = new JSONArray();
			storeAddress.put(storeAddressInfo);

			
			taxTypesArray = new JSONArray();

			// Same 11-field, all-string tax layout as getAddOrUpdateTaxRequest, including the two
			// fixed "0" slots.
			taxInfo.put(String.valueOf(taxType.getTaxID()));
			taxInfo.put(String.valueOf(taxType.getDescription()));
			taxInfo.put(String.valueOf(taxType.getTaxRate1()));
			taxInfo.put(String.valueOf(taxType.getTaxRate2()));
			taxInfo.put(String.valueOf(taxType.getDependent()));
			taxInfo.put(String.valueOf(taxType.getMinTaxable1()));
			taxInfo.put(String.valueOf(taxType.getMinTaxable2()));
			taxInfo.put(String.valueOf(0));
			taxInfo.put(String.valueOf(0));
			taxInfo.put(String.valueOf(taxType.getFullOverAmount1()));
			taxInfo.put(String.valueOf(taxType.getFullOverAmount2()));

			taxTypesArray.put(taxInfo);
			
			// Add list to json object
			rootObject.put("Store", storeInfoArray);
			rootObject.put("Address", storeAddress);
			rootObject.put("TaxTypes", taxTypesArray);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rootObject;
	}
	
	/**
	 * Writes one row per receiving transaction under "InventoryTransactions" and one row per item
	 * under "inventoryitemdetails". Both lists must be non-null, since iterating a null list
	 * throws NullPointerException, which the JSONException handler does not catch; an empty list
	 * just gives an empty array.
	 */
	JSONObject getInitiateReceivingRequest(final InitiateReceivingRequest initiateReceivingRequest) {

        List<InventoryReceivingTransaction> inventoryTransactions = initiateReceivingRequest.getInventoryTransactions();
        List<InventoryReceivingItem> inventoryReceivingItems = initiateReceivingRequest.getInventoryReceivingItem();

		JSONObject inventoryReceivingObject = null;
		JSONArray inventoryTransList, invTrans, itemDetails, itemDetList;
		try {
			inventoryReceivingObject = new JSONObject();
			inventoryTransList = new JSONArray();
			
			for (InventoryReceivingTransaction  invRecTransDetails : inventoryTransactions) {
				invTrans = new JSONArray();
				invTrans.put(invRecTransDetails.getUserId()); //User Id
				// The time is read again for each transaction and sent as a string of whole
				// seconds, so rows built across a second boundary can carry different times.
				long currentTimeInSecond = Calendar.getInstance().getTimeInMillis() / 1000;
				invTrans.put(String.valueOf(currentTimeInSecond));
						// An empty remark is replaced with a fixed default remark string.
						invTrans.put(Util.isEmpty(invRecTransDetails.getRemarks()) ? "Servio APP" : invRecTransDetails.getRemarks()); //Remarks
				invTrans.put(invRecTransDetails.getStoreId()); //Store Id
				invTrans.put(invRecTransDetails.getWarehouseId()); //WareHouse Id
				invTrans.put(invRecTransDetails.getVendorId()); //Vendor Id
				invTrans.put(invRecTransDetails.getVenueId()); //Venue Id
				invTrans.put(invRecTransDetails.getPoNumber()); //PoNumber

				inventoryTransList.put(invTrans);
			}
			
			
			itemDetList = new JSONArray();
			
			for (InventoryReceivingItem itemDet : inventoryReceivingItems) {
				itemDetails = new JSONArray();
				itemDetails.put(itemDet.getItemId()); //Item Id
				itemDetails.put(itemDet.getCostPrice()); //Cost Price
				itemDetails.put(itemDet.getQuantity()); //Quantity
				// Positions 4 and 5 of each item row are always sent as empty strings, placed
				// between quantity and UPC.
				itemDetails.put("");
				itemDetails.put("");
				itemDetails.put(itemDet.getUpc()); //Upc
				itemDetails.put(itemDet.getName()); //Product Name
				
				itemDetList.put(itemDetails);
			}
			

			// The two keys differ in case ("InventoryTransactions" and "inventoryitemdetails"), so
			// both spellings must be kept exactly as they are.
			inventoryReceivingObject.put("InventoryTransactions", inventoryTransList);
			inventoryReceivingObject.put("inventoryitemdetails", itemDetList);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return inventoryReceivingObject;
	}
	
	/**
	 * Builds an "Employee" row and a "User" row for the same person, with the merchant ID sent as
	 * a string in both. On update both rows gain ID fields, so add and update rows have different
	 * lengths.
	 */
	public JSONObject addEmployee(EmployeeEntity employee ,boolean isUpdate,long merchantId){

		JSONObject rootObject = null;
		JSONArray employeeDataArray = null, employeeDetailsArray = null , userDetails=null , userDetailsArray = null , userDataArray = null;

		try {	
			rootObject = new JSONObject();
			employeeDetailsArray = new JSONArray();

			employeeDataArray = new JSONArray();

			// On update the employee ID leads the employee row, giving 17 fields instead of 16.
			if(isUpdate){
				employeeDataArray.put(String.valueOf(employee.getEmployeeID()));
			}

			employeeDataArray.put(employee.getName());
			employeeDataArray.put(String.valueOf(merchantId));
			// Most slots of the employee row are fixed nulls; only name, merchant ID, status, the
			// literal "Permanent" and email carry data.
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(employee.getStatus());
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put(null);
			employeeDataArray.put("Permanent");
			employeeDataArray.put(employee.getEmail());


			employeeDetailsArray.put(employeeDataArray);
			
			userDetails = new JSONArray();

			userDataArray = new JSONArray();

			// On update the user row gets the user ID first and the employee ID right after the
			// role, so every later field moves by one position at the start and again after the
			// role.
			if(isUpdate){
				userDataArray.put(String.valueOf(employee.getUserId()));
			}
			userDataArray.put(employee.getUsername()); //username
			userDataArray.put(employee.getEncryptedPassword()); //password
			userDataArray.put(String.valueOf(employee.getUserRoll())); //UserRoll
			if(isUpdate){
				userDataArray.put(String.valueOf(employee.getEmployeeID())); //EmployeeId
			}
			userDataArray.put(String.valueOf(merchantId));
			// The PIN-enabled flag is put as a raw boolean, while the other user fields are
			// strings, and the PIN is passed through String.valueOf.
			userDataArray.put(employee.isPinEnabled());
			userDataArray.put(String.valueOf(employee.getEncryptedPin())); // Pin


			userDetails.put(userDataArray);

			// Add list to json object
			rootObject.put("Employee", employeeDetailsArray);
			rootObject.put("User", userDetails);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rootObject;
	}
	
	/**
	 * Wraps exactly one tip transaction in a single-row array under "TipPayment", with fields in
	 * this order: number, date, amount, authorisation code, reference.
	 */
	JSONObject getTipTransactionRequest(TipTransactionEntity tipTransactionData) {
		JSONObject postTipTransObject = null ;
		JSONArray tipTransactionList = null, tipTrans = null;

		try {
			postTipTransObject = new JSONObject();
			tipTransactionList = new JSONArray();
			
				tipTrans = new JSONArray();
				tipTrans.put(tipTransactionData.getTransactionNumber());//Transaction Number
				tipTrans.put(tipTransactionData.getTransactionDate()); // Transaction Date
				tipTrans.put(tipTransactionData.getTipAmount()); //Tip Amount 
				tipTrans.put(tipTransactionData.getAuthCode()); //AuthCode
				tipTrans.put(tipTransactionData.getReferenceNumber()); //Reference Number 

				tipTransactionList.put(tipTrans);
	
			postTipTransObject.put("TipPayment", tipTransactionList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postTipTransObject;
	}
}
