/*
 * Lists customers in a RecyclerView and serves two roles, chosen by the IS_ADD_TO_CART launch
 * extra. In cart mode, picking a customer attaches them to the current transaction and closes the
 * screen. Otherwise, picking a customer opens the add/edit screen for them. The activity and its
 * adapter share one list instance, which is refilled from ControllerCustomer on start, on restart
 * and while the user types a search. The search action can also pick a single customer by
 * submitted query, using the same selection path as tapping a row.
 */
package com.albezo.servio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.glide.ImageLoader;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.List;

public class CustomersActivity extends BaseActivity {
    public static final String TAG = CustomersActivity.class.getSimpleName();
    public static final String IS_ADD_TO_CART = "IS_ADD_TO_CART";
    private static final int GRID_COLUMNS = 3;
    /**
     * Owned by the activity but also held by the adapter. It is only ever cleared and refilled,
     * never replaced, so the adapter always sees the current contents.
     */
    private final List<CustomerEntity> customersList = new ArrayList<>();
    private RecyclerView recyclerCustomersView;
    private CustomersAdapter customersViewAdapter;
    private boolean isAddToCart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
        displayBackButton();
        setTitle(R.string.title_activity_customers_view);
        // Defaults to false, so a plain launch opens the edit flow instead of cart assignment.
        isAddToCart = getIntent().getBooleanExtra(IS_ADD_TO_CART, false);
        initViews();
    }

    private void initViews() {

        FloatingActionButton floatingActionButton = findViewById(R.id.fabAddCustomer);
        // The floating button is how new customers are added, which is why the matching menu entry
        // is hidden below.
        floatingActionButton.setOnClickListener(v -> startNewActivity(AddEditCustomerActivity.class, true));

        recyclerCustomersView = findViewById(R.id.recyclerCustomersView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AlbeZoApp.getAppContext());
        recyclerCustomersView.setLayoutManager(mLayoutManager);
        recyclerCustomersView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration verticalDividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerCustomersView.addItemDecoration(verticalDividerItemDecoration);

        customersViewAdapter = new CustomersAdapter(customersList);
        recyclerCustomersView.setAdapter(customersViewAdapter);

        // The list arrives through a callback. Each result is posted to the UI thread before it
        // touches the list and adapter.
        ControllerCustomer.getInstance().getCustomersList(customerEntities -> runOnUiThread(() -> notifyProductsViewAdapter(customerEntities)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from another screen, for example after adding or
        // editing a customer, so the list shows those changes.
        ControllerCustomer.getInstance().getCustomersList(customerEntities -> runOnUiThread(() -> notifyProductsViewAdapter(customerEntities)));

    }

    public void notifyProductsViewAdapter() {
        customersViewAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the entries into the shared list with clear and addAll instead of assigning a new
     * list. Assigning a new list would leave the adapter pointing at the old one.
     */
    public void notifyProductsViewAdapter(final List<CustomerEntity> customersList) {
        this.customersList.clear();
        this.customersList.addAll(customersList);
        customersViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // Reuses the home menu, hiding its add-customer entry and showing the search entry.
        menu.findItem(R.id.action_add_customer).setVisible(false);
        menu.findItem(R.id.menu_ic_search_white).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ic_search_white) {
            // The query listener is only attached when the search item is tapped. Each tap
            // installs a fresh listener that replaces the previous one.
            final SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    Logger.info(TAG, "SearchOnQueryTextSubmit: " + query);
                    if (!searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    // The search view is closed before the lookup starts, so the result (toast or
                    // selection) is shown with the search view already collapsed.
                    item.collapseActionView();
                    // Looks up a single customer for the submitted text. A match is handled
                    // exactly like tapping that row; no match shows a toast.
                    ControllerCustomer.getInstance().getCustomerBySearch(query, customerEntity -> activity.runOnUiThread(() ->
                    {
                        if (customerEntity != null) {
                            onCustomerSelected(customerEntity);
                        } else {
                            showToast(getResources().getString(R.string.customer_not_found));
                        }
                    }));
                    // Returning false leaves SearchView's own default submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Logger.info(TAG, "SearchOnQueryTextChanged: " + newText);
                    // Filters the list live as the text changes. A null result is ignored, so the
                    // list currently shown stays as it is.
                    ControllerCustomer.getInstance().getCustomersListBySearch(newText, customerEntities -> activity.runOnUiThread(() -> {
                        if (customerEntities != null) {
                            notifyProductsViewAdapter(customerEntities);
                        }
                    }));
                    return false;
                }
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    private void onCustomerSelected(CustomerEntity customerEntity) {
        if (isAddToCart) {
            // The chosen customer becomes the transaction's customer, shared with the cart
            // screens.
            TempTxnData.customer = customerEntity;
            // Recalculate the cart for the newly selected customer
            if (TempTxnData.isLoyaltyPromotionApplied || ApiPreferences.isPriceBookDiscount()) {
                TempTxnData.clearLoyaltyPromotion();
                TempSaleItems.cartUpdateType = 3;
                TempSaleItems.reUpdateTempSaleItems(false);
            }
            // Closes this screen and returns to the screen that asked for a customer.
            finish();

        } else {
            // Edit mode: opens the add/edit screen as an update, passing the whole customer as a
            // serializable extra.
            Bundle bundle = new Bundle();
            bundle.putBoolean(AddEditCustomerActivity.IS_UPDATE, true);
            bundle.putSerializable(AddEditCustomerActivity.CUSTOMER_OBJECT, customerEntity);
            startNewActivity(AddEditCustomerActivity.class, true, bundle);
        }
    }

    public class CustomersAdapter extends RecyclerView.Adapter<CustomersAdapter.ViewHolder> {
        private final List<CustomerEntity> customersList;

        public CustomersAdapter(List<CustomerEntity> customers) {
            customersList = customers;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_customers_grid_view, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // Reads the row from the holder's adapter position, then takes the customer at that
            // index in the shared list.
            int index = holder.getAdapterPosition();
            final CustomerEntity customer = customersList.get(index);

            if (!Util.isEmpty(customer.getImage())) {
                ImageLoader.loadCircleImage(holder.ivCustomerProfile, customer.getImage(), R.drawable.ic_customer_view);
            } else {
                holder.ivCustomerProfile.setImageResource(R.drawable.ic_customer_view);
            }


            // A missing last name becomes an empty string, so the format never prints "null". For
            // example, first name "Ana" with no last name shows "Ana " with a trailing space.
            final String lastName = Util.isEmpty(customer.getLastName()) ? "" : customer.getLastName();

            holder.custName.setText(String.format("%s %s", customer.getFirstName(), lastName));

            holder.custNumber.setText(customer.getCustomerNumber());

            // Points are turned into text and placed into the loyalty_points string resource.
            holder.custPoints.setText(getString(R.string.loyalty_points, String.valueOf(customer.getLoyaltyPoints())));

            // Only cart mode changes the row icon. In edit mode the icon keeps the layout's
            // default.
            if (isAddToCart) {
                holder.ivOperationType.setImageResource(R.drawable.ic_add_to_cart);
            }

            // The listener captures this row's customer, so a tap selects it through the same path
            // as a search submit.
            holder.itemView.setOnClickListener(v -> onCustomerSelected(customer));

        }

        @Override
        public int getItemCount() {
            return customersList.size();
        }

        /**
         * Looks up the row's views once when the holder is created, so binding only has to fill in
         * values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatImageView ivCustomerProfile, ivOperationType;
            AppCompatTextView custName;
            AppCompatTextView custNumber;
            AppCompatTextView custPoints;

            ViewHolder(View itemView) {
                super(itemView);
                ivCustomerProfile = itemView.findViewById(R.id.ivCustomerProfile);
                custName = itemView.findViewById(R.id.custName);
                custNumber = itemView.findViewById(R.id.custNumber);
                custPoints = itemView.findViewById(R.id.custPoints);
                ivOperationType = itemView.findViewById(R.id.ivOperationType);
            }
        }
    }
}
