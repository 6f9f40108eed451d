// Server stand-in (not app code): the wallet, members and reports endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them: balance credit and
// reverse (Add_ReverseBalanceRequest), users and user search (UserListRequest,
// UserSearchListRequest), unblockuser (UnLockUserRequest), createuser and packages
// (CreateUserRequest, PackagesRequest), paymentmodes (PaymentModeRequest), the fund transfer and
// received statements (FundTransferRequest, FundReceivedRequest), the downline's users and
// transactions (DownLineUserRequest, DownLineRequest), payment requests (PaymentRequestRequest,
// MyRequestsListRequest, DeleteMyReqRequest, RequestsListRequest, UpdateAccept/RejectStatus...),
// the company's banks (BankListRequest), commission rates (CommissionRequest), the account
// statement of a date range (ReportMainRequest), getnamebyusername (GetUsernameRequest), the user's money transfers
// (getipaydmrhistory, transactionsdmr) and the members' lock-out at sign-in. A user's members are
// the users whose "createdby" is its username; balance moves are kept in a ledger in memory.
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

public class WalletRoutes implements Routes {
    static final SimpleDateFormat STAMP = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    State s;
    int next = 5001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        r.put(V5 + "paymentmodes", q -> s.list("paymentmodes"));
        r.put(V5 + "packages", q -> s.list("packages"));
        r.put(V5 + "banks", q -> s.list("companybanks"));
        r.put(V5 + "addbalance", q -> move(q, true));
        r.put(V5 + "reversebalance", q -> move(q, false));

        r.put(V5 + "users", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : members(u)) {
                if (q.p("role").isEmpty() || q.p("role").equals(str(m, "role"))) rows.add(row(m));
            }
            return rows.isEmpty() ? "[]" : rows;
        });
        r.put(V5 + "searchuser", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            String in = q.p("input").toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : members(u)) {
                if ((name(m) + " " + str(m, "username") + " " + str(m, "mobile")).toLowerCase().contains(in)) rows.add(row(m));
            }
            return rows.isEmpty() ? "[]" : rows;
        });
        r.put(V5 + "unblockuser", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> m = member(u, q.p("userid"));
            if (m == null) return answer("FAILED", "User not found");
            m.put("islockedout", "false");
            m.put("failedlogins", 0);
            return answer("SUCCESS", "User " + str(m, "username") + " unlocked");
        });
        // A member (made by createuser) is locked out by three wrong passwords in a row until its
        // creator unlocks it (unblockuser); a locked member's sign-in is refused.
        Handler login = r.get(V5 + "login");
        if (login != null) {
            r.put(V5 + "login", q -> {
                Map<String, Object> m = s.user(q.p("uid"));
                if (m == null || str(m, "createdby").isEmpty()) return login.handle(q);
                if (str(m, "islockedout").equals("true")) return answer("FAILED", "Your account is locked, ask your distributor to unlock it");
                int failed = str(m, "password").equals(q.p("pwd")) ? 0 : (m.get("failedlogins") instanceof Integer ? (Integer) m.get("failedlogins") : 0) + 1;
                m.put("failedlogins", failed);
                if (failed >= 3) m.put("islockedout", "true");
                return login.handle(q);
            });
        }
        r.put(V5 + "createuser", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            if (!q.p("mobile").matches("[6-9]\\d{9}")) return answer("FAILED", "Enter a valid 10 digit mobile number");
            if (s.user(q.p("mobile")) != null) return answer("FAILED", "Mobile number already registered");
            if (q.p("name").isEmpty() || q.p("role").isEmpty()) return answer("FAILED", "Name and role are required");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", q.p("mobile"));
            m.put("password", "Pass@" + q.p("mobile").substring(6));
            m.put("pin", "0000");
            m.put("mobile", q.p("mobile"));
            m.put("role", q.p("role"));
            m.put("packageid", q.p("packageid"));
            m.put("firstname", q.p("name"));
            m.put("lastname", "");
            m.put("outletname", q.p("name"));
            m.put("email", q.p("email"));
            m.put("address", q.p("Address"));
            m.put("district", q.p("district"));
            m.put("pincode", q.p("pin"));
            m.put("kycstatus", "REQUIRED");
            m.put("balance", "0.00");
            m.put("dmrbalance", "0.00");
            m.put("createdby", str(u, "username"));
            m.put("islockedout", "false");
            m.put("referalcode", StartRoutes.referalCode(q.p("name"), q.p("mobile")));
            // The role gives the rights, the package the services (its "services" flags).
            Map<String, Object> flags = StartRoutes.roleFlags(q.p("role"));
            for (Map<String, Object> p : s.list("packages")) {
                if (str(p, "id").equals(q.p("packageid")) && p.get("services") instanceof Map) flags.putAll((Map<String, Object>) p.get("services"));
            }
            m.put("flags", flags);
            AccountRoutes.kyc(m); // the full KYC fields, as register gives
            s.list("users").add(m);
            return answer("SUCCESS", "User " + q.p("mobile") + " created");
        });

        for (String wallet : new String[]{"", "dmr"}) {
            r.put(V5 + "fundtransferstatement" + wallet, q -> statement(q, wallet.isEmpty() ? "main" : "dmr", true));
            r.put(V5 + "fundreceivedstatement" + wallet, q -> statement(q, wallet.isEmpty() ? "main" : "dmr", false));
        }
        r.put(V5 + "getdownlineusers", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : members(u)) rows.add(Map.of("name", str(m, "firstname") + " " + str(m, "lastname"), "username", str(m, "username")));
            return rows.isEmpty() ? "[]" : rows;
        });
        r.put(V5 + "getdownlinetransactions", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.list("transactions")) {
                Map<String, Object> m = member(u, str(t, "user"));
                if (m == null || !inRange(q, str(t, "timestamp"))) continue;
                if (!q.p("username").isEmpty() && !q.p("username").equals(str(m, "username"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amountcharged", str(t, "deduction"));
                row.put("amt", str(t, "amt"));
                row.put("mn", str(t, "mn"));
                row.put("optranid", str(t, "optranid"));
                row.put("providername", str(t, "opname"));
                row.put("providertype", "");
                row.put("reqid", str(t, "reqid"));
                row.put("status", str(t, "status"));
                row.put("timestamp", str(t, "timestamp"));
                row.put("tranid", str(t, "tranid"));
                row.put("uname", str(m, "username"));
                rows.add(row);
            }
            return page(q, rows);
        });

        r.put(V5 + "paymentrequest", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            double amt = amount(q);
            Map<String, Object> bank = find("companybanks", "id", q.p("bankid"));
            Map<String, Object> mode = find("paymentmodes", "id", q.p("paymentmodeid"));
            if (amt <= 0) return answer("FAILED", "Invalid amount");
            if (bank == null || mode == null) return answer("FAILED", "Select a bank and payment mode");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("prid", String.valueOf(next++));
            p.put("user", str(u, "username"));
            p.put("amt", money(amt));
            p.put("paymentmode", str(mode, "paymentmode"));
            p.put("paymentmodeid", str(mode, "id"));
            p.put("bankid", str(bank, "id"));
            p.put("bank", str(bank, "bankname"));
            p.put("accountnumber", str(bank, "accountnumber"));
            p.put("paymentinfo", q.p("paymentinfo"));
            p.put("type", q.p("type").isEmpty() ? "main" : q.p("type"));
            p.put("wallettype", q.p("type").isEmpty() ? "main" : q.p("type"));
            p.put("slip", q.p("slip").isEmpty() ? "" : "/uploads/slips/" + p.get("prid") + ".jpg");
            p.put("status", "PENDING");
            p.put("declinereason", "");
            p.put("timestamp", STAMP.format(new Date()));
            s.list("paymentrequests").add(0, p);
            return answer("SUCCESS", "Payment request of " + money(amt) + " sent");
        });
        r.put(V5 + "mypaymentrequests", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("paymentrequests")) if (str(p, "user").equals(str(u, "username"))) rows.add(p);
            return rows.isEmpty() ? "[]" : rows;
        });
        r.put(V5 + "paymentrequestdelete", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> p = find("paymentrequests", "prid", q.p("prid"));
            if (p == null || !str(p, "user").equals(str(u, "username"))) return answer("FAILED", "Request not found");
            if (!str(p, "status").equals("PENDING")) return answer("FAILED", "Only a pending request can be deleted");
            s.list("paymentrequests").remove(p);
            return answer("SUCCESS", "Payment request deleted");
        });
        r.put(V5 + "paymentrequests", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.list("paymentrequests")) {
                Map<String, Object> m = member(u, str(p, "user"));
                if (m == null || !str(p, "status").equals("PENDING")) continue;
                Map<String, Object> row = new LinkedHashMap<>(p);
                row.put("username", str(m, "username"));
                row.put("name", name(m));
                rows.add(row);
            }
            return rows.isEmpty() ? "[]" : rows;
        });
        // status 1 accepts (the balance was added by addbalance just before), 2 rejects with a remark.
        r.put(V5 + "updatepaymentrequeststatus", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> p = find("paymentrequests", "prid", q.p("prid"));
            if (p == null || member(u, str(p, "user")) == null) return answer("FAILED", "Request not found");
            if (!str(p, "status").equals("PENDING")) return answer("FAILED", "Request already " + str(p, "status").toLowerCase());
            if (q.p("status").equals("1")) {
                p.put("status", "ACCEPTED");
                return answer("SUCCESS", "Payment request accepted");
            }
            if (!q.p("status").equals("2")) return answer("FAILED", "Invalid status");
            if (q.p("remark").isEmpty()) return answer("FAILED", "Enter a reason");
            p.put("status", "REJECTED");
            p.put("declinereason", q.p("remark"));
            return answer("SUCCESS", "Payment request rejected");
        });

        // The app reads group i's providers at the running offset of the groups before it, and a
        // slab provider's slabs at the running offset of the slabs before it (CommListViewActivity
        // .fillData), so every group carries the whole provider list and every slab provider the
        // whole slab list, each with its own counts.
        r.put(V5 + "commission", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> c : s.list("commissions")) counts.merge(str(c, "providertype"), 1, Integer::sum);
            List<Object> providers = new ArrayList<>(), slabs = new ArrayList<>();
            for (String type : counts.keySet()) {
                for (Map<String, Object> c : s.list("commissions")) {
                    if (!str(c, "providertype").equals(type)) continue;
                    slabs.addAll((List<?>) c.getOrDefault("slab", new ArrayList<>()));
                }
            }
            for (String type : counts.keySet()) {
                for (Map<String, Object> c : s.list("commissions")) {
                    if (!str(c, "providertype").equals(type)) continue;
                    Map<String, Object> d = new LinkedHashMap<>(c);
                    d.remove("providertype");
                    int slabcount = ((List<?>) c.getOrDefault("slab", new ArrayList<>())).size();
                    d.put("slabcount", slabcount);
                    d.put("isslab", slabcount > 0);
                    d.put("slab", slabcount > 0 ? slabs : new ArrayList<>());
                    providers.add(d);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                rows.add(Map.of("providertype", e.getKey(), "icon", "", "providerscount", e.getValue(), "data", providers));
            }
            return rows.isEmpty() ? "[]" : rows;
        });
        for (String wallet : new String[]{"", "dmr"}) {
            r.put(V5 + "todaysreport" + wallet, q -> report(q, wallet.isEmpty() ? "main" : "dmr"));
        }
        // The money transfer history (GetDmtHistActivity): the IPay part's transfers (rechargeipay,
        // registered before this part) are noted here with the user who sent them.
        Handler transfer = r.get(V5 + "rechargeipay");
        if (transfer != null) {
            r.put(V5 + "rechargeipay", q -> {
                Object a = transfer.handle(q);
                Map<String, Object> u = s.userByToken(q.p("apiToken"));
                for (Map<String, Object> m : s.list("ipayremitters")) {
                    if (u == null || !q.p("mn").equals(str(m, "mobile")) || !(m.get("history") instanceof List)) continue;
                    List<?> history = (List<?>) m.get("history");
                    if (!history.isEmpty() && !s.list("dmtlog").contains(history.get(0))) {
                        s.list("dmtlog").add(0, (Map<String, Object>) history.get(0));
                        ((Map<String, Object>) history.get(0)).put("user", str(u, "username"));
                        ((Map<String, Object>) history.get(0)).put("balanceafter", str(u, "balance"));
                    }
                }
                return a;
            });
        }
        r.put(V5 + "getipaydmrhistory", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.list("dmtlog")) {
                if (str(t, "user").equals(str(u, "username")) && inRange(q, str(t, "timestamp"))) rows.add(t);
            }
            Map<String, Object> a = answer("TXN", "History");
            a.put("data", rows);
            return a;
        });
        // The DMR transactions report (DMRHistoryListRequest, RechReportsActivity and DmtTransAdapter
        // of the DMR wallet): the same transfers in the report's row shape, by range, number and status.
        r.put(V5 + "transactionsdmr", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.list("dmtlog")) {
                if (!str(t, "user").equals(str(u, "username")) || !inRange(q, str(t, "timestamp"))) continue;
                if (!q.p("mn").isEmpty() && !q.p("mn").equals(str(t, "cust_id"))) continue;
                if (!q.p("status").isEmpty() && !q.p("status").equalsIgnoreCase(str(t, "status"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amt", str(t, "amount"));
                row.put("balance", str(t, "balanceafter"));
                row.put("comm", "0.00");
                row.put("deduction", str(t, "amount"));
                row.put("isrefundprocessed", String.valueOf("REFUNDED".equals(str(t, "status"))));
                row.put("mn", str(t, "cust_id"));
                row.put("opname", "Money Transfer");
                row.put("optranid", str(t, "optxn"));
                row.put("status", str(t, "status"));
                row.put("summary", str(t, "type") + " to " + str(t, "bank") + " A/C " + str(t, "acno"));
                row.put("timestamp", str(t, "timestamp"));
                row.put("tranid", str(t, "tranid"));
                rows.add(row);
            }
            return page(q, rows);
        });
        r.put(V5 + "getnamebyusername", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("201", StartRoutes.EXPIRED);
            Map<String, Object> m = s.user(q.p("uid"));
            if (m == null) return answer("201", "User not found");
            Map<String, Object> a = answer("200", "User found");
            a.put("data", Map.of("firstname", str(m, "firstname"), "lastname", str(m, "lastname"),
                    "username", str(m, "username"), "outletname", str(m, "outletname")));
            return a;
        });
    }

    /** Credits (add) or reverses a member's balance from or to the signed-in user's same wallet. */
    Object move(Req q, boolean add) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        Map<String, Object> m = member(u, q.p("uid"));
        if (m == null) return answer("FAILED", "User " + q.p("uid") + " is not your member");
        double amt = amount(q);
        if (amt <= 0) return answer("FAILED", "Invalid amount");
        if (find("paymentmodes", "id", q.p("paymentmodeid")) == null) return answer("FAILED", "Select a payment mode");
        String wallet = q.p("type").equals("dmr") ? "dmr" : "main";
        String key = wallet.equals("dmr") ? "dmrbalance" : "balance";
        Map<String, Object> from = add ? u : m, to = add ? m : u;
        if (money(from, key) < amt) return answer("FAILED", "Insufficient balance");
        from.put(key, money(money(from, key) - amt));
        to.put(key, money(money(to, key) + amt));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("tranid", String.valueOf(next++));
        t.put("by", str(u, "username"));
        t.put("member", str(m, "username"));
        t.put("credit", add);
        t.put("amt", money(amt));
        t.put("wallet", wallet);
        t.put("mode", str(find("paymentmodes", "id", q.p("paymentmodeid")), "paymentmode"));
        t.put("info", q.p("paymentinfo"));
        t.put("memberbalance", str(m, key));
        t.put("timestamp", STAMP.format(new Date()));
        s.list("fundlog").add(0, t);
        return answer("SUCCESS", (add ? "Credited " : "Reversed ") + money(amt) + (add ? " to " : " from ") + str(m, "username")
                + ". Your balance: " + str(u, key));
    }

    /** Transfers made by the user (sent) or the credits and reversals made to it (received). */
    Object statement(Req q, String wallet, boolean sent) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : s.list("fundlog")) {
            String who = sent ? str(t, "by") : str(t, "member");
            if (!who.equals(str(u, "username")) || !str(t, "wallet").equals(wallet) || !inRange(q, str(t, "timestamp"))) continue;
            boolean credit = Boolean.TRUE.equals(t.get("credit"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CREDIT", credit ? str(t, "amt") : "0");
            row.put("DEBIT", credit ? "0" : str(t, "amt"));
            row.put("paymentinfo", str(t, "info"));
            row.put("tranid", str(t, "tranid"));
            row.put("timestamp", str(t, "timestamp"));
            if (sent) {
                Map<String, Object> m = s.user(str(t, "member"));
                row.put("UserId", str(t, "member"));
                row.put("Balance", str(t, "memberbalance"));
                row.put("PaymentMode", str(t, "mode"));
                row.put("UserName", str(t, "member"));
                row.put("FirstName", m == null ? "" : str(m, "firstname"));
            } else {
                row.put("balance", str(t, "memberbalance"));
                row.put("paymentMode", str(t, "mode"));
                row.put("paymentby", str(t, "by"));
            }
            rows.add(row);
        }
        return page(q, rows);
    }

    /**
     * The account statement of dt1..dt2 (today when not sent): credits, transfers and recharges in
     * the range; the closing balance is today's less what moved after dt2, the opening the closing
     * less the range's moves.
     */
    Object report(Req q, String wallet) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String from = q.p("dt1").isEmpty() ? today : q.p("dt1"), to = q.p("dt2").isEmpty() ? today : q.p("dt2");
        double added = 0, moved = 0, recharged = 0, later = 0;
        for (Map<String, Object> t : s.list("fundlog")) {
            if (!str(t, "wallet").equals(wallet)) continue;
            String day = day(str(t, "timestamp"));
            boolean credit = Boolean.TRUE.equals(t.get("credit"));
            double amt = money(t, "amt"), in = 0;
            if (str(t, "member").equals(str(u, "username"))) in += credit ? amt : -amt;
            if (str(t, "by").equals(str(u, "username"))) in -= credit ? amt : -amt;
            if (RechargeRoutes.after(day, to)) {
                later += in;
            } else if (!RechargeRoutes.after(from, day)) {
                if (str(t, "member").equals(str(u, "username"))) added += credit ? amt : -amt;
                if (str(t, "by").equals(str(u, "username"))) moved += credit ? amt : -amt;
            }
        }
        if (wallet.equals("main")) {
            for (Map<String, Object> t : s.list("transactions")) {
                if (!str(t, "user").equals(str(u, "username"))) continue;
                String day = day(str(t, "timestamp"));
                if (RechargeRoutes.after(day, to)) later -= money(t, "deduction");
                else if (!RechargeRoutes.after(from, day)) recharged += money(t, "deduction");
            }
        }
        double closing = money(u, wallet.equals("dmr") ? "dmrbalance" : "balance") - later;
        double opening = closing - added + moved + recharged;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user", str(u, "username"));
        a.put("Rolename", str(u, "role"));
        a.put("openingbal", money(opening));
        a.put("addbalance", money(added));
        a.put("baltransfer", money(moved));
        a.put("addoldrefund", "0.00");
        a.put("commission", "0.00");
        a.put("surcharge", "0.00");
        a.put("totalrecharge", money(recharged));
        a.put("closingbalance", money(closing));
        a.put("expectedclosing", money(closing));
        a.put("diff", "0.00");
        return a;
    }

    List<Map<String, Object>> members(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : s.list("users")) if (str(m, "createdby").equals(str(u, "username"))) l.add(m);
        return l;
    }

    Map<String, Object> member(Map<String, Object> u, String uid) {
        Map<String, Object> m = s.user(uid);
        return m != null && str(m, "createdby").equals(str(u, "username")) ? m : null;
    }

    Map<String, Object> row(Map<String, Object> m) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("username", str(m, "username"));
        row.put("name", name(m));
        row.put("balance", str(m, "balance"));
        row.put("dmrbalance", str(m, "dmrbalance"));
        row.put("userid", str(m, "username"));
        row.put("outletname", str(m, "outletname"));
        row.put("islocked", "false");
        row.put("createdby", str(m, "createdby"));
        row.put("balanced", str(m, "balance"));
        row.put("dmrbalanced", str(m, "dmrbalance"));
        row.put("islockedout", str(m, "islockedout").isEmpty() ? "false" : str(m, "islockedout"));
        return row;
    }

    static String name(Map<String, Object> m) {
        return (str(m, "firstname") + " " + str(m, "lastname")).trim();
    }

    static double amount(Req q) {
        return q.p("amt").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.p("amt")) : 0;
    }

    Map<String, Object> find(String list, String key, String value) {
        for (Map<String, Object> m : s.list(list)) if (value.equals(str(m, key))) return m;
        return null;
    }

    /** The stamp's day as dd-MM-yyyy: recharges are stamped yyyy-MM-dd'T'HH:mm:ss, balance moves dd-MM-yyyy HH:mm:ss. */
    static String day(String stamp) {
        String day = stamp.length() < 10 ? stamp : stamp.substring(0, 10);
        return day.matches("\\d{4}-\\d{2}-\\d{2}") ? day.substring(8) + "-" + day.substring(5, 7) + "-" + day.substring(0, 4) : day;
    }

    /** Whether the stamp's day lies within dt1..dt2 (dd-MM-yyyy), each bound only when sent. */
    static boolean inRange(Req q, String stamp) {
        String day = day(stamp);
        return (q.p("dt1").isEmpty() || !RechargeRoutes.after(q.p("dt1"), day))
                && (q.p("dt2").isEmpty() || !RechargeRoutes.after(day, q.p("dt2")));
    }

    /** The rows from offset, at most rows of them; "[]" when none. */
    static Object page(Req q, List<Object> rows) {
        int from = q.p("offset").matches("\\d+") ? Integer.parseInt(q.p("offset")) : 0;
        int count = q.p("rows").matches("\\d+") ? Integer.parseInt(q.p("rows")) : rows.size();
        List<Object> l = rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()));
        return l.isEmpty() ? "[]" : new ArrayList<>(l);
    }
}
