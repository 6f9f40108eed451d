/*
 * Renders CardListAdapter in a real RecyclerView inside a Robolectric activity. It checks the
 * second row's name text and that a tap passes that card's name to the adapter's callback.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.models.CardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The card list: one row a card, a tap hands back that card's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardListAdapterTest {

    @Test
    public void showsEachCardAndReportsTheOneTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the tapped name.
        final String[] chosen = {null};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A mutable ArrayList copy is passed in, since Arrays.asList alone has a fixed size.
        list.setAdapter(new CardListAdapter(activity, new ArrayList<>(Arrays.asList(new CardInfo("VISA"), new CardInfo("RUPAY"))),
                cardSchemeId -> chosen[0] = cardSchemeId));
        activity.setContentView(list);
        // RecyclerView creates no child rows until it is measured and laid out; the exact 480x800
        // size leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child index 1 is the second card, RUPAY.
        View second = list.getChildAt(1);
        assertEquals("RUPAY", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        second.performClick();
        assertEquals("RUPAY", chosen[0]);
    }
}
