// Server stand-in (not app code): the main screen's endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them: the operator list
// (AllOperatorBackGroundRequest), provider types (ProviderTypesRequest), the offers popup
// (OffersRequest), the three banner sets (SliderImage/2/3Request), account deletion
// (LogoutRequest), notifications and their count, read and clear (NotificationListRequest,
// NotificationCountRequest, ReadNotificationsRequest, ClearNotificationsRequest), the last ten
// transactions (LastTenListRequest), the payment gateway and AEPS settings (GetPgSettingsRequest,
// GetAepsSettingsRequest), the move from the DMR wallet to the main one (MoveRequest) and the
// referral insights, clicks and referred users (Referralinsights*Request).
// Notifications are the data file's "notifications" ({id, user, message, timestamp, opname,
// read}); a user's referral clicks its "referralclicks"; its referred users the users whose
// "referredby" is its username, each with its "referralreward".
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.State.answer;
import static standin.State.money;
import static standin.State.str;

@SuppressWarnings("unchecked")
public class HomeRoutes implements Routes {
    State s;
    int nextId = 1001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        r.put(V5 + "operators", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> ops = new ArrayList<>();
            for (Map<String, Object> o : s.list("operators")) ops.add(operator(o));
            return ops;
        });
        r.put(V5 + "providertypes", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> types = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> o : s.list("operators")) {
                String t = type(str(o, "type"));
                if (seen.contains(t)) continue;
                seen.add(t);
                // The id is the type's position in first-seen order (1, 2, ...), and the timestamp
                // is one fixed value for every type. Neither comes from stored provider records.
                types.add(Map.of("id", String.valueOf(seen.size()), "providertype", t, "usemainwallet", "true",
                        "timestamp", "2025-01-01T00:00:00", "enablepin", String.valueOf(Boolean.TRUE.equals(s.map("settings").get("enablepin")))));
            }
            return types;
        });
        r.put(V5 + "getofferdata", q -> {
            Map<String, Object> settings = s.map("settings");
            return Map.of("enableoffer", String.valueOf(!str(settings, "offertitle").isEmpty()),
                    "title", str(settings, "offertitle"), "content", str(settings, "offercontent"));
        });
        r.put(V5 + "getsliderimages", q -> banners("1"));
        r.put(V5 + "getsliderimages2", q -> banners("2"));
        r.put(V5 + "getsliderimagesb2c", q -> banners("3"));
        r.put(V5 + "deleteaccount", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            s.list("users").remove(u);
            s.tokens.values().removeIf(name -> name.equals(str(u, "username")));
            return answer("SUCCESS", "Your account has been deleted");
        });

        r.put(V5 + "notifications_v2", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> n : notifications(u)) {
                data.add(Map.of("id", str(n, "id"), "message", str(n, "message"), "timestamp", str(n, "timestamp"), "opname", str(n, "opname")));
            }
            if (data.isEmpty()) return "[]";
            return Map.of("unreadcount", unread(u), "data", data);
        });
        r.put(V5 + "notifications_v2_count", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            return Map.of("unreadcount", unread(u));
        });
        r.put(V5 + "readnotifications", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            for (Map<String, Object> n : notifications(u)) n.put("read", true);
            return answer("SUCCESS", "Notifications read");
        });
        // An empty id clears all of the user's notifications; an id clears that one.
        r.put(V5 + "clearnotifications", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            int before = notifications(u).size();
            Iterator<Map<String, Object>> it = s.list("notifications").iterator();
            while (it.hasNext()) {
                Map<String, Object> n = it.next();
                if (str(n, "user").equals(str(u, "username")) && (q.p("id").isEmpty() || q.p("id").equals(str(n, "id")))) it.remove();
            }
            if (notifications(u).size() == before) return answer("FAILED", "Notification not found");
            return answer("SUCCESS", q.p("id").isEmpty() ? "All notifications cleared" : "Notification cleared");
        });

        r.put(V5 + "getlasttentxns", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", "LOGIN FAILED");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.list("transactions")) {
                if (rows.size() == 10) break;
                if (!str(t, "user").equals(str(u, "username"))) continue;
                rows.add(Map.of("amt", str(t, "amt"), "mn", str(t, "mn"), "providername", str(t, "opname"),
                        "status", str(t, "status"), "timestamp", str(t, "timestamp")));
            }
            return rows.isEmpty() ? "[]" : rows;
        });
        r.put(V5 + "getpgsettings", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> f = flags(u);
            return Map.of("enablepg", Boolean.TRUE.equals(f.get("enablepg")), "enableupinative", Boolean.TRUE.equals(f.get("enableupinative")),
                    "upinativeapi", str(f, "upinativeapi"), "pgminamt", "10.0", "pgmaxamt", "100000.0");
        });
        r.put(V5 + "getsettingsaepsxlite", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return "[]";
            Map<String, Object> a = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : flags(u).entrySet()) {
                if (e.getKey().contains("aeps") || e.getKey().contains("kycapproved")) a.put(e.getKey(), e.getValue());
            }
            // The two-factor AEPS charge is always "0" here, whatever the user's flags hold.
            a.put("aeps2facharge", "0");
            return a;
        });
        r.put(V5 + "movewallet", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            double amt;
            try {
                amt = Double.parseDouble(q.p("amt"));
            } catch (NumberFormatException e) {
                return answer("FAILED", "Enter a valid amount");
            }
            if (amt <= 0) return answer("FAILED", "Enter a valid amount");
            if (amt > money(u, "dmrbalance")) return answer("FAILED", "Insufficient balance in DMR wallet");
            u.put("dmrbalance", money(money(u, "dmrbalance") - amt));
            u.put("balance", money(money(u, "balance") + amt));
            return answer("SUCCESS", "Rs. " + money(amt) + " moved to the main wallet");
        });

        r.put(V5 + "referralinsights", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            double rewards = 0;
            for (Map<String, Object> m : referred(u)) rewards += money(m, "referralreward");
            Map<String, Object> a = answer("SUCCESS", "Referral insights");
            a.put("data", Map.of("ReferralClickCount", String.valueOf(clicks(u).size()),
                    "UserCreatedCount", String.valueOf(referred(u).size()), "TotalRewards", money(rewards)));
            return a;
        });
        r.put(V5 + "referralinsightsclicks", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Map<String, Object> a = answer("SUCCESS", "Referral clicks");
            a.put("data", clicks(u));
            return a;
        });
        r.put(V5 + "referralinsightsusers", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> m : referred(u)) {
                data.add(Map.of("timestamp", str(m, "createdat"), "uname", (str(m, "firstname") + " " + str(m, "lastname")).trim(),
                        "RewardValue", str(m, "referralreward")));
            }
            Map<String, Object> a = answer("SUCCESS", "Referred users");
            a.put("data", data);
            return a;
        });
    }

    /** An operator as the app's operator list carries it; keys in the data file's entry win. */
    Map<String, Object> operator(Map<String, Object> o) {
        String type = type(str(o, "type"));
        boolean mobile = type.equals("Prepaid");
        boolean dth = type.equals("DTH");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", str(o, "id"));
        a.put("providercode", str(o, "opcode"));
        a.put("providername", str(o, "name"));
        a.put("providertype", type);
        a.put("providericon", "https://www.payportal.example/icons/" + str(o, "opcode") + ".png");
        a.put("isenabled", "true");
        a.put("mndatatype", "NUMERIC");
        a.put("mnlabel", mobile ? "Mobile Number" : dth ? "Customer ID" : "Consumer Number");
        a.put("mnlengthmin", mobile ? 10 : dth ? 8 : 6);
        a.put("mnlengthmax", mobile ? 10 : dth ? 12 : 14);
        a.put("amtlabel", "Amount");
        a.put("minamt", mobile ? 10 : dth ? 50 : 1);
        a.put("maxamt", mobile ? 5000 : dth ? 10000 : 100000);
        a.put("isfixedprice", "false");
        a.put("price", "");
        a.put("note", "");
        a.put("enablesimpleplan", String.valueOf(mobile));
        a.put("enableroffer", String.valueOf(mobile));
        a.put("enabledthinfo", String.valueOf(dth));
        a.put("enabledthplan", String.valueOf(dth));
        for (int n = 1; n <= 10; n++) {
            a.put("showfield" + n, "false");
            a.put("field" + n + "type", "");
            a.put("field" + n + "label", "");
        }
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (!List.of("name", "opcode", "type").contains(e.getKey())) a.put(e.getKey(), e.getValue());
        }
        return a;
    }

    /**
     * The data file's operator type as the app names it ("MOBILE" is Prepaid, "ELECTRICITY" is
     * Electricity); a type written as the app names it ("Water Bill", "DTH CONNECTION") stays.
     */
    static String type(String t) {
        if (t.equals("MOBILE")) return "Prepaid";
        if (t.length() <= 3 || t.contains(" ") || !t.equals(t.toUpperCase(Locale.ROOT))) return t;
        return t.charAt(0) + t.substring(1).toLowerCase(Locale.ROOT);
    }

    Object banners(String set) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> b : s.list("banners")) if (str(b, "set").equals(set)) l.add(Map.of("bannerurl", str(b, "bannerurl")));
        return l.isEmpty() ? "[]" : l;
    }

    /**
     * The user's notifications. A user with none seeded gets, the first time it asks, the welcome
     * notifications of a new account (and the KYC reminder while its KYC is not approved).
     */
    List<Map<String, Object>> notifications(Map<String, Object> u) {
        if (!Boolean.TRUE.equals(u.get("welcomed"))) {
            u.put("welcomed", true);
            boolean seeded = false;
            for (Map<String, Object> n : s.list("notifications")) seeded |= str(n, "user").equals(str(u, "username"));
            if (!seeded) {
                notify(u, "Welcome to Pay Portal, " + str(u, "firstname"), "app");
                if (!str(u, "kycstatus").equals("APPROVED")) notify(u, "Complete your KYC to use every service", "kyc");
            }
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : s.list("notifications")) if (str(n, "user").equals(str(u, "username"))) l.add(n);
        return l;
    }

    void notify(Map<String, Object> u, String message, String opname) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(nextId++));
        n.put("user", str(u, "username"));
        n.put("message", message);
        n.put("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        n.put("opname", opname);
        s.list("notifications").add(n);
    }

    String unread(Map<String, Object> u) {
        int c = 0;
        for (Map<String, Object> n : notifications(u)) if (!Boolean.TRUE.equals(n.get("read"))) c++;
        return String.valueOf(c);
    }

    static Map<String, Object> flags(Map<String, Object> u) {
        Object f = u.get("flags");
        return f == null ? new LinkedHashMap<>() : (Map<String, Object>) f;
    }

    static List<Object> clicks(Map<String, Object> u) {
        Object c = u.get("referralclicks");
        return c == null ? new ArrayList<>() : (List<Object>) c;
    }

    List<Map<String, Object>> referred(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : s.list("users")) if (str(m, "referredby").equals(str(u, "username"))) l.add(m);
        return l;
    }
}
