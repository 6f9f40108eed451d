// Server stand-in (not app code): the Eko money transfer and Eko KYC endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them: /ws/ekodmr/* (the
// ekorequestmanager requests: senders, their OTP, beneficiaries, banks, history, refunds),
// rechargeeko (TransferRequest) and /ws/ekokyc/RequestOTP, VerifyUser (RequestOtp,
// RequestOtpVerify). Every reply is {status, response_type_id, response_status_id, message, data}.
// Senders live in memory per signed-in user. A transfer debits the user's balance; one to an
// account starting "0000" fails at the bank and waits for a refund with the OTP. A verified Eko
// KYC OTP approves the user's Eko KYC (isekokycapproved, sent at sign-in). The beneficiary account
// check (op 166, which AddBenefFragment posts to /ws/mobile/v5/recharge) is answered here for
// RechargeRoutes, from the accounts the banks know ("ipayaccounts").
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.State.money;
import static standin.State.str;

@SuppressWarnings("unchecked")
public class EkoRoutes implements Routes {
    static final String EKO = "/ws/ekodmr/";
    static final String KYC = "/ws/ekokyc/";
    static final double MONTHLY_LIMIT = 25000;
    /** Per bank code: whether an IFSC must be typed, whether an account can be verified. */
    static final Map<String, String[]> BANK_RULES = Map.of("SBIN", new String[]{"1", "1"}, "HDFC", new String[]{"4", "1"}, "ICIC", new String[]{"4", "0"});

    State s;
    /** Senders by owner username + "/" + mobile. */
    final Map<String, Map<String, Object>> senders = new LinkedHashMap<>();
    int next = 5001;

    static Map<String, Object> reply(String status, String type, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("response_type_id", type);
        m.put("response_status_id", status.equals("0") ? "0" : "1");
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return reply("1", "-1", message, null);
    }

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        // The transfer screen's amount limits and texts, as the settings reply hands them out.
        // With them the names of its AEPS entry and settlement, which the home screen and the
        // settlement screen show.
        s.map("settings").put("ekodmr", Map.of("name", "Money Transfer", "minamt", "100", "maxamt", "25000",
                "displaymessage", "Minimum transfer is 100", "validationmessage", "Maximum transfer is 25000",
                "aepsname", "Eko AEPS", "aepsdesc", "Cash withdrawal and balance enquiry",
                "settlementname", "Eko Settlement", "settlementnamedesc", "AEPS balance to your bank account"));
        r.put(EKO + "GetCustomers", q -> signedIn(q, u -> {
            Map<String, Object> c = senders.get(key(u, q.p("cust_id")));
            if (c == null) return reply("463", "463", "Customer " + q.p("cust_id") + " not found, please register", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", c.get("name"));
            data.put("state", Boolean.TRUE.equals(c.get("verified")) ? "2" : "1");
            if (Boolean.TRUE.equals(c.get("verified"))) {
                data.put("limit", List.of(Map.of("pipe", "9", "remaining", money(MONTHLY_LIMIT - money(c, "spent")), "status", "1", "is_registered", "1")));
            }
            return reply("0", "309", "Customer found", data);
        }));
        r.put(EKO + "CreateCustomer", q -> signedIn(q, u -> {
            if (!q.p("cust_id").matches("\\d{10}")) return fail("Enter a valid 10 digit mobile number");
            if (q.p("name").isEmpty() || q.p("residence_address_pincode").isEmpty()) return fail("Enter the customer's name and address");
            Map<String, Object> c = senders.get(key(u, q.p("cust_id")));
            if (c != null && Boolean.TRUE.equals(c.get("verified"))) return fail("Customer " + q.p("cust_id") + " is already registered");
            c = new LinkedHashMap<>();
            c.put("mobile", q.p("cust_id"));
            c.put("name", q.p("name"));
            c.put("city", q.p("residence_address_city"));
            c.put("recipients", new ArrayList<>());
            c.put("verified", false);
            senders.put(key(u, q.p("cust_id")), c);
            // sendOtp sends nothing. It only stores a fresh reference id, and Verification accepts
            // that id together with the value s.otp() gives, not a code delivered to the sender's
            // mobile.
            return sendOtp(c);
        }));
        r.put(EKO + "resendotp", q -> signedIn(q, u -> {
            Map<String, Object> c = senders.get(key(u, q.p("cust_id")));
            if (c == null) return reply("463", "463", "Customer " + q.p("cust_id") + " not found, please register", null);
            if (Boolean.TRUE.equals(c.get("verified"))) return fail("Customer is already verified");
            return sendOtp(c);
        }));
        r.put(EKO + "Verification", q -> signedIn(q, u -> {
            Map<String, Object> c = senders.get(key(u, q.p("cust_id")));
            if (c == null) return reply("463", "463", "Customer " + q.p("cust_id") + " not found, please register", null);
            if (!q.p("otp_ref_id").equals(str(c, "otp_ref_id")) || !q.p("otp").equals(s.otp())) return reply("302", "302", "Wrong OTP, please try again", null);
            c.put("verified", true);
            c.remove("otp_ref_id");
            return reply("0", "300", "Customer " + str(c, "name") + " verified", null);
        }));
        r.put(EKO + "GetAllReceipents", q -> sender(q, (u, c) -> reply("0", "23", "Beneficiaries", Map.of("recipient_list", c.get("recipients")))));
        r.put(EKO + "AddReceipent", q -> sender(q, (u, c) -> {
            String[] id = q.p("recipient_id").split("_", 2);
            if (id.length < 2 || !id[0].matches("\\d{6,18}")) return fail("Enter a valid account number");
            Map<String, Object> bank = id[1].length() == 11 ? bank(id[1].substring(0, 4)) : bank(id[1]);
            if (bank == null) return fail("Select the bank or enter a valid IFSC");
            if (q.p("recipient_name").isEmpty() || !q.p("recipient_mobile").matches("\\d{10}")) return fail("Enter the beneficiary's name and mobile number");
            List<Map<String, Object>> list = (List<Map<String, Object>>) c.get("recipients");
            for (Map<String, Object> b : list) if (str(b, "account").equals(id[0])) return fail("Account " + id[0] + " is already a beneficiary");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("recipient_id", String.valueOf(next++));
            b.put("recipient_name", q.p("recipient_name"));
            b.put("recipient_mobile", q.p("recipient_mobile"));
            b.put("account", id[0]);
            b.put("ifsc", id[1].length() == 11 ? id[1] : str(bank, "ifsc"));
            b.put("bank", str(bank, "name"));
            b.put("is_imps_scheduled", "0");
            list.add(b);
            return reply("0", "43", "Beneficiary " + q.p("recipient_name") + " added", null);
        }));
        r.put(EKO + "DeleteReceipent", q -> sender(q, (u, c) -> {
            boolean gone = ((List<Map<String, Object>>) c.get("recipients")).removeIf(b -> str(b, "recipient_id").equals(q.p("recipient_id")));
            return gone ? reply("0", "45", "Beneficiary removed", null) : fail("Beneficiary not found");
        }));
        r.put(EKO + "gethistory", q -> sender(q, (u, c) -> reply("0", "0", "Transactions", txns(c))));
        r.put(EKO + "ResendRefundOtp", q -> signedIn(q, u -> {
            Map<String, Object> t = txn(u, q.p("t_id"));
            if (t == null || !str(t, "status").equals("FAILED")) return fail("Transaction is not refundable");
            // Only a message comes back; no refund OTP is sent. Refund checks the code against
            // s.otp().
            return reply("0", "0", "Refund OTP sent to " + t.get("sender"), null);
        }));
        r.put(EKO + "Refund", q -> signedIn(q, u -> {
            Map<String, Object> t = txn(u, q.p("t_id"));
            if (t == null || !str(t, "status").equals("FAILED")) return fail("Transaction is not refundable");
            if (!q.p("otp").equals(s.otp())) return reply("302", "302", "Wrong OTP, please try again", null);
            t.put("status", "REFUNDED");
            u.put("balance", money(money(u, "balance") + money(t, "amount")));
            return reply("0", "74", "Refund of " + str(t, "amount") + " for transaction " + str(t, "t_id") + " done", null);
        }));
        r.put(EKO + "GetBankList", q -> signedIn(q, u -> {
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> b : s.list("banks")) {
                banks.add(Map.of("Bank_Name", str(b, "name"), "bank_code", str(b, "ifsc").substring(0, 4), "bank_id", str(b, "id")));
            }
            return reply("0", "0", "Banks", banks);
        }));
        r.put(EKO + "GetBank", q -> signedIn(q, u -> {
            Map<String, Object> b = bank(q.p("ifsc"));
            if (b == null) return fail("Bank not found");
            String[] rule = BANK_RULES.getOrDefault(q.p("ifsc"), new String[]{"1", "0"});
            return reply("0", "0", str(b, "name"), Map.of("name", str(b, "name"), "ifsc_status", rule[0], "isverificationavailable", rule[1]));
        }));
        r.put(V5 + "rechargeeko", this::transfer);

        r.put(KYC + "RequestOTP", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return reply("1", "-1", StartRoutes.EXPIRED, null);
            if (!str(u, "kycstatus").equals("APPROVED")) return Map.of("status", "0", "response_type_id", "1317", "response_status_id", "-1", "message", "Complete your KYC first");
            if (Boolean.TRUE.equals(flags(u).get("isekokycapproved"))) return reply("1", "1283", "Your Eko KYC is already verified", null);
            // No OTP is sent here, only the message. VerifyUser accepts the value s.otp() gives.
            return Map.of("status", "0", "response_type_id", "1282", "response_status_id", "-1", "message", "OTP sent to " + str(u, "mobile"));
        });
        r.put(KYC + "VerifyUser", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return reply("1", "-1", StartRoutes.EXPIRED, null);
            if (!q.p("otp").equals(s.otp())) return Map.of("status", "302", "response_type_id", "-1", "response_status_id", "1", "message", "Wrong OTP, please try again");
            // The user's Eko KYC is approved: sign-in and the login check send it from now on.
            flags(u).put("isekokycapproved", true);
            return Map.of("status", "0", "response_type_id", "876", "response_status_id", "0", "message", "Mobile verified, please complete your eKYC");
        });
    }

    interface UserHandler {
        Object handle(Map<String, Object> user) throws Exception;
    }

    interface SenderHandler {
        Object handle(Map<String, Object> user, Map<String, Object> sender) throws Exception;
    }

    Object signedIn(Req q, UserHandler h) throws Exception {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        return u == null ? fail(StartRoutes.EXPIRED) : h.handle(u);
    }

    /** A verified sender of the signed-in user (cust_id), or the failure the app shows. */
    Object sender(Req q, SenderHandler h) throws Exception {
        return signedIn(q, u -> {
            Map<String, Object> c = senders.get(key(u, q.p("cust_id")));
            if (c == null || !Boolean.TRUE.equals(c.get("verified"))) return reply("463", "463", "Customer " + q.p("cust_id") + " not found, please register", null);
            return h.handle(u, c);
        });
    }

    Map<String, Object> sendOtp(Map<String, Object> c) {
        String ref = UUID.randomUUID().toString().substring(0, 8);
        c.put("otp_ref_id", ref);
        return reply("0", "321", "OTP sent to " + c.get("mobile"), Map.of("otp_ref_id", ref));
    }

    static String key(Map<String, Object> u, String mobile) {
        return str(u, "username") + "/" + mobile;
    }

    static Map<String, Object> flags(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("flags", k -> new LinkedHashMap<>());
    }

    /**
     * The beneficiary account check (op 166 at /ws/mobile/v5/recharge, AddBenefFragment): field1 the
     * IFSC or the bank's code, field2 the account number, the check's charge (amt) debited. The
     * remark is JSON: the account's holder, number, IFSC and bank under "data", or "message".
     */
    static Object verifyAccount(State s, Req q) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        Map<String, Object> a = new LinkedHashMap<>();
        Map<String, Object> acc = null;
        for (Map<String, Object> x : s.list("ipayaccounts")) {
            String ifsc = str(x, "ifsc");
            if (str(x, "account").equals(q.p("field2")) && (ifsc.equals(q.p("field1").toUpperCase()) || (q.p("field1").length() == 4 && ifsc.startsWith(q.p("field1"))))) acc = x;
        }
        double amt = q.p("amt").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.p("amt")) : 0;
        String fail = u == null ? StartRoutes.EXPIRED
                : amt <= 0 ? "Invalid amount"
                : acc == null ? "Account " + q.p("field2") + " not found at the bank"
                : money(u, "balance") < amt ? "Insufficient balance" : null;
        a.put("mn", q.p("mn"));
        a.put("field1", q.p("field1"));
        if (fail != null) {
            a.put("status", "FAILED");
            a.put("remark", Json.write(Map.of("message", fail)));
            a.put("balance", u == null ? "0.00" : str(u, "balance"));
            return a;
        }
        u.put("balance", money(money(u, "balance") - amt));
        String bank = "";
        for (Map<String, Object> b : s.list("banks")) if (str(acc, "ifsc").startsWith(str(b, "ifsc").substring(0, 4))) bank = str(b, "name");
        for (Map<String, Object> b : s.list("ipaybanks")) if (bank.isEmpty() && str(acc, "ifsc").equals(str(b, "ifsc"))) bank = str(b, "name");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recipient_name", str(acc, "name"));
        data.put("account", str(acc, "account"));
        data.put("ifsc", str(acc, "ifsc"));
        data.put("bank", bank);
        a.put("status", "SUCCESS");
        a.put("remark", Json.write(Map.of("message", "Account verified", "data", data)));
        a.put("balance", str(u, "balance"));
        a.put("commission", "0.00");
        a.put("wallettype", "main");
        return a;
    }

    Map<String, Object> bank(String code) {
        for (Map<String, Object> b : s.list("banks")) if (str(b, "ifsc").startsWith(code) && code.length() == 4) return b;
        return null;
    }

    List<Map<String, Object>> txns(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.computeIfAbsent("txns", k -> new ArrayList<>());
    }

    Map<String, Object> txn(Map<String, Object> u, String id) {
        for (Map.Entry<String, Map<String, Object>> e : senders.entrySet()) {
            if (!e.getKey().startsWith(str(u, "username") + "/")) continue;
            for (Map<String, Object> t : txns(e.getValue())) if (str(t, "t_id").equals(id)) return t;
        }
        return null;
    }

    /** rechargeeko: mn the sender, field1 the recipient id, field2 "type_scheduled_latlong" (type 2 IMPS, 1 NEFT). */
    Object transfer(Req q) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return Map.of("status", "FAILED", "remark", StartRoutes.EXPIRED);
        Map<String, Object> c = senders.get(key(u, q.p("mn")));
        if (c == null || !Boolean.TRUE.equals(c.get("verified"))) return Map.of("status", "FAILED", "remark", "Customer not found");
        Map<String, Object> b = null;
        for (Map<String, Object> x : (List<Map<String, Object>>) c.get("recipients")) if (str(x, "recipient_id").equals(q.p("field1"))) b = x;
        if (b == null) return Map.of("status", "FAILED", "remark", "Beneficiary not found");
        double amt;
        try {
            amt = Double.parseDouble(q.p("amt"));
        } catch (NumberFormatException e) {
            return Map.of("status", "FAILED", "remark", "Enter a valid amount");
        }
        if (amt <= 0) return Map.of("status", "FAILED", "remark", "Enter a valid amount");
        if (money(u, "balance") < amt) return Map.of("status", "FAILED", "remark", "Insufficient balance", "balance", str(u, "balance"));
        if (money(c, "spent") + amt > MONTHLY_LIMIT) return Map.of("status", "FAILED", "remark", "Monthly limit exceeded", "balance", str(u, "balance"));
        u.put("balance", money(money(u, "balance") - amt));
        String[] f2 = q.p("field2").split("_", 3);
        // A bank failure is imitated only by an account number starting "0000". The debit above
        // stays in place, and the transaction waits as FAILED until Refund puts the amount back.
        boolean failed = str(b, "account").startsWith("0000");
        String status = failed ? "FAILED" : f2[0].equals("1") ? "PENDING" : "SUCCESS";
        if (!failed) c.put("spent", money(money(c, "spent") + amt));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("t_id", String.valueOf(next++));
        // The UTR is System.nanoTime() modulo 1000000000, not a reference issued by a bank.
        t.put("optxn", failed ? "" : "UTR" + System.nanoTime() % 1000000000L);
        t.put("acno", b.get("account"));
        t.put("ifsc", b.get("ifsc"));
        t.put("bank", b.get("bank"));
        t.put("amount", money(amt));
        t.put("status", status);
        t.put("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        t.put("sender", c.get("mobile"));
        t.put("latlong", f2.length > 2 ? f2[2] : "");
        txns(c).add(0, t);
        String remark = failed ? "Transfer to " + b.get("recipient_name") + " failed at the bank, refund pending (transaction " + t.get("t_id") + ")"
                : (status.equals("PENDING") ? "NEFT of " : "IMPS of ") + money(amt) + " to " + b.get("recipient_name") + " " + status.toLowerCase() + ", transaction " + t.get("t_id");
        return Map.of("status", status, "remark", remark, "balance", str(u, "balance"));
    }
}
