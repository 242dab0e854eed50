/*
 * Holds one answer to a feedback question as a mutable bean. questionID has the same name and int
 * type as the id in FeedbkQuestionsEntity, but this class holds no reference to a question object.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the FeedbkAnswers table.
 */
public class FeedbkAnswersEntity implements Serializable {
    private int answerID;

    private int questionID;

    private String answer;

    /**
     * status is a String with no fixed set of values enforced here.
     */
    private String status;

    public int getAnswerID() {
        return answerID;
    }

    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
