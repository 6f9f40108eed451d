/*
 * Exercises the notification list screen with a new user per test. The server gives each new user
 * two notifications: a welcome and a KYC reminder. rows() waits for the adapter to reach an
 * expected count and then lays the list out so row text can be read. The tests tap a row's delete
 * icon, tap the clear-all button, or send ClearNotificationsRequest directly, then check both the
 * screen and the server. Because each test uses a new user, its deletes cannot touch another
 * test's notifications.
 */
package com.weldator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.NotificationActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.request.ClearNotificationsRequest;
import com.weldator.utils.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 4: the notification list, opened from the bell: listed and marked read, one deleted, all cleared. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's bell opens it (no extras). */
    private NotificationActivity open() {
        return Robolectric.buildActivity(NotificationActivity.class, new Intent(context, NotificationActivity.class)).setup().get();
    }

    /**
     * Checks that the adapter is non-null first so the poll does not fail before the adapter is
     * set. A 1080 by 4000 layout then gives every expected row a child view.
     */
    private static RecyclerView rows(NotificationActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes laid-out children. Row numbers here match adapter positions because
        // the tall layout box fits every row at these counts.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String unread(SessionManager session) throws Exception {
        // Asks the server for the unread count and returns it as the string the answer holds, so
        // callers compare it with "0".
        return new JSONObject(AccountNet.post("notifications_v2_count", "apiToken", session.getApiToken())).getString("unreadcount");
    }

    @Test
    public void listsTheUsersNotificationsAndMarksThemRead() throws Exception {
        SessionManager session = HomeNet.fresh(context, "Nita");
        RecyclerView list = rows(open(), 2);

        assertEquals("Welcome to Pay Portal, Nita", text(list, 0, R.id.text_msg));
        // Accepts any time shaped as two-digit day and month, a 20xx year, hh:mm and AM or PM,
        // since the creation time differs on each run.
        assertTrue(text(list, 0, R.id.text_time).matches("\\d\\d-\\d\\d-20\\d\\d \\d\\d:\\d\\d [AP]M"));
        assertEquals("Complete your KYC to use every service", text(list, 1, R.id.text_msg));
        // Opening the list marks both notifications read on the server; the poll waits for the
        // count to reach "0". The lambda wraps the checked exception because the poll condition
        // cannot throw one.
        AccountNet.waitFor(() -> {
            try {
                return unread(session).equals("0");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void aConfirmedDeleteClearsThatNotificationAndReloadsTheList() throws Exception {
        HomeNet.fresh(context, "Dev");
        NotificationActivity screen = open();
        RecyclerView list = rows(screen, 2);

        // Deletes the welcome row; after confirmation the reloaded list keeps only the KYC
        // reminder.
        list.getChildAt(0).findViewById(R.id.ic_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.del_notifications), ((TextView) confirm.findViewById(R.id.tv_description)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();

        list = rows(screen, 1);
        assertEquals("Complete your KYC to use every service", text(list, 0, R.id.text_msg));
    }

    @Test
    public void clearAllEmptiesTheListAndShowsTheEmptyPicture() throws Exception {
        SessionManager session = HomeNet.fresh(context, "Om");
        NotificationActivity screen = open();
        rows(screen, 2);

        screen.findViewById(R.id.btn_clear).performClick();
        // After clear all, the empty-list animation shows, the list is hidden and the server's
        // list answers an empty JSON array.
        AccountNet.waitFor(() -> screen.search_anim.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.activity_listview).getVisibility());
        assertEquals("[]", AccountNet.post("notifications_v2", "apiToken", session.getApiToken()));
    }

    @Test
    public void twoRowsClearedBeforeEitherAnswerEachGetTheirOwnAnswer() throws Exception {
        SessionManager session = HomeNet.fresh(context, "Ria");
        NotificationActivity screen = open();
        rows(screen, 2);

        // Each row sends its clear as the list's rows do, the second before the first is answered.
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Sends two clear requests through the one shared ClearNotificationsRequest instance, each
        // with its own callback that records into its own list. The second request goes out before
        // the first is answered, so an answer delivered to the wrong callback would leave one list
        // with two entries and the other empty.
        for (List<String> answers : List.of(first, second)) {
            Map<String, String> params = new HashMap<>();
            params.put(AppConfig.API_TOKEN, session.getApiToken());
            // Identity comparison sends the first list's request for notification 0 and the
            // second's for notification 1. Both ids come from the shared Constant.NOTIFICATIONS
            // list that the screen's fetch filled.
            params.put(AppConfig.ID, Constant.NOTIFICATIONS.get(answers == first ? 0 : 1).getId());
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            ClearNotificationsRequest.getInstance(screen).serverRequest((status, msg) -> answers.add(status + " " + msg),
                    AppConfig.CLEARNOTIFICATIONS_URL, params);
        }
        // Waits for two answers in total, then requires exactly one success answer in each list.
        AccountNet.waitFor(() -> first.size() + second.size() == 2);
        assertEquals(List.of("SUCCESS Notification cleared"), first);
        assertEquals(List.of("SUCCESS Notification cleared"), second);
    }
}
