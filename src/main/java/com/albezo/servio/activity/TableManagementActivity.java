/*
 * Displays restaurant table sections as a vertical list, each holding a horizontal row of table
 * cards followed by an add-table item, fed by the section list LiveData of AssignTablesViewModel.
 * Intent extras select the mode: a read-only tables view from home, choose or transfer mode, where
 * only active tables with no assigned order are listed, or assign mode, where all active tables
 * are listed. Tapping a card stores the pick in tempTableId, tempTableName and tempSectionName and
 * rebinds every row so that card is highlighted. The assign button copies the pick into the static
 * TempTxnData fields and then either returns RESULT_OK or opens HomeActivity. Sections and tables
 * are created, or marked "InActive", through RcWebServices, and the server result is then written
 * to the local database.
 */
package com.albezo.servio.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.dialog.CreateTableFragment;
import com.albezo.servio.fragment.dialog.SectionOrTableNameDialog;
import com.albezo.servio.util.Util;
import com.albezo.servio.viewmodel.AssignTablesViewModel;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.controller.ControllerTablesAssign;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.List;

public class TableManagementActivity extends BaseActivity implements Callback {
    /**
     * Intent extra keys read in onCreate; a true IS_TRANSFER also turns on choose mode and sets
     * the transfer title.
     */
    public static String IS_CHOOSE = "IS_CHOOSE";
    public static String IS_TRANSFER = "IS_TRANSFER";
    private RecyclerView sectionRecy;
    private MaterialButton assignBut;
    private MaterialButton clearBut;
    private MaterialButton closeBut;
    private SectionAdapter sectionAdapter;
    private boolean isFromHomeActivityRestaurantMode;
    /**
     * Table picked on this screen but not yet committed to TempTxnData; 0 means nothing is picked,
     * and setData compares it with each table id to decide the highlight.
     */
    private long tempTableId = 0l;
    private String tempTableName, tempSectionName;
    /**
     * True in choose or transfer mode; it filters out tables that already have an order and makes
     * the assign button finish with a result instead of opening HomeActivity.
     */
    private boolean isChoose;
    AssignTablesViewModel assignTablesViewModel;
    private TextView noEntriesTV;
    /**
     * Holds only the adapter built by the most recent SectionAdapter bind; each section row gets
     * its own instance.
     */
    private TablesRowAdapter tablesRowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_table_management);
        displayBackButton();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("IS_FROM_HOME_RESTAURANT_MODE")) {
                isFromHomeActivityRestaurantMode = true;
            }
            isChoose = bundle.getBoolean(IS_CHOOSE, false);
            // A true IS_TRANSFER forces isChoose to true even when IS_CHOOSE is absent, so
            // transfer reuses the choose filtering and result flow.
            if (bundle.getBoolean(IS_TRANSFER, false)) {
                isChoose = bundle.getBoolean(IS_TRANSFER, false);
            }

        }
        // Title precedence: restaurant mode from home wins over choose mode, and the transfer
        // check below runs last, so it overrides both.
        if (isFromHomeActivityRestaurantMode) {
            setTitle(getString(R.string.tables));
        } else if (isChoose) {
            setTitle(getString(R.string.choose_table));
        } else {
            setTitle(getString(R.string.assign_tables));
        }

        if (bundle != null && bundle.getBoolean(IS_TRANSFER, false)) {
            setTitle(getString(R.string.transfer_order));
        }

        // The ViewModel must exist before initViews, because initViews observes its LiveData.
        assignTablesViewModel = ViewModelProviders.of(this).get(AssignTablesViewModel.class);
        initViews();

    }

    private void initViews() {

        sectionRecy = findViewById(R.id.sectionRecy);
        assignBut = findViewById(R.id.assign);
        clearBut = findViewById(R.id.clear);
        closeBut = findViewById(R.id.close);
        noEntriesTV = findViewById(R.id.noEntriesTV);
        sectionRecy.setHasFixedSize(true);
        sectionAdapter = new SectionAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        sectionRecy.setLayoutManager(mLayoutManager);
        sectionRecy.setItemAnimator(new DefaultItemAnimator());
        sectionRecy.setAdapter(sectionAdapter);
        if (isFromHomeActivityRestaurantMode) {
            assignBut.setVisibility(View.GONE);
            clearBut.setVisibility(View.GONE);
        }
        // Seeds the on-screen pick from an already committed table, so it shows highlighted and
        // pressing assign without a new tap keeps it.
        if (TempTxnData.TABLE_ID != null) {
            tempTableId = TempTxnData.TABLE_ID;
            tempTableName = TempTxnData.TABLE_NAME;
            tempSectionName = TempTxnData.SECTION_NAME;
        }


        // Each emission replaces the whole section list; the per-section table lookups run inside
        // AsyncTask.execute, and only the adapter update is posted back to the UI thread.
        assignTablesViewModel.getLiveQsrSectionWithTableList().observe(this, qsrSectionWithTables -> {
            if (isChoose) {


                if (qsrSectionWithTables != null) {
                    AsyncTask.execute(() -> {
                        // keep only active tables that have no order assigned
                        for (QsrSectionWithTable qsrSectionWithTable : qsrSectionWithTables) {
                            List<QsrTableNameEntity> qsrTableEntities = new ArrayList<>();
                            // The section's table list is first replaced by its active tables and
                            // then narrowed to those with no order; for tables A, B and C where B
                            // has an assigned order, the section ends up with A and C.
                            qsrSectionWithTable.setQsrTableNameEntityList(ControllerTablesAssign.getInstance().getActiveTables(qsrSectionWithTable.getTableSectionEntity().getSectionId()));
                            for (QsrTableNameEntity qsrTableNameEntity : qsrSectionWithTable.getQsrTableNameEntityList()) {

                                if (ControllerOrder.getInstance().getAssignedOrderByTableId(qsrTableNameEntity.getTableId()) == null) {
                                    qsrTableEntities.add(qsrTableNameEntity);
                                }
                            }
                            qsrSectionWithTable.setQsrTableNameEntityList(qsrTableEntities);
                        }


                        // Adapter and view changes must happen on the UI thread, not on the
                        // background task.
                        runOnUiThread(() -> sectionAdapter.updateTableSectionList(qsrSectionWithTables));
                    });
                }
            } else {
                // Outside choose mode every active table is listed, including those that already
                // hold an order.
                AsyncTask.execute(() -> {
                    for (QsrSectionWithTable qsrSectionWithTable : qsrSectionWithTables) {
                        qsrSectionWithTable.setQsrTableNameEntityList(ControllerTablesAssign.getInstance().getActiveTables(qsrSectionWithTable.getTableSectionEntity().getSectionId()));
                    }
                    activity.runOnUiThread(() -> sectionAdapter.updateTableSectionList(qsrSectionWithTables));
                });
            }
        });


        // The pick is committed before branching, so in assign mode with no tap and no earlier
        // table, TABLE_ID becomes 0 rather than null.
        assignBut.setOnClickListener(v -> {
            TempTxnData.TABLE_ID = tempTableId;
            TempTxnData.TABLE_NAME = tempTableName;
            TempTxnData.SECTION_NAME = tempSectionName;

            if (isChoose) {
                // In choose mode an id of 0 means no table was picked, so the activity stays open
                // and shows an error.
                if (TempTxnData.TABLE_ID == 0l) {
                    DialogUtils.showErrMessage(context, "Select a destination table for split");
                } else {
                    // The caller gets no result data; it has to read the chosen table from
                    // TempTxnData.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                startNewActivity(HomeActivity.class);
            }
        });
        // Clears both the committed shared selection and the on-screen pick; only tempTableId
        // drives the highlight, so resetting it and rebinding removes the highlight.
        clearBut.setOnClickListener(view -> {
            TempTxnData.TABLE_ID = null;
            TempTxnData.SECTION_NAME = null;
            TempTxnData.TABLE_NAME = null;
            tempTableId = 0l;
            notifySelection();
        });
        closeBut.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.assign_tables_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebinding every section recreates each TablesRowAdapter, so setData checks every card
     * against tempTableId again.
     */
    void notifySelection() {
        sectionAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Add-section flow: a name dialog, then createTableGroup on the server, then the returned
        // entity is stored locally; the layout id is always 1 here.
        if (item.getItemId() == R.id.addSection) {
            SectionOrTableNameDialog fragment = SectionOrTableNameDialog.newInstance(true);
            fragment.setListener(new Callback<String>() {
                @Override
                public void onSuccess(String response) {
//                    response is Section Name.
                    QsrTableSectionEntity qsrTableSectionEntity = new QsrTableSectionEntity();
                    qsrTableSectionEntity.setSectionName(response);
                    qsrTableSectionEntity.setLayoutID(1l);
                    showProgressDialog(true);
                    RcWebServices.getInstance(context).createTableGroup(qsrTableSectionEntity, new Callback<QsrTableSectionEntity>() {
                        @Override
                        public void onSuccess(QsrTableSectionEntity response) {
                            showProgressDialog(false);
//                                Table section added in Server
//                                    update in local db
                            assignTablesViewModel.insertTableSection(response, tableSectionId -> {
                                // inserted in local Db
                            });
                        }

                        @Override
                        public void onFailure(int code, String reason) {
                            showProgressDialog(false);
                            DialogUtils.showErrMessage(context, reason);
                        }
                    });
                }

                @Override
                public void onFailure(int code, String reason) {

                }
            });
            fragment.show(getSupportFragmentManager(), SectionOrTableNameDialog.TAG);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Object statusResponse) {
        if (statusResponse instanceof String) {
            String sectionName = (String) statusResponse;
            Toast.makeText(activity, sectionName, Toast.LENGTH_SHORT).show();

            QsrTableSectionEntity qsrTableSectionEntity = new QsrTableSectionEntity();
            qsrTableSectionEntity.setSectionName(sectionName);

            assignTablesViewModel.insertTableSection(qsrTableSectionEntity, result -> {
                QsrSectionWithTable qsrSectionWithTable = new QsrSectionWithTable();
                qsrSectionWithTable.setTableSectionEntity(qsrTableSectionEntity);
                List<QsrSectionWithTable> addSection = new ArrayList<>();
                addSection.add(qsrSectionWithTable);
                sectionAdapter.updateTableSectionList(addSection);
            });
        }
    }

    /**
     * Failures reported to this callback are ignored.
     */
    @Override
    public void onFailure(int code, String reason) {

    }


    public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.MyViewHolder> {


        /**
         * Replaced wholesale by updateTableSectionList; the adapter keeps a reference to the
         * caller's list rather than a copy.
         */
        List<QsrSectionWithTable> qsrSectionWithTables = new ArrayList<>();

        /**
         * An empty list shows noEntriesTV and a non-empty one hides it, so the empty-state text
         * follows every update.
         */
        public void updateTableSectionList(List<QsrSectionWithTable> qsrSectionWithTables) {
            this.qsrSectionWithTables = qsrSectionWithTables;
            if (qsrSectionWithTables.size() > 0) {
                noEntriesTV.setVisibility(View.GONE);
            } else {
                noEntriesTV.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.sections_single_item, viewGroup, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            QsrSectionWithTable qsrSectionWithTable = qsrSectionWithTables.get(i);
            QsrTableSectionEntity tableSectionEntity = qsrSectionWithTable.getTableSectionEntity();
            myViewHolder.sectionNameTxt.setText(tableSectionEntity.getSectionName());
            // A new row adapter is built for every bind and given the section entity, so its
            // add-table item knows which section id to create tables in.
            tablesRowAdapter = new TablesRowAdapter(qsrSectionWithTable.getTableSectionEntity());
            myViewHolder.tableRowsRecy.setHasFixedSize(true);
            myViewHolder.tableRowsRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            myViewHolder.tableRowsRecy.setAdapter(tablesRowAdapter);
            myViewHolder.tableRowsRecy.setNestedScrollingEnabled(false);
            // A copy is passed because updateTableList appends a placeholder to the list it
            // receives; copying keeps that placeholder out of the section's own list, so repeated
            // rebinds do not pile up extra add items.
            tablesRowAdapter.updateTableList(new ArrayList<>(qsrSectionWithTable.getQsrTableNameEntityList()));
        }

        @Override
        public int getItemCount() {
            return qsrSectionWithTables.size();
        }


        /**
         * Long-pressing a section name asks whether to delete that section.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            private final RecyclerView tableRowsRecy;
            private final AppCompatTextView sectionNameTxt;


            public MyViewHolder(View view) {
                super(view);
                tableRowsRecy = view.findViewById(R.id.tableRowsRecy);
                sectionNameTxt = view.findViewById(R.id.sectionName);
                sectionNameTxt.setOnLongClickListener(this);
            }


            @Override
            public boolean onLongClick(View v) {
                // The first listener only dismisses the dialog; the second performs a soft delete
                // by setting status "InActive", sending it with updateSection, and on success
                // writing the same entity locally before the progress dialog is hidden.
                DialogUtils.showWarnDialog(context, getString(R.string.do_you_want_to_delete_section), dialog -> {

                    dialog.dismiss();
                }, dialog -> {
                    dialog.dismiss();
                    dialog.cancel();
                    showProgressDialog(true);
                    // The row position is read when the deletion is confirmed, not when the long
                    // press began.
                    QsrTableSectionEntity tableSectionEntity = qsrSectionWithTables.get(getAdapterPosition()).getTableSectionEntity();
                    tableSectionEntity.setStatus("InActive");
                    RcWebServices.getInstance(context).updateSection(tableSectionEntity, new Callback<QsrTableSectionEntity>() {
                        @Override
                        public void onSuccess(QsrTableSectionEntity response) {
                            ControllerTablesAssign.getInstance().insertTableSection(tableSectionEntity, result -> showProgressDialog(false));
                        }

                        @Override
                        public void onFailure(int code, String reason) {
                            showProgressDialog(false);
                        }
                    });


                });
                // Returning false reports the long press as not consumed.
                return false;
            }
        }
    }


    public class TablesRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds QsrTableNameEntity items followed by one non-entity placeholder; getItemViewType
         * and onBindViewHolder tell them apart by type.
         */
        List<Object> qsrTableNameEntities = new ArrayList<>();
        private final QsrTableSectionEntity qsrTableSectionEntity;
        /**
         * View type codes, used only to route onCreateViewHolder between the table card layout and
         * the add-table layout.
         */
        private static final int TABLE_ENTITY = 20;
        private static final int ADD_TABLE = 21;


        public TablesRowAdapter(QsrTableSectionEntity qsrTableSectionEntity) {
            this.qsrTableSectionEntity = qsrTableSectionEntity;
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is not a QsrTableNameEntity, here the "" placeholder, gets the
            // add-table layout.
            if (qsrTableNameEntities.get(position) instanceof QsrTableNameEntity) {
                return TABLE_ENTITY;
            } else {
                return ADD_TABLE;
            }
        }

        /**
         * Empties the old list, then takes the given list as its own and appends the placeholder;
         * two tables give an item count of 3, with the add button last.
         */
        public void updateTableList(List<Object> tableNameEntities) {
            qsrTableNameEntities.clear();
            qsrTableNameEntities = tableNameEntities;
            // trailing placeholder shown as the "add table" item
            qsrTableNameEntities.add("");
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == TABLE_ENTITY) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_table_item, viewGroup, false);

                return new TableViewHolder(view);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_table_layout, viewGroup, false);
                return new TableAddViewHolder(view);
            }
        }


        @Override
        public int getItemCount() {
            return qsrTableNameEntities.size();
        }

        class TableAddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TableAddViewHolder(View itemView) {
                super(itemView);
                itemView.findViewById(R.id.addBtn).setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // Opens the table creation dialog for this section's id; its result is not handled
                // in this adapter.
                CreateTableFragment.newInstance(qsrTableSectionEntity.getSectionId()).show(getSupportFragmentManager(), "");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            Object t = qsrTableNameEntities.get(position);
            // The placeholder row needs no data, so only table cards are bound.
            if (t instanceof QsrTableNameEntity) {
                QsrTableNameEntity qsrTableNameEntity = (QsrTableNameEntity) t;
                TableViewHolder tableViewHolder = (TableViewHolder) holder;
                tableViewHolder.setData(qsrTableNameEntity);
            }

        }


        class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tableName, seatCountTv;
            ConstraintLayout tableCard;


            TableViewHolder(View view) {
                super(view);
                tableName = view.findViewById(R.id.tableName);
                seatCountTv = view.findViewById(R.id.seatCountTv);
                tableCard = view.findViewById(R.id.tableCard);
                tableCard.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // In restaurant mode from home, taps do nothing unless choose mode is also on.
                if (isFromHomeActivityRestaurantMode && !isChoose) {
                } else {
                    // The position is read at tap time, and the placeholder is ignored.
                    Object t = qsrTableNameEntities.get(getAdapterPosition());
                    if (t instanceof QsrTableNameEntity) {
                        QsrTableNameEntity qsrTableNameEntity = (QsrTableNameEntity) qsrTableNameEntities.get(getAdapterPosition());

                        tempTableName = qsrTableNameEntity.getTableName();
                        tempSectionName = qsrTableSectionEntity.getSectionName();
                        // The pick stays in memory until assign is pressed; notifySelection
                        // rebinds every row, so the previous card loses its highlight.
                        tempTableId = qsrTableNameEntity.getTableId();
                        notifySelection();
                    }
                }

            }

            public void setData(QsrTableNameEntity qsrTableNameEntity) {
                tableName.setText(qsrTableNameEntity.getTableName());
                seatCountTv.setText(qsrTableNameEntity.getSeatCount());
                // A "Round" shape, in any letter case, gets an 80dp circle; any other shape gets a
                // 140dp rectangle.
                if (qsrTableNameEntity.getShape().equalsIgnoreCase("Round")) {
                    tableCard.setBackgroundResource(R.drawable.table_circle_empty);
                    tableCard.getLayoutParams().width = Util.dip2px(context, 80);
                } else {
                    tableCard.setBackgroundResource(R.drawable.table_rectangle_empty);
                    tableCard.getLayoutParams().width = Util.dip2px(context, 140);
                }

                // The picked card gets a darkening colour filter and black text, while every other
                // card gets white text and no filter.
                if (tempTableId == qsrTableNameEntity.getTableId()) {
                    tableCard.getBackground().setColorFilter(Color.parseColor("#93FFB8"), PorterDuff.Mode.DARKEN);
                    tableName.setTextColor(Color.BLACK);
                    seatCountTv.setTextColor(Color.BLACK);
                } else {
                    tableName.setTextColor(Color.WHITE);
                    seatCountTv.setTextColor(Color.WHITE);
                    tableCard.getBackground().clearColorFilter();
                }

                // In restaurant mode from home this runs after the highlight step, so no card ever
                // appears picked.
                if (isFromHomeActivityRestaurantMode) {
                    tableName.setTextColor(Color.WHITE);
                    seatCountTv.setTextColor(Color.WHITE);
                    tableCard.getBackground().clearColorFilter();
                }

                // The seat count is hidden but keeps its space when it is empty or "0".
                if (Util.isEmpty(qsrTableNameEntity.getSeatCount())
                        || Util.validateNull(qsrTableNameEntity.getSeatCount()).equalsIgnoreCase("0")) {
                    seatCountTv.setVisibility(View.INVISIBLE);
                } else {
                    seatCountTv.setVisibility(View.VISIBLE);
                }


                // Long-pressing a card soft-deletes the table: its status is set to "InActive",
                // sent with updateTable, and on success the entity is saved locally through the
                // ViewModel.
                tableCard.setOnLongClickListener(v -> {
                    DialogUtils.showWarnDialog(context, getString(R.string.do_you_want_to_delete_table), new CustomAlertDialog.OnCustomClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog alertDialog) {
                            alertDialog.cancel();
                            alertDialog.dismiss();
                        }
                    }, dialog -> {
                        showProgressDialog(true);
                        qsrTableNameEntity.setStatus("InActive");
                        RcWebServices.getInstance(context).updateTable(qsrTableNameEntity, new Callback<QsrTableNameEntity>() {
                            @Override
                            public void onSuccess(QsrTableNameEntity response) {
                                assignTablesViewModel.insertTable(qsrTableNameEntity);
                                showProgressDialog(false);
                            }

                            @Override
                            public void onFailure(int code, String reason) {
                                showProgressDialog(false);
                            }
                        });
                    });
                    // Returning false reports the long press as not consumed.
                    return false;
                });
            }
        }
    }
}
