package app.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import app.card.KeyData;

/** Asks the key server for the work keys; obj is a KeyData. */
public class KeyRequestTask extends KeyTask {
    public KeyRequestTask(Context context, Handler handler, String hwNumber) {
        super(context, handler, hwNumber, "key/request");
    }

    @Override
    public Object onSuccess(JSONObject response) throws Exception {
        return new KeyData(response.getString("keyStatus"), response.getString("tpkTdk"), response.optString("tdkKcv", null));
    }
}
