/*
 * Drives a single CustomerPresentation on the presentation display of the selected live-video
 * media route. It keeps the current transaction, customer, callbacks and digital content in memory
 * and saves settings through PreferenceManager. Most public methods store their input and then
 * call updatePresentation with a target screen. updatePresentation finds the route's display,
 * drops a presentation that sits on another display, and passes control to setPresentationScreen.
 * That method either builds a new presentation for the target screen or pushes the data into the
 * one already shown. The screenOption field records the last screen rendered and decides when
 * receipt feedback is sent and when welcome-only refreshes happen.
 */
package com.albezo.sdk.cds;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaRouter;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.albezo.sdk.cds.callback.PrintOptionsSelectedCallback;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Customer;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.model.TransactionData;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.sdk.cds.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Package-private, so it is created only through CDSServices.getInstance, which also supplies the
 * context that every method here reads.
 */
class CDSServicesImp extends CDSServices {

    private static final String TAG = "CDSServicesImp";
    private String emailId;
    private Customer customer;
    private PrintOptionsSelectedCallback callback;
    private RecItemsSelectionCallback recItemsCallback;
    private Bitmap digitalImage;
    private SparseArray<DigitalTextDisplay> textDisplaySparse;
    private List<Product> carouselItemsList;

    /**
     * The last screen passed to setPresentationScreen. It starts at 0, which matches no
     * ScreenOptions constant. So setTheme called before anything is shown renders screen 0, which
     * reaches the default branch of the switch.
     */
    private int screenOption;

    private MediaRouter mediaRouter;
    private TransactionData transactionData;
    /**
     * The only presentation. It is null before the first render, after a dismissal, and after a
     * show that throws.
     */
    private CustomerPresentation presentation;

    /**
     * The dismissed dialog is compared with the current presentation, so dismissing an older
     * presentation that has already been replaced does not null out the newer one.
     */
    private final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialog == presentation) {
                Log.i(TAG, "Presentation was dismissed.");
                presentation = null;
            }
        }
    };

    @Override
    public void registerCustomerDisplay() {
        Util.i(TAG + " registerCustomerDisplay");
        // Only fetches the MediaRouter and registers no route callback. updatePresentation also
        // calls this lazily when mediaRouter is still null.
        mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    @Override
    public void unregisterCustomerDisplay() {
        Util.i(TAG + " unregisterCustomerDisplay");
        // The field is cleared here directly, so it does not depend on the dismiss listener to do
        // it.
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
    }

    @Override
    public void removeMediaRouterCallback() {
    }

    @Override
    public void setTheme(boolean isLightMode) {
        Util.i(TAG + " setTheme");
        PreferenceManager.setAppTheme(context, isLightMode);
        // Re-renders whatever screen was recorded last so the new theme takes effect on it.
        updatePresentation(screenOption);
    }

    @Override
    public boolean isLightModeTheme() {
        Util.i(TAG + " isLightModeTheme");
        return PreferenceManager.isLightModeTheme(context);
    }

    @Override
    public void setStoreName(String storeName) {
        Util.i(TAG + " setStoreName");
        PreferenceManager.setStoreName(context, storeName);
    }

    @Override
    public String getStoreName() {
        Util.i(TAG + " getStoreName");
        return PreferenceManager.getStoreName(context);
    }

    @Override
    public void displayWelcomeScreen() {
        Util.i(TAG + " displayWelcomeScreen");
        // Clearing the transaction and customer means a later cart render starts empty and the
        // email screen no longer falls back to the old customer's address. This overload keeps any
        // recItemsCallback stored earlier.
        transactionData = null;
        customer = null;
        // WELCOME has no case of its own in setPresentationScreen and is handled by the default
        // branch.
        updatePresentation(ScreenOptions.WELCOME);
    }

    @Override
    public void displayWelcomeScreen(RecItemsSelectionCallback callback) {
        Util.i(TAG + " displayWelcomeScreen RecItemsSelectionCallback");
        transactionData = null;
        customer = null;
        recItemsCallback = callback;
        updatePresentation(ScreenOptions.WELCOME);
    }

    @Override
    public void setRecommendedItems(List<Product> recommendedItems) {
        Util.i(TAG + " setRecommendedItems recommendedItems");
        // The list is saved as Gson JSON. The display is refreshed only when the welcome screen is
        // current, so the items never pull the display away from another screen.
        PreferenceManager.setRecommendedItems(context, new Gson().toJson(recommendedItems));
        if (screenOption == ScreenOptions.WELCOME) {
            updatePresentation(ScreenOptions.WELCOME);
        }
    }

    @Override
    public void removeRecommendedItems() {
        Util.i(TAG + " removeRecommendedItems");
        // Only clears the stored items; no redraw is started.
        PreferenceManager.setRecommendedItems(context, null);
    }

    @Override
    public void setStoreLogo(String path) {
        Util.i(TAG + " setStoreLogo");
        PreferenceManager.setStoreLogo(context, path);
        // Unlike setStoreInfoWebUrl, this always switches the display to the welcome screen.
        updatePresentation(ScreenOptions.WELCOME);
    }

    @Override
    public String getStoreLogo() {
        Util.i(TAG + " setStoreLogo");
        return PreferenceManager.getStoreLogo(context);
    }

    @Override
    public void setStoreInfoWebUrl(String url) {
        Util.i(TAG + " setStoreInfoWebUrl");
        PreferenceManager.storeWebViewUrl(context, url);
        if (screenOption == ScreenOptions.WELCOME) {
            updatePresentation(ScreenOptions.WELCOME);
        }

    }

    @Override
    public String getStoreInfoWebUrl() {
        Util.i(TAG + " getStoreInfoWebUrl");
        return PreferenceManager.getWebViewUrl(context);
    }

    @Override
    public void setWebViewEnable(boolean isEnabled) {
        Util.i(TAG + " setWebViewEnable");
        // The web-view and rec-items flags are only saved, and neither setter starts a redraw.
        PreferenceManager.storeWebViewEnable(context, isEnabled);
    }

    @Override
    public boolean isWebViewEnabled() {
        Util.i(TAG + " isWebViewEnabled");
        return PreferenceManager.isWebViewEnable(context);
    }

    @Override
    public void setRecItemsViewEnable(boolean isEnabled) {
        Util.i(TAG + " setRecItemsViewEnable");
        PreferenceManager.storeRecItemsViewEnable(context, isEnabled);
    }

    @Override
    public boolean isRecItemsViewEnable() {
        Util.i(TAG + " isRecItemsViewEnable");
        return PreferenceManager.isRecItemsViewEnable(context);
    }

    @Override
    public void setTransactionData(TransactionData transactionData) {
        Util.i(TAG + " setTransactionData");
        // The caller's object is held as is, so later calls to updateTransactionData,
        // removeProduct and setCustomer change that same object.
        this.transactionData = transactionData;
        updatePresentation(ScreenOptions.CART);

    }

    @Override
    public void updateTransactionData(TransactionData newTransactionData) {
        Util.i(TAG + " updateTransactionData");
        // With no current transaction, the incoming one is taken whole. Otherwise the totals,
        // customer and edge fields are overwritten, and the products are merged in.
        if (transactionData == null) {
            this.transactionData = newTransactionData;
        } else {
            transactionData.setTax(newTransactionData.getTax());
            transactionData.setSavings(newTransactionData.getSavings());
            transactionData.setTotal(newTransactionData.getTotal());
            transactionData.setEdgeTotal(newTransactionData.getEdgeTotal());
            transactionData.setCustomer(newTransactionData.getCustomer());
            transactionData.setEdgeUpdate(newTransactionData.isEdgeUpdate());
            List<Product> productList = transactionData.getProductList();
            if (productList != null && productList.size() > 0) {
                // New products are put in front. For example, a current list [A, B] plus an
                // incoming [C] becomes [C, A, B].
                productList.addAll(0, newTransactionData.getProductList());
                transactionData.setProductList(productList);
            } else {
                // When the current list is null or empty, the incoming list replaces it.
                transactionData.setProductList(newTransactionData.getProductList());
            }
        }
        updatePresentation(ScreenOptions.CART);
    }

    @Override
    public void removeProduct(TransactionData removeTransactionData) {
        Util.i(TAG + " removeProduct");
        // With no current transaction, nothing changes and the cart is only redrawn. The edge
        // total and edge-update flag are not copied here, unlike in updateTransactionData.
        if (transactionData != null) {
            transactionData.setTax(removeTransactionData.getTax());
            transactionData.setSavings(removeTransactionData.getSavings());
            transactionData.setTotal(removeTransactionData.getTotal());
            transactionData.setCustomer(removeTransactionData.getCustomer());

            List<Product> productList = transactionData.getProductList();
            if (productList != null && productList.size() > 0) {
                List<Product> removeProductList = removeTransactionData.getProductList();
                if (removeProductList != null && removeProductList.size() > 0) {
                    // Only the first product of the removal data is used, and only the first line
                    // matching all five fields is removed. For example, two identical lines with
                    // quantity 1 become one line.
                    Product product = removeProductList.get(0);

                    for (int i = 0; productList.size() > i; i++) {
                        Product mainProduct = productList.get(i);
                        if (mainProduct.getItemId().equals(product.getItemId()) && mainProduct.getUpc().equals(product.getUpc()) && mainProduct.getName().equals(product.getName())
                                && mainProduct.getQuantity() == product.getQuantity() && mainProduct.getSellingPrice() == product.getSellingPrice()) {
                            productList.remove(i);
                            break;
                        }
                    }
                }

                transactionData.setProductList(productList);
            }
        }
        updatePresentation(ScreenOptions.CART);
    }

    @Override
    public void clearTransactionData() {
        Util.i(TAG + " clearTransactionData");
        // The cart is still rendered, and a null transaction is handed to the presentation.
        this.transactionData = null;
        updatePresentation(ScreenOptions.CART);
    }

    @Override
    public void setCustomer(Customer customer) {
        Util.i(TAG + " setCustomer");
        if (transactionData == null) {
            // Creates an empty transaction so a customer can be shown before any items are added.
            // The customer field is also kept for the email address fallback.
            transactionData = new TransactionData();
        }
        transactionData.setCustomer(customer);
        this.customer = customer;
        updatePresentation(ScreenOptions.CART);
    }

    @Override
    public void removeCustomer() {
        Util.i(TAG + " removeCustomer");
        customer = null;
        if (transactionData != null) {
            transactionData.setCustomer(null);
        }
        updatePresentation(ScreenOptions.CART);
    }

    @Override
    public void displayReceiptOptions() {
        Util.i(TAG + " displayReceiptOptions");
        // This overload reuses whatever receipt callback was stored before, which may be null.
        updatePresentation(ScreenOptions.RECEIPT);
    }

    @Override
    public void displayReceiptOptions(PrintOptionsSelectedCallback callback) {
        Util.i(TAG + " displayReceiptOptions");
        this.callback = callback;
        updatePresentation(ScreenOptions.RECEIPT);
    }

    @Override
    public void showEmailReceiptOption(String emailId) {
        Util.i(TAG + " showEmailReceiptOption");
        // When this is null, setPresentationScreen fills it from the current customer's email
        // address if there is one.
        this.emailId = emailId;
        updatePresentation(ScreenOptions.EMAIL);
    }


    @Override
    public void setDigitalDisplayType(int screenOptions) {
        // Only saved; updatePresentation does not read this value.
        PreferenceManager.setDigitalDisplayType(context, screenOptions);
    }

    @Override
    public int getDigitalDisplayType() {
        return PreferenceManager.getDigitalDisplayType(context);
    }

    @Override
    public void setDigitalDisplayImageUrl(String url) {
        PreferenceManager.setDigitalDisplayImageUrl(context, url);
    }

    @Override
    public String getDigitalDisplayImageUrl() {
        return PreferenceManager.getDigitalDisplayImageUrl(context);
    }

    @Override
    public void setDigitalImageDisplay(Bitmap bitmap) {
        // The bitmap stays in memory only, while text and carousel content are also saved to
        // preferences.
        this.digitalImage = bitmap;
        updatePresentation(ScreenOptions.DIGITAL_IMAGE);
    }

    @Override
    public void setDigitalTextDisplay(SparseArray<DigitalTextDisplay> textDisplaySparse) {
        this.textDisplaySparse = textDisplaySparse;
        PreferenceManager.setDigitalDisplayText(context, textDisplaySparse);
        updatePresentation(ScreenOptions.DIGITAL_TEXT);
    }

    @Override
    public void showDigitalTextDisplay() {
        // Reloads the saved text. Nothing is rendered when none is saved or the saved text is
        // empty.
        SparseArray<DigitalTextDisplay> textDisplaySparse = PreferenceManager.getDigitalDisplayText(context);
        if (textDisplaySparse != null && textDisplaySparse.size() > 0) {
            this.textDisplaySparse = textDisplaySparse;
            updatePresentation(ScreenOptions.DIGITAL_TEXT);
        }
    }

    @Override
    public SparseArray<DigitalTextDisplay> getDigitalTextDisplay() {
        return PreferenceManager.getDigitalDisplayText(context);
    }

    @Override
    public void setCarouselItemsDisplay(List<Product> items) {
        this.carouselItemsList = items;
        PreferenceManager.setCarouselDisplayItems(context, items);
        updatePresentation(ScreenOptions.DIGITAL_CAROUSEL);
    }

    @Override
    public void showCarouselItemsDisplay() {
        // Unlike showDigitalTextDisplay, this renders even when nothing is saved, and then uses
        // the list held in memory, which may be null.
        List<Product> carouselItems = PreferenceManager.getCarouselDisplayItems(context);
        if (carouselItems != null && carouselItems.size() > 0) {
            this.carouselItemsList = carouselItems;
        }
        updatePresentation(ScreenOptions.DIGITAL_CAROUSEL);
    }

    @Override
    public List<Product> getCarouselItemsDisplay() {
        return PreferenceManager.getCarouselDisplayItems(context);

    }

    @Override
    public void setEdgeFeeEnable(boolean isEnabled) {
        PreferenceManager.setEdgeFeeEnable(context, isEnabled);

    }

    private void updatePresentation(int screenOption) {
        Util.i(TAG + " updatePresentation");
        // Creating the router lazily lets the first update work without an explicit
        // registerCustomerDisplay call.
        if (mediaRouter == null) {
            registerCustomerDisplay();
        }
        // Get the current route and its presentation display.
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        // With no route or no presentation display, setPresentationScreen is skipped. screenOption
        // then keeps the last screen actually rendered, which the welcome-only refreshes and
        // setTheme depend on.
        Display presentationDisplay = route != null ? route.getPresentationDisplay() : null;
        // A presentation shown on a display that is no longer the route's display is dropped.
        if (presentation != null && presentation.getDisplay() != presentationDisplay) {
            presentation.dismiss();
            presentation = null;
        }
        if (presentationDisplay != null) {
            setPresentationScreen(screenOption, presentationDisplay);
        }
    }

    private void setPresentationScreen(int screenOptions, Display display) {
        Util.i(TAG + " setPresentationScreen");
        Util.i(TAG + " screenOption : " + screenOptions);

        boolean isNew = false;
        // Leaving the receipt or email screen reports the feedback first.
        if (screenOption == ScreenOptions.RECEIPT && screenOptions != ScreenOptions.EMAIL) {
            // Here screenOption still holds the previous screen. Going from RECEIPT to EMAIL sends
            // no feedback, while leaving EMAIL for any screen, EMAIL included, does.
            if (presentation != null) {
                presentation.sendFeedback();
            }
        } else if (screenOption == ScreenOptions.EMAIL) {
            if (presentation != null) {
                presentation.sendFeedback();
            }
        }

        // This must come after the feedback check, because that check reads the previous value.
        this.screenOption = screenOptions;
        // In each branch a new presentation is built when none exists, and otherwise the existing
        // one is updated in place and stays visible.
        switch (screenOption) {
            case ScreenOptions.CART:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, transactionData);
                } else {
                    presentation.setAndUpdateTransactionData(screenOptions, transactionData);
                }
                break;
            case ScreenOptions.RECEIPT:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, callback);
                } else {
                    presentation.setPrintOptions(screenOptions, callback);
                }
                break;
            case ScreenOptions.EMAIL:
                // An email address passed explicitly wins. The customer's address is only used to
                // fill a null value.
                if (emailId == null && customer != null && customer.getEmail() != null) {
                    emailId = customer.getEmail();
                }
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, PrintOptionsSelectedCallback.EMAIL, emailId, callback);
                } else {
                    presentation.setSelectedPrintOptions(screenOptions, PrintOptionsSelectedCallback.EMAIL, emailId, callback);
                }
                break;
            case ScreenOptions.CLEAR:
                // Leaves any current presentation as it is, but still records CLEAR as the current
                // screen.
                break;
            case ScreenOptions.DIGITAL_IMAGE:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, digitalImage);
                } else {
                    presentation.updateDigitalImage(digitalImage);
                }
                break;
            case ScreenOptions.DIGITAL_TEXT:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, textDisplaySparse);
                } else {
                    presentation.updateDigitalTextView(textDisplaySparse);
                }
                break;
            case ScreenOptions.DIGITAL_CAROUSEL:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, carouselItemsList);
                } else {
                    presentation.updateCarouselItems(carouselItemsList);
                }
                break;
            // Covers WELCOME and any value without a case, such as the initial 0.
            default:
                if (presentation == null) {
                    isNew = true;
                    presentation = new CustomerPresentation(context, display, screenOptions, recItemsCallback);
                } else {
                    presentation.setWecomeCallback(screenOptions, recItemsCallback);
                }
                break;
        }

        // Show the presentation if it was newly created.
        if (isNew) {
            // Only newly built presentations get the listener and a show() call. Reused ones
            // already have both.
            presentation.setOnDismissListener(onDismissListener);
            try {
                Window window = presentation.getWindow();
                if (window != null) {
                    // Hardware acceleration is requested on the presentation window before show().
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                    presentation.show();
                }

            } catch (WindowManager.InvalidDisplayException ex) {
                // Clearing the field after a failed show means the next update tries to build a
                // fresh presentation. screenOption has already been set to the screen that failed.
                presentation = null;
                // Couldn't show presentation - display was already removed.
            } catch (Exception ex) {
                presentation = null;
            }
        }
    }

    /**
     * Source-only constants that serve as plain int screen codes. Values 1 to 8 are used, and 0 is
     * only the initial value of screenOption.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenOptions {
        int WELCOME = 1;
        int CART = 2;
        int RECEIPT = 3;
        int EMAIL = 4;
        int CLEAR = 5;
        int DIGITAL_IMAGE = 6;
        int DIGITAL_TEXT = 7;
        int DIGITAL_CAROUSEL = 8;
    }

}
