// Stand-in for the Poynt SDK (not served): card verification data of a funding source.
package co.poynt.api.model;

import java.io.Serializable;

public class VerificationData implements Serializable {
    private String cvData;

    public String getCvData() { return cvData; }
}
