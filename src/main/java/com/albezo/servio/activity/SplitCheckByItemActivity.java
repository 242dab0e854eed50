/*
 * Splits an order's bill into several checks and lets staff move items between them, reset, print
 * or check out. On creation the activity reads the order from the intent, resolves the table and
 * section label, and ensures the order has a first check holding all of its sale items. setData
 * observes the order's checks with their items and feeds ChecksAdapter, which renders one card per
 * check and uses a nested CheckItemsAdapter for each check's item rows. Database writes go through
 * ControllerOrder, and the adapters re-render from the observed data rather than from local edits.
 * Static TempTxnData flags carry split state into SplitTenderActivity and are cleared on back.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.custom.OrderChecksDialog;
import com.albezo.servio.custom.SplitAnItemDialog;
import com.albezo.servio.listener.OnCallBackListener;
import com.albezo.servio.viewmodel.OrdersViewModel;
import com.albezo.servio.viewmodel.SplitCheckViewModel;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.OrderCheckItemEntity;
import com.albezo.webservice.db.entity.OrderChecksEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.CheckWithItems;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.CurrencyUtil;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SplitCheckByItemActivity extends BaseActivity {
    /**
     * Order being split, read from the "order" intent extra; most handlers dereference it without
     * a null check.
     */
    OrderObject orderObject;
    private ChecksAdapter checksAdapter;
    /**
     * Lookup source for getModifierById; nothing in this class adds to it, so lookups stay null
     * unless other code fills it.
     */
    private List<ModifiersEntity> modifierList = new ArrayList<>();
    private SplitCheckViewModel splitCheckViewModel;
    private OrdersViewModel ordersViewModel;
    /**
     * Latest observed checks with their items, kept for checkout and for the close handler that
     * moves items into the first check.
     */
    private List<CheckWithItems> checkWithItems;
    /**
     * Working counter for new check numbers, overwritten from the database's last check number on
     * each add.
     */
    private int checkNumber = 1;
    /**
     * Header label shown on every check card; replaced by the table name, or "Section | Table",
     * once the lookup finishes.
     */
    private String tableName = "No Table Assigned";
    private String ticket = "";
    private String employee = "";
    /**
     * Points only at the item adapter built in the most recent bind, since onBindViewHolder
     * creates a new one per card.
     */
    private CheckItemsAdapter checkItemsAdapter;
    public static final String ORDER_CHECK_WITH_ITEM_LIST = "OrderChecksWithItems";
    public static final String IS_FROM_ORDER_SPLIT_CHECK = "IsFromOrderSplitCheck";
    public static final String ORDER_ID = "OrderId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_check_by_item);
        orderObject = (OrderObject) getIntent().getSerializableExtra("order");
        splitCheckViewModel = ViewModelProviders.of(this).get(SplitCheckViewModel.class);
        ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);
        displayBackButton();
        setTitle(R.string.splitCheckByItem);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so the split flag is reset the same way
        // as a hardware back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the static split marker so later transactions are not treated as part of a split.
        TempTxnData.isFromSplitCheck = false;
    }


    private void initViews() {
        FloatingActionButton fabAddChecks = findViewById(R.id.fabAddChecks);
        RecyclerView checksRecy = findViewById(R.id.checksRecy);
        ConstraintLayout checkoutBtn = findViewById(R.id.checkoutBtn);
        ConstraintLayout resetBtn = findViewById(R.id.resetBtn);
        AppCompatTextView totalPayableAmountTv = findViewById(R.id.totalPayableAmount);
        // Landscape shows checks in three staggered columns; portrait stacks them in a single
        // column.
        if (isLandscapeMode)
            checksRecy.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        else
            checksRecy.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        checksRecy.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        checksAdapter = new ChecksAdapter();
        checksRecy.setAdapter(checksAdapter);

        // Adds a check numbered one past the current last check. With a last number of 3 the
        // counter becomes 4, the new check is saved as 4 and the field is left at 5. The check
        // carries the order's modified date so setData treats it as current.
        fabAddChecks.setOnClickListener(view -> ControllerOrder.getInstance().getLastCheckNumber(orderObject.getOrderID(), number -> {
            checkNumber = number;
            checkNumber++;
            OrderChecksEntity orderChecksEntity = new OrderChecksEntity();
            orderChecksEntity.setCheckNumber(checkNumber++);
            orderChecksEntity.setOrderID(orderObject.getOrderID());
            orderChecksEntity.setModifiedDate(orderObject.getModifiedDate());
            ControllerOrder.getInstance().insertOrderChecks(orderChecksEntity, aLong -> {

            });
        }));
        // After confirmation, deletes all check items for the order and then, only if that
        // callback returns a non-null result, deletes the checks themselves.
        resetBtn.setOnClickListener(view -> {
            String message = getString(R.string.are_you_sure_want_to_rest_checks);
            DialogUtils.showWarnDialog(context, message, null, dialogInterface -> {
                ControllerOrder.getInstance().deleteCheckItemByorderID(orderObject.getOrderID(), checkItemId -> {
                    if (checkItemId != null)
                        ControllerOrder.getInstance().deleteChecksByOrderId(orderObject.getOrderID(), new DbCallback<Integer>() {
                            @Override
                            public void onResponse(Integer returnData) {

                            }
                        });
                });
            });
        });
        // Hands the order to split tender via static TempTxnData and a bundle carrying the
        // split-check flag, the SALE type and the order id.
        checkoutBtn.setOnClickListener(view -> {
            TempTxnData.isSplitTxn = true;
            TempTxnData.orderObject = orderObject;
            Bundle bundle = new Bundle();
            bundle.putBoolean(IS_FROM_ORDER_SPLIT_CHECK, true);
            bundle.putSerializable(SplitTenderActivity.TRANS_TYPE, TransactionType.SALE);
            bundle.putLong(ORDER_ID, orderObject.getOrderID());
            startNewActivity(SplitTenderActivity.class, true, bundle);
            bundle.putSerializable(ORDER_CHECK_WITH_ITEM_LIST, (ArrayList<CheckWithItems>) checkWithItems);
        });
        LoggedInEmp employeeObj = ApiPreferences.getLoggedInEmp(context);
        // Falls back to "Demo Employee" when no logged-in employee is stored.
        employee = getString(R.string.employee_with_value, employeeObj == null ? "Demo Employee" : employeeObj.getEmpName());
        if (orderObject != null) {
            ticket = getString(R.string.ticket_number_with_value, orderObject.getTicketNumber());
            totalPayableAmountTv.setText(getString(R.string.totalAmountPayable, CurrencyUtil.toTwoDecimals(orderObject.getAmount().doubleValue())));
            // Resolves the table, then its section, to build the header label; when no table is
            // found, checks are still created but the label keeps its default.
            ControllerTablesAssign.getInstance().getTableById(orderObject.getTableID(), qsrTablesEntity -> {
                if (qsrTablesEntity != null) {
                    ControllerTablesAssign.getInstance().getSectionById(qsrTablesEntity.getSectionId(), qsrTableSectionEntity -> {
                        // createChecksAndDetails registers a LiveData observer, which must happen
                        // on the main thread, so it is posted from the database callback.
                        runOnUiThread(() -> runOnUiThread(() -> {
                            tableName = qsrTablesEntity.getTableName();
                            if (qsrTableSectionEntity != null)
                                tableName = Util.validateNull(qsrTableSectionEntity.getSectionName() + " | " + qsrTablesEntity.getTableName());
                            createChecksAndDetails();
                        }));
                    });
                } else {
                    runOnUiThread(() -> createChecksAndDetails());
                }
            });
        }
        // Runs immediately, so the card list can appear before the table lookup finishes and fills
        // in the header text.
        setData();
    }

    /**
     * Observes the order's checks with their items. Checks whose first entry shares the order's
     * modified date are shown. Otherwise the stored split is treated as stale and its items and
     * checks are deleted. An empty result changes nothing on screen.
     */
    private void setData() {
        splitCheckViewModel.getCheckWithItems(orderObject.getOrderID()).observe(SplitCheckByItemActivity.this, checkWithItems -> {
            if (checkWithItems.size() > 0) {
                // Only the first check's date is compared, so that check stands for the whole set.
                if (checkWithItems.get(0).getOrderChecksEntity().getModifiedDate().equals(orderObject.getModifiedDate())) {
                    SplitCheckByItemActivity.this.checkWithItems = checkWithItems;
                    checksAdapter.updateSplitCheckItemList(checkWithItems);
                } else {
                    ControllerOrder.getInstance().deleteCheckItemByorderID(orderObject.getOrderID(), checkItemId -> {
                        if (checkItemId != null)
                            ControllerOrder.getInstance().deleteChecksByOrderId(orderObject.getOrderID(), new DbCallback<Integer>() {
                                @Override
                                public void onResponse(Integer returnData) {

                                }
                            });
                    });
                }
            }
        });

    }

    /**
     * Seeds the split when the order has no check yet: inserts check 1 carrying the full order
     * amount and then attaches every matching sale item to it. If a check already exists, the
     * observer does nothing.
     */
    private void createChecksAndDetails() {
        splitCheckViewModel.getOrderChecksByOrderID(orderObject.getOrderID()).observe(SplitCheckByItemActivity.this, orderChecksEntity -> {
            if (orderChecksEntity == null) {
                OrderChecksEntity firstCheck = new OrderChecksEntity();
                firstCheck.setCheckNumber(1);
                firstCheck.setOrderID(orderObject.getOrderID());
                firstCheck.setModifiedDate(orderObject.getModifiedDate());
                firstCheck.setTotalAmount(orderObject.getAmount());
                ControllerOrder.getInstance().insertOrderChecks(firstCheck, checkId -> {

                    // A returned id of -1 skips item creation, leaving an empty first check.
                    if (checkId != -1) {
                        OrderCheckItemEntity orderCheckItemEntity = new OrderCheckItemEntity();
                        orderCheckItemEntity.setCheckID(checkId);
                        orderCheckItemEntity.setOrderID(orderObject.getOrderID());
                        // Item ids come from TempSaleItems rather than from the order object; the
                        // order's item list only gates whether the loop runs.
                        List<String> itemIdList = new ArrayList<>();
                        if (orderObject.getItems() != null) {
                            for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
                                itemIdList.add(saleItem.itemId);
                            }
                        }

                        // Fetches product rows for those ids so each check item can take its
                        // display name from the product.
                        ControllerItem.getInstance().getProductsByItemsIdIn(itemIdList, new DbCallback<List<ProductEntity>>() {
                            @Override
                            public void onResponse(List<ProductEntity> returnData) {
                                // Inserts run on a background thread because this callback's
                                // thread is not known to allow database work.
                                AsyncTask.execute(() -> {
                                    if (orderObject.getItems() != null) {
                                        // For each sale item, the inner loop finds the first
                                        // product with a case-insensitive id match, copies
                                        // amounts, tax and quantity into the check item and
                                        // inserts it. The break keeps duplicate product rows from
                                        // inserting the item twice. The same entity object is
                                        // refilled for each match, so every insert carries the
                                        // current field values.
                                        for (RcSaleItem saleItem : TempSaleItems.getTempSaleItemsList()) {
                                            for (ProductEntity productEntity : returnData) {
                                                // fee and rebate lines are skipped
                                                if (!saleItem.itemId.contains("FEEID###") && !saleItem.itemId.contains("REBATE###")) {
                                                    if (saleItem.itemId.equalsIgnoreCase(productEntity.getItemID())) {
                                                        orderCheckItemEntity.setOrderItemID(saleItem.itemId);
                                                        orderCheckItemEntity.setItemAmount(saleItem.totalPrice);
                                                        orderCheckItemEntity.setUnitPrice(saleItem.sellingPrice);
                                                        orderCheckItemEntity.setItemName(productEntity.getName());
                                                        orderCheckItemEntity.setQuantity(saleItem.quantity);
                                                        orderCheckItemEntity.setDiscount(saleItem.discount);
                                                        orderCheckItemEntity.setTax(saleItem.taxAmount);
                                                        orderCheckItemEntity.setEdgeTax(saleItem.edgeTaxAmount);
                                                        ControllerOrder.getInstance().insertOrderCheckItems(orderCheckItemEntity);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }
                });
            }
        });
    }


    /**
     * Linear search by modifier id; returns null when the list is null or holds no match.
     */
    ModifiersEntity getModifierById(long modifierId) {
        if (modifierList != null) {
            for (ModifiersEntity modifiersEntity : modifierList) {
                if (modifiersEntity.getModifierID() == modifierId) {
                    return modifiersEntity;
                }
            }
        }
        return null;
    }

    /**
     * Renders one card per check with its header, item list, total and actions; the data is
     * replaced wholesale by updateSplitCheckItemList.
     */
    private class ChecksAdapter extends RecyclerView.Adapter<ChecksAdapter.ViewHolder> {
        private List<CheckWithItems> checksWithItems = new ArrayList<>();

        public ChecksAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.check_items, parent, false);
            return new ViewHolder(view);
        }

        private void updateSplitCheckItemList(List<CheckWithItems> checksList) {
            checksWithItems = checksList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CheckWithItems checkWithItem = checksWithItems.get(position);
            // The first check cannot be removed, because closing any other check moves its items
            // into check one.
            if (position == 0) {
                holder.closeBtn.setVisibility(View.INVISIBLE);
            } else {
                holder.closeBtn.setVisibility(View.VISIBLE);
            }
            holder.sectionAndTable.setText(tableName);
            holder.ticketNumber.setText(ticket);
            holder.employeeName.setText(employee);
            holder.checkNumberTv.setText(getString(R.string.checkNumber, String.valueOf(checkWithItem.getOrderChecksEntity().getCheckNumber())));

            // Non-empty checks get a fresh item adapter and a single vertical divider; existing
            // decorations are removed first so recycled holders do not stack dividers on each
            // rebind.
            if (checkWithItem.getOrderCheckItemEntities() != null && checkWithItem.getOrderCheckItemEntities().size() > 0) {
                checkItemsAdapter = new CheckItemsAdapter();
                holder.checkItemsRecy.setLayoutManager(new LinearLayoutManager(context));
                while (holder.checkItemsRecy.getItemDecorationCount() > 0)
                    holder.checkItemsRecy.removeItemDecorationAt(0);
                holder.checkItemsRecy.addItemDecoration(new DividerItemDecoration(context,
                        DividerItemDecoration.VERTICAL));
                holder.checkItemsRecy.setAdapter(checkItemsAdapter);
                checkItemsAdapter.updateList(checkWithItem.getOrderCheckItemEntities());
                holder.dottedLineView2.setVisibility(View.VISIBLE);
            } else {
                // Empty checks get an empty item list, hide the dotted separator and add
                // SimpleDividerItemDecoration without clearing earlier decorations.
                checkItemsAdapter = new CheckItemsAdapter();
                holder.checkItemsRecy.setLayoutManager(new LinearLayoutManager(context));
                holder.checkItemsRecy.addItemDecoration(new SimpleDividerItemDecoration(context));
                holder.checkItemsRecy.setAdapter(checkItemsAdapter);
                checkItemsAdapter.updateList(new ArrayList<>());
                holder.dottedLineView2.setVisibility(View.GONE);
            }
            // Card total is the sum of its items' amounts. For items of 4.50 and 3.25 the total
            // shows 7.75, and the print button appears only when the sum is non-zero.
            double orderAmount = 0d;
            for (OrderCheckItemEntity entity : checkWithItem.getOrderCheckItemEntities()) {
                orderAmount += entity.getItemAmount();
            }
            holder.totalAmount.setText(String.valueOf(CurrencyUtil.toTwoDecimalsDouble(orderAmount)));
            holder.orderId.setText(getString(R.string.order_id, String.valueOf(checkWithItem.getOrderChecksEntity().getOrderID())));
            if (orderAmount != 0) {
                holder.print.setVisibility(View.VISIBLE);
            } else {
                holder.print.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return checksWithItems.size();
        }

        /**
         * Exposes the current checks so the item-move dialog can list the available target checks.
         */
        public List<CheckWithItems> getChecksWithItems() {
            return checksWithItems;
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public RecyclerView checkItemsRecy;
            public ConstraintLayout cashTotalDetailsView;
            public AppCompatTextView totalAmount;
            public View dottedLineView2;
            public AppCompatImageButton closeBtn;
            public AppCompatTextView sectionAndTable;
            public AppCompatTextView ticketNumber;
            public AppCompatTextView employeeName;
            public AppCompatTextView checkNumberTv;
            public AppCompatButton print;
            public AppCompatTextView orderId;

            public ViewHolder(View itemView) {
                super(itemView);
                checkItemsRecy = itemView.findViewById(R.id.checkItemsRecy);
                cashTotalDetailsView = itemView.findViewById(R.id.cashTotalDetailsView);
                dottedLineView2 = itemView.findViewById(R.id.dottedLineView2);
                closeBtn = itemView.findViewById(R.id.closeBtn);
                totalAmount = itemView.findViewById(R.id.totalAmount);
                sectionAndTable = itemView.findViewById(R.id.sectionAndTable);
                orderId = itemView.findViewById(R.id.orderId);
                print = itemView.findViewById(R.id.printBut);
                checkNumberTv = itemView.findViewById(R.id.checkNumber);
                ticketNumber = itemView.findViewById(R.id.ticketNumber);
                employeeName = itemView.findViewById(R.id.employee);
                closeBtn.setOnClickListener(this);
                print.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is being removed or rebound, so the click is
                // ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OrderChecksEntity orderChecksEntity = checksWithItems.get(getAdapterPosition()).getOrderChecksEntity();
                if (v.getId() == R.id.closeBtn) {
                    // Items are copied before the check is deleted so they can be re-inserted
                    // under check one afterwards.
                    List<OrderCheckItemEntity> checkItemEntityList = new ArrayList<>();
                    checkItemEntityList.addAll(checkWithItems.get(getAdapterPosition()).getOrderCheckItemEntities());
                    splitCheckViewModel.deleteCheckById(orderChecksEntity.getCheckID(), checkID -> AsyncTask.execute(() -> {
                        // move the removed check's items to the first check, then renumber the remaining checks
                        for (OrderCheckItemEntity itemEntity : checkItemEntityList) {
                            itemEntity.setCheckID(checkWithItems.get(0).getOrderChecksEntity().getCheckID());
                            ControllerOrder.getInstance().insertOrderCheckItems(itemEntity);
                        }
                        // Renumbers the remaining checks from 1 in the order the synchronous query
                        // returns them, then saves them as a list. With checks 1, 2, 3 and check 2
                        // closed, the old check 3 becomes 2.
                        int checkNumber = 0;
                        List<OrderChecksEntity> checksEntityList = ControllerOrder.getInstance().getSynchronousCheckEntityList(orderChecksEntity.getOrderID());
                        List<OrderChecksEntity> newChecksEntityList = new ArrayList<>();
                        for (int checkNum = 0; checkNum < checksEntityList.size(); checkNum++) {
                            OrderChecksEntity remainingCheck = checksEntityList.get(checkNum);
                            checkNumber++;
                            remainingCheck.setCheckNumber(checkNumber);
                            newChecksEntityList.add(remainingCheck);
                        }
                        ControllerOrder.getInstance().insertOrderChecksList(newChecksEntityList);
                    }));
                } else if (v.getId() == R.id.printBut) {
                    // Prints only this card's check, together with the order's details.
                    RcReceipt.getInstance(context).printOrderChecks(orderObject, checksWithItems.get(getAdapterPosition()));
                }
            }
        }
    }


    /**
     * Lists the items of a single check; a tap moves an item to another check and a long press
     * opens the split-item dialog.
     */
    private class CheckItemsAdapter extends RecyclerView.Adapter<CheckItemsAdapter.ViewHolder> {
        private List<OrderCheckItemEntity> orderCheckItemEntityList = new ArrayList<>();


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView itemNameTv;
            private TextView amountTv;
            private AppCompatImageButton closeBtn;
            private TextView batchIdTv;
            private TextView modifiersTv;
            private TextView discountTv;
            private TextView notesTv;


            public ViewHolder(View itemView) {
                super(itemView);
                batchIdTv = itemView.findViewById(R.id.batchIdTv);
                itemNameTv = itemView.findViewById(R.id.itemNameTv);
                amountTv = itemView.findViewById(R.id.amountTv);
                modifiersTv = itemView.findViewById(R.id.modifiersTv);
                discountTv = itemView.findViewById(R.id.discountTv);
                notesTv = itemView.findViewById(R.id.notesTv);
                closeBtn = itemView.findViewById(R.id.closeBtn);
                closeBtn.setOnClickListener(this);
                // The row's close button shows a more-options icon and behaves like a tap on the
                // row itself.
                closeBtn.setImageResource(R.drawable.ic_more_vert_white_24dp);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OrderCheckItemEntity orderCheckItemEntity = orderCheckItemEntityList.get(getAdapterPosition());
                // The dialog offers every check; the chosen check id is written onto the item and
                // the item is saved again, which moves it to that check.
                OrderChecksDialog.getInstance(activity, checksAdapter.getChecksWithItems(), orderCheckItemEntity, new OnCallBackListener<Integer>() {
                    @Override
                    public void returnData(Integer checkId) {
                        orderCheckItemEntity.setCheckID(checkId.intValue());
                        ControllerOrder.getInstance().insertOrderCheckItems(orderCheckItemEntity, new DbCallback<Long>() {
                            @Override
                            public void onResponse(Long returnData) {

                            }
                        });
                    }
                }).show();

            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.split_check_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OrderCheckItemEntity orderCheckItemEntity = orderCheckItemEntityList.get(position);
            holder.itemNameTv.setText(orderCheckItemEntity.getItemName());
            holder.amountTv.setText(String.valueOf(CurrencyUtil.toTwoDecimalsDouble(orderCheckItemEntity.getItemAmount())));
            // The listener is set at bind time so it captures the item currently at this position.
            holder.itemView.setOnLongClickListener(view -> {
                // Returning true consumes the long press.
                SplitAnItemDialog.getInstance((Activity) context, orderCheckItemEntity).show();
                return true;
            });

        }

        @Override
        public int getItemCount() {
            return orderCheckItemEntityList.size();
        }

        /**
         * Replaces the backing list by reference and redraws all rows.
         */
        public void updateList(List<OrderCheckItemEntity> checkItemEntityList) {
            orderCheckItemEntityList = checkItemEntityList;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws a drawable divider beneath each row except the last, spanning the RecyclerView's width
     * inside its left and right padding.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // Loops over the adapter's item count and reads children by the same index, so it
            // pairs position i with the i-th attached child view.
            int childCount = parent.getAdapter().getItemCount();
            for (int i = 0; i < childCount; i++) {
                if (i != childCount - 1) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Each divider starts at the child's bottom edge plus its bottom margin and is
                    // as tall as the drawable's intrinsic height.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            }
        }
    }
}
