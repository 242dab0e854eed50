/*
 * Stores plan features with their role and user access lists, and resolves the access the
 * logged-in employee has for one feature key. insertFeaturesWithAccess flattens each feature's
 * default and override access entries into role mappings and user mappings inside one transaction.
 * getPermission later reads those mappings for the employee's role id and user id and folds them
 * into a PermissionUiData, which it delivers through the mainThread executor. The logged-in
 * employee comes from ApiPreferences, so getPermission depends on that login state having been
 * saved.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.AppController;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.FeatureRoleMappingEntity;
import com.albezo.webservice.db.entity.FeatureUserMappingEntity;
import com.albezo.webservice.db.entity.PlanFeatureEntity;
import com.albezo.webservice.model.object.FeatureAccess;
import com.albezo.webservice.model.object.PermissionUiData;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PermissionRepository extends DbController {

    private static PermissionRepository sInstance;

    private PermissionRepository() {
    }

    /**
     * Lazily creates the shared instance under the class lock, re-checking after the lock is taken
     * so concurrent first calls build one object.
     */
    public static PermissionRepository getInstance() {
        if (sInstance == null) {
            synchronized (PermissionRepository.class) {
                if (sInstance == null) {
                    sInstance = new PermissionRepository();
                }
            }
        }

        return sInstance;
    }


    /**
     * No callback is taken, so the work runs on the diskIO executor and the caller is not told
     * when it ends.
     */
    public void insertFeaturesWithAccess(List<PlanFeatureEntity> planFeatureEntities) {
        appExecutors.diskIO().execute(() -> {
            database.runInTransaction(() -> {
                // A null list makes the transaction body return at once, so nothing is written and
                // no error is raised.
                if (planFeatureEntities == null) return;
                database.permissionsDao().insertFeature(planFeatureEntities);
                List<FeatureRoleMappingEntity> roleMappingEntities = new ArrayList<>();
                List<FeatureUserMappingEntity> userMappingEntities = new ArrayList<>();
                // The mapping lists collect entries across all features in the input.
                for (PlanFeatureEntity planFeatureEntity : planFeatureEntities) {
                    // Features without plan access or without an all-users section get no mapping
                    // rows built.
                    if (planFeatureEntity.getPlanAccess() != null
                            && planFeatureEntity.getPlanAccess().getFeatureAllUsers() != null) {
                        List<FeatureAccess> defaultAccess = planFeatureEntity.getPlanAccess().getFeatureAllUsers().getDefaults();
                        List<FeatureAccess> overrideAccess = planFeatureEntity.getPlanAccess().getFeatureAllUsers().getOverrides();

                        // Default entries are stored with override false and override entries with
                        // override true. One FeatureAccess that carries both a role id and a user
                        // id yields one role mapping and one user mapping.
                        if (defaultAccess != null) {
                            for (FeatureAccess access : defaultAccess) {
                                // Entries with neither id set are dropped.
                                if (access.getRoleID() != null) {
                                    FeatureRoleMappingEntity mappingEntity = new FeatureRoleMappingEntity();
                                    mappingEntity.setFeatureId(planFeatureEntity.getFeatureID());
                                    mappingEntity.setRoleId(access.getRoleID());
                                    mappingEntity.setAccess(access.getAccess());
                                    mappingEntity.setOverride(false);
                                    roleMappingEntities.add(mappingEntity);
                                }
                                if (access.getUserID() != null) {
                                    FeatureUserMappingEntity mappingEntity = new FeatureUserMappingEntity();
                                    mappingEntity.setFeatureId(planFeatureEntity.getFeatureID());
                                    mappingEntity.setUserId(access.getUserID());
                                    mappingEntity.setAccess(access.getAccess());
                                    mappingEntity.setOverride(false);
                                    userMappingEntities.add(mappingEntity);
                                }
                            }
                        }
                        if (overrideAccess != null) {
                            for (FeatureAccess access : overrideAccess) {
                                if (access.getRoleID() != null) {
                                    FeatureRoleMappingEntity mappingEntity = new FeatureRoleMappingEntity();
                                    mappingEntity.setFeatureId(planFeatureEntity.getFeatureID());
                                    mappingEntity.setRoleId(access.getRoleID());
                                    mappingEntity.setAccess(access.getAccess());
                                    mappingEntity.setOverride(true);
                                    roleMappingEntities.add(mappingEntity);
                                }
                                if (access.getUserID() != null) {
                                    FeatureUserMappingEntity mappingEntity = new FeatureUserMappingEntity();
                                    mappingEntity.setFeatureId(planFeatureEntity.getFeatureID());
                                    mappingEntity.setUserId(access.getUserID());
                                    mappingEntity.setAccess(access.getAccess());
                                    mappingEntity.setOverride(true);
                                    userMappingEntities.add(mappingEntity);
                                }
                            }

                        }
                    }

                    database.permissionsDao().insertFeatureRoleMapping(roleMappingEntities);
                    database.permissionsDao().insertFeatureUserMapping(userMappingEntities);

                }
            });
        });

    }

    /**
     * The callback receives a fresh default PermissionUiData when no employee is logged in or the
     * key matches no feature. Otherwise it receives one filled from the mappings.
     */
    public void getPermission(String key, DbCallback<PermissionUiData> dbCallback) {
        appExecutors.diskIO().execute(() -> {
            LoggedInEmp loggedInEmp = ApiPreferences.getLoggedInEmp(AppController.getAppContext());
            if (loggedInEmp == null) {
                appExecutors.mainThread().execute(() -> dbCallback.onResponse(new PermissionUiData()));
                return;
            }
            // The feature is looked up by its key, and its id then selects the role and user
            // mappings.
            PlanFeatureEntity planFeatureEntity = database.permissionsDao().getFeatureByKey(key);
            if (planFeatureEntity == null){
                appExecutors.mainThread().execute(() -> dbCallback.onResponse(new PermissionUiData()));
                return;
            }
            //Show if access is not null and has access in access[0]  position.
            List<FeatureRoleMappingEntity> roleMappingEntities =
                    database.permissionsDao().getFeatureRoleMapping(planFeatureEntity.getFeatureID(), loggedInEmp.getRoleId());
            List<FeatureUserMappingEntity> userMappingEntities =
                    database.permissionsDao().getFeatureUserMapping(planFeatureEntity.getFeatureID(), loggedInEmp.getUserId());
            PermissionUiData permissionUiData = new PermissionUiData();

            // Each mapping with a non-empty access list overwrites the access field with its first
            // entry, so within a list the last usable mapping wins.
            if (roleMappingEntities != null) {
                for (FeatureRoleMappingEntity mappingEntity : roleMappingEntities) {
                    if (mappingEntity.getAccess() == null) continue;
                    if (mappingEntity.getAccess().isEmpty() || !(mappingEntity.getAccess().size() > 0))
                        continue;
                    String perm = Util.validateNull(mappingEntity.getAccess().get(0));
                    // A first entry that Util.isEmpty reports as empty is treated as NOACCESS.
                    if (Util.isEmpty(perm)) perm = "NOACCESS";
                    permissionUiData.setAccess(perm);
                    // The override flag is set only for NOACCESS results, and it is true when the
                    // feature's noAccessAction equals OVERRIDE ignoring case. For other access
                    // values the flag keeps whatever an earlier mapping or the default left.
                    if (perm.equalsIgnoreCase("NOACCESS"))
                        permissionUiData.setOverride(Util.validateNull(planFeatureEntity.getNoAccessAction()).equalsIgnoreCase("OVERRIDE"));
                }
            }
            // User mappings are applied after role mappings, so a user-level entry replaces the
            // role-level result. For example, a role mapping with access ["VIEW"] and a user
            // mapping with ["NOACCESS"], on a feature whose noAccessAction is "override", end as
            // access NOACCESS with override true.
            if (userMappingEntities != null) {
                for (FeatureUserMappingEntity mappingEntity : userMappingEntities) {
                    if (mappingEntity.getAccess() == null) continue;
                    if (mappingEntity.getAccess().isEmpty() || !(mappingEntity.getAccess().size() > 0))
                        continue;
                    String perm = Util.validateNull(mappingEntity.getAccess().get(0));
                    if (Util.isEmpty(perm)) perm = "NOACCESS";
                    permissionUiData.setAccess(perm);
                    if (perm.equalsIgnoreCase("NOACCESS"))
                        permissionUiData.setOverride(Util.validateNull(planFeatureEntity.getNoAccessAction()).equalsIgnoreCase("OVERRIDE"));
                }
            }

            // Posted once after both loops, so the callback sees the combined role and user
            // result.
            appExecutors.mainThread().execute(() -> dbCallback.onResponse(permissionUiData));
        });
    }

}
