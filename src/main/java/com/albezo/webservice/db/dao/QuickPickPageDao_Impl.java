/*
 * Stores and reads quick-pick pages in the `quickpick_page` SQLite table, and attaches their
 * detail rows from `quickpick_page_details`, on top of a shared `RoomDatabase`. The constructor
 * builds two reusable statement adapters: one for insert-or-replace and one for delete by page ID.
 * Every write goes through them inside its own transaction. Each read binds its arguments to a
 * pooled query, walks the cursor, and copies each row into a new entity, turning NULL integer
 * columns into null. The detail lookup first gathers page IDs from the page cursor, then fills
 * per-ID lists with a batched IN query, all inside one transaction.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.relation.QuickPickPagesWithDetails;

import java.util.ArrayList;
import java.util.List;

public final class QuickPickPageDao_Impl implements QuickPickPageDao {
    /**
     * Shared handle for the transactions, queries and statements used by every method here; both
     * adapters are bound to it as well.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert and insertList, so the statement text and
     * binding logic live in one place.
     */
    private final EntityInsertionAdapter<QuickPickPageEntity> __insertionAdapterOfQuickPickPageEntity;

    /**
     * Built once and used only by delete; it matches rows on the page ID alone.
     */
    private final EntityDeletionOrUpdateAdapter<QuickPickPageEntity> __deletionAdapterOfQuickPickPageEntity;

    public QuickPickPageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes a conflicting row be overwritten instead of failing the insert,
        // so writing a page that already exists acts as an update.
        this.__insertionAdapterOfQuickPickPageEntity = new EntityInsertionAdapter<QuickPickPageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quickpick_page` (`QuickPickPageID`,`QuickPickMenuID`,`Name`,`Description`,`Color`,`Image`,`Sequence`,`Status`,`ModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuickPickPageEntity value) {
                // Placeholder positions 1 to 9 follow the column order of the INSERT text; adding
                // or reordering a column means changing both together. The page ID is bound
                // without a null check, unlike the eight fields that follow.
                stmt.bindLong(1, value.getQuickPickPageID());
                // Each nullable field is checked first because bindLong and bindString take no
                // null, so a missing value is written as SQL NULL instead.
                if (value.getQuickPickMenuID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getQuickPickMenuID());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColor());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImage());
                }
                if (value.getSequence() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSequence());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                if (value.getModifiedDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getModifiedDate());
                }
            }
        };
        // Only the page ID is bound, so the other fields of the entity passed in have no effect on
        // which row is deleted.
        this.__deletionAdapterOfQuickPickPageEntity = new EntityDeletionOrUpdateAdapter<QuickPickPageEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `quickpick_page` WHERE `QuickPickPageID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuickPickPageEntity value) {
                stmt.bindLong(1, value.getQuickPickPageID());
            }
        };
    }

    @Override
    public void insert(final QuickPickPageEntity quickPickPage) {
        // Checks that the call is not being made inside a suspending transaction before this
        // blocking work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single row is written. Because the adapter replaces on conflict, inserting the
            // same page ID twice leaves one row holding the later values.
            __insertionAdapterOfQuickPickPageEntity.insert(quickPickPage);
            // If the insert throws, this is skipped, and endTransaction in the finally block rolls
            // the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertList(final List<QuickPickPageEntity> quickPickPageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written inside one transaction, so a failure on any element rolls
            // back the rows already written from that list. An empty list writes nothing and
            // commits an empty transaction.
            __insertionAdapterOfQuickPickPageEntity.insert(quickPickPageList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final QuickPickPageEntity quickPickPageEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this page ID, nothing is removed and no error is raised.
            __deletionAdapterOfQuickPickPageEntity.handle(quickPickPageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public QuickPickPageEntity getQuickPickPageDataById(final int quickPickPageId) {
        final String _sql = "select * from quickpick_page where QuickPickPageID  = ?";
        // The query comes from a pool sized for one argument; release in the finally block hands
        // it back, so it must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, quickPickPageId);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor without copying it, and no cancellation signal is
        // given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before reading rows. A missing column
            // throws here rather than yielding wrong data.
            final int _cursorIndexOfQuickPickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickPageID");
            final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
            final QuickPickPageEntity _result;
            // Only the first matching row is read; when nothing matches, the method returns null
            // instead of an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new QuickPickPageEntity();
                _result.setQuickPickPageID(_cursor.getInt(_cursorIndexOfQuickPickPageID));
                final Integer _tmpQuickPickMenuID;
                // isNull is checked first because getInt on a NULL column yields 0, which would be
                // indistinguishable from a stored 0 menu ID.
                if (_cursor.isNull(_cursorIndexOfQuickPickMenuID)) {
                    _tmpQuickPickMenuID = null;
                } else {
                    _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
                }
                _result.setQuickPickMenuID(_tmpQuickPickMenuID);
                // String columns need no such check, since getString returns null for a NULL
                // column.
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setColor(_cursor.getString(_cursorIndexOfColor));
                _result.setImage(_cursor.getString(_cursorIndexOfImage));
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _result.setSequence(_tmpSequence);
                _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _result.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuickPickPageEntity> getQuickPickPageData() {
        // Returns every page whatever its status, in the order SQLite hands the rows back, since
        // there is no ORDER BY.
        final String _sql = "select * from quickpick_page";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfQuickPickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickPageID");
            final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
            // The row count sizes the list up front. An empty table gives an empty list, not null.
            final List<QuickPickPageEntity> _result = new ArrayList<QuickPickPageEntity>(_cursor.getCount());
            // Each row gets its own new entity, so the returned objects share no state with each
            // other.
            while(_cursor.moveToNext()) {
                final QuickPickPageEntity _item;
                _item = new QuickPickPageEntity();
                _item.setQuickPickPageID(_cursor.getInt(_cursorIndexOfQuickPickPageID));
                final Integer _tmpQuickPickMenuID;
                if (_cursor.isNull(_cursorIndexOfQuickPickMenuID)) {
                    _tmpQuickPickMenuID = null;
                } else {
                    _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
                }
                _item.setQuickPickMenuID(_tmpQuickPickMenuID);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setColor(_cursor.getString(_cursorIndexOfColor));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _item.setSequence(_tmpSequence);
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuickPickPageEntity> getQuickPickPageDataAseSequence() {
        // LIKE without wildcards acts as an equality test, but it ignores ASCII case in SQLite, so
        // 'active' or 'ACTIVE' also match. For the ordering, a NULL Sequence gets key (1,0) and a
        // 0 gets (0,1), while any other value gets (0,0) and then sorts by itself. So pages A=2,
        // B=0, C=null and D=1 come back as D, A, B, C, with Name breaking ties.
        final String _sql = "select * from quickpick_page where Status like 'Active' order by case when Sequence is null then 1 else 0 end,case when Sequence = 0 then 1 else 0 end, Sequence asc,Name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfQuickPickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickPageID");
            final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
            final List<QuickPickPageEntity> _result = new ArrayList<QuickPickPageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final QuickPickPageEntity _item;
                _item = new QuickPickPageEntity();
                _item.setQuickPickPageID(_cursor.getInt(_cursorIndexOfQuickPickPageID));
                final Integer _tmpQuickPickMenuID;
                if (_cursor.isNull(_cursorIndexOfQuickPickMenuID)) {
                    _tmpQuickPickMenuID = null;
                } else {
                    _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
                }
                _item.setQuickPickMenuID(_tmpQuickPickMenuID);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setColor(_cursor.getString(_cursorIndexOfColor));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _item.setSequence(_tmpSequence);
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuickPickPageEntity> getQuickPickPageDataAseSequence(final int menuId) {
        // Same filter and ordering as the query without arguments, limited to pages whose
        // QuickPickMenuID equals the bound menu ID. A page with a NULL menu ID never matches,
        // since comparing NULL with = is never true.
        final String _sql = "select * from quickpick_page where QuickPickMenuID = ? and Status like 'Active'order by case when Sequence is null then 1 else 0 end,case when Sequence = 0 then 1 else 0 end, Sequence asc,Name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int menu ID is widened to long for binding; it fills the only placeholder.
        _statement.bindLong(_argIndex, menuId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfQuickPickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickPageID");
            final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
            final List<QuickPickPageEntity> _result = new ArrayList<QuickPickPageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final QuickPickPageEntity _item;
                _item = new QuickPickPageEntity();
                _item.setQuickPickPageID(_cursor.getInt(_cursorIndexOfQuickPickPageID));
                final Integer _tmpQuickPickMenuID;
                if (_cursor.isNull(_cursorIndexOfQuickPickMenuID)) {
                    _tmpQuickPickMenuID = null;
                } else {
                    _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
                }
                _item.setQuickPickMenuID(_tmpQuickPickMenuID);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setColor(_cursor.getString(_cursorIndexOfColor));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                _item.setSequence(_tmpSequence);
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public QuickPickPagesWithDetails quickPickPagesWithDetailsById(final int quickPickPageId) {
        final String _sql = "select * from quickpick_page where QuickPickPageID  = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, quickPickPageId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The true argument lets the query helper copy the cursor if it chooses. The cursor is
            // walked twice here, once to gather keys and once to build the result.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfQuickPickPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickPageID");
                final int _cursorIndexOfQuickPickMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuickPickMenuID");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
                final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
                final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "Sequence");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
                final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedDate");
                // Maps each page ID to the list that will collect its detail rows. LongSparseArray
                // keeps its keys sorted, so the batched fetch binds IDs in ascending order.
                final androidx.collection.LongSparseArray<java.util.ArrayList<QuickPickPageDetailsEntity>> _collectionQuickpickPageDetails = new androidx.collection.LongSparseArray<java.util.ArrayList<QuickPickPageDetailsEntity>>();
                while(_cursor.moveToNext()) {
                    // First pass: register an empty list for each distinct non-null page ID, so
                    // the fetch knows which IDs to ask for. A repeated ID keeps its first list.
                    if (!_cursor.isNull(_cursorIndexOfQuickPickPageID)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfQuickPickPageID);
                        if (_collectionQuickpickPageDetails.get(_tmpKey) == null) {
                            _collectionQuickpickPageDetails.put(_tmpKey, new ArrayList<QuickPickPageDetailsEntity>());
                        }
                    }
                }
                // Rewinds to before the first row once key gathering is done, so the cursor can be
                // read again from the start.
                _cursor.moveToPosition(-1);
                // Fills the lists in the map in place. After this call every registered ID holds
                // its detail rows, or an empty list if none matched.
                __fetchRelationshipquickpickPageDetailsAscomAlbezoWebserviceDbEntityQuickPickPageDetailsEntity(_collectionQuickpickPageDetails);
                final QuickPickPagesWithDetails _result;
                // Only the first row becomes the result; with no matching page, the method returns
                // null.
                if(_cursor.moveToFirst()) {
                    final QuickPickPageEntity _tmpQuickPickPage;
                    final boolean _tmp;
                    // The page object is left null only when every column in the row is NULL. Any
                    // single non-null column is enough to build it.
                    _tmp = _cursor.isNull(_cursorIndexOfQuickPickPageID) && _cursor.isNull(_cursorIndexOfQuickPickMenuID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfModifiedDate);
                    if (_tmp) {
                        _tmpQuickPickPage = null;
                    } else {
                        _tmpQuickPickPage = new QuickPickPageEntity();
                        _tmpQuickPickPage.setQuickPickPageID(_cursor.getInt(_cursorIndexOfQuickPickPageID));
                        final Integer _tmpQuickPickMenuID;
                        if (_cursor.isNull(_cursorIndexOfQuickPickMenuID)) {
                            _tmpQuickPickMenuID = null;
                        } else {
                            _tmpQuickPickMenuID = _cursor.getInt(_cursorIndexOfQuickPickMenuID);
                        }
                        _tmpQuickPickPage.setQuickPickMenuID(_tmpQuickPickMenuID);
                        _tmpQuickPickPage.setName(_cursor.getString(_cursorIndexOfName));
                        _tmpQuickPickPage.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _tmpQuickPickPage.setColor(_cursor.getString(_cursorIndexOfColor));
                        _tmpQuickPickPage.setImage(_cursor.getString(_cursorIndexOfImage));
                        final Integer _tmpSequence;
                        if (_cursor.isNull(_cursorIndexOfSequence)) {
                            _tmpSequence = null;
                        } else {
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        }
                        _tmpQuickPickPage.setSequence(_tmpSequence);
                        _tmpQuickPickPage.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        _tmpQuickPickPage.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                    }
                    ArrayList<QuickPickPageDetailsEntity> _tmpQuickPickPageDetailsList;
                    // Looks up the list filled for this page's ID. With a NULL ID, or an ID
                    // missing from the map, an empty list is used instead, so
                    // quickPickPageDetailsList is never null.
                    if (!_cursor.isNull(_cursorIndexOfQuickPickPageID)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuickPickPageID);
                        _tmpQuickPickPageDetailsList = _collectionQuickpickPageDetails.get(_tmpKey_1);
                    } else {
                        _tmpQuickPickPageDetailsList = null;
                    }
                    if (_tmpQuickPickPageDetailsList == null) {
                        _tmpQuickPickPageDetailsList = new ArrayList<QuickPickPageDetailsEntity>();
                    }
                    _result = new QuickPickPagesWithDetails();
                    _result.quickPickPage = _tmpQuickPickPage;
                    _result.quickPickPageDetailsList = _tmpQuickPickPageDetailsList;
                } else {
                    _result = null;
                }
                // Marked successful only after the result is fully built. A throw before this
                // point makes endTransaction roll back instead.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    private void __fetchRelationshipquickpickPageDetailsAscomAlbezoWebserviceDbEntityQuickPickPageDetailsEntity(
            final LongSparseArray<ArrayList<QuickPickPageDetailsEntity>> _map) {
        // With no keys there is nothing to ask for, and an IN () query is never built.
        if (_map.isEmpty()) {
            return;
        }
        // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
        if (_map.size() > 999) {
            // Copies keys in index order into chunks of 999 and calls this method again on each
            // chunk. For 2000 keys that means calls of 999, 999 and 2 keys. Each chunk shares its
            // value lists with the big map, so rows added through a chunk show up in the caller's
            // map.
            LongSparseArray<ArrayList<QuickPickPageDetailsEntity>> _tmpMap = new LongSparseArray<ArrayList<QuickPickPageDetailsEntity>>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is fetched at once, and a fresh map starts the next one; reusing
                // the old map would send its keys again.
                if (_tmpIndex == 999) {
                    __fetchRelationshipquickpickPageDetailsAscomAlbezoWebserviceDbEntityQuickPickPageDetailsEntity(_tmpMap);
                    _tmpMap = new LongSparseArray<ArrayList<QuickPickPageDetailsEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // The last, partly filled chunk is fetched here. When the key count is an exact
            // multiple of 999 it is empty and skipped.
            if (_tmpIndex > 0) {
                __fetchRelationshipquickpickPageDetailsAscomAlbezoWebserviceDbEntityQuickPickPageDetailsEntity(_tmpMap);
            }
            // The early return stops a map above 999 keys from also falling through to the
            // single-query path below.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `QuickpickPageDetailsID`,`Name`,`Description1`,`Description2`,`QuickpickPageID`,`Type`,`ItemID`,`AttributeType`,`AttributeID`,`Color`,`ImageURL`,`Sequence`,`Status`,`ModifiedDate` FROM `quickpick_page_details` WHERE `QuickpickPageID` IN (");
        final int _inputSize = _map.size();
        // Appends one ? per key joined by commas. Three keys give IN (?,?,?), so the placeholder
        // count always equals the number of bound arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each key in the map's ascending key order to positions 1 to n, matching the
        // placeholders appended above.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // This query runs inside the caller's transaction, so it sees the same state as the page
        // cursor that supplied the keys.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without the key column, no row could
            // be matched to a page, so the fetch stops and leaves every list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "QuickpickPageID");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfQuickpickPageDetailsID = CursorUtil.getColumnIndex(_cursor, "QuickpickPageDetailsID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
            final int _cursorIndexOfDescription1 = CursorUtil.getColumnIndex(_cursor, "Description1");
            final int _cursorIndexOfDescription2 = CursorUtil.getColumnIndex(_cursor, "Description2");
            final int _cursorIndexOfQuickpickPageID = CursorUtil.getColumnIndex(_cursor, "QuickpickPageID");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "Type");
            final int _cursorIndexOfItemID = CursorUtil.getColumnIndex(_cursor, "ItemID");
            final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndex(_cursor, "AttributeType");
            final int _cursorIndexOfAttributeID = CursorUtil.getColumnIndex(_cursor, "AttributeID");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "Color");
            final int _cursorIndexOfImageURL = CursorUtil.getColumnIndex(_cursor, "ImageURL");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "Sequence");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "Status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "ModifiedDate");
            while (_cursor.moveToNext()) {
                // Detail rows with a NULL page ID, or with an ID not present in this map, are
                // skipped and attached to nothing.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows are appended to the list held in the map, which is the same list object
                    // the caller reads later. Nothing new is returned from this method.
                    final ArrayList<QuickPickPageDetailsEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final QuickPickPageDetailsEntity _item_1;
                        _item_1 = new QuickPickPageDetailsEntity();
                        // Each field is set only when its column was found. A column that is
                        // absent leaves that field at the entity's default rather than failing.
                        if (_cursorIndexOfQuickpickPageDetailsID != -1) {
                            final Integer _tmpQuickpickPageDetailsID;
                            // The nullable integer columns use isNull first, for the same reason
                            // as on the page table: getInt would turn NULL into 0.
                            if (_cursor.isNull(_cursorIndexOfQuickpickPageDetailsID)) {
                                _tmpQuickpickPageDetailsID = null;
                            } else {
                                _tmpQuickpickPageDetailsID = _cursor.getInt(_cursorIndexOfQuickpickPageDetailsID);
                            }
                            _item_1.setQuickpickPageDetailsID(_tmpQuickpickPageDetailsID);
                        }
                        if (_cursorIndexOfName != -1) {
                            _item_1.setName(_cursor.getString(_cursorIndexOfName));
                        }
                        if (_cursorIndexOfDescription1 != -1) {
                            _item_1.setDescription1(_cursor.getString(_cursorIndexOfDescription1));
                        }
                        if (_cursorIndexOfDescription2 != -1) {
                            _item_1.setDescription2(_cursor.getString(_cursorIndexOfDescription2));
                        }
                        if (_cursorIndexOfQuickpickPageID != -1) {
                            final Integer _tmpQuickpickPageID;
                            if (_cursor.isNull(_cursorIndexOfQuickpickPageID)) {
                                _tmpQuickpickPageID = null;
                            } else {
                                _tmpQuickpickPageID = _cursor.getInt(_cursorIndexOfQuickpickPageID);
                            }
                            _item_1.setQuickpickPageID(_tmpQuickpickPageID);
                        }
                        if (_cursorIndexOfType != -1) {
                            _item_1.setType(_cursor.getString(_cursorIndexOfType));
                        }
                        if (_cursorIndexOfItemID != -1) {
                            _item_1.setItemID(_cursor.getString(_cursorIndexOfItemID));
                        }
                        if (_cursorIndexOfAttributeType != -1) {
                            _item_1.setAttributeType(_cursor.getString(_cursorIndexOfAttributeType));
                        }
                        if (_cursorIndexOfAttributeID != -1) {
                            _item_1.setAttributeID(_cursor.getString(_cursorIndexOfAttributeID));
                        }
                        if (_cursorIndexOfColor != -1) {
                            _item_1.setColor(_cursor.getString(_cursorIndexOfColor));
                        }
                        if (_cursorIndexOfImageURL != -1) {
                            _item_1.setImageURL(_cursor.getString(_cursorIndexOfImageURL));
                        }
                        if (_cursorIndexOfSequence != -1) {
                            final Integer _tmpSequence;
                            if (_cursor.isNull(_cursorIndexOfSequence)) {
                                _tmpSequence = null;
                            } else {
                                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                            }
                            _item_1.setSequence(_tmpSequence);
                        }
                        if (_cursorIndexOfStatus != -1) {
                            _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
                        }
                        if (_cursorIndexOfModifiedDate != -1) {
                            _item_1.setModifiedDate(_cursor.getString(_cursorIndexOfModifiedDate));
                        }
                        // Rows are appended in the order the cursor returns them; the query has no
                        // ORDER BY, so list order follows SQLite's row order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when the key column
            // is missing. The pooled query acquired above is not released here.
            _cursor.close();
        }
    }
}
