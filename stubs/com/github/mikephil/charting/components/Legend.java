// Stand-in for MPAndroidChart v2 (not served): the chart legend (the stand-in chart draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f, xEntrySpace = 6f;

    public void setPosition(LegendPosition position) { this.position = position; }

    public void setForm(LegendForm form) { this.form = form; }

    public void setFormSize(float formSize) { this.formSize = formSize; }

    public void setXEntrySpace(float xEntrySpace) { this.xEntrySpace = xEntrySpace; }
}
