/*
 * Feeds a grid of menu tiles, one per MenuTabBean, using the gridview_layout_list cell layout.
 * Inflated cells are reused through a ViewHolder kept in the view's tag. Each tile shows a Lottie
 * animation when its enable value is "true" and a static image otherwise, captioned with the
 * item's name. The count and items come from OP_LIST directly rather than from the ArrayAdapter's
 * own storage.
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

public class ItemListAdapter extends ArrayAdapter<String>{

    public static final String TAG = ItemListAdapter.class.getSimpleName();
    public final Context CONTEXT;
    public List<MenuTabBean> OP_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public String op;

    public static class ViewHolder {
        public ImageView image;
        public LottieAnimationView lottie;
        public TextView text;
    }

    public ItemListAdapter(Context context, List<MenuTabBean> op_list, String o) {
        this.CONTEXT = context;
        this.OP_LIST = op_list;
        this.op = o;
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return OP_LIST.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the item's display name, not the bean itself.
        return OP_LIST.get(position).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        // Inflating and looking up child views happen only for a fresh cell. A reused cell gets
        // its holder back from the tag.
        if (convertView == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_list, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.android_gridview_image);
            holder.lottie = (LottieAnimationView) view.findViewById(R.id.android_gridview_lottie);
            holder.text = (TextView) view.findViewById(R.id.android_gridview_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        try {
            if (OP_LIST.size() > 0) {
                // getIcon() is used as a Lottie resource when enable is exactly "true", and as a
                // drawable resource otherwise. Each branch hides the other view, so a recycled
                // cell never shows both.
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
            // Binding errors, such as an invalid icon resource, go to Crashlytics only. The view
            // is still returned and may keep content from its previous use.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
