/*
 * One answer option of a feedback question, parsed from JSON. Only the answer text has a setter,
 * so the ID and status come solely from the parsed data.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;

public class FeedbkAnswers {

    @SerializedName("answerID")
    private int answerID;

    @SerializedName("answer")
    private String answer;

    @SerializedName("status")
    private String status;

    public int getAnswerID() {
        return answerID;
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

}
