// Server stand-in (not app code): the IPay / DMR6 money transfer endpoints of the stand-in of
// www.payportal.example (/ws/ipaydmrv2/ and /ws/dmr6/, the same answers on both): remitter look-up,
// registration with OTP or biometric e-KYC, beneficiaries (bank list, IFSC, add with OTP, remove with
// OTP), the account check and the transfer (/ws/mobile/v5/Recharge and rechargeipay), transaction
// OTP, history and refund; the remitter KYC of /ws/ipaykycv2; calculatediscount and the KYC device
// list. Remitters (seeded from "ipayremitters"), their beneficiaries and transfers live in memory;
// a transfer or account check debits the user's balance. Accounts ending in 0000 leave the transfer
// pending at the bank, refundable with an OTP.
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
public class IPayRoutes implements Routes {
    static final String CHARGE = "3.00";
    State s;
    int next = 5001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        Map<String, Object> settings = s.map("settings");
        settings.put("ipaydmr", Map.of("name", "IPay Money Transfer", "minamt", "100", "maxamt", "5000",
                "displaymessage", "Minimum transfer is 100", "validationmessage", "Maximum transfer is 5000",
                "aepsname", "IPay AEPS", "aepsdesc", "Cash withdrawal and balance enquiry",
                "settlementname", "IPay Settlement", "settlementnamedesc", "AEPS balance to your bank account"));
        settings.put("dmr6", Map.of("name", "DMR6 Money Transfer", "minamt", "100", "maxamt", "5000",
                "displaymessage", "Minimum transfer is 100", "validationmessage", "Maximum transfer is 5000"));
        for (String base : new String[]{"/ws/ipaydmrv2/", "/ws/dmr6/"}) {
            r.put(base + "remitter_details", this::details);
            r.put(base + "remitter", this::registration);
            r.put(base + "remitter_validate", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("mobile"));
                if (m == null) return answer("RNF", "Remitter not found");
                if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
                m.put("verified", "1");
                return answer("TXN", "Remitter " + str(m, "name") + " verified");
            }));
            r.put(base + "remitter_kyc", this::remitterKyc);
            r.put(base + "bank_details", q -> signedIn(q, () -> {
                if (!q.p("account").matches("\\d{5,}")) return answer("ERR", "Enter a valid account number");
                List<Object> banks = new ArrayList<>();
                for (Map<String, Object> b : s.list("ipaybanks")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", str(b, "id"));
                    row.put("bank_name", str(b, "name"));
                    for (String k : new String[]{"imps_enabled", "aeps_enabled", "neft_enabled", "ifscrequired", "isverificationavailable"}) row.put(k, "1");
                    row.put("bank_sort_name", str(b, "name").replaceAll("[^A-Z]", ""));
                    row.put("branch_ifsc", str(b, "ifsc"));
                    row.put("ifsc_alias", "");
                    row.put("bank_iin", "");
                    row.put("is_down", "0");
                    banks.add(row);
                }
                Map<String, Object> a = answer("TXN", "Bank list");
                a.put("type", "2");
                a.put("data", banks);
                return a;
            }));
            r.put(base + "getifsc", q -> signedIn(q, () -> {
                Map<String, Object> b = find(s.list("ipaybanks"), "id", q.p("bank_code"));
                if (b == null) return answer("ERR", "Bank not found");
                Map<String, Object> a = answer("TXN", "IFSC found");
                a.put("data", Map.of("ifsc", str(b, "ifsc").isEmpty() ? str(b, "lookup") : str(b, "ifsc")));
                return a;
            }));
            r.put(base + "beneficiary_register", this::addBeneficiary);
            r.put(base + "beneficiary_register_validate", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("remitter_id"));
                Map<String, Object> b = m == null ? null : find(beneficiaries(m), "id", q.p("beneficiary_id"));
                if (b == null) return answer("ERR", "Beneficiary not found");
                if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
                b.put("status", "1");
                Map<String, Object> a = answer("TXN", "Beneficiary " + str(b, "name") + " is active");
                a.put("data", Map.of("beneficiary", List.of(b)));
                return a;
            }));
            r.put(base + "beneficiary_resend_otp", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("remitter_id").isEmpty() ? q.p("mobile") : q.p("remitter_id"));
                if (m == null) return answer("RNF", "Remitter not found");
                return withKey(answer("TXN", "OTP sent to " + str(m, "mobile")));
            }));
            r.put(base + "beneficiary_remove", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("remitter_id"));
                Map<String, Object> b = m == null ? null : find(beneficiaries(m), "id", q.p("beneficiary_id"));
                if (b == null) return answer("ERR", "Beneficiary not found");
                Map<String, Object> a = withKey(answer("TXN", "OTP sent to " + str(m, "mobile")));
                a.put("otprequired", true);
                return a;
            }));
            r.put(base + "beneficiary_remove_validate", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("remitter_id"));
                Map<String, Object> b = m == null ? null : find(beneficiaries(m), "id", q.p("beneficiary_id"));
                if (b == null) return answer("ERR", "Beneficiary not found");
                if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
                beneficiaries(m).remove(b);
                return answer("TXN", "Beneficiary " + str(b, "name") + " removed");
            }));
            r.put(base + "generate_transaction_otp", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("mobile"));
                if (m == null) return answer("RNF", "Remitter not found");
                Map<String, Object> a = withKey(answer("TXN", "OTP sent to " + str(m, "mobile")));
                m.put("txnkey", a.get("referenceKey"));
                return a;
            }));
            r.put(base + "gethistoryipaydmr", q -> signedIn(q, () -> {
                Map<String, Object> m = remitter(q.p("remitter_id"));
                Map<String, Object> a = answer("TXN", "History");
                a.put("data", m == null ? List.of() : history(m));
                return a;
            }));
            r.put(base + "sendrefundotp", q -> signedIn(q, () -> {
                Map<String, Object> t = refundable(q.p("txnid"));
                return t == null ? answer("ERR", "No refund for this transaction") : answer("TXN", "Refund OTP sent");
            }));
            r.put(base + "verifyrefundotp", q -> signedIn(q, () -> {
                Map<String, Object> t = refundable(q.p("txnid"));
                if (t == null) return answer("ERR", "No refund for this transaction");
                if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
                Map<String, Object> u = s.userByToken(q.p("apiToken"));
                u.put("balance", money(money(u, "balance") + money(t, "amount")));
                t.put("status", "REFUNDED");
                t.put("allowrefund", "false");
                return answer("TXN", "Refund of " + str(t, "amount") + " credited");
            }));
        }
        r.put(V5 + "Recharge", this::checkAccount);
        r.put(V5 + "rechargeipay", this::transfer);
        r.put(V5 + "calculatediscount", q -> {
            double amt = q.p("amt").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.p("amt")) : 0;
            return Map.of("amount", money(amt), "charge", CHARGE, "total", money(amt + Double.parseDouble(CHARGE)));
        });
        r.put(V5 + "getdmtkycdevicelist", q -> Map.of("aepsdevicelist",
                List.of(Map.of("name", "Mantra MFS100", "packagename", "com.mantra.rdservice")), "isfaceauthavailable", false, "wadh", ""));
        r.put("/ws/ipaykycv2/initiate", q -> signedIn(q, () -> {
            String fail = !q.p("email").contains("@") ? "Enter a valid email"
                    : !q.p("aadhaarnumber").matches("\\d{12}") ? "Enter a valid Aadhaar number"
                    : !q.p("pancard").matches("[A-Z]{5}\\d{4}[A-Z]") ? "Enter a valid PAN"
                    : !q.p("bankAccountNo").matches("\\d{5,}") ? "Enter a valid account number"
                    : !q.p("bankIfsc").matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Enter a valid IFSC" : null;
            if (fail != null) return answer("ERR", fail);
            Map<String, Object> a = answer("TXN", "OTP sent to the mobile linked with Aadhaar");
            a.put("data", Map.of("aadhaar", q.p("aadhaarnumber"), "otpReferenceID", "K" + next++, "hash", "H" + q.p("aadhaarnumber").substring(8)));
            return a;
        }));
        r.put("/ws/ipaykycv2/validate", q -> signedIn(q, () -> {
            if (q.p("otpReferenceID").isEmpty()) return answer("ERR", "OTP reference missing");
            if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            ((Map<String, Object>) u.computeIfAbsent("flags", k -> new LinkedHashMap<>())).put("isipaykycapproved", true);
            return answer("TXN", "KYC approved");
        }));
    }

    interface Answer {
        Object get() throws Exception;
    }

    Object signedIn(Req q, Answer a) throws Exception {
        return s.userByToken(q.p("apiToken")) == null ? answer("ERR", StartRoutes.EXPIRED) : a.get();
    }

    /** The registration fields the app shows (slots field1 to field4) and sends under parametername. */
    static List<Object> fields() {
        return List.of(field("field1", "First Name", "text", true, 2, 30, "name"),
                field("field2", "Last Name", "text", true, 2, 30, "surname"),
                field("field3", "Pincode", "numeric", true, 6, 6, "pincode"),
                field("field4", "Aadhaar Number (for e-KYC)", "numeric", false, 12, 12, "aadhaar"));
    }

    static Map<String, Object> field(String name, String title, String type, boolean mandatory, int min, int max, String param) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("name", name);
        f.put("title", title);
        f.put("type", type);
        f.put("ismandatory", mandatory);
        f.put("minlength", min);
        f.put("maxlength", max);
        f.put("valueformat", "");
        f.put("defaultvalue", "");
        f.put("enabled", true);
        f.put("parametername", param);
        f.put("validationregex", "");
        return f;
    }

    Object details(Req q) throws Exception {
        return signedIn(q, () -> {
            Map<String, Object> m = remitter(q.p("mobile"));
            Map<String, Object> a = withKey(m == null ? answer("RNF", "Remitter not found, please register")
                    : !Boolean.TRUE.equals(m.get("registered")) ? answer("IRN", "Remitter registration incomplete")
                    : answer("TXN", "Remitter found"));
            a.put("registrationfields", fields());
            if (m == null) return a;
            long limit = ((Number) m.get("limit")).longValue(), consumed = ((Number) m.get("consumed")).longValue();
            Map<String, Object> rem = new LinkedHashMap<>();
            rem.put("id", str(m, "id"));
            rem.put("name", str(m, "name") + " " + str(m, "surname"));
            rem.put("mobile", str(m, "mobile"));
            rem.put("is_verified", str(m, "verified"));
            rem.put("kycstatus", str(m, "kyc"));
            rem.put("consumedlimit", String.valueOf(consumed));
            rem.put("remaininglimit", String.valueOf(limit - consumed));
            a.put("data", Map.of("remitter", rem, "beneficiary", beneficiaries(m)));
            a.put("validity", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(System.currentTimeMillis() + 30 * 60000)));
            a.put("istxnotprequired", String.valueOf(Boolean.TRUE.equals(m.get("txnotp"))));
            return a;
        });
    }

    /** New remitter from the fields: with an Aadhaar number biometric e-KYC is asked (KYC), else an OTP is sent (TXN); with the OTP it is completed. */
    Object registration(Req q) throws Exception {
        return signedIn(q, () -> {
            if (!q.p("mobile").matches("\\d{10}")) return answer("ERR", "Invalid remitter mobile");
            Map<String, Object> m = remitter(q.p("mobile"));
            if (m != null && Boolean.TRUE.equals(m.get("registered")) && "1".equals(m.get("verified")))
                return answer("ERR", "Remitter already registered");
            if (q.p("name").length() < 2 || q.p("surname").length() < 2 || !q.p("pincode").matches("\\d{6}"))
                return answer("ERR", "Enter the remitter's name, surname and a 6 digit pincode");
            if (m == null) {
                m = new LinkedHashMap<>();
                m.put("mobile", q.p("mobile"));
                m.put("id", "R" + next++);
                m.put("kyc", "0");
                m.put("limit", 25000L);
                m.put("consumed", 0L);
                m.put("beneficiaries", new ArrayList<>());
                s.list("ipayremitters").add(m);
            }
            m.put("name", q.p("name"));
            m.put("surname", q.p("surname"));
            m.put("pincode", q.p("pincode"));
            m.put("verified", "0");
            if (!q.p("otp").isEmpty()) {
                if (!s.otp().equals(q.p("otp"))) return answer("ERR", "Invalid OTP");
                m.put("registered", true);
                m.put("verified", "1");
                Map<String, Object> a = answer("TXN", "Remitter registered");
                a.put("data", Map.of("remitter_id", str(m, "id")));
                return a;
            }
            if (!q.p("aadhaar").isEmpty()) {
                if (!q.p("aadhaar").matches("\\d{12}")) return answer("ERR", "Enter a valid Aadhaar number");
                m.put("registered", false);
                m.put("aadhaar", q.p("aadhaar"));
                Map<String, Object> a = withKey(answer("KYC", "Complete the remitter's biometric e-KYC"));
                a.put("data", Map.of("remitter_id", str(m, "id"), "aadhaar", q.p("aadhaar")));
                return a;
            }
            m.put("registered", true);
            Map<String, Object> a = withKey(answer("TXN", "OTP sent to " + q.p("mobile")));
            a.put("data", Map.of("remitter_id", str(m, "id")));
            return a;
        });
    }

    /** The biometric e-KYC of a remitter asked for it: completes its registration, verified, with a KYC limit. */
    Object remitterKyc(Req q) throws Exception {
        return signedIn(q, () -> {
            Map<String, Object> m = remitter(q.p("mobile"));
            if (m == null || !str(m, "aadhaar").equals(q.p("aadhaarnumber"))) return answer("ERR", "No e-KYC pending for this remitter");
            if (q.p("capturedata").isEmpty()) return answer("ERR", "Biometric data missing");
            m.put("registered", true);
            m.put("verified", "1");
            m.put("kyc", "1");
            m.put("limit", 50000L);
            return answer("TXN", "Remitter e-KYC completed");
        });
    }

    Object addBeneficiary(Req q) throws Exception {
        return signedIn(q, () -> {
            Map<String, Object> m = remitter(q.p("mobile"));
            if (m == null) return answer("RNF", "Remitter not found");
            Map<String, Object> bank = find(s.list("ipaybanks"), "id", q.p("bankid"));
            String fail = bank == null ? "Select a bank"
                    : q.p("benificiary_name").isEmpty() ? "Enter the beneficiary name"
                    : !q.p("benificiary_account_no").matches("\\d{5,}") ? "Enter a valid account number"
                    : !q.p("benificiary_ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Enter a valid IFSC"
                    : find(beneficiaries(m), "account", q.p("benificiary_account_no")) != null ? "Beneficiary already added" : null;
            if (fail != null) return answer("ERR", fail);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", "B" + next++);
            b.put("name", q.p("benificiary_name"));
            b.put("mobile", q.p("benificiary_mobile"));
            b.put("account", q.p("benificiary_account_no"));
            b.put("bank", str(bank, "name"));
            b.put("ifsc", q.p("benificiary_ifsc"));
            b.put("status", "0");
            for (String k : new String[]{"imps", "last_success_date", "last_success_name", "last_success_imps"}) b.put(k, "");
            beneficiaries(m).add(b);
            Map<String, Object> a = withKey(answer("TXN", "OTP sent to " + str(m, "mobile")));
            a.put("otprequired", true);
            a.put("data", Map.of("beneficiary_id", b.get("id")));
            return a;
        });
    }

    /** The account check (op 504 / DMR6ACVERIFY): a known account gives its holder's name for a small charge. */
    Object checkAccount(Req q) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        Map<String, Object> a = new LinkedHashMap<>();
        Map<String, Object> acc = find(s.list("ipayaccounts"), "account", q.p("field1"));
        String fail = u == null ? StartRoutes.EXPIRED
                : !q.p("op").equals("504") && !q.p("op").equals("DMR6ACVERIFY") ? "Invalid operator"
                : acc == null || !str(acc, "ifsc").equals(q.p("field2")) ? "Account not found at the bank"
                : money(u, "balance") < Double.parseDouble(CHARGE) ? "Insufficient balance" : null;
        if (fail != null) {
            a.put("status", "FAILED");
            a.put("remark", fail);
            return a;
        }
        u.put("balance", money(money(u, "balance") - Double.parseDouble(CHARGE)));
        a.put("status", "SUCCESS");
        a.put("field1", str(acc, "name"));
        a.put("remark", "Account holder " + str(acc, "name"));
        a.put("balance", str(u, "balance"));
        return a;
    }

    /** The transfer (op 503 / DMR6): field1 is the beneficiary's entry with the OTP and reference key. */
    Object transfer(Req q) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        Map<String, Object> m = remitter(q.p("mn"));
        Map<String, Object> ben = null;
        Map<String, Object> sent = Map.of();
        try {
            sent = (Map<String, Object>) Json.parse(q.p("field1"));
            if (m != null) ben = find(beneficiaries(m), "id", str(sent, "id"));
        } catch (RuntimeException notJson) {
            // no beneficiary
        }
        double amt = q.p("amt").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.p("amt")) : 0;
        String fail = u == null ? StartRoutes.EXPIRED
                : m == null ? "Remitter not found"
                : ben == null || !"1".equals(ben.get("status")) ? "Beneficiary not active"
                : amt <= 0 ? "Invalid amount"
                : amt > ((Number) m.get("limit")).longValue() - ((Number) m.get("consumed")).longValue() ? "Monthly limit exceeded"
                : Boolean.TRUE.equals(m.get("txnotp")) && (!s.otp().equals(str(sent, "otp")) || !str(m, "txnkey").equals(str(sent, "referenceKey"))) ? "Invalid OTP"
                : money(u, "balance") < amt ? "Insufficient balance" : null;
        Map<String, Object> a = new LinkedHashMap<>();
        if (fail != null) {
            a.put("status", "FAILED");
            a.put("remark", fail);
            return a;
        }
        m.remove("txnkey");
        u.put("balance", money(money(u, "balance") - amt));
        m.put("consumed", ((Number) m.get("consumed")).longValue() + Math.round(amt));
        boolean pending = str(ben, "account").endsWith("0000");
        String id = String.valueOf(next++);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("bank", str(ben, "bank"));
        t.put("acno", str(ben, "account"));
        t.put("ifsc", str(ben, "ifsc"));
        t.put("type", q.p("field2"));
        t.put("amount", money(amt));
        t.put("tranid", id);
        t.put("optxn", pending ? "" : "RRN" + id);
        t.put("cust_id", str(m, "mobile"));
        t.put("status", pending ? "PENDING" : "SUCCESS");
        t.put("timestamp", RechargeRoutes.STAMP.format(new Date()));
        t.put("allowrefund", String.valueOf(pending));
        t.put("dmttxnid", "D" + id);
        t.put("uniquetxnid", "U" + id);
        history(m).add(0, t);
        a.put("status", pending ? "PENDING" : "SUCCESS");
        a.put("remark", (pending ? "Transfer pending at the bank, " : "Transferred ") + money(amt) + " to " + str(ben, "name"));
        a.put("balance", str(u, "balance"));
        return a;
    }

    Map<String, Object> withKey(Map<String, Object> a) {
        a.put("referenceKey", "RK" + next++);
        return a;
    }

    /** The remitter whose mobile or id this is, or null. */
    Map<String, Object> remitter(String key) {
        for (Map<String, Object> m : s.list("ipayremitters")) if (key.equals(m.get("mobile")) || key.equals(m.get("id"))) return m;
        return null;
    }

    Map<String, Object> refundable(String dmttxnid) {
        for (Map<String, Object> m : s.list("ipayremitters"))
            for (Map<String, Object> t : history(m)) if (str(t, "dmttxnid").equals(dmttxnid) && "true".equals(t.get("allowrefund"))) return t;
        return null;
    }

    static List<Map<String, Object>> beneficiaries(Map<String, Object> m) {
        return (List<Map<String, Object>>) m.computeIfAbsent("beneficiaries", k -> new ArrayList<>());
    }

    static List<Map<String, Object>> history(Map<String, Object> m) {
        return (List<Map<String, Object>>) m.computeIfAbsent("history", k -> new ArrayList<>());
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (value.equals(str(m, key))) return m;
        return null;
    }
}
