/*
 * Holds one feedback question, with its text and two type Strings, as a mutable bean without
 * validation.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the FeedbkQuestions table.
 */
public class FeedbkQuestionsEntity implements Serializable {
    /**
     * questionID stays 0 until set.
     */
    private int questionID;

    private String question;

    /**
     * hostType and answerType are Strings, not enums, so any value, including null, is accepted.
     */
    private String hostType;

    private String answerType;

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHostType() {
        return hostType;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
