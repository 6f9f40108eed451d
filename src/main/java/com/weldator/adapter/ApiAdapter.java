/*
 * Supplies grid cells, one per TabBean in the list it is given, each showing the bean's icon
 * resource, its name and an optional line of text. getCount and getItem read that list directly,
 * and getView fills a cell from the bean at the same position. Cells are reused through a
 * ViewHolder kept in the view's tag, so the child views are looked up only once per cell.
 */
package com.weldator.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.weldator.R;
import com.weldator.model.TabBean;

import java.util.ArrayList;
import java.util.List;

public class ApiAdapter extends ArrayAdapter<String> {

    public static final String TAG = "ApiAdapter";
    public final Context CONTEXT;
    public String op = "";
    public ProgressDialog pDialog;
    /**
     * OP_LIST is the caller's own list object, so changes the caller makes show up on the next
     * getCount or getView; arraylist is a separate copy taken once, at construction.
     */
    public List<TabBean> OP_LIST, arraylist;
    public LayoutInflater LAYOUT_INFLATER;

    public ApiAdapter(Context c, List<TabBean> _list, String _op) {

        CONTEXT = c;
        OP_LIST = _list;
        arraylist = new ArrayList<>();
        arraylist.addAll(OP_LIST);
        op = _op;
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return OP_LIST.size();
    }

    @Override
    public String getItem(int position) {
        // The item is the bean's name, not the bean itself.
        return OP_LIST.get(position).getName();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder _holder;

        // Only a new cell inflates the layout and finds its child views; a reused cell gets them
        // back from the holder stored in its tag.
        if (convertView == null) {

            convertView = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_apis, parent, false);
            _holder = new ViewHolder();
            _holder.bg_color = convertView.findViewById(R.id.bg_color);
            _holder.image = convertView.findViewById(R.id.android_gridview_image);
            _holder.text = convertView.findViewById(R.id.android_gridview_text);
            _holder.des = convertView.findViewById(R.id.android_gridview_des);
            convertView.setTag(_holder);

        } else {
            _holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (!OP_LIST.isEmpty()) {

                // getIcon is used as a drawable resource id.
                _holder.image.setImageDrawable(ContextCompat.getDrawable(CONTEXT, OP_LIST.get(position).getIcon()));
                _holder.text.setText(OP_LIST.get(position).getName());

                // The extra line shows only when getEnable is non-empty, and it is set to GONE
                // otherwise so that a reused cell does not keep the previous bean's text.
                if (!OP_LIST.get(position).getEnable().isEmpty()) {
                    _holder.des.setText(OP_LIST.get(position).getEnable());
                    _holder.des.setVisibility(View.VISIBLE);
                } else {
                    _holder.des.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure while binding, such as a bad resource id or a null value, is reported to
            // Crashlytics, and the cell is returned still showing whatever it held before.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return convertView;
    }

    public static class ViewHolder {

        public ImageView image;
        public TextView text, des;
        public LinearLayout bg_color;

    }
}
