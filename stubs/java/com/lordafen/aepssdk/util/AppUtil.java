// Stand-in for the AEPS SDK's helpers (no registry serves the SDK): opens a link in the browser.
package com.lordafen.aepssdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUtil {
    private AppUtil() {
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
