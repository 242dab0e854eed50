// Stand-in for MPAndroidChart v2 (not served): a labelled series of entries and how to draw it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the draw settings a chart reads through ILineDataSet; the dashed-line calls keep nothing,
 * unlike MPAndroidChart, which stores their lengths and phase for drawing.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255), circleColor = color, fillColor = color, fillAlpha = 85;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 10f;
    private boolean drawCircles = true, drawCircleHole = true, drawCubic, drawFilled, drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { this.axisDependency = dependency; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { this.lineWidth = width; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { this.circleColor = color; }
    @Override public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    @Override public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    /** The stand-in chart draws straight segments. */
    public void setDrawCubic(boolean enabled) { this.drawCubic = enabled; }
    /** The stand-in chart draws solid lines. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { }
    /**
     * Ignored here; MPAndroidChart draws the highlight indicator dashed with these values.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
}
