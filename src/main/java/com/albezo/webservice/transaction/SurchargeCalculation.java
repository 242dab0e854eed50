/*
 * Computes surcharge and rebate amounts for the credit tender from the fee setup and the current
 * transaction totals. calculateSurcharge fetches the credit fees and keeps the first tender-based
 * fee and the first rebate fee in the list. It runs applySurchargeFee on each one found, tender
 * fee first, then signals the job callback once. Results accumulate in instance fields, so callers
 * must keep the same instance and read the getters after the callback fires.
 */
package com.albezo.webservice.transaction;

import com.albezo.webservice.callback.JobCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.enums.FeeReasonCode;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.model.object.FeeDetailsItem;
import com.albezo.webservice.transaction.temp.TempTxnData;

public class SurchargeCalculation {
    private final static String TAG = "SurchargeCalculation";

    private double surchargeFee = 0.0;
    private double rebateFee = 0.0;
    private FeeDetailsItem tenderFeeDetails = null;
    private FeeDetailsItem rebateFeeDetails = null;

    public static SurchargeCalculation getInstance() {
        return new SurchargeCalculation();
    }

    public void calculateSurcharge(JobCallback jobCallback) {
        ControllerDataSync.getInstance().getFeeDetailsByTenderType(PaymentMode.CREDIT.toString().toUpperCase(), list -> {
            if (list != null && list.size() > 0) {
                boolean tenderBasedFeeFound = false;
                boolean rebateFeeFound = false;
                for(FeeDetailsItem feeDetailsItem : list) {
                    // The found flags make later duplicates of the same reason code ignored, so
                    // only the first of each kind is applied.
                    if(!tenderBasedFeeFound && feeDetailsItem.getReasonCode() == FeeReasonCode.TENDER_BASED_FEE.getCodeId()) {
                        tenderFeeDetails  = feeDetailsItem;
                        tenderBasedFeeFound = true;
                    }

                    if(!rebateFeeFound && feeDetailsItem.getReasonCode() == FeeReasonCode.REBATE.getCodeId()) {
                        rebateFeeDetails = feeDetailsItem;
                        rebateFeeFound = true;
                    }

                }
                // process fee -- suchargeFee and rebateFee
                if(tenderBasedFeeFound && rebateFeeFound) {
                    // Chaining through the callback applies the rebate after the tender fee and
                    // fires the caller's callback only once, at the end.
                    applySurchargeFee(tenderFeeDetails, () -> applySurchargeFee(rebateFeeDetails, jobCallback));
                }
                else if(tenderBasedFeeFound) {
                    applySurchargeFee(tenderFeeDetails, jobCallback);
                }
                else if(rebateFeeFound) {
                    applySurchargeFee(rebateFeeDetails, jobCallback);
                }
                else {
                    jobCallback.onJobFinished();
                }
            }
            else {
                jobCallback.onJobFinished();
            }
        });
    }

    private void applySurchargeFee(FeeDetailsItem feeDetailsItem, JobCallback jobCallback) {
        // A positive flat rate takes precedence over the percentage. The percentage is used only
        // when the total due is positive. For example, with a total due of 110, tax 10 and 3%:
        // (110 − 10) × 3 / 100 = 3.0.
        double feeAmount = 0.0;
        if(feeDetailsItem.getFeeRate() > 0.0)
            feeAmount = feeDetailsItem.getFeeRate();
        else {
            if(TempTxnData.txnTotalDue > 0.0) {
                // (total - tax) * fee% / 100
                feeAmount = (TempTxnData.txnTotalDue - TempTxnData.txnTax) * feeDetailsItem.getFeePercentage();
                feeAmount /= 100;
            }
        }

        // Zero or negative amounts leave both totals unchanged; the reason code decides whether
        // the amount counts as rebate or surcharge.
        if(feeAmount > 0.0) {
            if(feeDetailsItem.getReasonCode() == FeeReasonCode.REBATE.getCodeId())
                rebateFee += feeAmount;
            else
                surchargeFee += feeAmount;
        }

        // A null callback is allowed, so the method can run without a follow-up step.
        if(jobCallback != null)
            jobCallback.onJobFinished();
    }

    public double getSurchargeFee() {
        return surchargeFee;
    }

    public double getRebateFee() {
        return rebateFee;
    }

}
