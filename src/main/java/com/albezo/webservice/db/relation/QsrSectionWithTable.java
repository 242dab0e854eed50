/*
 * Groups one table section with the tables inside it, as two fields that are set independently.
 * Nothing here checks that the tables belong to the section, so the caller that builds it has to
 * keep them consistent.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;

import java.util.List;

/**
 * One table section with its tables.
 */
public class QsrSectionWithTable {
    private QsrTableSectionEntity tableSectionEntity;

    /**
     * Null until set. The list is kept by reference, so adding a table to the caller's list also
     * changes what the getter returns.
     */
    private List<QsrTableNameEntity> qsrTableNameEntityList;

    public QsrTableSectionEntity getTableSectionEntity() {
        return tableSectionEntity;
    }

    public void setTableSectionEntity(QsrTableSectionEntity tableSectionEntity) {
        this.tableSectionEntity = tableSectionEntity;
    }

    public List<QsrTableNameEntity> getQsrTableNameEntityList() {
        return qsrTableNameEntityList;
    }

    public void setQsrTableNameEntityList(List<QsrTableNameEntity> qsrTableNameEntityList) {
        this.qsrTableNameEntityList = qsrTableNameEntityList;
    }
}
