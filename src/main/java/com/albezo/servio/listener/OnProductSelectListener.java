/*
 * Callback for product UI events: each method gets the view that triggered it, plus a product
 * entity, a model product, or an untyped attribute object.
 */
package com.albezo.servio.listener;

import android.view.View;

import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.Product;

public interface OnProductSelectListener {
    void OnProductSelect(View view, ProductEntity product);

    void OnProductAdjustment(View view, ProductEntity product);

    void onQuickPickAttrSelect(View view, Object attributeObj);

    void onConfigSequence(View view, Product product);
}
