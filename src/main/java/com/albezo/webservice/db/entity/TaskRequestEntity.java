/*
 * Carries one task request as Gson exchanges it with the task API, plus a display label filled in
 * locally. The seven annotated fields map one-to-one to JSON keys of the same name.
 * sectionAndTable has neither @Expose nor @SerializedName, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation neither reads nor writes it. It therefore has to be set
 * through setSectionAndTable after parsing.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A service request raised at a table (for example a call for the server), as the task API
 * sends it.
 */
public class TaskRequestEntity implements Serializable {
    /**
     * A primitive long, so a reply without this key leaves it at 0.
     */
    @Expose
    @SerializedName("taskRequestID")
    private long taskRequestID;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * A boxed Long, so a missing or null tableID in the JSON stays null, and unboxing it into a
     * long then throws NullPointerException.
     */
    @Expose
    @SerializedName("tableID")
    private Long tableID;

    /**
     * Kept as the raw text from the JSON, with no date parsing done here.
     */
    @Expose
    @SerializedName("requestedDate")
    private String requestedDate;

    /** Local label "section | table", built from the database for display. */
    private String sectionAndTable;

    public long getTaskRequestID() {
        return taskRequestID;
    }

    public void setTaskRequestID(long taskRequestID) {
        this.taskRequestID = taskRequestID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTableID() {
        return tableID;
    }

    public void setTableID(Long tableID) {
        this.tableID = tableID;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    /**
     * Returns the label stored by setSectionAndTable, not tableID, and it stays null until that
     * setter runs.
     */
    public String getTable() {
        return sectionAndTable;
    }

    public void setSectionAndTable(String sectionAndTable) {
        this.sectionAndTable = sectionAndTable;
    }
}
