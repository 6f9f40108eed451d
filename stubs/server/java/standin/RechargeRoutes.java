// Server stand-in (not app code): the recharge and bill payment endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them: getoperator
// (AutoLoadOperatorRequest), recharge (RechargeRequest), the plan API under /ws/plansv2 whose URLs
// the settings hand out (MobileBrowseRequest, ROffersRequest, DthPlanListRequest,
// DthCustInfoTariffsListRequest, DthHeavyRequest), viewbill (ViewBillRequest), dthcon/getplans
// (GetPlansRequest), transactions (HistoryListRequest), complaint (ComplaintRequest) and
// tranSearch (TransactionListRequest). Recharges debit the user's balance and are kept in memory.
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

/**
 * Serves each endpoint from the lists of the shared State, after register has stored that State
 * and written the plan URLs and circle list into its settings map. Most handlers give results only
 * for a user found by apiToken. recharge checks token, operator, number, amount and balance in
 * that order and reports only the first failure; on success it debits the balance, numbers the
 * transaction from next (1001, 1002, ...), puts it at the head of transactions and records a
 * summary as the user's lastrecharge. transactions filters one user's rows by day range, number
 * and status, then keeps the slice given by offset and rows.
 */
@SuppressWarnings("unchecked")
public class RechargeRoutes implements Routes {
    static final String PLANS = "/ws/plansv2/";
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy");
    static final SimpleDateFormat STAMP = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    State s;
    int next = 1001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        // The plan API's URLs and circles, as the settings reply hands them to the app.
        Map<String, Object> settings = s.map("settings");
        settings.put("tariffsurl_simple", PLANS + "mobileplans?apiToken=MPLAN_TOKEN&circle=MPLAN_CIRCLE&operator=MPLAN_OP");
        settings.put("tariffsurl_roffer", PLANS + "roffer?apiToken=MPLAN_TOKEN&mobile=MPLAN_NO&operator=MPLAN_OP");
        settings.put("tariffsurl_dth", PLANS + "dthplans?apiToken=MPLAN_TOKEN&operator=MPLAN_OP");
        settings.put("tariffsurl_dthinfo", PLANS + "dthinfo?apiToken=MPLAN_TOKEN&number=MPLAN_NO&operator=MPLAN_OP");
        settings.put("tariffsurl_dthheavy", PLANS + "dthheavy?apiToken=MPLAN_TOKEN&number=MPLAN_NO&operator=MPLAN_OP");
        List<Object> circles = new ArrayList<>();
        for (Map<String, Object> c : s.list("circles")) circles.add(Map.of("title", str(c, "name"), "code", str(c, "id")));
        settings.put("tariffsmplan_circle", circles);

        // The operator and circle of a known mobile number; empty ones for an unknown number.
        r.put(V5 + "getoperator", q -> {
            Map<String, Object> m = find("mobiles", "mn", q.p("mn"));
            return Map.of("opid", m == null ? "" : str(m, "op"), "cname", m == null ? "" : circleName(str(m, "circle")));
        });
        // op 166 is Eko's beneficiary account check, which AddBenefFragment posts here.
        r.put(V5 + "recharge", q -> q.p("op").equals("166") ? EkoRoutes.verifyAccount(s, q) : recharge(q));

        r.put(PLANS + "mobileplans", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return Map.of("status", "0", "msg", StartRoutes.EXPIRED);
            Map<String, Object> types = new LinkedHashMap<>();
            for (Map<String, Object> p : s.list("plans")) {
                if (str(p, "operator").equals(q.p("operator")) && str(p, "circle").equals(q.p("circle"))) {
                    ((List<Object>) types.computeIfAbsent(str(p, "type"), k -> new ArrayList<>())).add(Map.of(
                            "rs", str(p, "amount"), "validity", str(p, "validity"), "desc", str(p, "description"), "last_update", "01-01-2025"));
                }
            }
            return Map.of("status", types.isEmpty() ? "0" : "1", "records", types);
        });
        r.put(PLANS + "roffer", q -> {
            List<Object> offers = new ArrayList<>();
            for (Map<String, Object> o : s.list("offers")) {
                if (str(o, "mn").equals(q.p("mobile")) && str(o, "operator").equals(q.p("operator"))) {
                    offers.add(Map.of("rs", str(o, "amount"), "desc", str(o, "description")));
                }
            }
            return Map.of("status", offers.isEmpty() ? "0" : "1", "records", offers);
        });
        r.put(PLANS + "dthplans", q -> {
            Map<String, Object> records = new LinkedHashMap<>();
            for (Map<String, Object> p : s.list("plans")) {
                String type = str(p, "type").equals("DTH") ? "Plan" : str(p, "type");
                if (str(p, "operator").equals(q.p("operator")) && (type.equals("Plan") || type.equals("Add-On Pack"))) {
                    Map<String, Object> rs = new LinkedHashMap<>();
                    rs.put("1 MONTHS", str(p, "amount"));
                    if (p.get("amount_year") != null) rs.put("1 YEAR", str(p, "amount_year"));
                    ((List<Object>) records.computeIfAbsent(type, k -> new ArrayList<>())).add(Map.of(
                            "rs", rs, "desc", str(p, "description"), "plan_name", str(p, "name"), "last_update", "01-01-2025"));
                }
            }
            return Map.of("status", records.isEmpty() ? "0" : "1", "records", records);
        });
        r.put(PLANS + "dthinfo", q -> {
            Map<String, Object> c = dthCustomer(q);
            if (c == null) return Map.of("status", "0", "tel", q.p("number"), "operator", q.p("operator"));
            return Map.of("status", "1", "tel", q.p("number"), "operator", q.p("operator"), "records", List.of(Map.of(
                    "customerName", str(c, "name"), "Balance", str(c, "balance"), "MonthlyRecharge", str(c, "monthly"),
                    "NextRechargeDate", str(c, "nextdate"), "planname", str(c, "plan"), "status", str(c, "status"))));
        });
        r.put(PLANS + "dthheavy", q -> {
            Map<String, Object> c = dthCustomer(q);
            if (c == null) return Map.of("status", "0", "tel", q.p("number"), "operator", q.p("operator"));
            return Map.of("status", "1", "tel", q.p("number"), "operator", q.p("operator"),
                    "records", Map.of("desc", "Heavy refresh sent to " + q.p("number") + ", " + str(c, "name")));
        });

        r.put("/ws/viewbill", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return Map.of("status", "false", "statusMessage", StartRoutes.EXPIRED);
            for (Map<String, Object> b : s.list("bills")) {
                if (str(b, "operator").equals(q.p("op")) && str(b, "number").equals(q.p("mn"))) {
                    if (!str(b, "unit").equals(q.p("field1"))) return Map.of("status", "false", "statusMessage", "Billing unit does not match");
                    Map<String, Object> a = new LinkedHashMap<>(b);
                    a.put("status", "true");
                    a.put("statusMessage", "Bill fetched");
                    a.putIfAbsent("acceptPartPay", "false");
                    a.putIfAbsent("acceptPayment", "true");
                    return a;
                }
            }
            return Map.of("status", "false", "statusMessage", "No bill found for " + q.p("mn"));
        });
        r.put("/ws/dthcon/getplans", q -> {
            List<Object> packs = new ArrayList<>();
            for (Map<String, Object> p : s.list("dthpackages")) if (str(p, "operator").equals(q.p("op"))) packs.add(p);
            if (packs.isEmpty()) return "[]";
            return Map.of("name", q.p("op"), "description_api", "New DTH connection", "code", q.p("op"), "type", "DTH", "sub_services", packs);
        });

        r.put(V5 + "transactions", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : mine(u)) {
                String day = DAY.format(STAMP.parse(str(t, "timestamp")));
                if ((!q.p("dt1").isEmpty() && after(q.p("dt1"), day)) || (!q.p("dt2").isEmpty() && after(day, q.p("dt2")))) continue;
                if (!q.p("mn").isEmpty() && !q.p("mn").equals(str(t, "mn"))) continue;
                if (!q.p("status").isEmpty() && !q.p("status").equalsIgnoreCase(str(t, "status"))) continue;
                rows.add(t);
            }
            int from = q.p("offset").isEmpty() ? 0 : Integer.parseInt(q.p("offset"));
            int count = q.p("rows").isEmpty() ? rows.size() : Integer.parseInt(q.p("rows"));
            return rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()));
        });
        r.put(V5 + "complaint", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            if (q.p("reason").isEmpty()) return answer("FAILED", "Enter a reason");
            for (Map<String, Object> t : mine(u)) {
                if (str(t, "tranid").equals(q.p("reqid")) || str(t, "reqid").equals(q.p("reqid"))) {
                    if (t.containsKey("complaint")) return answer("FAILED", "A complaint is already open for " + str(t, "tranid"));
                    t.put("complaint", q.p("reason"));
                    t.put("isrefundprocessed", "Complained");
                    return answer("SUCCESS", "Complaint registered for " + str(t, "tranid"));
                }
            }
            return answer("FAILED", "Transaction not found");
        });
        r.put(V5 + "tranSearch", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            List<Object> rows = new ArrayList<>();
            if (u != null) {
                for (Map<String, Object> t : mine(u)) {
                    if (!str(t, "mn").equals(q.p("mn"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(t);
                    row.put("providername", str(t, "opname"));
                    row.put("isrefundrequest", t.containsKey("complaint") ? "true" : "false");
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? "[]" : rows;
        });
    }

    /** Pays a recharge or bill from the main balance: FAILED on a bad token, operator, amount or short balance. */
    Object recharge(Req q) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("mn", q.p("mn"));
        a.put("field1", q.p("field1"));
        Map<String, Object> op = find("operators", "opcode", q.p("op"));
        double amt = q.p("amt").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.p("amt")) : 0;
        String fail = u == null ? StartRoutes.EXPIRED
                : op == null ? "Invalid operator"
                : q.p("mn").isEmpty() ? "Invalid number"
                : amt <= 0 ? "Invalid amount"
                : money(u, "balance") < amt ? "Insufficient balance" : null;
        if (fail != null) {
            a.put("status", "FAILED");
            a.put("remark", fail);
            a.put("balance", u == null ? "0.00" : str(u, "balance"));
            return a;
        }
        String balance = money(money(u, "balance") - amt);
        u.put("balance", balance);
        String id = String.valueOf(next++);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("user", str(u, "username"));
        t.put("tranid", id);
        t.put("reqid", "R" + id);
        t.put("optranid", "OP" + id);
        t.put("mn", q.p("mn"));
        t.put("opname", str(op, "name"));
        t.put("amt", money(amt));
        t.put("comm", "0.00");
        t.put("deduction", money(amt));
        t.put("balance", balance);
        t.put("status", "SUCCESS");
        t.put("summary", str(op, "name") + " " + q.p("mn") + " " + money(amt));
        t.put("isrefundprocessed", "Complain"); // the row's complaint button, until one is raised
        t.put("timestamp", STAMP.format(new Date()));
        s.list("transactions").add(0, t);
        u.put("lastrecharge", Map.of("providername", str(op, "name"), "mn", q.p("mn"), "amt", money(amt), "timestamp", t.get("timestamp"), "status", "SUCCESS"));
        a.put("reqid", t.get("reqid"));
        a.put("status", "SUCCESS");
        a.put("remark", "Recharge of " + money(amt) + " to " + q.p("mn") + " successful");
        a.put("balance", balance);
        a.put("apirefid", t.get("optranid"));
        a.put("commission", "0.00");
        a.put("wallettype", "main");
        return a;
    }

    Map<String, Object> find(String list, String key, String value) {
        for (Map<String, Object> m : s.list(list)) if (value.equals(str(m, key))) return m;
        return null;
    }

    Map<String, Object> dthCustomer(Req q) {
        Map<String, Object> c = find("dthcustomers", "number", q.p("number"));
        return c != null && str(c, "operator").equals(q.p("operator")) && s.userByToken(q.p("apiToken")) != null ? c : null;
    }

    String circleName(String id) {
        Map<String, Object> c = find("circles", "id", id);
        return c == null ? "" : str(c, "name");
    }

    List<Map<String, Object>> mine(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : s.list("transactions")) if (str(t, "user").equals(str(u, "username"))) l.add(t);
        return l;
    }

    /** Whether day a (dd-MM-yyyy) is after day b. */
    static boolean after(String a, String b) {
        try {
            return DAY.parse(a).after(DAY.parse(b));
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
