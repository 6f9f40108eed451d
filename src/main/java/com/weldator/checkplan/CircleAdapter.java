/*
 * Backs a grid of circle entries, showing each entry's title beside a fixed location icon, and
 * narrows the entries by a search string. The constructor keeps a private snapshot of the list it
 * is given, while the given list itself is what the grid reads. filter clears that given list and
 * refills it from the snapshot, so the caller's list object changes too and grid positions keep
 * matching indexes into it. getItem returns a title rather than the bean.
 */
package com.weldator.checkplan;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.weldator.R;
import com.weldator.plan.model.StateListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleAdapter extends ArrayAdapter<String> {
    public static final String TAG = "CircleAdapter";
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Full unfiltered copy taken at construction; filter always rebuilds from it, so entries
     * dropped by one query come back on the next.
     */
    public List<StateListBean> arraylist ;
    /**
     * The caller's own list, not a copy: getCount, getItem and getView read it and filter rewrites
     * it in place.
     */
    public List<StateListBean>CIRCLE_LIST;
    public ProgressDialog pDialog;


    public CircleAdapter(Context mContext, List<StateListBean> circleList,   String selected_mipmId) {
        this.CONTEXT = mContext;
        this.CIRCLE_LIST = circleList;
        arraylist = new ArrayList<StateListBean>();
        arraylist.addAll(CIRCLE_LIST);
        LAYOUT_INFLATER = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return CIRCLE_LIST.size();
    }

    @Override
    public String getItem(int position) {
        return CIRCLE_LIST.get(position).getTitle();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up the views only for a new row; a recycled row carries its holder in
        // its tag.
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_op, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.android_gridview_image);
            holder.text = convertView.findViewById(R.id.android_gridview_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Guards against an empty list; an out-of-range position still throws and is only
            // logged, leaving the row as it was.
            if(CIRCLE_LIST.size()>0) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.per_location));
                holder.text.setText(CIRCLE_LIST.get(position).getTitle());
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView text;

    }


    public void filter(String query) {
        try {
            // Lowercasing both sides with the default locale makes the match case-insensitive.
            query = query.toLowerCase(Locale.getDefault());
            CIRCLE_LIST.clear();
            // An empty query restores every entry from the snapshot; otherwise a substring match
            // is kept, e.g. query "ka" keeps "Karnataka" but drops "Kerala".
            if (query.length() == 0) {
                CIRCLE_LIST.addAll(arraylist);
            }else{
                for (StateListBean wp : arraylist) {
                    if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                        CIRCLE_LIST.add(wp);
                    }
                }
            }
            // Redraws the grid so its count and rows follow the rebuilt list.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
