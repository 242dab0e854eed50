// Stand-in for MPAndroidChart v2 (not served): a y axis; it sets the value range a data set is drawn in.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisValueFormatter valueFormatter;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private Float axisMinValue;
    private int labelCount = 6;

    public void setValueFormatter(YAxisValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }

    public void setPosition(YAxisLabelPosition position) { this.position = position; }

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) { this.spaceTop = percent; }

    public float getSpaceTop() { return spaceTop; }

    public void setAxisMinValue(float min) { this.axisMinValue = min; }

    public Float getAxisMinValue() { return axisMinValue; }

    public void setLabelCount(int count, boolean force) { this.labelCount = count; }

    public int getLabelCount() { return labelCount; }
}
