// Stand-in for MPAndroidChart v2 (not served): a line chart view that draws its data plainly (lines, dots,
// fill, value and axis labels); touch, zoom and animation settings are kept but have no effect.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.", noDataTextDescription;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, drawGridBackground, drawBorders;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }
    public void setNoDataTextDescription(String text) { this.noDataTextDescription = text; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { this.drawBorders = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, 8 * density, getHeight() / 2f, paint);
            if (noDataTextDescription != null) canvas.drawText(noDataTextDescription, 8 * density, getHeight() / 2f + 16 * density, paint);
            return;
        }
        List<String> xVals = data.getXVals();
        float left = axisLeft.isEnabled() ? 56 * density : 8 * density, right = getWidth() - 8 * density;
        float top = 8 * density, bottom = getHeight() - (xAxis.isEnabled() ? 24 * density : 8 * density);
        float xStep = (right - left) / Math.max(1, xVals.size() - 1);
        if (xAxis.isEnabled()) {
            paint.setColor(Color.DKGRAY);
            for (int i = 0; i < xVals.size(); i += 1 + xAxis.getLabelsToSkip()) canvas.drawText(xVals.get(i), left + i * xStep, getHeight() - 6 * density, paint);
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            // Each data set is scaled to its own minimum and maximum here, whereas the library
            // fits all sets that depend on the same axis into one shared range.
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
            float min = axis.getAxisMinValue() != null ? axis.getAxisMinValue() : 0f, max = min;
            // A set axis minimum only seeds min here, so entries below it still lower it, whereas
            // the library keeps a set minimum fixed.
            for (Entry e : set.getEntries()) { max = Math.max(max, e.getVal()); min = Math.min(min, e.getVal()); }
            max += (max - min) * axis.getSpaceTop() / 100f;
            float range = max > min ? max - min : 1f;
            if (axis.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                for (int i = 0; i < axis.getLabelCount(); i++) {
                    float v = min + range * i / Math.max(1, axis.getLabelCount() - 1);
                    // Right-axis labels are drawn at the left edge too, once per data set, while
                    // the library draws each axis once, on its own side.
                    canvas.drawText(axis.getFormattedLabel(v), 2 * density, bottom - (v - min) / range * (bottom - top), paint);
                }
            }
            Path line = new Path(), fill = new Path();
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = left + entries.get(i).getXIndex() * xStep, y = bottom - (entries.get(i).getVal() - min) / range * (bottom - top);
                if (i == 0) { line.moveTo(x, y); fill.moveTo(x, bottom); }
                else line.lineTo(x, y);
                fill.lineTo(x, y);
                if (i == entries.size() - 1) fill.lineTo(x, bottom);
            }
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawFilledEnabled()) {
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = left + e.getXIndex() * xStep, y = bottom - (e.getVal() - min) / range * (bottom - top);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(axis.getFormattedLabel(e.getVal()), x, y - 6 * density, paint);
                    paint.setTextSize(12 * density);
                }
            }
        }
    }
}
