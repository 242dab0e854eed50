/*
 * Drives a customer-facing screen on a secondary display from a point-of-sale flow. Each setter
 * stores the data for one screen together with screenOption and calls showScreen, which dispatches
 * on screenOption; calls made before onCreate only store, and onCreate shows the last one. Welcome
 * and the three resting screens share the welcome layout, the cart uses its own layout that is
 * bound once and refreshed in place, and the receipt and email screens are built in code. Theme
 * colours are read from preferences on every build, and the star rating survives cart refreshes
 * until sendFeedback or the welcome screen clears it.
 */
package com.albezo.sdk.cds;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.albezo.sdk.cds.CDSServicesImp.ScreenOptions;
import com.albezo.sdk.cds.adapter.RecommendedItemsAdapter;
import com.albezo.sdk.cds.adapter.TransactionCartAdapter;
import com.albezo.sdk.cds.callback.PrintOptionsSelectedCallback;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Customer;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.model.TransactionData;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.sdk.cds.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer display on the presentation display. One presentation shows whichever screen was
 * asked for last: welcome, cart, receipt options, email receipt, or a resting screen (image, text
 * or product carousel). The outer context is used for preferences and colours; views are built
 * from the display's own context.
 */
public class CustomerPresentation extends Presentation {

    private static final int GRID_COLUMNS = 3;

    private final Context context;
    /**
     * Picks the screen in showScreen; any value other than the six handled ScreenOptions shows the
     * welcome screen.
     */
    private int screenOption;
    private TransactionData transactionData;
    private PrintOptionsSelectedCallback printCallback;
    private RecItemsSelectionCallback recItemsCallback;
    private String emailId;
    private Bitmap digitalImage;
    private SparseArray<DigitalTextDisplay> textDisplay;
    private List<Product> carouselItems;
    /**
     * The rating chosen on the cart screen; sent by sendFeedback and reset by the welcome screen.
     */
    private float ratingPoints;
    /**
     * False until onCreate; setContentView is only reached once this is true.
     */
    private boolean created;
    /**
     * The layout currently set, so cart updates keep the cart screen (and its rating) in place.
     */
    private int shownLayout;

    private AppCompatTextView customerNameTv, pointTv, totalTv, taxTv, savingsTv;
    private TransactionCartAdapter cartAdapter;

    /**
     * Every public constructor goes through here and differs only in which screen's data it
     * presets; nothing is drawn until onCreate.
     */
    private CustomerPresentation(Context outerContext, Display display, int screenOption) {
        super(outerContext, display);
        this.context = outerContext;
        this.screenOption = screenOption;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, TransactionData transactionData) {
        this(outerContext, display, screenOption);
        this.transactionData = transactionData;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, PrintOptionsSelectedCallback callback) {
        this(outerContext, display, screenOption);
        this.printCallback = callback;
    }

    /**
     * The email receipt screen; selectedOption is the receipt option already chosen (email).
     */
    public CustomerPresentation(Context outerContext, Display display, int screenOption, int selectedOption, String emailId,
                                PrintOptionsSelectedCallback callback) {
        this(outerContext, display, screenOption);
        this.emailId = emailId;
        this.printCallback = callback;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, Bitmap digitalImage) {
        this(outerContext, display, screenOption);
        this.digitalImage = digitalImage;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, SparseArray<DigitalTextDisplay> textDisplay) {
        this(outerContext, display, screenOption);
        this.textDisplay = textDisplay;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, List<Product> carouselItems) {
        this(outerContext, display, screenOption);
        this.carouselItems = carouselItems;
    }

    public CustomerPresentation(Context outerContext, Display display, int screenOption, RecItemsSelectionCallback callback) {
        this(outerContext, display, screenOption);
        this.recItemsCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        showScreen();
    }

    /**
     * Called repeatedly during a sale; with the cart option only the cart contents change, and the
     * layout and rating stay.
     */
    public void setAndUpdateTransactionData(int screenOption, TransactionData transactionData) {
        this.screenOption = screenOption;
        this.transactionData = transactionData;
        showScreen();
    }

    public void setPrintOptions(int screenOption, PrintOptionsSelectedCallback callback) {
        this.screenOption = screenOption;
        this.printCallback = callback;
        showScreen();
    }

    public void setSelectedPrintOptions(int screenOption, int selectedOption, String emailId, PrintOptionsSelectedCallback callback) {
        this.screenOption = screenOption;
        this.emailId = emailId;
        this.printCallback = callback;
        showScreen();
    }

    public void setWecomeCallback(int screenOption, RecItemsSelectionCallback callback) {
        this.screenOption = screenOption;
        this.recItemsCallback = callback;
        showScreen();
    }

    /**
     * The resting setters fix screenOption themselves, so their data is always paired with its own
     * screen.
     */
    public void updateDigitalImage(Bitmap digitalImage) {
        this.screenOption = ScreenOptions.DIGITAL_IMAGE;
        this.digitalImage = digitalImage;
        showScreen();
    }

    public void updateDigitalTextView(SparseArray<DigitalTextDisplay> textDisplay) {
        this.screenOption = ScreenOptions.DIGITAL_TEXT;
        this.textDisplay = textDisplay;
        showScreen();
    }

    public void updateCarouselItems(List<Product> carouselItems) {
        this.screenOption = ScreenOptions.DIGITAL_CAROUSEL;
        this.carouselItems = carouselItems;
        showScreen();
    }

    /**
     * Reports the customer's rating to the receipt callback, once.
     */
    public void sendFeedback() {
        if (printCallback != null) {
            printCallback.onFeedback(ratingPoints);
        }
        // Reset even when there is no callback, so a second call reports 0 instead of repeating
        // the rating.
        ratingPoints = 0;
    }

    /**
     * Before onCreate only the data is kept; onCreate shows it.
     */
    private void showScreen() {
        // Keeps views from being set before the presentation is created; the fields the setters
        // stored are shown when onCreate calls this.
        if (!created) {
            return;
        }
        switch (screenOption) {
            case ScreenOptions.CART:
                showTransaction();
                break;
            case ScreenOptions.RECEIPT:
                showReceiptOptions();
                break;
            case ScreenOptions.EMAIL:
                showEmailOption();
                break;
            case ScreenOptions.DIGITAL_IMAGE:
                showDigitalImage();
                break;
            case ScreenOptions.DIGITAL_TEXT:
                showDigitalText();
                break;
            case ScreenOptions.DIGITAL_CAROUSEL:
                showCarousel();
                break;
            default:
                showWelcome();
                break;
        }
    }

    private boolean isLightMode() {
        return PreferenceManager.isLightModeTheme(context);
    }

    /**
     * Background and text swap the same two colours so text always contrasts: in light mode the
     * background is the light colour and the text uses the dark one.
     */
    private int backgroundColor() {
        return context.getResources().getColor(isLightMode() ? R.color.colorLightBg : R.color.colorDarkBg);
    }

    private int textColor() {
        return context.getResources().getColor(isLightMode() ? R.color.colorDarkBg : R.color.colorLightBg);
    }

    /**
     * The welcome layout, themed, with all its parts visible; the resting screens hide what they
     * don't use.
     */
    private void setWelcomeLayout() {
        // Inflating afresh each time undoes the visibility changes a previous resting screen made,
        // and updating shownLayout tells showTransaction that the cart views are gone.
        setContentView(R.layout.layout_welcome);
        shownLayout = R.layout.layout_welcome;
        findViewById(R.id.rootView).setBackgroundColor(backgroundColor());
        AppCompatTextView titleTv = findViewById(R.id.titleTv);
        AppCompatTextView poweredBy = findViewById(R.id.poweredByAlbezo);
        titleTv.setTextColor(textColor());
        poweredBy.setTextColor(textColor());
    }

    private void showWelcome() {
        setWelcomeLayout();
        // Clears the rating from the previous sale before a new customer starts.
        ratingPoints = 0;
        AppCompatTextView titleTv = findViewById(R.id.titleTv);
        String storeName = PreferenceManager.getStoreName(context);
        if (storeName == null) {
            titleTv.setText(R.string.welcome_text);
        } else {
            titleTv.setText(String.format(context.getString(R.string.welcome_to_text), storeName));
        }
        String logo = PreferenceManager.getStoreLogo(context);
        if (!Util.isEmpty(logo)) {
            // Always reloaded, as the logo at the same path may have changed.
            Glide.with(getContext())
                    .load(logo)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .into((AppCompatImageView) findViewById(R.id.ivLogo));
        }
        RecyclerView recItemsView = findViewById(R.id.recyclerRecItemsView);
        List<Product> recommendedItems = PreferenceManager.getRecommendedItems(context);
        // The grid shows only when preferences enable it and the stored list has items; otherwise
        // it is hidden so an empty grid takes no space.
        if (PreferenceManager.isRecItemsViewEnable(context) && recommendedItems != null && !recommendedItems.isEmpty()) {
            recItemsView.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
            // Taps go to recItemsCallback; when that is null the adapter ignores them.
            recItemsView.setAdapter(new RecommendedItemsAdapter(context, recommendedItems, recItemsCallback));
            recItemsView.setVisibility(View.VISIBLE);
        } else {
            recItemsView.setVisibility(View.GONE);
        }
    }

    private void showDigitalImage() {
        setWelcomeLayout();
        findViewById(R.id.titleTv).setVisibility(View.GONE);
        findViewById(R.id.recyclerRecItemsView).setVisibility(View.GONE);
        AppCompatImageView imageView = findViewById(R.id.ivLogo);
        // The logo view is reused to hold the image, with the title and grid hidden.
        imageView.setImageBitmap(digitalImage);
    }

    /**
     * The lines in key order, each at its own size.
     */
    private void showDigitalText() {
        setWelcomeLayout();
        findViewById(R.id.ivLogo).setVisibility(View.GONE);
        findViewById(R.id.recyclerRecItemsView).setVisibility(View.GONE);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (textDisplay != null) {
            // SparseArray iterates in ascending key order, so key 2 holding Sale and key 0 holding
            // Welcome give Welcome, then Sale on the next line.
            for (int i = 0; i < textDisplay.size(); i++) {
                DigitalTextDisplay line = textDisplay.valueAt(i);
                // Null entries and null text are skipped without leaving a blank line, because a
                // newline is added only before a line that follows existing text.
                if (line == null || line.getText() == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append("\n");
                }
                int start = text.length();
                text.append(line.getText());
                // The size is in dp because the span's dip flag is true; a size of zero or less
                // keeps the title's own size.
                if (line.getTextSize() > 0) {
                    text.setSpan(new AbsoluteSizeSpan(line.getTextSize(), true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        AppCompatTextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(text);
    }

    private void showCarousel() {
        setWelcomeLayout();
        findViewById(R.id.titleTv).setVisibility(View.GONE);
        findViewById(R.id.ivLogo).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerRecItemsView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
        // No callback is passed, so carousel taps do nothing; a null list shows an empty grid.
        recyclerView.setAdapter(new RecommendedItemsAdapter(context, carouselItems != null ? carouselItems : new ArrayList<>(), null));
    }

    private void showTransaction() {
        // Inflates and binds only when arriving from another screen; later updates reuse the views
        // so the rating bar keeps the customer's input.
        if (shownLayout != R.layout.layout_transaction) {
            setContentView(R.layout.layout_transaction);
            shownLayout = R.layout.layout_transaction;
            findViewById(R.id.rootView).setBackgroundColor(backgroundColor());
            customerNameTv = findViewById(R.id.customerNameTv);
            pointTv = findViewById(R.id.pointTv);
            totalTv = findViewById(R.id.totalTV);
            taxTv = findViewById(R.id.taxTv);
            savingsTv = findViewById(R.id.savingsTv);
            AppCompatTextView thankYouTv = findViewById(R.id.thankYouTv);
            customerNameTv.setTextColor(textColor());
            pointTv.setTextColor(textColor());
            thankYouTv.setTextColor(textColor());

            RecyclerView cartView = findViewById(R.id.transactionRcv);
            cartView.setLayoutManager(new LinearLayoutManager(getContext()));
            cartAdapter = new TransactionCartAdapter(getContext());
            cartView.setAdapter(cartAdapter);

            AppCompatRatingBar ratingBar = findViewById(R.id.ratingBar);
            // Restores a rating given earlier in the same sale, because ratingPoints outlives the
            // layout.
            ratingBar.setRating(ratingPoints);
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> ratingPoints = rating);
        }

        List<Product> products = transactionData != null ? transactionData.getProductList() : null;
        // A null transaction or product list shows an empty cart instead of the previous one.
        cartAdapter.updateList(products != null ? products : new ArrayList<>());

        Customer customer = transactionData != null ? transactionData.getCustomer() : null;
        // The greeting needs a first name. An empty last name leaves a trailing space, so first
        // name Sam with no last name gives Hello Sam followed by a space.
        if (customer != null && customer.getFirstName() != null) {
            String lastName = Util.isEmpty(customer.getLastName()) ? "" : customer.getLastName();
            customerNameTv.setText(String.format("Hello %s %s", customer.getFirstName(), lastName));
            customerPointsText(customer.getLoyaltyPoints());
        } else {
            customerNameTv.setText("Hello");
            customerPointsText("0");
        }

        // Missing money fields show 0.00. The total is inserted as given, so 12.50 becomes Total,
        // a line break, then $12.50; MessageFormat inserts a String argument unchanged.
        String total = transactionData != null && transactionData.getTotal() != null ? transactionData.getTotal() : "0.00";
        totalTv.setText(MessageFormat.format("Total\n${0}", total));
        taxTv.setText(transactionData != null && transactionData.getTax() != null ? transactionData.getTax() : "0.00");
        savingsTv.setText(transactionData != null && transactionData.getSavings() != null ? transactionData.getSavings() : "0.00");
    }

    private void customerPointsText(String points) {
        pointTv.setText(String.format("%s Pts", points));
    }

    private LinearLayout receiptScreen() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(backgroundColor());
        // 24dp converted to pixels and truncated, so density 1.5 gives 36px; used for the outer
        // padding and the gap under the title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(R.string.cds_receipt_question);
        title.setTextColor(textColor());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, padding);
        root.addView(title);
        return root;
    }

    /**
     * Buttons stack at full width below the title, in the order they are added.
     */
    private void addButton(LinearLayout root, int text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * No receipt, print, or email (which leads to the email screen).
     */
    private void showReceiptOptions() {
        LinearLayout root = receiptScreen();
        addButton(root, R.string.cds_no_receipt, v -> selectPrintOption(PrintOptionsSelectedCallback.NO_RECEIPT, null));
        addButton(root, R.string.cds_print_receipt, v -> selectPrintOption(PrintOptionsSelectedCallback.PRINT, null));
        addButton(root, R.string.cds_email_receipt, v -> {
            // The email button does not answer the callback yet; it switches this presentation to
            // the email screen, which reports EMAIL with the address.
            screenOption = ScreenOptions.EMAIL;
            showScreen();
        });
        setContentView(root);
        // Zero marks that no inflated layout is shown, so a later cart update rebuilds the cart
        // views.
        shownLayout = 0;
    }

    /**
     * The email address, prefilled with the known one, and a send button.
     */
    private void showEmailOption() {
        LinearLayout root = receiptScreen();
        final EditText emailEt = new EditText(getContext());
        emailEt.setHint(R.string.cds_email_hint);
        emailEt.setTextColor(textColor());
        // Prefilled from the caller's address or from one typed earlier, since Send stores the
        // trimmed text back into emailId.
        emailEt.setText(emailId);
        root.addView(emailEt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addButton(root, R.string.cds_send, v -> {
            // The address is trimmed and sent as is; an empty field sends an empty string.
            emailId = emailEt.getText().toString().trim();
            selectPrintOption(PrintOptionsSelectedCallback.EMAIL, emailId);
        });
        setContentView(root);
        shownLayout = 0;
    }

    private void selectPrintOption(int option, String email) {
        // Without a callback, pressing the button has no effect.
        if (printCallback != null) {
            printCallback.onPrintOptionSelected(option, email);
        }
    }
}
