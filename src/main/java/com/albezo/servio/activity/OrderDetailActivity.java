/*
 * Shows one order with its items and lets staff change its status, move it to another table, mark
 * items delivered, add server notes or delete items, print kitchen, guest and delivery receipts,
 * and check out. The order arrives as the serialized "order" intent extra and setData draws it. An
 * observer on OrdersViewModel redraws the screen whenever the stored order emits, so server
 * replies are mostly written to the local store through ControllerOrder. On offline failure codes
 * the request is queued as a WorkManager job that waits for a connection, and the success path
 * then runs as if the call had worked. Checkout, item adding and table picking share state with
 * other screens through static TempTxnData fields and lastEditedOrder.
 */
package com.albezo.servio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.rc.sdk.printer.util.RcPrinterUtils;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.NoteDialog;
import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.AuthCardOnFileDialog;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.service.kds.KDSReceipt;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.BarTabsRepository;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.BarTabsEntity;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.enums.OrderOperationType;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderModifier;
import com.albezo.webservice.model.object.OrderModifierOption;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.OrderPromotion;
import com.albezo.webservice.model.object.PaymentCard;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.service.OrderItemDeleteWorker;
import com.albezo.webservice.service.OrderPostWorker;
import com.albezo.webservice.service.TransactionWorker;
import com.albezo.webservice.transaction.BaseTransactionProcess;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.RcDateFormatter;
import com.albezo.webservice.util.RcTxnNumberGenerator;
import com.albezo.webservice.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements AuthPaymentListener so a finished card-on-file payment can trigger refreshOrder
 * through onPaymentSuccess.
 */
public class OrderDetailActivity extends BaseActivity implements AuthCardOnFileDialog.AuthPaymentListener {
    /**
     * Time in milliseconds that a print or resend menu item, or a header print button, stays
     * disabled after a tap. Repeated taps inside that window cannot send the same job twice.
     */
    private static final long DELAY_MILLIS = 4000;
    private static final String TAG = "OrderDetailActivity";
    /**
     * Static, and set at the end of every setData to the order just drawn. Other classes can read
     * the latest shown order without holding a reference to this activity.
     */
    public static OrderObject lastEditedOrder;
    private TextView orderIdTv;
    private TextView acceptTv;
    private TextView cancelTv;
    private TextView printStatus;
    private TextView dateTv;
    private AppCompatButton statusTv;
    private TextView amountTv;
    private TextView posIdTv;
    private TextView externalOrderId;
    private TextView ticketNumberTv;
    private RecyclerView itemsRcv;
    private FloatingActionButton fabAdd;
    private MaterialButton checkoutBtn;
    /**
     * Cart loaded by getCart from the order id. It stays null if that request fails or has not
     * returned yet, and then updateCartTable does nothing and checkout opens CartItemsActivity
     * without a cart extra.
     */
    private CartEntity cart;
    private ProgressBar refreshProgressBar;
    private OrderObject orderObject;
    /**
     * Set to true just before a post-auth payment starts in makeCart. The next onResume then skips
     * clearing and refreshing once and resets the flag.
     */
    private boolean isCheckOut;
    private OrdersViewModel ordersViewModel;
    private TextView customerNameTv;
    private AppCompatButton tableTv;
    private TextView comments;
    /**
     * Table id picked in TableManagementActivity. In the offline branch of updateTable it is
     * copied onto the order and reset to null.
     */
    private Long updateTableId;
    private final OrderItemAdapter orderItemAdapter = new OrderItemAdapter();
    /**
     * Filled asynchronously in initViews. Until it arrives, getModifierById finds nothing and
     * modifier lines fall back to the option's own modifier name.
     */
    private List<ModifiersEntity> modifierList=new ArrayList<>();
    /**
     * When true the item list is grouped under batch number headers, and when false under course
     * names. It also decides whether a header print button prints a batch or a course.
     */
    private boolean isGroupByBatch=true;
    private MenuItem groupItems;
    /**
     * Bar tab in AUTH status found during checkout. After a good post-auth, txnCallback moves it
     * to POST AUTH with the transaction number and saves it.
     */
    private BarTabsEntity barTabOrder;
    /**
     * Cards on file for the customer's mobile phone. It stays null when the order has no customer
     * or phone, or when the lookup fails, and checkout only passes it on when it is non-empty.
     */
    private List<PaymentCard> paymentCards;
    /**
     * When set, it is handed the cart as soon as getCart loads it, so the dialog and the activity
     * use the same cart.
     */
    private AuthCardOnFileDialog authCardFileDialog;
    private MenuItem printGuestCheck;
    private MenuItem printDeliveryReceipt;
    private MenuItem resentToKds;
    private MenuItem reprintKdsReceipt;
    private MenuItem tiktGuestsMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Read before initViews because setData, which initViews calls, already needs the grouping
        // mode to build the list.
        isGroupByBatch = CommonPreferences.isItemsGroupByBatch();
        ordersViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);
        displayBackButton();
        setTitle(R.string.order_details);
        // initViews and setData dereference this order at once, so the launching screen must
        // supply a non-null "order" extra.
        orderObject = (OrderObject) getIntent().getSerializableExtra("order");
        initViews();
    }

    private void initViews() {
        orderIdTv = findViewById(R.id.orderIdTv);
        acceptTv = findViewById(R.id.accept);
        cancelTv = findViewById(R.id.cancel);
        printStatus = findViewById(R.id.printStatus);
        externalOrderId = findViewById(R.id.externalOrderId);
        ticketNumberTv = findViewById(R.id.ticketNumberTv);
        dateTv = findViewById(R.id.dateTv);
        customerNameTv = findViewById(R.id.itemNameTv);
        statusTv = findViewById(R.id.statusTv);
        posIdTv = findViewById(R.id.posIdTv);
        amountTv = findViewById(R.id.amountTv);
        itemsRcv = findViewById(R.id.itemsRcv);
        fabAdd = findViewById(R.id.fabAdd);
        checkoutBtn = findViewById(R.id.checkoutBtn);
        refreshProgressBar = findViewById(R.id.refreshProgressBar);
        tableTv = findViewById(R.id.tableTv);
        comments = findViewById(R.id.comments);

        // Hides the add button while the list moves and shows it again only once scrolling is
        // idle, so it does not cover rows being scrolled.
        RecyclerView.OnScrollListener o = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabAdd.show();
                } else {
                    fabAdd.hide();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        // Old listeners are removed first, so initViews running again never leaves two listeners
        // toggling the button.
        itemsRcv.clearOnScrollListeners();
        itemsRcv.addOnScrollListener(o);
        // Modifiers arrive asynchronously. Notifying the adapter rebinds every visible row, so
        // rows drawn earlier pick up cached modifier names as a fallback.
        ModifierRepository.getInstance().getALlModifiers(modifiers -> {
            modifierList=modifiers;
            orderItemAdapter.notifyDataSetChanged();
        });
        // Opens the table picker in choose mode, adding the transfer flag when the order already
        // has a table. The current table is saved in previousTableId so it can be marked Available
        // once the move finishes. Request code 123 is the one onActivityResult checks.
        tableTv.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(TableManagementActivity.IS_CHOOSE, true);
            if (orderObject.getTableID() != null) {
                bundle.putBoolean(TableManagementActivity.IS_TRANSFER, true);
            }
            previousTableId = orderObject.getTableID();
            Intent intent = new Intent(this, TableManagementActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 123);
        });
        statusTv.setOnClickListener(view -> {
            // Any of these labels can be chosen and is sent unchanged to updateStatus, without a
            // kitchen send.
            String[] statusList = {"INITIATED", "SENT FOR PROCESSING", "PROCESSING",
                    "READY", "DELIVERED", "CANCELED", "MERGED"};
            DialogUtils.showListDialog(context, getString(R.string.changeStatus), statusList, (dialog, i) -> updateStatus(statusList[i], false));
        });
        checkoutBtn.setOnClickListener(view -> {
            makeCart();
        });
        // Accept is the only path that also sends the order to the kitchen, and it does so after
        // the status update succeeds.
        acceptTv.setOnClickListener(view -> {
            updateStatus("SENT FOR PROCESSING", true);
        });
        cancelTv.setOnClickListener(view -> {
            updateStatus("CANCELED", false);
        });
        itemsRcv.setLayoutManager(new LinearLayoutManager(context));
        itemsRcv.setAdapter(orderItemAdapter);
        itemsRcv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Draws the intent copy at once. The observer below redraws when the stored order emits,
        // replacing orderObject and re-attaching its item list, which the order row does not carry
        // by itself.
        setData();
        ordersViewModel.getOrder(orderObject.getOrderID()).observe(this, orderWithItem -> {
            if (orderWithItem != null) {
                orderObject = orderWithItem.getOrderObject();
                orderObject.setItems(orderWithItem.getOrderItemList());
                setData();
            }
        });
        getCart();
    }

    private void getCart() {
        // Two independent lookups run here, the cart by order id and the saved cards by phone.
        // Either can finish first, and failures are ignored, leaving the fields null.
        RcWebServices.getInstance(context).getCartByOrderId(orderObject.getOrderID(), new Callback<CartEntity>() {
            @Override
            public void onSuccess(CartEntity item) {
                cart = item;
                if (authCardFileDialog != null) {
                    authCardFileDialog.setCart(cart);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        if (orderObject.getCustomer() != null && orderObject.getCustomer().getMobilePhone() != null) {
            RcWebServices.getInstance(context).getCardsOnFile(orderObject.getCustomer().getMobilePhone(), new Callback<List<PaymentCard>>() {
                @Override
                public void onSuccess(List<PaymentCard> list) {
                    paymentCards = list;
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker leaves its choice in the static TempTxnData.TABLE_ID. A cancelled pick,
        // another request code, or a null id changes nothing.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (TempTxnData.TABLE_ID != null) {
                updateTableId = TempTxnData.TABLE_ID;
                updateTable(orderObject);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.orderdetails_menu, menu);
        reprintKdsReceipt = menu.findItem(R.id.reprint_kds_receipt);
        resentToKds = menu.findItem(R.id.resent_to_kds);
        printGuestCheck = menu.findItem(R.id.print_guest_check);
        tiktGuestsMenu = menu.findItem(R.id.tikt_guests);
        // The guest-count entry is shown only for orders whose source matches "TIKT" ignoring
        // case. The source is passed through Util.validateNull before the comparison.
        tiktGuestsMenu.setVisible(Util.validateNull(orderObject.getSource()).equalsIgnoreCase("TIKT"));
        printDeliveryReceipt = menu.findItem(R.id.print_delivery_receipt);
        groupItems = menu.findItem(R.id.group_items);
        return true;
    }

    /**
     * Linear search of the cached modifiers by numeric id. It returns null when the cache has not
     * loaded or no modifier matches.
     */
    ModifiersEntity getModifierById(long id) {
        if (modifierList != null) {
            for (ModifiersEntity modifier : modifierList) {
                if (modifier.getModifierID() == id) {
                    return modifier;
                }
            }
        }
        return null;
    }

    /**
     * Table the order had when the picker was opened. updateTableAllocationStats returns early
     * while it is null.
     */
    public Long previousTableId = null;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each print or resend action disables its own menu item for DELAY_MILLIS and then
        // re-enables it through a Handler on the main looper.
        switch (item.getItemId()) {
            case R.id.reprint_kds_receipt:
                reprintKdsReceipt.setEnabled(false);
                rePrintKitchenReceipt();
                new Handler().postDelayed(() -> reprintKdsReceipt.setEnabled(true), DELAY_MILLIS);
                break;
            case R.id.resent_to_kds:
                resentToKds.setEnabled(false);
                resendToKDS();
                new Handler().postDelayed(() -> resentToKds.setEnabled(true), DELAY_MILLIS);
                break;
            case R.id.print_guest_check:
                printGuestCheck.setEnabled(false);
                printGuestCheck();
                new Handler().postDelayed(() -> printGuestCheck.setEnabled(true), DELAY_MILLIS);
                break;
            case R.id.print_delivery_receipt:
                printDeliveryReceipt.setEnabled(false);
                printDeliveryReceipt();
                new Handler().postDelayed(() -> printDeliveryReceipt.setEnabled(true), DELAY_MILLIS);
                break;
            case R.id.group_items:
                showGroupItemsDialog();
                break;
            // Opens the void or deleted items screen with the current order serialized into the
            // bundle.
            case R.id.voidItems:
                if (orderObject != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", orderObject);
                    startNewActivity(VoidOrDeletedOrderItemsActivity.class, true, bundle);
                }
                break;
            case R.id.tikt_guests:
                Bundle bundle = new Bundle();
                bundle.putLong("OrderID", orderObject.getOrderID());
                startNewActivity(GuestCountActivity.class, true, bundle);
                break;
            // Sets the split-check flag and turns the order's items into temporary sale items.
            // SplitCheckByItemActivity opens only after that conversion succeeds, and a failure
            // silently does nothing.
            case R.id.split_check_by_item:
                if (orderObject != null) {
                    Bundle splitCheckBundle = new Bundle();
                    splitCheckBundle.putSerializable("order", orderObject);
                    TempTxnData.isFromSplitCheck = true;
                    TempSaleItems.addToTempSaleItemsFromOrder(orderObject, new Callback<List<RcSaleItem>>() {
                        @Override
                        public void onSuccess(List<RcSaleItem> item) {
                            startNewActivity(SplitCheckByItemActivity.class, true, splitCheckBundle);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                        }
                    });
                }
                break;
        }
        // Every case falls through to the superclass, so items not handled here, such as the up
        // button, still get their default behaviour.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Choice index 0 means group by batch and index 1 by course. The choice is saved in
     * preferences, so the next order screen opens with it, and the list is rebuilt right away.
     */
    private void showGroupItemsDialog() {
        String[] groups = {getString(R.string.by_batch), getString(R.string.by_course)};
        DialogUtils.showListDialog(context, getString(R.string.group_items), groups, (dialog, i) -> {
            isGroupByBatch = i == 0;
            CommonPreferences.setItemsGroupBy(isGroupByBatch);
            setData();
        });
    }

    /**
     * Guest check printing uses the current in-memory order, which may be older than the stored
     * copy if a refresh is still running.
     */
    private void printGuestCheck() {
        RcReceipt.getInstance(context).printGuestCheck(orderObject);
    }
    /**
     * The delivery receipt prints on both dialog buttons. Save adds the typed comment, and Cancel
     * prints with an empty comment.
     */
    private void printDeliveryReceipt() {
        DialogUtils.showEditTextDialog(context, getString(R.string.addAdditionalComments),
                getString(R.string.save), getString(R.string.cancel),
                getString(R.string.enter_additional_comments), new DialogUtils.EditTextDialogCallback() {
                    @Override
                    public void onOK(Dialog dialog, EditText etData) {
                        dialog.dismiss();
                        RcReceipt.getInstance(context).printDeliveryReceipt(orderObject, Util.validateNull(etData.getText()));
                    }

                    @Override
                    public void onCancel(EditText et) {
                        RcReceipt.getInstance(context).printDeliveryReceipt(orderObject, "");
                    }
                });
    }

    /**
     * Collects the ids of items not flagged as new that already have an id. For items with ids 5
     * and 6 plus a new item without an id, the list is [5, 6]. The KDS request is then built for
     * only those items.
     */
    private void resendToKDS() {
        List<Long> itemIds = new ArrayList<>();
        if (orderObject.getItems() != null) {
            for (OrderItem item : orderObject.getItems()) {
                if (!item.isNew() && item.getOrderItemID() != null) {
                    itemIds.add(item.getOrderItemID());
                }
            }
        }
        // The three flags passed to sendToKds differ from the ones used by sendToKitchen and the
        // reprint paths, and they pick how KDSReceipt sends the request.
        KDSReceipt.getInstance(context, orderObject, itemIds).buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt item) {
                item.sendToKds(true, false, true);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Called only after Accept has moved the order to SENT FOR PROCESSING, with the order returned
     * by the server.
     */
    private void sendToKitchen(OrderObject orderObject) {
        KDSReceipt.getInstance(context, orderObject).buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt item) {
                item.sendToKds(true, true);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Marks every item as new so the receipt treats them as fresh, and leaves
     * TempTxnData.orderBatchId at the last item's batch. Items in batches 1, 1 and 2 end with 2.
     * The flags are set on the activity's own item objects, not on copies.
     */
    private void rePrintKitchenReceipt() {
        if (orderObject.getItems() != null) {
            for (OrderItem item : orderObject.getItems()) {
                item.setNew(true);
                TempTxnData.orderBatchId = item.getBatch();
            }
        }

        KDSReceipt.getInstance(context, orderObject).buildRequest(new Callback<KDSReceipt>() {
            @Override
            public void onSuccess(KDSReceipt item) {
                item.sendToKds(false, true, true);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void showRefreshProgressBar(boolean show) {
        refreshProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws every header field from orderObject and rebuilds the grouped item list on a background
     * thread. It also decides whether adding items and checkout are allowed, and publishes the
     * order in lastEditedOrder. It runs after each order change: from initViews, the observer, the
     * grouping dialog, updateTable and updateStatus.
     */
    private void setData() {
        try {
            // A notification for this order uses the order id as an int id and is cleared once the
            // order is on screen. Any exception, such as a null order id, is ignored.
            NotificationManagerCompat.from(OrderDetailActivity.this).cancel(null, orderObject.getOrderID().intValue());
        } catch (Exception ex) {
            // no need to handle
        }
        if (orderObject.isOffline()) {
            orderIdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
        } else {
            orderIdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        orderIdTv.setText(getString(R.string.order_id, String.valueOf(orderObject.getOrderID())));
        // Table and section are looked up asynchronously, and the text is set on the UI thread.
        // With a section the label reads section name, " | ", table name, for example "Patio |
        // T4". Without a table it shows the assign-table prompt.
        ControllerTablesAssign.getInstance().getTableById(orderObject.getTableID(), tableEntity -> {
            if (tableEntity != null) {
                ControllerTablesAssign.getInstance().getSectionById(tableEntity.getSectionId(), entity -> runOnUiThread(() -> {
                    runOnUiThread(() -> {
                        String text = tableEntity.getTableName();
                        if (entity != null) {
                            text = Util.validateNull(entity.getSectionName() + " | " + tableEntity.getTableName());
                        }
                        tableTv.setText(text);
                    });
                }));
            } else {
                runOnUiThread(() -> tableTv.setText(R.string.assign_table));
            }
        });

        final String date = orderObject.getDate();
        // The stored date is GMT and is converted to local time before display.
        dateTv.setText(getString(R.string.label_date, RcDateFormatter.convertGmtToLocalTime(date)));
        if (orderObject.getCustomer() != null) {
            customerNameTv.setVisibility(View.VISIBLE);
            // First and last name are each run through Util.validateNull and joined with a space.
            String customerName = MessageFormat.format("{0} {1}", Util.validateNull(orderObject.getCustomer().getFirstName()), Util.validateNull(orderObject.getCustomer().getLastName()));
            customerNameTv.setText(customerName);
        } else {
            customerNameTv.setVisibility(View.GONE);
        }
        amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(orderObject.getAmount().doubleValue())));

        if (!Util.isEmpty(orderObject.getNotes())) {
            comments.setVisibility(View.VISIBLE);
            comments.setText(getString(R.string.order_notes, orderObject.getNotes()));
        } else {
            comments.setVisibility(View.GONE);
        }
        if (orderObject.getRegisterID() != null) {
            posIdTv.setText(getString(R.string.pos_id, String.valueOf(orderObject.getRegisterID())));
            posIdTv.setVisibility(View.VISIBLE);
        } else posIdTv.setVisibility(View.GONE);

        if (orderObject.getExternalOrderID() != null) {
            externalOrderId.setText(getString(R.string.external_id, orderObject.getExternalOrderID()));
            externalOrderId.setVisibility(View.VISIBLE);
        } else externalOrderId.setVisibility(View.GONE);

        if (orderObject.getTicketNumber() != null) {
            ticketNumberTv.setText(getString(R.string.ticket_number, orderObject.getTicketNumber()));
            ticketNumberTv.setVisibility(View.VISIBLE);
        } else ticketNumberTv.setVisibility(View.GONE);

        // Accept and cancel appear only for ONLINE orders or TIKT-sourced ones. DELIVERED and
        // CANCELED show neither. SENT FOR PROCESSING, READY and PROCESSING show only cancel. Any
        // other status, such as INITIATED, shows both.
        if (orderObject.getType().equalsIgnoreCase("ONLINE") || Util.validateNull(orderObject.getSource()).equalsIgnoreCase("TIKT")) {
            switch (orderObject.getStatus().toUpperCase()) {
                case "DELIVERED":
                case "CANCELED":
                    acceptTv.setVisibility(View.GONE);
                    cancelTv.setVisibility(View.GONE);
                    break;
                case "SENT FOR PROCESSING":
                case "READY":
                case "PROCESSING":
                    acceptTv.setVisibility(View.GONE);
                    cancelTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    acceptTv.setVisibility(View.VISIBLE);
                    cancelTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            acceptTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }
        statusTv.setText(orderObject.getStatus());
        // The text colour comes from getStatusColor, so a status it does not list is drawn in
        // white.
        statusTv.setTextColor(getStatusColor(orderObject.getStatus()));
        List<String> list = new ArrayList<>();
        // The list is copied so sorting below does not reorder orderObject's own list. The
        // OrderItem objects are still shared, so names and default batches set below also change
        // them.
        final List<OrderItem> items = orderObject.getItems() != null ? new ArrayList<>(orderObject.getItems()) : null;
        if (items != null) {
            for (OrderItem item : items) {
                list.add(item.getItemID());
            }
        }
        // Product names are matched to items by item id ignoring case, and the first match wins.
        // Grouping then runs on an AsyncTask worker thread, and only the adapter update returns to
        // the UI thread.
        ControllerItem.getInstance().getProductsByItemsIdIn(list, itemsList -> AsyncTask.execute(() -> {
            if (items != null) {
                for (OrderItem item : items) {
                    for (ProductEntity productEntity : itemsList) {
                        if (item.getItemID().equalsIgnoreCase(productEntity.getItemID())) {
                            item.setName(productEntity.getName());
                            break;
                        }
                    }
                }
            }
            final List<Object> tempList = new ArrayList<>();
            if (isGroupByBatch) {
                if (items != null) {
                    // Items without a batch are set to batch 1 before comparing, so the stable
                    // sort never meets a null batch and keeps entry order within a batch.
                    Collections.sort(items, (o1, o2) -> {
                        if (o2.getBatch() == null) o2.setBatch(1);
                        if (o1.getBatch() == null) o1.setBatch(1);
                        return o1.getBatch().compareTo(o2.getBatch());
                    });
                }

                // The list always opens with header "1", and a new header is added each time a
                // higher batch number appears. Batches 1, 1, 3 give "1", item, item, "3", item.
                // Items only in batch 2 give "1", "2", item.
                tempList.add(String.valueOf(1));
                int batchNo = 1;
                if (items != null) {
                    for (OrderItem item : items) {
                        if (item.getBatch() == null) item.setBatch(1);
                        if (batchNo < item.getBatch()) {
                            batchNo = item.getBatch();
                            tempList.add(String.valueOf(batchNo));
                        }
                        tempList.add(item);
                    }
                }
            } else {
                // A LinkedHashMap keeps courses in the order first seen, and items with an empty
                // course go under "Other". Courses Starter, empty, Main, Starter give Starter with
                // two items, then Other, then Main. printCourse maps the "Other" header back to an
                // empty course.
                final LinkedHashMap<String, List<Object>> objectLinkedHashMap = new LinkedHashMap<>();
                if (items != null) {
                    for (OrderItem item : items) {
                        if (!RcPrinterUtils.isEmpty(item.getCourse())) {
                            if (objectLinkedHashMap.get(item.getCourse()) == null) {
                                objectLinkedHashMap.put(item.getCourse(), new ArrayList<>());
                            }
                            List<Object> objectList = objectLinkedHashMap.get(item.getCourse());
                            objectList.add(item);
                        } else {
                            if (objectLinkedHashMap.get("Other") == null) {
                                objectLinkedHashMap.put("Other", new ArrayList<>());
                            }
                            List<Object> objectList = objectLinkedHashMap.get("Other");
                            objectList.add(item);
                        }
                    }

                    for (String key : objectLinkedHashMap.keySet()) {
                        final List<Object> objectList = objectLinkedHashMap.get(key);
                        if (objectList != null) {
                            tempList.add(key);
                            tempList.addAll(objectList);
                        }
                    }
                }
            }
            // The adapter's list is swapped on the UI thread, since RecyclerView may only be
            // touched there.
            runOnUiThread(() -> {
                orderItemAdapter.updateList(tempList);
            });
        }));

        // The add-item screen reads the order from TempTxnData as well as from the bundle, so both
        // are set before it starts.
        fabAdd.setOnClickListener(view -> {
            TempTxnData.orderId = orderObject.getOrderID();
            TempTxnData.orderObject = orderObject;
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", orderObject);
            startNewActivity(OrderAddNewItemActivity.class, true, bundle);
        });
        // Paid or cancelled orders cannot gain items or be checked out, so the button and checkout
        // are hidden. Item row menus also hide for paid orders in bindData.
        if (Util.validateNull(orderObject.getPaymentStatus()).equalsIgnoreCase("PAID") || Util.validateNull(orderObject.getStatus()).equalsIgnoreCase("CANCELED")) {
            fabAdd.hide();
            checkoutBtn.setVisibility(View.GONE);
        } else {
            fabAdd.show();
            checkoutBtn.setVisibility(View.VISIBLE);
        }
        lastEditedOrder = orderObject;
    }

    /**
     * Loads the order's items into the temporary sale items, then checks for an AUTH bar tab. With
     * a tab, the amount due is captured as a post-auth on the PAX device. Without one,
     * CartItemsActivity opens for checkout, carrying any authorizations, saved cards and cart.
     */
    private void makeCart() {
        TempTxnData.isFromSplitCheck = true;
        TempSaleItems.addToTempSaleItemsFromOrder(orderObject, new Callback<List<RcSaleItem>>() {
            @Override
            public void onSuccess(List<RcSaleItem> item) {
                TempTxnData.orderId = orderObject.getOrderID();
                TempTxnData.orderObject = orderObject;
                // The bar tab is looked up by the order id as a string together with the status
                // "AUTH", so tabs in any other status fall through to the normal cart checkout.
                BarTabsRepository.getInstance().getBarTabByOrderIdAndStatus(String.valueOf(orderObject.getOrderID()), "AUTH", (BarTabsEntity barTabsEntity) -> {
                    if (barTabsEntity != null) {
                        runOnUiThread(() -> showProgressDialog(true));
                        double txnAmountDue = TempTxnData.txnAmountToPay;
                        isCheckOut = true;
                        barTabOrder = barTabsEntity;
                        // The amount due is in dollars and is sent in cents, rounded. For example
                        // 12.5 becomes 1250. The result comes back through txnCallback.
                        DeviceTypeFactory.getPAXDevice(activity).postAuth(Math.round(txnAmountDue * 100), PaymentMode.CREDIT, barTabsEntity.getAuthRefNo(), txnCallback);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(CartItemsActivity.CHECKOUT_ORDER, true);
                        // Authorizations are copied into an ArrayList so the bundle holds a
                        // Serializable list. An empty list of details is left out.
                        if (orderObject.getPayments() != null && orderObject.getPayments().getAuthorizations() != null && !orderObject.getPayments().getAuthorizations().getDetails().isEmpty()) {
                            bundle.putSerializable(CartItemsActivity.AUTHORISATIONS, new ArrayList<>(orderObject.getPayments().getAuthorizations().getDetails()));
                        }
                        if (paymentCards != null && !paymentCards.isEmpty()) {
                            bundle.putSerializable(CartItemsActivity.PAYMENT_CARD, new ArrayList<>(paymentCards));
                        }
                        if (cart != null) {
                            bundle.putSerializable(CartItemsActivity.CART, cart);
                        }
                        startNewActivity(CartItemsActivity.class, true, bundle);
                    }
                    ((BaseActivity) activity).setCartDataForCDS();
                });
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.error(TAG, "makeCart : onFailure " + message);
            }
        });
    }

    /**
     * Handles the post-auth result from makeCart. Response code 0 counts as success. A non-zero
     * code also counts as success if its message contains "Approval", unless the code is 101240,
     * which always shows as an error.
     */
    private final Callback<RcResponse> txnCallback = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
            Logger.info(TAG, "Transaction Success");
            if (response.getResponseCode() != 0 && (response.getResponseCode() == 101240 || !response.getResponseMessage().contains("Approval"))) {
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, response.getResponseMessage());
            } else {
                // Because && binds tighter than ||, a split payment goes on to SplitTenderActivity
                // when money is still due, or when the total is negative for an exchange or
                // return. Otherwise the transaction numbers are saved and FinalCheckoutActivity
                // opens. In both cases a found bar tab is first marked POST AUTH.
                if (TempTxnData.isSplitTxn && (TempTxnData.txnTotalDue > 0 || TempTxnData.txnTotalDue < 0 && (TempTxnData.isExchangeTxn || TempTxnData.isReturnTxn))) {
                    showProgressDialog(false);
                    if (barTabOrder != null) {
                        barTabOrder.setStatus("POST AUTH");
                        barTabOrder.setTxnNumber(TempTxnData.txnNumber);
                        BarTabsRepository.getInstance().insertBarTab(barTabOrder, l -> {
                            Logger.info(TAG, "Updated BarTab Row : " + l);
                        });
                    }
                    startNewActivity(SplitTenderActivity.class, false);
                } else {
                    RcTxnNumberGenerator.saveTransactionNumbers();
                    if (barTabOrder != null) {
                        barTabOrder.setStatus("POST AUTH");
                        barTabOrder.setTxnNumber(TempTxnData.txnNumber);
                        BarTabsRepository.getInstance().insertBarTab(barTabOrder, l -> {
                            Logger.info(TAG, "Updated BarTab Row : " + l);
                        });
                    }
                    showProgressDialog(false);
                    startNewActivity(FinalCheckoutActivity.class, false);
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            // On an offline code the last transaction request is queued for TransactionWorker
            // until the network is connected. onSuccess then runs with code 0, so checkout carries
            // on as approved.
            if (RcApiResponseCodes.isOfflineCodes(errorCode)) {
                final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                final Data.Builder data = new Data.Builder();
                data.putString("request", BaseTransactionProcess.LAST_REQUEST_OBJ.toString());
                OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(TransactionWorker.class);
                request.addTag(TransactionWorker.class.getSimpleName());
                request.setConstraints(constraints);
                request.setInputData(data.build());
                WorkManager.getInstance().enqueue(request.build());
                this.onSuccess(new RcResponse(0, getString(R.string.success)));
            } else {
                Logger.info(TAG, "Transaction onFailure");
                showProgressDialog(false);
                DialogUtils.showErrMessage(context, errorMessage);
            }
        }
    };

    /**
     * Called by AuthCardOnFileDialog after a card-on-file payment, so the screen reloads the order
     * from the server.
     */
    @Override
    public void onPaymentSuccess() {
        refreshOrder();
    }

    /**
     * Sends a partial order holding only the order id and the one changed item. On success the
     * whole local sourceOrder, whose item the caller has already changed, is written to the local
     * store, and the observer redraws from it.
     */
    private void updateOrderItem(OrderObject sourceOrder, OrderItem item) {
        showRefreshProgressBar(true);
        final OrderObject orderObject = new OrderObject();
        orderObject.setOrderID(sourceOrder.getOrderID());
        List<OrderItem> list = new ArrayList<>();
        list.add(item);
        orderObject.setItems(list);
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject item) {
                showRefreshProgressBar(false);
                if (item != null) {
                    ControllerOrder.getInstance().insertOrder(sourceOrder, l -> {
                    });
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showRefreshProgressBar(false);
                if (RcApiResponseCodes.isOfflineCodes(code)) {
                    final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    final Data.Builder data = new Data.Builder();
                    // When offline, the same partial order is queued as JSON for OrderPostWorker
                    // as an update. The success path then stores sourceOrder locally, so the
                    // change shows at once.
                    data.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    data.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    request.setConstraints(constraints);
                    request.setInputData(data.build());
                    WorkManager.getInstance().enqueue(request.build());
                    this.onSuccess(sourceOrder);
                } else {
                    DialogUtils.showErrMessage(context, message);
                }
            }
        });
    }

    /**
     * Rows are a mixed list, where String entries are group headers and OrderItem entries are
     * items. getItemViewType tells them apart with instanceof, and setData builds the list in
     * display order.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Object> orderItems = new ArrayList<>();
        private final int HEADER_TYPE = 100, ITEM_TYPE = 101;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
            if (viewtype == HEADER_TYPE) {
                View v = LayoutInflater.from(context).inflate(R.layout.layout_order_item_batch_header, viewGroup, false);
                return new HeaderViewHolder(v);
            }
            View v = LayoutInflater.from(context).inflate(R.layout.layout_order_item, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            if (getItemViewType(position) == HEADER_TYPE) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.bindData((String) orderItems.get(position));
            } else {
                ViewHolder itemViewHolder = (ViewHolder) viewHolder;
                itemViewHolder.bindData((OrderItem) orderItems.get(position));
            }

        }

        private void updateList(List<Object> orderItems) {
            this.orderItems = orderItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (orderItems.get(position) instanceof String) {
                return HEADER_TYPE;
            } else {
                return ITEM_TYPE;
            }
        }

        @Override
        public int getItemCount() {
            return orderItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView batchIdTv;
            private final TextView itemNameTv;
            private final TextView amountTv;
            private final TextView modifiersTv;
            private final TextView discountTv;
            private final TextView notesTv;
            private final AppCompatImageButton closeBtn;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                batchIdTv = itemView.findViewById(R.id.batchIdTv);
                itemNameTv = itemView.findViewById(R.id.itemNameTv);
                amountTv = itemView.findViewById(R.id.amountTv);
                modifiersTv = itemView.findViewById(R.id.modifiersTv);
                discountTv = itemView.findViewById(R.id.discountTv);
                notesTv = itemView.findViewById(R.id.notesTv);
                closeBtn = itemView.findViewById(R.id.closeBtn);
                closeBtn.setOnClickListener(this);
                closeBtn.setImageResource(R.drawable.ic_more_vert_white_24dp);
            }

            public void bindData(final OrderItem orderItem) {
                // Each row repeats its batch number, and the label is blank for items without one.
                if (orderItem.getBatch() != null) batchIdTv.setText(getString(R.string.batch_id, String.valueOf(orderItem.getBatch())));
                else batchIdTv.setText("");
                if (orderItem.isOffline()) {
                    itemNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_off, 0, 0, 0);
                } else {
                    itemNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (Util.isEmpty(orderItem.getNotes())) {
                    notesTv.setVisibility(View.GONE);
                } else {
                    notesTv.setVisibility(View.VISIBLE);
                    notesTv.setText(MessageFormat.format("Comments: {0}", orderItem.getNotes()));
                }
                String orderQnt = orderItem.getOrderQuantity() + " X " + orderItem.getName();
                itemNameTv.setText(orderQnt);
                // The line amount is unit price times quantity, before discounts. Quantity 2 at
                // 3.50 shows 7.00.
                amountTv.setText(getString(R.string.price_with_dollar_sign, CurrencyUtil.toTwoDecimals(orderItem.getUnitPrice().doubleValue() * orderItem.getOrderQuantity().doubleValue())));
                // Only promotions whose type is "Discount", ignoring case, are summed, and the
                // discount line is shown even when the sum is 0.
                Double discount = 0.0;
                if (orderItem.getPromotions() != null && !orderItem.getPromotions().isEmpty()) {
                    for (OrderPromotion promo : orderItem.getPromotions()) {
                        if (promo.getType().equalsIgnoreCase("Discount")) {
                            discount += promo.getAmount();
                        }
                    }
                }
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setText(MessageFormat.format("D: ${0}", CurrencyUtil.toTwoDecimals(discount.doubleValue())));
                final StringBuilder modifiers = new StringBuilder();
                final String prefix = ": ";
                final String postfix = ", ";
                // Builds one line per modifier: the modifier name and ": " once, then the option
                // names joined by ", ". Size with option Large gives "Size: Large". Toppings with
                // Cheese and Bacon gives "Toppings: Cheese, Bacon". If no name can be found, the
                // line is just "Cheese, Bacon".
                if (orderItem.getModifiers() != null && orderItem.getModifiers().size() > 0) {
                    for (OrderModifier modifier : orderItem.getModifiers()) {
                        if (modifier.getOptions() != null && modifier.getOptions().size() > 0) {
                            StringBuilder options = new StringBuilder();
                            boolean first = true;
                            for (OrderModifierOption option : modifier.getOptions()) {
                                if (first) {
                                    // Fall back to the cached modifier name when the option has none
                                    String name = option.getModifierName();
                                    if (Util.validateNull(name).isEmpty()) {
                                        // The modifier id is stored as a string and parsed to a
                                        // long to look up the cached modifier's name.
                                        ModifiersEntity modifiersEntity = getModifierById(Long.parseLong(modifier.getModifierID()));
                                        if (modifiersEntity != null) {
                                            name = modifiersEntity.getModifierName();
                                        }
                                    }
                                    if (!Util.isEmpty(name)) {
                                        options.append(Util.validateNull(name)).append(prefix);
                                    }
                                    first = false;
                                }
                                options.append(Util.validateNull(option.getName()).trim()).append(postfix);
                            }
                            String suffix = options.toString();
                            // Removes the trailing ", " left after the last option, so "Size:
                            // Large, " becomes "Size: Large".
                            if (suffix.endsWith(postfix)) {
                                suffix = suffix.substring(0, (suffix.length() - postfix.length()));
                            }
                            if (!Util.isEmpty(suffix)) {
                                modifiers.append(suffix).append("\n");
                            }
                        }
                    }
                }
                // The per-row action button is hidden for paid orders, so their items can no
                // longer be edited or deleted from this screen.
                if (Util.validateNull(orderObject.getPaymentStatus()).equalsIgnoreCase("PAID")) {
                    closeBtn.setVisibility(View.GONE);
                } else {
                    closeBtn.setVisibility(View.VISIBLE);
                }
                modifiersTv.setText(modifiers.toString());
            }

            @Override
            public void onClick(View v) {
                // Clicks that arrive while the row is being removed or rebound have no adapter
                // position and are dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                final OrderItem orderItem = (OrderItem) orderItems.get(getAdapterPosition());
                if (v.getId() == R.id.closeBtn) {
                    final String[] items;
                    // The Delivered action is left out for items that are already delivered, so
                    // the dialog offers only notes and delete.
                    if (Util.validateNull(orderItem.getStatus()).equalsIgnoreCase("DELIVERED")) {
                        String[] buttons =
                                {getString(R.string.server_notes),
                                        getString(R.string.delete)};
                        items = buttons;
                    } else {
                        String[] buttons =
                                {getString(R.string.server_notes),
                                        getString(R.string.delivered),
                                        getString(R.string.delete)};
                        items = buttons;
                    }
                    String title = orderItem.getOrderQuantity() + " X " + orderItem.getName();
                    DialogUtils.showListDialog(context, title, items, (dialogInterface, i) -> {
                        // The chosen action is matched by its localized label, not by its index,
                        // since the two button lists differ in length.
                        if (items[i].equalsIgnoreCase(getString(R.string.delete))) {
                            deleteItemAndRefresh(String.valueOf(orderItem.getOrderItemID()));
                        } else if (items[i].equalsIgnoreCase(getString(R.string.delivered))) {
                            // The change is made on the matching item inside orderObject, found by
                            // id with Objects.equals, so the order later stored is the current one
                            // even if this row holds an older object.
                            for (OrderItem item : orderObject.getItems()) {
                                if (Objects.equals(item.getOrderItemID(), orderItem.getOrderItemID())) {
                                    item.setStatus("DELIVERED");
                                    updateOrderItem(orderObject, item);
                                    break;
                                }
                            }
                            return;
                        } else {
                            // The note dialog opens with the item's current server notes. Saving
                            // sets them on the matching item in orderObject and sends that item to
                            // the server.
                            NoteDialog.getInstance(OrderDetailActivity.this).setDefault(orderItem.getServerNotes())
                                    .setHint(getString(R.string.server_notes)).setOnSaveLister(notes -> {
                                for (OrderItem item : orderObject.getItems()) {
                                    if (Objects.equals(item.getOrderItemID(), orderItem.getOrderItemID())) {
                                        item.setServerNotes(notes);
                                        updateOrderItem(orderObject, item);
                                        break;
                                    }
                                }
                            }).show();
                        }
                    });
                }
            }
        }

        /**
         * Header row with a print button that reprints the batch or course it heads, disabled for
         * DELAY_MILLIS after each tap.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView batchIdTv;
            private final MaterialButton printBtn;

            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                batchIdTv = itemView.findViewById(R.id.batchIdTv);
                printBtn = itemView.findViewById(R.id.printBtn);
                printBtn.setOnClickListener(this);
            }

            public void bindData(final String header) {
                if (isGroupByBatch) {
                    // In batch mode the header string is the batch number and is wrapped in the
                    // batch label. In course mode it is the course name shown as is.
                    batchIdTv.setText(getString(R.string.batch_id, header));
                } else {
                    batchIdTv.setText(header);
                }
            }

            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The header text is read back from the adapter list and passed unchanged to
                // printBatch or printCourse.
                final String header = (String) orderItems.get(getAdapterPosition());
                if (v.getId() == R.id.printBtn) {
                    printBtn.setEnabled(false);
                    if (isGroupByBatch) {
                        printBatch(header);
                    } else {
                        printCourse(header);
                    }
                    new Handler().postDelayed(() -> printBtn.setEnabled(true), DELAY_MILLIS);
                }
            }
        }
    }

    /**
     * Prints one batch. It clones the order and keeps only the items whose batch equals the header
     * parsed as an integer, so header "2" keeps batch 2. The kept items are the activity's own
     * objects, so marking them new also changes them. orderBatchId ends as that batch.
     */
    private void printBatch(String header) {
        try {
            final OrderObject orderObject = this.orderObject.clone();
            if (orderObject != null) {
                List<OrderItem> items = new ArrayList<>();
                for (OrderItem orderItem : this.orderObject.getItems()) {
                    if (orderItem.getBatch().equals(Integer.valueOf(header))) {
                        items.add(orderItem);
                    }
                }
                orderObject.setItems(items);
                if (orderObject.getItems() != null) {
                    for (OrderItem item : orderObject.getItems()) {
                        item.setNew(true);
                        TempTxnData.orderBatchId = item.getBatch();
                    }
                }

                KDSReceipt.getInstance(context, orderObject).buildRequest(new Callback<KDSReceipt>() {
                    @Override
                    public void onSuccess(KDSReceipt item) {
                        item.sendToKds(false, true, true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints one course. It clones the order and keeps items whose course matches the header
     * ignoring case, with the header "Other" matching items that have no course. Kept items are
     * marked new, but orderBatchId is left unchanged.
     */
    private void printCourse(String course) {
        try {
            final OrderObject orderObject = this.orderObject.clone();
            if (orderObject != null) {
                List<OrderItem> items = new ArrayList<>();
                for (OrderItem orderItem : this.orderObject.getItems()) {
                    String courseStr = Util.validateNull(course).equalsIgnoreCase("Other") ? "" : Util.validateNull(course);
                    if (Util.validateNull(orderItem.getCourse()).equalsIgnoreCase(courseStr)) {
                        items.add(orderItem);
                    }
                }
                orderObject.setItems(items);
                if (orderObject.getItems() != null) {
                    for (OrderItem item : orderObject.getItems()) {
                        item.setNew(true);
                    }
                }
                KDSReceipt.getInstance(context, orderObject).buildRequest(new Callback<KDSReceipt>() {
                    @Override
                    public void onSuccess(KDSReceipt item) {
                        item.sendToKds(false, true, true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the order to the table the picker left in TempTxnData. The old table is first marked
     * unallocated both locally and through sendAllocationStatus, then a partial order with the id
     * and the new table, name and section is sent.
     */
    private void updateTable(OrderObject objectChangeTable) {
        showProgressDialog(true);
        final OrderObject orderObject = new OrderObject();
        orderObject.setOrderID(objectChangeTable.getOrderID());
        orderObject.setTableID(TempTxnData.TABLE_ID);
        orderObject.setTableName(TempTxnData.TABLE_NAME);
        orderObject.setSectionName(TempTxnData.SECTION_NAME);
        if (objectChangeTable.getTableID() != null) {
            TableAllocationEntity allocationEntity = new TableAllocationEntity();
            allocationEntity.setTableId(objectChangeTable.getTableID());
            allocationEntity.setAllocated(false);
            ControllerTablesAssign.getInstance().insertTableAllocation(allocationEntity);
            ControllerTablesAssign.getInstance().sendAllocationStatus(allocationEntity);
        }
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject item) {
                showProgressDialog(false);
                if (item != null) {
                    // On success the server's order replaces the current one, is stored locally
                    // and redrawn. The cart's table is then synced even when the reply is null.
                    OrderDetailActivity.this.orderObject = item;
                    ControllerOrder.getInstance().insertOrder(OrderDetailActivity.this.orderObject, l -> {
                    });
                    setData();
                }
                updateCartTable();
            }

            @Override
            public void onFailure(int code, String message) {
                if (RcApiResponseCodes.isOfflineCodes(code)) {
                    final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    final Data.Builder data = new Data.Builder();
                    data.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    data.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    data.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);
                    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    request.setConstraints(constraints);
                    request.setInputData(data.build());
                    WorkManager.getInstance().enqueue(request.build());
                    // When offline, the queued update carries the new table, and the old order
                    // object gets updateTableId before taking the success path. Its local copy
                    // then shows the new table.
                    if (updateTableId != null) {
                        objectChangeTable.setTableID(updateTableId);
                        updateTableId = null;
                    }
                    this.onSuccess(objectChangeTable);
                } else {
                    DialogUtils.showErrMessage(context, message);
                    showProgressDialog(false);
                }
            }
        });
    }

    /**
     * Marks the table the order left as Available on the server. It does nothing when no previous
     * table was recorded, and the reply is ignored.
     */
    private void updateTableAllocationStats() {
        if (previousTableId == null) {
            return;
        }
        QsrTableNameEntity entity = new QsrTableNameEntity();
        entity.setTableId(previousTableId);
        entity.setAllocationStatus("Available");
        RcWebServices.getInstance(context).updateTable(entity, new Callback<QsrTableNameEntity>() {
            @Override
            public void onSuccess(QsrTableNameEntity item) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Runs only when the cart has loaded and the order now has a table. The cart's table id
     * follows the order, and the previous table is freed whether or not the cart update succeeds.
     */
    private void updateCartTable() {
        if (cart != null) {
            if (orderObject.getTableID() != null) {
                cart.setTableID(orderObject.getTableID());
                RcWebServices.getInstance(context).updateCart(cart, new Callback<CartEntity>() {
                    @Override
                    public void onSuccess(CartEntity item) {
                        updateTableAllocationStats();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        updateTableAllocationStats();
                    }
                });
            }
        }
    }

    /**
     * Sends a partial order holding only the id and the new status. On success the server copy
     * replaces orderObject, a cancelled order frees its table, and the copy is stored and redrawn.
     * The order goes to the kitchen when isSendToKitchen is true.
     */
    private void updateStatus(final String status, boolean isSendToKitchen) {
        final OrderObject orderObject = new OrderObject();
        orderObject.setOrderID(this.orderObject.getOrderID());
        orderObject.setStatus(status);
        showProgressDialog(true);
        RcWebServices.getInstance(context).updateOrder(orderObject, new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject item) {
                showProgressDialog(false);
                if (item != null) {
                    OrderDetailActivity.this.orderObject = item;
                    // A cancel releases the table allocation. If the order has no table, an
                    // allocation without a table id is still saved and sent.
                    if (OrderDetailActivity.this.orderObject.getStatus().equalsIgnoreCase("CANCELED")) {
                        TableAllocationEntity allocationEntity = new TableAllocationEntity();
                        if (OrderDetailActivity.this.orderObject.getTableID() != null) {
                            allocationEntity.setTableId(OrderDetailActivity.this.orderObject.getTableID());
                        }
                        allocationEntity.setAllocated(false);
                        ControllerTablesAssign.getInstance().insertTableAllocation(allocationEntity);
                        ControllerTablesAssign.getInstance().sendAllocationStatus(allocationEntity);
                    }
                    ControllerOrder.getInstance().insertOrder(OrderDetailActivity.this.orderObject, l -> {
                    });
                    setData();
                    if (isSendToKitchen) {
                        sendToKitchen(OrderDetailActivity.this.orderObject);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // When offline, the status update is queued for OrderPostWorker and the stored
                // status is changed directly. The current order then takes the new status and runs
                // the success path as if the server had returned it.
                if (RcApiResponseCodes.isOfflineCodes(code)) {
                    final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    final Data.Builder data = new Data.Builder();
                    data.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                    data.putBoolean(OrderPostWorker.IS_UPDATE, true);
                    data.putBoolean(OrderPostWorker.IS_STATUS_UPDATE, true);
                    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                    request.setConstraints(constraints);
                    request.setInputData(data.build());
                    WorkManager.getInstance().enqueue(request.build());
                    ControllerOrder.getInstance().updateOrderStatusByOrderId(orderObject.getOrderID(), status, l -> {
                    });
                    OrderDetailActivity.this.orderObject.setStatus(status);
                    this.onSuccess(OrderDetailActivity.this.orderObject);
                } else {
                    DialogUtils.showErrMessage(context, message);
                    showProgressDialog(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, clears the cart and reloads the
        // order. The only exception is the resume right after a post-auth checkout starts, which
        // is skipped once.
        if (!isCheckOut) {
            clearCart();
            refreshOrder();
        } else {
            isCheckOut = false;
        }
    }

    /**
     * Deletes one item by id. For an order not yet on the server, the item is first removed from
     * the local list and totals are recalculated, so the later local store holds the smaller
     * order. The KDS is then told which item was deleted.
     */
    private void deleteItemAndRefresh(final String orderItemId) {
        showProgressDialog(true);
        if (orderObject.isOffline()) {
            List<OrderItem> orderItemList = orderObject.getItems();
            Long id = Long.valueOf(orderItemId);
            for (OrderItem item : orderItemList) {
                if (item.getOrderItemID().equals(id)) {
                    orderItemList.remove(item);
                    break;
                }
            }
            RequestBuilder.calculateOrderTotals(orderObject);
            orderObject.setOffline(true);
        }
        RcWebServices.getInstance(context).deleteOrderItem(orderItemId, new Callback<Object>() {
            @Override
            public void onSuccess(Object item) {
                showProgressDialog(false);
                if (orderObject.isOffline()) {
                    // A stored offline order is rewritten before its item row is deleted. In both
                    // branches a non-null result from deleteOrderItemId calls logoutApp.
                    ControllerOrder.getInstance().insertOrder(orderObject, l -> ControllerOrder.getInstance().deleteOrderItemId(orderItemId, lg -> {
                        if (lg != null) logoutApp();
                    }));
                } else {
                    ControllerOrder.getInstance().deleteOrderItemId(orderItemId, l -> {
                        if (l != null) logoutApp();
                    });
                }
                refreshOrder();

                try {
                    // The KDS notice uses a clone marked ITEM_DELETE whose item list is one item
                    // carrying only the deleted id, so the kitchen gets just the removal.
                    final OrderObject orderCopy = orderObject.clone();
                    if (orderCopy != null) {
                        orderCopy.setKdsOrderOperationType(OrderOperationType.ITEM_DELETE);
                        List<OrderItem> orderItemList = new ArrayList<>();
                        OrderItem orderItem = new OrderItem();
                        orderItem.setOrderItemID(Long.valueOf(orderItemId));
                        orderItemList.add(orderItem);
                        orderCopy.setItems(orderItemList);
                        KDSReceipt.getInstance(context, orderCopy).buildRequest(new Callback<KDSReceipt>() {
                            @Override
                            public void onSuccess(KDSReceipt item) {
                                item.sendToKds(true, false);
                            }

                            @Override
                            public void onFailure(int code, String message) {

                            }
                        });
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                refreshOrder();
            }

            @Override
            public void onFailure(int code, String message) {
                showProgressDialog(false);
                // Only platform offline codes are handled, and other failures just close the
                // progress dialog. A server-side order queues OrderItemDeleteWorker with the item
                // id. A local-only order is queued in full as a new post, unique per order id with
                // REPLACE, so the latest copy overrides any pending one. Both then take the
                // success path.
                if (RcApiResponseCodes.isPlatformOfflineCodes(code)) {
                    if (!orderObject.isOffline()) {
                        final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        final Data.Builder data = new Data.Builder();
                        data.putString("ORDER_ITEM_IDS", orderItemId);
                        data.putString("ORDER_ID", String.valueOf(orderObject.getOrderID()));
                        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(OrderItemDeleteWorker.class);
                        request.addTag(OrderItemDeleteWorker.class.getSimpleName());
                        request.setConstraints(constraints);
                        request.setInputData(data.build());
                        WorkManager.getInstance().enqueue(request.build());
                        this.onSuccess(orderItemId);
                    } else {
                        final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        final Data.Builder data = new Data.Builder();
                        data.putString(OrderPostWorker.ORDER_POST_WORKER_REQUEST, new Gson().toJson(orderObject));
                        data.putBoolean(OrderPostWorker.IS_UPDATE, false);
                        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(OrderPostWorker.class);
                        request.setConstraints(constraints);
                        request.setInputData(data.build());
                        request.addTag(OrderPostWorker.class.getSimpleName() + orderObject.getOrderID());
                        WorkManager.getInstance(context).enqueueUniqueWork(orderObject.getOrderID() + "", ExistingWorkPolicy.REPLACE, request.build());
                        this.onSuccess(orderItemId);
                    }
                }
            }
        });
    }

    /**
     * Reloads the order from the server, replaces orderObject and stores it locally. This method
     * does not redraw the screen; the redraw comes from the ordersViewModel observer. A failure
     * only hides the progress bar.
     */
    private void refreshOrder() {
        showRefreshProgressBar(true);
        RcWebServices.getInstance(context).getOrder(String.valueOf(orderObject.getOrderID()), new Callback<OrderObject>() {
            @Override
            public void onSuccess(OrderObject item) {
                showRefreshProgressBar(false);
                orderObject = item;
                ControllerOrder.getInstance().insertOrder(item, l -> {
                });
            }

            @Override
            public void onFailure(int code, String message) {
                showRefreshProgressBar(false);
            }
        });
    }

    private int getStatusColor(String status) {
        // Statuses are compared upper-cased, so any letter case matches. A status not listed here,
        // such as MERGED, gets white.
        switch (status.toUpperCase()) {
            case "SENT FOR PROCESSING":
                return Color.parseColor("#E15B31");
            case "PROCESSING":
                return Color.parseColor("#0099E5");
            case "DELIVERED":
                return Color.parseColor("#520099");
            case "READY":
                return Color.parseColor("#23C3A3");
            case "CANCELED":
                return Color.parseColor("#EE343D");
            case "INITIATED":
                return Color.parseColor("#D6B306");
        }
        return Color.WHITE;
    }
}
