package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Department table.
 */
public class DepartmentEntity implements Serializable {
    private int departmentId;

    private String departmentName;

    private int serializationLevel;

    /** Position on a quick-pick page; not stored in this table. */
    private Integer sequence;

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getSerializationLevel() {
        return serializationLevel;
    }

    public void setSerializationLevel(int serializationLevel) {
        this.serializationLevel = serializationLevel;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * The name, by which attribute lists are sorted and shown.
     */
    @Override
    public String toString() {
        return departmentName;
    }
}
