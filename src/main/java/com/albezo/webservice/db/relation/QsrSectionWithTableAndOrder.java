/*
 * Pairs one table section with the list of its table-name entities through plain accessors.
 * Despite the class name, it holds only these two values and has no order field.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;

import java.util.List;

public class QsrSectionWithTableAndOrder {
    private QsrTableSectionEntity tableSectionEntity;

    private List<QsrTableNameEntity> qsrTableNameEntities;

    public QsrTableSectionEntity getTableSectionEntity() {
        return tableSectionEntity;
    }

    public void setTableSectionEntity(QsrTableSectionEntity tableSectionEntity) {
        this.tableSectionEntity = tableSectionEntity;
    }

    public List<QsrTableNameEntity> getQsrTableNameEntities() {
        return qsrTableNameEntities;
    }

    /**
     * Keeps the given list reference without copying it, so later changes to that list show here
     * too.
     */
    public void setQsrTableNameEntities(List<QsrTableNameEntity> qsrTableNameEntities) {
        this.qsrTableNameEntities = qsrTableNameEntities;
    }
}
