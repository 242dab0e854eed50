/*
 * Declares the Room access methods for table sections, the tables inside them, layouts and table
 * allocations. Every insert uses REPLACE, so a row that clashes on its key is dropped and written
 * again; single inserts return the new row id and list inserts return one id per element, in list
 * order. Plain reads return one entity, or null when no row matches. LiveData reads re-run and
 * emit again when the tables they read change. The @Transaction section queries read each section
 * and the rows its relation class attaches inside one transaction.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TableAllocationEntity;
import com.albezo.webservice.db.relation.QsrSectionWithTable;
import com.albezo.webservice.db.relation.QsrSectionWithTableAndOrder;

import java.util.List;

@Dao
public interface QsrTablesAssignDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertQsrTable(QsrTableNameEntity qsrTableNameEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertQsrTableList(List<QsrTableNameEntity> qsrTableNameEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertQsrTableSection(QsrTableSectionEntity qsrTableSectionEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertQsrTableSectionList(List<QsrTableSectionEntity> qsrTableSectionEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertLayout(LayoutEntity layoutEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertLayout(List<LayoutEntity> layoutEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertTableAllocation(TableAllocationEntity tableAllocationEntity);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertTableAllocationList(List<TableAllocationEntity> tableAllocationEntity);

    /**
     * With a primitive id; the boxed overload below binds a null Long as NULL, which no row
     * matches, so it returns null.
     */
    @Query("select * from QsrTable where Tableid =:tableID")
    QsrTableNameEntity getQsrTable(long tableID);
    @Query("select * from QsrTable where Tableid =:tableID")
    QsrTableNameEntity getQsrTable(Long tableID);

    @Query("select * from tableAllocation where ID = :tableAllocationID")
    TableAllocationEntity getTableAllocationById(Long tableAllocationID);

    /**
     * Emits the current row count and emits again after each change to tableAllocation.
     */
    @Query("select count(*) from tableAllocation")
    LiveData<Integer> getTableAllocationCount();

    /**
     * IsTableEnable is compared with the text '1'. Ordering casts TableName to an integer, so "2"
     * sorts before "10"; a name with no leading digits casts to 0 and sorts first.
     */
    @Query("select * from QsrTable where TableSectionId =:tableSectionID and IsTableEnable='1' order by CAST(TableName as integer)")
    List<QsrTableNameEntity> getActiveTables(long tableSectionID);

    @Query("select * from tableSection where ID = :tableSectionID")
    QsrTableSectionEntity getQsrTableSectionEntity(long tableSectionID);
    @Query("select * from tableSection where ID = :tableSectionID")
    QsrTableSectionEntity getQsrTableSectionEntity(Long tableSectionID);

    /**
     * Removes every table of the given section, not a single table, and returns how many rows were
     * deleted.
     */
    @Query("DELETE FROM QsrTable WHERE TableSectionId =:tableSectionID")
    int deleteTableById(long tableSectionID);

    @Query("DELETE FROM tableSection WHERE ID =:tableSectionID")
    int deleteTableSectionById(long tableSectionID);

    @Transaction
    @Query("select * from tableSection order by seqNo")
    public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableList();

    /**
     * The storeID argument is matched against the section's ID column.
     */
    @Transaction
    @Query("select * from tableSection where ID =:storeID order by seqNo")
    public LiveData<List<QsrSectionWithTable>> getLiveQsrSectionWithTableListByID(long storeID);

    @Transaction
    @Query("select * from tableSection order by SeqNo")
    public LiveData<List<QsrSectionWithTableAndOrder>> getLiveQsrSectionWithTableAndOrders();
}
