/*
 * Declares the plan-feature permission store, which holds features and the access mappings from a
 * feature to a role or to a user. Each kind of record can be inserted singly or as a list, and
 * records are looked up by feature key or by a feature ID paired with a role or user ID.
 * PermissionsDao_Impl in this package implements it on a Room database.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.FeatureRoleMappingEntity;
import com.albezo.webservice.db.entity.FeatureUserMappingEntity;
import com.albezo.webservice.db.entity.PlanFeatureEntity;

import java.util.List;

public interface PermissionsDao {
    void insertFeature(PlanFeatureEntity planFeature);

    void insertFeature(List<PlanFeatureEntity> planFeatures);

    void insertFeatureRoleMapping(FeatureRoleMappingEntity featureRoleMapping);

    void insertFeatureUserMapping(FeatureUserMappingEntity featureUserMapping);

    void insertFeatureRoleMapping(List<FeatureRoleMappingEntity> featureRoleMapping);

    void insertFeatureUserMapping(List<FeatureUserMappingEntity> featureUserMapping);

    /**
     * In PermissionsDao_Impl this returns null when no PlanFeature row has the key.
     */
    PlanFeatureEntity getFeatureByKey(String featureKey);

    List<FeatureRoleMappingEntity> getFeatureRoleMapping(long featureID, long roleId);

    List<FeatureUserMappingEntity> getFeatureUserMapping(long featureID, long userId);
}
