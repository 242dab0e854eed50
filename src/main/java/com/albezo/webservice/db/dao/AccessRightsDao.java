/*
 * Declares reads, single and bulk inserts, and a full wipe of access-right rows keyed by role and
 * function, plus bulk insertion of per-user access-right rows.
 */
package com.albezo.webservice.db.dao;

import com.albezo.webservice.db.entity.AccessRightsEntity;
import com.albezo.webservice.db.entity.AccessRightsUsersEntity;

import java.util.List;

  public interface AccessRightsDao {
      List<AccessRightsEntity> getAccessRights();
  
  
      AccessRightsEntity getAccessRightByRoleAndFunctionId(long roleID, long functionID);
  
      void insertAllAccessRights(List<AccessRightsEntity> list);
  
      void insertAllAccessRightUser(List<AccessRightsUsersEntity> list);
      void insert(AccessRightsEntity accessRightsEntity);
  
      void deleteAllAccessRights();
  
  }
