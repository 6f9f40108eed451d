// Stand-in for Play services' SMS retriever client (the real one forwards to the Play services app,
// which a test host lacks). Starting always succeeds; a message that arrives (deliverSms, the part
// the Play services app plays) reaches the app as the SMS_RETRIEVED broadcast with a SUCCESS status
// and the message text, as the real retriever sends it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }

    public void deliverSms(String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
