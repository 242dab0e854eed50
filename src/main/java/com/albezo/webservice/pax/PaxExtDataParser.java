/*
 * Turns the extended-data XML fragment returned with a POSLink transaction into a PaxExtDataModel.
 * parseExtData looks up one tag at a time through getDataByElement. That method wraps the fragment
 * in a root element, parses it with the JDK DOM parser and returns the text of the first matching
 * top-level child, or an empty string when nothing matches. Non-empty values are copied into the
 * model, some converted to int or mapped to a label. A status string is then chosen from the
 * response object passed in. Every lookup re-parses the whole fragment, and the class keeps no
 * state between calls.
 */
package com.albezo.webservice.pax;

import com.pax.poslink.PaymentResponse;
import com.pax.poslink.ReportResponse;
import com.pax.poslink.util.LogStaticWrapper;
import com.albezo.webservice.util.Util;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PaxExtDataParser {
    /**
     * Each value is the exact, case-sensitive element name that getDataByElement compares with
     * getNodeName.
     */
    private static final String AmountDue = "AmountDue";
    private static final String TipAmount = "TipAmount";
    private static final String CashBackAmount = "CashBackAmount";
    private static final String MerchantFee = "MerchantFee";
    private static final String PLCardPresent = "PLCardPresent";
    private static final String PLEntryMode = "PLEntryMode";
    private static final String TaxAmount = "TaxAmount";
    private static final String TC = "TC";
    private static final String AID = "AID";
    private static final String APPLAB = "APPLAB";
    private static final String APPPN = "APPPN";
    private static final String IAD = "IAD";
    private static final String TVR = "TVR";
    private static final String TSI = "TSI";
    private static final String MID = "MID";
    private static final String EBTFoodStampVoucher = "EBTFoodStampVoucher";
    private static final String VoucherNum = "VoucherNum";
    private static final String AVSMessgae = "AVSMessgae";
    private static final String CVVMessage = "CVVMessage";
    private static final String CVM = "CVM";
    private static final String ExpDate = "ExpDate";
    private static final String ECRRefNum = "ECRRefNum";
    /**
     * The model's TSN field is filled from the HostTraceNum element, not from one named TSN.
     */
    private static final String TSN = "HostTraceNum";
    private static final String Token = "Token";
    private static final String InvNum = "InvNum";
    private static final String HRef = "HRef";
    private static final String CARDBIN = "CARDBIN";
    private static final String AC = "AC";
    private static final String ARC = "ARC";
    private static final String ATC = "ATC";
    private static final String IAUTHD = "IAUTHD";
    private static final String AIP = "AIP";
    private static final String AVN = "AVN";
    private static final String CDOL2 = "CDOL2";
    private static final String HRED = "HRED";
    private static final String PLNameOnCard = "PLNameOnCard";
    private static final String PLPONumber = "PLPONumber";
    private static final String PLCustCode = "PLCustCode";
    private static final String CID = "CID";

    /**
     * A null ExtData becomes the text "<root>null</root>" inside getDataByElement, so no tag
     * values are found. Non-numeric text in an integer tag throws NumberFormatException out of
     * this method, because only getDataByElement catches exceptions.
     */
    public static PaxExtDataModel parseExtData(Object obj, String ExtData){
        PaxExtDataModel paxExtData = new PaxExtDataModel();

        String PlEntryModeValue = PaxExtDataParser.getDataByElement(ExtData, PLEntryMode);
        // Digits are tested in the order 0 to 5 with contains, so the first digit found in that
        // order decides the label. For example "4" gives Chip, while a value holding both 1 and 4
        // gives Swipe.
        if (PlEntryModeValue.contains("0")) {
            paxExtData.setEntryMode("Manual");
        } else if (PlEntryModeValue.contains("1"))  {
            paxExtData.setEntryMode("Swipe");
        } else if (PlEntryModeValue.contains("2")) {
            paxExtData.setEntryMode("Contactless");
        } else if (PlEntryModeValue.contains("3")) {
            paxExtData.setEntryMode("Scanner");
        } else if (PlEntryModeValue.contains("4")) {
            paxExtData.setEntryMode("Chip");
        } else if (PlEntryModeValue.contains("5")) {
            paxExtData.setEntryMode("Chip Fall Back Swipe");
        }

        String PlNameOnCardValue = PaxExtDataParser.getDataByElement(ExtData, PLNameOnCard);
        if (!Util.isEmpty(PlNameOnCardValue)) {
            paxExtData.setPLNameOnCard(PlNameOnCardValue.trim());
        }

        String TCValue = PaxExtDataParser.getDataByElement(ExtData, TC);
        if(TCValue.length() > 0) {
            paxExtData.setTCTYPE("TC");
            paxExtData.setTC(TCValue);
        }
        String AIDValue = PaxExtDataParser.getDataByElement(ExtData, AID);
        if(AIDValue.length() > 0)  paxExtData.setAID(AIDValue);

        String APPLABValue = PaxExtDataParser.getDataByElement(ExtData, APPLAB);
        if(APPLABValue.length() > 0)  paxExtData.setAPPLAB(APPLABValue);

        String CVMValue = PaxExtDataParser.getDataByElement(ExtData, CVM);
        if(CVMValue.length() > 0)  paxExtData.setCVM(Integer.parseInt(CVMValue));

        String AmountDueValue = PaxExtDataParser.getDataByElement(ExtData, AmountDue);
        if(AmountDueValue.length() > 0)  paxExtData.setAmountDue(Integer.parseInt(AmountDueValue));

        String TipAmountValue = PaxExtDataParser.getDataByElement(ExtData, TipAmount);
        if(TipAmountValue.length() > 0)  paxExtData.setTipAmount(Integer.parseInt(TipAmountValue));

        String HRefValue = PaxExtDataParser.getDataByElement(ExtData, HRef);
        if(HRefValue.length() > 0)  paxExtData.setHRef(HRefValue);

        String ACValue = PaxExtDataParser.getDataByElement(ExtData, AC);
        if(ACValue.length() > 0)  paxExtData.setAC(ACValue);

        String ARCValue = PaxExtDataParser.getDataByElement(ExtData, ARC);
        if(ARCValue.length() > 0)  paxExtData.setARC(ARCValue);

        String TSIValue = PaxExtDataParser.getDataByElement(ExtData, TSI);
        if(TSIValue.length() > 0)  paxExtData.setTSI(TSIValue);

        String TVRValue = PaxExtDataParser.getDataByElement(ExtData, TVR);
        if(TVRValue.length() > 0)  paxExtData.setTVR(TVRValue);

        String IADValue = PaxExtDataParser.getDataByElement(ExtData, IAD);
        if(IADValue.length() > 0)  paxExtData.setIAD(IADValue);

        String CIDValue = PaxExtDataParser.getDataByElement(ExtData, CID);
        if(CIDValue.length() > 0)  paxExtData.setCID(CIDValue);

        String MIDValue = PaxExtDataParser.getDataByElement(ExtData, MID);
        if(MIDValue.length() > 0)  paxExtData.setMID(MIDValue);

        String TSNValue = PaxExtDataParser.getDataByElement(ExtData, TSN);
        if(TSNValue.length() > 0)  paxExtData.setTSN(TSNValue);
        String resultTxt = "Approved";
        if(obj instanceof PaymentResponse){
            PaymentResponse paymentResponse = (PaymentResponse) obj;
            // A ResultCode other than 000000 and 000100 takes ResultTxt, and either of those two
            // codes takes Message. The next check then overrides with "Approved" when the code is
            // 000000 and ResultTxt is OK, ignoring case. So 000000 with OK gives "Approved", and
            // 000100 gives Message.
            resultTxt = !paymentResponse.ResultCode.equalsIgnoreCase("000000") && !paymentResponse.ResultCode.equalsIgnoreCase("000100")?paymentResponse.ResultTxt:paymentResponse.Message;
            if(paymentResponse.ResultCode.equalsIgnoreCase("000000") && paymentResponse.ResultTxt.equalsIgnoreCase("OK") ) {
                resultTxt = "Approved";
            }
        }else if(obj instanceof ReportResponse){
            ReportResponse reportResponse = (ReportResponse) obj;
            resultTxt = !reportResponse.ResultCode.equalsIgnoreCase("000000") && !reportResponse.ResultCode.equalsIgnoreCase("000100")?reportResponse.ResultTxt:reportResponse.Message;
            if(reportResponse.ResultCode.equalsIgnoreCase("000000") && reportResponse.ResultTxt.equalsIgnoreCase("OK") ) {
                resultTxt = "Approved";
            }
        }else{
            // Any other object, null included, yields an empty status rather than "Approved".
            resultTxt = "";
        }
        paxExtData.setResultTxt(resultTxt);
        return paxExtData;
    }
    /**
     * Only direct children of the wrapper are searched, so tags nested inside another element are
     * never found. When the matched element's first child is itself an element, the result is that
     * node's value, which DOM defines as null.
     */
    public static String getDataByElement(String xml, String elementName) {
        // The fragment may hold several sibling tags with no single root, which is not a
        // well-formed document. Wrapping it gives the parser one root element.
        xml = "<root>" + xml + "</root>";

        String stringNameValue = "";
        ByteArrayInputStream bi = new ByteArrayInputStream(xml.getBytes());
        Document doc;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            doc = docBuilder.parse(bi);
            Element element = doc.getDocumentElement();
            NodeList nl = element.getChildNodes();

            // The loop stops at the first match, so a repeated tag yields only its first
            // occurrence.
            for (int i = 0; i < nl.getLength(); i++) {
                Node nd = nl.item(i);
                if (nd.getNodeName().equals(elementName)) {
                    // An empty element such as <TC/> has no child, so getFirstChild returns null.
                    // The resulting exception is caught below, and the empty string is returned.
                    stringNameValue = nd.getFirstChild().getNodeValue();
                    break;
                }
            }

        } catch (Exception e) {
            // The caller cannot tell a parse failure from an absent tag, because both return the
            // initial empty string.
            LogStaticWrapper.getLog().exceptionLog(e);
        }
        return stringNameValue;
    }
}
