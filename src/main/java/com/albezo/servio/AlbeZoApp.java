/*
 * Runs once at process start: it forces night mode, records boot time and merchant details as
 * Crashlytics keys, creates the web-service and database singletons, then detects the terminal
 * hardware to pick a device type and set up the customer display. Static fields expose the app and
 * its context to code without a Context; both stay null until onCreate assigns them. The Handler
 * behind runOnUiThread is created last in onCreate. Static helpers show the customer-display
 * welcome screen, chain an uncaught-exception hook and forward values to the Crashlytics log.
 */
package com.albezo.servio;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pax.poslink.POSLinkAndroid;
import com.pax.poslink.broadpos.BroadPOSReceiverHelper;
import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.callback.RecItemsSelectionCallback;
import com.albezo.sdk.cds.model.Product;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.device.pax.PaxCommSettings;
import com.albezo.servio.glide.GlideApp;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.AppController;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.util.RcDateFormatter;

public class AlbeZoApp extends MultiDexApplication {
  private static final String TAG = AlbeZoApp.class.getSimpleName();

  private static Context appContext;
  private static AlbeZoApp appInstance;
  private Handler handler;

  @Override
  public void onCreate() {
    super.onCreate();

    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

    // Wall-clock time of the last device boot is now minus the time elapsed since boot; for
    // example, 1,000,000 ms now and 400,000 ms elapsed gives a boot time of 600,000 ms.
    long appLastBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    FirebaseCrashlytics.getInstance().setCustomKey(
        "Last boot time:", RcDateFormatter.convertMilliSecondsToDate(appLastBootTime, "dd/MM/yyyy HH:mm:ss"));

    // Set before initDevice, which passes appContext to POSLink, BroadPOS and CDSServices.
    appContext = this;
    appInstance = this;

    // Create Single Instance Of AppController
    AppController.createInstance(this);
    // Initialize DB
    DbController.createInstance(appContext);

    crashlyticsMerchantDetailsLog();
    initDevice();

    // The no-argument Handler binds to the looper of the thread running onCreate, which is the
    // main thread, so posted runnables run on the UI thread.
    handler = new Handler();

  }

  /**
   * Hardware detection runs only while no device type is set. Otherwise the current type is kept
   * and only the customer display is registered and refreshed.
   */
  public void initDevice() {
    try {
      Logger.info(TAG, "MANUFACTURER : " + Build.MANUFACTURER);
      Logger.info(TAG, "MODEL : " + Build.MODEL);
      Logger.info(TAG, "DEVICE : " + Build.DEVICE);
      Logger.info(TAG, "BRAND : " + Build.BRAND);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (DeviceTypeFactory.getDeviceType() == null) {
      // The manufacturer is matched case-insensitively against the PAX constant's string form. PAX
      // terminals get POSLink initialised and a BroadPOS listener, but only models whose name
      // starts with "E" register the customer display.
      if (Build.MANUFACTURER.equalsIgnoreCase(DeviceTypeFactory.EcrDeviceType.PAX.toString())) {
        Logger.info(TAG, "DEVICE TYPE PAX");
        DeviceTypeFactory.setDeviceType(DeviceTypeFactory.EcrDeviceType.PAX);
        POSLinkAndroid.init(appContext, PaxCommSettings.getPosLinkCommSettings());
        // set receiver listener
        BroadPOSReceiverHelper.getInstance(appContext).setReceiverListener((result) -> {
          Util.showToast(appContext, result.getCode() + ": " + result.getMessage());
          Logger.info(TAG, "Message Form BroadPOS :: " + result.getCode() + ", " + result.getMessage());
        });

        if (Build.MODEL.startsWith("E")) {
          CDSServices.getInstance(appContext).registerCustomerDisplay();
          displayCDSWelcomeScreen();
        }
      } else if (Build.MANUFACTURER.equalsIgnoreCase(DeviceTypeFactory.EcrDeviceType.POYNT.toString())) {
        Logger.info(TAG, "DEVICE TYPE POYNT");
        DeviceTypeFactory.setDeviceType(DeviceTypeFactory.EcrDeviceType.POYNT);
      } else if (Build.MANUFACTURER.equalsIgnoreCase("XGD") && Build.MODEL.equalsIgnoreCase("N5")) {
        Logger.info(TAG, "DEVICE TYPE NEXGO");
        DeviceTypeFactory.setDeviceType(DeviceTypeFactory.EcrDeviceType.NEXGO);
      } else {
        Logger.info(TAG, "DEVICE TYPE GENERAL");
        DeviceTypeFactory.setDeviceType(DeviceTypeFactory.EcrDeviceType.GENERAL);
        CDSServices.getInstance(appContext).registerCustomerDisplay();
        displayCDSWelcomeScreen();
      }
    } else {
      CDSServices.getInstance(appContext).registerCustomerDisplay();
      displayCDSWelcomeScreen();
    }
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static AlbeZoApp getAppInstance() {
    return appInstance;
  }

  /**
   * Posts to the main-thread handler. Calling this before onCreate has assigned handler fails,
   * because handler is still null.
   */
  public void runOnUiThread(final Runnable runnable) {
    handler.post(runnable);
  }

  public void runOnUiThreadDelay(final Runnable runnable, long delayMillis) {
    handler.postDelayed(runnable, delayMillis);
  }

  /**
   * The welcome content depends on the digital display type: 1 shows the welcome screen, with a
   * callback that ignores product selections when recommended items are enabled; 2 loads an image;
   * 3 shows digital text; 4 shows carousel items. Any other value shows nothing. Exceptions are
   * logged and not rethrown.
   */
  public static void displayCDSWelcomeScreen() {
    try {
      CDSServices cdsServices = CDSServices.getInstance(appContext);
      switch (cdsServices.getDigitalDisplayType()) {
        // welcome message
        case 1:
          if (cdsServices.isRecItemsViewEnable()) {
            cdsServices.displayWelcomeScreen(new RecItemsSelectionCallback() {
              @Override
              public void onRecItemsSelected(Product product) {
                //do nothing
              }
            });
          } else {
            cdsServices.displayWelcomeScreen();
          }
          break;

        // image
        case 2:
          // Glide decodes the configured image URL to a fit-centred bitmap and caches the decoded
          // resource on disk. When it is ready, onResourceReady hands the bitmap to the customer
          // display.
          GlideApp.with(appContext)
              .asBitmap()
              .load(cdsServices.getDigitalDisplayImageUrl())
              .fitCenter()
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .into(new RequestFutureTarget<Bitmap>(1028, 800) {
                @Override
                public synchronized void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                  cdsServices.setDigitalImageDisplay(bitmap);
                }
              });
          break;

        // carousel items
        case 4:
          cdsServices.showCarouselItemsDisplay();
          break;

        // digital text
        case 3:
          cdsServices.showDigitalTextDisplay();
          break;
      }
    } catch (Exception e) {
      Logger.error(TAG, "Display CDS WelcomeScreen ERROR : " + e.getMessage());
    }
  }

  public static void catchUncaughtException() {
    // Replaces the process-wide default handler. The previously installed handler is called
    // from this one after logging.
    final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    // Each call wraps whatever handler is current, so calling this twice logs twice. With no
    // previous handler, the exception is only logged and CacheMemory is read.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
      Logger.error(TAG, "Catched Uncaught Exception");
      CacheMemory.getTransactionCodesData();
      if (previousHandler != null) {
        previousHandler.uncaughtException(t, e);
      }
    });
  }

  /**
   * Does nothing when no registration is stored. Setting a Crashlytics key again overwrites its
   * earlier value.
   */
  public static void crashlyticsMerchantDetailsLog() {
    AccountRegisterRequest accountRegister = CommonPreferences.getAccountRegistrationObj();
    if (accountRegister != null) {
      FirebaseCrashlytics.getInstance().setCustomKey("Register UserName : ", accountRegister.getUserName());
      FirebaseCrashlytics.getInstance().setCustomKey("Domain Name : ", accountRegister.getCompanyCode());
      FirebaseCrashlytics.getInstance().setCustomKey("Register Id : ", accountRegister.getRegisterId());
    }
  }

  public static void crashlyticsEmployeeLoginLog() {
    // Like the merchant log, this skips when no employee is stored and overwrites the same three
    // keys on each call.
    LoggedInEmp loggedInEmp = CommonPreferences.getLoggedInEmp();
    if (loggedInEmp != null) {
      FirebaseCrashlytics.getInstance().setCustomKey("Logged In Emp Name : ", loggedInEmp.getEmpName());
      FirebaseCrashlytics.getInstance().setCustomKey("Logged In UserName : ", loggedInEmp.getUsername());
      FirebaseCrashlytics.getInstance().setCustomKey("Logged In RoleType : ", loggedInEmp.getRoleType());
    }
  }

  // Crashlytics log methods
  public static void crashlyticsLog(String value) {
    FirebaseCrashlytics.getInstance().log(value);
  }

  /**
   * The numeric overloads turn their value into text with String.valueOf and then log it like the
   * String version.
   */
  public static void crashlyticsLog(int value) {
    FirebaseCrashlytics.getInstance().log(String.valueOf(value));
  }

  public static void crashlyticsLog(long value) {
    FirebaseCrashlytics.getInstance().log(String.valueOf(value));
  }

  public static void crashlyticsLog(float value) {
    FirebaseCrashlytics.getInstance().log(String.valueOf(value));
  }

  public static void crashlyticsLog(double value) {
    FirebaseCrashlytics.getInstance().log(String.valueOf(value));
  }

  /**
   * Always throws, so every call ends in an uncaught RuntimeException.
   */
  public static void forceCrashForCrashlytics() {
    throw new java.lang.RuntimeException("This is a crashlytics test force crash.");
  }

}
