/*
 * Shows the hosted subscription page in a WebView and adds the licence quantity and partner code
 * from the launching intent as query parameters. The URL is finished in onCreate before initViews
 * loads it, so both extras must be in the intent at launch. The WebViewClient watches navigations:
 * a URL containing thankyou.html brings up a success dialog five seconds later, and closing that
 * dialog finishes the activity. onDestroy destroys the WebView.
 */
package com.albezo.servio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;

public class AccountSignupActivity extends BaseActivity {
  private static final String TAG = AccountSignupActivity.class.getSimpleName();

  /**
   * Intent extra keys, read in onCreate and written by AccountSignupRequestActivity.
   */
  public static final String LICENSE_COUNT = "LICENSE_COUNT";
  public static final String PARTNER_CODE = "PARTNER_CODE";

  private static final String API_BETA_ENV = "https://betaaccount.shop.example/";
  private static final String API_LIVE_ENV = "https://account.shop.example/";
  /**
   * Already carries a plan query parameter, so onCreate appends further ones with "&". For
   * example, count "3" and partner "AB" end the URL with "&qty=3&partner=AB".
   */
  private String webUrl = API_LIVE_ENV + "/subscribe.html?plan=6ix";

  private WebView webView;
  private boolean isAlertDisplayed = false;
  private boolean isSslHandlerProceed = false;

  private String licenseCount, partnerCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signup_account);
    displayBackButton();
    setTitle(R.string.label_account_registration);

    Intent intent = getIntent();
    if (intent != null) {
      if (intent.hasExtra(LICENSE_COUNT)) {
        licenseCount = intent.getStringExtra(LICENSE_COUNT);
      }
      if (intent.hasExtra(PARTNER_CODE)) {
        partnerCode = intent.getStringExtra(PARTNER_CODE);
      }
    }
    // Null or empty extras are left out of the URL entirely.
    if (!Util.isEmpty(licenseCount)) {
      webUrl += ("&qty=" + licenseCount);
    }
    if (!Util.isEmpty(partnerCode)) {
      webUrl += ("&partner=" + partnerCode);
    }
    initViews();
  }

  private void initViews() {
    webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(webUrl);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollBarEnabled(true);

    webView.setWebViewClient(new MyWebViewClient());
  }

  @Override
  protected void onDestroy() {
    // The WebView is destroyed before super.onDestroy so its resources are released while the
    // activity still exists.
    if (webView != null) webView.destroy();
    super.onDestroy();
  }

  private class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Logger.info(TAG, "shouldOverrideUrlLoading WebView Url : " + url);
      // Returning false lets the WebView load every URL itself. The thankyou.html check only
      // schedules the dialog and never blocks the page.
      if (url.contains("thankyou.html")) {
        // This callback runs on the UI thread, so the new Handler posts there. The 5000 ms delay
        // leaves the thank-you page visible before the dialog appears.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            DialogUtils.showSuccMessage(context, getString(R.string.accountCreatedSuccesfully),
                dialog -> finish());
          }
        }, 5000);
      }
      return false;
    }

    // Called whenever WebView request for any resources
    @Override
    public void onLoadResource(WebView view, String url) {
      Logger.info(TAG, "onLoadResource WebView Url : " + url);
    }

    // Handle ssl certificate errors
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
      Logger.info(TAG, "onReceivedSslError WebView Url : " + view.getUrl());
      // The default WebViewClient handling cancels the load, so a page with a certificate error is
      // not shown.
      super.onReceivedSslError(view, handler, error);
    }
  }
}
