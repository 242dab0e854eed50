// Stand-in for the Poynt SDK (not served): a payment's transaction as the Poynt payment screen returns it.
package co.poynt.api.model;

import java.io.Serializable;

public class Transaction implements Serializable {
    private ProcessorResponse processorResponse;
    private FundingSource fundingSource;
    private TransactionAmounts amounts;

    public ProcessorResponse getProcessorResponse() { return processorResponse; }

    public FundingSource getFundingSource() { return fundingSource; }

    public TransactionAmounts getAmounts() { return amounts; }
}
