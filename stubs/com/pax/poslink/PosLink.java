// Stand-in for the PAX POSLink SDK (not served): an in-process terminal that approves what it is asked, knows
// only the references it made, and closes a batch of the payments it took. It opens no connection.
package com.pax.poslink;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps all payments, variables and counters in static fields shared by every instance for the
 * life of the process, and never uses the comm setting, whereas POSLink sends each request to the
 * terminal that setting names.
 */
public class PosLink {
    /** One payment the terminal took, kept by its reference number. */
    private static final class Payment {
        String ref, authCode, tender, trans, ecrRef;
        long amount, tip;
        boolean voided, inBatch;
    }

    private static final Map<String, Payment> PAYMENTS = new HashMap<>();
    private static final List<Payment> HISTORY = new ArrayList<>();
    private static final Map<String, String> VARS = new HashMap<>();
    private static int lastRef = 0, lastBatch = 0;

    public PaymentRequest PaymentRequest;
    public PaymentResponse PaymentResponse;
    public ManageRequest ManageRequest;
    public ManageResponse ManageResponse;
    public BatchRequest BatchRequest;
    public BatchResponse BatchResponse;
    public ReportRequest ReportRequest;
    public ReportResponse ReportResponse;
    private CommSetting commSetting;

    public void SetCommSetting(CommSetting commSetting) {
        this.commSetting = commSetting;
    }

    /** No card reader prompt is ever pending. */
    public int GetReportedStatus() {
        return -1;
    }

    /**
     * Always returns code OK; POSLink's call can report a timeout or a connection error.
     */
    public ProcessTransResult ProcessTrans() {
        PaymentResponse = null;
        ManageResponse = null;
        BatchResponse = null;
        ReportResponse = null;
        synchronized (PAYMENTS) {
            if (PaymentRequest != null) PaymentResponse = pay(PaymentRequest);
            else if (ManageRequest != null) ManageResponse = manage(ManageRequest);
            else if (BatchRequest != null) BatchResponse = batch(BatchRequest);
            else if (ReportRequest != null) ReportResponse = report(ReportRequest);
        }
        return new ProcessTransResult();
    }

    private static String name(String[] names, int code) {
        return code >= 0 && code < names.length ? names[code] : "";
    }

    private static long cents(String amount) {
        try {
            return Long.parseLong(amount.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static PaymentResponse declined(String message) {
        PaymentResponse r = new PaymentResponse();
        r.ResultCode = "000100";
        r.ResultTxt = "DECLINE";
        r.Message = message;
        return r;
    }

    /**
     * Approves with no card entry and no host; it declines only for an unknown type, a missing or
     * voided original, or a bad amount.
     */
    private PaymentResponse pay(PaymentRequest req) {
        String trans = name(com.pax.poslink.PaymentRequest.TRANS_TYPES, req.TransType);
        boolean hasOrig = req.OrigRefNum != null && !req.OrigRefNum.isEmpty();
        Payment orig = hasOrig ? PAYMENTS.get(req.OrigRefNum) : null;
        if (trans.isEmpty()) return declined("TRANS TYPE NOT SUPPORTED");
        boolean needsOrig = !trans.equals("SALE") && !trans.equals("AUTH") && !(trans.equals("RETURN") && !hasOrig);
        if (needsOrig && (orig == null || orig.voided)) return declined("ORIGINAL TRANS NOT FOUND");
        long amount = trans.startsWith("VOID") ? orig.amount + orig.tip : cents(req.Amount);
        if (amount < 0 || (amount == 0 && !trans.equals("ADJUST"))) return declined("INVALID AMOUNT");

        Payment p = new Payment();
        p.ref = String.valueOf(++lastRef);
        // The auth code is the reference number zero-padded, so reference 7 gives "000007", not a
        // code from a host.
        p.authCode = String.format(Locale.US, "%06d", lastRef);
        p.tender = orig != null ? orig.tender : name(com.pax.poslink.PaymentRequest.TENDER_TYPES, req.TenderType);
        p.trans = trans;
        p.ecrRef = req.ECRRefNum;
        p.amount = amount;
        PAYMENTS.put(p.ref, p);
        HISTORY.add(p);
        if (trans.startsWith("VOID")) orig.voided = true;
        else if (trans.equals("ADJUST")) orig.tip = amount;
        else if (trans.equals("INCREMENTALAUTH")) orig.amount += amount;
        else p.inBatch = !trans.equals("AUTH");

        PaymentResponse r = new PaymentResponse();
        r.ResultCode = "000000";
        r.ResultTxt = "OK";
        r.Message = "APPROVED";
        r.RefNum = p.ref;
        r.AuthCode = p.authCode;
        r.ApprovedAmount = String.valueOf(amount);
        r.CardType = p.tender;
        if (trans.equals("ADJUST")) r.ExtData = "<TipAmount>" + amount + "</TipAmount>";
        return r;
    }

    private ManageResponse manage(ManageRequest req) {
        String trans = name(com.pax.poslink.ManageRequest.TRANS_TYPES, req.TransType);
        ManageResponse r = new ManageResponse();
        r.ResultCode = "000000";
        r.ResultTxt = "OK";
        if (trans.equals("GETVAR")) {
            r.VarValue = VARS.containsKey(req.VarName) ? VARS.get(req.VarName) : "";
        } else if (trans.equals("SETVAR")) {
            VARS.put(req.VarName, req.VarValue);
        } else if (trans.equals("INPUTACCOUNT")) {
            // No card is ever presented to this terminal.
            r.ResultCode = "100001";
            r.ResultTxt = "TIMEOUT";
        } else {
            r.ResultCode = "100004";
            r.ResultTxt = "TRANS TYPE NOT SUPPORTED";
        }
        return r;
    }

    private BatchResponse batch(BatchRequest req) {
        BatchResponse r = new BatchResponse();
        long[] count = new long[3], total = new long[3];
        for (Payment p : HISTORY) {
            if (!p.inBatch) continue;
            p.inBatch = false;
            if (p.voided) continue;
            int i = p.tender.equals("DEBIT") ? 1 : p.tender.equals("EBT") ? 2 : p.tender.equals("GIFT") ? -1 : 0;
            if (i < 0) continue;
            count[i]++;
            total[i] += (p.trans.equals("RETURN") ? -1 : 1) * (p.amount + p.tip);
        }
        r.ResultCode = "000000";
        r.ResultTxt = "OK";
        if (name(com.pax.poslink.BatchRequest.TRANS_TYPES, req.TransType).equals("BATCHCLOSE")) {
            r.CreditCount = String.valueOf(count[0]);
            r.CreditAmount = String.valueOf(total[0]);
            r.DebitCount = String.valueOf(count[1]);
            r.DebitAmount = String.valueOf(total[1]);
            r.EBTCount = String.valueOf(count[2]);
            r.EBTAmount = String.valueOf(total[2]);
            // Batch numbers count from 1 in each process, not from the terminal's own record.
            r.BatchNum = String.valueOf(++lastBatch);
            r.Timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        }
        return r;
    }

    private ReportResponse report(ReportRequest req) {
        ReportResponse r = new ReportResponse();
        Payment found = null;
        for (Payment p : HISTORY) {
            if (p.ecrRef != null && p.ecrRef.equals(req.ECRRefNum)) found = p;
        }
        if (found == null) {
            r.ResultCode = "100023";
            r.ResultTxt = "NOT FOUND";
            return r;
        }
        r.ResultCode = "000000";
        r.ResultTxt = "OK";
        r.Message = "APPROVED";
        r.RefNum = found.ref;
        r.AuthCode = found.authCode;
        r.ApprovedAmount = String.valueOf(found.amount);
        r.CardType = found.tender;
        if (found.tip > 0) r.ExtData = "<TipAmount>" + found.tip + "</TipAmount>";
        return r;
    }
}
