/*
 * Holds one table id and a flag saying whether that table is allocated, through plain accessors.
 */
package com.albezo.webservice.db.entity;

public class TableAllocationEntity {

    private long tableId;
    private boolean isAllocated;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public boolean isAllocated() {
        return isAllocated;
    }

    /**
     * The field is named isAllocated, but the accessors follow the isX/setX bean pattern, so the
     * property reads as allocated.
     */
    public void setAllocated(boolean allocated) {
        isAllocated = allocated;
    }
}
