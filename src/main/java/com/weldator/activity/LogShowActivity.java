/*
 * Shows this app's own logcat output filtered to one severity chosen in a spinner. Each spinner
 * selection stores the chosen item's text in LOG_VIEW and calls getLogcat. getLogcat starts a new
 * thread that dumps the log buffer once and keeps the lines that contain the process id and whose
 * level token matches LOG_VIEW. It wraps each kept line in an HTML font tag in that level's color
 * and posts the combined markup to the logcat TextView on the UI thread. The color fields are
 * resolved once in onCreate and read by the worker thread afterwards.
 */
package com.weldator.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LogShowActivity extends AppCompatActivity {
    public static final String TAG = "Logcat";
    public TextView logcat;
    public int verboseColor;
    public int errorColor;
    public int debugColor;
    public int infoColor;
    public int warningColor;
    public int consoleColor;
    /**
     * Severity text from the spinner, written on the UI thread before each getLogcat call and read
     * by the worker for every line; lines are kept only while it is exactly "I", "E", "D" or "W".
     */
    public String LOG_VIEW;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        logcat = findViewById(R.id.logcat);

        // Colors are resolved against the current theme once here; getLogcat later turns them into
        // hex strings for the markup.
        verboseColor = getResources().getColor(R.color.defaultVerboseColor, getTheme());
        errorColor = getResources().getColor(R.color.defaultErrorColor, getTheme());
        debugColor = getResources().getColor(R.color.defaultDebugColor, getTheme());
        infoColor = getResources().getColor(R.color.defaultInfoColor, getTheme());
        warningColor = getResources().getColor(R.color.defaultWarningColor, getTheme());
        consoleColor = getResources().getColor(R.color.defaultConsoleColor, getTheme());
        Spinner status = findViewById(R.id.status);

        // Runs for each new selection, including the initial item the Spinner reports once laid
        // out, so the log loads without any other trigger; every call starts a fresh worker
        // thread.
        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    LOG_VIEW = status.getSelectedItem().toString();
                    getLogcat(LOG_VIEW);
                }
                catch (Exception e)
                {
                    // A failure while reading the selection is sent to Crashlytics and logcat and
                    // not rethrown, so the screen stays open.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception"," == "+e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * The dump runs off the UI thread because reading the whole logcat output blocks; only the
     * final setText is posted back to the main thread.
     */
    public final void getLogcat(final String logs) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                try {
                    // Process id as decimal text, used as a plain substring test, so a line is
                    // kept whenever these digits appear anywhere in it.
                    String pid = Integer.toString(android.os.Process.myPid());
                    // "-d" dumps the current buffer and exits, so readLine reaches end of stream;
                    // the threadtime format puts the one-letter level between spaces, which the "
                    // I ", " E ", " D " and " W " tests below depend on.
                    String cmd[] = {"logcat","-d","-v","threadtime"};
                    process = Runtime.getRuntime().exec(cmd);

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    StringBuilder log = new StringBuilder();


                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // only lines written by this process
                        if(line.contains(pid))
                        {

                            int color = consoleColor;
                            if (line.contains(" I ") && LOG_VIEW.equals("I")) {
                                // Example: an opaque color 0xFF336699 gives "ff336699",
                                // upper-cased "FF336699", and substring(2) drops the alpha byte to
                                // leave "336699". The line is HTML-escaped first so a "<" in log
                                // text stays text, and two br tags separate entries.
                                log.append("<font color=\"#").append(Integer.toHexString(infoColor).toUpperCase().substring(2)).append("\">").append(Html.escapeHtml(line)).append("</font><br><br>");
                            } else if (line.contains(" E ") && LOG_VIEW.equals("E")) {
                                log.append("<font color=\"#").append(Integer.toHexString(errorColor).toUpperCase().substring(2)).append("\">").append(Html.escapeHtml(line)).append("</font><br><br>");
                            }else if (line.contains(" D ") && LOG_VIEW.equals("D")) {
                                log.append("<font color=\"#").append(Integer.toHexString(debugColor).toUpperCase().substring(2)).append("\">").append(Html.escapeHtml(line)).append("</font><br><br>");
                            }else if (line.contains(" W ") && LOG_VIEW.equals("W")) {
                                log.append("<font color=\"#").append(Integer.toHexString(warningColor).toUpperCase().substring(2)).append("\">").append(Html.escapeHtml(line)).append("</font><br><br>");
                            }

                        }


                    }
                    // If no line matched, this is empty and the view is cleared.
                    final String html = log.toString();
                    // A TextView may only be changed on the main thread, so the finished markup is
                    // handed over here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logcat.setText(Html.fromHtml(html));
                        }
                    });
                }
                catch (Exception e)
                {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
                finally
                {
                    // Ends the logcat process whether reading finished or threw; process is still
                    // null if exec itself failed.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();

    }
}
