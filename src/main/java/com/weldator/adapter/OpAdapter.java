/*
 * Feeds a list or grid of operators. Each row shows a provider icon loaded with Picasso and the
 * provider name, and inflated views are reused through a ViewHolder kept in the view's tag. The
 * constructor keeps the caller's list as the displayed list and copies it into a second list.
 * filter rebuilds the displayed list from that copy and redraws.
 */
package com.weldator.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.weldator.R;
import com.weldator.model.ClickOperatorBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpAdapter extends ArrayAdapter<String> {
  public static final String TAG = OpAdapter.class.getSimpleName();

  public final Context CONTEXT;
  public LayoutInflater LAYOUT_INFLATER;
  /**
   * This is the list passed to the constructor, not a copy. filter clears and refills it, so the
   * caller's list changes too.
   */
  public List<ClickOperatorBean> OP_LIST;
  /**
   * Snapshot of every operator taken at construction. filter always reads from it, so entries
   * dropped by one search come back on the next.
   */
  public List<ClickOperatorBean> arraylist;
  public ProgressDialog pDialog;
  public String op;

  public OpAdapter(final Context ctx, List<ClickOperatorBean> operatorlist, String op) {
    this.CONTEXT = ctx;
    this.OP_LIST = operatorlist;
    this.op =op;
    this.arraylist = new ArrayList<>();
    this.arraylist.addAll(OP_LIST);
    this.LAYOUT_INFLATER = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return OP_LIST.size();
  }

  @Override
  public String getItem(int position) {
    return OP_LIST.get(position).getProvidername();
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    final ViewHolder mViewHolder;

    if (view == null) {
      view = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_op, parent, false);
      mViewHolder = new ViewHolder();
      mViewHolder.image = view.findViewById(R.id.android_gridview_image);
      mViewHolder.text = view.findViewById(R.id.android_gridview_text);
      // Keeping the holder in the tag lets a recycled view skip the findViewById lookups.
      view.setTag(mViewHolder);
    } else mViewHolder = (ViewHolder) view.getTag();

    try {
      if (OP_LIST.size() > 0) {
        // If the icon fails to load, the transparent drawable is shown instead.
        Picasso.get().load(OP_LIST.get(position).getProvidericon()).error(R.drawable.ic_transparent).into(mViewHolder.image);
        mViewHolder.text.setText(OP_LIST.get(position).getProvidername());
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().log(TAG);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    return view;
  }

  // Filters the operator list by provider name
  public void filter(String text) {
    try {
      // Matching ignores case in the default locale; for example, "NET" becomes "net" and keeps a
      // provider named "Alpha Net".
      text = text.toLowerCase(Locale.getDefault());
      OP_LIST.clear();
      // An empty query restores the full snapshot.
      if (text.length() == 0) OP_LIST.addAll(arraylist);
      else {
        for (ClickOperatorBean data : arraylist) {
          if (data.getProvidername().toLowerCase(Locale.getDefault()).contains(text)) OP_LIST.add(data);
          else if (data.getProvidername().toUpperCase(Locale.getDefault()).contains(text)) OP_LIST.add(data);
        }
      }

      notifyDataSetChanged();
    } catch (Exception e) {
      Log.e("Exception", " == " + e);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  public static class ViewHolder {
    public ImageView image;
    public TextView text;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }
}
