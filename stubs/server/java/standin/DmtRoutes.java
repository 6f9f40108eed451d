// Server stand-in (not app code): the DMR6 money transfer endpoints (/ws/dmt/*) of the stand-in of
// www.payportal.example, answered as the clareimps request classes read them: getbeneficiaries
// and gettransactions (a JSON array, "[]" when empty), addbeneficiary, deletebeneficiary and
// initiateimps ({status, remark}), verifybankaccount ({status, remark, acname}); verifyupi, shared
// with UPI pay, is answered by PaymentRoutes from the seeded UPI handles.
// Beneficiaries and transfers live in memory per signed-in user and sender (transferer); a
// transfer debits the user's balance.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.State.money;
import static standin.State.str;

public class DmtRoutes implements Routes {
    static final String DMT = "/ws/dmt/";

    State s;
    final Map<String, List<Map<String, Object>>> benes = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> txns = new LinkedHashMap<>();
    int next = 7001;

    static Map<String, Object> remark(String status, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("remark", remark);
        return m;
    }

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        // The transfer screen's amount limits and texts, as the settings reply hands them out.
        s.map("settings").put("claredmr", Map.of("name", "Money Transfer 6", "minamt", "100", "maxamt", "25000", "transfermodes", "IMPS,NEFT,UPI",
                "displaymessage", "Minimum transfer is 100", "validationmessage", "Maximum transfer is 25000"));
        r.put(DMT + "getbeneficiaries", q -> s.userByToken(q.p("apiToken")) == null ? "null" : list(benes, q));
        r.put(DMT + "gettransactions", q -> s.userByToken(q.p("apiToken")) == null ? "null" : list(txns, q));
        r.put(DMT + "addbeneficiary", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return remark("FAILED", StartRoutes.EXPIRED);
            boolean upi = !q.p("upihandle").isEmpty();
            if (upi ? !q.p("upihandle").matches("[\\w.-]+@\\w+") : !q.p("acno").matches("\\d{6,18}") || !q.p("ifsc").matches("[A-Z]{4}0\\w{6}")) {
                return remark("FAILED", upi ? "Enter a valid UPI handle" : "Enter a valid account number and IFSC");
            }
            if (q.p("acname").isEmpty() || !q.p("benemobile").matches("\\d{10}")) return remark("FAILED", "Enter the beneficiary's name and mobile number");
            List<Map<String, Object>> list = list(benes, q);
            for (Map<String, Object> b : list) {
                if (upi ? str(b, "upihandle").equals(q.p("upihandle")) : str(b, "acno").equals(q.p("acno"))) return remark("FAILED", "Beneficiary already added");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", String.valueOf(next++));
            b.put("acname", q.p("acname"));
            b.put("acno", q.p("acno"));
            b.put("ifsc", q.p("ifsc"));
            b.put("mobile", q.p("benemobile"));
            b.put("bankname", upi ? "UPI" : bankName(q.p("ifsc")));
            b.put("isactive", "1");
            b.put("upihandle", q.p("upihandle"));
            list.add(b);
            return remark("SUCCESS", "Beneficiary " + q.p("acname") + " added");
        });
        r.put(DMT + "verifybankaccount", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return remark("FAILED", StartRoutes.EXPIRED);
            if (!q.p("acno").matches("\\d{6,18}") || !q.p("ifsc").matches("[A-Z]{4}0\\w{6}")) return remark("FAILED", "Account not found");
            Map<String, Object> a = remark("SUCCESS", "Account verified at " + bankName(q.p("ifsc")));
            // The holder name is made up from the account number's last four digits, so 12345678
            // gives "ACCOUNT HOLDER 5678". No account register is consulted, whereas a real
            // account check returns the name the bank holds.
            a.put("acname", "ACCOUNT HOLDER " + q.p("acno").substring(q.p("acno").length() - 4));
            return a;
        });
        r.put(DMT + "deletebeneficiary", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return remark("FAILED", StartRoutes.EXPIRED);
            for (List<Map<String, Object>> list : benes.values()) {
                if (list.removeIf(b -> str(b, "id").equals(q.p("bid")))) return remark("SUCCESS", "Beneficiary deleted");
            }
            return remark("FAILED", "Beneficiary not found");
        });
        r.put(DMT + "initiateimps", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return remark("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> b = null;
            for (Map<String, Object> x : list(benes, q)) if (str(x, "id").equals(q.p("bid"))) b = x;
            if (b == null) return remark("FAILED", "Beneficiary not found");
            double amt;
            try {
                amt = Double.parseDouble(q.p("amount"));
            } catch (NumberFormatException e) {
                return remark("FAILED", "Enter a valid amount");
            }
            if (amt <= 0) return remark("FAILED", "Enter a valid amount");
            if (money(u, "balance") < amt) return remark("FAILED", "Insufficient balance");
            u.put("balance", money(money(u, "balance") - amt));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("acname", b.get("acname"));
            t.put("acno", str(b, "upihandle").isEmpty() ? b.get("acno") : b.get("upihandle"));
            t.put("ifsc", b.get("ifsc"));
            t.put("amt", money(amt));
            t.put("yourcost", money(amt));
            // Every transfer that passes the checks above is recorded as SUCCESS at once. There is
            // no pending or bank-side failure outcome here, and no transfer mode is read from the
            // request.
            t.put("status", "SUCCESS");
            t.put("rrn", String.valueOf(400000000000L + next++));
            t.put("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            list(txns, q).add(0, t);
            return remark("SUCCESS", "Transfer of " + money(amt) + " to " + b.get("acname") + " done, RRN " + t.get("rrn"));
        });
    }

    /** The signed-in user's list for the sender (transferer). */
    List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> all, Req q) {
        return all.computeIfAbsent(s.tokens.get(q.p("apiToken")) + "/" + q.p("transferer"), k -> new ArrayList<>());
    }

    String bankName(String ifsc) {
        for (Map<String, Object> b : s.list("banks")) if (ifsc.length() > 4 && str(b, "ifsc").startsWith(ifsc.substring(0, 4))) return str(b, "name");
        return "Bank " + (ifsc.length() >= 4 ? ifsc.substring(0, 4) : ifsc);
    }
}
