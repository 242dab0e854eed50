/*
 * Declares Room access to feedback questions and their answers: REPLACE inserts for single rows
 * and lists, and queries that return questions alone or together with their answers, filtered by
 * AnswerType or DataType.
 */
package com.albezo.webservice.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.db.relation.FeedbkQuestionsWithAnswers;

import java.util.List;

@Dao
public interface FeedbkQuestionAnswersDao {

    /*insert questions*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestions(FeedbkQuestionsEntity questions);

    /**
     * With REPLACE, a question whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestionsList(List<FeedbkQuestionsEntity> questionsEntityList);

    /*insert answers*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswers(FeedbkAnswersEntity answers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswersList(List<FeedbkAnswersEntity> answersEntities);

    /*Get question and answers*/
    @Transaction
    @Query("select * from FeedbkQuestions")
    List<FeedbkQuestionsWithAnswers> getFeedbkQuestionsWithAnswers();

    @Transaction
    @Query(value = "select * from FeedbkQuestions where AnswerType = :ansType")
    List<FeedbkQuestionsWithAnswers> getFeedbkQuestionsWithAnswers(String ansType);

    /*Get questions*/
    @Query(value = "select * from FeedbkQuestions where AnswerType = :ansType")
    List<FeedbkQuestionsEntity> getFeedbkQuestionsByAnsType(String ansType);

    /**
     * Returns the first question with this DataType together with its answers, or null when none
     * matches.
     */
    @Transaction
    @Query("select * from FeedbkQuestions where DataType = :hostType")
    FeedbkQuestionsWithAnswers getFeedbkQuestionsWithAnsByHostType(String hostType);

    @Query(value = "select * from FeedbkQuestions where DataType = :hostType")
    FeedbkQuestionsEntity getFeedbkQuestionsByHostType(String hostType);

}
