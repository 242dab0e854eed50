/*
 * Holds one registered printer's connection and identity data: port name and settings, MAC
 * address, model index and name, display name, drawer polarity and print width. It also holds an
 * id and an optional sub-category list. Every field is a plain property with no checks, so any
 * value, including null, is stored as given. clone gives a copy whose sub-category list can change
 * without touching the original.
 */
package com.rc.sdk.printer.stario;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered Star printer, stored as JSON by StarPrinterManager. paperSize is the print width in
 * dots (384, 576, 832, 512 or 210); subCatIds limits a kitchen printer to those sub-categories.
 */
public class StarPrinterDetails implements Cloneable {

    private int id;
    private int modelIndex;
    private String portName;
    private String portSettings;
    private String macAddress;
    private String modelName;
    private String printerName;
    private boolean cashDrawerOpenActiveHigh;
    private int paperSize;
    /**
     * May be null; clone copies the list only when it is present.
     */
    private List<String> subCatIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public void setModelIndex(int modelIndex) {
        this.modelIndex = modelIndex;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortSettings() {
        return portSettings;
    }

    public void setPortSettings(String portSettings) {
        this.portSettings = portSettings;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setCashDrawerOpenActiveHigh(boolean cashDrawerOpenActiveHigh) {
        this.cashDrawerOpenActiveHigh = cashDrawerOpenActiveHigh;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public List<String> getSubCatIds() {
        return subCatIds;
    }

    public void setSubCatIds(List<String> subCatIds) {
        this.subCatIds = subCatIds;
    }

    /**
     * A copy with its own sub-category list, or null if copying fails.
     */
    @Override
    public StarPrinterDetails clone() {
        try {
            // super.clone copies every field shallowly, so without the next step the copy and the
            // original would share one subCatIds list.
            StarPrinterDetails copy = (StarPrinterDetails) super.clone();
            if (subCatIds != null) {
                // Copies the list but not its strings; strings are immutable, so edits to either
                // list leave the other unchanged.
                copy.subCatIds = new ArrayList<>(subCatIds);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Not reached here, because the class implements Cloneable; the catch exists only to
            // satisfy the checked exception.
            return null;
        }
    }
}
