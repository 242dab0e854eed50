// Stand-in for MPAndroidChart v2 (not served): what both axes have.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawAxisLine = true;

    public void setDrawGridLines(boolean drawGridLines) { this.drawGridLines = drawGridLines; }

    public void setDrawAxisLine(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
}
