/*
 * Groups one feedback question with its answers as public fields without accessors; the list is
 * null until a caller assigns it.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;

import java.util.List;

public class FeedbkQuestionsWithAnswers {
    public FeedbkQuestionsEntity feedbkQuestions;
    public List<FeedbkAnswersEntity> feedbkAnswers;
}
