package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.albezo.webservice.db.converter.ItemModifierConverter;
import com.albezo.webservice.db.converter.OrderItemSubCategoryConverter;
import com.albezo.webservice.db.converter.OrderMetaDataConverter;
import com.albezo.webservice.db.converter.OrderPromotionConverter;
import com.albezo.webservice.db.converter.OrderTaxConverter;
import com.albezo.webservice.model.object.OrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  // Returns one OrderItem per row with the given orderID, or an empty list when no row matches.
  @Override
  public List<OrderItem> getItemsByOrder(final long orderId) {
    final String _sql = "select * from OrderItem where orderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Room rejects this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These throw if a column is missing, so a schema that lacks any listed column fails here
      // before any row is read.
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
      final int _cursorIndexOfOrderItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQuantity");
      final int _cursorIndexOfDeliveredQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredQuantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiers");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfServerNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNotes");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      // The list is pre-sized to the row count, so the loop needs no regrowth.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final String _tmpItemID;
        // A NULL text column comes back as null and is set as is.
        _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
        _item.setItemID(_tmpItemID);
        final Long _tmpOrderItemID;
        // Cursor.getLong reads NULL as 0, so NULL is checked first to keep the field null rather
        // than zero.
        if (_cursor.isNull(_cursorIndexOfOrderItemID)) {
          _tmpOrderItemID = null;
        } else {
          _tmpOrderItemID = _cursor.getLong(_cursorIndexOfOrderItemID);
        }
        _item.setOrderItemID(_tmpOrderItemID);
        final Long _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final Double _tmpOrderQuantity;
        if (_cursor.isNull(_cursorIndexOfOrderQuantity)) {
          _tmpOrderQuantity = null;
        } else {
          _tmpOrderQuantity = _cursor.getDouble(_cursorIndexOfOrderQuantity);
        }
        _item.setOrderQuantity(_tmpOrderQuantity);
        final Double _tmpDeliveredQuantity;
        if (_cursor.isNull(_cursorIndexOfDeliveredQuantity)) {
          _tmpDeliveredQuantity = null;
        } else {
          _tmpDeliveredQuantity = _cursor.getDouble(_cursorIndexOfDeliveredQuantity);
        }
        _item.setDeliveredQuantity(_tmpDeliveredQuantity);
        final Double _tmpUnitPrice;
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _tmpUnitPrice = null;
        } else {
          _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        }
        _item.setUnitPrice(_tmpUnitPrice);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _item.setTax(_tmpTax);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        // The converter receives the stored text, which may be null for a NULL column.
        _item.setModifiers(ItemModifierConverter.stringTOrderModifierList(_cursor.getString(_cursorIndexOfModifiers)));
        final Integer _tmpBatch;
        if (_cursor.isNull(_cursorIndexOfBatch)) {
          _tmpBatch = null;
        } else {
          _tmpBatch = _cursor.getInt(_cursorIndexOfBatch);
        }
        _item.setBatch(_tmpBatch);
        final String _tmpCourse;
        _tmpCourse = _cursor.getString(_cursorIndexOfCourse);
        _item.setCourse(_tmpCourse);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpServerNotes;
        _tmpServerNotes = _cursor.getString(_cursorIndexOfServerNotes);
        _item.setServerNotes(_tmpServerNotes);
        _item.setPromotions(OrderPromotionConverter.stringTOrderPromotionList(_cursor.getString(_cursorIndexOfPromotions)));
        _item.setTaxes(OrderTaxConverter.stringToOrderTaxList(_cursor.getString(_cursorIndexOfTaxes)));
        _item.setSubCategory(OrderItemSubCategoryConverter.stringToOrderItemSubCategory(_cursor.getString(_cursorIndexOfSubCategory)));
        final boolean _tmpOffline;
        final int _tmp;
        // The flag is stored as an integer. Any non-zero value means true, and a NULL reads as 0,
        // giving false.
        _tmp = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp != 0;
        _item.setOffline(_tmpOffline);
        _item.setMetadata(OrderMetaDataConverter.stringToMetaData(_cursor.getString(_cursorIndexOfMetadata)));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNew);
        _tmpNew = _tmp_1 != 0;
        _item.setNew(_tmpNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getOrderCount() {
    final String _sql = "select count(*) from OrderItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument is false, so the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row. The null result is reached only if no row
          // comes back.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused on every re-run of call(), so it is released only when the
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the OrderItem rows whose orderItemID is in the list and returns how many were removed.
  // A null element binds NULL, which matches no row under SQL IN rules. An empty list produces an
  // empty IN clause, which SQLite accepts and which deletes nothing.
  @Override
  public int deleteOrderItemById(final List<Long> itemList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete  from `OrderItem` where orderItemID in (");
    final int _inputSize = itemList.size();
    // One placeholder per list element. For three ids this gives "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes start at 1 and follow the list order.
    int _argIndex = 1;
    for (Long _item : itemList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // If the delete throws, setTransactionSuccessful is never reached, and endTransaction rolls
    // the change back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Appends each OrderItem row whose orderID is a key of _map to that key's list. The lists in
  // _map are filled in place and nothing is returned. Keys with no rows keep their lists
  // unchanged.
  private void __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(
      final LongSparseArray<ArrayList<OrderItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big; if so, split into batches and fetch each one
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the same list objects as _map, so rows added during the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk is full it is flushed, and a fresh map starts the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. The check is false only when the size is an exact multiple
      // of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipOrderItemAscomAlbezoWebserviceModelObjectOrderItem(_tmpInnerMap);
      }
      // Every key has already been queried through the chunks, so the single-query path below must
      // not run again.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `itemID`,`orderItemID`,`orderID`,`orderQuantity`,`deliveredQuantity`,`unitPrice`,`costPrice`,`discount`,`tax`,`status`,`amount`,`modifiers`,`batch`,`course`,`notes`,`serverNotes`,`promotions`,`taxes`,`subCategory`,`isOffline`,`metadata`,`name`,`isNew` FROM `OrderItem` WHERE `orderID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key placeholders are the only bound arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which matches the placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses getColumnIndex rather than the throwing variant, so a missing column yields -1
      // instead of an exception.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderID");
      // Without the key column, no row can be matched to a list, so every list is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndex(_cursor, "itemID");
      final int _cursorIndexOfOrderItemID = CursorUtil.getColumnIndex(_cursor, "orderItemID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderID");
      final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndex(_cursor, "orderQuantity");
      final int _cursorIndexOfDeliveredQuantity = CursorUtil.getColumnIndex(_cursor, "deliveredQuantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "unitPrice");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndex(_cursor, "costPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndex(_cursor, "tax");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfModifiers = CursorUtil.getColumnIndex(_cursor, "modifiers");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndex(_cursor, "batch");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndex(_cursor, "course");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfServerNotes = CursorUtil.getColumnIndex(_cursor, "serverNotes");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndex(_cursor, "promotions");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndex(_cursor, "taxes");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndex(_cursor, "subCategory");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndex(_cursor, "isOffline");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndex(_cursor, "metadata");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndex(_cursor, "isNew");
      while (_cursor.moveToNext()) {
        // A row with a NULL orderID cannot match any key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key is not in this map adds nothing. Several rows with the same key all go
        // into one shared list.
        final ArrayList<OrderItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OrderItem _item_1;
          _item_1 = new OrderItem();
          // A column absent from the cursor leaves the matching OrderItem field at whatever the
          // constructor set.
          if (_cursorIndexOfItemID != -1) {
            final String _tmpItemID;
            _tmpItemID = _cursor.getString(_cursorIndexOfItemID);
            _item_1.setItemID(_tmpItemID);
          }
          if (_cursorIndexOfOrderItemID != -1) {
            final Long _tmpOrderItemID;
            if (_cursor.isNull(_cursorIndexOfOrderItemID)) {
              _tmpOrderItemID = null;
            } else {
              _tmpOrderItemID = _cursor.getLong(_cursorIndexOfOrderItemID);
            }
            _item_1.setOrderItemID(_tmpOrderItemID);
          }
          if (_cursorIndexOfOrderId != -1) {
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.setOrderId(_tmpOrderId);
          }
          if (_cursorIndexOfOrderQuantity != -1) {
            final Double _tmpOrderQuantity;
            if (_cursor.isNull(_cursorIndexOfOrderQuantity)) {
              _tmpOrderQuantity = null;
            } else {
              _tmpOrderQuantity = _cursor.getDouble(_cursorIndexOfOrderQuantity);
            }
            _item_1.setOrderQuantity(_tmpOrderQuantity);
          }
          if (_cursorIndexOfDeliveredQuantity != -1) {
            final Double _tmpDeliveredQuantity;
            if (_cursor.isNull(_cursorIndexOfDeliveredQuantity)) {
              _tmpDeliveredQuantity = null;
            } else {
              _tmpDeliveredQuantity = _cursor.getDouble(_cursorIndexOfDeliveredQuantity);
            }
            _item_1.setDeliveredQuantity(_tmpDeliveredQuantity);
          }
          if (_cursorIndexOfUnitPrice != -1) {
            final Double _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            }
            _item_1.setUnitPrice(_tmpUnitPrice);
          }
          if (_cursorIndexOfCostPrice != -1) {
            final Double _tmpCostPrice;
            if (_cursor.isNull(_cursorIndexOfCostPrice)) {
              _tmpCostPrice = null;
            } else {
              _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            }
            _item_1.setCostPrice(_tmpCostPrice);
          }
          if (_cursorIndexOfDiscount != -1) {
            final Double _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            _item_1.setDiscount(_tmpDiscount);
          }
          if (_cursorIndexOfTax != -1) {
            final Double _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            }
            _item_1.setTax(_tmpTax);
          }
          if (_cursorIndexOfStatus != -1) {
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
          }
          if (_cursorIndexOfAmount != -1) {
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item_1.setAmount(_tmpAmount);
          }
          if (_cursorIndexOfModifiers != -1) {
            _item_1.setModifiers(ItemModifierConverter.stringTOrderModifierList(_cursor.getString(_cursorIndexOfModifiers)));
          }
          if (_cursorIndexOfBatch != -1) {
            final Integer _tmpBatch;
            if (_cursor.isNull(_cursorIndexOfBatch)) {
              _tmpBatch = null;
            } else {
              _tmpBatch = _cursor.getInt(_cursorIndexOfBatch);
            }
            _item_1.setBatch(_tmpBatch);
          }
          if (_cursorIndexOfCourse != -1) {
            final String _tmpCourse;
            _tmpCourse = _cursor.getString(_cursorIndexOfCourse);
            _item_1.setCourse(_tmpCourse);
          }
          if (_cursorIndexOfNotes != -1) {
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item_1.setNotes(_tmpNotes);
          }
          if (_cursorIndexOfServerNotes != -1) {
            final String _tmpServerNotes;
            _tmpServerNotes = _cursor.getString(_cursorIndexOfServerNotes);
            _item_1.setServerNotes(_tmpServerNotes);
          }
          if (_cursorIndexOfPromotions != -1) {
            _item_1.setPromotions(OrderPromotionConverter.stringTOrderPromotionList(_cursor.getString(_cursorIndexOfPromotions)));
          }
          if (_cursorIndexOfTaxes != -1) {
            _item_1.setTaxes(OrderTaxConverter.stringToOrderTaxList(_cursor.getString(_cursorIndexOfTaxes)));
          }
          if (_cursorIndexOfSubCategory != -1) {
            _item_1.setSubCategory(OrderItemSubCategoryConverter.stringToOrderItemSubCategory(_cursor.getString(_cursorIndexOfSubCategory)));
          }
          if (_cursorIndexOfOffline != -1) {
            final boolean _tmpOffline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOffline);
            _tmpOffline = _tmp != 0;
            _item_1.setOffline(_tmpOffline);
          }
          if (_cursorIndexOfMetadata != -1) {
            _item_1.setMetadata(OrderMetaDataConverter.stringToMetaData(_cursor.getString(_cursorIndexOfMetadata)));
          }
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfNew != -1) {
            final boolean _tmpNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNew);
            _tmpNew = _tmp_1 != 0;
            _item_1.setNew(_tmpNew);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
