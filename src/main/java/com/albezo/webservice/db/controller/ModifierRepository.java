/*
 * Handles modifiers, their options and item-to-modifier mappings in the same way as the other
 * repositories. Asynchronous methods run the DAO call on the diskIO executor and post the result
 * to a DbCallback through the mainThread executor. LiveData and paged methods return DAO streams
 * directly for observers. Most writes run inside database.runInTransaction, so a DAO call that
 * throws rolls back that write. A few methods return plain lists and run the query on whatever
 * thread calls them.
 */
package com.albezo.webservice.db.controller;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;

import java.util.List;

public class ModifierRepository extends DbController {

    /**
     * Declared volatile so the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ModifierRepository sInstance;

    private ModifierRepository() {
    }

    public static ModifierRepository getInstance() {
        if (sInstance == null) {
            synchronized (ModifierRepository.class) {
                if (sInstance == null) {
                    sInstance = new ModifierRepository();
                }
            }
        }

        return sInstance;
    }

    public void insertModifier(ModifiersEntity modifier,
                               DbCallback<Long> callback) {
        // The callback is posted from inside the transaction body, so it is queued before
        // runInTransaction returns.
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long id = database.modifiersDao().insertModifier(modifier);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        }));
    }

    public void insertModifiersList(List<ModifiersEntity> modifierList,
                                    DbCallback<Long[]> callback) {
        // Unlike the single-row insert, the list insert is not wrapped in runInTransaction, and
        // the ids from the DAO go straight to the callback.
        appExecutors.diskIO().execute(() -> {
            Long[] id = database.modifiersDao().insertModifiersList(modifierList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }

    public void updateModifier(ModifiersEntity modifier,
                               DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Integer updatedCount = database.modifiersDao().updateModifier(modifier);
            appExecutors.mainThread().execute(() -> callback.onResponse(updatedCount));
        }));
    }

    public void insertModifierOption(ModifierOptionsEntity option,
                                     DbCallback<Long> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long id = database.modifiersDao().insertModifierOption(option);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        }));
    }

    public void insertModifierOptionsList(List<ModifierOptionsEntity> optionList,
                                          DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            // Starts as an empty array so the callback still fires, with an empty result, when the
            // DAO insert throws.
            Long[] id={};
            // The exception is printed and not rethrown, so runInTransaction sees a normal return
            // and the callback receives the empty array.
            try {
                id = database.modifiersDao().insertModifierOptionsList(optionList);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Copied into a final local because the lambda posted to the main thread may only
            // capture effectively final variables, and id is reassigned above.
            Long[] finalId = id;
            appExecutors.mainThread().execute(() -> callback.onResponse(finalId));
        }));
    }

    public void insertModifierItemsMappingList(List<ModifierItemMappingEntity> mappingList,
                                               DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Long[] id = database.modifiersDao().insertItemModifierMapping(mappingList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        }));
    }
        public void deleteAllModifiersItem(
                           DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            Integer deletedCount = database.modifiersDao().deleteAllModifiersItem();
            appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
        }));
    }
    public void deleteModifierItemsMappingList(List<ModifierItemMappingEntity> mappingList,
                                               DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            // The DAO returns a primitive int, which is boxed to Integer when passed to the
            // callback.
            int deletedCount = database.modifiersDao().deleteItemModifierMapping(mappingList);
            appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
        }));
    }

    /**
     * Returns the DAO's LiveData directly with no executor hop, and observers receive the list and
     * later changes through it.
     */
    public LiveData<List<ModifiersEntity>> getLiveModifiersByItemID(String itemID) {
        return database.modifiersDao().getLiveModifiersByItemID(itemID);
    }

    public void getModifiersByItemIDAndName(String itemID,
                                            String modifierName,
                                            DbCallback<ModifiersEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            ModifiersEntity modifier = database.modifiersDao().getModifiersByItemIdAndName(itemID, modifierName);
            appExecutors.mainThread().execute(() -> callback.onResponse(modifier));
        });
    }

    public LiveData<List<ModifierOptionsEntity>> getLiveModifierOptionsByModifierID(long modifierID) {
        return database.modifiersDao().getLiveModifierOptionsByModifierID(modifierID);
    }

    /**
     * Loads each modifier together with its options for the item and delivers the list through the
     * mainThread executor. The synchronous overload of the same name runs the same DAO query.
     */
    public void getModifiersWithOptionsByItemID(String itemID, DbCallback<List<ModifierWithOptions>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ModifierWithOptions> modifierWithOptions = database.modifiersDao().getModifiersWithOptionsByItemID(itemID);
            appExecutors.mainThread().execute(() -> callback.onResponse(modifierWithOptions));
        });
    }

    public void getALlModifiers(DbCallback<List<ModifiersEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<ModifiersEntity> modifiers = database.modifiersDao().getAllModifiers();
            appExecutors.mainThread().execute(() -> callback.onResponse(modifiers));
        });
    }
    public LiveData<List<ModifierWithOptions>> getLiveModifiersWithOptionsByItemID(String itemID) {
        return database.modifiersDao().getLiveModifiersWithOptionsByItemID(itemID);
    }
    /**
     * Returns a plain list, not LiveData, by running the query on the calling thread, so callers
     * pick the thread.
     */
    public List<ModifierWithOptions> getLiveModifiersWithOptionsByItemIDSingle(String itemID) {
        return database.modifiersDao().getLiveModifiersWithOptionsByItemIDSingle(itemID);
    }

    /**
     * Synchronous overload of the callback version above: it runs the same DAO query, but returns
     * the result on the calling thread instead of posting it to the main thread.
     */
    public List<ModifierWithOptions> getModifiersWithOptionsByItemID(String itemID) {

            return database.modifiersDao().getModifiersWithOptionsByItemID(itemID);

    }

    public void getModifierWithOptionsByModifierID(long id, DbCallback<ModifierWithOptions> callback) {
        appExecutors.diskIO().execute(() -> {
            ModifierWithOptions modifierWithOptions = database.modifiersDao().getModifierWithOptionsByModifierID(id);
            appExecutors.mainThread().execute(() -> callback.onResponse(modifierWithOptions));
        });
    }

    public LiveData<ModifierWithOptions> getLiveModifierWithOptionsByModifierID(long id) {
        return database.modifiersDao().getLiveModifierWithOptionsByModifierID(id);
    }

    /**
     * Wraps the DAO's paged data source in a LivePagedListBuilder with a page size of 50, so rows
     * load in pages of 50 as items are accessed rather than all at once.
     */
    public LiveData<PagedList<ModifierWithOptions>> getPagedModifierNotAssigned(String itemId) {

        return new LivePagedListBuilder<>(database.modifiersDao().getPagedModifierNotAssigned(itemId), 50)
                .build();
    }

    /**
     * This overload takes an entity and a callback and reports the DAO's count. The no-argument
     * overload below clears tables without reporting back.
     */
    public void deleteModifier(ModifiersEntity modifier, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer deletedCount = database.modifiersDao().deleteModifier(modifier);
            appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
        });
    }

    /**
     * Removes modifiers and then modifier options as two separate DAO calls on diskIO, with no
     * callback, so callers get no signal when the deletes finish.
     */
    public void deleteModifier() {
        appExecutors.diskIO().execute(() -> {
            database.modifiersDao().deleteModifier();
            database.modifiersDao().deleteModifierOptions();
        });
    }

    /**
     * Deletes by modifier id rather than by entity and passes the DAO's count to the callback.
     */
    public void deleteModifiersByModifierID(long modifierID, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer deletedCount = database.modifiersDao().deleteModifiersByModifierID(modifierID);
            appExecutors.mainThread().execute(() -> callback.onResponse(deletedCount));
        });
    }

    public void deleteModifierOptionByID(long id, DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer count = database.modifiersDao().deleteModifierOptionByID(id);
            appExecutors.mainThread().execute(() -> callback.onResponse(count));
        });
    }

}
