/*
 * Records an employee's clock-in or clock-out. The employee is found by PIN or by username and
 * password, and a forced mode lets an authorizing user make the entry for a typed employee ID. On
 * submit, the click handler copies the three radio choices into fields and validates the form. It
 * then looks up the employee through the data-sync controller and, back on the UI thread, sends a
 * request built from the form to the web service. On success it prints a receipt and closes the
 * screen. The time field either ticks as a live clock for non-supervisors or holds a date and time
 * picked through two chained dialogs, and the picked value becomes the timestamp sent.
 */
package com.albezo.servio.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.security.SecurityAlgorithm;
import com.albezo.webservice.util.AccessRight;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClockInOutActivity extends BaseActivity {
	public static final String IS_FROM_CLOCK_IN_EMPLOYEE_FRAG = "IS_FROM_CLOCKIN_EMPLOYEE_FRAG";

	private RadioGroup clockInOutType;
	private RadioGroup clockInOutRg;
	private RadioGroup typeRg;
	private TextInputLayout usernameLayout;
	private TextInputLayout passwordLayout;
	private TextInputLayout pinLayout;
	private TextInputLayout employeeLayout;
	private TextInputLayout timeLayout;
	private TextInputLayout registerLayout;
	private View forceInfoTv;
	private MaterialButton transactionBtn;
	private TextInputEditText usernameEt;
	private TextInputEditText passwordEt;
	private TextInputEditText pinEt;
	private TextInputEditText employeeEt;
	private TextInputEditText timeEt;
	private TextInputEditText registerEt;
	/**
	 * Picked clock time in epoch seconds; 0 means nothing was picked, so clockInOut falls back to
	 * the current time.
	 */
	private long timestamp = 0;
	/**
	 * These three flags are set from the radio groups at each submit click, and the async lookup
	 * callback and request builder read them later.
	 */
	boolean isPinBased;
	boolean isClockIn;
	boolean isForce;
	private long timeInMillis;
	/**
	 * While true, the ticker rewrites the time field every second; picking a time sets it false so
	 * the chosen value stays shown.
	 */
	private boolean isSetTimer = true;
	/**
	 * Ticker thread for non-supervisors; it is interrupted before a new one is started and in
	 * onDestroy.
	 */
	Thread thread;

	 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_out);
        setTitle(R.string.clock_in_out);
        initViews();
    }

	@Override
	protected void onDestroy() {
		// Ends the ticker loop so it stops posting updates to this activity's views.
		if (thread != null) {
			thread.interrupt();
		}
		super.onDestroy();
	}

	private void initViews() {
		displayBackButton();
		timeInMillis = System.currentTimeMillis();
		clockInOutType = findViewById(R.id.clockInOutType);
		clockInOutRg = findViewById(R.id.clockInOutRg);
		typeRg = findViewById(R.id.typeRg);
		usernameLayout = findViewById(R.id.usernameLayout);
		passwordLayout = findViewById(R.id.passwordLayout);
		pinLayout = findViewById(R.id.pinLayout);
		employeeLayout = findViewById(R.id.employeeLayout);
		timeLayout = findViewById(R.id.timeLayout);
		registerLayout = findViewById(R.id.registerLayout);
		forceInfoTv = findViewById(R.id.forceInfoTv);
		transactionBtn = findViewById(R.id.submitBtn);
		usernameEt = findViewById(R.id.usernameEt);
		passwordEt = findViewById(R.id.passwordEt);
		pinEt = findViewById(R.id.pinEt);
		employeeEt = findViewById(R.id.employeeEt);
		timeEt = findViewById(R.id.timeEt);
		registerEt = findViewById(R.id.registerEt);
		usernameEt.findFocus();
		// Called before the listeners are attached, so the time field's enabled state and the
		// non-supervisor clock are in place at start.
		checkSuperVisorOrNot();
		// Focus and click both open the date picker, so it appears on the first tap and on later
		// taps while the field keeps focus.
		timeEt.setOnFocusChangeListener((view, hasFocus) -> {
			if(hasFocus){
				showDatePickerDialog();
			}
		});
		timeEt.setOnClickListener(view -> showDatePickerDialog());

		// The register ID arrives asynchronously; the text is set through runOnUiThread because
		// the callback may not be on the UI thread.
		ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
			if (merchantEntity != null) {
				runOnUiThread(() -> registerEt.setText(String.valueOf(merchantEntity.getRegisterId())));
			}
		});

		employeeLayout.setVisibility(View.GONE);
		forceInfoTv.setVisibility(View.GONE);
		// Normal mode re-runs the supervisor check, which for non-supervisors restarts the ticker
		// and resets isSetTimer so a picked time is overwritten again; force mode enables the time
		// field, shows the employee field and relabels the credentials as the authorizing user's.
		typeRg.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.normalRb) {
				checkSuperVisorOrNot();
				employeeLayout.setVisibility(View.GONE);
				forceInfoTv.setVisibility(View.GONE);
				usernameLayout.setHint(getString(R.string.form_username));
				pinLayout.setHint(getString(R.string.form_employeePin));
			} else {
				timeEt.setEnabled(true);
				employeeLayout.setVisibility(View.VISIBLE);
				forceInfoTv.setVisibility(View.VISIBLE);
				usernameLayout.setHint(getString(R.string.authorizedUserName));
				pinLayout.setHint(getString(R.string.authoruizedEmployeePin));
			}
		});

		// PIN mode hides username and password and shows only the PIN; isValid and the request
		// builder branch on the same choice via isPinBased.
		clockInOutType.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.pinBased) {
				usernameLayout.setVisibility(View.GONE);
				passwordLayout.setVisibility(View.GONE);
				pinLayout.setVisibility(View.VISIBLE);
				pinEt.requestFocus();
			} else {
				usernameLayout.setVisibility(View.VISIBLE);
				passwordLayout.setVisibility(View.VISIBLE);
				pinLayout.setVisibility(View.GONE);
				usernameEt.requestFocus();
			}
		});

		transactionBtn.setOnClickListener(view -> {
			// Snapshot taken at click time; clockInOut and the request builder read these fields,
			// not the radio groups.
			isPinBased = clockInOutType.getCheckedRadioButtonId() == R.id.pinBased;
			isClockIn = clockInOutRg.getCheckedRadioButtonId() == R.id.clockInRb;
			isForce = typeRg.getCheckedRadioButtonId() == R.id.forceRb;
			if (isValid()) {
				if (isPinBased) {
					// The lookup may return null when nothing matches; clockInOut reports that
					// case with the PIN or username entered.
					ControllerDataSync.getInstance().getEmployeeByPin(Util.validateNull(pinEt.getText()), employeeEntity -> runOnUiThread(() -> clockInOut(employeeEntity)));
				} else {
					ControllerDataSync.getInstance().getEmployeeByUsername(Util.validateNull(usernameEt.getText()), employeeEntity -> runOnUiThread(() -> clockInOut(employeeEntity)));
				}
			}
		});
	}

	private void checkSuperVisorOrNot() {
		// Supervisors can edit the time; everyone else gets a read-only field driven by the
		// ticker.
		if (AccessRight.getInstance().isSupervisor()) {
			timeEt.setEnabled(true);
		} else {
			timeEt.setEnabled(false);
			isSetTimer = true;
			// Non-supervisors get a live clock that ticks every second until a time is picked
			if (thread != null) {
				thread.interrupt();
			}
			// Each pass sleeps about a second and posts one update; an interrupt ends the loop
			// either through the isInterrupted check or the InterruptedException thrown by sleep,
			// which ends the thread quietly.
			thread = new Thread() {
				public void run() {
					try {
						while (!isInterrupted()) {
							Thread.sleep(999);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (isSetTimer) {
										timeInMillis = System.currentTimeMillis();
										SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss a", Util.getLocale());
										String dateTime = simpleDateFormat.format(timeInMillis);
										timeEt.setText(dateTime);
									}
								}
							});
						}
					} catch (InterruptedException e) {
					}
				}
			};
			thread.start();
		}
	}

	private void showDatePickerDialog() {
		final Calendar c = Calendar.getInstance();
		// Opens on today's date; the chosen day is handed on to the time picker.
		DatePickerDialog datePickerDialog = new DatePickerDialog(context,
				(view, year, month, day) -> {
					final Calendar newDate = Calendar.getInstance();
					newDate.set(year, month, day);
					// These time parts are overwritten by the time picker's callback, which sets
					// hour of day, minute and second.
					newDate.set(Calendar.HOUR, 0);
					newDate.set(Calendar.MINUTE, 0);
					newDate.set(Calendar.SECOND, 1);
					showTimepickerDialog(newDate);
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

		datePickerDialog.show();
	}

	private void showTimepickerDialog(final Calendar newDate) {
		Calendar mcurrentTime = Calendar.getInstance();
		int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
		int minute = mcurrentTime.get(Calendar.MINUTE);
		// A 24-hour picker starting at the current hour and minute.
		TimePickerDialog mTimePicker = new TimePickerDialog(context, (timePicker, selectedHour, selectedMinute) -> {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy hh:mm a", Util.getLocale());
			newDate.set(Calendar.HOUR_OF_DAY, selectedHour);
			newDate.set(Calendar.MINUTE, selectedMinute);
			newDate.set(Calendar.SECOND, 1);
			Date date = new Date(newDate.getTimeInMillis());
			// Converted to seconds, e.g. 1,700,000,001,000 ms becomes 1,700,000,001; clockInOut
			// sends this instead of the current time.
			timestamp = newDate.getTimeInMillis() / 1000;
			String fDate = simpleDateFormat.format(date);
			timeEt.setText(fDate);
			// Stops the ticker from overwriting the picked time; the thread itself keeps running.
			isSetTimer = false;
		}, hour, minute, true);
		mTimePicker.setTitle(getString(R.string.selectTime));
		mTimePicker.show();
	}

	private void clockInOut(EmployeeEntity employee) {
		// Checked before the null-employee test, so an unpermitted force attempt gets this alert
		// even when the lookup found nobody.
		if(isForce && !AccessRight.getInstance().isForceSupport()) {
			showAlert(getString(R.string.alert), getString(R.string.force) + getString(isClockIn?R.string.checkIn:R.string.checkOut) + getString(R.string.optionIsNotAvailableForThisUser));
			return;
		}
		if (employee != null) {
			showProgressDialog(true);
			// Computed once so the request and the printed receipt carry the same time.
			final long clockTime = timestamp != 0 ? timestamp : System.currentTimeMillis() / 1000;
			RcWebServices.getInstance(context).clockInOut(getCheckInCheckOutRequestBody(employee, isClockIn, isForce, clockTime), isClockIn, isPinBased, new Callback<RcResponse>() {
				@Override
				public void onSuccess(RcResponse obj) {
					if (obj != null) {
						// Code 0 is success: the receipt prints, and closing the success dialog
						// leaves the screen via onBackPressed.
						if (obj.getResponseCode() == 0) {
							RcReceipt.getInstance(context).printEmpClockInAndOutReceipt(employee.getName(), isClockIn, isForce, clockTime);
							showProgressDialog(false);
							DialogUtils.showSuccMessage(context, obj.getResponseMessage(), dialog -> onBackPressed());
						} else {
							showProgressDialog(false);
							// Non-zero codes and a null response go through onFailure with code 1,
							// so every error shows the same dialog.
							onFailure(1, obj.getResponseMessage());
						}
					} else {
						showProgressDialog(false);
						onFailure(1, getString(R.string.something_went_wrong));
					}
				}

				@Override
				public void onFailure(int responseCode, String message) {
					showProgressDialog(false);
					DialogUtils.showErrMessage(context, message);
				}
			});
		} else {
			if(isPinBased) {
				DialogUtils.showErrMessage(context, getString(R.string.cant_find_employee_with_emp_pin, Util.validateNull(pinEt.getText())));
			} else {
				DialogUtils.showErrMessage(context, getString(R.string.cant_find_employee_with_username, Util.validateNull(usernameEt.getText())));
			}
		}
	}

	/**
	 * Builds {"ClockIn" or "ClockOut": [[username, MD5 of PIN or password, register ID, employee
	 * ID, "true"/"false" force flag, seconds]]}, a single inner array inside the outer one.
	 */
	private JSONObject getCheckInCheckOutRequestBody(EmployeeEntity employee, boolean isClockIn, boolean isForce, long timestamp) {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		JSONArray array = new JSONArray();
		// The username is sent in PIN mode too, where its field is hidden.
		array.put(Util.validateNull(usernameEt.getText()));
		if (isPinBased) {
			array.put(SecurityAlgorithm.getMD5Encryption(Util.validateNull(pinEt.getText())));
		} else {
			array.put(SecurityAlgorithm.getMD5Encryption(Util.validateNull(passwordEt.getText())));
		}
		array.put(Util.validateNull(registerEt.getText()));
		// In force mode the typed employee ID is the one clocked; the looked-up employee supplies
		// the ID only in normal mode.
		if (isForce) {
			array.put(Util.validateNull(employeeEt.getText()));
		} else {
			array.put(Util.validateNull(employee.getEmployeeID()));
		}
		array.put(String.valueOf(isForce));
		array.put(String.valueOf(timestamp));
		String key = isClockIn ? "ClockIn" : "ClockOut";
		try {
			// Returns null only if JSONObject.put throws.
			return jsonObject.put(key, jsonArray.put(array));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Every field is checked without stopping early, so all empty fields show errors at once;
	 * setError(null) clears errors from a previous attempt.
	 */
	private boolean isValid() {
		boolean isValid = false;
		if (isPinBased) {
			if (Util.isEmpty(pinEt.getText())) {
				pinLayout.setError(getString(R.string.empty_input_error_msg));
			} else {
				pinLayout.setError(null);
				isValid = true;
			}
		} else {
			isValid = true;
			if (Util.isEmpty(usernameEt.getText())) {
				usernameLayout.setError(getString(R.string.empty_input_error_msg));
				isValid = false;
			} else {
				usernameLayout.setError(null);
			}
			if (Util.isEmpty(passwordEt.getText())) {
				passwordLayout.setError(getString(R.string.empty_input_error_msg));
				isValid = false;
			} else {
				passwordLayout.setError(null);
			}
		}

		// The employee ID is required only in force mode; this reads the radio group directly
		// rather than isForce.
		if (typeRg.getCheckedRadioButtonId() == R.id.forceRb && Util.isEmpty(employeeEt.getText())) {
			employeeLayout.setError(getString(R.string.empty_input_error_msg));
			isValid = false;
		} else {
			employeeLayout.setError(null);
		}
		return isValid;
	}
}
