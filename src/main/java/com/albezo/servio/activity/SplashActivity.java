/*
 * Runs the app's startup sequence: it requests missing runtime permissions, starts the foreground
 * and order services, and then routes to a login, PIN login, startup or account activation screen.
 * On POYNT devices the activity first binds the in-app billing service in onResume and fetches
 * subscriptions once connected. It proceeds only when subscriptions are reported; otherwise it
 * shows a non-cancelable activation dialog, whose outcome returns through
 * onPoyntBillingActivation. The bound service handle is shared state: the connection callbacks set
 * and clear it, and the subscription check and the dialog read it.
 */
package com.albezo.servio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import co.poynt.os.model.Intents;
import co.poynt.os.model.PoyntError;
import co.poynt.os.services.v1.IPoyntInAppBillingService;
import co.poynt.os.services.v1.IPoyntInAppBillingServiceListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.PoyntBillingActivationDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.objects.PoyntSubscriptionDetails;
import com.albezo.servio.objects.PoyntSubscriptionStatusDetails;
import com.albezo.servio.service.AppForegroundService;
import com.albezo.servio.service.AppOrderService;
import com.albezo.servio.storage.CommonPreferences;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Serves the activation dialog both as the listener for its result and as the source of its
 * billing service handle.
 */
public class SplashActivity extends BaseActivity
        implements PoyntBillingActivationDialogFragment.OnPoyntBillingActivationListener,
        PoyntBillingActivationDialogFragment.PoyntBillingService {

	private static final String TAG = SplashActivity.class.getSimpleName();

	/**
	 * Only permission results carrying this code continue the startup flow.
	 */
	private static final int APP_PERMISSIONS_REQUEST_CODE = 200;
	private static final int OVERLAYS_REQUEST_CODE = 1234;

	String[] myAppPermission = {
			Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.SYSTEM_ALERT_WINDOW
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		checkAppPermissions();
	}

	/**
	 * True from API 23 upward, where permissions are granted at run time; older releases go
	 * straight to navigation.
	 */
	private boolean shouldAskPermission(){
		return(Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP_MR1);
	}

	/**
	 * Requests every permission not yet granted in one dialog. When nothing is missing it
	 * navigates at once, so onRequestPermissionsResult is reached only after an actual request.
	 */
	protected void checkAppPermissions(){
		if (shouldAskPermission()) {
			Logger.info(TAG, "CheckAppPermissions ShouldAskPermission");
			ArrayList<String> permissionsList = new ArrayList<>();
			int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
			if (internetPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.INTERNET);
			}
			int networkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
			if (networkPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE);
			}
			int systemAlertWindowPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
			if (systemAlertWindowPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE);
			}
			int bluetoothPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
			if (bluetoothPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE);
			}
			int storageWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (storageWrite != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}

			int storageRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (storageRead != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			int systemAlertWindow = ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
			if (systemAlertWindow != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
			}

			// With an empty list the length is 0 and the else branch below is taken.
			String permissionArray[] = new String[permissionsList.size()];
			permissionArray = permissionsList.toArray(permissionArray);
			Logger.info(TAG, "checkAppPermissions permissionArray size : " + permissionArray.length);

			if (permissionArray.length > 0) {
				Logger.info(TAG, "requestPermissions");
				ActivityCompat.requestPermissions(this, permissionArray, APP_PERMISSIONS_REQUEST_CODE);
			} else {
				Logger.info(TAG, "Fail to requestPermissions");
				navigateToLoginActivity();
			}
		} else {
			navigateToLoginActivity();
		}
	}

	/**
	 * Runs after the user answers the dialog; grantResults is not inspected, so a denial still
	 * continues startup.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Logger.info(TAG, "onRequestPermissionsResult");
		if (requestCode == APP_PERMISSIONS_REQUEST_CODE) {
			// Settings.canDrawOverlays exists only from API 23. When overlays are not allowed, the
			// system overlay settings page for this package is opened.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, OVERLAYS_REQUEST_CODE);
				}
			}
			// Navigation is scheduled 3000 ms later whatever happens on the overlay page. Adding
			// the 2500 ms delay in navigateNextScreen, a non-POYNT device reaches its next screen
			// about 5.5 s after the permission answer.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					navigateToLoginActivity();
				}
			}, 3000);
		}
	}

	/**
	 * Starts both background services, then hands over to the subscription check or to
	 * navigateNextScreen.
	 */
	private void navigateToLoginActivity() {
		// On API 28 and up a missing foreground service permission is requested without waiting
		// for the answer. Request code 342 is not handled by onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= 28) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.FOREGROUND_SERVICE},
						342);
			}
		}
		Intent intent = new Intent(this, AppForegroundService.class);
		// Each start is wrapped separately, so an exception from one startService call blocks
		// neither the other service nor navigation.
		try {
			startService(intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Intent intentObj = new Intent(this, AppOrderService.class);
		try {
			startService(intentObj);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		if(DeviceTypeFactory.getDeviceType() == DeviceTypeFactory.EcrDeviceType.POYNT) {
			checkSubscriptionStatus();
		} else {
			navigateNextScreen();
		}
	}

	/**
	 * After 2500 ms, chooses the screen from stored preferences. A registered account goes to
	 * PinLoginActivity when PIN login is set, otherwise to LoginActivity. An unregistered one goes
	 * to StartupActivity on POYNT devices and to AccountActiveActivity elsewhere.
	 */
	private void navigateNextScreen() {
		new Handler().postDelayed(() -> {
			if (CommonPreferences.isAccountRegistered()) {
				startNewActivity(CommonPreferences.isPinLogin() ? PinLoginActivity.class : LoginActivity.class);
			} else {
				if (DeviceTypeFactory.getDeviceType() == DeviceTypeFactory.EcrDeviceType.POYNT) {
					startNewActivity(StartupActivity.class);
				} else {
					startNewActivity(AccountActiveActivity.class);
				}
			}
		}, 2500);
	}

	/**
	 * Asks the bound billing service for this package's subscriptions. If binding has not
	 * completed, it logs and returns; onServiceConnected calls it again once the service is
	 * available.
	 */
	private void checkSubscriptionStatus() {
		try {
			if (mBillingService == null) {
				Log.e(TAG, "Not connected to InAppBillingService!");
				return;
			}
			Log.d(TAG, "calling checkSubscriptionStatus()");
			final String requestId = UUID.randomUUID().toString();
			mBillingService.getSubscriptions("com.albezo.servio", requestId,
					new IPoyntInAppBillingServiceListener.Stub() {
				@Override
				public void onResponse(final String resultJson, final PoyntError poyntError, String requestId) throws RemoteException {
					Log.d(TAG, "Received response from InAppBillingService for getSubscriptions(" + requestId + ")");
					// The listener is invoked on a binder thread, so dialogs and navigation are
					// moved to the main thread.
					runOnUiThread(() -> {
						// A service error shows a message and finishes the activity when it is
						// dismissed, ending startup.
						if (poyntError != null) {
							Logger.info(TAG, "Failed to obtain subscriptions: " + poyntError.toString());
							DialogUtils.showErrMessage(SplashActivity.this, getResources().getString(R.string.error) +
											poyntError.getReason() + getResources().getString(R.string.please_contact_system_administrator),
									dialogInterface -> finish());
						} else {
							Logger.info(TAG, "Result for get subscriptions: " + toPrettyFormat(resultJson));
							PoyntSubscriptionDetails poyntSubscriptionDetails = new Gson().fromJson(resultJson, PoyntSubscriptionDetails.class);
							validateSubscriptionStatus(poyntSubscriptionDetails);
						}
					});
				}
			});
		} catch (SecurityException se) {
			Logger.info(TAG, se.getMessage());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Proceeds only when the list is non-empty and the total is positive. For example, a list with
	 * one entry but a total of 0 still shows the activation dialog.
	 */
	private void validateSubscriptionStatus(PoyntSubscriptionDetails poyntSubscriptionDetails) {
		ArrayList<PoyntSubscriptionStatusDetails> itemList = poyntSubscriptionDetails.getList();
		int total = poyntSubscriptionDetails.getTotal();
		if(itemList != null && itemList.size() > 0 && total > 0) {
			navigateNextScreen();
		} else {
			PoyntBillingActivationDialogFragment poyntBillingActivationDialogFragment = PoyntBillingActivationDialogFragment.newInstance();
			// Because the dialog is not cancelable, startup resumes only through
			// onPoyntBillingActivation.
			poyntBillingActivationDialogFragment.setCancelable(false);
			showDialogFragment(poyntBillingActivationDialogFragment, PoyntBillingActivationDialogFragment.class.getSimpleName());
		}
	}

	public void showDialogFragment(DialogFragment dialogFragment, String dialogFragmentTag) {
		dialogFragment.show((getSupportFragmentManager()), dialogFragmentTag);
	}

	/**
	 * Binds on every resume on POYNT devices; the connection callback then triggers the
	 * subscription check.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(DeviceTypeFactory.getDeviceType() == DeviceTypeFactory.EcrDeviceType.POYNT) {
			bindService(Intents.getInAppBillingIntent(), mServiceConn, Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * Unbinding is skipped while no service handle has been received.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mBillingService != null) {
			unbindService(mServiceConn);
		}
	}

	/**
	 * Null means subscription checks return early and the dialog gets null from
	 * getPoyntBillingService.
	 */
	private IPoyntInAppBillingService mBillingService;

	private final ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(TAG, "Disconnected from InAppBilling");
			mBillingService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "Connected to InAppBilling");
			mBillingService = IPoyntInAppBillingService.Stub.asInterface(service);
			checkSubscriptionStatus();
		}
	};

	/**
	 * Re-serializes JSON with indentation for logging. The input must be a JSON object, because
	 * getAsJsonObject throws for arrays and primitives.
	 */
	public static String toPrettyFormat(String jsonString) {
		JsonParser parser = new JsonParser();
		JsonObject json = parser.parse(jsonString).getAsJsonObject();
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		return gson.toJson(json);
	}

	/**
	 * Called by the activation dialog. RESULT_OK continues to the next screen; any other code
	 * shows a message and finishes the activity when it is dismissed.
	 */
	@Override
	public void onPoyntBillingActivation(int resultCode) {
		if (resultCode == Activity.RESULT_OK) {
			navigateNextScreen();
		} else {
			DialogUtils.showErrMessage(SplashActivity.this, getResources().getString(R.string.subscription_activation_canceled),
					dialogInterface -> SplashActivity.this.finish());
		}
	}

	/**
	 * Lets the activation dialog reuse this activity's binding. Returns null before connection or
	 * after a disconnect.
	 */
	@Override
	public IPoyntInAppBillingService getPoyntBillingService() {
		return mBillingService;
	}
}
