/*
 * Declares storage for POS configuration entries looked up by name. It offers single and bulk
 * inserts, deletion of all entries, a full listing, a lookup by name and an enabled-flag check,
 * and PosConfigurationDao_Impl implements it.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.PosConfigurationEntity;

import java.util.List;

public interface PosConfigurationDao {

    void insert(PosConfigurationEntity posConfigurationEntity);

    void insertAll(List<PosConfigurationEntity> posConfigurationEntityList);

    void deletePosConfigurations();

    List<PosConfigurationEntity> getPosConfigurationList();

    PosConfigurationEntity getPosConfigurationByName(String configName);

    boolean isPosConfigurationEnabled(String configName);
}
