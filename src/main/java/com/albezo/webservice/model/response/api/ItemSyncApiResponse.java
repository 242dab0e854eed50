/*
 * Receives an item sync reply from Gson and turns its raw product rows into ProductEntity objects.
 * It can also write each product and its extended key/value details to the database through
 * ControllerItem. The constructor gives every table an empty list, so getProductsList copes with
 * an empty reply, but getItemCount and getFetchTime read cell [0][0] and throw when their table is
 * empty. getProductsList converts the rows once and caches the result; later calls return the
 * cached list and do not insert again, whatever isAddToDb says.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ExtendedItemInfoEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.response.RcResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of Item Sync web service
 */
public class ItemSyncApiResponse extends RcResponse {

	private static final long serialVersionUID = -3069974243883692657L;

	/** Total item count in response */
	@SerializedName("Itemcount")
	private List<List<String>> itemCount;
	/** The fetch time. */
	@SerializedName("FetchTime")
	private List<List<String>> fetchTime;
	/** List of products */
	@SerializedName("Product")
	private List<List<Object>> product;
	/**
	 * Cache filled by the first getProductsList call on a non-empty product table. It stays null,
	 * and is returned as null, while the table is empty, and setProduct does not clear it.
	 */
	private List<ProductEntity> productsList;

	public ItemSyncApiResponse() {
		itemCount = new ArrayList<List<String>>();
		fetchTime = new ArrayList<List<String>>();
		product = new ArrayList<List<Object>>();
	}
	
	/**
	 * Item count.
	 *
	 * @return the long
	 */
	public long getItemCount() {
		// Throws when the Itemcount table is empty or its first cell is not a whole number; "42"
		// gives 42, but "42.0" fails to parse.
		return Long.parseLong(itemCount.get(0).get(0));
	}

	/**
	 * Sets the item count.
	 *
	 * @param itemcount the new item count
	 */
	public void setItemCount(List<List<String>> itemcount) {
		itemCount = itemcount;
	}

	/**
	 * Fetch time.
	 *
	 * @return the string
	 */
	public String getFetchTime() {
		// Throws IndexOutOfBoundsException when no FetchTime row was received.
		return fetchTime.get(0).get(0);
	}

	/**
	 * Sets the fetch time.
	 *
	 * @param fetchtime the new fetch time
	 */
	public void setFetchTime(List<List<String>> fetchtime) {
		fetchTime = fetchtime;
	}

	/**
	 * Product.
	 *
	 * @return the list
	 */
	public List<List<Object>> getProduct() {
		return product;
	}

	/**
	 * Sets the product.
	 *
	 * @param product the new product
	 */
	public void setProduct(List<List<Object>> product) {
		this.product = product;
	}

	
	/**
	 * Gets the products list.
	 *
	 * @param isAddToDb set true if you want to insert data to database
	 * @return the products list
	 */
	public List<ProductEntity> getProductsList(boolean isAddToDb) {
		// Conversion happens only on the first call that sees products, so the isAddToDb flag of
		// that call alone decides whether rows are stored.
		if (product.size() > 0 && productsList == null) {
			productsList = new ArrayList<ProductEntity>();

			for (List<Object> objectList : product) {
				ProductEntity p = new ProductEntity();
				// Columns are read by position. Gson turns JSON numbers inside List<Object> into
				// Double and text into String, so numeric columns are cast to Double, and a JSON
				// null falls back to zero. A row with fewer than 24 values throws out of this
				// method.
				p.setItemID((String) objectList.get(0));
				p.setUpc((String) objectList.get(1));
				p.setName((String) objectList.get(2));
				p.setUnitOfMeasure((String) objectList.get(3));
				Double val = (Double) objectList.get(4);
				p.setCostPrice(val == null ? 0.0 : val);

				val = (Double) objectList.get(5);
				p.setSellingPrice(val == null ? 0.0 : val);

				val = (Double) objectList.get(6);
				// IDs are truncated by intValue, so 3.0 becomes 3 and 3.7 also becomes 3.
				p.setDepartmentID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(7);
				p.setCategoryID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(8);
				p.setSubCategoryID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(9);
				p.setTaxID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(10);
				p.setDiscountID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(11);
				p.setTypeID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(12);
				p.setQuantityOnHand(val == null ? 0.0 : val);

				p.setStatus((String) objectList.get(13));
				p.setVendorCode((String) objectList.get(14));

				val = (Double) objectList.get(15);
				p.setStyleID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(16);
				p.setSizeID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(17);
				p.setColorID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(18);
				p.setBrandID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(19);
				p.setSeasonID(val == null ? 0 : val.intValue());

				val = (Double) objectList.get(20);
				p.setTaxInc(val == null ? 0 : val.intValue());

				p.setImage((String) objectList.get(21));

				val = (Double) objectList.get(22);
				p.setSerializationLevel(val == null ? 0 : val.intValue());

				p.setExpandedItemDetails((String) objectList.get(23));

				productsList.add(p);
				// Column 24 holds the extended details as JSON text, and String.valueOf turns a
				// JSON null into "null", which parseKeyValueData skips. If the row has no column
				// 24, the error is caught and logged and the product is still inserted. The
				// extended rows are written before the product itself.
				if(isAddToDb)
					try {
						//parse extra key value into extended table
						parseKeyValueData(p, String.valueOf(objectList.get(24)));
					} catch(Exception e) {
						Logger.error("ItemSync", "extended info missing");
					}
				//add product to db
				if(isAddToDb)
					ControllerItem.getInstance().insert(p);
			}
		}

		return productsList;
	}
	
	/**
	 * Expects a JSON array of [key, value] pairs; [["color","red"]] yields one
	 * ExtendedItemInfoEntity with key color and value red, tied to the product's item ID. A parse
	 * or shape error stops the loop and is only printed, so pairs inserted before the bad one
	 * remain.
	 */
	private static void parseKeyValueData(ProductEntity product, String expandedItemDetails) {
		try {
			if(expandedItemDetails == null 
					|| expandedItemDetails.equalsIgnoreCase("null"))
				return;
			
			JsonParser parser = new JsonParser();
			JsonArray a = parser.parse(expandedItemDetails).getAsJsonArray();
			
			for(int i=0; i<a.size(); i++) {
				JsonArray tmpArr = a.get(i).getAsJsonArray();
				ExtendedItemInfoEntity entity = new ExtendedItemInfoEntity();
				entity.setInfoKey(tmpArr.get(0).getAsString());
				entity.setInfoValue(tmpArr.get(1).getAsString());
				entity.setItemID(product.getItemID());
				
				ControllerItem.getInstance().insertExtendedItem(entity);	
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
