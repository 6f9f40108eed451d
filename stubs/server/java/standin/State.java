// Server stand-in (not app code): the in-memory state of the stand-in of www.payportal.example,
// seeded at start from the one data file (stubs/server/data.json): settings, the OTP it accepts,
// notices, users, operators, circles, banks and plans. Nothing is written back to the file.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class State {
    public final Map<String, Object> data;
    /** apiToken to username, for the sessions signed in. */
    public final Map<String, String> tokens = new HashMap<>();

    public State(Path file) throws IOException {
        data = (Map<String, Object>) Json.parse(Files.readString(file));
    }

    /** A list from the data file (users, operators, circles, banks, plans, notices). */
    public List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        if (v == null) data.put(key, v = new ArrayList<>());
        return (List<Map<String, Object>>) v;
    }

    /** A map from the data file (settings), made empty when absent. */
    public Map<String, Object> map(String key) {
        Object v = data.get(key);
        if (v == null) data.put(key, v = new LinkedHashMap<>());
        return (Map<String, Object>) v;
    }

    /** The user whose username or mobile is uid, or null. */
    public Map<String, Object> user(String uid) {
        for (Map<String, Object> u : list("users")) {
            if (uid.equals(u.get("username")) || uid.equals(u.get("mobile"))) return u;
        }
        return null;
    }

    /** The user signed in with this apiToken, or null. */
    public Map<String, Object> userByToken(String token) {
        String name = tokens.get(token);
        return name == null ? null : user(name);
    }

    public String signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) user.get("username"));
        return token;
    }

    /** The one OTP the stand-in accepts (every OTP it "sends" is this one). */
    public String otp() {
        return String.valueOf(data.get("otp"));
    }

    public static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static double money(Map<String, Object> m, String key) {
        String v = str(m, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Balances are kept and sent as text with two decimals, as the app reads them. */
    public static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** A JSON answer {"statuscode": ..., "status": ...} to add more keys to. */
    public static Map<String, Object> answer(String statuscode, String status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statuscode", statuscode);
        m.put("status", status);
        return m;
    }
}
