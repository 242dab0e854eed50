package com.albezo.sdk.cds.model;

/**
 * One line of the text resting screen: its text and size in sp.
 */
public class DigitalTextDisplay {

    private String text;
    private int textSize;

    public DigitalTextDisplay(String text, int textSize) {
        this.text = text;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
