// Stand-in for the save-bitmap-and-share library (no registry serves it): saves a picture to the
// app's cache (PNG when asked, else JPEG) and opens the share sheet with it, a subject and a text,
// through the app's FileProvider (authority <package>.saveandshare).
package savebitmapandsharelib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveAndShare {
    private SaveAndShare() {
    }

    public static void save(Activity activity, Bitmap bitmap, String fileName, String subject,
                            String text, boolean png) {
        File dir = new File(activity.getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, fileName + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + file, e);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".saveandshare", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(png ? "image/png" : "image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, subject));
    }
}
