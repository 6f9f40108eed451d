/*
 * Shows a list of recharge-style transactions (provider, number, amount, ids, status, time) in a
 * RecyclerView and lets each row be saved or shared as an image. The constructor keeps the
 * caller's list as the live display list and takes a private copy as the search source. filter()
 * rebuilds the live list from that copy, and onBindViewHolder reads rows from the live list. A
 * row's print button makes MyViewHolder render its file_share layout through getBitmapFromView and
 * hand the bitmap to SaveAndShare.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.model.TransactionBean;
import com.weldator.utils.DateTimeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import savebitmapandsharelib.SaveAndShare;

public class TransactionNumberAdapter extends RecyclerView.Adapter<TransactionNumberAdapter.MyViewHolder> {

    /**
     * Used as the Crashlytics log message, so reports from every catch block in this adapter carry
     * the same tag.
     */
    public static final String TAG = "TransactionNumberAdapter";
    public final Context CONTEXT;
    public final SessionManager session;
    /**
     * This is the same list object the caller passed in, not a copy. filter() clears and refills
     * it, so the caller's list changes with every search.
     */
    public final List<TransactionBean> TRANS_LIST;
    /**
     * A snapshot taken once in the constructor, and the only list filter() searches. Items added
     * to the caller's list later are not in it, so they drop out on the next filter call.
     */
    public final List<TransactionBean> arraylist;

    public TransactionNumberAdapter(Context context, List<TransactionBean> list) {
        this.CONTEXT = context;
        this.TRANS_LIST = list;
        this.session = new SessionManager(context);
        this.arraylist = new ArrayList();
        // Copying before any filter call matters because filter() clears TRANS_LIST first; without
        // this copy the full set would be lost after the first search.
        this.arraylist.addAll(this.TRANS_LIST);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_transaction, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (TRANS_LIST.size() > 0) {
                // The URL is plain concatenation with no separators added, so the session values
                // must carry their own slashes. The provider name is used unchanged as the file
                // name, e.g. provider "ABC" loads iconpath + "ABC" + ICON_FORMAT.
                String iconpath = session.fileDomain() + session.getIconpath() + TRANS_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                Picasso.get().load(iconpath).into(holder.provider_icon);
                holder.provider_name.setText(TRANS_LIST.get(position).getProvidername());
                holder.mobile_no.setText(TRANS_LIST.get(position).getMn());
                // The amount string is shown as stored, with only the rupee sign prefixed and no
                // number formatting.
                holder.amount.setText(AppConfig.RUPEE_SIGN + TRANS_LIST.get(position).getAmt());
                holder.op_transid.setText(TRANS_LIST.get(position).getOptranid());
                holder.trans_status.setText(TRANS_LIST.get(position).getStatus());
                holder.tranid.setText(TRANS_LIST.get(position).getTranid());
                holder.reqid.setText(TRANS_LIST.get(position).getReqid());
                try {
                    // The server can send the literal text "null" as a timestamp; that text is
                    // shown as it is rather than parsed.
                    if (!TRANS_LIST.get(position).getTimestamp().equals("null")) {
                        // The timestamp is parsed and then re-rendered by DateTimeHelper. A parse
                        // failure lands in the inner catch, which still shows the raw text so the
                        // row is never left without a time.
                        Date getDate = DateTimeHelper.parseDateFormat(TRANS_LIST.get(position).getTimestamp());
                        String dateStr = DateTimeHelper.toPostDateTime(getDate);
                        holder.time.setText(dateStr);
                    } else {
                        holder.time.setText(TRANS_LIST.get(position).getTimestamp());
                    }
                } catch (Exception e) {
                    holder.time.setText(TRANS_LIST.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search the RecyclerView only asks for positions
        // that exist in it.
        return TRANS_LIST.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        try {
            String charText = text.toLowerCase(Locale.getDefault());
            this.TRANS_LIST.clear();
            if (charText.length() == 0) {
                this.TRANS_LIST.addAll(this.arraylist);
            } else {
                for (TransactionBean TransactionBean : this.arraylist) {
                    if (TransactionBean.getAmt().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    } else if (TransactionBean.getMn().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    } else if (TransactionBean.getProvidername().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    } else if (TransactionBean.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    } else if (TransactionBean.getReqid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    } else if (TransactionBean.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.TRANS_LIST.add(TransactionBean);
                    }
                }
            }
            // Redraws the whole list, since rows may have been removed or added anywhere.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Renders a view to an ARGB bitmap at its current size. A view that has not been laid out has
     * width or height zero; createBitmap then throws, and null is returned.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            // Painting the background, or white when there is none, first keeps transparent parts
            // of the layout from coming out transparent in the shared image; view.draw then paints
            // the content on top.
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            view.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return returnedBitmap;
    }

    /**
     * Caches the row's views; only the print control has a click listener, so onClick handles just
     * that id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout file_share;
        public ImageView provider_icon;
        public TextView provider_name;
        public TextView mobile_no;
        public TextView amount;
        public TextView op_transid;
        public TextView trans_status;
        public TextView tranid;
        public TextView reqid;
        public TextView time;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.provider_icon = view.findViewById(R.id.provider_icon);
            this.provider_name = view.findViewById(R.id.provider_name);
            this.mobile_no = view.findViewById(R.id.mobile_no);
            this.amount = view.findViewById(R.id.amount);
            this.op_transid = view.findViewById(R.id.op_transid);
            this.trans_status = view.findViewById(R.id.trans_status);
            this.reqid = view.findViewById(R.id.reqid);
            this.tranid = view.findViewById(R.id.tranid);
            this.time = view.findViewById(R.id.time);
            this.file_share = view.findViewById(R.id.file_share);
            this.file_share.setDrawingCacheEnabled(true);
            view.findViewById(R.id.print).setOnClickListener(this);
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.print) {
                    file_share.buildDrawingCache();
                    Bitmap temp = getBitmapFromView(file_share);
                    // The file name is the current millisecond time plus the app name, so saves
                    // made at different moments get different names. CONTEXT is cast to
                    // AppCompatActivity, so the adapter must be built with an activity; otherwise
                    // the cast throws, is logged, and nothing is saved.
                    SaveAndShare.save((AppCompatActivity) CONTEXT, temp, System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), CONTEXT.getResources().getString(R.string.share_transaction_title), CONTEXT.getResources().getString(R.string.share_transaction), false);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
