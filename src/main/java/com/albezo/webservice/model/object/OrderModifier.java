/*
 * Holds one modifier applied to an order line. Its id, name, chosen options and orderModifierID
 * are read through Gson, and it also keeps two unexposed string links to the owning order and
 * order line.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderModifier implements Serializable {

	@Expose
	@SerializedName("modifierID")
	private String modifierID;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("options")
	private List<OrderModifierOption> options = null;
	@Expose
	@SerializedName("orderModifierID")
	private Long orderModifierID;
	
	/**
	 * These two link fields have no annotations, so an expose-only Gson leaves them null on parsed
	 * modifiers. They are Strings here, although OrderItem keeps its ids as Long.
	 */
	private String orderID;
	private String OrderItemID;
	
	/**
	 * 
	 * @return
	 *     The modifierID
	 */
	public String getModifierID() {
		return modifierID;
	}

	/**
	 * 
	 * @param modifierID
	 *     The modifierID
	 */
	public void setModifierID(String modifierID) {
		this.modifierID = modifierID;
	}

	/**
	 * 
	 * @return
	 *     The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *     The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return
	 *     The options
	 */
	public List<OrderModifierOption> getOptions() {
		return options;
	}

	/**
	 * 
	 * @param options
	 *     The options
	 */
	public void setOptions(List<OrderModifierOption> options) {
		this.options = options;
	}
	public Long getOrderModifierID() {
		return orderModifierID;
	}

	public void setOrderModifierID(Long orderModifierID) {
		this.orderModifierID = orderModifierID;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderItemID() {
		return OrderItemID;
	}

	/**
	 * Assigns the capitalised OrderItemID field, so no this. qualifier is needed.
	 */
	public void setOrderItemID(String orderItemID) {
		OrderItemID = orderItemID;
	}

}
