/*
 * Reads and writes feedback questions and answers through Room. Two insert adapters are built once
 * in the constructor and turn each entity into an INSERT OR REPLACE row, and every insert method
 * wraps its adapter call in its own transaction. The relation queries make a first pass over the
 * question rows that creates one empty answer list per QuestionID in a LongSparseArray. They then
 * hand that map to the private fetch helper, which fills the lists from FeedbkAnswers, and make a
 * second cursor pass that pairs each question with its list. The question-only queries map
 * question rows alone and open no transaction.
 */
package com.albezo.webservice.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.db.relation.FeedbkQuestionsWithAnswers;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for feedback questions and their answers. Answers are joined to questions by
 * QuestionID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbkQuestionAnswersDao_Impl implements FeedbkQuestionAnswersDao {
  // This database is used by every query and by both adapters. Its beginTransaction and
  // endTransaction calls bracket every insert and every relation read.
  private final RoomDatabase __db;

  // Built once and reused for every question insert. It binds a question's four fields into the
  // FeedbkQuestions statement.
  private final EntityInsertionAdapter<FeedbkQuestionsEntity> __insertionAdapterOfFeedbkQuestionsEntity;

  // Built once and reused for every answer insert. It binds an answer's four fields into the
  // FeedbkAnswers statement.
  private final EntityInsertionAdapter<FeedbkAnswersEntity> __insertionAdapterOfFeedbkAnswersEntity;

  public FeedbkQuestionAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbkQuestionsEntity = new EntityInsertionAdapter<FeedbkQuestionsEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row that conflicts with the new one on a key or unique
        // constraint is deleted and replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `FeedbkQuestions` (`QuestionID`,`Question`,`HostType`,`AnswerType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbkQuestionsEntity value) {
        // Positions 1 to 4 must follow the column order in createQuery. The int id is bound
        // through bindLong, and each null String is bound with bindNull instead of bindString.
        stmt.bindLong(1, value.getQuestionID());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getHostType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostType());
        }
        if (value.getAnswerType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerType());
        }
      }
    };
    this.__insertionAdapterOfFeedbkAnswersEntity = new EntityInsertionAdapter<FeedbkAnswersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeedbkAnswers` (`answerID`,`QuestionID`,`answer`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbkAnswersEntity value) {
        // Both ids are bound as numbers with no null branch, so only answer and status can be
        // written as NULL.
        stmt.bindLong(1, value.getAnswerID());
        stmt.bindLong(2, value.getQuestionID());
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
  }

  @Override
  public void insertQuestions(final FeedbkQuestionsEntity questions) {
    // This Room guard rejects this blocking call while a suspending transaction is in progress on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedbkQuestionsEntity.insert(questions);
      // This line is reached only if the insert did not throw. Without this mark, endTransaction
      // in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestionsList(final List<FeedbkQuestionsEntity> questionsEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, none of the list is
      // kept. An empty list writes nothing and still commits.
      __insertionAdapterOfFeedbkQuestionsEntity.insert(questionsEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswers(final FeedbkAnswersEntity answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedbkAnswersEntity.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswersList(final List<FeedbkAnswersEntity> answersEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is all-or-nothing, exactly as in insertQuestionsList.
      __insertionAdapterOfFeedbkAnswersEntity.insert(answersEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedbkQuestionsWithAnswers> getFeedbkQuestionsWithAnswers() {
    // The questions and their answers are read in one transaction, so both see the same data.
    final String _sql = "select * from FeedbkQuestions";
    // The query object is taken from Room's shared pool with zero arguments. It is returned by
    // release() in the inner finally block, whatever happens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow fails at once if a question column is missing. The fetch helper
        // instead uses getColumnIndex, which tolerates absent columns.
        final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionID");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "Question");
        final int _cursorIndexOfHostType = CursorUtil.getColumnIndexOrThrow(_cursor, "HostType");
        final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerType");
        // The map is keyed by QuestionID. Each value starts empty and is filled in place by the
        // fetch helper, so these same list objects end up in the result.
        final LongSparseArray<ArrayList<FeedbkAnswersEntity>> _collectionFeedbkAnswersEntity = new LongSparseArray<ArrayList<FeedbkAnswersEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionID);
            // A repeated QuestionID reuses the list already created, so two rows with id 7 would
            // share one answer list. A row whose id is NULL gets no entry.
            ArrayList<FeedbkAnswersEntity> _tmpChildCollection = _collectionFeedbkAnswersEntity.get(_tmpKey);
            if (_tmpChildCollection == null) {
              _tmpChildCollection = new ArrayList<FeedbkAnswersEntity>();
              _collectionFeedbkAnswersEntity.put(_tmpKey, _tmpChildCollection);
            }
          }
        }
        // This rewinds the cursor to before its first row. Without it, the mapping loop below
        // would start at the end and produce no items.
        _cursor.moveToPosition(-1);
        // This call must come after the key pass and before the mapping pass, because it needs
        // every key and fills the lists that are read below.
        __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(_collectionFeedbkAnswersEntity);
        // The list is presized to the row count. No matching rows give an empty list, never null.
        final List<FeedbkQuestionsWithAnswers> _result = new ArrayList<FeedbkQuestionsWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FeedbkQuestionsWithAnswers _item;
          final FeedbkQuestionsEntity _tmpFeedbkQuestions;
          // A question object is built unless all four columns are NULL. Such a row still adds an
          // item, with feedbkQuestions set to null and an empty answer list.
          if (! (_cursor.isNull(_cursorIndexOfQuestionID) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfHostType) && _cursor.isNull(_cursorIndexOfAnswerType))) {
            _tmpFeedbkQuestions = new FeedbkQuestionsEntity();
            final int _tmpQuestionID;
            _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
            _tmpFeedbkQuestions.setQuestionID(_tmpQuestionID);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _tmpFeedbkQuestions.setQuestion(_tmpQuestion);
            final String _tmpHostType;
            _tmpHostType = _cursor.getString(_cursorIndexOfHostType);
            _tmpFeedbkQuestions.setHostType(_tmpHostType);
            final String _tmpAnswerType;
            _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
            _tmpFeedbkQuestions.setAnswerType(_tmpAnswerType);
          }  else  {
            _tmpFeedbkQuestions = null;
          }
          ArrayList<FeedbkAnswersEntity> _tmpFeedbkAnswersCollection = null;
          // A question with no answers keeps its empty list from the map, and a NULL id falls back
          // to the new list below, so feedbkAnswers is never null.
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionID);
            _tmpFeedbkAnswersCollection = _collectionFeedbkAnswersEntity.get(_tmpKey_1);
          }
          if (_tmpFeedbkAnswersCollection == null) {
            _tmpFeedbkAnswersCollection = new ArrayList<FeedbkAnswersEntity>();
          }
          _item = new FeedbkQuestionsWithAnswers();
          _item.feedbkQuestions = _tmpFeedbkQuestions;
          _item.feedbkAnswers = _tmpFeedbkAnswersCollection;
          _result.add(_item);
        }
        // This marks the read transaction successful so endTransaction ends it normally. The inner
        // finally block closes the cursor and releases the statement before the outer one ends the
        // transaction.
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

  @Override
  public List<FeedbkQuestionsWithAnswers> getFeedbkQuestionsWithAnswers(final String ansType) {
    // This is the same flow as the unfiltered version with one bound argument. A null ansType
    // binds SQL NULL, and because AnswerType = NULL is never true, such a call returns an empty
    // list.
    final String _sql = "select * from FeedbkQuestions where AnswerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ansType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ansType);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionID");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "Question");
        final int _cursorIndexOfHostType = CursorUtil.getColumnIndexOrThrow(_cursor, "HostType");
        final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerType");
        final LongSparseArray<ArrayList<FeedbkAnswersEntity>> _collectionFeedbkAnswersEntity = new LongSparseArray<ArrayList<FeedbkAnswersEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionID);
            ArrayList<FeedbkAnswersEntity> _tmpChildCollection = _collectionFeedbkAnswersEntity.get(_tmpKey);
            if (_tmpChildCollection == null) {
              _tmpChildCollection = new ArrayList<FeedbkAnswersEntity>();
              _collectionFeedbkAnswersEntity.put(_tmpKey, _tmpChildCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Answers are fetched only for the QuestionIDs of the questions that passed the AnswerType
        // filter.
        __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(_collectionFeedbkAnswersEntity);
        final List<FeedbkQuestionsWithAnswers> _result = new ArrayList<FeedbkQuestionsWithAnswers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FeedbkQuestionsWithAnswers _item;
          final FeedbkQuestionsEntity _tmpFeedbkQuestions;
          // The all-NULL rule matches the unfiltered method: such a row yields a null question but
          // still produces an item.
          if (! (_cursor.isNull(_cursorIndexOfQuestionID) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfHostType) && _cursor.isNull(_cursorIndexOfAnswerType))) {
            _tmpFeedbkQuestions = new FeedbkQuestionsEntity();
            final int _tmpQuestionID;
            _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
            _tmpFeedbkQuestions.setQuestionID(_tmpQuestionID);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _tmpFeedbkQuestions.setQuestion(_tmpQuestion);
            final String _tmpHostType;
            _tmpHostType = _cursor.getString(_cursorIndexOfHostType);
            _tmpFeedbkQuestions.setHostType(_tmpHostType);
            final String _tmpAnswerType;
            _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
            _tmpFeedbkQuestions.setAnswerType(_tmpAnswerType);
          }  else  {
            _tmpFeedbkQuestions = null;
          }
          ArrayList<FeedbkAnswersEntity> _tmpFeedbkAnswersCollection = null;
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionID);
            _tmpFeedbkAnswersCollection = _collectionFeedbkAnswersEntity.get(_tmpKey_1);
          }
          // Every item gets a non-null answer list, even when its id is NULL.
          if (_tmpFeedbkAnswersCollection == null) {
            _tmpFeedbkAnswersCollection = new ArrayList<FeedbkAnswersEntity>();
          }
          _item = new FeedbkQuestionsWithAnswers();
          _item.feedbkQuestions = _tmpFeedbkQuestions;
          _item.feedbkAnswers = _tmpFeedbkAnswersCollection;
          _result.add(_item);
        }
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

  @Override
  public List<FeedbkQuestionsEntity> getFeedbkQuestionsByAnsType(final String ansType) {
    // This uses the same AnswerType filter as the relation variant but maps only question rows,
    // with no answer lookup and no transaction. A null ansType likewise matches nothing.
    final String _sql = "select * from FeedbkQuestions where AnswerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ansType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ansType);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false to DBUtil.query here differs from the true passed in the transactional
    // relation queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionID");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "Question");
      final int _cursorIndexOfHostType = CursorUtil.getColumnIndexOrThrow(_cursor, "HostType");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerType");
      // The list is presized to the row count, so zero matches give an empty list.
      final List<FeedbkQuestionsEntity> _result = new ArrayList<FeedbkQuestionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedbkQuestionsEntity _item;
        _item = new FeedbkQuestionsEntity();
        final int _tmpQuestionID;
        // Unlike the relation queries, every row here becomes an entity, even one whose columns
        // are all NULL.
        _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
        _item.setQuestionID(_tmpQuestionID);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final String _tmpHostType;
        _tmpHostType = _cursor.getString(_cursorIndexOfHostType);
        _item.setHostType(_tmpHostType);
        final String _tmpAnswerType;
        _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        _item.setAnswerType(_tmpAnswerType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeedbkQuestionsWithAnswers getFeedbkQuestionsWithAnsByHostType(final String hostType) {
    // The host type is held in the HostType column.
    final String _sql = "select * from FeedbkQuestions where HostType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hostType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostType);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All matching rows are read and keyed, even though only one result is returned.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionID");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "Question");
        final int _cursorIndexOfHostType = CursorUtil.getColumnIndexOrThrow(_cursor, "HostType");
        final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerType");
        final LongSparseArray<ArrayList<FeedbkAnswersEntity>> _collectionFeedbkAnswersEntity = new LongSparseArray<ArrayList<FeedbkAnswersEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionID);
            ArrayList<FeedbkAnswersEntity> _tmpChildCollection = _collectionFeedbkAnswersEntity.get(_tmpKey);
            if (_tmpChildCollection == null) {
              _tmpChildCollection = new ArrayList<FeedbkAnswersEntity>();
              _collectionFeedbkAnswersEntity.put(_tmpKey, _tmpChildCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Answers are fetched for every matching question, even though only the first row is
        // turned into the result.
        __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(_collectionFeedbkAnswersEntity);
        final FeedbkQuestionsWithAnswers _result;
        // Only the first matching row is used. Because the query has no ORDER BY, which of several
        // questions sharing a HostType comes first is not fixed. With no match, the method returns
        // null rather than an empty object.
        if(_cursor.moveToFirst()) {
          final FeedbkQuestionsEntity _tmpFeedbkQuestions;
          if (! (_cursor.isNull(_cursorIndexOfQuestionID) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfHostType) && _cursor.isNull(_cursorIndexOfAnswerType))) {
            _tmpFeedbkQuestions = new FeedbkQuestionsEntity();
            final int _tmpQuestionID;
            _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
            _tmpFeedbkQuestions.setQuestionID(_tmpQuestionID);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _tmpFeedbkQuestions.setQuestion(_tmpQuestion);
            final String _tmpHostType;
            _tmpHostType = _cursor.getString(_cursorIndexOfHostType);
            _tmpFeedbkQuestions.setHostType(_tmpHostType);
            final String _tmpAnswerType;
            _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
            _tmpFeedbkQuestions.setAnswerType(_tmpAnswerType);
          }  else  {
            _tmpFeedbkQuestions = null;
          }
          ArrayList<FeedbkAnswersEntity> _tmpFeedbkAnswersCollection = null;
          if (!_cursor.isNull(_cursorIndexOfQuestionID)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionID);
            _tmpFeedbkAnswersCollection = _collectionFeedbkAnswersEntity.get(_tmpKey_1);
          }
          // A matched question with a NULL id still gets an empty answer list here.
          if (_tmpFeedbkAnswersCollection == null) {
            _tmpFeedbkAnswersCollection = new ArrayList<FeedbkAnswersEntity>();
          }
          _result = new FeedbkQuestionsWithAnswers();
          _result.feedbkQuestions = _tmpFeedbkQuestions;
          _result.feedbkAnswers = _tmpFeedbkAnswersCollection;
        } else {
          _result = null;
        }
        // The null result for no match also goes through this commit path before it is returned.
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

  @Override
  public FeedbkQuestionsEntity getFeedbkQuestionsByHostType(final String hostType) {
    // This is the question-only form of the host-type lookup. It returns the first matching row or
    // null, with no answers and no transaction.
    final String _sql = "select * from FeedbkQuestions where HostType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hostType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionID");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "Question");
      final int _cursorIndexOfHostType = CursorUtil.getColumnIndexOrThrow(_cursor, "HostType");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerType");
      final FeedbkQuestionsEntity _result;
      // Any further rows that match the host type are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FeedbkQuestionsEntity();
        final int _tmpQuestionID;
        _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
        _result.setQuestionID(_tmpQuestionID);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _result.setQuestion(_tmpQuestion);
        final String _tmpHostType;
        _tmpHostType = _cursor.getString(_cursorIndexOfHostType);
        _result.setHostType(_tmpHostType);
        final String _tmpAnswerType;
        _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        _result.setAnswerType(_tmpAnswerType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds to the lists in _map every FeedbkAnswers row whose QuestionID is one of its keys. It
  // returns nothing and works only by mutating the given lists, so callers must keep their own
  // references to those lists.
  private void __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(final LongSparseArray<ArrayList<FeedbkAnswersEntity>> _map) {
    // No keys means no query is run, which also avoids building an empty IN () clause.
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk shares the outer map's list objects, so answers added while a chunk runs land
      // in the caller's lists. For example, 2500 keys run as chunks of 999, 999 and 502, and the
      // last chunk is sent by the check after the loop.
      LongSparseArray<ArrayList<FeedbkAnswersEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<FeedbkAnswersEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent recursively. Because its size is exactly the limit and not above
        // it, the recursive call takes the direct query path and does not split again.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FeedbkAnswersEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the leftover partial chunk. It is skipped when the key count is an exact
      // multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipFeedbkAnswersAscomAlbezoWebserviceDbEntityFeedbkAnswersEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `answerID`,`QuestionID`,`answer`,`status` FROM `FeedbkAnswers` WHERE `QuestionID` IN (");
    final int _inputSize = _map.size();
    // One comma-separated placeholder is appended per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count equals the key count, and that count never exceeds the limit on this
    // path.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order from parameter 1, one per placeholder, so binding
    // order matches the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The helper opens no transaction of its own. Every caller already holds one around this
    // query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no QuestionID column, no row can be matched to a key, so every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "QuestionID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex gives -1 for a missing column. Each setter below is skipped in that case,
      // and the entity keeps its default value.
      final int _cursorIndexOfAnswerID = CursorUtil.getColumnIndex(_cursor, "answerID");
      final int _cursorIndexOfQuestionID = CursorUtil.getColumnIndex(_cursor, "QuestionID");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(_cursor, "answer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A row whose QuestionID is not a key is dropped. Each matching row is appended to its
          // question's list in cursor order.
          ArrayList<FeedbkAnswersEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final FeedbkAnswersEntity _item_1;
            _item_1 = new FeedbkAnswersEntity();
            if (_cursorIndexOfAnswerID != -1) {
              final int _tmpAnswerID;
              _tmpAnswerID = _cursor.getInt(_cursorIndexOfAnswerID);
              _item_1.setAnswerID(_tmpAnswerID);
            }
            if (_cursorIndexOfQuestionID != -1) {
              final int _tmpQuestionID;
              _tmpQuestionID = _cursor.getInt(_cursorIndexOfQuestionID);
              _item_1.setQuestionID(_tmpQuestionID);
            }
            if (_cursorIndexOfAnswer != -1) {
              final String _tmpAnswer;
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
              _item_1.setAnswer(_tmpAnswer);
            }
            if (_cursorIndexOfStatus != -1) {
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even on the early return taken when the key column is missing.
      _cursor.close();
    }
  }
}
