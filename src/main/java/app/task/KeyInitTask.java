package app.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

/** Asks the key server for the PIN pad's master key; obj is the key, in hex. */
public class KeyInitTask extends KeyTask {
    public KeyInitTask(Context context, Handler handler, String hwNumber) {
        super(context, handler, hwNumber, "key/init");
    }

    @Override
    public Object onSuccess(JSONObject response) throws Exception {
        return response.getString("masterKey");
    }
}
