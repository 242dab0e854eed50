/*
 * Shows unpaid table orders so the user can pick several to merge or, when a boolean intent extra
 * is set, one to split. Orders are requested page by page from the web service, and the ones not
 * cancelled are stored through ControllerOrder. The rows themselves come from the view model's
 * orders LiveData, which feeds a paged adapter. Scrolling to the end requests the next page, and
 * swipe-to-refresh restarts at page one. From onResume on, the merge selection is the same list
 * object as TempTxnData.selectedMergeOrders, so every clear of that static list also drops the
 * selection.
 */
package com.albezo.servio.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.viewmodel.MergeOrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.Util;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Paging state lives in plain fields shared by the scroll listener, the refresh listener and the
 * callbacks of fetchOpenOrders.
 */
public class MergeOrdersActivity extends BaseActivity {

	private RecyclerView ordersRcv;
	private MergeOrdersViewModel mergeOrdersViewModel;
	private TextView noOrdersTv;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ProgressBar progressBar;
	/**
	 * Page sent with the next request: it starts at 1, advances only after a full page of 100
	 * rows, and a refresh resets it to 1.
	 */
	int pageNo = 1;
	/**
	 * Starts true, so the first scroll to the end may fetch.
	 */
	private boolean loading = true;
	/**
	 * Set by a short page (fewer than 100 rows) or a not-found error, and cleared only by a
	 * refresh.
	 */
	private boolean completelyLoaded = false;
	/**
	 * Scroll metrics captured in onScrolled to tell when the last item is on screen.
	 */
	int pastVisibleItems;
	int visibleItemCount;
	int totalItemCount;
	private OrderAdapter orderAdapter;

	/**
	 * Fixed query values: only orders of type TABLE with payment status UNPAID are requested.
	 */
	private String sourceOfOrder = "TABLE";
	private String paymentStatus = "UNPAID";

	private MaterialButton mergeOrdersBut;
	/**
	 * Orders picked for merging. It starts as a private list, but onResume replaces it with the
	 * shared TempTxnData list, so any clear of that list empties it too.
	 */
	private List<OrderObject> selectedMergeOrders = new ArrayList<>();
	/**
	 * Read from the IS_SPLIT extra in onCreate; false means merge mode.
	 */
	private boolean isSplit = false;
	public static String IS_SPLIT = "IS_SPLIT";
	/**
	 * Bundle key under which the selected orders are passed to the next screen.
	 */
	public static final String MERGE_ORDERS = "MERGE ORDERS";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be read before initViews, which hides the merge button and changes the title in
		// split mode.
		isSplit = getIntent().getBooleanExtra(IS_SPLIT, false);
		
		setContentView(R.layout.activity_merge_orders);
		// Drops selections left in the shared static list from an earlier visit.
		TempTxnData.selectedMergeOrders.clear();
		mergeOrdersViewModel =
				new ViewModelProvider(this).get(MergeOrdersViewModel.class);
		displayBackButton();
		// Set before initViews so that split mode can replace it.
		setTitle(R.string.pick_all_the_orders_to_be_merged);
		initViews();
		noOrdersTv.setVisibility(View.GONE);
	}

	private void initViews() {
		ordersRcv = findViewById(R.id.ordersRcv);
		progressBar = findViewById(R.id.progressBar);
		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		noOrdersTv = findViewById(R.id.noOrdersTv);
		mergeOrdersBut = findViewById(R.id.mergeOrders);
		orderAdapter = new OrderAdapter();

		if(isSplit) {
			mergeOrdersBut.setVisibility(View.GONE);
			setTitle(getString(R.string.chooseAnOrderToSplit));
		}
		ordersRcv.setAdapter(orderAdapter);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MergeOrdersActivity.this);
		ordersRcv.setLayoutManager(linearLayoutManager);

		ordersRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

		ordersRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Only a downward scroll can reach the end of the list.
				if (dy > 0) {//check for scroll down
					visibleItemCount = linearLayoutManager.getChildCount();
					totalItemCount = linearLayoutManager.getItemCount();
					pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

					// The loading flag allows a single page request per scroll to the end. It is
					// set back to true when a request finishes.
					if (loading) {
						// Example: 8 rows visible from position 92 of 100 gives 8 + 92 = 100 >=
						// 100, so the next page is requested.
						if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
							loading = false;
							//Do pagination.. i.e. fetch new data
							if(!completelyLoaded) {
								// When completelyLoaded is set, loading stays false and no request
								// runs, so later scrolls do nothing until a refresh runs a request
								// whose callback re-arms it.
								fetchOpenOrders();
							}
						}
					}
				}
			}
		});

		// The refresh spinner is hidden at once. The progressBar shows the request instead, which
		// fetches again from the first page.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			pageNo = 1;
			completelyLoaded = false;
			fetchOpenOrders();
			swipeRefreshLayout.setRefreshing(false);
		});

		// The first page is requested here, but rows only appear through the orders LiveData
		// observed below.
		fetchOpenOrders();
		mergeOrdersViewModel.orders.observe(this, orders -> {
			// Each new list clears the shared selection, and with areContentsTheSame returning
			// false the rows are rebound, so they are redrawn as unselected.
			TempTxnData.selectedMergeOrders.clear();
			orderAdapter.submitList(orders);
			if (orderAdapter.getItemCount() == 0) {
				noOrdersTv.setVisibility(View.VISIBLE);
			} else {
				noOrdersTv.setVisibility(View.GONE);
			}
		});

		// Hands the same source type used in the request query to the view model's filter.
		mergeOrdersViewModel.filter.postValue(sourceOfOrder);

		mergeOrdersBut.setOnClickListener(v -> {
			// A merge needs at least two orders; with zero or one, an error dialog is shown
			// instead.
			if(selectedMergeOrders.size() > 1){
				Bundle bundle = new Bundle();
				bundle.putSerializable(MERGE_ORDERS, (Serializable) selectedMergeOrders);
				startNewActivity(SetPrimaryMergeOrderActivity.class, true , bundle);
			}else {
				DialogUtils.showErrMessage(context,getString(R.string.selectMoreThanOneOrder));
			}
		});

	}

	/**
	 * Requests page pageNo with the fixed type and payment filters plus any statuses from the view
	 * model, then stores the non-cancelled results locally. Success and failure both hide the
	 * progress bar, re-arm loading and update the empty-state text.
	 */
	private void fetchOpenOrders() {
		progressBar.setVisibility(View.VISIBLE);
		String query = "type="+ sourceOfOrder+"&paymentStatus="+paymentStatus;

		// Statuses are URL-encoded and joined with commas. For example, ["SENT FOR
		// PROCESSING","READY"] gives
		// "type=TABLE&paymentStatus=UNPAID&status=SENT+FOR+PROCESSING,READY". A null or empty list
		// adds no status parameter.
		if (mergeOrdersViewModel.statusList != null && !mergeOrdersViewModel.statusList.isEmpty()) {
			StringBuilder statusQuery = new StringBuilder();
			for (String status : mergeOrdersViewModel.statusList) {
				if (statusQuery.length() > 0) {
					statusQuery.append(",");
				}
				try {
					statusQuery.append(URLEncoder.encode(status, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			query += "&status=" + statusQuery.toString();
		}

		RcWebServices.getInstance(context).fetchOrder(pageNo, query, new Callback<OrdersResponse>() {
			@Override
			public void onSuccess(OrdersResponse response) {
				progressBar.setVisibility(View.INVISIBLE);
				loading = true;
				if (response != null) {
					if (response.getData() != null) {
                        // A page of 100 rows counts as full. For example, 100 rows move pageNo
                        // from 1 to 2 for the next scroll, while 37 rows mark the list complete
                        // and leave pageNo unchanged.
                        if(response.getData().size() < 100){
							completelyLoaded = true;
						} else {
							pageNo++;
						}

						// Cancelled orders in any letter case are dropped before storing, so each
						// status must be non-null.
						List<OrderObject> orderList = new ArrayList<>();
						for (OrderObject order : response.getData()) {
							if(!order.getStatus().equalsIgnoreCase("CANCELED"))
								orderList.add(order);
						}
						// Insertion runs whenever the response had rows, even if all were
						// cancelled and orderList is empty; its completion callback does nothing.
						if (response.getData() != null && response.getData().size() > 0) {
							ControllerOrder.getInstance().insertOrder(orderList, totalCount -> {
							});
						}
                    } else {
						// A response without data goes to onFailure with code 1, using the server
						// message when there is one.
						if(!Util.isEmpty(response.getMessage()))
							onFailure(1, response.getMessage());
						else
							onFailure(1, getString(R.string.something_went_wrong));
					}
				} else {
					onFailure(1, getString(R.string.something_went_wrong));
				}
				// The count reflects what the LiveData has delivered so far, not this response.
				if (orderAdapter.getItemCount() == 0) {
					noOrdersTv.setVisibility(View.VISIBLE);
				} else {
					noOrdersTv.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				progressBar.setVisibility(View.INVISIBLE);
				loading = true;
				// A not-found response ends paging the same way a short page does.
				if (errorCode == RcApiResponseCodes.RESOURCE_NOT_FOUND_CODE) {
					completelyLoaded = true;
				}
				if (orderAdapter.getItemCount() == 0) {
					noOrdersTv.setVisibility(View.VISIBLE);
				} else {
					noOrdersTv.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the shared selection after the default back handling.
		resetData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Adopts the shared static list as the selection, so changes made to
		// TempTxnData.selectedMergeOrders while away show here on return.
		selectedMergeOrders = TempTxnData.selectedMergeOrders;
	}

	private void resetData() {
		TempTxnData.selectedMergeOrders.clear();
	}

	private static DiffUtil.ItemCallback<OrderObject> DIFF_CALLBACK_ORDERS =
			new DiffUtil.ItemCallback<OrderObject>() {
				// Items are matched by order ID; contents are always treated as changed.
				@Override
				public boolean areItemsTheSame(OrderObject oldItem,
											   OrderObject newItem) {
					// Requires a non-null order ID on oldItem.
					return oldItem.getOrderID().equals(newItem.getOrderID());
				}

				@Override
				public boolean areContentsTheSame(OrderObject oldItem,
												  OrderObject newItem) {
					return false;
				}
			};

	/**
	 * Paged adapter whose rows show order details and, in merge mode, highlight the selected
	 * orders.
	 */
	private class OrderAdapter extends PagedListAdapter<OrderObject, OrderAdapter.ViewHolder> {

		protected OrderAdapter() {
			super(DIFF_CALLBACK_ORDERS);
		}

		@NonNull
		@Override
		public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
			final View view = LayoutInflater.from(context).
					inflate(R.layout.merge_orders_item, viewGroup, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder viewHolder, int pos) {
			OrderObject order = getItem(pos);
			// A PagedList may hold null placeholders; those rows are not bound and keep whatever
			// they showed before.
			if (order != null) {
				viewHolder.bindData(order);
			}
		}


		public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

			private TextView dateTv;
			private TextView customerNameTv;
			private TextView serverTv;
			private TextView amountTv;
			private MaterialButton acceptBut;
			private MaterialButton cancelBut;
			private TextView posIdTv;
			private Button sendToKitchenBut;
			private TextView externalOrderId;
			private TextView ticketNumberTv;
			private LinearLayout linearAction;
			private AppCompatTextView sectionName;
			private AppCompatTextView tableName;
			private TextView orderIdTv;
			private ConstraintLayout parentView;
			private TextView statusTv;
			private AppCompatImageView radioSelect;
			private AppCompatImageView radioUnSelect;
			private AppCompatImageView assignedTickIv;

			public ViewHolder(View view) {
				super(view);
				orderIdTv = view.findViewById(R.id.orderIdTv);
				parentView = view.findViewById(R.id.RowFG);
				externalOrderId = view.findViewById(R.id.externalOrderId);
				dateTv = view.findViewById(R.id.dateTv);
				customerNameTv = view.findViewById(R.id.itemNameTv);
				posIdTv = view.findViewById(R.id.posIdTv);
				amountTv = view.findViewById(R.id.amountTv);
				acceptBut = view.findViewById(R.id.accept);
				cancelBut = view.findViewById(R.id.cancel);
				ticketNumberTv = view.findViewById(R.id.ticketNumberTv);
				linearAction = view.findViewById(R.id.linearAction);
				sectionName = view.findViewById(R.id.sectionName);
				tableName = view.findViewById(R.id.tableName);
				radioSelect = view.findViewById(R.id.radio_select);
				serverTv = view.findViewById(R.id.serverTv);
				radioUnSelect = view.findViewById(R.id.radio_unselect);

				// The whole row is the tap target, and onClick decides between split and merge
				// behaviour.
				view.setOnClickListener(this);
			}

			/**
			 * Fills a recycled row from an order, resetting each view that may still show another
			 * order's state.
			 */
			public void bindData(OrderObject order) {
				radioSelect.setVisibility(View.GONE);
				radioUnSelect.setVisibility(View.GONE);

				// In portrait, the action buttons align to the start.
				if(!isLandscapeMode) {
					linearAction.setGravity(Gravity.START);
				}

				// Background and text colours are set on every bind because views are recycled;
				// split mode keeps the layout's colours.
				if (!isSplit) {
					if (selectedMergeOrders.contains(order)) {
						itemView.setBackgroundResource(R.color.lightGrey_x);
						setTextColorBlack();
					} else {
						itemView.setBackgroundResource(R.color.black);
						setTextColorWhite();
					}
				}

				if (order == null) {
					itemView.setVisibility(View.GONE);
					return;
				} else {
					itemView.setVisibility(View.VISIBLE);
				}
				// Both names must be non-empty: tableName shows them combined, and sectionName is
				// only made visible.
				if (!Util.isEmpty(order.getSectionName()) && !Util.isEmpty(order.getTableName())) {
					tableName.setText(getString(R.string.tableOrSection, order.getSectionName(), order.getTableName()));
					sectionName.setVisibility(View.VISIBLE);
					tableName.setVisibility(View.VISIBLE);
				} else {
					sectionName.setVisibility(View.GONE);
					tableName.setVisibility(View.GONE);
				}

				if(order.isOffline()) {
					orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
				}else {
					orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				orderIdTv.setText(getString(R.string.order_id, String.valueOf(order.getOrderID())));
				String date = order.getDate();
				// The stored date is in GMT and is shown in local time.
				dateTv.setText(getString(R.string.label_date, RcDateFormatter.convertGmtToLocalTime(date)));

				if (order.getCustomer() != null) {
					customerNameTv.setVisibility(View.VISIBLE);
					// Each name part passes through Util.validateNull before the two are joined
					// with a space.
					customerNameTv.setText(MessageFormat.format("{0} {1}",
							Util.validateNull(order.getCustomer().getFirstName()),
							Util.validateNull(order.getCustomer().getLastName())));
				} else {
					customerNameTv.setVisibility(View.GONE);
				}
				// getAmount must be non-null here.
				amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(order.getAmount().doubleValue())));
				if (order.getRegisterID() != null) {
					posIdTv.setText(getString(R.string.pos_id, String.valueOf(order.getRegisterID())));
					posIdTv.setVisibility(View.VISIBLE);
				} else {
					posIdTv.setVisibility(View.GONE);
				}

				if (order.getExternalOrderID() != null) {
					externalOrderId.setVisibility(View.VISIBLE);
					externalOrderId.setText(getString(R.string.external_id,order.getExternalOrderID()));
				} else {
					externalOrderId.setVisibility(View.GONE);
				}

				if(order.getTicketNumber() != null){
					ticketNumberTv.setText(getString(R.string.ticket_number,order.getTicketNumber()));
					ticketNumberTv.setVisibility(View.VISIBLE);
				}else{
					ticketNumberTv.setVisibility(View.GONE);

				}

				// Accept and Cancel appear only for ONLINE orders whose status is not one of the
				// cases below, such as INITIATED. DELIVERED and CANCELED hide both buttons without
				// disabling Accept. Type and status must be non-null.
				if( (order.getType()).equalsIgnoreCase("ONLINE")) {

					String statusUpperCase = order.getStatus().toUpperCase();
					switch (statusUpperCase) {
						case "SENT FOR PROCESSING":
							acceptBut.setVisibility(View.GONE);
							acceptBut.setEnabled(false);
							cancelBut.setVisibility(View.GONE);
							break;
						case "PROCESSING":
							acceptBut.setVisibility(View.GONE);
							acceptBut.setEnabled(false);
							cancelBut.setVisibility(View.GONE);
							break;
						case "READY":
							acceptBut.setVisibility(View.GONE);
							acceptBut.setEnabled(false);
							cancelBut.setVisibility(View.GONE);
							break;
						case "DELIVERED":
						case "CANCELED":
							acceptBut.setVisibility(View.GONE);
							cancelBut.setVisibility(View.GONE);
							break;
						default:
							acceptBut.setText(getString(R.string.accept));
							acceptBut.setEnabled(true);
							acceptBut.setVisibility(View.VISIBLE);
							cancelBut.setVisibility(View.VISIBLE);
							break;
					}
				} else {
					acceptBut.setVisibility(View.GONE);
					cancelBut.setVisibility(View.GONE);
				}

				// The employee lookup runs off the main thread, and only its result is applied on
				// the UI thread. serverTv stays empty when no employee or name is found, and a
				// result for an order no longer bound to this row is dropped.
				serverTv.setText("");
				serverTv.setTag(order.getOrderID());
				if (order.getServerID() != null) {
					// AsyncTask.execute uses the default serial executor, so lookups for many rows
					// are queued one after another.
					AsyncTask.execute(() -> {
						EmployeeEntity employeeEntity =
								ControllerDataSync.getInstance().getEmployeeById(order.getServerID().longValue());

						runOnUiThread(() -> {
							if(order.getOrderID().equals(serverTv.getTag()) && employeeEntity != null && employeeEntity.getName() != null) {
								serverTv.setText(getString(R.string.serverText,employeeEntity.getName()));
							}
						});
					});
				}
			}

			/**
			 * Maps a status, case-insensitively, to a fixed colour; INITIATED and any unknown
			 * status share the default. The status must be non-null.
			 */
			private int getStatusColor(String status) {
				switch (status.toUpperCase()) {
					case "READY":
						return Color.parseColor("#23C3A3");
					case "DELIVERED":
						return Color.parseColor("#520099");
					case "SENT FOR PROCESSING":
						return Color.parseColor("#E15B31");
					case "CANCELED":
						return Color.parseColor("#EE343D");
					case "PROCESSING":
						return Color.parseColor("#0099E5");
					case "INITIATED":
					default:
						return Color.parseColor("#D6B306");
				}
			}

			/**
			 * Same status mapping as getStatusColor, but to background drawables.
			 */
			private int getStatusBackground(String status){
				switch (status.toUpperCase()) {
					case "READY":
						return R.drawable.ready_order_status_bg;
					case "DELIVERED":
						return R.drawable.delivered_order_status_bg;
					case "SENT FOR PROCESSING":
						return R.drawable.sent_for_processing_bg;
					case "CANCELED":
						return R.drawable.cancelled_order_status_bg;
					case "PROCESSING":
						return R.drawable.processing_order_status_bg;
					case "INITIATED":
					default:
						return R.drawable.intiated_order_status_bg;
				}

			}

			@Override
			public void onClick(View v) {
				int position = getAdapterPosition();
				// A tap during a layout change can have no position and is ignored.
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				OrderObject order = getItem(position);
				for (OrderObject orderObject : selectedMergeOrders) {
				}
				// Split mode opens the split screen for this one order under the "order" key;
				// merge mode toggles the order in the selection.
				if(isSplit) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("order", order);
					startNewActivity(SplitOrderActivity.class, true , bundle);
				}else {
					// The toggle restyles the row directly instead of waiting for a rebind.
					if (selectedMergeOrders.contains(order)) {
						itemView.setBackgroundResource(R.color.black);
						setTextColorWhite();
						selectedMergeOrders.remove(order);
					} else {
						itemView.setBackgroundResource(R.color.lightGrey_x);
						selectedMergeOrders.add(order);
						setTextColorBlack();
					}
				}
			}

			/**
			 * Selected-row style: black text on the light grey background.
			 */
			private void setTextColorBlack() {
				orderIdTv.setTextColor(ContextCompat.getColor(context, R.color.black));
				dateTv.setTextColor(ContextCompat.getColor(context, R.color.black));
				posIdTv.setTextColor(ContextCompat.getColor(context, R.color.black));
				serverTv.setTextColor(ContextCompat.getColor(context, R.color.black));
				amountTv.setTextColor(ContextCompat.getColor(context, R.color.black));
				customerNameTv.setTextColor(ContextCompat.getColor(context, R.color.black));
			}

			/**
			 * Unselected-row style: white text on the black background.
			 */
			private void setTextColorWhite() {
				orderIdTv.setTextColor(ContextCompat.getColor(context, R.color.white));
				dateTv.setTextColor(ContextCompat.getColor(context, R.color.white));
				serverTv.setTextColor(ContextCompat.getColor(context, R.color.white));
				posIdTv.setTextColor(ContextCompat.getColor(context, R.color.white));
				amountTv.setTextColor(ContextCompat.getColor(context, R.color.white));
				customerNameTv.setTextColor(ContextCompat.getColor(context, R.color.white));
			}

		}
	}
}
