/*
 * Shows a welcome screen on a secondary display with a greeting using the stored store name, the
 * store logo, the light or dark theme and a grid of recommended products whose selections go to a
 * RecItemsSelectionCallback. All of this is read from PreferenceManager when onCreate calls
 * initViews, which also resets the shared TransactionPresentation.ratingPoints to 0.
 * setRecItemsViewDisplay reads the recommended items again later and shows or hides the grid. The
 * inner MyWebViewClient keeps links to the stored host inside the WebView, sends other links to an
 * ACTION_VIEW intent, and asks the user once before letting a page with a certificate error load;
 * three fields carry that answer between calls.
 */
package com.albezo.sdk.cds.presentation;

import android.app.AlertDialog;
import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.albezo.sdk.cds.R;
import com.albezo.sdk.cds.adapter.RecommendedItemsAdapter;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.sdk.cds.util.Util;

import java.util.List;
import java.util.Objects;

public class WelcomePresentation extends Presentation {
    private AppCompatTextView titleTv;
    private AppCompatImageView ivLogo;
    private AppCompatTextView poweredByAlbezo;
    private RecyclerView recItemsView;
    private Context context;
    private RecommendedItemsAdapter recommendedItemsAdapter;
    private List<Product> productsList;
    /**
     * Set by the first SSL error; after that, errors are decided from the stored answer rather
     * than by a new dialog.
     */
    private boolean isAlertDisplayed = false;
    private boolean isSslHandlerProceed = false;
    /**
     * The error the user accepted; later errors proceed only when matchesAcceptedSslError finds
     * the same host and certificate.
     */
    private SslError acceptedSslError;
    private static final int GRID_COLUMNS = 3;
    private RecItemsSelectionCallback recItemsCallback;

    public WelcomePresentation(Context outerContext, Display display, RecItemsSelectionCallback callback) {
        super(outerContext, display);
        this.context = outerContext;
        this.recItemsCallback = callback;
    }

    /**
     * Without a callback, the recommended items adapter is given null as its callback.
     */
    public WelcomePresentation(Context outerContext, Display display) {
        this(outerContext, display, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_welcome);
        initViews();
    }

    /**
     * Replaces the context used by later preference reads and by the web client, and the callback.
     * A grid adapter that already exists is not given the new callback, because
     * setRecItemsViewDisplay only passes it a new list.
     */
    public void setCallback(Context context, RecItemsSelectionCallback callback)
    {
        this.context = context;
        this.recItemsCallback = callback;
    }

    private void initViews() {
        titleTv = findViewById(R.id.titleTv);
        ivLogo = findViewById(R.id.ivLogo);
        poweredByAlbezo = findViewById(R.id.poweredByAlbezo);

        recItemsView = findViewById(R.id.recyclerRecItemsView);

        String storeName = PreferenceManager.getStoreName(context);
        // With no stored store name the plain welcome text is used; otherwise the name fills the
        // format in welcome_to_text.
        if(storeName == null) {
            titleTv.setText(R.string.welcome_text);
        } else {
            titleTv.setText(String.format(context.getString(R.string.welcome_to_text), storeName));
        }
        if (PreferenceManager.isLightModeTheme(context)){
            findViewById(R.id.rootView).setBackgroundColor(context.getResources().getColor(R.color.colorLightBg));
            titleTv.setTextColor(context.getResources().getColor(R.color.colorDarkBg));
            poweredByAlbezo.setTextColor(context.getResources().getColor(R.color.colorDarkBg));
        }else {
            findViewById(R.id.rootView).setBackgroundColor(context.getResources().getColor(R.color.colorDarkBg));
            titleTv.setTextColor(context.getResources().getColor(R.color.colorLightBg));
            poweredByAlbezo.setTextColor(context.getResources().getColor(R.color.colorLightBg));
        }
        // Load the store logo only when one is set, bypassing the cache
        if (!PreferenceManager.getStoreLogo(context).trim().isEmpty()) {
            // DiskCacheStrategy.NONE skips the disk cache, and a signature built from the current
            // time gives each load a new key, so the memory cache cannot match an earlier image
            // either.
            Glide.with(getContext())
                    .load(PreferenceManager.getStoreLogo(context))
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .into(ivLogo);
        }

        // Opening a welcome screen clears the rating recorded on the previous transaction screen.
        TransactionPresentation.ratingPoints = 0;
        productsList = PreferenceManager.getRecommendedItems(context);
        // The grid gets its layout manager even when it will be hidden, so a later
        // setRecItemsViewDisplay only has to set an adapter.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, GRID_COLUMNS);
        recItemsView.setLayoutManager(mLayoutManager);
        recItemsView.setItemAnimator(new DefaultItemAnimator());
        if (productsList != null && productsList.size() > 0) {
            recItemsView.setVisibility(View.VISIBLE);
            recommendedItemsAdapter = new RecommendedItemsAdapter(
                    context,
                    productsList, recItemsCallback);
            recItemsView.setAdapter(recommendedItemsAdapter);
        } else
            recItemsView.setVisibility(View.GONE);

        // Runs after the list check above, so the preference alone decides the final visibility,
        // even when the list is empty.
        recItemsView.setVisibility(PreferenceManager.isRecItemsViewEnable(context) ? View.VISIBLE : View.GONE);
        setWeViewDisplay(PreferenceManager.isWebViewEnable(context));
    }

    public void setRecItemsViewDisplay(boolean enable) {
        productsList = PreferenceManager.getRecommendedItems(context);
        // An empty but non-null list still shows the grid; an adapter that already exists is given
        // the new list instead of being rebuilt.
        if (enable && productsList != null) {
            if (recommendedItemsAdapter == null) {
                recommendedItemsAdapter = new RecommendedItemsAdapter(context, productsList, recItemsCallback);
                recItemsView.setAdapter(recommendedItemsAdapter);
            } else {
                recommendedItemsAdapter.updateList(productsList);
            }
            recItemsView.setVisibility(View.VISIBLE);
        } else {
            recItemsView.setVisibility(View.GONE);
        }
    }

    public void setWeViewDisplay(boolean enable) {
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Returning false lets the WebView load the page itself, which happens only when
                // the URL's host equals the stored web view URL, so that preference must hold a
                // bare host to ever match. Any other link opens in another app through
                // ACTION_VIEW.
                Uri myUrl = Uri.parse(url);
                if (Objects.equals(myUrl.getHost(), PreferenceManager.getWebViewUrl(context)))
                    return false;
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception exception) {
                // Any failure, such as no app being able to handle the intent, is logged, and true
                // is returned so the WebView does not load the URL.
                Util.e("shouldOverrideUrlLoading" + exception.getMessage());

                return true;

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                Uri uri = request.getUrl();
                if (Objects.equals(uri.getHost(), PreferenceManager.getWebViewUrl(context)))
                    return false;
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception exception) {
                Util.e("shouldOverrideUrlLoading" + exception.getMessage());

                return true;

            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
            try {
                // Only the first error opens a dialog. Errors that arrive while it is still open,
                // or after the user cancelled, take the else branch and are cancelled.
                if (!isAlertDisplayed) {
                    isAlertDisplayed = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.alert);
                    builder.setMessage(R.string.web_view_ssl_cert_error);
                    builder.setPositiveButton(R.string.continue_txt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Proceeding also stores the error, so later errors with the same host
                            // and certificate load without asking again.
                            handler.proceed();
                            acceptedSslError = error;
                            isSslHandlerProceed = true;
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    // Dismissing the dialog without pressing a button cancels the load in the same
                    // way as the negative button.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            handler.cancel();
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // For example, after an error on one host has been accepted, a later error on
                    // a different host, or with a different certificate, is cancelled.
                    if (isSslHandlerProceed && matchesAcceptedSslError(error))
                        handler.proceed();
                    else
                        handler.cancel();
                }
            } catch (Exception exception) {
                Util.e("shouldOverrideUrlLoading" + exception.getMessage());

            }
        }

        private boolean matchesAcceptedSslError(SslError error) {
            if (acceptedSslError == null || error == null)
                return false;
            SslCertificate accepted = acceptedSslError.getCertificate();
            SslCertificate current = error.getCertificate();
            // Two errors match when both carry certificates, their URLs share a host, and the
            // certificates' toString texts are equal; a null on either side gives false.
            return accepted != null && current != null
                    && Objects.equals(Uri.parse(acceptedSslError.getUrl()).getHost(), Uri.parse(error.getUrl()).getHost())
                    && Objects.equals(accepted.toString(), current.toString());
        }
    }
}
