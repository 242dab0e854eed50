/*
 * Callback that delivers a product search outcome: the product and whether it was found.
 */
package com.albezo.servio.listener;

import com.albezo.webservice.db.entity.ProductEntity;

public interface ProductSearchListener {
    void searchResult(ProductEntity product, boolean isFound);
}
