package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.weldator.payment.CallBackListener;
import com.weldator.secure.PinListener;
import com.weldator.utils.Constant;
import java.util.ArrayList;

/**
 * Activity whose bill fields use up to four searchable pickers. Each picker lists the entries of
 * Constant.ONE to FOUR whose id matches opCode, and FIVE is gathered the same way. The chosen
 * entry's value goes into the matching drop field.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, 
        RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {

    public static final String TAG;
    
    public Context CONTEXT;
    /**
     * drop1 to drop4 hold the value of the entry picked in each field, not its name. opCode is the
     * key that every getArray method filters by, so change it before opening a picker.
     */
    public String opCode = "", drop1, drop2, drop3, drop4;
    public ArrayList<String> _array_1, _array_2, _array_3, _array_4, _array_5;
    public ListView list_1, list_2, list_3, list_4;
    /**
     * select_value, SEARCH_FIELD and builder are shared by all pickers. Each createCustomDialog
     * call points them at its own new view, so only the latest picker is reachable through them.
     */
    public TextView select_value;
    public AlertDialog.Builder builder;
    public ArrayAdapter<String> arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4;
    public EditText SEARCH_FIELD;
    public EditText showfield1_dropdown, showfield2_dropdown, showfield3_dropdown, showfield4_dropdown;

    /**
     * These strings become the search hint of the matching picker.
     */
    public String select_drop1 = "", select_drop2 = "", select_drop3 = "", select_drop4 = "";

    // Collects the names of the first-field options that belong to the current operator.
    public final void getArray1() {
        _array_1 = new ArrayList<>();
        int i = 0;
        // A null or empty source list leaves _array_1 empty rather than throwing, and the picker
        // then opens with no rows. Rows keep the order of Constant.ONE, so i always equals the
        // list size and each add appends.
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            for (int j = 0; j < Constant.ONE.size(); j++) {
                if (Constant.ONE.get(j).getId().equals(opCode)) {
                    _array_1.add(i, Constant.ONE.get(j).getName());
                    ++i;
                }
            }
        }
    }
    
    /**
     * Opens the picker for the first field. Typing filters the names, and tapping a row stores its
     * value in drop1. Any exception while building or showing the dialog is logged and sent to
     * Crashlytics, and no dialog appears.
     */
    public void createCustomDialog1(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray1();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_1 = customView.findViewById(R.id.banklist);
            arrayAdapter_1 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_1);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop1);
            
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke rebuilds the full list before filtering. Deleting characters
                    // therefore widens the results again, and clearing the field restores every
                    // row.
                    if (s.length() == 0) {
                        getArray1();
                        list_1.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_1));
                    } else {
                        getArray1();
                        ArrayList<String> Templist = new ArrayList<>(_array_1.size());
                        String value;
                        for (int i = 0; i < _array_1.size(); i++) {
                            value = _array_1.get(i);
                            // The match is a case-insensitive substring test. For example, typing
                            // "ban" keeps "State Bank" but drops "Post Office".
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        // This clears only the list that getArray1 has just built. The adapter
                        // created before any typing keeps its own list.
                        _array_1.clear();
                        // _array_1 must be the same list the visible adapter shows, because the
                        // click handler reads the tapped row as _array_1.get(position). If they
                        // drift apart, a tap selects the wrong name or goes out of range.
                        _array_1 = Templist;
                        list_1.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_1));
                    }
                    arrayAdapter_1.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_1.setAdapter(arrayAdapter_1);
            list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped name is mapped back to its entry by name alone, across all of
                    // Constant.ONE and not only this operator's entries. When two entries share a
                    // name, the first one in list order supplies the value.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int a = 0; a < Constant.ONE.size(); a++) {
                            if (Constant.ONE.get(a).getName().equals(_array_1.get(position))) {
                                // The edit field shows the name, while drop1 and select_value
                                // receive the entry's value.
                                showfield1_dropdown.setText(Constant.ONE.get(a).getName());
                                drop1 = Constant.ONE.get(a).getValue();
                                select_value.setText(Constant.ONE.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            // Both buttons only dismiss the dialog. The choice is already stored when the row is
            // tapped, so Cancel does not undo it.
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            // The dialog is skipped rather than the activity crashing. The class TAG is logged to
            // Crashlytics as context before the exception itself.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the second-field options that belong to the current operator.
    public final void getArray2() {
        _array_2 = new ArrayList<>();
        int i = 0;
        // A null or empty Constant.TWO leaves _array_2 empty, and the order follows the source
        // list.
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            for (int j = 0; j < Constant.TWO.size(); j++) {
                if (Constant.TWO.get(j).getId().equals(opCode)) {
                    _array_2.add(i, Constant.TWO.get(j).getName());
                    ++i;
                }
            }
        }
    }
    
    /**
     * This is the second-field picker, built like the first from Constant.TWO. It uses the
     * select_drop2 hint and writes drop2 and showfield2_dropdown.
     */
    public void createCustomDialog2(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray2();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_2 = customView.findViewById(R.id.banklist);
            arrayAdapter_2 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_2);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop2);
            
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The full list is rebuilt on each change, so removing characters brings rows
                    // back.
                    if (s.length() == 0) {
                        getArray2();
                        list_2.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_2));
                    } else {
                        getArray2();
                        ArrayList<String> Templist = new ArrayList<>(_array_2.size());
                        String value;
                        for (int i = 0; i < _array_2.size(); i++) {
                            value = _array_2.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_2.clear();
                        // Clicks index into _array_2, so it must stay the list the visible adapter
                        // holds.
                        _array_2 = Templist;
                        list_2.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_2));
                    }
                    arrayAdapter_2.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_2.setAdapter(arrayAdapter_2);
            list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched across all of Constant.TWO, and the first entry with
                    // that name supplies drop2.
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int a = 0; a < Constant.TWO.size(); a++) {
                            if (Constant.TWO.get(a).getName().equals(_array_2.get(position))) {
                                showfield2_dropdown.setText(Constant.TWO.get(a).getName());
                                drop2 = Constant.TWO.get(a).getValue();
                                select_value.setText(Constant.TWO.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the third-field options that belong to the current operator.
    public final void getArray3() {
        _array_3 = new ArrayList<>();
        int i = 0;
        // A null or empty Constant.THREE leaves _array_3 empty, and the order follows the source
        // list.
        if (Constant.THREE != null && Constant.THREE.size() > 0) {
            for (int j = 0; j < Constant.THREE.size(); j++) {
                if (Constant.THREE.get(j).getId().equals(opCode)) {
                    _array_3.add(i, Constant.THREE.get(j).getName());
                    ++i;
                }
            }
        }
    }
    
    /**
     * This is the third-field picker, built from Constant.THREE with the select_drop3 hint. It
     * writes drop3 and showfield3_dropdown.
     */
    public void createCustomDialog3(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray3();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_3 = customView.findViewById(R.id.banklist);
            arrayAdapter_3 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_3);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop3);
            
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The list is rebuilt from scratch and filtered again on every change to the
                    // search text.
                    if (s.length() == 0) {
                        getArray3();
                        list_3.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_3));
                    } else {
                        getArray3();
                        ArrayList<String> Templist = new ArrayList<>(_array_3.size());
                        String value;
                        for (int i = 0; i < _array_3.size(); i++) {
                            value = _array_3.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_3.clear();
                        // Clicks read _array_3 by position, so it must match the adapter set just
                        // below.
                        _array_3 = Templist;
                        list_3.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_3));
                    }
                    arrayAdapter_3.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_3.setAdapter(arrayAdapter_3);
            list_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched across all of Constant.THREE, and the first match
                    // supplies drop3.
                    if (Constant.THREE != null && Constant.THREE.size() > 0) {
                        for (int a = 0; a < Constant.THREE.size(); a++) {
                            if (Constant.THREE.get(a).getName().equals(_array_3.get(position))) {
                                showfield3_dropdown.setText(Constant.THREE.get(a).getName());
                                drop3 = Constant.THREE.get(a).getValue();
                                select_value.setText(Constant.THREE.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the fourth-field options that belong to the current operator.
    public final void getArray4() {
        _array_4 = new ArrayList<>();
        int i = 0;
        // A null or empty Constant.FOUR leaves _array_4 empty, and the order follows the source
        // list.
        if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
            for (int j = 0; j < Constant.FOUR.size(); j++) {
                if (Constant.FOUR.get(j).getId().equals(opCode)) {
                    _array_4.add(i, Constant.FOUR.get(j).getName());
                    ++i;
                }
            }
        }
    }
    
    /**
     * This is the fourth-field picker, built from Constant.FOUR with the select_drop4 hint. It
     * writes drop4 and showfield4_dropdown.
     */
    public void createCustomDialog4(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray4();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_4 = customView.findViewById(R.id.banklist);
            arrayAdapter_4 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_4);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop4);
            
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The list is rebuilt from scratch and filtered again on every change to the
                    // search text.
                    if (s.length() == 0) {
                        getArray4();
                        list_4.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_4));
                    } else {
                        getArray4();
                        ArrayList<String> Templist = new ArrayList<>(_array_4.size());
                        String value;
                        for (int i = 0; i < _array_4.size(); i++) {
                            value = _array_4.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_4.clear();
                        // Clicks read _array_4 by position, so it must match the adapter set just
                        // below.
                        _array_4 = Templist;
                        list_4.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_4));
                    }
                    arrayAdapter_4.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_4.setAdapter(arrayAdapter_4);
            list_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched across all of Constant.FOUR, and the first match
                    // supplies drop4.
                    if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
                        for (int a = 0; a < Constant.FOUR.size(); a++) {
                            if (Constant.FOUR.get(a).getName().equals(_array_4.get(position))) {
                                showfield4_dropdown.setText(Constant.FOUR.get(a).getName());
                                drop4 = Constant.FOUR.get(a).getValue();
                                select_value.setText(Constant.FOUR.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the fifth-field options that belong to the current operator.
    public final void getArray5() {
        _array_5 = new ArrayList<>();
        int i = 0;
        // A null or empty Constant.FIVE leaves _array_5 empty, and the order follows the source
        // list.
        if (Constant.FIVE != null && Constant.FIVE.size() > 0) {
            for (int j = 0; j < Constant.FIVE.size(); j++) {
                if (Constant.FIVE.get(j).getId().equals(opCode)) {
                    _array_5.add(i, Constant.FIVE.get(j).getName());
                    ++i;
                }
            }
        }
    }
    
}
