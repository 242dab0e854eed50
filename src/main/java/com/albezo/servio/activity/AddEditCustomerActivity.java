/*
 * Runs one screen that adds a new customer, shows an existing one read-only, or edits one, with
 * the mode taken from boolean intent extras and the customer passed as a serialized entity.
 * onCreate reads the extras, initViews binds and fills the form and starts a merchant lookup that
 * proposes a customer number for new customers, and setCustomerOptions then locks or unlocks the
 * fields for the mode. On save, the form is validated and copied into the entity, and the date of
 * birth is turned into a timestamp before the web service call. An offline failure queues a
 * WorkManager job and is then handled as a success. The date picker fragment writes the chosen
 * date through static fields that it shares with the activity.
 */
package com.albezo.servio.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcApiRequestGenerator;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerMerchant;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.model.request.AddCustomerRequest;
import com.albezo.webservice.model.response.CustomersResponse;
import com.albezo.webservice.service.CustomerWorker;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class AddEditCustomerActivity extends BaseActivity {

    public static final String IS_UPDATE = "IS_UPDATE";
    public static final String IS_CUSTOMER_VIEW = "IS_CUSTOMER_VIEW";
    public static final String CUSTOMER_OBJECT = "CUSTOMER_OBJECT";
    public static final String TAG = "AddEditCustomerActivity";
    /**
     * Static so the static DatePickerFragment can reach the current date field; it is rebound in
     * onResume and cleared in onDestroy only while it still points at this activity's view.
     */
    private static AppCompatEditText inputDOB;
    /**
     * Text of the picked date as MM/dd/yyyy, shared with the picker fragment; initViews resets it
     * to null when the screen opens.
     */
    private static String dateOfBirth;
    /**
     * Timestamp of the picked date, or 0 when nothing has been picked; a value of 0 makes
     * addOrUpdateCustomer fall back to the customer's stored date string.
     */
    private static long dobTimeStamp;
    /**
     * When true, saving keeps the existing createdOn and createdBy, the service call is sent as an
     * update, and the button and title say update.
     */
    private boolean isUpdate = false;
    /**
     * Read-only mode: fields are disabled, the save buttons are hidden and the edit menu item is
     * shown.
     */
    private boolean isCustomerView = false;
    private MaterialButton btnAddUpdateCustomer;
    private AppCompatButton btnAdditionalFields;
    private AppCompatImageView ivCustomerProfile;
    private AppCompatEditText inputFirstName;
    private AppCompatEditText inputLastName;
    private AppCompatEditText inputEmail;
    private AppCompatEditText inputMobile;
    private AppCompatEditText inputAddress;
    private AppCompatEditText inputCity;
    private AppCompatEditText inputState;
    private AppCompatEditText inputCountry;
    private AppCompatEditText inputZip;
    private AppCompatEditText inputCustNumber;
    private AppCompatEditText inputLoyaltyPoints;
    private SwitchCompat inputEnrolledForLoyalty;
    /**
     * The customer being viewed or edited, taken from the intent; for a new customer it is created
     * only when saving.
     */
    private CustomerEntity customer;
    private ConstraintLayout layAdditionalFields;
    private MerchantEntity merchant = null;
    private AppCompatTextView labelLoyaltyPoints;
    private MenuItem actionMenuEdit;
    /**
     * Sequence part of the generated customer number; it is stored as the last customer number
     * after a successful add, and only when it is above 0.
     */
    private long customerId;

    /**
     * The created-by lookup swaps the stored username for the employee's user id once the employee
     * is found. A date of birth with hyphens gets slashes so that it matches the MM/dd/yyyy parse
     * used when saving. initViews must come before setCustomerOptions, which uses the views it
     * binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_customer);
        displayBackButton();
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra(IS_UPDATE, false);
        isCustomerView = intent.getBooleanExtra(IS_CUSTOMER_VIEW, false);
        if (intent.hasExtra(CUSTOMER_OBJECT)) {
            customer = (CustomerEntity) intent.getSerializableExtra(CUSTOMER_OBJECT);
            if (customer != null) {
                ControllerDataSync.getInstance().getEmployeeByUsername(customer.getCreatedBy(), employee -> {
                    if (employee != null) customer.setCreatedBy(String.valueOf(employee.getUserId()));
                });
                if (customer.getDateOfBirth() != null)
                    customer.setDateOfBirth(com.albezo.webservice.util.Util.replaceHiphenToSlash(customer.getDateOfBirth()));
            }
        }

        initViews();
        setCustomerOptions(isCustomerView);
    }

    /**
     * The view is fetched again on each resume so that the static date field points at this
     * instance and not at one that has been recreated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inputDOB = findViewById(R.id.inputDOB);
    }

    /**
     * The static field is cleared only if it still holds this activity's view, which keeps a
     * reference set by a newer instance.
     */
    @Override
    protected void onDestroy() {
        if (inputDOB == findViewById(R.id.inputDOB)) inputDOB = null;
        super.onDestroy();
    }

    /**
     * Update mode also sets the button text; view and add modes only set the title.
     */
    private void setTitleBasedOnOptions() {
        if (isUpdate) {
            setTitle(R.string.title_activity_edit_customer);
            btnAddUpdateCustomer.setText(R.string.label_update_customer);
        } else {
            if (isCustomerView) setTitle(R.string.title_activity_view_customer);
            else setTitle(R.string.title_activity_add_customer);
        }
    }

    /**
     * One flag drives all field enabling and visibility, so switching from view to edit mode is a
     * single call. The loyalty points field appears only in view mode and the additional fields
     * start collapsed when editing. actionMenuEdit is null until the options menu has been
     * created, and onCreateOptionsMenu sets its visibility in that case.
     */
    private void setCustomerOptions(boolean isCustomerView) {
        setTitleBasedOnOptions();

        ivCustomerProfile.setEnabled(!isCustomerView);
        inputCustNumber.setEnabled(!isCustomerView);
        inputFirstName.setEnabled(!isCustomerView);
        inputLastName.setEnabled(!isCustomerView);
        inputEmail.setEnabled(!isCustomerView);
        inputMobile.setEnabled(!isCustomerView);
        inputAddress.setEnabled(!isCustomerView);
        inputCity.setEnabled(!isCustomerView);
        inputState.setEnabled(!isCustomerView);
        inputCountry.setEnabled(!isCustomerView);
        inputZip.setEnabled(!isCustomerView);
        inputDOB.setEnabled(!isCustomerView);
        inputLoyaltyPoints.setEnabled(!isCustomerView);
        inputEnrolledForLoyalty.setEnabled(!isCustomerView);

        if (isCustomerView) {
            labelLoyaltyPoints.setVisibility(View.VISIBLE);
            inputLoyaltyPoints.setVisibility(View.VISIBLE);
            btnAddUpdateCustomer.setVisibility(View.GONE);
            btnAdditionalFields.setVisibility(View.GONE);
            layAdditionalFields.setVisibility(View.VISIBLE);
        } else {
            labelLoyaltyPoints.setVisibility(View.GONE);
            inputLoyaltyPoints.setVisibility(View.GONE);
            btnAddUpdateCustomer.setVisibility(View.VISIBLE);
            btnAdditionalFields.setVisibility(View.VISIBLE);
            layAdditionalFields.setVisibility(View.GONE);
            btnAdditionalFields.setText(R.string.add_additional_fields);
        }

        if (actionMenuEdit != null)
            actionMenuEdit.setVisible(isCustomerView);
    }

    private void initViews() {
        ivCustomerProfile = findViewById(R.id.ivCustomerProfile);
        inputCustNumber = findViewById(R.id.inputCustNumber);
        inputFirstName = findViewById(R.id.inputFirstName);
        inputLastName = findViewById(R.id.inputLastName);
        inputEmail = findViewById(R.id.inputEmail);
        inputMobile = findViewById(R.id.inputMobile);
        inputAddress = findViewById(R.id.inputAddress);
        inputCity = findViewById(R.id.inputCity);
        inputState = findViewById(R.id.inputState);
        inputCountry = findViewById(R.id.inputCountry);
        inputZip = findViewById(R.id.inputZip);
        inputDOB = findViewById(R.id.inputDOB);
        labelLoyaltyPoints = findViewById(R.id.labelLoyaltyPoints);
        inputLoyaltyPoints = findViewById(R.id.inputLoyaltyPoints);
        inputEnrolledForLoyalty = findViewById(R.id.inputEnrolledForLoyalty);
        layAdditionalFields = findViewById(R.id.layAdditionalFields);
        btnAdditionalFields = findViewById(R.id.btnAdditionalFields);
        btnAddUpdateCustomer = findViewById(R.id.btnAddUpdateCustomer);

        // Done here as well because the title is set only later, in setCustomerOptions.
        if (isUpdate) {
            btnAddUpdateCustomer.setText(R.string.label_update_customer);
        }

        btnAdditionalFields.setOnClickListener(view -> {
            // isShown checks visibility, so the button switches between showing and hiding the
            // extra fields and changes its label to match.
            if (layAdditionalFields.isShown()) {
                layAdditionalFields.setVisibility(View.GONE);
                btnAdditionalFields.setText(R.string.add_additional_fields);
            } else {
                layAdditionalFields.setVisibility(View.VISIBLE);
                btnAdditionalFields.setText(R.string.hide_additional_fields);
            }
        });

        btnAddUpdateCustomer.setOnClickListener(view -> {
            addOrUpdateCustomer();
        });

        // TYPE_NULL stops typing in the date field. The touch listener opens the picker when the
        // finger lifts, and it returns false so that normal touch handling still runs.
        inputDOB.setInputType(InputType.TYPE_NULL);
        inputDOB.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                showDatePickerDialog();
                hideKeyboard(inputDOB);
            }
            return false;
        });

        // The number is proposed only when adding. The callback posts the text to the UI thread
        // because the lookup may answer off the main thread.
        ControllerMerchant.getInstance().getMerchantData(merchantEntity -> {
            merchant = merchantEntity;

            if (!isUpdate && !isCustomerView) {
                String custNumber = generateCustomerNumber();
                runOnUiThread(() -> {
                    inputCustNumber.setText(Util.validateNull(custNumber));
                });
            }
        });

        // The statics are cleared after the form is filled, so a date left over from an earlier
        // screen cannot be saved with this customer.
        setData();

        dateOfBirth = null;
        dobTimeStamp = 0;
    }

    /**
     * Copies each customer field into the form through validateNull. It does nothing when no
     * customer was passed, and the profile image loads only when one is set.
     */
    private void setData() {
        if (customer != null) {
            if (customer.getImage() != null)
                ImageLoader.loadCircleImage(ivCustomerProfile, customer.getImage(), R.drawable.ic_customer_view);
            inputCustNumber.setText(Util.validateNull(customer.getCustomerNumber()));
            inputFirstName.setText(Util.validateNull(customer.getFirstName()));
            inputLastName.setText(Util.validateNull(customer.getLastName()));
            inputEmail.setText(Util.validateNull(customer.getEmail()));
            inputMobile.setText(Util.validateNull(customer.getMobilePhone()));
            inputAddress.setText(Util.validateNull(customer.getAddress()));
            inputCity.setText(Util.validateNull(customer.getCity()));
            inputState.setText(Util.validateNull(customer.getState()));
            inputCountry.setText(Util.validateNull(customer.getCountry()));
            inputZip.setText(Util.validateNull(customer.getZipCode()));
            inputDOB.setText(Util.validateNull(customer.getDateOfBirth()));
            inputLoyaltyPoints.setText(String.valueOf(customer.getLoyaltyPoints()));
            inputEnrolledForLoyalty.setChecked(customer.getLoyaltyProgramEnrolled());
        }
    }

    /**
     * In update or view mode the passed customer is changed in place; only a new customer gets a
     * fresh entity. The saved date of birth is the timestamp of the picked date, or of the stored
     * string when nothing was picked.
     */
    private void addOrUpdateCustomer() {
        if (isValid()) {
            showProgressDialog(true);

            if (!isUpdate && !isCustomerView) {
                customer = new CustomerEntity();
            }

            customer.setCustomerNumber(Util.validateNull(inputCustNumber.getText()));
            customer.setFirstName(Util.validateNull(inputFirstName.getText()));
            customer.setLastName(Util.validateNull(inputLastName.getText()));
            customer.setEmail(Util.validateNull(inputEmail.getText()));
            customer.setMobilePhone(Util.validateNull(inputMobile.getText()));
            customer.setAddress(Util.validateNull(inputAddress.getText()));
            customer.setCity(Util.validateNull(inputCity.getText()));
            customer.setState(Util.validateNull(inputState.getText()));
            customer.setCountry(Util.validateNull(inputCountry.getText()));
            customer.setZipCode(Util.validateNull(inputZip.getText()));

            // Runs only when no date was picked, so the timestamp is still 0. The
            // customer's stored date string is then parsed as MM/dd/yyyy instead.
            if (dobTimeStamp == 0 && customer.getDateOfBirth() != null) {
                dateOfBirth = customer.getDateOfBirth();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Util.getLocale());
                dobTimeStamp = RcDateFormatter.dateToTimestamp(dateOfBirth, simpleDateFormat);
            }

            // With no date picked and none stored, dobTimeStamp is 0 and "0" is sent as the date of birth.
            customer.setDateOfBirth(String.valueOf(dobTimeStamp));

            // A mobile or phone value of NA, in any case, is stored as an empty string.
            if (Util.validateNull(customer.getMobilePhone()).equalsIgnoreCase("NA")) {
                customer.setMobilePhone("");
            }

            if (Util.validateNull(customer.getPhoneNumber()).equalsIgnoreCase("NA")) {
                customer.setPhoneNumber("");
            }

            // createdOn is set to the current time only for new customers.
            if (!isUpdate)
                customer.setCreatedOn(String.valueOf(RcDateFormatter.getCurrentTimeStamp()));

            // requireNonNull throws if no employee is logged in, so adding a customer needs a
            // logged-in employee.
            if (!isUpdate)
                customer.setCreatedBy(String.valueOf(Objects.requireNonNull(CommonPreferences.getLoggedInEmp()).getUserId()));

            customer.setLoyaltyProgramEnrolled(inputEnrolledForLoyalty.isChecked());
            // Every save, both add and update, sets the status to N.
            customer.setStatus("N");

            AddCustomerRequest request = new AddCustomerRequest();
            request.setCustomer(customer);

            // The last customer number is stored only after a successful add. The date string is
            // rebuilt from the timestamp scaled by 1000 so that the local copy keeps a readable
            // date, and the customer is written to the local database only when the success dialog
            // is dismissed, just before the screen closes.
            RcWebServices.getInstance(context).addCustomers(request, isUpdate, new Callback<CustomersResponse>() {
                @Override
                public void onSuccess(CustomersResponse response) {
                    showProgressDialog(false);
                    Logger.info(TAG, " addOrUpdateCustomer Response :: " + new Gson().toJson(response));
                    if (!isUpdate && customerId > 0) {
                        ApiPreferences.setLastCustomerNumber(AddEditCustomerActivity.this.context, String.valueOf(customerId));
                    }
                    customer.setDateOfBirth(RcDateFormatter.timestampToDate(dobTimeStamp * 1000));
                    DialogUtils.showSuccMessage(context, getString(R.string.customer) + (isUpdate ? getString(R.string.updated) : getString(R.string.added)) + getString(R.string.succesfuly),
                            dialog -> {
                                ControllerCustomer.getInstance().insertCustomer(customer);
                                dialog.cancel();
                                finish();
                            });
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The worker gets the same request body and update flag the online call would
                    // have used, and it runs only once a network connection exists. Calling
                    // onSuccess with an empty response then saves locally and closes the screen as
                    // if the server had accepted it.
                    if (RcApiResponseCodes.isOfflineCodes(code)) {
                        // Offline: queue the request for when the network is back and treat it as done
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

                        Data.Builder dataBuilder = new Data.Builder();
                        dataBuilder.putString("request", RcApiRequestGenerator.getAddCustomerRequestBody(request, isUpdate).toString());
                        dataBuilder.putBoolean("is_update", isUpdate);

                        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(CustomerWorker.class);
                        workBuilder.addTag(CustomerWorker.class.getSimpleName());
                        workBuilder.setConstraints(constraints);
                        workBuilder.setInputData(dataBuilder.build());

                        WorkManager.getInstance().enqueue(workBuilder.build());

                        onSuccess(new CustomersResponse());

                    } else {
                        // On any other failure the progress dialog is dismissed and the error is
                        // shown, and the screen stays open with what the user typed.
                        showProgressDialog(false);
                        DialogUtils.showErrMessage(AddEditCustomerActivity.this.context, msg);
                    }
                }
            });
        }
    }

    /**
     * Needs a non-empty customer number and first name, checked in that order. Only the first
     * empty field gets an error, and a null text makes the method return false.
     */
    private boolean isValid() {
        boolean ret = false;
        try {
            if (Util.isEmpty(Objects.requireNonNull(inputCustNumber.getText()).toString())) {
                inputCustNumber.setError(getResources().getString(R.string.field_should_not_be_empty));
            } else if (Util.isEmpty(Objects.requireNonNull(inputFirstName.getText()).toString())) {
                inputFirstName.setError(getResources().getString(R.string.field_should_not_be_empty));
            } else {
                ret = true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public void showDatePickerDialog() {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    // Builds year/venue/store/register/next-sequence, with placeholders when no merchant is known
    private String generateCustomerNumber() {
        try {
            Calendar cal = Calendar.getInstance();
            StringBuilder custNumSB = new StringBuilder();
            custNumSB.append(cal.get(Calendar.YEAR));
            custNumSB.append("/");
            if (merchant == null) {
                custNumSB.append("0/");
                custNumSB.append("0/");
                custNumSB.append("DEMO/");
            } else {
                custNumSB.append(merchant.getVenueId());
                custNumSB.append("/");
                custNumSB.append(merchant.getStoreId());
                custNumSB.append("/");
                custNumSB.append(merchant.getRegisterId());
                custNumSB.append("/");
            }

            long lastCustomerNum = Long.parseLong(ApiPreferences.getLastCustomerNumber(context));
            Logger.info(TAG, "Last Customer Number : " + lastCustomerNum);
            customerId = lastCustomerNum + 1;
            custNumSB.append(customerId);

            return custNumSB.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The shared home menu is reused here. Its add-customer item is hidden, and the edit item is
     * kept so that setCustomerOptions can toggle it later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_add_customer).setVisible(false);
        MenuItem actionMenuEdit = menu.findItem(R.id.ic_menu_edit);
        this.actionMenuEdit = actionMenuEdit;
        if (isCustomerView)
            actionMenuEdit.setVisible(true);
        return true;
    }

    /**
     * Edit turns a read-only view into update mode, which unlocks the fields and shows the update
     * button and edit title.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.ic_menu_edit) {
            isCustomerView = false;
            isUpdate = true;
            setCustomerOptions(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * It is static, so it has no activity reference and passes the chosen date back only through
     * the static inputDOB, dateOfBirth and dobTimeStamp fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(Objects.requireNonNull(getActivity()), this, year, month, day);
        }

        /**
         * The picker's month starts at 0, hence the +1. For example, month index 2 and day 7
         * become 03/07 followed by the four-digit year, which is then parsed with the same
         * MM/dd/yyyy pattern used when saving.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            dateOfBirth = String.format(Util.getLocale(), "%02d/%02d/%04d", month + 1, day, year);
            inputDOB.setText(dateOfBirth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Util.getLocale());
            dobTimeStamp = RcDateFormatter.dateToTimestamp(dateOfBirth, simpleDateFormat);
        }
    }

}
