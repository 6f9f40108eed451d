/*
 * Opens the operator and circle pickers directly with intents from pick (title, select type,
 * FIELD1), reads their GridView adapters, narrows them through the search field and taps an item
 * with tap. Each tap's effect is read from the intent Robolectric records or from the screen it
 * updates. A DTH operator opens DthRechActivity with its code and finishes the picker, and a
 * prepaid operator opens CircleSelectActivity with its code in FIELD1. A chosen circle fills the
 * operator and circle fields of a MobileRechActivity that is already open.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.weldator.R;
import com.weldator.activity.DthRechActivity;
import com.weldator.activity.MobileRechActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.checkplan.CircleSelectActivity;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the operator list of a service and the circle list, each with its search. */
@RunWith(RobolectricTestRunner.class)
public class OperatorSelectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Generic so each test gets its own screen type back; setup brings the activity to resumed.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent i) {
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private Intent pick(Class<?> screen, String title, String type, String field1) {
        Intent i = new Intent(context, screen);
        i.putExtra(AppConfig.TITLE, title);
        i.putExtra(AppConfig.SELECTTYPE, type);
        i.putExtra(AppConfig.FIELD1, field1);
        return i;
    }

    private static void tap(GridView grid, int position) {
        // getView with a null convertView builds the row, and the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void theHomeDthTileListsDthOperatorsAndOpensTheRechargeOfTheOneTapped() throws Exception {
        RechargeNet.freshUser(context, "Dth");
        OperatorsSelectActivity screen = open(OperatorsSelectActivity.class, pick(OperatorsSelectActivity.class, "DTH", AppConfig.DTH, ""));
        GridView grid = screen.findViewById(R.id.gridview);
        // This user is offered a single DTH operator.
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DthRechActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TP", next.getStringExtra(AppConfig.OPCODE));
        // After starting the recharge screen, the picker finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPrepaidOperatorFoundBySearchLeadsToItsCircles() throws Exception {
        RechargeNet.freshUser(context, "Prepaid");
        OperatorsSelectActivity screen = open(OperatorsSelectActivity.class, pick(OperatorsSelectActivity.class, "Mobile", AppConfig.Prepaid, ""));
        GridView grid = screen.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount()); // Airtel, Jio, Vi
        ((EditText) screen.findViewById(R.id.search_op)).setText("ji");
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleSelectActivity.class.getName(), next.getComponent().getClassName());
        // The operator code travels on as FIELD1 to the circle screen.
        assertEquals("JO", next.getStringExtra(AppConfig.FIELD1));
    }

    @Test
    public void theCircleFoundBySearchGoesBackToTheRechargeScreen() throws Exception {
        RechargeNet.freshUser(context, "Circle");
        // Created first because the circle pick fills this screen's fields; the assertions below
        // read them after the tap.
        MobileRechActivity recharge = Robolectric.buildActivity(MobileRechActivity.class).setup().get();
        Intent i = pick(CircleSelectActivity.class, "Mobile", AppConfig.Prepaid, "JO");
        i.putExtra(AppConfig.FIELD2, "Jio");
        // FIELD2 carries the operator's name shown on the recharge screen; FIELD3 is left empty.
        i.putExtra(AppConfig.FIELD3, "");
        CircleSelectActivity circles = open(CircleSelectActivity.class, i);
        GridView grid = circles.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) circles.findViewById(R.id.search_op)).setText("del");
        // "del" narrows the three circles to one.
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        assertTrue(circles.isFinishing());
        assertEquals("Jio", ((TextView) recharge.findViewById(R.id.input_op)).getText().toString());
        assertEquals("Delhi NCR", ((TextView) recharge.findViewById(R.id.input_op_circle)).getText().toString());
    }
}
