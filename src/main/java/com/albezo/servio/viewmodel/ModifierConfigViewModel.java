package com.albezo.servio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;

import java.util.List;

/**
 * ModifierConfigViewModel can be use to fetch modifier all value from Sqlite database
 * It can interact with ModifierRepository to saving and fetching data on/from database.
 */
public class ModifierConfigViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor from ModifierRepository.getInstance; every method here only
     * delegates to it.
     */
    private ModifierRepository modifierRepository;

    public ModifierConfigViewModel(Application application) {
        super(application);

        modifierRepository = ModifierRepository.getInstance();
    }

    /**
     * this insert modifierConfig data to tbl_modifiers.
     *
     * @param modifiersEntity data to insert
     * @param callback        call when operation complete on disk and receive new inserted items id as Long OnSuccess
     *                        otherwise receive RcException OnError.
     */
    public void insertModifier(final ModifiersEntity modifiersEntity, DbCallback<Long> callback) {
        modifierRepository.insertModifier(modifiersEntity, callback);
    }

    /**
     * this inset modifierConfig data to tbl_modifiers on database
     *
     * @param modifiersList data to insert on database
     * @param callback      call when operation complete on disk and receive new inserted items id as Long[] OnSuccess
     *                      otherwise receive RcException OnError.
     */
    public void insertModifiersList(final List<ModifiersEntity> modifiersList, DbCallback<Long[]> callback) {
        // Whole list goes in one repository call; the callback gets one id per inserted entity as
        // Long[].
        modifierRepository.insertModifiersList(modifiersList, callback);
    }

    /**
     * this update modifierConfig data to tbl_modifiers
     *
     * @param modifiersEntity data to update
     * @param callback        call when operation complete on disk and receive no of rows update as Integer OnSuccess
     *                        otherwise receive RcException OnError.
     */
    public void updateModifier(final ModifiersEntity modifiersEntity, DbCallback<Integer> callback) {
        modifierRepository.updateModifier(modifiersEntity, callback);
    }

    /**
     * this insert modifierOptions item data to database on tbl_modifier item_options
     * Receive new inserted modifier_option item id as Long OnSuccess
     *
     * @param modifiersOptions data to insert at database on tbl_options
     * @param callback         call when operation complete on disk and receive new inserted items id as Long OnSuccess
     *                         otherwise receive RcException OnError.
     */
    public void insertModifierOption(final ModifierOptionsEntity modifiersOptions, DbCallback<Long> callback) {
        modifierRepository.insertModifierOption(modifiersOptions, callback);
    }

    /**
     * this inset modifierOptions data to tbl_modifier_options on database
     *
     * @param optionsEntities data to insert on database for tbl_modifier_options
     * @param callback        call when operation complete on disk and receive new inserted items id as Long[] OnSuccess
     *                        otherwise receive RcException OnError.
     */
    public void insertModifierOptionsList(final List<ModifierOptionsEntity> optionsEntities, DbCallback<Long[]> callback) {
        // Same as insertModifiersList but for options; ids come back as Long[].
        modifierRepository.insertModifierOptionsList(optionsEntities, callback);
    }

    /**
     * this inset ModifierItemMapping data to tbl_item_modifier on database
     *
     * @param modifierItemMappingList list of ModifierItemMapping to insert into database
     * @param callback call when operation complete on disk and receive new inserted items id as Long[] OnSuccess
     *                        otherwise receive RcException OnError.
     */
    public void insertModifierItemMappingList(final List<ModifierItemMappingEntity> modifierItemMappingList, DbCallback<Long[]> callback) {
        modifierRepository.insertModifierItemsMappingList(modifierItemMappingList, callback);
    }

    /**
     * this Callback call on UI thread when data changes, call on set observer with changes
     * this method return list of ModifiersEntity associate to item in db
     * Observe changes in data.
     *
     * @return LiveData<List<ModifiersEntity>>
     */
    public LiveData<List<ModifiersEntity>> getLiveModifiersByItemID(String itemID) {
        // Returns the repository LiveData as-is; it only emits once an observer is attached.
        return modifierRepository.getLiveModifiersByItemID(itemID);
    }

    /**
     * this method uses to get list of ModifierOptions for given modifier_id from db
     * this callback call on UI thread when data changes, it can calls on setObserver to get callback on UI threads
     */
    public LiveData<List<ModifierOptionsEntity>> getLiveModifierOptionsByModifierID(long modifierID) {
        return modifierRepository.getLiveModifierOptionsByModifierID(modifierID);
    }

    /**
     * this will get list of modifiers with options which is not assigned to item_id
     * return a PagedList of ModifierWithOptions.
     *
     * @return LiveData<PagedList<ModifierWithOptions>>
     */
    public LiveData<PagedList<ModifierWithOptions>> getModifiersWithOptionsByItemID(String itemId) {
        // Delegates to getPagedModifierNotAssigned, so the result is the modifiers not yet
        // assigned to itemId, delivered as a paged list.
        return modifierRepository.getPagedModifierNotAssigned(itemId);
    }

    /**
     * Delegates to the repository's getModifiersWithOptionsByItemID and hands the whole list to
     * the callback, not as a paged list.
     */
    public void getModifiersPagedNotAssigned(String itemID, DbCallback<List<ModifierWithOptions>> callback) {
        modifierRepository.getModifiersWithOptionsByItemID(itemID, callback);
    }

    /**
     * this method uses to get list modifierOptions for given itemID from db
     * This callback call on UI thread when data changes, it can calls on setObserver to get callback on UI threads
     */
    public LiveData<List<ModifierWithOptions>> getLiveModifiersWithOptionsByItemID(String itemID) {
        return modifierRepository.getLiveModifiersWithOptionsByItemID(itemID);
    }

    /**
     * this method uses to get list modifierOptions for given itemID from db
     * and returns it directly instead of as LiveData
     */
    public List<ModifierWithOptions> getLiveModifiersWithOptionsByItemIDSingle(String itemID) {
        // Returns a plain List rather than LiveData, so the result is fixed at the moment of the
        // call and will not update when the table changes.
        return modifierRepository.getLiveModifiersWithOptionsByItemIDSingle(itemID);
    }

    /**
     * this method uses to get list modifierOptions for given modifierId from db
     */
    public void getModifierWithOptionsByModifierID(long modifierId, DbCallback<ModifierWithOptions> callback) {
        modifierRepository.getModifierWithOptionsByModifierID(modifierId, callback);
    }

    /**
     * LiveData form of getModifierWithOptionsByModifierID; observers receive the modifier again
     * whenever the repository emits.
     */
    public LiveData<ModifierWithOptions> getLiveModifierWithOptionsByModifierID(long modifierID) {
        return modifierRepository.getLiveModifierWithOptionsByModifierID(modifierID);
    }

    /**
     * this will delete Modifier from db
     *
     * @param entity modifier entity to delete from db
     */
    public void deleteModifier(ModifiersEntity entity, DbCallback<Integer> callback) {
        // Deletes by entity; the callback gets the Integer result from the repository.
        modifierRepository.deleteModifier(entity, callback);
    }

    /**
     * this will delete Modifier from db for given modifierID
     * modifier id is table id
     */
    public void deleteModifiersByModifierID(long modifierId, DbCallback<Integer> callback) {
        // Deletes by table id instead of by entity, for callers that hold only the id.
        modifierRepository.deleteModifiersByModifierID(modifierId, callback);
    }
}
