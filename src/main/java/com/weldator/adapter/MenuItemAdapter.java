/*
 * Supplies grid menu cells from a list of MenuTabBean entries, each cell showing the entry's name
 * with either an animation or a static image. getView inflates gridview_layout_menu only when no
 * recycled view is offered, caches the three child views in a ViewHolder stored as the view's tag,
 * and rebinds them from OP_LIST on every call.
 */
package com.weldator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.weldator.R;
import com.weldator.model.MenuTabBean;

import java.util.List;

public class MenuItemAdapter extends ArrayAdapter<String> {
    public static final String TAG = MenuItemAdapter.class.getSimpleName();
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<MenuTabBean> OP_LIST;
    public String op;

    public MenuItemAdapter(Context CONTEXT, List<MenuTabBean> tabBeans, String op) {
        this.CONTEXT = CONTEXT;
        this.OP_LIST = tabBeans;
        this.op = op;
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return OP_LIST.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the entry's name rather than the bean, which matches the String type parameter
        // of the base adapter.
        return OP_LIST.get(position).getName();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_menu, parent, false);
            holder = new ViewHolder();

            holder.image = convertView.findViewById(R.id.android_gridview_image);
            holder.lottie = convertView.findViewById(R.id.android_gridview_lottie);
            holder.text = convertView.findViewById(R.id.android_gridview_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (!OP_LIST.isEmpty()) {
                // Enable is compared case-sensitively with the text "true". Enabled entries get
                // the Lottie animation and all others get the static image. The same getIcon value
                // serves as the animation resource in one branch and the image resource in the
                // other. The view not in use is hidden, so a recycled cell never shows both.
                if (OP_LIST.get(position).getEnable().equals("true")) {
                    holder.image.setVisibility(View.GONE);
                    holder.lottie.setVisibility(View.VISIBLE);
                    holder.lottie.setAnimation(OP_LIST.get(position).getIcon());
                    holder.text.setText(OP_LIST.get(position).getName());
                } else {
                    holder.lottie.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(OP_LIST.get(position).getIcon());
                    holder.text.setText(OP_LIST.get(position).getName());
                }
            }
        } catch (Exception e) {
            // Bind errors are only reported to Crashlytics, and the cell is still returned with
            // whatever it already showed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView text;
        public LottieAnimationView lottie;
    }
}
