// Server stand-in (not app code): the add-money, UPI and QR endpoints of the stand-in of
// www.payportal.example. Orders for every UPI route and gateway (UPIOrderIDRequest: the
// generatororder* paths, generatedeeplinkdynamic, generateordersabpaisasdk) with the deeplink,
// callback URL, upi_intent and SDK data the screens hand over; the order status at the callback
// URL; the accept-payment QR links (MyQRCodeRequest); scan-and-pay wallet transfer
// (addbalanceqrcode, Add_WalletBalanceRequest); UPI handle verification and UPI pay (verifyupi,
// VerifyRequest; vpatransfer, VPARequest); and the withdraw history (WithdrawReportRequest).
// Payment gateways are billing services: an order stays unpaid (PENDING) unless test code marks
// it paid at /standin/paid?orderid=..., which credits the order's wallet once.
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

public class PaymentRoutes implements Routes {
    static final String DOMAIN = "https://www.payportal.example";
    static final String CALLBACK = "/integrations/UPINative/callback_v3.ashx";
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    State s;
    int next = 9001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        for (String path : new String[]{"generatororderupinative_v3", "generatororderupinative_mg", "generatororderupinative_mg2",
                "generatororderupinative_v5", "generatororderupinative_v7", "generatororderupinative_v8", "generatororderupinative_v9",
                "generatedeeplinkdynamic", "generatororderphonepe", "generateordersabpaisasdk"}) {
            r.put(V5 + path, q -> order(q, path.equals("generateordersabpaisasdk")));
        }
        r.put(CALLBACK, q -> {
            Map<String, Object> o = orders.get(q.p("orderid"));
            if (o == null) return answer("FAILED", "Order not found");
            if (Boolean.TRUE.equals(o.get("paid")))
                return answer("SUCCESS", "Rs " + o.get("amt") + " added to your " + o.get("type") + " wallet");
            return answer("PENDING", "Payment not received yet for order " + o.get("orderid"));
        });
        // Test control only: the payment was made (a billing service's answer the app never sends).
        r.put("/standin/paid", q -> {
            Map<String, Object> o = orders.get(q.p("orderid"));
            if (o == null) return answer("FAILED", "Order not found");
            if (!Boolean.TRUE.equals(o.get("paid"))) {
                o.put("paid", true);
                Map<String, Object> u = s.user(str(o, "user"));
                String key = "dmr".equals(o.get("type")) ? "dmrbalance" : "balance";
                u.put(key, money(money(u, key) + Double.parseDouble(str(o, "amt"))));
            }
            return answer("SUCCESS", "Paid");
        });
        for (String pg : new String[]{"cashfree", "payu"}) {
            r.put(V5 + "generatemyqr_" + pg, q -> {
                Map<String, Object> u = s.userByToken(q.p("apiToken"));
                if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
                Map<String, Object> a = answer("SUCCESS", "QR code");
                a.put("qrcodelink", DOMAIN + "/qr/" + pg + "/" + str(u, "username") + "_" + q.p("type") + ".png");
                return a;
            });
        }
        r.put(V5 + "addbalanceqrcode", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("LOGINOTP", StartRoutes.EXPIRED);
            Map<String, Object> to = s.user(q.p("uid"));
            if (to == null || to == u) return answer("FAILED", "Payee not found");
            double amt = amount(q.p("amt"));
            if (amt <= 0) return answer("FAILED", "Enter a valid amount");
            if (money(u, "balance") < amt) return answer("FAILED", "Insufficient balance");
            u.put("balance", money(money(u, "balance") - amt));
            to.put("balance", money(money(to, "balance") + amt));
            return answer("SUCCESS", "Rs " + money(amt) + " paid to " + str(to, "outletname"));
        });
        r.put("/ws/dmt/verifyupi", q -> {
            if (s.userByToken(q.p("apiToken")) == null) return vpa("FAILED", StartRoutes.EXPIRED);
            Object name = s.map("vpas").get(q.p("upihandle").toLowerCase());
            if (name == null) return vpa("FAILED", "UPI ID not found");
            Map<String, Object> a = vpa("SUCCESS", "UPI ID verified");
            a.put("acname", name);
            return a;
        });
        r.put(V5 + "vpatransfer", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return vpa("FAILED", StartRoutes.EXPIRED);
            String handle = q.p("upidata").replaceAll(".*[?&]pa=([^&]*).*", "$1");
            if (!handle.matches("[\\w.\\-]+@\\w+")) return vpa("FAILED", "Invalid UPI ID");
            double amt = amount(q.p("amount"));
            if (amt <= 0) return vpa("FAILED", "Enter a valid amount");
            if (money(u, "balance") < amt) return vpa("FAILED", "Insufficient balance");
            u.put("balance", money(money(u, "balance") - amt));
            return vpa("SUCCESS", "Rs " + money(amt) + " paid to " + handle);
        });
        r.put(V5 + "getwalletwithdrawhistory", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return "[]";
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : s.list("withdrawals")) {
                if (str(w, "user").equals(str(u, "username"))) rows.add(w);
            }
            return rows.isEmpty() ? "[]" : rows;
        });
    }

    Map<String, Object> order(Req q, boolean sdk) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        double amt = amount(q.p("amt"));
        if (amt <= 0) return answer("FAILED", "Enter a valid amount");
        String id = "ORD" + (next++);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderid", id);
        o.put("user", str(u, "username"));
        o.put("type", q.p("type").isEmpty() ? "main" : q.p("type"));
        o.put("amt", money(amt));
        o.put("paid", false);
        o.put("timestamp", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        orders.put(id, o);
        String deeplink = "upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=" + money(amt) + "&tr=" + id + "&cu=INR";
        Map<String, Object> a = answer("SUCCESS", "Order created");
        a.put("orderid", id);
        a.put("deeplink", deeplink);
        a.put("qrcodelink", DOMAIN + "/qr/" + id + ".png");
        a.put("callback", DOMAIN + CALLBACK + "?orderid=" + id);
        a.put("upi_intent", Json.write(Map.of("bhim_link", deeplink)));
        if (sdk) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("payerName", str(u, "firstname") + " " + str(u, "lastname"));
            d.put("payerEmail", str(u, "email"));
            d.put("payerMobile", str(u, "mobile"));
            d.put("clientTxnId", id);
            d.put("amount", money(amt));
            d.put("clientCode", "PPRT");
            d.put("transUserName", "payportal");
            d.put("transUserPassword", "standin");
            d.put("authKey", "standinkey");
            d.put("authIV", "standiniv");
            a.put("sdkdata", Json.write(d));
        }
        return a;
    }

    static Map<String, Object> vpa(String status, String remark) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("status", status);
        a.put("remark", remark);
        return a;
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
