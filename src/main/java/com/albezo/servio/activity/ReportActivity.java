/*
 * Builds a two-tab report screen in which a ViewPager, fed by a two-page adapter, holds a chart
 * page and a page of print buttons. The tab strip and the pager each listen to the other, so a
 * swipe and a tab tap always land on the same page. The chart page asks the transaction controller
 * for today's transactions, moves back to the UI thread, and sums the amounts into twelve two-hour
 * buckets for a line chart. The print page wires each button to a chain of controller callbacks
 * that fetch report data one piece after another and end in a receipt print. Shift-report access
 * goes through a permission lookup that may route through an override login dialog first.
 */
package com.albezo.servio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.albezo.sdk.cds.storage.PreferenceManager;
import com.albezo.servio.R;
import com.albezo.servio.custom.BreakdownDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.fragment.BaseFragment;
import com.albezo.servio.fragment.dialog.OverrideLoginDialogFragment;
import com.albezo.servio.util.Util;
import com.albezo.webservice.db.controller.ControllerCashManagement;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.receipt.RcReceipt;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportActivity extends BaseActivity {
    /**
     * Intent extra key; when the extra is true, initViews opens the screen on the print tab
     * instead of the chart tab.
     */
    public static String EndDayProcess = "EndDayProcess";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        displayBackButton();
        setTitle(R.string.nav_reports);
        initViews();
    }

    /**
     * Each side gets a listener for the other, because the tab strip and the pager are separate
     * views and neither follows the other on its own. getTabAt(1) needs the layout's tab strip to
     * hold at least two tabs.
     */
    private void initViews() {
        TabLayout tableLayout = findViewById(R.id.reportTabs);
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.reportViewPager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // A missing extra reads as false, so an ordinary launch stays on the first tab.
        boolean fromEndDayProcess = getIntent().getBooleanExtra(EndDayProcess, false);
        if (fromEndDayProcess) {
            TabLayout.Tab selectTab = tableLayout.getTabAt(1);
            selectTab.select();
        }
    }

    /**
     * Maps page 0 to the chart and page 1 to the print buttons, matching the tab order that
     * initViews relies on.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new GraphicalFragment();
                case 1:
                    return new PrintableFragment();
            }
            // Any position other than 0 or 1 falls back to the chart page.
            return new GraphicalFragment();
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and the number of tabs in the layout.
            return 2;
        }
    }

    public static class GraphicalFragment extends Fragment {
        private LineChart lineChart;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_graphical_report, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            lineChart = view.findViewById(R.id.chart);
            // The result is delivered to a callback. The activity check skips drawing when the
            // fragment has been detached before the data arrives, and runOnUiThread keeps all
            // chart changes on the UI thread.
            ControllerTxns.getInstance(getContext()).getTodayTransaction(dayTransactionList -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> configLineChart(dayTransactionList));
                }
            });
        }

        /**
         * Turns the day's transactions into twelve summed values, one per two-hour bucket, plus
         * thirteen axis labels. It then styles the chart and hands it the data, and the final
         * notify and invalidate calls redraw it.
         */
        private void configLineChart(List<PosTxnsEntity> dayTransactionList) {
            ArrayList<Float> txnAmountList = new ArrayList<>();
            ArrayList<Entry> entries;
            // The first bucket opens at the stamp the util returns for hour 0, so transactions
            // before that stamp fall in no bucket.
            long startTime = Util.getTodayTimeStampByTime(00, 00, 1);
            long endTime;
            // Sum transaction amounts in two-hour buckets
            for (int i = 0, h = 0; i < 24; i += 2, h++) {
                // The last bucket (i = 22) has no closing stamp, so Long.MAX_VALUE catches every
                // transaction from 22 onward.
                endTime = (i + 2 < 24) ? Util.getTodayTimeStampByTime(i + 2, 00, 1) : Long.MAX_VALUE;
                float txnAmount = 0;
                for (PosTxnsEntity posTxnsEntity : dayTransactionList) {
                    // Both bounds are inclusive and each bucket starts at the previous bucket's
                    // end, so a transaction stamped exactly on a boundary is added to both
                    // neighbouring buckets. A txnDate that is not a numeric string makes parseLong
                    // throw.
                    if ((startTime <= Long.parseLong(posTxnsEntity.getTxnDate())) && (endTime >= Long.parseLong(posTxnsEntity.getTxnDate()))) {
                        txnAmount += (float) posTxnsEntity.getTxnAmount();
                    }
                }
                // h always equals the list's current size here, so adding at index h appends to
                // the end.
                txnAmountList.add(h, txnAmount);
                // Each pass starts where the previous one ended, so bucket h runs from the stamp
                // for i up to the stamp for i+2, and the last bucket runs to the end of the day.
                // For example, h = 3 spans the stamps for 6 and 8.
                startTime = endTime;
            }
            if (txnAmountList.size() > 0) {
                entries = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    // The x index is the bucket number, and label h reads as the bucket's start.
                    // Entry 3 sits under "6AM".
                    entries.add(new Entry(txnAmountList.get(i), i));
                }
            } else {
                entries = null;
            }
            // Labels step by two hours, giving 12AM, 2AM to 10AM, 12PM and 2PM to 10PM. That is
            // twelve labels, one per entry, and a blank thirteenth label sits after the last
            // point.
            ArrayList<String> xVals = new ArrayList<>();
            xVals.add(".   12AM");
            for (int i = 2; i <= 11; i++, i++) {
                xVals.add(i + "AM");
            }
            xVals.add("12PM");
            for (int i = 2; i <= 11; i++, i++) {
                xVals.add(i + "PM");
            }
            xVals.add("");
            lineChart.animateY(1000);
            lineChart.setNoDataTextDescription("No data for the moment");
            lineChart.setTouchEnabled(true);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setDrawGridBackground(false);
            lineChart.setPinchZoom(true);
            lineChart.setDrawBorders(false);
            LineDataSet set1;
            set1 = new LineDataSet(entries, "# of Calls");
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(14f);
            set1.setDrawCircles(true);
            set1.setDrawCubic(true);
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.colorPrimary));
            set1.setFillAlpha(255);
            // The set is plotted against the right axis, whose label count, formatter, top space
            // and zero minimum are set below even though that axis is drawn hidden.
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            LineData data = new LineData(xVals, set1);
            // Turns value labels off for every set in the data. The loop after setData then flips
            // each set's flag, so the labels end up turned on.
            data.setDrawValues(false);
            data.setValueTextColor(Color.BLACK);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setSpaceBetweenLabels(0);
            xAxis.setLabelsToSkip(0);
            // One formatter instance is shared by both axes, so left and right labels show amounts
            // the same way.
            MyYAxisValueFormatter formatter = new MyYAxisValueFormatter();
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setValueFormatter(formatter);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            leftAxis.setDrawAxisLine(false);
            // Pins the axis at zero so the filled area starts from the bottom of the chart, even
            // when every bucket is small.
            leftAxis.setAxisMinValue(0.0f);
            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setLabelCount(8, false);
            rightAxis.setValueFormatter(formatter);
            rightAxis.setSpaceTop(15f);
            rightAxis.setAxisMinValue(0.0f);
            Legend lineLegend = lineChart.getLegend();
            lineLegend.setEnabled(false);
            lineLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            lineLegend.setForm(Legend.LegendForm.SQUARE);
            lineLegend.setFormSize(9f);
            lineLegend.setTextSize(11f);
            lineLegend.setXEntrySpace(4f);
            lineChart.setData(data);
            // Inverts each set's draw-values flag as it stands after setData. Running this loop
            // twice would hide the values again.
            for (ILineDataSet set : lineChart.getData().getDataSets()) {
                ((LineDataSet) set).setDrawValues(!((LineDataSet) set).isDrawValuesEnabled());
            }
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }

        /**
         * Shows each axis value with two decimals through the currency utility.
         */
        public class MyYAxisValueFormatter implements YAxisValueFormatter {
            MyYAxisValueFormatter() {
            }

            @Override
            public String getFormattedValue(float v, YAxis yAxis) {
                return CurrencyUtil.toTwoDecimals(v);
            }
        }
    }

    /**
     * Print page. The click handlers use the activity and context provided by BaseFragment.
     */
    public static class PrintableFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_printable_report, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            MaterialButton dayReport = view.findViewById(R.id.dayReportBtn);
            MaterialButton tipReport = view.findViewById(R.id.tipReportBtn);
            MaterialButton cashTransactionSummary = view.findViewById(R.id.cashTransactionSummary);
            MaterialButton attendanceReport = view.findViewById(R.id.attendanceReportBtn);
            MaterialButton breakDown = view.findViewById(R.id.breakDowns);
            MaterialButton shiftReport = view.findViewById(R.id.shiftReport);
            breakDown.setOnClickListener(v -> {
                BreakdownDialog.getInstance(activity).show();
            });
            // Each callback starts the next fetch, so the print call runs only after the daily,
            // tender, activity-count and cash-management results have all arrived. The false flag
            // here is the one printShiftReport passes as true, and unlike there, no check time is
            // stored.
            dayReport.setOnClickListener(v -> ControllerTxns.getInstance(context).getDailyReport(false, dailyReport -> ControllerTxns.getInstance(context).getTenderReport(false, tenderReport -> ControllerTxns.getInstance(context).getActivityCount(false, activityCount -> ControllerCashManagement.getInstance().getCashManagementList(false, cashRegisterTillList -> RcReceipt.getInstance(context).printDailySaleSummary(false, dailyReport, tenderReport, activityCount, cashRegisterTillList))))));
            // The button is hidden only when access is NOACCESS and no override is offered. The
            // match ignores case.
            PermissionRepository.getInstance().getPermission("pos.report.zreport", permissionUiData -> {
                if (permissionUiData.getAccess().equalsIgnoreCase("NOACCESS") && !permissionUiData.isOverride()) {
                    shiftReport.setVisibility(View.GONE);
                } else {
                    shiftReport.setVisibility(View.VISIBLE);
                }
            });
            // Permission is looked up again on each tap rather than reusing the visibility check.
            // With an override, the report prints only after the login dialog calls its listener.
            // Otherwise it prints directly unless access is NOACCESS, in which case the tap does
            // nothing.
            shiftReport.setOnClickListener(v -> {
                PermissionRepository.getInstance().getPermission("pos.report.zreport", permissionUiData -> {
                    if (permissionUiData.isOverride()) {
                        OverrideLoginDialogFragment fragment = OverrideLoginDialogFragment.newInstance();
                        fragment.setListener(this::printShiftReport);
                        fragment.show(getChildFragmentManager(), OverrideLoginDialogFragment.class.getCanonicalName());
                    } else if (!permissionUiData.getAccess().equalsIgnoreCase("NOACCESS")) {
                        printShiftReport();
                    }
                });
            });
            // Shown only when tips are enabled in the API preferences, checked once when the view
            // is created.
            tipReport.setVisibility((ApiPreferences.isTipEnabled()) ? View.VISIBLE : View.GONE);
            tipReport.setOnClickListener(v -> ControllerTxns.getInstance(context).getTipReport(tipReportList -> {
                // A null or empty list shows the no-tips error instead of printing.
                if (tipReportList != null && tipReportList.size() > 0) {
                    RcReceipt.getInstance(context).printTipReport(tipReportList);
                } else {
                    DialogUtils.showErrMessage(context, getString(R.string.noTipTransactionFoundForToday));
                }
            }));
            attendanceReport.setOnClickListener(v -> {
                startNewActivity(AttendanceActivity.class);
            });
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE, and the
            // click listener below stays attached.
            cashTransactionSummary.setVisibility(View.INVISIBLE);
            cashTransactionSummary.setOnClickListener(v -> startNewActivity(CashSummaryReportActivity.class, true));
        }

        /**
         * Runs the same four-step fetch chain as the day report but with the true flag throughout,
         * then prints with that flag.
         */
        private void printShiftReport() {
            ControllerTxns.getInstance(context).getDailyReport(true, dailyReport -> ControllerTxns.getInstance(context).getTenderReport(true, tenderReport -> ControllerTxns.getInstance(context).getActivityCount(true, activityCount -> ControllerCashManagement.getInstance().getCashManagementList(true, cashRegisterTillList -> {
                RcReceipt.getInstance(context).printDailySaleSummary(true, dailyReport, tenderReport, activityCount, cashRegisterTillList);
                // Records the current time in whole seconds, set after the print call returns, as
                // the last shift-report check time.
                PreferenceManager.setLastShiftReportCheckedTime(context, Calendar.getInstance().getTimeInMillis() / 1000);
            }))));
        }
    }

}
