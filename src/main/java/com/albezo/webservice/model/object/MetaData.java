/*
 * Holds an order's or order item's tags and tax-exempt flag. Gson maps them to the JSON keys
 * "tags" and "taxExempt".
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Free-form extras of an order or order item: its tags and the tax-exempt flag.
 */
public class MetaData implements Serializable {
    /**
     * null when the JSON has no tags key, which is distinct from an empty list.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags;

    /**
     * A primitive boolean, so a missing taxExempt key leaves it false, the same as an explicit
     * false.
     */
    @Expose
    @SerializedName("taxExempt")
    private boolean taxExempt;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isTaxExempt() {
        return taxExempt;
    }

    public void setTaxExempt(boolean taxExempt) {
        this.taxExempt = taxExempt;
    }
}
