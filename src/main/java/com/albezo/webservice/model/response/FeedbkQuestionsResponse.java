/*
 * Maps a feedback questions reply as a status code string and the list of questions, both
 * read-only. questions is null when the key is absent, so check the status code first.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.model.object.FeedbkQuestions;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeedbkQuestionsResponse {

    /** FAIL when no questions could be read. */
    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("questions")
    private List<FeedbkQuestions> questions;

    public String getStatusCode() {
        return statusCode;
    }

    public List<FeedbkQuestions> getQuestions() {
        return questions;
    }

}
