/*
 * Stores feedback questions and answers and reads questions back, alone or joined with their
 * answers, all on the inherited disk executor. Each insert, single or bulk, is a single DAO call
 * inside database.runInTransaction. Each read hands its result to DbCallback on the disk thread.
 * Question lookups by host type come in two forms: one returns the plain questions entity, the
 * other the FeedbkQuestionsWithAnswers relation.
 */
package com.albezo.webservice.db.controller;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.db.relation.FeedbkQuestionsWithAnswers;

import java.util.List;

public class ControllerFeedbk extends DbController {

    private static ControllerFeedbk sInstance;

    private ControllerFeedbk() {}

    public static ControllerFeedbk getInstance() {
        if (sInstance == null) {
            synchronized (ControllerFeedbk.class) {
                if (sInstance == null) {
                    sInstance = new ControllerFeedbk();
                }
            }
        }
        return sInstance;
    }

    /**
     * Questions and answers are inserted through separate methods, so a caller that needs both
     * must make two calls, each in its own transaction.
     */
    public void insertFeedbkQuestions(final FeedbkQuestionsEntity questions) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.feedbkQuestionAnswersDao().insertQuestions(questions);
        }));
    }

    public void insertFeedbkQuestionsList(final List<FeedbkQuestionsEntity> questionsList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.feedbkQuestionAnswersDao().insertQuestionsList(questionsList);
        }));
    }

    public void insertFeedbkAnswers(final FeedbkAnswersEntity answer) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.feedbkQuestionAnswersDao().insertAnswers(answer);
        }));
    }

    /**
     * The whole answer list goes in one transaction, so an error in any item leaves none of them
     * stored.
     */
    public void insertFeedbkAnswersList(final List<FeedbkAnswersEntity> answerList) {
        appExecutors.diskIO().execute(() -> database.runInTransaction(() -> {
            database.feedbkQuestionAnswersDao().insertAnswersList(answerList);
        }));
    }

    /**
     * Returns the bare questions entity without answers; use getFeedbkQuestionsWithAnsByHostType
     * when answers are needed too.
     */
    public void getFeedbkQuestionsByHostType(final String hostType, DbCallback<FeedbkQuestionsEntity> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.feedbkQuestionAnswersDao().getFeedbkQuestionsByHostType(hostType)));
    }

    /**
     * Calls the unfiltered DAO overload, giving every question with its answers.
     */
    public void getFeedbkQuestionsList(DbCallback<List<FeedbkQuestionsWithAnswers>> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.feedbkQuestionAnswersDao().getFeedbkQuestionsWithAnswers()));
    }

    /**
     * Same DAO method name as above but its answerType overload, so only questions matching that
     * type come back.
     */
    public void getFeedbkQuestionsByAnsType(final String answerType, DbCallback<List<FeedbkQuestionsWithAnswers>> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.feedbkQuestionAnswersDao().getFeedbkQuestionsWithAnswers(answerType)));
    }

    /**
     * Returns a single FeedbkQuestionsWithAnswers for the host type, answers included, delivered
     * on the disk thread.
     */
    public void getFeedbkQuestionsWithAnsByHostType(final String hostType, DbCallback<FeedbkQuestionsWithAnswers> callback) {
        appExecutors.diskIO().execute(() -> callback.onResponse(database.feedbkQuestionAnswersDao().getFeedbkQuestionsWithAnsByHostType(hostType)));
    }

}
