/*
 * Shows a one-question star rating dialog and posts the rating to the server as feedback on the
 * current transaction. When the activity is created it reads two POS configuration flags into
 * isRestMode, wires the views and loads the question for the CDS host type so its text becomes the
 * title. A rating change or the apply button builds a Feedback object from TempTxnData and the
 * current rating and posts it; success closes the dialog, failure shows an error. A listener set
 * through setOnDismissListener receives the dismiss event.
 */
package com.albezo.servio.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;
import com.albezo.servio.logger.Logger;
import com.albezo.servio.util.Util;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerFeedbk;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.enums.FeedbkEnums;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.object.Feedback;
import com.albezo.webservice.model.object.FeedbkAnswers;
import com.albezo.webservice.model.object.FeedbkQuestions;
import com.albezo.webservice.transaction.temp.TempTxnData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FeedbackDialogFragment extends BaseDialogFragment {
    public static final String TAG = FeedbackDialogFragment.class.getSimpleName();
    private DialogInterface.OnDismissListener onDismissListener;

    private AppCompatTextView feedbackTitle;
    private AppCompatImageView ivRatingEmoji;
    private AppCompatRatingBar ratingBar;
    private AppCompatButton btnCancel;
    private MaterialButton btnApply;
    private FeedbkQuestionsEntity feedbkQuestions;
    /**
     * Last value reported by the rating bar; it stays 0 if apply is pressed before any rating, and
     * that 0 is what gets sent.
     */
    private float ratingPoints = 0f;
    /**
     * True when expeditor mode is enabled, otherwise the restaurant-mode flag, with a null answer
     * read as false.
     */
    private Boolean isRestMode=false;

    public static FeedbackDialogFragment newInstance() {
        return new FeedbackDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_frogment_feedback, container, false);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Expeditor mode takes precedence: the restaurant-mode flag is only read when the first
        // lookup gives false or null. Both answers arrive through callbacks, so isRestMode can
        // still be false when initViews runs.
        ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.ENABLE_EXPEDITOR_MODE.getName(), resp -> {
            if(resp!=null && resp){
                isRestMode=true;
            }else{
                ControllerDataSync.getInstance().isPosConfigEnabled(PosConfigType.SERVIO_RESTAURANT_MODE.getName(), restaurantMode -> {
                    if(restaurantMode!=null) {
                        isRestMode=restaurantMode;
                    }else{
                        isRestMode=false;
                    }
                });
            }
        });

        initViews();
    }

    /**
     * Works only when getView() already returns the inflated layout, which holds here because
     * onActivityCreated runs after onCreateView.
     */
    private void initViews() {
        View view = getView();
        if (view != null) {
            feedbackTitle = view.findViewById(R.id.feedbackTitle);
            ivRatingEmoji = view.findViewById(R.id.ivRatingEmoji);
            ratingBar = view.findViewById(R.id.ratingBar);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnApply = view.findViewById(R.id.btnApply);

            ratingBar.setOnRatingBarChangeListener(ratingBarChangeListener);
            btnCancel.setOnClickListener(v -> dismissDialogFragment());
            btnApply.setOnClickListener(v -> sendFeedbackToServer());

            // The entity is kept in feedbkQuestions so sendFeedbackToServer can send its question
            // id; the title changes only when a non-empty question comes back.
            ControllerFeedbk.getInstance().getFeedbkQuestionsByHostType(FeedbkEnums.FeedbkHostType.CDS.getName(), questionsEntityData -> {
                feedbkQuestions = questionsEntityData;
                if (feedbkQuestions != null) {
                    if (!Util.isEmpty(feedbkQuestions.getQuestion()))
                        feedbackTitle.setText(feedbkQuestions.getQuestion());
                }
            });
        }
    }

    /**
     * Every rating change posts feedback at once, without waiting for apply, and fromUser is not
     * checked, so changes made from code also post.
     */
    private final RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            Logger.info(TAG, "Rating : " + rating);
            ratingPoints=rating;
            sendFeedbackToServer();
        }
    };

    /**
     * Customer number is set only when a customer with a non-empty number exists, and email only
     * alongside that number. Response time is the current epoch time in whole seconds, so
     * 12,345,678 ms becomes "12345".
     */
    public void sendFeedbackToServer() {
        showProgressDialog(true);

        //create feedback obj
        Feedback feedback = new Feedback();
        //set customer detail
        if (TempTxnData.customer != null) {
            if (!Util.isEmpty(TempTxnData.customer.getCustomerNumber())) {
                feedback.setCustomerNumber(TempTxnData.customer.getCustomerNumber());
                if (!Util.isEmpty(TempTxnData.customer.getEmail())) {
                    feedback.setCustomerEmail(TempTxnData.customer.getEmail());
                }
            }
        }

        feedback.setTransactionNumber(TempTxnData.txnNumber);
        feedback.setResponseTime(String.valueOf((Calendar.getInstance().getTimeInMillis()/1000)));
        feedback.setContactAllowed("1");
        feedback.setRatingType("STAR");
        feedback.setRatingPoints(ratingPoints);
        feedback.setResponseSource("CDS");

        //add the question answers and point
        List<FeedbkAnswers> feedbkAnswersList = new ArrayList<>();
        FeedbkAnswers feedbkAnswers = new FeedbkAnswers();
        // The single answer is the rating as text; String.valueOf on a float keeps the decimal, so
        // four stars is sent as "4.0".
        feedbkAnswers.setAnswer(String.valueOf(ratingPoints));
        feedbkAnswersList.add(feedbkAnswers);

        List<FeedbkQuestions> questionList = new ArrayList<>();
        FeedbkQuestions answeredQuestion = new FeedbkQuestions();
        // Question id 1 is used when no question entity is held, as when the lookup has not
        // finished or returned null.
        if (feedbkQuestions != null) {
            answeredQuestion.setQuestionID(feedbkQuestions.getQuestionID());
        } else {
            answeredQuestion.setQuestionID(1);
        }
        answeredQuestion.setAnswers(feedbkAnswersList);
        questionList.add(answeredQuestion);

        feedback.setQuestions(questionList);

        // The progress dialog opened at the top of this method is closed in both callbacks.
        RcWebServices.getInstance(context).postFeedBack(feedback, new Callback<Feedback>() {
            @Override
            public void onSuccess(Feedback response) {
                Logger.info(TAG,response.getMessage());
                showProgressDialog(false);
                dismissDialogFragment();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Logger.info(TAG,message);
                showProgressDialog(false);
                DialogUtils.showErrMessage(activity, message, CustomAlertDialog::dismiss);
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The framework's dismiss handling runs first, then the external listener if one was set.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
