/*
 * Holds one page of synced products on the RcResponse base, with the reply's fetch time and an
 * item count.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.ProductEntity;
import java.util.List;

/**
 * One page of an item sync.
 */
public class ItemSyncResponse extends RcResponse {

    private static final long serialVersionUID = 8166384009512343271L;

    /**
     * The fetch time is kept as a string.
     */
    private String fetchTime;

    /**
     * This field has a setter but no getter, and it is not derived from productsList, so the two
     * can differ.
     */
    private long itemCount;

    private List<ProductEntity> productsList;

    public String getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setItemCount(long itemCount) {
        this.itemCount = itemCount;
    }

    public List<ProductEntity> getProductsList() {
        return productsList;
    }

    public void setProductsList(List<ProductEntity> productsList) {
        this.productsList = productsList;
    }

}
