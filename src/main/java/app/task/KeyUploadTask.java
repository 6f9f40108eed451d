package app.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

/** Tells the key server that the master key is in the PIN pad. */
public class KeyUploadTask extends KeyTask {
    public KeyUploadTask(Context context, Handler handler, String hwNumber) {
        super(context, handler, hwNumber, "key/upload");
    }

    @Override
    public Object onSuccess(JSONObject response) {
        return response.optString("responseMessage");
    }
}
