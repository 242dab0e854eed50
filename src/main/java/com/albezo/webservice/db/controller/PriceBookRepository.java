/*
 * Exposes price book storage: price books, their items, attributes and promotions are inserted as
 * lists, and ids, rows or lists are looked up by price book id, item id or customer number. Each
 * method runs its DAO call on the diskIO executor and posts the result to a DbCallback through the
 * mainThread executor, so callers never wait on the database. None of the writes here use
 * runInTransaction, and each list goes to the DAO in one call.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.PriceBookAttrsEntity;
import com.albezo.webservice.db.entity.PriceBookEntity;
import com.albezo.webservice.db.entity.PriceBookItemsEntity;
import com.albezo.webservice.db.entity.PriceBookPromotionsEntity;

import java.util.List;

public class PriceBookRepository extends DbController {
    private static PriceBookRepository sInstance;

    private PriceBookRepository() {
    }

    /**
     * Double-checked lazy creation: the null test is repeated inside the class lock so that racing
     * first calls construct one instance.
     */
    public static PriceBookRepository getInstance() {
        if (sInstance == null) {
            synchronized (PriceBookRepository.class) {
                if (sInstance == null) {
                    sInstance = new PriceBookRepository();
                }
            }
        }

        return sInstance;
    }

    /**
     * The callback receives the id array the DAO returns for the inserted price books.
     */
    public void insertPriceBookList(List<PriceBookEntity> priceBookList,
                                    DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            Long[] id = database.priceBookDao().insertPriceBookList(priceBookList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }

    public void insertPriceBookItemList(List<PriceBookItemsEntity> pbItemList,
                                        DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            Long[] id = database.priceBookDao().insertPriceBookItemList(pbItemList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }
    public void insertPriceBookAttributeList(List<PriceBookAttrsEntity> pbAttributeList,
                                             DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            Long[] id = database.priceBookDao().insertPriceBookAttributeList(pbAttributeList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }

    public void insertPriceBookPromotionList(List<PriceBookPromotionsEntity> pbPromotionList,
                                             DbCallback<Long[]> callback) {
        appExecutors.diskIO().execute(() -> {
            Long[] id = database.priceBookDao().insertPriceBookPromotionList(pbPromotionList);
            appExecutors.mainThread().execute(() -> callback.onResponse(id));
        });
    }

    /**
     * Looks up the price book id tied to the given customer number. Integer is used so the DAO's
     * result, including null if it returns one, is passed through unchanged.
     */
    public void getCustAssociatedPBId(String custNumber,
                                      DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer priceBookID = database.priceBookDao().getCustAssociatedPBId(custNumber);
            appExecutors.mainThread().execute(() -> callback.onResponse(priceBookID));
        });
    }

    /**
     * The venue and store lookups take no arguments, and each passes the single id the DAO returns
     * to the callback.
     */
    public void getVenuePriceBookId(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer priceBookID = database.priceBookDao().getVenuePriceBookId();
            appExecutors.mainThread().execute(() -> callback.onResponse(priceBookID));
        });
    }
    public void getStorePriceBookId(DbCallback<Integer> callback) {
        appExecutors.diskIO().execute(() -> {
            Integer priceBookID = database.priceBookDao().getStorePriceBookId();
            appExecutors.mainThread().execute(() -> callback.onResponse(priceBookID));
        });
    }

    /**
     * Takes a primitive int id, so an Integer from the id lookups above must be non-null before it
     * is passed in, or unboxing it throws.
     */
    public void getPriceBookAttrsListById(int priceBookID, DbCallback<List<PriceBookAttrsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<PriceBookAttrsEntity> pbAttributeListById = database.priceBookDao().getPriceBookAttrsListById(priceBookID);
            appExecutors.mainThread().execute(() -> callback.onResponse(pbAttributeListById));
        });
    }

    /**
     * Narrows the item lookup to one price book. The item-only lookup below takes no price book
     * id.
     */
    public void getPriceBookItemByItemAndPBId(String itemId,
                                              int priceBookID,
                                              DbCallback<PriceBookItemsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            PriceBookItemsEntity priceBookItem = database.priceBookDao().getPriceBookItemByItemAndPBId(itemId, priceBookID);
            appExecutors.mainThread().execute(() -> callback.onResponse(priceBookItem));
        });
    }
    /**
     * Finds a price book item from its item id only, with no price book id to narrow the match.
     */
    public void getPriceBookItemByItemId(String itemId,
                                              DbCallback<PriceBookItemsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            PriceBookItemsEntity priceBookItem = database.priceBookDao().getPriceBookItemByItemId(itemId);
            appExecutors.mainThread().execute(() -> callback.onResponse(priceBookItem));
        });
    }

    public void getPriceBookPromotionListById(int priceBookID,
                                              DbCallback<List<PriceBookPromotionsEntity>> callback) {
        appExecutors.diskIO().execute(() -> {
            List<PriceBookPromotionsEntity> pbPromotionListById = database.priceBookDao().getPriceBookPromotionListById(priceBookID);
            appExecutors.mainThread().execute(() -> callback.onResponse(pbPromotionListById));
        });
    }

    /**
     * Takes no id and passes the single attribute row the DAO returns to the callback.
     */
    public void getPriceBookAttrLevel(DbCallback<PriceBookAttrsEntity> callback) {
        appExecutors.diskIO().execute(() -> {
            PriceBookAttrsEntity pbAttribute = database.priceBookDao().getPriceBookAttrLevel();
            appExecutors.mainThread().execute(() -> callback.onResponse(pbAttribute));
        });
    }
}
