/*
 * Shows a searchable grid of circles read from a JSON array stored in the session, and reports the
 * tapped circle's name and code back through a shared listener. onCreate reads a title, a select
 * type and three fields from the intent extras, then getCircle fills the shared PlanConstant.STATE
 * list and, only on success, calls setAdapter, which wires the grid, its click handler and the
 * search box. Because the adapter filters PlanConstant.STATE in place, a tapped position indexes
 * the same filtered list that getCircleName and getCircleCode read.
 */
package com.weldator.checkplan;

import android.content.Context;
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
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.plan.model.StateListBean;
import com.weldator.plan.planutils.PlanConstant;
import com.weldator.popupdialoglib.PopupDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleSelectActivity extends AppCompatActivity {
    public static final String TAG = "CircleSelectActivity";
    public List<StateListBean> STATE;
    public GridView gridview;
    public Context CONTEXT;
    public SessionManager session;
    public String title = "Operator", Type = "Recharge",FIELD1="Recharge",FIELD2="Recharge",FIELD3="Recharge";
    public EditText search_op;
    public PopupDialog dialog;
    public String CIRCLE_NAME ="",CIRCLE_CODE = "";
    public CircleAdapter adapter;
    public RequestListener requestListener;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though it contains the search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_circleselect);
        // Apply display cutout handling to the window
        new SessionManager(CircleSelectActivity.this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        CONTEXT = CircleSelectActivity.this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Type);
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        search_op = findViewById(R.id.search_op);
        gridview = findViewById(R.id.gridview);

        try {
            Bundle b = getIntent().getExtras();
            // With extras present, each missing key yields null and replaces its default, so Type
            // may be null; the click handler checks for that.
            if (b != null) {
                title = (String) b.get(AppConfig.TITLE);
                Type= (String) b.get(AppConfig.SELECTTYPE);
                FIELD1= (String) b.get(AppConfig.FIELD1);
                FIELD2= (String) b.get(AppConfig.FIELD2);
                FIELD3= (String) b.get(AppConfig.FIELD3);
            }
            // Replaces the Type title set above with the title extra, or keeps the "Operator"
            // default when no extras came.
            toolbar.setTitle(title);
            getCircle();
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setAdapter() {
        try {
            // Hands the shared list itself to the adapter, which keeps it as its live list and
            // copies it only for the filter snapshot.
            adapter = new CircleAdapter(CONTEXT, PlanConstant.STATE, "");
            adapter.notifyDataSetChanged();
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    CIRCLE_NAME = getCircleName(position);
                    CIRCLE_CODE = getCircleCode(position);
                    // Only the Prepaid type reports the choice and closes; any other type just
                    // stores the name and code in the fields and stays open.
                    if (Type != null && Type.equals(AppConfig.Prepaid)) {
                        if (AppConfig.OPSELECTLISTENER != null) {
                            // The first two listener arguments are null here, and FIELD1 comes
                            // from the extras.
                            AppConfig.OPSELECTLISTENER.onUpdate( null, null, FIELD1,CIRCLE_NAME, CIRCLE_CODE);
                        }
                        finish();
                    }
                }
            });
            search_op.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit refilters from the full list, e.g. deleting back to an empty box
                    // shows every circle again.
                    String text = search_op.getText().toString().toLowerCase(Locale.getDefault());
                    adapter.filter(text);
                }
            });
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public final void getCircle() {
        STATE = new ArrayList<>();
        // The shared list starts empty as well, so each opening lists every circle once.
        PlanConstant.STATE = new ArrayList<>();
        try {
            // Expects a JSON array of objects, each with string "title" and "code"; a parse error
            // or a missing key skips setAdapter, leaving the grid without an adapter and the
            // search box unwired, though circles read before the error stay in the list.
            JSONArray jsonarray = new JSONArray(session.getTariffsMPLAN_CIRCLE());
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                StateListBean ld = new StateListBean();
                ld.setTitle(jsonobject.getString("title"));
                ld.setCode(jsonobject.getString("code"));
                PlanConstant.STATE.add(ld);
            }
            setAdapter();
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final String getCircleName(int selPosition) {
        try {
            // On an empty list, or an index out of range (caught below), the name from the
            // previous pick is returned unchanged.
            if(PlanConstant.STATE!=null && PlanConstant.STATE.size()>0) {
                CIRCLE_NAME = PlanConstant.STATE.get(selPosition).getTitle();
            }
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return CIRCLE_NAME;
    }

    public final String getCircleCode(int selPosition) {
        try {
            // Same fallback as getCircleName: the last stored code comes back when nothing can be
            // read.
            if(PlanConstant.STATE!=null && PlanConstant.STATE.size()>0) {
                CIRCLE_CODE = PlanConstant.STATE.get(selPosition).getCode();
            }
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return CIRCLE_CODE;
    }
}
