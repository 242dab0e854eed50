// Stand-in for MPAndroidChart v2 (not served): the x axis; the stand-in chart draws its labels below the plot.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int spaceBetweenLabels = 4, labelsToSkip;

    public void setPosition(XAxisPosition position) { this.position = position; }

    public void setSpaceBetweenLabels(int spaceBetweenLabels) { this.spaceBetweenLabels = spaceBetweenLabels; }

    public void setLabelsToSkip(int labelsToSkip) { this.labelsToSkip = labelsToSkip; }

    public int getLabelsToSkip() { return labelsToSkip; }
}
