/*
 * Shows the enabled operators of one service type in a searchable grid and sends the user on once
 * one is tapped. onCreate reads a title, a service type and a mode flag from the launching intent.
 * getOperatorBeen then copies the matching enabled entries of the shared Constant.OP list into
 * OPERATOR, and setAdapter binds that list to the grid through OpAdapter. A tap reads the tapped
 * row's code, icon and name into CODE, ICON and ICONNAME. Depending on the type and flag, the
 * activity then passes them to the static AppConfig.OPSELECTLISTENER, or starts the next screen
 * with them as extras, and finishes. getOperatorBeen must run before setAdapter, because the
 * adapter is built from OPERATOR.
 */
package com.weldator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.OpAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.checkplan.CircleSelectActivity;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.ClickOperatorBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This is OperatorsSelectActivity
 * It has a method of OperatorsSelectActivity.
 * OperatorsSelectActivity has all operator list and Select operator From the list.
*/

public class OperatorsSelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each catch block in this class passes this tag to the Crashlytics log before recording the
     * exception, so a report shows which screen failed.
     */
    public static final String TAG = "OperatorsSelectActivity";

    static {
        // A static initializer runs once, when the class is first loaded and before any instance
        // exists. The AppCompat setting it changes applies to the whole process, not only to this
        // screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The grid is bound in onCreate and gets its adapter and item click listener in setAdapter.
     * Its click positions are used as indexes into OPERATOR.
     */
    public GridView gridview;
    /**
     * The adapter stays null until setAdapter assigns it. The search watcher that calls filter on
     * it is attached only after that assignment, so the watcher always sees a built adapter.
     */
    public OpAdapter adapter;
    public RequestListener requestListener;

    /**
     * This instance holds the application context, not the activity. A separate SessionManager
     * built on the activity is used only for the display cutouts.
     */
    public SessionManager session;

    /**
     * Set to this activity in onCreate. The click handler casts it to Activity to start, finish
     * and animate screens, and that cast works only because the value is this activity.
     */
    public Context CONTEXT;

    /**
     * Defaults to "Operator" and is replaced by the intent's TITLE extra when extras exist. The
     * toolbar shows it, and it is sent on as TITLE only in the traffic challan branch.
     */
    public String title = "Operator";
    /**
     * The service type decides which Constant.OP entries are listed and which branch in the click
     * handler handles a tap. It stays "Recharge" when the intent carries no extras.
     */
    public String Type = "Recharge";
    /**
     * Acts as a mode flag in every branch except Prepaid. When it equals "1", the tapped operator
     * goes to the static listener and the screen closes. Any other value, including the default
     * "Recharge", starts the next screen instead.
     */
    public String FIELD1 = "Recharge";
    /**
     * Passed to OpAdapter as its third argument and never reassigned in this class.
     */
    public String OP = "Prepaid";
    /**
     * CODE, ICON and ICONNAME are overwritten on every tap with the tapped row's values. They keep
     * "" until the first tap, or when the lookup for a position fails.
     */
    public String CODE = "";
    public String ICON = "";
    public String ICONNAME = "";
    /**
     * Compared with equals against each shared entry's enabled flag. Only entries whose flag
     * equals the string "true" reach OPERATOR, so a flag such as "1" or "false" leaves the entry
     * out.
     */
    public String ENABLE = "true";
    /**
     * Rebuilt as a new list on each getOperatorBeen call. The order matches Constant.OP, and the
     * getProvider helpers index it with the grid's click position.
     */
    public List<ClickOperatorBean> OPERATOR;

    public EditText search_op;

    public PopupDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the window gains focus, so the search field does not
        // open the keyboard as soon as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The layout must be set before the findViewById calls below. Otherwise they would return
        // null and the toolbar calls would throw.
        setContentView(R.layout.activity_operatorselect);

        // Uses this activity's window and decor view. This throwaway SessionManager is separate
        // from the application-context one kept in session.
        new SessionManager(OperatorsSelectActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = OperatorsSelectActivity.this;
        // Takes the application context, so the stored object does not hold on to this activity.
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar first shows the type default. If reading the extras throws, that default
        // stays visible, because the title update below is then skipped.
        toolbar.setTitle(Type);

        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // The back arrow only finishes. It calls no listener and starts no screen, so a caller
        // waiting on OPSELECTLISTENER gets nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_op = findViewById(R.id.search_op);

        gridview = findViewById(R.id.gridview);

        try {

            // With no extras at all, the defaults stay: title "Operator", type "Recharge" and
            // FIELD1 "Recharge". The list then holds entries whose type is "Recharge", and a tap
            // acts only if that string equals one of the AppConfig type constants.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing key gives null. A value that is not a String throws
                // ClassCastException, which the catch below handles. For example, an Integer under
                // TITLE leaves title at "Operator", and getOperatorBeen and setAdapter never run,
                // so the grid stays empty.
                title = (String) extras.get(AppConfig.TITLE);
                Type = (String) extras.get(AppConfig.SELECTTYPE);
                FIELD1 = (String) extras.get(AppConfig.FIELD1);
            }

            // This runs after all three extras are read, so the title from the intent replaces the
            // type shown earlier.
            toolbar.setTitle(title);

            // Must come before setAdapter. That method builds the adapter from OPERATOR, which is
            // null until this call creates it.
            getOperatorBeen(Type);

            setAdapter();

        } catch (Exception e) {
            // The failure is logged to Logcat and Crashlytics, and the activity stays open with
            // whatever state was reached before the exception.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Binds OPERATOR to the grid, installs the click routing and hooks the search box to the
     * adapter, in that order. If an early step throws, the later ones are skipped.
     */
    private void setAdapter() {

        try {
            // If getOperatorBeen found no matching enabled entries, the list is empty and the grid
            // shows nothing.
            adapter = new OpAdapter(CONTEXT, OPERATOR, OP);
            adapter.notifyDataSetChanged();

            gridview.setAdapter(adapter);

            // The listener reads only fields of this activity at tap time, so changes to the type
            // or FIELD1 after setup would change the routing.
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Each helper returns "" when OPERATOR is empty or the position is out of
                    // range. A failed lookup therefore sends empty strings on rather than stopping
                    // the tap.
                    CODE = getProviderCode(position);
                    ICON = getProviderCodeIcon(position);
                    ICONNAME = getProviderCodeName(position);

                    // The type is checked against each AppConfig constant in turn, and the first
                    // match wins. When none match, the tap only updates CODE, ICON and ICONNAME
                    // and stays on this screen.
                    if (Type.equals(AppConfig.Prepaid)) {

                        // Prepaid always goes to circle selection and never checks FIELD1 or calls
                        // the listener. Code, name and icon travel under FIELD1, FIELD2 and FIELD3
                        // here, not under the OPCODE, OPNAME and OPICON keys the other branches
                        // use.
                        Intent newact = new Intent(CONTEXT, CircleSelectActivity.class);
                        newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                        newact.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                        newact.putExtra(AppConfig.FIELD1, CODE);
                        newact.putExtra(AppConfig.FIELD2, ICONNAME);
                        // In this branch, finish is called before overridePendingTransition. In
                        // every other navigating branch, the transition is set first and finish
                        // comes last.
                        newact.putExtra(AppConfig.FIELD3, ICON);

                        ((Activity) CONTEXT).startActivity(newact);
                        ((Activity) CONTEXT).finish();
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                    } else if (Type.equals(AppConfig.DTH)) {

                        // From here on, each branch repeats the same pattern. With FIELD1 "1", the
                        // pick goes back to whoever set the listener. Otherwise the next screen is
                        // started.
                        if (FIELD1.equals("1")) {

                            // The listener is a static field that may be unset. When it is null
                            // the screen still closes, and the tapped operator is not delivered
                            // anywhere.
                            if (AppConfig.OPSELECTLISTENER != null) {
                                // The first two arguments are always null in this class. The call
                                // order is code, then name, then icon.
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            // Closing after the callback hands control back to the screen below in
                            // the back stack.
                            finish();

                        } else {
                            // DTH goes to DthRechActivity, and no TITLE extra is added for it.
                            Intent newact = new Intent(CONTEXT, DthRechActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }


                    } else if (Type.equals(AppConfig.Data_Card)) {


                        // Data card works like DTH in pick mode, but outside pick mode it goes to
                        // the bills screen.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            // The bills screen receives the matched type under SELECTTYPE plus the
                            // three operator values. The branches that use it differ mainly in the
                            // title string resource they send.
                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // The title comes from a string resource, not from the title field, so
                            // a TITLE passed into this screen does not carry over.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_DATACARD_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Broadband)) {


                        // Broadband follows the same two-way split on FIELD1.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // After startActivity, overridePendingTransition applies slide_right
                            // and abc_anim to the screen change. finish then removes this screen,
                            // so going back from the bills screen skips the operator list.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_BROADBAND_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Postpaid)) {


                        // Postpaid uses the same listener-or-bills split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Example: FIELD1 "0" and a tap on the second grid item give
                            // getProviderCode(1) and so on. BbpsBillsActivity then starts with
                            // SELECTTYPE equal to AppConfig.Postpaid and TITLE from
                            // TITLE_POSTPAID_HOME.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_POSTPAID_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Landline)) {


                        // Landline follows the pattern unchanged.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Only the title resource differs from the neighbouring bills
                            // branches.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_LANDLINE_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Electricity)) {


                        // Electricity follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // With three electricity entries listed and the third tapped, position
                            // 2 indexes OPERATOR directly. This holds as long as the grid's order
                            // matches OPERATOR.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_ELECTRICITY_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Gas)) {


                        // Gas, unlike LPG_Gas further down, gets its own title resource.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // SELECTTYPE carries the matched type value unchanged, so the bills
                            // screen receives AppConfig.Gas itself.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_GAS_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Water)) {


                        // Water follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Title resource for water bills.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_WATER_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Insurance)) {


                        // Insurance sends TITLE_PREMIUM_HOME, a resource whose name does not
                        // follow the type name. The health and life insurance types have separate
                        // branches with their own titles.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_PREMIUM_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }


                    } else if (Type.equals(AppConfig.DTHCONNS)) {


                        // DTH connection types are not routed to the DTH recharge screen.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            // DTHCONNS goes to DthConnectionActivity. Like plain DTH, it sends no
                            // TITLE extra.
                            Intent newact = new Intent(CONTEXT, DthConnectionActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.UTILITIES)) {

                        // Utilities uses the same listener-or-bills split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            // The utilities and wallet branches call startActivity right after
                            // building the extras. Their order of steps matches the other bills
                            // branches.
                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.WALLET_RECHARGE)) {


                        // Wallet recharge also goes to the bills screen outside pick mode.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_WALLET_HOME));
                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.TRAFFIC_CHALLAN)) {


                        // Traffic challan follows the split but treats the title differently
                        // below.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Only this branch forwards the title field itself. The next screen
                            // shows whatever TITLE this screen received, "Operator" when there
                            // were no extras, or null when the extras lacked that key.
                            newact.putExtra(AppConfig.TITLE, title);

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.LOAN)) {


                        // Loan follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Title resource for loan payments.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_LOAN_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.FASTag)) {


                        // FASTag follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Title resource for FASTag.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_FASTAG_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Cable_TV)) {


                        // Cable TV goes to the bills screen, not to either DTH screen.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Title resource for cable TV.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_CABLETV_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Clubs_and_Associations)) {


                        // Clubs and associations follow the pattern unchanged.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Credit_Card)) {


                        // Credit card follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            // Title resource for credit card payments.
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_CREDITCARD_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Education_Fees)) {


                        // Education fees follow the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Health_Insurance)) {


                        // Health insurance has its own branch and title, separate from plain
                        // Insurance.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Hospital)) {


                        // Hospital follows the pattern unchanged.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_HOSPITAL_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();

                        }

                    } else if (Type.equals(AppConfig.Housing_Society)) {


                        // Housing society follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Life_Insurance)) {


                        // Life insurance, like health insurance, is handled apart from the plain
                        // Insurance type.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();
                        } else {
                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.LPG_Gas)) {


                        // LPG gas is matched separately from Gas and has its own title.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_LPGGAS_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Municipal_Services)) {


                        // Municipal services and municipal taxes are two separate types with
                        // separate titles.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }

                    } else if (Type.equals(AppConfig.Municipal_Taxes)) {


                        // Municipal taxes follow the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();
                        } else {
                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();

                        }

                    } else if (Type.equals(AppConfig.Mutual_Fund)) {


                        // Mutual fund follows the same split.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();

                        } else {

                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MUTUALFUND_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();

                        }

                    } else if (Type.equals(AppConfig.Subscription_Fees)) {


                        // This is the last type checked. A type that reaches past this branch
                        // matches nothing, and the tap does not navigate.
                        if (FIELD1.equals("1")) {

                            if (AppConfig.OPSELECTLISTENER != null) {
                                AppConfig.OPSELECTLISTENER.onUpdate(null, null, CODE, ICONNAME, ICON);
                            }
                            finish();
                        } else {
                            Intent newact = new Intent(CONTEXT, BbpsBillsActivity.class);
                            newact.putExtra(AppConfig.SELECTTYPE, Type);
                            newact.putExtra(AppConfig.OPCODE, CODE);
                            newact.putExtra(AppConfig.OPICON, ICON);
                            newact.putExtra(AppConfig.OPNAME, ICONNAME);
                            newact.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));

                            ((Activity) CONTEXT).startActivity(newact);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            ((Activity) CONTEXT).finish();
                        }
                    }

                }
            });


            // Attached after the adapter is assigned, so afterTextChanged never meets a null
            // adapter. The other two callbacks are required by the interface and do nothing.
            search_op.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The text is read from the field rather than from the callback argument, and
                    // lowercased with the device's default locale before filtering. For example,
                    // "AbC" becomes "abc", and clearing the box passes "".
                    String text = search_op.getText().toString().toLowerCase(Locale.getDefault());
                    adapter.filter(text);
                }
            });

        } catch (Exception e) {
            // If anything above throws, the later steps are skipped. A failure while building the
            // adapter, for example, leaves the grid with no click listener and the search box with
            // no watcher.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Builds a filtered copy of the shared operator list. An entry is kept only when its provider
     * type equals st and its enabled flag equals ENABLE. Shared order is preserved, and duplicates
     * are kept. Example: shared entries of types DTH with "true", Prepaid with "true" and DTH with
     * "false", with st "DTH", give a one-item OPERATOR holding the first entry.
     */
    public final void getOperatorBeen(String st) {

        // The new list is assigned before the try, so OPERATOR is never null after this call. It
        // stays empty on failure, or keeps the entries gathered before an exception.
        OPERATOR = new ArrayList<>();

        try {

            // When the shared list is null or empty, no entries are added and the grid shows
            // nothing.
            if (Constant.OP != null && !Constant.OP.isEmpty()) {

                for (int i = 0; i < Constant.OP.size(); i++) {

                    // equals is called on the stored type, so an entry with a null type throws.
                    // The catch below then ends the loop with only the entries gathered so far.
                    if (Constant.OP.get(i).getProvidertype().equals(st)) {

                        if (Constant.OP.get(i).getIsenabled().equals(ENABLE)) {

                            // Each kept entry is copied into a new ClickOperatorBean. The grid and
                            // the helpers then work on their own bean objects, not on the shared
                            // list's objects.
                            ClickOperatorBean model = new ClickOperatorBean();

                            model.setProvidercode(Constant.OP.get(i).getProvidercode());
                            model.setProvidername(Constant.OP.get(i).getProvidername());
                            model.setProvidericon(Constant.OP.get(i).getProvidericon());
                            model.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                            model.setIsenabled(Constant.OP.get(i).getIsenabled());
                            model.setProvidertype(Constant.OP.get(i).getProvidertype());

                            // The list is only appended to, so each entry's index matches the
                            // order in which it passed the filter.
                            OPERATOR.add(model);
                        }

                    }

                }

            }

        } catch (Exception e) {
            // The exception is logged and recorded, and this method still returns normally, so
            // setAdapter runs next with the partial list.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Returns the provider code at the given grid position, or "" when OPERATOR is null or empty
     * or the index is invalid.
     */
    public final String getProviderCode(int position) {
        String code = "";

        try {

            // The size check covers only an empty list. A position at or past the end, or a
            // negative one, makes get throw IndexOutOfBoundsException, which the catch turns into
            // "". For example, a size of 4 and a position of 4 return "".
            if (OPERATOR != null && OPERATOR.size() > 0) {
                code = OPERATOR.get(position).getProvidercode();
            }

            // On success this returns the stored code, which may itself be null if the copied
            // entry had none.
            return code;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // Returning the default keeps the click handler going with an empty code instead of
            // passing the exception to the grid.
            return code;
        }


    }

    /**
     * Works like getProviderCode but reads the icon field. The local name code holds the icon
     * value here.
     */
    public final String getProviderCodeIcon(int position) {
        String code = "";

        try {

            // The same guard and out-of-range handling apply: an empty list or a bad position
            // gives "".
            if (OPERATOR != null && OPERATOR.size() > 0) {
                code = OPERATOR.get(position).getProvidericon();
            }


            return code;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // A failed icon lookup sends "" under the icon extra, or to the listener.
            return code;
        }

    }

    /**
     * Works like the other two helpers but reads the provider name, which is sent on as the
     * operator name.
     */
    public final String getProviderCodeName(int position) {
        String code = "";

        try {

            // Uses the same guard and position rules as the code and icon helpers, so all three
            // values come from the same row for one tap.
            if (OPERATOR != null && OPERATOR.size() > 0) {
                code = OPERATOR.get(position).getProvidername();
            }

            return code;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // A failed name lookup returns "", which the click handler passes on as the name.
            return code;
        }

    }

}
