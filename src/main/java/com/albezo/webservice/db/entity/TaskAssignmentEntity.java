/*
 * Gson-mapped task assignment record. Every field carries @Expose and an @SerializedName equal to
 * its own Java name, so a Gson instance that honours @Expose reads and writes all eight fields
 * under those JSON keys. Identifiers are boxed Long, so they hold null whenever the JSON omits
 * them. The two user fields come from nested JSON objects mapped to TaskUserEntity.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskAssignmentEntity {

    @SerializedName(value = "taskRequestID")
    @Expose
    private Long taskRequestID;

    @SerializedName(value = "assignedDate")
    @Expose
    private String assignedDate;

    @SerializedName(value = "message")
    @Expose
    private String message;

    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "tableID")
    @Expose
    private Long tableID;

    @SerializedName(value = "assignedBy")
    @Expose
    private TaskUserEntity assignedBy;

    @SerializedName(value = "taskAssignmentID")
    @Expose
    private Long taskAssignmentID;

    @SerializedName(value = "assignedTo")
    @Expose
    private TaskUserEntity assignedTo;

    /**
     * The return type is primitive long, so a null taskRequestID, for example one absent from the
     * parsed JSON, throws NullPointerException on unboxing here.
     */
    public long getTaskRequestID() {
        return taskRequestID;
    }

    /**
     * Two overloads exist: a primitive argument such as 5L binds to this one and is boxed, while a
     * Long argument binds to the Long overload, which can store null.
     */
    public void setTaskRequestID(long taskRequestID) {
        this.taskRequestID = taskRequestID;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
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

    /**
     * Unboxes to primitive long, so a null tableID throws NullPointerException here, even though
     * the setter accepts null.
     */
    public long getTableID() {
        return tableID;
    }

    public void setTableID(Long tableID) {
        this.tableID = tableID;
    }

    public TaskUserEntity getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(TaskUserEntity assignedBy) {
        this.assignedBy = assignedBy;
    }

    /**
     * Returns the boxed Long, so a missing assignment id comes back as null rather than throwing.
     */
    public Long getTaskAssignmentID() {
        return taskAssignmentID;
    }

    public void setTaskAssignmentID(Long taskAssignmentID) {
        this.taskAssignmentID = taskAssignmentID;
    }

    public void setTaskRequestID(Long taskRequestID) {
        this.taskRequestID = taskRequestID;
    }

    public TaskUserEntity getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(TaskUserEntity assignedTo) {
        this.assignedTo = assignedTo;
    }
}
