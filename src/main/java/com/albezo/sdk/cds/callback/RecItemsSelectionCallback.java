package com.albezo.sdk.cds.callback;

import com.albezo.sdk.cds.model.Product;

/**
 * A recommended item tapped on the welcome screen.
 */
public interface RecItemsSelectionCallback {
    void onRecItemsSelected(Product product);
}
