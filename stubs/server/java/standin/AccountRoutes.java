// Server stand-in (not app code): the user's own account endpoints of the stand-in of
// www.payportal.example: profile and KYC updates, single-field KYC checks (OTP and one-step),
// sign-in history, and the transaction PIN (verify, reset, turn on and off with OTP; a PIN set
// clears createpin). Answered as the app's classes read them: UserUpdateRequest, KycUpdateRequest,
// VerifyRequest, LastLoginRequest, VerifyPinRequest, CallPinRequest and CallPinVerifyRequest. Test
// code alone approves a user's KYC, at /standin/approvekyc?user=..., as the company's staff would.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.State.answer;
import static standin.State.str;

@SuppressWarnings("unchecked")
public class AccountRoutes implements Routes {
    /** The status the app's screens match to send the user back to the login screen. */
    static final String LOGIN_FAILED = "LOGIN FAILED";

    /** otpreference of an OTP sent for a KYC field: {user, kyc key, value}. */
    final Map<String, String[]> pending = new HashMap<>();
    /** The new PIN waiting for its OTP, by user. */
    final Map<String, String> newPins = new HashMap<>();
    /** When each session token was first listed in the sign-in history. */
    final Map<String, String> seen = new HashMap<>();
    State state;

    @Override
    public void register(Map<String, Handler> r, State s) {
        state = s;
        // Every user signs in with a kyc object, so the KYC screens have their fields (a newly
        // registered user gets one in StartRoutes.newUser).
        for (Map<String, Object> u : s.list("users")) kyc(u);
        r.put(V5 + "updateprofile", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            if (q.p("fname").isEmpty()) return answer("FAILED", "Enter your first name");
            u.put("firstname", q.p("fname"));
            u.put("lastname", q.p("lname"));
            u.put("email", q.p("email"));
            u.put("dob", q.p("dob"));
            if (!q.p("profileimage").isEmpty()) kyc(u).put("profilepicturepath", "/uploads/" + str(u, "username") + "/profile.jpg");
            return answer("UPDATE", "Profile updated successfully");
        });
        r.put(V5 + "updatekyc", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            if (q.p("fname").isEmpty() || q.p("outletname").isEmpty()) return answer("FAILED", "Name and outlet name are required");
            String[][] fields = {{"fname", "firstname"}, {"mname", "middlename"}, {"lname", "lastname"}, {"outletname", "outletname"},
                    {"email", "email"}, {"dob", "dob"}, {"pincode", "pincode"}, {"address", "address"}, {"city", "city"},
                    {"district", "district"}, {"state", "state"}, {"aadhaarnumber", "aadhaarnumber"}, {"pancard", "pancard"},
                    {"gstin", "gstin"}, {"voteridnumber", "voteridnumber"}};
            for (String[] f : fields) u.put(f[1], q.p(f[0]));
            String[][] files = {{"aadhaarcopyfront", "aadhaarfilepathfront"}, {"aadhaarcopyback", "aadhaarfilepathback"},
                    {"pancopy", "pancardfilepath"}, {"profileimage", "profilepicturepath"}, {"shopimage", "shoppicturepath"},
                    {"gstfile", "gstfilepath"}, {"bankpassbook", "bankpassbookfilepath"}, {"passportphoto", "passportphotofilepath"}};
            Map<String, Object> kyc = kyc(u);
            for (String[] f : files) {
                if (!q.p(f[0]).isEmpty()) kyc.put(f[1], "/uploads/" + str(u, "username") + "/" + f[0] + ".jpg");
            }
            // Under review: the status the KYC form shows locked until approval.
            u.put("kycstatus", "SCREENING");
            return answer("UPDATE", "KYC details submitted for approval");
        });
        // Single-field KYC checks: the OTP ones answer data.otpreference and data.hash.
        sendOtp(r, "kycverifymobilenumbersendotp", "mobileverify", null);
        sendOtp(r, "kycverifyemailsendotp", "emailidverify", "email");
        sendOtp(r, "kycverifyaadhaarsendotp", "aadhaarverify", "aadhaarnumber");
        sendOtp(r, "kycverifyaadhaarsendotpb2c", "aadhaarverify", "aadhaarnumber");
        verifyOtp(r, "kycverifymobilenumberverifyotp", "mobileverify");
        verifyOtp(r, "kycverifyemailverifyotp", "emailidverify");
        verifyOtp(r, "kycverifyaadhaarverifyotp", "aadhaarverify");
        verifyOtp(r, "kycverifyaadhaarverifyotpb2c", "aadhaarverify");
        check(r, "kycverifypan", "pancardverify", "pancard", "[A-Z]{5}[0-9]{4}[A-Z]", "PAN");
        check(r, "kycverifypanb2c", "pancardverify", "pancard", "[A-Z]{5}[0-9]{4}[A-Z]", "PAN");
        check(r, "kycverifygst", "gstinverify", "gstin", "[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]{3}", "GSTIN");
        check(r, "kycverifyvoterid", "voteridverify", "voteridnumber", "[A-Z]{3}[0-9]{7}", "Voter ID");
        check(r, "kycverifybankac", "bankacverify", "acnumber", "[0-9]{9,18}", "Bank account");

        r.put(V5 + "loginhistory", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            // One row per session of the user still signed in.
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, String> t : s.tokens.entrySet()) {
                if (!t.getValue().equals(u.get("username"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("device", "Android phone");
                row.put("ip", "127.0.0.1");
                row.put("location", str(u, "city"));
                row.put("timestamp", seen.computeIfAbsent(t.getKey(), k -> new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
                row.put("type", "android");
                rows.add(row);
            }
            return rows;
        });

        // KYC is approved by the company's staff, never by the app: only test code approves a
        // user's KYC, at this path (as /standin/paid pays an order).
        r.put("/standin/approvekyc", q -> {
            Map<String, Object> u = s.user(q.p("user"));
            if (u == null) return answer("FAILED", "User not found");
            u.put("kycstatus", "APPROVED");
            return answer("SUCCESS", "KYC approved");
        });

        // VerifyPinRequest reads "valid": 1 right PIN, 2 signed out, anything else a wrong PIN.
        r.put(V5 + "verifypin", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            return Map.of("valid", u == null ? "2" : str(u, "pin").equals(q.p("pin")) ? "1" : "0");
        });
        r.put(V5 + "resetpin", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            if (!q.p("pin").matches("\\d{4}")) return answer("FAILED", "PIN must be 4 digits");
            newPins.put(str(u, "username"), q.p("pin"));
            return answer("SUCCESS", "OTP sent to your registered mobile");
        });
        r.put(V5 + "resetpinverify", q -> {
            Map<String, Object> u = s.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            String pin = newPins.get(str(u, "username"));
            if (pin == null || !pin.equals(q.p("pin"))) return answer("FAILED", "Request a new OTP for this PIN");
            if (!q.p("otp").equals(s.otp())) return answer("FAILED", "Invalid OTP");
            newPins.remove(str(u, "username"));
            u.put("pin", pin);
            // The PIN is set: sign-in stops asking for one (createpin).
            ((Map<String, Object>) u.computeIfAbsent("flags", k -> new LinkedHashMap<>())).put("createpin", false);
            return answer("SUCCESS", "PIN changed successfully");
        });
        // The PIN lock is the settings flag enablepin, which getsettings sends.
        for (String action : new String[]{"enablepin", "disablepin"}) {
            r.put(V5 + action, q -> s.userByToken(q.p("apiToken")) == null
                    ? answer("FAILED", LOGIN_FAILED) : answer("SUCCESS", "OTP sent to your registered mobile"));
            r.put(V5 + action + "verify", q -> {
                if (s.userByToken(q.p("apiToken")) == null) return answer("FAILED", LOGIN_FAILED);
                if (!q.p("otp").equals(s.otp())) return answer("FAILED", "Invalid OTP");
                boolean on = action.equals("enablepin");
                s.data.computeIfAbsent("settings", k -> new LinkedHashMap<>());
                s.map("settings").put("enablepin", on);
                return answer("SUCCESS", on ? "PIN enabled successfully" : "PIN disabled successfully");
            });
        }
    }

    void sendOtp(Map<String, Handler> r, String path, String key, String param) {
        r.put(V5 + path, q -> {
            Map<String, Object> u = state.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            String value = param == null ? str(u, "mobile") : q.p(param);
            if (key.equals("aadhaarverify") && !value.matches("\\d{12}")) return answer("FAILED", "Enter a valid 12 digit Aadhaar number");
            if (key.equals("emailidverify") && !value.matches("[^@ ]+@[^@ ]+\\.[^@ ]+")) return answer("FAILED", "Enter a valid email address");
            String ref = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            pending.put(ref, new String[]{str(u, "username"), key, value});
            // The email OTP is confirmed without reference and hash; its last one is kept by key.
            pending.put(str(u, "username") + "/" + key, new String[]{str(u, "username"), key, value});
            Map<String, Object> a = answer("SUCCESS", "OTP sent successfully");
            a.put("data", new LinkedHashMap<>(Map.of("otpreference", ref, "hash", ref)));
            return a;
        });
    }

    void verifyOtp(Map<String, Handler> r, String path, String key) {
        r.put(V5 + path, q -> {
            Map<String, Object> u = state.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            String[] p = pending.get(q.p("otpreference").isEmpty() ? str(u, "username") + "/" + key : q.p("otpreference"));
            if (p == null || !p[0].equals(u.get("username")) || !p[1].equals(key)) return answer("FAILED", "OTP expired, send a new one");
            if (!q.p("otp").equals(state.otp())) return answer("FAILED", "Invalid OTP");
            pending.values().removeIf(v -> v == p);
            verified(u, key, p[2]);
            return answer("SUCCESS", "Verified successfully");
        });
    }

    void check(Map<String, Handler> r, String path, String key, String param, String regex, String name) {
        r.put(V5 + path, q -> {
            Map<String, Object> u = state.userByToken(q.p("apiToken"));
            if (u == null) return answer("FAILED", LOGIN_FAILED);
            String value = q.p(param).toUpperCase();
            if (!value.matches(regex)) return answer("FAILED", "Invalid " + name + " number");
            if (key.equals("bankacverify")) {
                if (!q.p("ifsc").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return answer("FAILED", "Invalid IFSC code");
                kyc(u).put("ifsc", q.p("ifsc").toUpperCase());
                ((Map<String, Object>) kyc(u).get(key)).put("ifsc", q.p("ifsc").toUpperCase());
            }
            verified(u, key, value);
            return answer("SUCCESS", name + " verified successfully");
        });
    }

    void verified(Map<String, Object> u, String key, String value) {
        Map<String, Object> field = (Map<String, Object>) kyc(u).get(key);
        field.put(key.equals("bankacverify") ? "number" : "value", value);
        field.put("isverified", true);
    }

    /** The user's kyc object as LoginRequest stores it (see the app's model.login.Kyc). */
    static Map<String, Object> kyc(Map<String, Object> u) {
        Object k = u.get("kyc");
        if (k != null) return (Map<String, Object>) k;
        Map<String, Object> kyc = new LinkedHashMap<>();
        Object[][] fields = {{"mobileverify", "Mobile number", 10, 10, str(u, "mobile")}, {"emailidverify", "Email ID", 5, 60, str(u, "email")},
                {"aadhaarverify", "Aadhaar number", 12, 12, ""}, {"pancardverify", "PAN number", 10, 10, ""},
                {"gstinverify", "GSTIN", 15, 15, ""}, {"voteridverify", "Voter ID", 10, 10, ""}, {"bankacverify", "Bank account", 9, 18, ""}};
        for (Object[] f : fields) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("enabled", true);
            m.put("verify", true);
            m.put("isverified", false);
            m.put("ismandatory", false);
            m.put("title", f[1]);
            m.put("minlength", f[2]);
            m.put("maxlength", f[3]);
            m.put(f[0].equals("bankacverify") ? "number" : "value", f[4]);
            kyc.put((String) f[0], m);
        }
        kyc.put("vpaverify", new LinkedHashMap<>(Map.of("enabled", true, "verify", true, "isverified", false,
                "ismandatory", false, "title", "UPI ID", "minlength", 5, "maxlength", 60, "vpa", "", "vpaname", "")));
        // Every document path is sent, empty until its file is uploaded: the KYC form reads each.
        for (String path : new String[]{"profilepicturepath", "passportphotofilepath", "bankpassbookfilepath", "gstfilepath",
                "shoppicturepath", "pancardfilepath", "aadhaarfilepathback", "aadhaarfile2path", "aadhaarfilepathfront",
                "aadhaarfilepath", "aadhaarfilepath2"}) {
            kyc.put(path, "");
        }
        u.put("kyc", kyc);
        return kyc;
    }
}
