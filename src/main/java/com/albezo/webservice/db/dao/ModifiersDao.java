/*
 * Declares Room data access for modifiers, their options and the modifierItemMapping table that
 * assigns modifiers to items. Room builds the SQL from the annotations. Methods returning
 * ModifierWithOptions are marked @Transaction, so a modifier and its related options are read
 * consistently. Every insert uses REPLACE, so a conflicting row is overwritten instead of failing.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;

import java.util.List;

@Dao
public interface ModifiersDao {


    /**
     * Returns one row ID per list element, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertModifiersList(List<ModifiersEntity> modifiersEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertModifier(ModifiersEntity modifiersEntity);

    /**
     * The LiveData re-runs the query and emits again whenever the tables it reads change.
     */
    @Transaction
    @Query("SELECT * from modifier where ModifierID = :modifierID")
    LiveData<ModifierWithOptions> getLiveModifierWithOptionsByModifierID(long modifierID);

    @Transaction
    @Query("SELECT * from modifier where ModifierID = :modifierID")
    ModifierWithOptions getModifierWithOptionsByModifierID(long modifierID);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertItemModifierMapping(List<ModifierItemMappingEntity> modifierMapping);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertModifierOptionsList(List<ModifierOptionsEntity> modifierOptionsEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertModifierOption(ModifierOptionsEntity option);


    /**
     * Matches the row by primary key and returns how many rows were updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateModifier(ModifiersEntity modifiersEntity);

    @Query("select * from modifier WHERE ModifierID = :ModifierID")
    ModifiersEntity getModifierById(Long ModifierID);

    @Delete
    int deleteModifier(ModifiersEntity modifiersEntity);

    /**
     * Removes only the modifier row; its options and mappings are left to other calls.
     */
    @Query("DELETE FROM modifier where modifierID = :modifierID")
    int deleteModifiersByModifierID(long modifierID);

    @Query("DELETE FROM modifier_options where modifierOptionsID = :modifierOptionsID")
    int deleteModifierOptionByID(long modifierOptionsID);

    /**
     * Removes every option of every modifier.
     */
    @Query("DELETE FROM modifier_options")
    void deleteModifierOptions();

    @Delete
    int deleteItemModifierMapping(List<ModifierItemMappingEntity> modifierMapping);


    /**
     * Inner join through the mapping table, so each mapping row for the item produces one result
     * row.
     */
    @Transaction
    @Query("SELECT * from modifier " +
                   "Inner JOIN modifierItemMapping on  modifierItemMapping.modifierID = modifier.ModifierID where modifierItemMapping.itemID =:itemID")
    List<ModifierWithOptions> getModifiersWithOptionsByItemID(String itemID);

    /**
     * The IN subquery returns each assigned modifier at most once, however many mapping rows point
     * to it.
     */
    @Transaction
    @Query("select * from modifier WHERE ModifierID in (select ModifierID from modifierItemMapping WHERE itemID = :itemID)")
    LiveData<List<ModifierWithOptions>> getLiveModifiersWithOptionsByItemID(String itemID);

    @Query("select * from modifier WHERE ModifierID in (select ModifierID from modifierItemMapping WHERE itemID = :itemID)")
    LiveData<List<ModifiersEntity>> getLiveModifiersByItemID(String itemID);

    /**
     * Paged list of the modifiers with no mapping to the given item.
     */
    @Query("select * from modifier WHERE ModifierID not in (select ModifierID from modifierItemMapping WHERE itemID = :itemID)")
    DataSource.Factory<Integer, ModifierWithOptions> getPagedModifierNotAssigned(String itemID);



    @Query("select *from modifier")
    List<ModifiersEntity> getAllModifiers();

    @Query("DELETE from modifier")
    void deleteModifier();

    @Query("DELETE FROM modifierItemMapping")
    int deleteAllModifiersItem();

    /**
     * Both the item and the name must match; one entity is returned.
     */
    @Query("Select * from modifier where modifier.ItemID = :item AND Name = :modifierName")
    ModifiersEntity getModifiersByItemIdAndName(String item, String modifierName);

    @Query("SELECT * from modifier_options WHERE ModifierID = :modifierID")
    LiveData<List<ModifierOptionsEntity>> getLiveModifierOptionsByModifierID(long modifierID);


    /**
     * Same join as getModifiersWithOptionsByItemID, returned as a plain list on the calling
     * thread.
     */
    @Transaction
    @Query("SELECT * from modifier " +
                   "Inner JOIN modifierItemMapping on  modifierItemMapping.modifierID = modifier.ModifierID where modifierItemMapping.itemID =:itemID")
    List<ModifierWithOptions> getLiveModifiersWithOptionsByItemIDSingle(String itemID);

}
