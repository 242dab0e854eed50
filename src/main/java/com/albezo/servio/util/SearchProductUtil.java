/*
 * Looks up a product by item ID or UPC. It checks the local database through ControllerItem first
 * and, only when nothing is stored there, asks the server through RcWebServices. Results go to a
 * ProductSearchListener, whose second argument is false for local hits and blank input and true
 * for server answers, except server failures other than code 113. An instance must come from
 * getInstance with a Context that is a BaseActivity, because the server path casts it to show and
 * hide the progress dialog. The listener is kept in a field, so asynchronous callbacks report to
 * whichever listener the latest search call stored.
 */
package com.albezo.servio.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.albezo.servio.R;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.listener.ProductSearchListener;
import com.albezo.servio.logger.Logger;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;

public class SearchProductUtil {

    private static final String TAG = SearchProductUtil.class.getSimpleName();

    /**
     * Set only by getInstance; the public constructor leaves it null. searchOnMerchantServer casts
     * it to BaseActivity and also uses it to reach the web service, load strings and start an
     * activity.
     */
    private Context context;
    /**
     * Overwritten by each searchByItemID or searchByUpc call and read only when a database or
     * server callback fires, not when the search starts. A direct call to searchOnMerchantServer
     * relies on a listener stored by an earlier search call.
     */
    private ProductSearchListener searchListener;

    /**
     * Key names passed as searchBy to getItemByKeyAndValue; searchByItemID sends ITEM_ID and
     * searchByUpc sends UPC.
     */
    public final String ITEM_ID = "ItemId";
    public final String UPC = "UPC";
    public final String Name = "Name";

    public SearchProductUtil() {

    }


    /**
     * Builds a fresh object on every call, so the listener and context of one caller are not
     * shared with another caller of getInstance.
     */
    public static SearchProductUtil getInstance(Context context) {
        SearchProductUtil searchProductUtil = new SearchProductUtil();
        searchProductUtil.context = context;

        return searchProductUtil;
    }

    /**
     * Null, empty or whitespace-only text reports null with false at once, without touching the
     * database. Otherwise a local hit is reported with false, and a miss falls through to a server
     * search keyed by ITEM_ID.
     */
    public void searchByItemID(final String searchedText, ProductSearchListener listener) {
        searchListener = listener;
        if (Util.isEmpty(searchedText)) {
            searchListener.searchResult(null, false);
        } else {
            ControllerItem.getInstance().getProductById(searchedText,
                    new DbCallback<ProductEntity>() {
                        @Override
                        public void onResponse(ProductEntity productEntity) {
                            if (productEntity == null) {
                                searchOnMerchantServer(ITEM_ID, searchedText);
                            } else {
                                Logger.info(TAG, "Product found in local db");
                                searchListener.searchResult(productEntity, false);
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as searchByItemID, but the local lookup is by UPC and the server fallback sends
     * the UPC key.
     */
    public void searchByUpc(final String searchedText, ProductSearchListener listener) {
        searchListener = listener;
        if (Util.isEmpty(searchedText)) {
            searchListener.searchResult(null, false);
        } else {
            ControllerItem.getInstance().getProductByUpc(searchedText,
                    new DbCallback<ProductEntity>() {
                        @Override
                        public void onResponse(ProductEntity productEntity) {
                            if (productEntity == null) {
                                searchOnMerchantServer(UPC, searchedText);
                            } else {
                                Logger.info(TAG, "Product found in local db");
                                searchListener.searchResult(productEntity, false);
                            }
                        }
                    });
        }
    }

    /**
     * Shows the progress dialog before the request and hides it in both callbacks before notifying
     * the listener. A product found on the server is inserted into the local database before it is
     * reported, so a repeat search for the same value can be answered locally.
     */
    public void searchOnMerchantServer(final String searchBy, final String searchedText) {
        Logger.info(TAG, "Product searching on server");
        ((BaseActivity) context).showProgressDialog(true);

        RcWebServices.getInstance(context).getItemByKeyAndValue(searchBy, searchedText,
                new Callback<ProductEntity>() {
                    @Override
                    public void onSuccess(ProductEntity productEntity) {

                        ((BaseActivity) context).showProgressDialog(false);
                        // A successful response without a product reports null with true, the same
                        // as a code 113 failure but with no add prompt.
                        if (productEntity == null) {
                            searchListener.searchResult(null, true);
                        } else {
                            ControllerItem.getInstance().insert(productEntity);
                            searchListener.searchResult(productEntity, true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.error(TAG, code + " : " + message);
                        ((BaseActivity) context).showProgressDialog(false);
                        // 113: item not found on the server, offer to add it
                        if (code == 113) {
                            // The listener is told about the miss before the prompt appears, so
                            // the caller updates its own state whatever the user then picks.
                            searchListener.searchResult(null, true);

                            DialogUtils.showWarnDialog(context, context.getResources().getString(R.string.items_not_found_do_you_want_to_add_it),
                                    new CustomAlertDialog.OnCustomClickListener() {
                                        @Override
                                        public void onClick(CustomAlertDialog dialog) {
                                            // The first listener only closes the dialog.
                                            dialog.dismiss();
                                        }
                                    }, new CustomAlertDialog.OnCustomClickListener() {
                                        @Override
                                        public void onClick(CustomAlertDialog dialog) {
                                            // The second listener opens AddEditProductsActivity
                                            // with the searched text in both the item ID and the
                                            // UPC field, whichever search was used, and sets
                                            // IS_ADD_TO_CART.
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean(AddEditProductsActivity.IS_ADD_TO_CART, true);
                                            ProductEntity productEntity = new ProductEntity();
                                            productEntity.setItemID(searchedText);
                                            productEntity.setUpc(searchedText);
                                            bundle.putSerializable(AddEditProductsActivity.PRODUCT_OBJECT, productEntity);

                                            Intent intent = new Intent(context, AddEditProductsActivity.class);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        }
                                    });
                        } else {
                            // Any other failure code reports null with false, the same as blank
                            // input, and shows no prompt.
                            searchListener.searchResult(null, false);
                        }
                    }
                });
    }
}
