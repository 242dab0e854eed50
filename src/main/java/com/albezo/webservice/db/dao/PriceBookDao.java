/*
 * Declares Room access to price book data. It provides bulk inserts and full-table deletes for
 * price books, their items, attributes and promotions. It also looks up a price book id from the
 * customer, store or app attribute tables, and finds items, attributes and promotions for a given
 * id.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albezo.webservice.db.entity.PriceBookAttrsEntity;
import com.albezo.webservice.db.entity.PriceBookEntity;
import com.albezo.webservice.db.entity.PriceBookItemsEntity;
import com.albezo.webservice.db.entity.PriceBookPromotionsEntity;

import java.util.List;

@Dao
public interface PriceBookDao {

    /**
     * With IGNORE, rows that break a constraint are skipped instead of failing the batch, and Room
     * reports -1 in the returned array for each skipped row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertPriceBookList(List<PriceBookEntity> priceBookList);

    /**
     * Only the Description column is selected, so the other fields of the returned entity are left
     * unset.
     */
    @Query("SELECT [Description] FROM AppAttribute")
    PriceBookAttrsEntity getPriceBookAttrLevel();

    /**
     * Clears the AppAttribute table.
     */
    @Query("DELETE FROM AppAttribute")
    void deletePriceBookAttributes();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertPriceBookAttributeList(List<PriceBookAttrsEntity> priceBookAttrList);

    @Query("DELETE FROM PriceBook")
    void deletePriceBook();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertPriceBookItemList(List<PriceBookItemsEntity> priceBookItemList);

    @Query("DELETE FROM PriceBookItems")
    void deletePriceBookItems();

    /**
     * Returns a single item even if several rows match both ids, and null when none do.
     */
    @Query("SELECT * FROM PriceBookItems WHERE ItemsId =:itmId AND PriceBookTypeId =:priceBookId")
    PriceBookItemsEntity getPriceBookItemByItemAndPBId(String itmId, int priceBookId);

    /**
     * Matches on item id alone, across all price books.
     */
    @Query("SELECT * FROM PriceBookItems WHERE ItemsId =:itmId")
    PriceBookItemsEntity getPriceBookItemByItemId(String itmId);

    //Get the Price Book Id for Customer Associated Vertical
    @Query("SELECT [PriceBookTypeId] FROM Customer WHERE Id = :custId")
    Integer getCustAssociatedPBId(String custId);

    //Get the default Price Book Id for Store
    @Query("SELECT [PriceBookTypeId] FROM STORE limit 1")
    Integer getStorePriceBookId();

    //Get the default Price Book Id for Venue
    @Query("SELECT [PriceBookTypeId] FROM AppAttribute limit 1")
    Integer getVenuePriceBookId();

    /**
     * An id with no attributes gives an empty list.
     */
    @Query("SELECT * FROM PriceBookAttributes WHERE PriceBookTypeId =:priceBookId")
    List<PriceBookAttrsEntity> getPriceBookAttrsListById(int priceBookId);

    @Query("SELECT * FROM PriceBookPromotion WHERE PriceBookTypeId =:priceBookId")
    List<PriceBookPromotionsEntity> getPriceBookPromotionListById(int priceBookId);

    @Query("DELETE FROM PriceBookPromotion")
    void deletePriceBookPromotions();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long[] insertPriceBookPromotionList(List<PriceBookPromotionsEntity> priceBookPromotionList);

}
