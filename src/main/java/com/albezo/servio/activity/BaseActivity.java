/*
 * Shared base for the app's screens. It sets up the action bar, the pole display and a customer
 * chip in the menu, opens other screens with slide transitions, and toggles one progress dialog
 * that all instances share. It gathers scanner keystrokes into scannerData until Enter, newline or
 * tab, then looks the code up and adds the product to the cart. setCartDataForCDS copies the cart
 * held in TempSaleItems and TempTxnData to the customer display. The chip, the barcode handling
 * and the cart refresh all read and write that same static cart state.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.albezo.sdk.cds.CDSServices;
import com.albezo.sdk.cds.model.Customer;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.model.TransactionData;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.device.poynt.PoyntPoleDisplay;
import com.albezo.servio.fragment.dialog.LoyaltyRedeemDialog;
import com.albezo.servio.fragment.dialog.OverrideLoginDialogFragment;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.AppOrderService;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.transaction.PaxPosLinkServices;
import com.albezo.servio.util.SearchProductUtil;
import com.albezo.servio.util.Util;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.object.PermissionUiData;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

	private final static String TAG = "BaseActivity";
	/**
	 * Static, so every activity built on this class shares one dialog; its owner activity is
	 * recorded so onDestroy only closes a dialog its own activity opened.
	 */
	protected static ProgressDialog progressDialog;
	protected Context context;
	protected Activity activity;
	protected boolean isLandscapeMode = false;
	protected ActionBar actionBar;
	protected AppCompatTextView customerCartView;
	/**
	 * Characters typed by a keyboard-style scanner build up here until a terminating key arrives;
	 * the buffer is emptied after each code is processed.
	 */
	public String scannerData = "";
	protected PoyntPoleDisplay poyntPoleDisplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;

		// Read from a boolean resource, so the value follows whichever resource qualifier the
		// device matches.
		isLandscapeMode = getResources().getBoolean(R.bool.is_landscape);
		// A pole display is created for each activity and follows its onResume and onPause.
		poyntPoleDisplay = new PoyntPoleDisplay(activity);
		// Null when the theme has no action bar, which is why the title and back-button helpers
		// check it first.
		actionBar = getSupportActionBar();
	}

	protected void displayBackButton() {
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}
	}

	protected void setCenterTitle(String title) {
		TextView titleView = new TextView(this);
		titleView.setText(title);
		setCenterTitle(titleView);
	}

	protected void setCenterTitle(int title) {
		TextView titleView = new TextView(this);
		titleView.setText(title);
		setCenterTitle(titleView);
	}

	/**
	 * Swaps the default title for a bold, centred, white custom view; nothing happens when there
	 * is no action bar.
	 */
	private void setCenterTitle(TextView titleView) {
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			titleView.setTextSize(20);
			titleView.setTypeface(null, Typeface.BOLD);
			titleView.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextColor(getResources().getColor(R.color.white));
			// Only the custom view and the up arrow are enabled here, so the default title text is
			// not drawn next to the custom one.
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
			actionBar.setCustomView(titleView);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes this screen. Add-customer opens the customer picker and keeps this screen on
		// the back stack. Both cases still reach the superclass call.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_add_customer:
				Bundle extras = new Bundle();
				extras.putBoolean(CustomersActivity.IS_ADD_TO_CART, true);
				startNewActivity(CustomersActivity.class, true, extras);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void setCustomerMenuView(MenuItem item) {

		// The chip is the menu item's action view; it reflects TempTxnData.customer at the moment
		// this is called and is not updated later by itself.
		customerCartView = (AppCompatTextView) item.getActionView();
		if (TempTxnData.customer != null) {
			Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_person_white);
			customerCartView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
			Drawable bg = getResources().getDrawable(R.drawable.rectangle_border_white);
			customerCartView.setBackground(bg);

			// A missing last name becomes "", so a first name "Ann" with no last name shows "Ann "
			// rather than "Ann null".
			String lastName = Util.isEmpty(TempTxnData.customer.getLastName()) ? "" : TempTxnData.customer.getLastName();
			customerCartView.setText(String.format("%s %s", TempTxnData.customer.getFirstName(), lastName));
		} else {
			Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_customer_add_white_48dp);
			customerCartView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
			customerCartView.setBackground(null);
			customerCartView.setText("");
		}

		// With a customer set, a tap opens a popup of customer actions; without one, it goes
		// straight to the customer picker.
		customerCartView.setOnClickListener(view -> {
			if (TempTxnData.customer != null) {
				PopupMenu popupMenu = new PopupMenu(activity, customerCartView);
				popupMenu.inflate(R.menu.customer_menu_popup);
				popupMenu.show();
				popupMenu.setOnMenuItemClickListener(popupItem -> {

					// Each popup choice first checks the "cart.customer" permission; when it
					// requires an override, the action runs only after the override login dialog
					// calls back.
					PermissionRepository.getInstance().getPermission("cart.customer",
							uiData -> {
								if (uiData.isOverride()) {
									OverrideLoginDialogFragment overrideDialogFrg = OverrideLoginDialogFragment.newInstance();
									overrideDialogFrg.setListener(() -> openCartCustomer(popupItem));
									overrideDialogFrg.show(getSupportFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
								} else {
									openCartCustomer(popupItem);
								}
							});

					return false;
				});
			} else {
				Bundle extras = new Bundle();
				extras.putBoolean(CustomersActivity.IS_ADD_TO_CART, true);
				startNewActivity(CustomersActivity.class, true, extras);
			}
		});
	}

	/**
	 * Runs the chosen popup action. Change and view open other screens, loyalty opens the redeem
	 * dialog, and remove clears the customer from the cart.
	 */
	private void openCartCustomer(MenuItem menuItem) {

		Bundle extras;
		switch (menuItem.getItemId()) {
			case R.id.change_customer:
				extras = new Bundle();
				extras.putBoolean(CustomersActivity.IS_ADD_TO_CART, true);
				startNewActivity(CustomersActivity.class, true, extras);
				break;
			case R.id.remove_customer:
				TempTxnData.customer = null;
				Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_customer_add_white_48dp);
				customerCartView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
				customerCartView.setBackground(null);
				customerCartView.setText("");

				// Loyalty or price-book discounts depend on the customer, so after removal they
				// are cleared, the cart is recalculated, and the cart display is refreshed on
				// whichever known host screen is open.
				if (TempTxnData.isLoyaltyPromotionApplied || ApiPreferences.isPriceBookDiscount()) {
					TempTxnData.clearLoyaltyPromotion();
					TempSaleItems.cartUpdateType = 3;
					TempSaleItems.reUpdateTempSaleItems(false);
					if (activity instanceof HomeActivity) {
						((HomeActivity) activity).updateCartItemDetails(false);
					} else if (activity instanceof CartItemsActivity) {
						((CartItemsActivity) activity).cartFragment.notifyCartItemsViewAdapter();
						((CartItemsActivity) activity).cartFragment.setCartTotals();
					}
				}

				break;
			case R.id.view_customer:
				extras = new Bundle();
				extras.putBoolean(AddEditCustomerActivity.IS_CUSTOMER_VIEW, true);
				extras.putSerializable(AddEditCustomerActivity.CUSTOMER_OBJECT, TempTxnData.customer);
				startNewActivity(AddEditCustomerActivity.class, true, extras);
				break;
			case R.id.loyalty_points:
				LoyaltyRedeemDialog.newInstance().show(getSupportFragmentManager(),
						LoyaltyRedeemDialog.class.getSimpleName());
				break;
		}
	}

	/**
	 * Resets only the chip's look to the add-customer state; it does not change TempTxnData.
	 */
	public void removeCartCustomer() {
		if (customerCartView != null) {
			Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.ic_customer_add_white_48dp);
			customerCartView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
			customerCartView.setBackground(null);
			customerCartView.setText("");
		}
	}

	/**
	 * Empties the cart items and transaction data, then resets the chip to match.
	 */
	public void clearCart() {
		TempSaleItems.clearTempSaleItems();
		TempTxnData.clearTempTxnData();
		removeCartCustomer();
	}

	//region ********************** Navigation Action ***********************************************

	protected void navigateToHomeActivity() {
		// Starts AppOrderService, then picks the home screen. With cart access "NOACCESS" it opens
		// HomeActivity. Otherwise expeditor mode opens RestaurantHomeActivity; if that is off,
		// restaurant mode true opens RestaurantHomeActivity and false or null opens HomeActivity.
		Intent intent = new Intent(BaseActivity.this, AppOrderService.class);
		startService(intent);

		PermissionRepository.getInstance().getPermission("cart", new DbCallback<PermissionUiData>() {
			@Override
			public void onResponse(PermissionUiData uiData) {

				if (!uiData.getAccess().equalsIgnoreCase("NOACCESS")) {

					// The second config lookup only runs when expeditor mode is off or unknown, so
					// expeditor mode takes priority.
					ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.ENABLE_EXPEDITOR_MODE
									.getName(),
							isRestaurantMode -> {

								if (isRestaurantMode != null && isRestaurantMode) {
									startNewActivity(RestaurantHomeActivity.class);
								} else {
									ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.SERVIO_RESTAURANT_MODE
													.getName(),
											isEnabled -> {

												if (isEnabled != null) {
													if (isEnabled) {
														startNewActivity(RestaurantHomeActivity.class);
													} else {
														startNewActivity(HomeActivity.class);
													}
												} else {
													startNewActivity(HomeActivity.class);
												}
											});
								}
							});

				} else {
					startNewActivity(HomeActivity.class);
				}
			}
		});
	}

	private void setMid(){
		// Stores the value PaxPosLinkServices returns; on failure the stored value is left as it
		// was.
		PaxPosLinkServices.getInstance(context).getMidValue(new Callback<String>() {
			@Override
			public void onSuccess(String response) {
				ApiPreferences.setBofaMid(response);
			}

			@Override
			public void onFailure(int rCode, String rMessage) {

			}
		});
	}

	/**
	 * The cart is cleared before either branch, so no sale carries over to the next user.
	 */
	protected void logoutApp() {
		TempSaleItems.clearTempSaleItems();
		TempTxnData.clearTempTxnData();
		removeCartCustomer();

		if (ApiPreferences.isAutoLogoutEnabled()) {
			Intent intent;
			// With auto-logout on, the PIN or the full login screen opens depending on the saved
			// login type; otherwise the app returns to the home screen.
			if (CommonPreferences.isPinLogin()) {
				intent = new Intent(context, PinLoginActivity.class);
			} else {
				intent = new Intent(context, LoginActivity.class);
			}
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} else {
			navigateToHomeActivity();
		}
	}

	public void startNewActivity(Class<?> cls) {
		startNewActivity(cls, false);

	}

	public void startNewActivity(Class<?> cls, boolean isBackStock) {
		startNewActivity(cls, isBackStock, null);
	}

	/**
	 * When isBackStock is false, the top of the stack is cleared and this activity finishes, so
	 * Back does not return here; when true, this screen stays beneath the new one. A null extras
	 * adds nothing.
	 */
	public void startNewActivity(Class<?> cls, boolean isBackStock, Bundle extras) {
		Intent intent = new Intent(activity, cls);
		if (!isBackStock) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
		}

		if (extras != null) {
			intent.putExtras(extras);
		}

		startActivity(intent);
	}

	/**
	 * Every activity start goes through here, so every forward navigation gets the enter slide.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransitionEnter();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransitionExit();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransitionExit();
	}

	protected void overridePendingTransitionEnter() {
		overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	protected void overridePendingTransitionExit() {
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}

	//endregion ****************** Navigation Action ************************************************

	public void showProgressDialog(boolean show) {
		showProgressDialog(show, false);
	}

	public void showProgressDialog(boolean show, String title) {
		showProgressDialog(show, false, title);
	}

	public void showProgressDialog(boolean show, boolean cancelable) {
		showProgressDialog(show, cancelable, getResources().getString(R.string.processing_please_wait));
	}

	/**
	 * Acts as a toggle. With no dialog and show true, a dialog is created. Any call while one is
	 * showing dismisses it, including a second show true. With no dialog and show false, nothing
	 * happens.
	 */
	public void showProgressDialog(boolean show, boolean cancelable, String message) {
		try {
			if (progressDialog == null && show) {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setOwnerActivity(activity);
				// The static field is cleared only when the dismissed dialog is still the current
				// one, so closing an older dialog does not drop a newer one.
				progressDialog.setOnDismissListener(dialog -> {
					if (progressDialog == dialog) {
						progressDialog = null;
					}
				});
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(message);
				progressDialog.setCancelable(cancelable);
				progressDialog.setCanceledOnTouchOutside(cancelable);
				progressDialog.show();
			} else if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	protected void showAlert(String message) {
		showAlert("Alert", message);
	}

	protected void showAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	protected void showConformationAlert(String message) {
		showConformationAlert("Alert", message);
	}

	/**
	 * Both buttons just close the dialog; the choice is not reported to the caller.
	 */
	protected void showConformationAlert(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Places the cursor at textlength - selectionEndVal. If that is past the end, it retries one
	 * place to the left. For example, textlength 6 and selectionEndVal 1 try position 5; on a
	 * 4-character field that throws, so position 4 is tried next and succeeds.
	 */
	public void setEditTextSelection(int textlength,
										int selectionEndVal, EditText mEditText) {
		if (mEditText != null) {
			int pos = textlength - selectionEndVal;
			try {
				mEditText.setSelection(pos);
			} catch (IndexOutOfBoundsException e) {
				setEditTextSelection(textlength, selectionEndVal + 1, mEditText);
			} catch (Exception e) {
				Logger.error(TAG, "Exception for productPrice Cursor : " + e.toString());
			}
		}
	}

	/**
	 * Hides the keyboard for the currently focused view; nothing happens when no view has focus.
	 */
	protected void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if (inputMethodManager != null && view != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null && view != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the lifecycle so the pole display can start and stop with this screen.
		poyntPoleDisplay.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		poyntPoleDisplay.onPause();
	}

	@Override
	protected void onDestroy() {
		// The dialog is shared, so it is closed here only if this activity owns it; a dialog
		// opened by another screen stays.
		if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// An Enter key-up with buffered input ends a scan. The code is cleaned, mapped through
		// validateEmbeddedBarcode and processed, the buffer is reset, and the event is consumed so
		// the Enter does not reach views.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_UP) {

			if (!Util.isEmpty(scannerData)) {
				scannerData = scannerData.trim().replace("\0", "");
				Logger.info(TAG, "dispatchKeyEvent scannerData :: " + scannerData);
				scannerData = validateEmbeddedBarcode(scannerData);
				processBarCodeData(scannerData);
				scannerData = "";
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys with no Unicode value give char 0 and are appended as '\0', which is why the
		// buffered code has NUL characters stripped before use.
		char pressedKey = (char) event.getUnicodeChar();
		Logger.info(TAG, "BaseActivity.onKeyDown() :: " + pressedKey
				+ " , KeyCode :: " + keyCode);
		// Newline or tab ends the scanned barcode
		if (pressedKey == '\n' || keyCode == KeyEvent.KEYCODE_TAB) {

			// An empty buffer is skipped, so a lone newline or tab does not trigger a lookup; the
			// key event still goes to the superclass either way.
			if (scannerData != null && scannerData.length() > 0) {
				scannerData = scannerData.trim().replace("\0", "");
				scannerData = validateEmbeddedBarcode(scannerData);
				Logger.info(TAG, "onKeyDown scannerData :: " + scannerData);
				processBarCodeData(scannerData);
				scannerData = "";
			}
		} else {
			scannerData += pressedKey;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Maps weighed-item barcodes to their item code. A 13-character code starting "02" or "20"
	 * keeps characters 2 to 6, so "2012345006789" gives "12345". A 12-character code starting "2"
	 * keeps characters 1 to 5, so "212345006789" gives "12345". Any other code is returned
	 * unchanged.
	 */
	public static String validateEmbeddedBarcode(String barCode) {
		Logger.info(TAG, "validateEmbeddedBarcode barcode before :: " + barCode);
		String newCode = barCode;
		try {
			// Embedded Barcode
			if (newCode.length() == 13 && (newCode.startsWith("02") || newCode.startsWith("20"))) {
				newCode = newCode.substring(2, 7);
			} else if (newCode.length() == 12 && newCode.startsWith("2")) {
				newCode = newCode.substring(1, 6);
			}
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		Logger.info(TAG, "validateEmbeddedBarcode barcode after :: " + newCode);

		return newCode;
	}

	public void processBarCodeData(final String barcode) {

		Logger.info(TAG, "processBarCodeData barcode :: " + barcode);
		// A lookup with no result does nothing. A zero-price item that is not a modifier opens the
		// variable-price dialog, and other items are added to the cart only when the host is
		// HomeActivity or CartItemsActivity.
		SearchProductUtil.getInstance(context).searchByUpc(barcode, (data, isFound) -> {
			if (data != null) {

				if (data.getSellingPrice() == 0 && data.getTypeID() != ItemType.MODIFIER.getCode()) {
					VariableItemDialogFragment variableItemDialogFrg = VariableItemDialogFragment.newInstance(data);
					variableItemDialogFrg.show(getSupportFragmentManager(), VariableItemDialogFragment.TAG);
				} else {

					if (activity instanceof HomeActivity) {
						TempSaleItems.addToTempSaleItems(activity, ModifierPreviewActivity.class, data, () -> {
							showToast(data.getName() + " " + getString(R.string.iss_added_to_cart));
							((HomeActivity) activity).updateCartItemDetails(false);
						});
					} else if (activity instanceof CartItemsActivity) {
						// On the cart screen, the product is turned into a sale item, shown in the
						// adapter, stored in the temp cart, and then the totals are recalculated.
						RcSaleItem rcSaleItem = TempSaleItems.productToSaleItem(data);
						((CartItemsActivity) activity).cartFragment.notifyCartItemsViewAdapter(rcSaleItem);
						TempSaleItems.addToTempSaleItems(rcSaleItem);
						showToast(data.getName() + " " + getString(R.string.iss_added_to_cart));
						((CartItemsActivity) activity).cartFragment.setCartTotals();
					}
				}
			}
		});
	}

	/**
	 * True when at least one installed activity can handle the intent.
	 */
	public boolean isActivityAvailable(Intent intent) {
		List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent, 0);
		return activities.size() > 0;
	}

	public void setCartDataForCDS() {

		// An empty cart shows the display's welcome screen instead of sending transaction data.
		if (TempSaleItems.getTempSaleItemsList().size() > 0) {

			CDSServices.getInstance(context)
					.setEdgeFeeEnable(ApiPreferences.isEdgeFeeEnabled());

			TransactionData transactionData = new TransactionData();
			// Money values are rounded to two decimals; savings combine the coupon and discount
			// totals.
			transactionData.setTotal(CurrencyUtil.toTwoDecimals(TempTxnData.txnTotalDue));
			transactionData.setEdgeTotal(CurrencyUtil.toTwoDecimals(TempTxnData.txnEdgeTotal));
			transactionData.setTax(CurrencyUtil.toTwoDecimals(TempTxnData.txnTax));
			transactionData.setEdgeUpdate(TempTxnData.isEdgeFeeApplied);
			transactionData.setSavings(CurrencyUtil
					.toTwoDecimals(TempTxnData.saleTxnCoupon + TempTxnData.saleTxnDiscount));

			// Stays null when no customer is attached, and the display receives a null customer.
			Customer customer = null;
			if (TempTxnData.customer != null) {

				CustomerEntity customerEntity = TempTxnData.customer;

				customer = new Customer();
				customer.setNumber(customerEntity.getCustomerNumber());
				customer.setFirstName(customerEntity.getFirstName());
				customer.setLastName(customerEntity.getLastName());
				// A missing email is sent as "" rather than null.
				String email = "";
				if (!Util.isEmpty(customerEntity.getEmail())) {
					email = customerEntity.getEmail();
				}
				customer.setEmail(email);
				customer.setPhone(customerEntity.getMobilePhone());
				customer.setLoyaltyPoints(String.valueOf(customerEntity.getLoyaltyPoints()));
			}
			transactionData.setCustomer(customer);

			List<Product> productList = new ArrayList<>();
			int index = 0;
			for (RcSaleItem rcSaleItem : TempSaleItems.getTempSaleItemsList()) {
				Product product = new Product();
				// The index follows the cart order, starting at 0.
				product.setIndexId(index);
				product.setItemId(String.valueOf(rcSaleItem.itemId));
				product.setUpc(rcSaleItem.upc);
				product.setName(rcSaleItem.name);
				product.setQuantity(rcSaleItem.quantity);
				product.setSellingPrice(rcSaleItem.sellingPrice);
				product.setImageUrl(rcSaleItem.imageUrl);
				product.setEdgeFee(rcSaleItem.edgeFee);
				product.setTotalPrice(rcSaleItem.totalPrice);

				// For each modifier group, the group name is added once if any default option
				// belongs to that group, followed by each such option. A "Size" group with a
				// default "Large" gives ["Size", Large option], so the list mixes Strings and
				// option objects.
				List<Object> modifierList = new ArrayList<>();
				if (rcSaleItem.modifiersCartList != null) {
					for (ModifierWithOptions modifierCart : rcSaleItem.modifiersCartList) {

						boolean isGroupName = false;
						for (ModifierOptionsEntity entity : modifierCart.getModifierOptions()) {
							if (modifierCart.getModifier().getModifierID() == entity.getModifierID()
									&& entity.isDefault()) {
								isGroupName = true;
							}
						}

						if (isGroupName) {
							modifierList.add(modifierCart.getModifier().getModifierName());
						}

						for (ModifierOptionsEntity entity : modifierCart.getModifierOptions()) {
							if (modifierCart.getModifier().getModifierID() == entity.getModifierID()
									&& entity.isDefault()) {
								com.albezo.sdk.cds.model.ModifierOptionsEntity modifierOptionsEntity
										= new com.albezo.sdk.cds.model.ModifierOptionsEntity();
								modifierOptionsEntity.setOptionName(entity.getOptionName());
								modifierOptionsEntity.setOptionPrice(entity.getDifferPrice());
								modifierOptionsEntity.setQuantity(entity.getQuantity());
								modifierList.add(modifierOptionsEntity);
							}
						}
					}
				}

				product.setModifierNameWithOptions(modifierList);

				productList.add(product);
				// The same list object is set on every pass, so after the loop the transaction
				// holds every product.
				transactionData.setProductList(productList);
				index++;
			}
			// Sent through the application context rather than this activity's context.
			CDSServices.getInstance(AlbeZoApp.getAppContext()).setTransactionData(transactionData);
		} else {
			AlbeZoApp.displayCDSWelcomeScreen();
		}
	}
}
