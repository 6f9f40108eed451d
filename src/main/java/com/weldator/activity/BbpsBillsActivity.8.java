package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.FieldEightContent;
import com.weldator.model.FieldFiveContent;
import com.weldator.model.FieldNineContent;
import com.weldator.model.FieldSevenContent;
import com.weldator.model.FieldSixContent;
import com.weldator.payment.CallBackListener;
import com.weldator.secure.PinListener;
import com.weldator.utils.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity hosting five searchable pickers, for fields 5 to 9. Each picker lists the names from
 * its Constant list whose id matches opCode, and records the value of the row the user taps.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {

    public static final String TAG;
    public EditText showfield5_dropdown, showfield6_dropdown, showfield7_dropdown, showfield8_dropdown, showfield9_dropdown;
    /**
     * Values of the entries picked for fields 5 to 9. Each stays null until a row is tapped in the
     * matching picker.
     */
    public String drop5, drop6, drop7, drop8, drop9;

    public ArrayList<String> _array_5, _array_6, _array_7, _array_8, _array_9;
    public ArrayAdapter<String> arrayAdapter_5, arrayAdapter_6, arrayAdapter_7, arrayAdapter_8, arrayAdapter_9;
    public ListView list_5, list_6, list_7, list_8, list_9;

    public TextView select_value;
    public EditText SEARCH_FIELD;
    public AlertDialog.Builder builder;

    public Context CONTEXT;

    /**
     * Id that entries must match to be listed in any picker. Changing it affects only lists built
     * afterwards, including the rebuild on each keystroke.
     */
    public String opCode = "";

    /**
     * Hints for the search fields of pickers 5 to 9.
     */
    public String select_drop5 = "", select_drop6 = "", select_drop7 = "", select_drop8 = "", select_drop9 = "";

    /**
     * Shows a searchable picker for field 5. The chosen entry's name goes into
     * showfield5_dropdown, and its value goes into drop5 and select_value. Each call inflates a
     * new view and reassigns the shared select_value, SEARCH_FIELD and builder fields, so these
     * always refer to the most recently opened picker.
     */
    public void createCustomDialog5(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            // Runs before the adapter is created, so the adapter wraps the list for the current
            // opCode.
            getArray5();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_5 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_5 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_5);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            // The hint is select_drop5, which stays empty until assigned.
            SEARCH_FIELD.setHint(select_drop5);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray5();
                        // The watcher builds its adapters from the CONTEXT field, not the context
                        // argument, so CONTEXT has to be set before the user types.
                        list_5.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_5));
                    } else {
                        // The list is refilled from Constant before filtering because the previous
                        // keystroke replaced _array_5 with its filtered subset. Without the
                        // refill, deleting characters could never bring back entries that an
                        // earlier, longer query had removed.
                        getArray5();
                        ArrayList<String> f2 = new ArrayList<>(_array_5.size());
                        for (int i = 0; i < _array_5.size(); i++) {
                            String bankOptions = _array_5.get(i);
                            // Case-insensitive substring match using the default locale. Typing
                            // "ele" keeps "Electricity" and drops "Water".
                            if (bankOptions.toLowerCase().contains(s.toString().toLowerCase())) {
                                f2.add(bankOptions);
                            }
                        }
                        _array_5.clear();
                        // From here on, _array_5 is the filtered list, and item clicks index into
                        // it.
                        _array_5 = f2;
                        list_5.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_5));
                    }
                    arrayAdapter_5.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_5.setAdapter(arrayAdapter_5);
            list_5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    // Constant.FIVE is read at tap time, so the lookup sees the list as it is
                    // then, not as it was when the dialog opened.
                    List<FieldFiveContent> list = Constant.FIVE;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.FIVE.size(); i++) {
                            // position indexes the list as currently shown, which after filtering
                            // is the reduced _array_5, so the entry is found again by name. If two
                            // entries share a name, the first one in Constant.FIVE wins, even one
                            // whose id differs from opCode.
                            if (Constant.FIVE.get(i).getName().equals(_array_5.get(position))) {
                                showfield5_dropdown.setText(Constant.FIVE.get(i).getName());
                                drop5 = Constant.FIVE.get(i).getValue();
                                select_value.setText(Constant.FIVE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            // Both buttons only close the dialog. The choice was already stored when a row was
            // tapped, so Cancel does not undo it.
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void getArray6() {
        // Rebuilds _array_6 from scratch with the names of Constant.SIX entries whose id equals
        // opCode. A null or empty Constant.SIX, or no matching id, leaves it empty.
        _array_6 = new ArrayList<>();
        List<FieldSixContent> list = Constant.SIX;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.SIX.size(); i++) {
                if (Constant.SIX.get(i).getId().equals(opCode)) {
                    // c always equals the current size of _array_6, so add(c, ...) appends and the
                    // names keep Constant.SIX order. With three matching entries, c runs 0, 1, 2.
                    _array_6.add(c, Constant.SIX.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Same as createCustomDialog5 for field 6. It fills showfield6_dropdown, drop6 and
     * select_value from Constant.SIX.
     */
    public void createCustomDialog6(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray6();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_6 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_6 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_6);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop6);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray6();
                        list_6.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_6));
                    } else {
                        // Refilled for the same reason as in picker 5: _array_6 may still hold the
                        // previous keystroke's subset.
                        getArray6();
                        ArrayList<String> f2 = new ArrayList<>(_array_6.size());
                        for (int i = 0; i < _array_6.size(); i++) {
                            String bankOptions = _array_6.get(i);
                            if (bankOptions.toLowerCase().contains(s.toString().toLowerCase())) {
                                f2.add(bankOptions);
                            }
                        }
                        _array_6.clear();
                        _array_6 = f2;
                        list_6.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_6));
                    }
                    arrayAdapter_6.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_6.setAdapter(arrayAdapter_6);
            list_6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldSixContent> list = Constant.SIX;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.SIX.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_6.
                            // The first Constant.SIX entry with that name wins.
                            if (Constant.SIX.get(i).getName().equals(_array_6.get(position))) {
                                showfield6_dropdown.setText(Constant.SIX.get(i).getName());
                                drop6 = Constant.SIX.get(i).getValue();
                                select_value.setText(Constant.SIX.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as getArray6, over Constant.SEVEN into _array_7, keeping Constant order.
     */
    public final void getArray7() {
        _array_7 = new ArrayList<>();
        List<FieldSevenContent> list = Constant.SEVEN;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.SEVEN.size(); i++) {
                if (Constant.SEVEN.get(i).getId().equals(opCode)) {
                    _array_7.add(c, Constant.SEVEN.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Same as createCustomDialog5 for field 7. It fills showfield7_dropdown, drop7 and
     * select_value from Constant.SEVEN.
     */
    public void createCustomDialog7(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray7();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_7 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_7 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_7);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop7);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray7();
                        list_7.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_7));
                    } else {
                        // Refilled because _array_7 may still hold the previous keystroke's
                        // subset.
                        getArray7();
                        ArrayList<String> f2 = new ArrayList<>(_array_7.size());
                        for (int i = 0; i < _array_7.size(); i++) {
                            String bankOptions = _array_7.get(i);
                            if (bankOptions.toLowerCase().contains(s.toString().toLowerCase())) {
                                f2.add(bankOptions);
                            }
                        }
                        _array_7.clear();
                        _array_7 = f2;
                        list_7.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_7));
                    }
                    arrayAdapter_7.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_7.setAdapter(arrayAdapter_7);
            list_7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldSevenContent> list = Constant.SEVEN;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.SEVEN.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_7.
                            // The first Constant.SEVEN entry with that name wins.
                            if (Constant.SEVEN.get(i).getName().equals(_array_7.get(position))) {
                                showfield7_dropdown.setText(Constant.SEVEN.get(i).getName());
                                drop7 = Constant.SEVEN.get(i).getValue();
                                select_value.setText(Constant.SEVEN.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as getArray6, over Constant.EIGHT into _array_8, keeping Constant order.
     */
    public final void getArray8() {
        _array_8 = new ArrayList<>();
        List<FieldEightContent> list = Constant.EIGHT;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.EIGHT.size(); i++) {
                if (Constant.EIGHT.get(i).getId().equals(opCode)) {
                    _array_8.add(c, Constant.EIGHT.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Same as createCustomDialog5 for field 8. It fills showfield8_dropdown, drop8 and
     * select_value from Constant.EIGHT.
     */
    public void createCustomDialog8(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray8();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_8 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_8 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_8);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop8);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray8();
                        list_8.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_8));
                    } else {
                        // Refilled because _array_8 may still hold the previous keystroke's
                        // subset.
                        getArray8();
                        ArrayList<String> f2 = new ArrayList<>(_array_8.size());
                        for (int i = 0; i < _array_8.size(); i++) {
                            String bankOptions = _array_8.get(i);
                            if (bankOptions.toLowerCase().contains(s.toString().toLowerCase())) {
                                f2.add(bankOptions);
                            }
                        }
                        _array_8.clear();
                        _array_8 = f2;
                        list_8.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_8));
                    }
                    arrayAdapter_8.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_8.setAdapter(arrayAdapter_8);
            list_8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldEightContent> list = Constant.EIGHT;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.EIGHT.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_8.
                            // The first Constant.EIGHT entry with that name wins.
                            if (Constant.EIGHT.get(i).getName().equals(_array_8.get(position))) {
                                showfield8_dropdown.setText(Constant.EIGHT.get(i).getName());
                                drop8 = Constant.EIGHT.get(i).getValue();
                                select_value.setText(Constant.EIGHT.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as getArray6, over Constant.NINE into _array_9, keeping Constant order.
     */
    public final void getArray9() {
        _array_9 = new ArrayList<>();
        List<FieldNineContent> list = Constant.NINE;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.NINE.size(); i++) {
                if (Constant.NINE.get(i).getId().equals(opCode)) {
                    _array_9.add(c, Constant.NINE.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Same as createCustomDialog5 for field 9. It fills showfield9_dropdown, drop9 and
     * select_value from Constant.NINE.
     */
    public void createCustomDialog9(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray9();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_9 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_9 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_9);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop9);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray9();
                        list_9.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_9));
                    } else {
                        // Refilled because _array_9 may still hold the previous keystroke's
                        // subset.
                        getArray9();
                        ArrayList<String> f2 = new ArrayList<>(_array_9.size());
                        for (int i = 0; i < _array_9.size(); i++) {
                            String bankOptions = _array_9.get(i);
                            if (bankOptions.toLowerCase().contains(s.toString().toLowerCase())) {
                                f2.add(bankOptions);
                            }
                        }
                        _array_9.clear();
                        _array_9 = f2;
                        list_9.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_9));
                    }
                    arrayAdapter_9.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_9.setAdapter(arrayAdapter_9);
            list_9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldNineContent> list = Constant.NINE;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.NINE.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_9.
                            // The first Constant.NINE entry with that name wins.
                            if (Constant.NINE.get(i).getName().equals(_array_9.get(position))) {
                                showfield9_dropdown.setText(Constant.NINE.get(i).getName());
                                drop9 = Constant.NINE.get(i).getValue();
                                select_value.setText(Constant.NINE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
