// Stand-in for the Nexgo SDK (not served): scanner settings.
package com.nexgo.oaf.apiv3.device.scanner;

/**
 * Ignored by this stub's Scanner, unlike Nexgo's.
 */
public class ScannerCfgEntity {
    private boolean autoFocus, usedFrontCcd, bulkMode;
    private int interval;

    public void setAutoFocus(boolean autoFocus) { this.autoFocus = autoFocus; }

    public void setUsedFrontCcd(boolean usedFrontCcd) { this.usedFrontCcd = usedFrontCcd; }

    public void setBulkMode(boolean bulkMode) { this.bulkMode = bulkMode; }

    public void setInterval(int interval) { this.interval = interval; }
}
