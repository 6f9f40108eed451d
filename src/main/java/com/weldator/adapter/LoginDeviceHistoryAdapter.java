/*
 * Shows a list of past logins as RecyclerView rows, each with device, IP address, location, a
 * reformatted timestamp and an icon chosen from the login type. The adapter displays LAST_LOGIN,
 * the list it was given, and keeps a full copy in arraylist so that filter can rebuild LAST_LOGIN
 * from that copy on every query. Row views come from list_logindevhist. Tapping the IP or location
 * area of a row opens a view intent whose URI is a configured prefix plus that row's value.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.config.AppConfig;
import com.weldator.model.LastLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoginDeviceHistoryAdapter extends RecyclerView.Adapter<LoginDeviceHistoryAdapter.MyViewHolder> {
    public static final String TAG = LoginDeviceHistoryAdapter.class.getSimpleName();
    /**
     * Used both to load icon drawables and to start the view activities from row clicks.
     */
    public final Context CONTEXT;
    /**
     * This is the caller's list itself, not a copy, so when filter clears and refills it the
     * caller sees the filtered contents too.
     */
    public List<LastLogin> LAST_LOGIN;
    /**
     * Snapshot of the entries at construction time. Filter always searches this copy, so a query
     * never loses entries that an earlier query removed from LAST_LOGIN.
     */
    public List<LastLogin> arraylist;

    public LoginDeviceHistoryAdapter(Context context, List<LastLogin> list) {
        super();
        CONTEXT = context;
        LAST_LOGIN = list;
        arraylist = new ArrayList<>();
        arraylist.addAll(LAST_LOGIN);
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_logindevhist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (LAST_LOGIN.size() > 0) {
                holder.device_name.setText(LAST_LOGIN.get(position).getDevice());
                holder.ip_address.setText(LAST_LOGIN.get(position).getIp());
                holder.location.setText(LAST_LOGIN.get(position).getLocation());
                // Shows the timestamp reformatted by convertTime, or the raw string if it does not
                // parse.
                holder.timedate.setText(convertTime(LAST_LOGIN.get(position).getTimestamp()));
                // Matching is exact apart from the two listed spellings: "Android" and "android"
                // match, but "ANDROID" falls through to the default icon, as does any unlisted
                // type. Both image views always get the same drawable. A null type throws here and
                // is handled by the catch below.
                if (LAST_LOGIN.get(position).getType().equals("Android") || LAST_LOGIN.get(position).getType().equals("android")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));
                } else if (LAST_LOGIN.get(position).getType().equals("Desktop") || LAST_LOGIN.get(position).getType().equals("desktop")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_pc_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_pc_icon));
                } else if (LAST_LOGIN.get(position).getType().equals("Iphone") || LAST_LOGIN.get(position).getType().equals("iphone")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_apple_iphone));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_apple_iphone));
                } else {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_online_banking_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_online_banking_icon));
                }
            }
        } catch (Exception e) {
            // Any failure while binding is logged and reported to Crashlytics, and views not yet
            // set for this row keep their earlier content.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return LAST_LOGIN.size();
    }

    /**
     * Rebuilds LAST_LOGIN from arraylist. An empty query restores every entry. Otherwise an entry
     * is kept when its device, timestamp, type or IP, lowercased with the default locale, contains
     * the lowercased query; location is not searched. The else-if chain adds a matching entry once
     * even if several fields match, so the query "and" matching both the device and the type of
     * one entry adds it a single time.
     */
    public void filter(String charText) {
        try {
            // A null query throws here, before LAST_LOGIN is cleared, so the list stays as it was.
            // A null field inside the loop throws after the clear, which leaves only the entries
            // matched so far and skips the notify.
            charText = charText.toLowerCase(Locale.getDefault());
            LAST_LOGIN.clear();
            if (charText.length() == 0) {
                LAST_LOGIN.addAll(arraylist);
            } else {
                for (LastLogin model : arraylist) {
                    if (model.getDevice().toLowerCase(Locale.getDefault()).contains(charText)) {
                        LAST_LOGIN.add(model);
                    } else if (model.getTimestamp().toLowerCase(Locale.getDefault()).contains(charText)) {
                        LAST_LOGIN.add(model);
                    } else if (model.getType().toLowerCase(Locale.getDefault()).contains(charText)) {
                        LAST_LOGIN.add(model);
                    } else if (model.getIp().toLowerCase(Locale.getDefault()).contains(charText)) {
                        LAST_LOGIN.add(model);
                    }
                }
            }
            // Full refresh, because the list was rebuilt rather than changed at known positions.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Converts a timestamp such as the T-separated form below into day-month-year with a 12-hour
     * clock, so a time part of 14:05:00 becomes 02:05 PM. Locale.ENGLISH keeps the AM/PM marker in
     * English whatever the device language. Because parse reads only from the start of the text,
     * trailing characters after the seconds are ignored. Text that does not parse, including null,
     * is logged and returned unchanged.
     */
    private String convertTime(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "dd-MM-yyyy hh:mm aa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
        Date date;
        try {
            date = inputFormat.parse(time);
            return outputFormat.format(date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return time;
    }

    /**
     * Holds one row's views. onClick reads LAST_LOGIN through the enclosing adapter, so the
     * clicked data is whatever sits at the holder's current adapter position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView device_name, ip_address, location, timedate;
        public AppCompatImageView device_svg, type_svg;

        public MyViewHolder(View view) {
            super(view);
            device_name = view.findViewById(R.id.device_name);
            ip_address = view.findViewById(R.id.ip_address);
            location = view.findViewById(R.id.location);
            timedate = view.findViewById(R.id.timedate);
            device_svg = view.findViewById(R.id.device_svg);
            type_svg = view.findViewById(R.id.type_svg);
            // Only the click_ip and click_loc areas react to taps; the rest of the row has no
            // listener.
            view.findViewById(R.id.click_ip).setOnClickListener(this);
            view.findViewById(R.id.click_loc).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.click_ip) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The URI is AppConfig.VIEW_IP followed directly by the stored IP string.
                    intent.setData(Uri.parse(AppConfig.VIEW_IP + LAST_LOGIN.get(getAdapterPosition()).getIp()));
                    CONTEXT.startActivity(intent);
                } else if (v.getId() == R.id.click_loc) {
                    // A null location shows a toast reading "Location : null" instead of opening a
                    // map.
                    if (LAST_LOGIN.get(getAdapterPosition()).getLocation() != null) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(AppConfig.VIEW_MAPS + LAST_LOGIN.get(getAdapterPosition()).getLocation()));
                        CONTEXT.startActivity(intent1);
                    } else {
                        Toast.makeText(CONTEXT, "Location : " + LAST_LOGIN.get(getAdapterPosition()).getLocation(), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // Failures such as a missing app to handle the intent are logged here instead of
                // ending the click handling with a crash.
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
