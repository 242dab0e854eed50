/*
 * Abstract front end for a customer-facing display. Callers get the shared instance through
 * getInstance and then use it to show screens (welcome, cart, receipt, email, digital image, text
 * and carousel) and to store settings such as theme, store name, logo and web URL. getInstance
 * creates one CDSServicesImp on first use and keeps it in a static field. Every later call returns
 * that same object and replaces its context, so all callers share one implementation and the same
 * in-memory screen state.
 */
package com.albezo.sdk.cds;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.albezo.sdk.cds.callback.PrintOptionsSelectedCallback;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Customer;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.model.TransactionData;
import com.albezo.sdk.cds.util.Util;

import java.util.List;

public abstract class CDSServices {

    /**
     * Every call to getInstance overwrites this, so the implementation always works with the
     * context that was passed most recently.
     */
    protected Context context;
    private static CDSServices instance;

    /**
     * The first call creates the implementation and later calls return the same object. The
     * context is stored before it is logged, so a null context is kept and then throws a
     * NullPointerException at the getClass call.
     */
    public static CDSServices getInstance(Context context) {
        if (instance == null) {
            instance = new CDSServicesImp();
        }
        instance.context = context;
        Util.i("CDSServices getInstance " + context.getClass().getName());
        return instance;
    }
    public abstract void registerCustomerDisplay();
    public abstract void unregisterCustomerDisplay();
    public abstract void removeMediaRouterCallback();
    public abstract void setTheme(boolean isLightMode);
    public abstract void setStoreName(String storeName);
    public abstract void displayWelcomeScreen();
    /**
     * The overloads that take a callback store it for later screens. The versions without a
     * callback leave any callback stored earlier in place.
     */
    public abstract void displayWelcomeScreen(RecItemsSelectionCallback callback);
    public abstract void setTransactionData(TransactionData transactionData);
    public abstract void updateTransactionData(TransactionData transactionData);
    public abstract void removeProduct(TransactionData transactionData);
    public abstract void clearTransactionData();
    public abstract void setCustomer(Customer customer);
    public abstract void removeCustomer();
    public abstract void displayReceiptOptions();
    public abstract void displayReceiptOptions(PrintOptionsSelectedCallback callback);
    public abstract void showEmailReceiptOption(String emailId);
    public abstract void setRecommendedItems(List<Product> recommendedItems);
    public abstract void removeRecommendedItems();
    public abstract void setWebViewEnable(boolean isEnabled);
    public abstract void setRecItemsViewEnable(boolean isEnabled);

    public abstract void setDigitalDisplayType(int screenOptions);

    public abstract int getDigitalDisplayType();

    public abstract void setDigitalDisplayImageUrl(String url);

    public abstract String getDigitalDisplayImageUrl();

    public abstract void setDigitalImageDisplay(Bitmap bitmap);

    public abstract void setDigitalTextDisplay(SparseArray<DigitalTextDisplay> text);

    public abstract void showDigitalTextDisplay();

    public abstract SparseArray<DigitalTextDisplay> getDigitalTextDisplay();

    public abstract void setCarouselItemsDisplay(List<Product> items);

    public abstract void showCarouselItemsDisplay();

    public abstract List<Product> getCarouselItemsDisplay();

    public abstract void setEdgeFeeEnable(boolean isEnabled);
    public abstract void setStoreLogo(String path);
    public abstract String getStoreLogo();
    public abstract boolean isLightModeTheme();
    public abstract String getStoreName();
    public abstract void setStoreInfoWebUrl(String url);
    public abstract String getStoreInfoWebUrl();
    public abstract boolean isWebViewEnabled();
    public abstract boolean isRecItemsViewEnable();
}
