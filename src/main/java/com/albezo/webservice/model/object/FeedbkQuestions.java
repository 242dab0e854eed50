/*
 * One feedback question with its host type, answer type and answer options, parsed from JSON. The
 * ID and the answer list also have setters, so a question can be built or changed before it goes
 * into Feedback.setQuestions.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeedbkQuestions {

    @SerializedName("questionID")
    private int questionID;

    @SerializedName("question")
    private String question;

    /**
     * Plain text rather than the FeedbkHostType enum, whose getName gives the text form "CDS".
     */
    @SerializedName("hostType")
    private String hostType;

    @SerializedName("answerType")
    private String answerType;

    /**
     * Null when the JSON omits answers, and setAnswers replaces the whole list.
     */
    @SerializedName("answers")
    private List<FeedbkAnswers> answers;

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getQuestion() {
        return question;
    }

    public String getHostType() {
        return hostType;
    }

    public String getAnswerType() {
        return answerType;
    }

    public List<FeedbkAnswers> getAnswers() {
        return answers;
    }

    public void setAnswers(List<FeedbkAnswers> answers) {
        this.answers = answers;
    }

}
