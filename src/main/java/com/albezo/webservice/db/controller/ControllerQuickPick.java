/*
 * Runs quick-pick menu, page and page-detail reads and writes against the shared database by
 * handing each DAO call to appExecutors.diskIO(), with most writes wrapped in
 * database.runInTransaction. Results come back through DbCallback: most callbacks run on the disk
 * task itself, while the page-by-sequence and details-by-page lookups post theirs through
 * appExecutors.mainThread(). Two lookups first decide which menu applies: the merchant's store
 * menu, then an unassigned menu, then menu 1. Overloads without a callback query on the caller's
 * thread and return the row directly.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.MerchantEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;

import java.util.List;

/**
 * Single shared instance that works through the static appExecutors and database fields it
 * inherits from DbController.
 */
public class ControllerQuickPick extends DbController {
    private static ControllerQuickPick sInstance;

    /**
     * super() runs DbController's constructor, which replaces the static appExecutors and database
     * shared by every controller; getDatabase passes on the static context set through
     * DbController.createInstance or getInstance.
     */
    private ControllerQuickPick() {
        super();
    }

    /**
     * The null check is repeated inside the class lock so that two threads which both see null
     * before locking do not each construct an instance.
     */
    public static ControllerQuickPick getInstance() {
        if (sInstance == null) {
            synchronized (ControllerQuickPick.class) {
                if (sInstance == null) {
                    sInstance = new ControllerQuickPick();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fire-and-forget: the insert runs later on the disk executor, and the caller gets no result
     * or completion signal.
     */
    public void insertQuickPickMenu(final QuickPickMenuEntity quickPickMenu) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickMenuDao().insert(quickPickMenu)));
    }

    public void insertQuickPickMenuList(final List<QuickPickMenuEntity> quickPickMenuList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickMenuDao().insertList(quickPickMenuList)));
    }

    /**
     * The callback runs on the diskIO task rather than being posted through mainThread(); the same
     * holds for every callback getter here except getQuickPickPageDataAseSequence and
     * getQuickPageDetailsByPageId.
     */
    public void getQuickPickMenuDataById(int qpMenuId, DbCallback<QuickPickMenuEntity> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(database.quickPickMenuDao().getQuickPickMenuDataById(qpMenuId)));
    }

    public void getQuickPickMenuData(DbCallback<List<QuickPickMenuEntity>> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(database.quickPickMenuDao().getQuickPickMenuData()));
    }

    public void insertQuickPickPage(final QuickPickPageEntity quickPickPage) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickPageDao().insert(quickPickPage)));
    }

    public void insertQuickPickPageList(final List<QuickPickPageEntity> quickPickPageList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickPageDao().insertList(quickPickPageList)));
    }

    public void getQuickPickPageDataById(int qpPageId, DbCallback<QuickPickPageEntity> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(database.quickPickPageDao().getQuickPickPageDataById(qpPageId)));
    }

    public void getQuickPickPageData(DbCallback<List<QuickPickPageEntity>> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(database.quickPickPageDao().getQuickPickPageData()));
    }

    /**
     * Resolves a menu id, then passes that menu's pages, in the order the DAO's
     * getQuickPickPageDataAseSequence returns them, to the callback on mainThread().
     */
    public void getQuickPickPageDataAseSequence(DbCallback<List<QuickPickPageEntity>> callback) {
        appExecutors.diskIO()
                .execute(() -> {
                    QuickPickMenuEntity quickPickMenuEntity = null;
                    // Used when neither lookup below finds a menu.
                    Integer qpMenuId = 1;
                    MerchantEntity merchantData = database.merchantDao().getMerchantData();
                    // With no merchant row, the store lookup is skipped and the unassigned menu is
                    // tried next.
                    if (merchantData != null) {
                        quickPickMenuEntity = database.quickPickMenuDao()
                                .getQuickPickMenuByStoreId(merchantData.getStoreId());
                        if (quickPickMenuEntity != null) {
                            qpMenuId = quickPickMenuEntity.getQuickPickMenuID();
                        }
                    }
                    // Also reached when a merchant exists but has no menu for its store id. For
                    // example, if there is no store menu and the unassigned menu has id 4,
                    // qpMenuId becomes 4; if this lookup is also null, qpMenuId stays 1.
                    if (quickPickMenuEntity == null) {
                        quickPickMenuEntity = database.quickPickMenuDao().getUnAssignedQuickPickMenu();
                        if (quickPickMenuEntity != null) {
                            qpMenuId = quickPickMenuEntity.getQuickPickMenuID();
                        }
                    }
                    List<QuickPickPageEntity> quickPickPageEntities = database.quickPickPageDao()
                            .getQuickPickPageDataAseSequence(qpMenuId);

                    appExecutors.mainThread().execute(() -> callback.onResponse(quickPickPageEntities));
                });
    }

    /**
     * Uses the same menu resolution as getQuickPickPageDataAseSequence but delivers only the id,
     * on the disk task, so a change to one resolution should be mirrored in the other.
     */
    public void getStoreQuickMenuId(DbCallback<Integer> callback) {
        appExecutors.diskIO()
                .execute(() -> {
                    QuickPickMenuEntity quickPickMenuEntity = null;
                    Integer qpMenuId = 1;
                    MerchantEntity merchantData = database.merchantDao().getMerchantData();
                    if (merchantData != null) {
                        quickPickMenuEntity = database.quickPickMenuDao()
                                .getQuickPickMenuByStoreId(merchantData.getStoreId());
                        if (quickPickMenuEntity != null) {
                            qpMenuId = quickPickMenuEntity.getQuickPickMenuID();
                        }
                    }
                    if (quickPickMenuEntity == null) {
                        quickPickMenuEntity = database.quickPickMenuDao().getUnAssignedQuickPickMenu();
                        if (quickPickMenuEntity != null) {
                            qpMenuId = quickPickMenuEntity.getQuickPickMenuID();
                        }
                    }
                    callback.onResponse(qpMenuId);
                });
    }

    /**
     * This delete runs inside a transaction, while delete(QuickPickPageDetailsEntity) below calls
     * the DAO without one.
     */
    public void deleteQuickPickPage(QuickPickPageEntity quickPickPageEntity) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickPageDao().delete(quickPickPageEntity)));
    }

    public void insertQuickPickPageDetails(final QuickPickPageDetailsEntity quickPickPageDetails) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickPageDetailsDao().insert(quickPickPageDetails)));
    }

    public void insertAllQuickPickPageDetails(final List<QuickPickPageDetailsEntity> quickPickPageDetailsList) {
        appExecutors.diskIO().execute(() ->
                database.runInTransaction(() -> database.quickPickPageDetailsDao().insertAll(quickPickPageDetailsList)));
    }

    public void getQuickPickPageDetailsById(int qpPageDetailsId, DbCallback<QuickPickPageDetailsEntity> callback) {
        appExecutors.diskIO().execute(() ->
                callback.onResponse(database.quickPickPageDetailsDao().getQuickPickPageDetailsById(qpPageDetailsId)));
    }

    /**
     * The query finishes on the disk task, and its list is then posted to the callback through
     * mainThread().
     */
    public void getQuickPageDetailsByPageId(int pageId, DbCallback<List<QuickPickPageDetailsEntity>> callback) {
        appExecutors.diskIO()
                .execute(() -> {
                    final List<QuickPickPageDetailsEntity> pageDetails = database.quickPickPageDetailsDao()
                            .getQuickPageDetailsByPageId(pageId);
                    appExecutors.mainThread().execute(() -> callback.onResponse(pageDetails));
                });
    }

    public void getQuickPickPageDetails(DbCallback<List<QuickPickPageDetailsEntity>> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(database.quickPickPageDetailsDao().getQuickPickPageDetails()));
    }

    public void getQuickPickPageDetailsByItem(int qpPageID, String itemID, DbCallback<QuickPickPageDetailsEntity> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(
                        database.quickPickPageDetailsDao()
                                .getQuickPickPageDetailsByItem(qpPageID, itemID)));
    }

    /**
     * Synchronous twin of the callback overload: no executor is involved, so the query runs on
     * whatever thread calls this method.
     */
    public QuickPickPageDetailsEntity getQuickPickPageDetailsByItem(int qpPageID, String itemID) {
        return database.quickPickPageDetailsDao()
                .getQuickPickPageDetailsByItem(qpPageID, itemID);

    }

    public void getQuickPickPageDetailsByAttr(int qpPageID, String attrType, String attrID, DbCallback<QuickPickPageDetailsEntity> callback) {
        appExecutors.diskIO()
                .execute(() -> callback.onResponse(
                        database.quickPickPageDetailsDao()
                                .getQuickPickPageDetailsByAttr(qpPageID, attrType, attrID)));
    }

    /**
     * Runs the attribute query on the caller's thread. The callback version above runs the same
     * query on diskIO().
     */
    public QuickPickPageDetailsEntity getQuickPickPageDetailsByAttr(int qpPageID, String attrType, String attrID) {
        return database.quickPickPageDetailsDao()
                .getQuickPickPageDetailsByAttr(qpPageID, attrType, attrID);
    }

    public void delete(QuickPickPageDetailsEntity quickPickPageDetailsEntity) {
        appExecutors.diskIO().execute(() ->
                database.quickPickPageDetailsDao().delete(quickPickPageDetailsEntity));
    }

    /**
     * Clears page details first and then pages, both through the page-details DAO, in one disk
     * task. Unlike the inserts, the two calls are not wrapped in runInTransaction.
     */
    public void deleteAllQuickPicks() {
        appExecutors.diskIO().execute(() -> {
            database.quickPickPageDetailsDao().deleteAllPageDetails();
            database.quickPickPageDetailsDao().deleteAllPages();
        });
    }

    /**
     * Passes the page id to the page-details DAO on the disk executor, with no transaction and no
     * completion callback.
     */
    public void deleteByPageId(int qpPageID) {
        appExecutors.diskIO().execute(() -> {
            database.quickPickPageDetailsDao().deleteByPageId(qpPageID);
        });
    }

}
