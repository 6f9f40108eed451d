// Server stand-in (not app code): the AEPS, micro ATM and settlement endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them: the PaySprint eKYC device
// list and eKYC (GetDeviceListPaySprintRequest, DoEkycPaySprintActivity's raw post), the micro ATM
// start (PaySprintATMRequest), the AEPS and mATM reports (AepsMatmReportRequest), and the Eko, IPay
// and PaySprint settlement accounts, banks, document upload and settlements. A user's settlement
// balance is its "aepsbalance"; its accounts, transactions and eKYC are kept on the user in memory
// (a completed eKYC clears its flag enablepaysprintaepsekyc).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.State.answer;
import static standin.State.money;
import static standin.State.str;

@SuppressWarnings("unchecked")
public class AepsRoutes implements Routes {
    State s;
    int next = 7001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        // The names of the PaySprint AEPS entry and settlement, as the settings reply hands them out.
        s.map("settings").put("paysprintdmr", Map.of("name", "PaySprint Money Transfer",
                "aepsname", "PaySprint AEPS", "aepsdesc", "Cash withdrawal, balance enquiry and eKYC",
                "settlementname", "PaySprint Settlement", "settlementnamedesc", "AEPS balance to your bank account"));
        r.put(V5 + "getdmtkycdevicelistpaysprint", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> m = answer("SUCCESS", "Device list");
            m.put("wadh", "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=");
            m.put("aepsdevicelist", s.list("aepsdevices"));
            return m;
        });
        r.put(V5 + "dopaysprintkyc", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            String pid = q.p("capturedata");
            if (!pid.contains("<PidData") || !pid.contains("errCode=\"0\"")) return answer("FAILED", "Fingerprint not captured");
            if (str(u, "aadhaarnumber").isEmpty()) return answer("FAILED", "Aadhaar number not registered");
            u.put("paysprintekyc", "true");
            // The e-KYC is done: sign-in and the AEPS settings stop asking for it (enablepaysprintaepsekyc).
            ((Map<String, Object>) u.computeIfAbsent("flags", k -> new LinkedHashMap<>())).put("enablepaysprintaepsekyc", false);
            return answer("SUCCESS", "eKYC completed for Aadhaar XXXX-XXXX-" + str(u, "aadhaarnumber").substring(8) + " (" + q.p("captureType") + ")");
        });
        r.put(V5 + "initiatepaysprintmatmtxn", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            boolean withdraw = q.p("opcode").equals("WAP");
            double amt = number(q.p("amt"));
            Map<String, Object> m = new LinkedHashMap<>();
            if (!withdraw && !q.p("opcode").equals("BAP")) {
                m.put("response_code", "ERR");
                m.put("response_msg", "Unknown transaction type");
            } else if (withdraw && (amt < 100 || amt > 10000)) {
                m.put("response_code", "ERR");
                m.put("response_msg", "Withdrawal amount must be between 100 and 10000");
            } else {
                String txn = "MATM" + (next++);
                m.put("response_code", "TXN");
                m.put("response_msg", "Transaction initiated");
                m.put("partnerId", "PS0042");
                m.put("apiKey", "standin-key");
                m.put("subMerchantId", str(u, "mobile"));
                m.put("remarks", withdraw ? "Cash withdrawal" : "Balance enquiry");
                m.put("TXN_ID", txn);
                m.put("pdfurl", "/receipt/" + txn + ".pdf");
                m.put("printurl", "/receipt/" + txn);
                Map<String, Object> row = row(withdraw ? "Cash Withdrawal" : "Balance Enquiry", "INITIATED", withdraw ? money(amt) : "0.00", "", txn);
                row.put("mobile", str(u, "mobile"));
                userList(u, "matmtxns").add(0, row);
            }
            return m;
        });
        r.put(V5 + "getaeptxns", q -> report(q, "aepstxns"));
        r.put(V5 + "getmatmtxns", q -> report(q, "matmtxns"));

        // Eko settlement: the bank ids of EkoRoutes' GetBankList (the data file's "banks"), accounts
        // under "ekoaccounts".
        r.put(V5 + "eko_getsettlementaccounts", q -> accounts(q, "ekoaccounts", true));
        r.put(V5 + "eko_addsettlementaccount", q -> add(q, "ekoaccounts", bank("id", q.p("bankid"))));
        r.put(V5 + "eko_dosettlement", q -> settle(q, "ekoaccounts"));

        // IPay settlement: the bank is found from the IFSC's first four letters.
        r.put(V5 + "getsettlementaccounts", q -> accounts(q, "ipayaccounts", true));
        r.put(V5 + "addsettlementaccount", q -> add(q, "ipayaccounts", bankOfIfsc(q.p("ifsc"))));
        r.put(V5 + "dosettlement", q -> settle(q, "ipayaccounts"));
        r.put(V5 + "deletesettlementaccount", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> a = account(u, "ipayaccounts", q.p("id"));
            if (a == null) return answer("FAILED", "Account not found");
            userList(u, "ipayaccounts").remove(a);
            return answer("SUCCESS", "Account " + str(a, "accountno") + " deleted");
        });

        // PaySprint settlement: accounts need their documents (status "1") before a settlement.
        r.put(V5 + "getbanksaepsdynamic", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : s.list("banks")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(b, "id"));
                row.put("name", str(b, "name"));
                row.put("iin", "6" + (100000 + Integer.parseInt(str(b, "id"))));
                for (String k : new String[]{"aepsEnabled", "aadhaarpayEnabled"}) row.put(k, "true");
                for (String k : new String[]{"aepsFailureRate", "aadhaarpayFailureRate"}) row.put(k, "0");
                row.put("imagepath", "");
                row.put("ftype", "");
                rows.add(row);
            }
            Map<String, Object> m = answer("SUCCESS", "Bank list");
            m.put("data", rows);
            return m;
        });
        r.put(V5 + "paysprint_getsettlementaccounts", q -> accounts(q, "sprintaccounts", false));
        r.put(V5 + "paysprint_addsettlementaccount", q -> {
            if (q.p("acname").isEmpty()) return answer("FAILED", "Account holder name is required");
            Map<String, Object> m = add(q, "sprintaccounts", bank("id", q.p("bankid")));
            if ("SUCCESS".equals(m.get("statuscode"))) {
                List<Map<String, Object>> list = userList(s.userByToken(q.p("apiToken")), "sprintaccounts");
                Map<String, Object> a = list.get(list.size() - 1);
                a.put("name", q.p("acname"));
                a.put("status", "0");
                m.put("id", a.get("id"));
            }
            return m;
        });
        r.put(V5 + "paysprint_uploaddocument", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> a = account(u, "sprintaccounts", q.p("bene_id"));
            if (a == null) return answer("FAILED", "Account not found");
            if (q.p("doc1image").isEmpty() || q.p("passbookimage").isEmpty()) return answer("FAILED", "Documents missing");
            if (q.p("doctype").equals("AADHAAR") && q.p("doc2image").isEmpty()) return answer("FAILED", "Aadhaar back side missing");
            a.put("status", "1");
            return answer("SUCCESS", q.p("doctype") + " and passbook uploaded for account " + str(a, "accountno"));
        });
        r.put(V5 + "paysprint_dosettlement", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            Map<String, Object> a = u == null ? null : account(u, "sprintaccounts", q.p("beneid"));
            if (a != null && !"1".equals(a.get("status"))) return answer("FAILED", "Account approval pending");
            return settle(q, "sprintaccounts");
        });
    }

    private List<Map<String, Object>> userList(Map<String, Object> u, String key) {
        Object v = u.get(key);
        if (v == null) u.put(key, v = new ArrayList<>());
        return (List<Map<String, Object>>) v;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Map<String, Object> bank(String key, String value) {
        for (Map<String, Object> b : s.list("banks")) if (value.equals(str(b, key))) return b;
        return null;
    }

    /** The bank whose IFSCs start as this one (its first four letters). */
    private Map<String, Object> bankOfIfsc(String ifsc) {
        for (Map<String, Object> b : s.list("banks")) if (ifsc.length() > 4 && ifsc.toUpperCase().startsWith(str(b, "ifsc").substring(0, 4))) return b;
        return null;
    }

    private Map<String, Object> account(Map<String, Object> u, String key, String id) {
        for (Map<String, Object> a : userList(u, key)) if (id.equals(str(a, "id"))) return a;
        return null;
    }

    private Map<String, Object> row(String type, String status, String amount, String bank, String rrn) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("status", status);
        row.put("amount", amount);
        row.put("settledamount", "0.00");
        row.put("bankname", bank);
        row.put("aadhaarno", "");
        row.put("mobile", "");
        row.put("rrn", rrn);
        row.put("description", "");
        row.put("timestamp", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        return row;
    }

    /** The user's transactions whose date (timestamp "dd-MM-yyyy ...") lies from dt1 to dt2. */
    private Object report(Req q, String key) throws Exception {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        Date from = day.parse(q.p("dt1")), to = day.parse(q.p("dt2"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : userList(u, key)) {
            Date d = day.parse(str(t, "timestamp").substring(0, 10));
            if (!d.before(from) && !d.after(to)) rows.add(t);
        }
        Map<String, Object> m = answer("A101", rows.size() + " transactions");
        m.put("data", rows);
        return m;
    }

    private Object accounts(Req q, String key, boolean balance) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        Map<String, Object> m = answer("SUCCESS", "Settlement accounts");
        if (balance) m.put("balance", money(State.money(u, "aepsbalance")));
        m.put("data", userList(u, key));
        return m;
    }

    private Map<String, Object> add(Req q, String key, Map<String, Object> bank) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        if (!q.p("accountno").matches("\\d{9,18}")) return answer("FAILED", "Invalid account number");
        if (!q.p("ifsc").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return answer("FAILED", "Invalid IFSC code");
        if (bank == null) return answer("FAILED", "Select a valid bank");
        for (Map<String, Object> a : userList(u, key)) {
            if (q.p("accountno").equals(a.get("accountno"))) return answer("FAILED", "Account already added");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(next++));
        a.put("accountno", q.p("accountno"));
        a.put("bank", str(bank, "name"));
        a.put("ifsc", q.p("ifsc").toUpperCase());
        userList(u, key).add(a);
        return answer("SUCCESS", "Settlement account " + q.p("accountno") + " added");
    }

    private Map<String, Object> settle(Req q, String key) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        Map<String, Object> a = account(u, key, q.p("beneid"));
        if (a == null) return answer("FAILED", "Account not found");
        double amt = number(q.p("amt"));
        if (amt <= 0) return answer("FAILED", "Invalid amount");
        double bal = State.money(u, "aepsbalance");
        if (amt > bal) return answer("FAILED", "Insufficient settlement balance");
        u.put("aepsbalance", money(bal - amt));
        return answer("SUCCESS", "Settled " + money(amt) + " to " + str(a, "accountno") + " by " + q.p("mode") + ". Balance: " + money(bal - amt));
    }
}
