// Server stand-in (not app code): the add-money, UPI and QR endpoints of the stand-in of
// www.payportal.example. Orders for every UPI route and gateway (UPIOrderIDRequest: the
// generatororder* paths, generatedeeplinkdynamic, generateordersabpaisasdk) with the deeplink,
// callback URL, upi_intent and SDK data the screens hand over; the order status at the callback
// URL; the accept-payment QR links (MyQRCodeRequest); scan-and-pay wallet transfer
// (addbalanceqrcode, Add_WalletBalanceRequest); UPI handle verification and UPI pay (verifyupi,
// VerifyRequest; vpatransfer, VPARequest); the Paytm UPI intent order (paytmchecksumupiintent)
// and its callback; the payout account: bank account and UPI ID verification (kycverifybankacb2c,
// kycverifyvpab2c, VerifyRequest), withdrawal of the main balance to it (selfwithdraw,
// selfwithdrawupi, SelfWithdrawRequest) and the withdraw history by date (WithdrawReportRequest).
// The QR images those links name (/qr/...) are served as PNGs, made with ZXing core, of the
// order's UPI link or of the shop's own UPI link.
// Payment gateways are billing services: an order stays unpaid (PENDING) unless test code marks
// it paid at /standin/paid?orderid=..., which credits the order's wallet once.
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
public class PaymentRoutes implements Routes {
    static final String DOMAIN = "https://www.payportal.example";
    static final String CALLBACK = "/integrations/UPINative/callback_v3.ashx";
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy");
    static final SimpleDateFormat STAMP = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Withdraw request ids already paid out (a reqid is paid once). */
    final java.util.Set<String> reqids = new java.util.HashSet<>();
    State s;
    int next = 9001;

    @Override
    public void register(Map<String, Handler> r, State state) {
        s = state;
        // The names and lines the settings reply gives each add-money route: the add-money menu
        // lists them and each screen takes its route's name as its title.
        Map<String, Object> settings = s.map("settings");
        settings.put("icici", "Add money by UPI");
        settings.put("desc_icici", "Pay from any UPI app");
        settings.put("mrobo", "Add money by UPI QR");
        settings.put("desc_mrobo", "Scan the QR with any UPI app");
        settings.put("mrobo2", "Add money by UPI app");
        settings.put("sabpaisapg", "Add money by card or net banking");
        settings.put("desc_sabpaisapg", "Cards, net banking and UPI");
        settings.put("paytm", "Add money by Paytm UPI");
        settings.put("payumoney", "Add money by PayU UPI");
        settings.put("cashfree", "Add money by Cashfree UPI");
        for (String path : new String[]{"generatororderupinative_v3", "generatororderupinative_mg", "generatororderupinative_mg2",
                "generatororderupinative_v5", "generatororderupinative_v7", "generatororderupinative_v8", "generatororderupinative_v9",
                "generatedeeplinkdynamic", "generatororderphonepe", "generateordersabpaisasdk"}) {
            r.put(V5 + path, q -> order(q, q.p("amt"), path.equals("generateordersabpaisasdk")));
        }
        // The order id comes in the query (the callback URL an order answers with) or, from the
        // gateways PaymentManager hands over to, as orderId in a JSON body posted to the bare URL.
        r.put(CALLBACK, q -> status(q.p("orderid").isEmpty() ? q.p("orderId") : q.p("orderid")));
        // Paytm UPI intent: the amount is the multipart field TXN_AMOUNT; the deeplink and order id
        // come back nested as JSON text (paytmintent_response.body.deepLinkInfo), as the screen reads them.
        r.put(V5 + "paytmchecksumupiintent", q -> {
            Map<String, Object> o = order(q, q.p("TXN_AMOUNT"), false);
            if (!"SUCCESS".equals(o.get("statuscode"))) return o;
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("deepLink", o.get("deeplink"));
            link.put("orderId", o.get("orderid"));
            link.put("orderAmount", Map.of("currency", "INR", "value", orders.get(str(o, "orderid")).get("amt")));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("resultInfo", Map.of("resultStatus", "S", "resultCode", "0000", "resultMsg", "Success"));
            body.put("deepLinkInfo", Json.write(link));
            Map<String, Object> a = answer("SUCCESS", "Order created");
            a.put("paytmintent_response", Json.write(Map.of("head", Map.of("version", "v1"), "body", Json.write(body))));
            return a;
        });
        r.put("/integrations/PayTM/callbackpgapp.ashx", q -> status(q.p("ORDERID")));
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
        // /qr/<order id>.png: the order's UPI link; /qr/<gateway>/<username>_<type>.png: the shop's.
        r.put("/qr/*", q -> {
            String[] parts = q.path.substring("/qr/".length()).replaceAll("\\.png$", "").split("/");
            if (parts.length == 1) {
                Map<String, Object> o = orders.get(parts[0]);
                return o == null ? answer("FAILED", "Order not found") : png(str(o, "deeplink"));
            }
            Map<String, Object> u = parts.length == 2 ? s.user(parts[1].replaceAll("_[^_]*$", "")) : null;
            return u == null ? answer("FAILED", "User not found") : png(shopLink(u));
        });
        r.put(V5 + "addbalanceqrcode", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("LOGINOTP", StartRoutes.EXPIRED);
            if (q.params.containsKey("pin") && !q.p("pin").equals(str(u, "pin"))) return answer("FAILED", "Invalid PIN");
            Map<String, Object> to = s.user(q.p("uid"));
            if (to == null || to == u) return answer("FAILED", "Payee not found");
            double amt = amount(q.p("amt"));
            if (amt <= 0) return answer("FAILED", "Enter a valid amount");
            if (money(u, "balance") < amt) return answer("FAILED", "Insufficient balance");
            u.put("balance", money(money(u, "balance") - amt));
            to.put("balance", money(money(to, "balance") + amt));
            return answer("SUCCESS", "Rs " + money(amt) + " paid to " + (str(to, "outletname").isEmpty() ? holder(to) : str(to, "outletname")));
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
                if (!str(w, "user").equals(str(u, "username"))) continue;
                String day = DAY.format(STAMP.parse(str(w, "timestamp")));
                if (RechargeRoutes.after(q.p("dt1"), day) || RechargeRoutes.after(day, q.p("dt2"))) continue;
                rows.add(w);
            }
            return rows.isEmpty() ? "[]" : rows;
        });

        // The payout account. Seeded users start with it unverified.
        for (Map<String, Object> u : s.list("users")) payout(u);
        r.put(V5 + "kycverifybankacb2c", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            String ac = q.p("acnumber");
            String ifsc = q.p("ifsc").toUpperCase();
            if (!ac.matches("[0-9]{9,18}")) return answer("FAILED", "Invalid bank account number");
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return answer("FAILED", "Invalid IFSC code");
            Map<String, Object> bank = null;
            for (Map<String, Object> b : s.list("banks")) if (str(b, "ifsc").startsWith(ifsc.substring(0, 4))) bank = b;
            if (bank == null) return answer("FAILED", "No bank found for IFSC " + ifsc);
            Map<String, Object> v = (Map<String, Object>) payout(u).get("bankacverify");
            v.put("number", ac);
            v.put("ifsc", ifsc);
            v.put("isverified", true);
            u.put("BankName", str(bank, "name"));
            u.put("BankAccountNumber", ac);
            u.put("IFSCODE", ifsc);
            return answer("SUCCESS", "Bank account verified: " + holder(u) + ", " + str(bank, "name"));
        });
        r.put(V5 + "kycverifyvpab2c", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
            Object name = s.map("vpas").get(q.p("vpa").toLowerCase());
            if (name == null) return answer("FAILED", "UPI ID " + q.p("vpa") + " not found");
            Map<String, Object> v = (Map<String, Object>) payout(u).get("vpaverify");
            v.put("vpa", q.p("vpa").toLowerCase());
            v.put("vpaname", name);
            v.put("isverified", true);
            return answer("SUCCESS", "UPI ID verified: " + name);
        });
        r.put(V5 + "selfwithdraw", q -> withdraw(q, false));
        r.put(V5 + "selfwithdrawupi", q -> withdraw(q, true));
    }

    /** Pays the whole main balance (at least 100) out to the user's verified bank account or UPI ID. */
    Map<String, Object> withdraw(Req q, boolean upi) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        if (q.params.containsKey("pin") && !q.p("pin").equals(str(u, "pin"))) return answer("FAILED", "Invalid PIN");
        Map<String, Object> to = (Map<String, Object>) payout(u).get(upi ? "vpaverify" : "bankacverify");
        if (!Boolean.TRUE.equals(to.get("isverified")))
            return answer("FAILED", upi ? "Verify your UPI ID first" : "Verify your bank account first");
        if (!reqids.add(q.p("reqid"))) return answer("FAILED", "Duplicate request " + q.p("reqid"));
        double amt = money(u, "balance");
        if (amt < 100) return answer("FAILED", "Minimum Rs 100.00 to withdraw, balance Rs " + money(amt));
        u.put("balance", money(0));
        int id = next++;
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user", str(u, "username"));
        w.put("acno", upi ? str(to, "vpa") : str(to, "number"));
        w.put("ifsc", upi ? "" : str(to, "ifsc"));
        w.put("bank", upi ? "UPI" : str(u, "BankName"));
        w.put("optxn", "UTR" + id);
        w.put("status", "SUCCESS");
        w.put("amount", money(amt));
        w.put("timestamp", STAMP.format(new Date()));
        w.put("tranid", "W" + id);
        w.put("ipay_id", "");
        w.put("cust_id", str(u, "mobile"));
        w.put("type", upi ? "UPI" : "IMPS");
        w.put("bene_name", upi ? str(to, "vpaname") : holder(u));
        s.list("withdrawals").add(0, w);
        return answer("SUCCESS", "Rs " + money(amt) + " sent to " + w.get("acno") + ", UTR " + w.get("optxn"));
    }

    /** The user's kyc object (as the account routes make it), with the bank and UPI ID entries the wallet screens read. */
    Map<String, Object> payout(Map<String, Object> u) {
        return AccountRoutes.kyc(u);
    }

    static String holder(Map<String, Object> u) {
        return (str(u, "firstname") + " " + str(u, "lastname")).trim();
    }

    Map<String, Object> status(String orderid) {
        Map<String, Object> o = orders.get(orderid);
        if (o == null) return answer("FAILED", "Order not found");
        if (Boolean.TRUE.equals(o.get("paid")))
            return answer("SUCCESS", "Rs " + o.get("amt") + " added to your " + o.get("type") + " wallet");
        return answer("PENDING", "Payment not received yet for order " + o.get("orderid"));
    }

    Map<String, Object> order(Req q, String amount, boolean sdk) {
        Map<String, Object> u = s.userByToken(q.p("apiToken"));
        if (u == null) return answer("FAILED", StartRoutes.EXPIRED);
        double amt = amount(amount);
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
        o.put("deeplink", deeplink);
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

    /** The shop's own UPI link: its seeded handle (the one named as its outlet), else username@payportal. */
    String shopLink(Map<String, Object> u) {
        String vpa = str(u, "username") + "@payportal";
        for (Map.Entry<String, Object> v : s.map("vpas").entrySet()) {
            if (String.valueOf(v.getValue()).equals(str(u, "outletname"))) vpa = v.getKey();
        }
        return "upi://pay?pa=" + vpa + "&pn=" + URLEncoder.encode(str(u, "outletname"), StandardCharsets.UTF_8).replace("+", "%20") + "&cu=INR";
    }

    /** A QR code of the text, as a PNG. */
    static byte[] png(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
