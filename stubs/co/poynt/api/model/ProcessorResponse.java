// Stand-in for the Poynt SDK (not served): the processor's answer within a transaction.
package co.poynt.api.model;

import java.io.Serializable;

public class ProcessorResponse implements Serializable {
    private String retrievalRefNum;
    private String approvalCode;

    public String getRetrievalRefNum() { return retrievalRefNum; }

    public String getApprovalCode() { return approvalCode; }
}
