/*
 * Declares employee queries that Room turns into SQL. The two insert methods overwrite conflicting
 * rows. The lookups return either every row, the rows sharing a RoleID, or a single employee
 * matched by id, PIN, username, UserID, id plus UserID, or username plus EncPassword. A
 * single-entity lookup returns null when nothing matches.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.EmployeeEntity;

import java.util.List;

@Dao
public interface EmployeeDao {

    /**
     * REPLACE removes any row that clashes on a uniqueness constraint before writing the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmployeeEntity employee);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EmployeeEntity> employeesList);

    @Query("select * from employees")
    List<EmployeeEntity> getEmployeesList();

    @Query("select * from employees where EmployeeID = :employeId")
    EmployeeEntity getEmployeeById(int employeId);

    @Query("select * from employees where RoleID = :roleId")
    List<EmployeeEntity> getEmployeeListByRoleId(int roleId);

    @Query("select * from employees where EmployeePin = :empPin")
    EmployeeEntity getEmployeeByPin(String empPin);

    @Query("select * from employees where Username = :username")
    EmployeeEntity getEmployeeByUsername(String username);

    @Query("select * from employees where UserID = :empUserId")
    EmployeeEntity getEmployeeByUserId(int empUserId);

    /**
     * Both conditions must hold, so a row is returned only when the EmployeeID and the UserID
     * belong to the same employee.
     */
    @Query("select * from employees where EmployeeID = :empId AND UserID = :empUserId")
    EmployeeEntity getEmployeeByEmpUserId(int empId,int empUserId);

    /**
     * Matches only when both arguments equal the stored Username and EncPassword values.
     */
    @Query("select * from employees where Username = :username AND EncPassword = :password")
    EmployeeEntity getEmployeeByCredentials(String username,String password);

}
