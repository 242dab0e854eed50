/*
 * Connects the point-of-sale tender flows to a Nexgo terminal and the apps it hosts. Barcode
 * scanning goes through the Nexgo DeviceEngine. Card and EBT payments are sent as a JSON "Input"
 * extra on an "android.intent.action.Integrator" intent and launched with startActivityForResult,
 * so their outcome returns to the host activity rather than to txnCallback. Cash, gift and split
 * tenders open in-app activities instead. Refunds and exchanges first look up the original
 * transaction off the main thread, then post all UI work back to the main thread. The EBT path
 * reads and rewrites the shared static cart state in TempSaleItems and TempTxnData.
 */
package com.albezo.servio.device.nexgo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.nexgo.oaf.apiv3.APIProxy;
import com.nexgo.oaf.apiv3.DeviceEngine;
import com.nexgo.oaf.apiv3.device.scanner.Scanner;
import com.nexgo.oaf.apiv3.device.scanner.ScannerCfgEntity;
import com.pax.poslink.PaymentResponse;
import com.albezo.servio.R;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.GiftPaymentActivity;
import com.albezo.servio.activity.SplitTenderActivity;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.device.DeviceType;
import com.albezo.servio.listener.OnScannerListener;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.PrinterCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.TaxTypeEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.EbtRequest;
import com.albezo.webservice.model.response.EbtItem;
import com.albezo.webservice.model.response.EbtResponse;
import com.albezo.webservice.model.response.EbtResult;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.CacheMemory;
import com.albezo.webservice.transaction.CashTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DeviceType for the Nexgo terminal. The activity passed in must be a BaseActivity,
 * because the cash, gift and split routes cast it to call startNewActivity.
 */
public class NexgoDevice implements DeviceType {

	private static final String TAG = NexgoDevice.class.getSimpleName();
	/**
	 * Host activity. It supplies resources, package lookups and dialogs, and it receives every
	 * startActivityForResult launch made here, so card and EBT results arrive in this activity.
	 */
	private final Activity activity;
	/**
	 * Obtained once in the constructor and used only by scanner().
	 */
	private DeviceEngine deviceEngine;
	/**
	 * Request code used by every card, return and EBT launch in this class.
	 */
	public static final int EXADIGM_PAYMENT_REQUEST_CODE = 1;
	public static final int EXADIGM_TIPS_REQUEST_CODE = 2;
	public static final int EXADIGM_BATCH_CLOSE_REQUEST_CODE = 3;

	/**
	 * Binds the Nexgo device engine to the given activity at construction time, so it is ready
	 * before scanner() is first called.
	 */
	public NexgoDevice(Activity activity) {
		this.activity = activity;
		deviceEngine = APIProxy.getDeviceEngine(activity);
	}

	@Override
	public void scanner(OnScannerListener barCodeListner) {
		// Scanning is two-stage: initScanner configures the device, and startScan runs only from
		// inside the init callback, so a scan never starts before init reports success. The config
		// turns on autofocus, turns off the front CCD and bulk mode, and sets the interval to
		// 1000.
		Scanner scanner = deviceEngine.getScanner();
		ScannerCfgEntity scannerCfgEntity = new ScannerCfgEntity();
		scannerCfgEntity.setAutoFocus(true);
		scannerCfgEntity.setUsedFrontCcd(false);
		scannerCfgEntity.setBulkMode(false);
		scannerCfgEntity.setInterval(1000);
		scanner.initScanner(scannerCfgEntity, new com.nexgo.oaf.apiv3.device.scanner.OnScannerListener() {
			@Override
			public void onInitResult(int retCode) {
				if (retCode == 0) {
					// startScan gets its own listener. Only that listener's result callback
					// carries scanned data to the caller.
					int startScan = scanner.startScan(60, new com.nexgo.oaf.apiv3.device.scanner.OnScannerListener() {
						@Override
						public void onInitResult(int retCode) {
							Logger.info(TAG, "onInitResult : " + retCode);
							Util.showToastOnUI("onInitResult : " + retCode);
						}

						@Override
						public void onScannerResult(int retCode, final String data) {
							// Only code 0 reaches barCodeListner. Timeout, customer exit and any
							// other code just log and toast, so on those outcomes the caller is
							// never told anything.
							switch (retCode) {

								case 0:
									Logger.info(TAG, "Scanned Code :: " + data);
									Util.showToastOnUI(activity.getString(R.string.scanner_content) + " :: " + data);
									barCodeListner.barcodeDataRead(data);
									break;

								case -3:
									Logger.info(TAG, activity.getString(R.string.scanner_timeout));
									Util.showToastOnUI(activity.getString(R.string.scanner_timeout));
									break;

								case -2001:
									Logger.info(TAG, activity.getString(R.string.scanner_customer_exit));
									Util.showToastOnUI(activity.getString(R.string.scanner_customer_exit));
									break;

								default:
									Logger.info(TAG, activity.getString(R.string.scanner_fail));
									Util.showToastOnUI(activity.getString(R.string.scanner_fail));
									break;
							}

						}
					});

					// A non-zero return means the scan did not start, so the inner result listener
					// may never fire. The user only sees the error toast.
					if (startScan != 0) {
						Logger.info(TAG, activity.getString(R.string.scanner_start_error));
						Util.showToastOnUI(activity.getString(R.string.scanner_start_error));
					}
				} else {
					Logger.info(TAG, activity.getString(R.string.scanner_init_error) );
					Util.showToastOnUI(activity.getString(R.string.scanner_init_error) );
				}
			}

			@Override
			public void onScannerResult(int retCode, String data) {
				if (data != null) {
					Logger.info(TAG, "onScannerResult : data : " + data);
					Util.showToastOnUI("onScannerResult : data : " + data);
				} else {
					Logger.info(TAG, "onScannerResult : retCode : " + retCode);
					Util.showToastOnUI("onScannerResult : retCode : " + retCode);
				}
			}
		});
	}

	@Override
	public void openCashDrawer() {
		RcReceipt.getInstance(activity).openCashDrawer();
	}

	@Override
	public void print(String receiptNumber, boolean isParked, PrinterCallback callback) {
		// The receipt instance is fetched by receipt number, and the parked flag and callback are
		// handed on to it.
		RcReceipt.getInstance(activity, receiptNumber).printTransactionReceipt(isParked, callback);
	}

	@Override
	public void preAuth(long amount, PaymentMode payMode, Callback<PaymentResponse> preAuthcallback) {
		preAuthcallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
	}

	@Override
	public void incrementalAuth(long amount, String transactionId, PaymentMode payMode, Callback<PaymentResponse> preAuthIncrementcallback) {
		preAuthIncrementcallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
	}

	@Override
	public void postAuth(long amount, PaymentMode payMode, String transactionId, Callback<RcResponse> postAuthcallback) {
		postAuthcallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
	}

	@Override
	public void pay(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {
		submitPayment(amount, TransactionType.SALE, payMode, txnCallback);
	}


	@Override
	public void unverifiedReturnTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {
		submitPayment(amount, TransactionType.REFUND, payMode, txnCallback);
	}


	/**
	 * Central tender router for sales and unlinked refunds. A null type or mode fails txnCallback
	 * at once with code 1. Card branches hand off to an external app and never call txnCallback on
	 * success. The default branch shows a dialog without calling txnCallback either.
	 */
	private void submitPayment(long amount, TransactionType transType, PaymentMode payMode, Callback<RcResponse> txnCallback) {

		if (transType == null || payMode == null) {
			txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
			return;
		}

		switch (payMode) {

			case CASH:
			case CHECK:
			case STORE_CREDIT:
				// The callback is stored statically on CashTenderActivity before the activity
				// starts, so a later call replaces an earlier pending callback.
				Bundle bundle = new Bundle();
				bundle.putSerializable(CashTenderActivity.TRANS_TYPE, transType);
				bundle.putSerializable(CashTenderActivity.PAY_MODE, payMode);
				CashTenderActivity.setCallback(txnCallback);
				((BaseActivity) activity).startNewActivity(CashTenderActivity.class, true, bundle);
				break;

			case CREDIT:
			case DEBIT:
				try {
					// A refund has no original transaction id here, so it is sent by amount
					// converted to dollars: for example, 1250 cents becomes 12.5. A sale passes
					// raw cents, and the builder converts them.
					JSONObject jsonRequest = transType == TransactionType.REFUND
							? getCreditReturnJSONRequest(null, amount / 100d)
							: getCreditSaleJSONRequest(amount);

					// A null request means a JSON put failed inside the builder.
					if (jsonRequest == null) {
						DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_payment_request_error));
					} else {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.Integrator");
						intent.putExtra("Input", jsonRequest.toString());

						// Checking resolution first lets a missing app produce a dialog. The catch
						// below covers a launch that still fails to find the activity.
						if (isActivityAvailable(intent)) {
							activity.startActivityForResult(intent, EXADIGM_PAYMENT_REQUEST_CODE);
						} else {
							DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
						}
					}
				} catch (ActivityNotFoundException e) {
					DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
				}
				break;

			case GIFT:
				// The gift activity receives only the transaction type. The amount is not put in
				// the bundle.
				Bundle gBundle = new Bundle();
				gBundle.putSerializable(GiftPaymentActivity.TRANS_TYPE, transType);
				GiftPaymentActivity.setCallback(txnCallback);
				((BaseActivity) activity).startNewActivity(GiftPaymentActivity.class, true, gBundle);
				break;

			case EBT:
				// validate the amount
				validateEatEligibleAmount(amount, txnCallback);
				break;

			case SPLIT_TENDER:
				// Sets the shared split flag before launching. txnCallback is not passed to
				// SplitTenderActivity, and the mode travels under the literal key "PAY_MODE".
				TempTxnData.isSplitTxn = true;
				Bundle splitBundle = new Bundle();
				splitBundle.putSerializable(SplitTenderActivity.TRANS_TYPE, transType);
				splitBundle.putSerializable("PAY_MODE", payMode);
				((BaseActivity)activity).startNewActivity(SplitTenderActivity.class, true, splitBundle);
				break;

			default:
				DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
				break;
		}
	}


	@Override
	public void returnTransaction(String txnNumber, Callback<RcResponse> txnCallback) {
		// The lookup callback runs off the main thread. Every branch below posts back to the main
		// thread before touching dialogs, activities or txnCallback.
		ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, txnEntity -> {
			// If no transaction matches, or its payment mode is unknown, txnCallback fails.
			if (txnEntity != null) {
				// The stored mode id is resolved on the lookup thread. Only the switch runs on the
				// main thread.
				PaymentMode paymentMode = PaymentMode.getPaymentModeById(txnEntity.getPaymentMode());

				ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(()-> {
					if (paymentMode != null) {
						switch (paymentMode) {

							case CASH:
							case CHECK:
								// Only the constructor is called here; the refund is run by
								// CashTransactionProcess itself. STORE_CREDIT is not listed, so it
								// falls to the default dialog.
								new CashTransactionProcess(activity, TransactionType.REFUND, paymentMode, txnCallback);
								break;

							case CREDIT:
							case DEBIT:
								// The stored card records for this transaction and mode are
								// fetched again asynchronously. Only the first record is used.
								ControllerTxns.getInstance().getAuthDotNetTxnsListByTxnNoAndPayMode(txnNumber, paymentMode.getCode(), authTxnList -> {
									if (authTxnList != null && authTxnList.size() > 0) {
										PosAuthDotNetTxnsEntity authTxnEntity = authTxnList.get(0);
										double txnAmount = authTxnEntity.getAmount();
										String reqID = authTxnEntity.getReferenceNumber();
										String transactionId = authTxnEntity.getTxnKey();
										try {
											// With a stored key, the builder writes only
											// transaction_id and skips amount, so the return is
											// matched by id. The amount is sent only if the key is
											// null.
											JSONObject jsonRequest = getCreditReturnJSONRequest(transactionId, txnAmount);

											if (jsonRequest == null) {
												DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_payment_request_error));
											} else {
												Intent intent = new Intent();
												intent.setAction("android.intent.action.Integrator");
												intent.putExtra("Input", jsonRequest.toString());

												if (isActivityAvailable(intent)) {
													activity.startActivityForResult(intent, EXADIGM_PAYMENT_REQUEST_CODE);
												} else {
													DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
												}
											}
										} catch (ActivityNotFoundException e) {
											DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
										}
									} else {
										// No stored card record fails txnCallback with the generic
										// error. It does not fall back to a return by amount.
										txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong));
									}
								});
								break;

							case GIFT:
								Bundle gBundle = new Bundle();
								// As with sales, the gift flow gets only the type and the static
								// callback.
								gBundle.putSerializable(GiftPaymentActivity.TRANS_TYPE, TransactionType.REFUND);
								GiftPaymentActivity.setCallback(txnCallback);
								((BaseActivity) activity).startNewActivity(GiftPaymentActivity.class, true, gBundle);
								break;

							case SPLIT_TENDER:
								TempTxnData.isSplitTxn = true;
								Bundle splitBundle = new Bundle();
								splitBundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.REFUND);
								((BaseActivity)activity).startNewActivity(SplitTenderActivity.class, true, splitBundle);
								break;

							// Unhandled modes, including STORE_CREDIT and EBT, show a dialog and
							// never call txnCallback.
							default:
								DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
								break;
						}
					} else {
						txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
					}
				});
			} else {
				// An unknown transaction number fails txnCallback on the main thread.
				ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
						txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
			}
		});
	}

	@Override
	public void verifiedExchangeTxn(long amount, String refTxnNumber, Callback<RcResponse> txnCallback) {
		ControllerTxns.getInstance().getTxnsByTxnNumber(refTxnNumber, txnEntity -> {
			if (txnEntity != null) {
				ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(()-> {
					// The exchange uses the payment mode of the original transaction. An unknown
					// mode fails txnCallback.
					PaymentMode paymentMode = PaymentMode.getPaymentModeById(txnEntity.getPaymentMode());
					if (paymentMode != null) {
						unverifiedExchangeTxn(amount, paymentMode, txnCallback);
					} else {
						txnCallback.onFailure(1, activity.getResources().getString(R.string.invalid_tender_selection_msg));
					}
				});
			} else {
				ControllerTxns.getInstance().getThreadExecutor().mainThread().execute(() ->
						txnCallback.onFailure(1, activity.getString(R.string.something_went_wrong)));
			}
		});
	}

	@Override
	public void unverifiedExchangeTxn(long amount, PaymentMode payMode, Callback<RcResponse> txnCallback) {
		switch (payMode) {

			case CASH:
			case CHECK:
				// The exchange is run by the CashTransactionProcess constructor, just like a cash
				// refund.
				new CashTransactionProcess(activity, TransactionType.EXCHANGE, payMode, txnCallback);
				break;
				
			case CREDIT:
			case DEBIT:
				// difference is less than zero then return required else sale type required
				JSONObject jsonRequest = null;
				// A negative exchange difference is sent as a return with no transaction id. For
				// example, -550 cents gives an amount of 5.5.
				if (amount < 0) {
					jsonRequest = getCreditReturnJSONRequest(null, (double)-amount / 100);
				} else {
					// The sale builder takes cents and does its own division.
					jsonRequest = getCreditSaleJSONRequest(amount);
				}

				try {

					if (jsonRequest == null) {
						DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_payment_request_error));
					} else {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.Integrator");
						intent.putExtra("Input", jsonRequest.toString());

						if (isActivityAvailable(intent)) {

							activity.startActivityForResult(intent, EXADIGM_PAYMENT_REQUEST_CODE);
						} else {
							DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
						}
					}
				} catch (ActivityNotFoundException e) {
					DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
				}
				break;

			case SPLIT_TENDER:
				// The split flag is set, as in submitPayment. Only the EXCHANGE type is passed on.
				TempTxnData.isSplitTxn = true;
				Bundle splitBundle = new Bundle();
				splitBundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.EXCHANGE);
				((BaseActivity)activity).startNewActivity(SplitTenderActivity.class, true, splitBundle);
				break;

			default:
				DialogUtils.showErrMessage(activity, activity.getResources().getString(R.string.invalid_tender_selection_msg));
				break;
		}
	}

	/**
	 * Builds an EBT eligibility request from every item in the shared temp cart (an empty cart
	 * sends an empty list). The requested amount is TempTxnData.txnAmountToPay in dollars. The
	 * amount parameter is used only later, as the transaction total in cents.
	 */
	private void validateEatEligibleAmount(long amount, Callback<RcResponse> txnCallback) {

		EbtRequest request = new EbtRequest();
		List<EbtItem> ebtItemList = new ArrayList<>();
		List<RcSaleItem> saleList = TempSaleItems.getTempSaleItemsList();

		for (RcSaleItem saleItem : saleList) {
			EbtItem itemObj = new EbtItem();
			itemObj.setItemID(saleItem.itemId);
			itemObj.setQuantity(saleItem.quantity);
			itemObj.setTotalAmount(saleItem.totalPrice);
			ebtItemList.add(itemObj);
		}

		request.setRequestedAmount(TempTxnData.txnAmountToPay);
		request.setItems(ebtItemList);

		// The authorisation call is asynchronous. Every path through onSuccess either moves on to
		// tax recalculation or ends in this callback's onFailure.
		RcWebServices.getInstance(activity).ebtAuthorize(request, new Callback<EbtResponse>() {
			@Override
			public void onSuccess(EbtResponse response) {
				if (response != null) {
					// Status code 0 is the only success. Any other code forwards the server's
					// message as a failure.
					if (response.getStatus().getCode() == 0) {
						EbtResult result = response.getResult();
						// Partial eligibility sets the split flag because the rest must be paid by
						// another tender. Zero eligibility fails, asking for a different tender.
						if (result.getRequestedAmount() != result.getEligibleAmount()) {
							if (result.getEligibleAmount() > 0) {
								TempTxnData.isSplitTxn = true;
								// Dollars to cents with rounding: for example, an eligible amount
								// of 7.35 becomes 735.
								long eligibleAmount = Math.round(result.getEligibleAmount() * 100);
								reCalculateTaxBasedOnAmountAndProcessEbtPayment(eligibleAmount, amount, result.getItems(), txnCallback);
							} else {
								// This calls this callback's own onFailure, which hands the
								// failure on to txnCallback.
								this.onFailure(1, "Please select different tender");
							}
						} else {
							// Full eligibility takes the same path as partial eligibility, but
							// leaves the split flag untouched.
							long eligibleAmount = Math.round(result.getEligibleAmount() * 100);
							reCalculateTaxBasedOnAmountAndProcessEbtPayment(eligibleAmount, amount, result.getItems(), txnCallback);
						}
					} else {
						onFailure(1, response.getStatus().getMessage());
					}
				} else {
					onFailure(1, activity.getString(R.string.something_went_wrong));
				}
			}

			// Failures go to the caller as code 1, which closes its spinner and shows them (an
			// offline code would pass there as an approval).
			@Override
			public void onFailure(int code, String message) {
				txnCallback.onFailure(1, message);
			}
		});
	}

	private void reCalculateTaxBasedOnAmountAndProcessEbtPayment(long ebtEligibleAmount, long txnAmount, List<EbtItem> ebtResultList, Callback<RcResponse> txnCallback) {
		// The DISABLE_EBT_TAXATION config decides whether eligible items have their tax removed or
		// scaled before the EBT amount is computed. When the config is off, the server's eligible
		// amount is charged as it is.
		ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.DISABLE_EBT_TAXATION.getName(),
				isPosEbtTaxConfEnabled -> {
					// A null config value is handled like a false one: EBT is charged the eligible
					// amount with no tax change.
					if (isPosEbtTaxConfEnabled != null) {
						if (isPosEbtTaxConfEnabled) {

							// The untaxed copy must be made before any tax edits below, so the
							// pre-EBT cart is still available as clones.
							TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP = new ArrayList<>();

							for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
								TempSaleItems.TEMP_SALE_ITEMS_EBT_BACKUP.add(saleItem.clone());
							}

							// Share of the transaction that EBT covers: for example, 600 eligible
							// cents of a 1000-cent transaction gives 0.6.
							double eligibleTaxAmtInPercentage = (double) ebtEligibleAmount / txnAmount;
							List<RcSaleItem> saleList = new ArrayList<>(TempSaleItems.getTempSaleItemsList());
							// The cart total is converted to cents, for example 10.00 becomes
							// 1000. If the requested amount equals this total, eligible items lose
							// their tax entirely. Otherwise their rates are scaled by the share
							// above.
							double requestedEbtEligibleAmt = Math.round(TempTxnData.txnTotal * 100);
							if (txnAmount == requestedEbtEligibleAmt) {
								double totalEbtAmt = 0;
								// Each cart item is matched to the first eligible result item
								// whose id matches ignoring case. The break stops a duplicate
								// result from applying twice. Items with no eligible match keep
								// their tax and are left out of the sum.
								for (RcSaleItem saleItem : saleList) {
									if (ebtResultList != null) {
										for (EbtItem ebtResultItem : ebtResultList) {
											if (ebtResultItem.getEligible()) {
												if (saleItem.itemId.equalsIgnoreCase(ebtResultItem.getItemID())) {
													TaxTypeEntity taxType = CacheMemory.getTaxById(saleItem.taxId);
													if (taxType != null) {
														// The cached tax type is cloned before its rates are
														// zeroed, so the shared cache entry stays unchanged.
														taxType = taxType.clone();
													}
													if (taxType != null) {
														taxType.setTaxRate1(0);
														taxType.setTaxRate2(0);
													}
													TempSaleItems.removeTax(saleItem, taxType);
													saleItem.isEbtTaxExempted = true;
													// Cart totals are recomputed after each tax change,
													// and only then is totalPrice read. This way the sum
													// uses the adjusted price.
													TempSaleItems.reUpdateTempSaleItems(false);
													totalEbtAmt = totalEbtAmt + saleItem.totalPrice;
													break;
												}
											}
										}
									}
								}
								// The amount to pay becomes the sum of the adjusted eligible
								// prices, not the server's figure. For example, 3.25 and 4.10 give
								// 7.35, which is sent as 735 cents.
								TempTxnData.txnAmountToPay = totalEbtAmt;
								TempTxnData.tenderedAmount = totalEbtAmt;
								long requestedEbtAmt = Math.round(totalEbtAmt * 100);
								processEbtPayment(requestedEbtAmt, txnCallback);
							} else {
								double totalEbtAmt = 0;
								for (RcSaleItem saleItem : saleList) {
									if (ebtResultList != null) {
										for (EbtItem ebtResultItem : ebtResultList) {
											if (ebtResultItem.getEligible()) {
												if (saleItem.itemId.equalsIgnoreCase(ebtResultItem.getItemID())) {
													TaxTypeEntity taxType = CacheMemory.getTaxById(saleItem.taxId);
													if (taxType != null) {
														taxType = taxType.clone();
													}
													if (taxType != null) {
														// Rates are scaled by the share: for example, a rate
														// of 8 with a share of 0.6 becomes 4.8 on the cloned
														// tax type.
														taxType.setTaxRate1(taxType.getTaxRate1() * eligibleTaxAmtInPercentage);
														taxType.setTaxRate2(taxType.getTaxRate2() * eligibleTaxAmtInPercentage);
													}
													saleItem.isEbtTaxExempted = true;
													TempSaleItems.removeTax(saleItem, taxType);
													TempSaleItems.reUpdateTempSaleItems(false);
													totalEbtAmt = totalEbtAmt + saleItem.totalPrice;
													break;
												}
											}
										}
									}
								}
								TempTxnData.txnAmountToPay = totalEbtAmt;
								TempTxnData.tenderedAmount = totalEbtAmt;
								long requestedEbtAmt = Math.round(totalEbtAmt * 100);
								processEbtPayment(requestedEbtAmt, txnCallback);
							}
						} else {
							// With the config off, the server's eligible cents are used directly:
							// 735 becomes 7.35 to pay and to tender.
							TempTxnData.txnAmountToPay = ebtEligibleAmount / 100.0;
							TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;
							processEbtPayment(ebtEligibleAmount, txnCallback);
						}
					} else {
						// A null config value takes the same path as a disabled one.
						TempTxnData.txnAmountToPay = ebtEligibleAmount / 100.0;
						TempTxnData.tenderedAmount = TempTxnData.txnAmountToPay;
						processEbtPayment(ebtEligibleAmount, txnCallback);
					}
				});
	}

	/**
	 * Launches the EBT purchase with the integrator intent. It has the same null-request and
	 * missing-app handling as the card paths and never calls txnCallback.
	 */
	private void processEbtPayment(long requestedEbtAmt, Callback<RcResponse> txnCallback) {
		try {
			JSONObject jsonRequest = getEBTSaleJSONRequest(requestedEbtAmt);
			if (jsonRequest == null) {
				DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_payment_request_error));
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.Integrator");
				intent.putExtra("Input", jsonRequest.toString());

				if (isActivityAvailable(intent)) {
					activity.startActivityForResult(intent, EXADIGM_PAYMENT_REQUEST_CODE);
				} else {
					DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
				}
			}
		} catch (ActivityNotFoundException e) {
			DialogUtils.showErrMessage(activity, activity.getString(R.string.exadigm_app_not_installed_please_install_and_try_again));
		}
	}

	/**
	 * Asks the PackageManager for activities matching the intent with no flags. Any match counts
	 * as available.
	 */
	public boolean isActivityAvailable(Intent intent) {
		PackageManager packageMgr = activity.getPackageManager();
		List<ResolveInfo> activities = packageMgr.queryIntentActivities(intent, 0);
		return (activities.size() > 0);
	}

	/**
	 * Builds the sale request in three stages. A JSONException at any stage logs and returns null,
	 * which callers show as the payment request error. Tip and cash back are always "0.00".
	 */
	private JSONObject getCreditSaleJSONRequest(long amount) {
		JSONObject input = new JSONObject();
		JSONObject action = new JSONObject();
		JSONObject payment = new JSONObject();

		try {
			action.put("signature", true);
			action.put("receipt", false);
			action.put("processor_receipt", false);
			action.put("camera", false);
			action.put("manual", true);
			action.put("quick_chip", true);
			action.put("processor", "TSYS");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [ACTION] JSON...");
			return null;
		}
		// Cents become a dollar string through double concatenation, so 1250 gives "12.5" and 1000
		// gives "10.0", not a fixed two-decimal form.
		String txnAmt = amount/100d + "";

		try {
			payment.put("type", "Sale");
			payment.put("amount", txnAmt);
			payment.put("tip_amount", "0.00");
			payment.put("cash_back", "0.00");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [PAYMENT] JSON...");
			return null;
		}

		try {
			input.put("action", action);
			input.put("payment", payment);

			// Writes the full request to standard output, as the return builder also does.
			System.out.println("Params:" + input.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [INPUT] JSON...");
			return null;
		}

		return input;
	}

	/**
	 * Same three-stage shape as the sale builder, but with an EBT purchase type and no cash_back.
	 * ticket_Id is left empty, and fcs_id is fixed.
	 */
	private JSONObject getEBTSaleJSONRequest(long amount) {
		JSONObject input = new JSONObject();
		JSONObject action = new JSONObject();
		JSONObject payment = new JSONObject();

		try {
			action.put("signature", true);
			action.put("receipt", false);
			action.put("manual", true);
			action.put("quick_chip", true);
			action.put("processor", "TSYS");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [ACTION] JSON...");
			return null;
		}
		// Same conversion as the sale builder: 735 gives "7.35".
		String txnAmt = (amount/100d) + "";

		try {
			payment.put("type", "Ebt Food Stamp Purchase");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [PAYMENT] JSON...");
			return null;
		}

		try {
			payment.put("amount", txnAmt);
			payment.put("tip_amount", "0.00");
			payment.put("ticket_Id", "");
			payment.put("fcs_id", "1234567");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [PAYMENT] JSON...");
			return null;
		}

		try {
			input.put("action", action);
			input.put("payment", payment);

			Logger.info(TAG, "getEBTSaleJSONRequest : " + input.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [INPUT] JSON...");
			return null;
		}

		return input;
	}

	/**
	 * Builds a return either by transaction id or by amount, never both. Unlike the sale builders,
	 * the amount here is put as a number, not a string.
	 */
	private JSONObject getCreditReturnJSONRequest(String txnId, double txnAmount) {
		JSONObject input = new JSONObject();
		JSONObject action = new JSONObject();
		JSONObject payment = new JSONObject();

		try {
			action.put("signature", true);
			action.put("receipt", false);
			action.put("manual", true);
			action.put("processor", "TSYS");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [ACTION] JSON...");
			return null;
		}

		try {
			payment.put("type", "Return");
			payment.put("tip_amount", "0.00");
			payment.put("cash_back", "0.00");
			// A null id means a blind return. This is used by unlinked refunds, by negative
			// exchanges, and by stored records that have no key.
			if (txnId != null) {
				payment.put("transaction_id", txnId);
			} else {
				payment.put("amount", txnAmount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [PAYMENT] JSON...");
			return null;
		}

		try {
			input.put("action", action);
			input.put("payment", payment);

			System.out.println("Params:" + input.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(TAG, "Error building [INPUT] JSON...");
			return null;
		}

		return input;
	}

}
