// Stand-in for the Poynt SDK (not served): what paid a transaction.
package co.poynt.api.model;

import java.io.Serializable;

public class FundingSource implements Serializable {
    private FundingSourceType type;
    private Card card;
    private VerificationData verificationData;

    public FundingSourceType getType() { return type; }

    public Card getCard() { return card; }

    public VerificationData getVerificationData() { return verificationData; }
}
