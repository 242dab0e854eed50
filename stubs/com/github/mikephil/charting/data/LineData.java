// Stand-in for MPAndroidChart v2 (not served): x labels and the data sets drawn over them.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps value text color here, unlike MPAndroidChart, which sets it on every data set.
 */
public class LineData {
    private final List<String> xVals;
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private int valueTextColor = Color.BLACK;

    public LineData(List<String> xVals, ILineDataSet dataSet) {
        this.xVals = xVals;
        dataSets.add(dataSet);
    }

    public List<String> getXVals() { return xVals; }

    public List<ILineDataSet> getDataSets() { return dataSets; }

    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : dataSets) set.setDrawValues(enabled);
    }

    public void setValueTextColor(int color) { this.valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }
}
