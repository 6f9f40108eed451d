package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import app.card.SessionManager;
import app.device.AppConfig;
import app.http.HttpPoster;

/**
 * One exchange with the key server: posts the user and the PIN pad's hardware number, pinned to
 * the SDK's certificate, and hands the handler a message. arg1 is 1 on success with obj from
 * onSuccess, or 0 with the failure text in obj ("fail" and the server's message, or the poster's
 * error text).
 */
public abstract class KeyTask extends AsyncTask<Void, Void, Message> {
    public final Context context;
    public final Handler handler;
    public final String hwNumber;
    public final String path;

    public KeyTask(Context context, Handler handler, String hwNumber, String path) {
        this.context = context;
        this.handler = handler;
        this.hwNumber = hwNumber;
        this.path = path;
    }

    public abstract Object onSuccess(JSONObject response) throws Exception;

    @Override
    public Message doInBackground(Void... params) {
        Message msg = new Message();
        try {
            JSONObject request = new JSONObject();
            request.put("userId", SessionManager.getInstance().getUserId());
            request.put("hwNumber", hwNumber);
            String response = HttpPoster.postJsonWithCertificate(AppConfig.serverUrl + path, request.toString().getBytes());
            if (response.startsWith("Error") || response.startsWith("Issuer")) {
                msg.obj = response;
                return msg;
            }
            JSONObject json = new JSONObject(response);
            if (!"00".equals(json.optString("responseCode"))) {
                msg.obj = "fail" + json.optString("responseMessage", "Key request declined");
                return msg;
            }
            msg.obj = onSuccess(json);
            msg.arg1 = 1;
        } catch (Exception e) {
            msg.obj = "fail" + e.getMessage();
        }
        return msg;
    }

    @Override
    public void onPostExecute(Message msg) {
        handler.sendMessage(msg);
    }
}
