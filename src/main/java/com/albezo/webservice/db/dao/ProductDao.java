/*
 * Declares the product storage operations: single and bulk inserts, deletes, lookups by id, UPC or
 * search text, and plain lists. It also offers DataSource.Factory variants that build page-by-page
 * sources for paged lists. Raw SupportSQLiteQuery or SimpleSQLiteQuery overloads run SQL built by
 * the caller. One LiveData list is also declared.
 */
package com.albezo.webservice.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.albezo.webservice.db.entity.ProductEntity;

import java.util.List;

public interface ProductDao {

    /**
     * Insert a product in the database.
     *
     * @param product the product to be inserted.
     */
    void insert(ProductEntity product);

    void insertAll(final List<ProductEntity> product);

    int deleteAllProducts();

    void deleteProductByUpc(String upc);

    /**
     * The factory creates data sources that load products a page at a time instead of as one list.
     */
    DataSource.Factory<Integer, ProductEntity> getProductsListPaged();

    List<ProductEntity> getProductsListExemptFees();

    DataSource.Factory<Integer, ProductEntity> getProductsListExemptFeesPaged();

    List<ProductEntity> getProductsList();

    DataSource.Factory<Integer, ProductEntity> getProductBySearchPaged(String search);

    List<ProductEntity> getProductsListWithOnlyImages();

    ProductEntity getProductById(String id);

    ProductEntity getProductByUpc(String upc);

    ProductEntity getProductByUpcName(String upcName);

    ProductEntity getProductByIdUpcName(String idOrUpcName);

    List<ProductEntity> getProductBySearch(String search);

    List<ProductEntity> getPrepaidItemList();

    /**
     * The caller builds the whole SQL and its arguments; the return type fixes only how rows are
     * mapped.
     */
    List<ProductEntity> getProductsByAttribute(SimpleSQLiteQuery searchQuery);

    /**
     * Two overloads share this name: one takes ids and a parent value, the other a caller-built
     * query.
     */
    List<ProductEntity> getProductsByItemsIdInDefaultOrder(List<String> idsQuery, String searchParent);

    List<ProductEntity> getProductsByItemsIdInDefaultOrder(SupportSQLiteQuery searchQuery);

    List<ProductEntity> getProductsByItemsIdIn(List<String> idsQuery);

    List<ProductEntity> getProductsByItemsIdNotIn(List<String> idsQuery);

    // LiveData to have database operations in an asynchronous callback.
    LiveData<List<ProductEntity>> loadAllProducts();

}
