// Server stand-in (not app code): the start and sign-in endpoints of the stand-in of
// www.payportal.example, answered as the app's request classes read them (LoginRequest,
// LoginOtpRequest, MobileOtpSendRequest, MobileOtpVerifyRequest, CheckRoleRequest,
// SettingsRequest, RegisterRequest, GetBalanceRequest, LogoutRequest, ChangePasswordRequest).
// Sign-in sends the user's fields and flags, the wallets' names, e-KYC charge and referral texts of
// the settings, a referral code and its Aadhaar number (aadhaarnumber); an empty password never
// signs in. A new user gets a referral code, the full KYC object and the flags of its role (roleFlags).
package standin;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.State.answer;
import static standin.State.str;

@SuppressWarnings("unchecked")
public class StartRoutes implements Routes {
    static final List<String> HIDDEN = Arrays.asList("password", "pin", "flags", "loginotp", "blocked");
    static final String EXPIRED = "Session expired, please login again";

    /** hash sent with an OTP to the mobile it was sent to. */
    final Map<String, String> hashes = new HashMap<>();
    State state;

    @Override
    public void register(Map<String, Handler> r, State s) {
        state = s;
        r.put(V5 + "getsettings", q -> {
            Map<String, Object> a = answer("SUCCESS", "Settings");
            a.putAll(s.map("settings"));
            return a;
        });
        // "1" sends a 10-digit mobile number down the OTP sign-in; a username signs in by password.
        r.put(V5 + "getotpval", q -> Map.of("otp", q.p("uid").matches("\\d{10}") ? "1" : "0"));
        r.put(V5 + "login", q -> {
            Map<String, Object> u = s.user(q.p("uid"));
            // A user registered by OTP has no password: it signs in by OTP, never by an empty one.
            if (u == null || q.p("pwd").isEmpty() || !str(u, "password").equals(q.p("pwd"))) {
                return answer("FAILED", "Invalid username or password");
            }
            if (Boolean.TRUE.equals(u.get("blocked"))) {
                return answer("FAILED", "Your account is blocked, please contact support");
            }
            if (Boolean.TRUE.equals(u.get("loginotp"))) {
                return profile(u, "LOGINOTP", "OTP sent to your registered mobile", null);
            }
            return signedIn(u);
        });
        r.put(V5 + "loginOTP", q -> {
            Map<String, Object> u = s.user(q.p("uid"));
            if (u == null || q.p("pwd").isEmpty() || !str(u, "password").equals(q.p("pwd"))) {
                return answer("FAILED", "Invalid username or password");
            }
            if (!q.p("otp").equals(s.otp())) {
                return answer("FAILED", "Invalid OTP");
            }
            Map<String, Object> a = answer("SUCCESS", "Login successful");
            a.put("apiToken", s.signIn(u));
            return a;
        });
        r.put(V5 + "verifytoken", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", EXPIRED);
            return profile(u, "SUCCESS", "Login successful", q.p("apiToken"));
        });
        r.put(V5 + "getloginotpnoauth1", q -> {
            String mobile = q.p("mobile");
            if (!mobile.matches("\\d{10}")) return answer("FAILED", "Enter a valid mobile number");
            String hash = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            hashes.put(hash, mobile);
            Map<String, Object> a = answer("LOGINOTP", "OTP sent to " + mobile);
            a.put("isreg", String.valueOf(s.user(mobile) != null));
            a.put("hash", hash);
            return a;
        });
        // Signs in by mobile and OTP; with a name it also registers a new mobile number.
        r.put(V5 + "loginotpnoauth", q -> {
            String mobile = q.p("mobile");
            if (!mobile.equals(hashes.get(q.p("hash"))) || !q.p("otp").equals(s.otp())) {
                return answer("FAILED", "Invalid OTP");
            }
            Map<String, Object> u = s.user(mobile);
            if (u == null) {
                if (q.p("name").isEmpty()) return answer("FAILED", "Mobile number is not registered");
                u = newUser(q, "");
            }
            hashes.remove(q.p("hash"));
            Map<String, Object> a = answer("SUCCESS", "Login successful");
            a.put("apiToken", s.signIn(u));
            return a;
        });
        r.put(V5 + "register", q -> {
            if (!q.p("mobile").matches("\\d{10}")) return answer("FAILED", "Enter a valid mobile number");
            if (s.user(q.p("mobile")) != null) return answer("FAILED", "Mobile number is already registered");
            newUser(q, q.p("pwd"));
            return answer("SUCCESS", "Registration successful, login with your mobile number");
        });
        r.put(V5 + "forgot", q -> {
            Map<String, Object> u = s.user(q.p("uid"));
            if (u == null) return answer("FAILED", "User not found");
            String m = str(u, "mobile");
            return answer("SEND", "New password sent to your mobile XXXXXX" + m.substring(m.length() - 4));
        });
        r.put(V5 + "getbalance", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            Map<String, Object> a = u == null ? answer("FAILED", EXPIRED) : answer("SUCCESS", "Balance");
            a.put("balance", u == null ? "0.00" : str(u, "balance"));
            a.put("dmrbalance", u == null ? "0.00" : str(u, "dmrbalance"));
            return a;
        });
        r.put(V5 + "logout", q -> s.tokens.remove(q.p("apiToken")) == null
                ? answer("FAILED", EXPIRED) : answer("SUCCESS", "Logged out successfully"));
        r.put(V5 + "logoutalldevices", q -> {
            String name = s.tokens.get(q.p("apiToken"));
            if (name == null) return answer("FAILED", EXPIRED);
            s.tokens.values().removeIf(name::equals);
            return answer("SUCCESS", "Logged out from all devices");
        });
        r.put(V5 + "change", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", EXPIRED);
            if (!str(u, "password").equals(q.p("oldpassword"))) return answer("FAILED", "Old password is incorrect");
            if (q.p("newpassword").isEmpty()) return answer("FAILED", "Enter a new password");
            u.put("password", q.p("newpassword"));
            return answer("SUCCESS", "Password changed successfully");
        });
    }

    Map<String, Object> signedIn(Map<String, Object> u) {
        Map<String, Object> a = profile(u, "SUCCESS", "Login successful", state.signIn(u));
        u.put("lastlogin", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        return a;
    }

    /** The user as LoginRequest reads it: fields, flags, lastrecharge, notices, otpstatus, apiToken. */
    Map<String, Object> profile(Map<String, Object> u, String code, String status, String token) {
        Map<String, Object> a = answer(code, status);
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!HIDDEN.contains(e.getKey())) a.put(e.getKey(), e.getValue());
        }
        if (u.get("flags") != null) a.putAll((Map<String, Object>) u.get("flags"));
        // The wallets' names, the remitter e-KYC charge and the referral texts are the company's,
        // from the settings, unless the user has its own; every user has a referral code.
        for (String key : new String[]{"mainwalletname", "dmrwalletname", "kyccharge", "referraltitle", "referralsteps", "referralnotes", "referralmessage"}) {
            a.putIfAbsent(key, state.map("settings").get(key));
        }
        a.putIfAbsent("referalcode", referalCode(str(u, "firstname"), str(u, "mobile")));
        // The Aadhaar number under the one key sign-in reads: the seeded one, else the one the
        // user's KYC verified.
        Object kyc = u.get("kyc");
        Object field = kyc instanceof Map ? ((Map<String, Object>) kyc).get("aadhaarverify") : null;
        boolean verified = field instanceof Map && Boolean.TRUE.equals(((Map<String, Object>) field).get("isverified"));
        a.putIfAbsent("aadhaarnumber", verified ? str((Map<String, Object>) field, "value") : "");
        a.putIfAbsent("lastrecharge", new LinkedHashMap<>());
        // The kyc object always comes with the profile, with the picture path the main screen's
        // header reads (empty until a picture is uploaded).
        if (!(a.get("kyc") instanceof Map)) a.put("kyc", new LinkedHashMap<>());
        ((Map<String, Object>) a.get("kyc")).putIfAbsent("profilepicturepath", "");
        a.put("notices", state.list("notices"));
        a.put("otpstatus", token == null);
        if (token != null) a.put("apiToken", token);
        return a;
    }

    Map<String, Object> newUser(Req q, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("username", q.p("mobile"));
        u.put("password", password);
        u.put("mobile", q.p("mobile"));
        u.put("role", "Member");
        u.put("kycstatus", "REQUIRED");
        u.put("firstname", q.p("name"));
        u.put("email", q.p("email"));
        u.put("pincode", q.p("pincode"));
        u.put("balance", "0.00");
        u.put("dmrbalance", "0.00");
        u.put("referalcode", referalCode(q.p("name"), q.p("mobile")));
        u.put("flags", roleFlags("Member"));
        AccountRoutes.kyc(u); // the full KYC fields the KYC screens read, as seeded users have
        state.list("users").add(u);
        return u;
    }

    /** A new user's referral code: the first letters of its name and the last digits of its mobile. */
    static String referalCode(String name, String mobile) {
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase();
        return letters.substring(0, Math.min(5, letters.length())) + mobile.substring(Math.max(0, mobile.length() - 4));
    }

    /**
     * The flags a new user of this role starts with (register makes Members, createuser any role):
     * its services, and for the dealer roles the members' rights and the roles it may create. A new
     * user still has to set its transaction PIN (createpin).
     */
    static Map<String, Object> roleFlags(String role) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("enablemobile", true);
        f.put("createpin", true);
        if (!List.of("SDealer", "MDealer", "Dealer").contains(role)) return f;
        f.put("enabledth", true);
        f.put("enablemembers", "true");
        f.put("enabledealer", true);
        f.put("allowaddbalance", true);
        f.put("allowreversebalance", true);
        f.put("allowupdatepaymentrequests", true);
        f.put("allowrequestpayment", true);
        f.put("allowcreatevendor", true);
        if (role.equals("SDealer")) f.put("allowcreatemdealer", true);
        if (role.equals("SDealer") || role.equals("MDealer")) f.put("allowcreatedealer", true);
        return f;
    }
}
