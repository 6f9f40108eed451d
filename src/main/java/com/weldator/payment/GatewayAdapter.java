/*
 * Shows payment gateway options in a RecyclerView, each row with an icon, a name, an optional
 * description and a check mark that, when shown, comes with the balance text. Rows are bound
 * straight from GATEWAY_LIST, the list object the caller passed in. filter replaces that list's
 * contents in place and redraws every row.
 */
package com.weldator.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;

import java.util.ArrayList;
import java.util.List;

public
class
GatewayAdapter
        extends RecyclerView.Adapter<GatewayAdapter.MyViewHolder>
{

public static final String TAG = "GatewayAdapter";

public final Context CONTEXT;

public String BAL;

/**
 * GATEWAY_LIST is the caller's own list object, so filter changes it for the caller too;
 * ARRAY_LIST is a separate copy of the starting entries.
 */
public List<PaymentTabBean> ARRAY_LIST, GATEWAY_LIST;

public LayoutInflater LAYOUT_INFLATER;



public static
class
MyViewHolder
        extends RecyclerView.ViewHolder
{

    public TextView text, text_desc, upi_balance;
    public ImageView upi_img, upi_check;



    public
    MyViewHolder(View view)
    {
        super(view);

        upi_img = view.findViewById(R.id.upi_img);

        text = view.findViewById(R.id.text);

        text_desc = view.findViewById(R.id.text_desc);

        upi_check = view.findViewById(R.id.upi_check);

        upi_balance = view.findViewById(R.id.upi_balance);

    }

} // End of Class MyViewHolder



public
GatewayAdapter(Context context, List<PaymentTabBean> gatewayTypes, String BAL)
{
    this.CONTEXT = context;

    this.GATEWAY_LIST = gatewayTypes;

    this.BAL = BAL;

    this.ARRAY_LIST = new ArrayList<>();

    ARRAY_LIST.addAll(GATEWAY_LIST);

    LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

}



@Override
@NonNull
  public
MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
    // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches the
    // row itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gateway_adapter, parent, false);

    return new MyViewHolder(itemView);

}



@Override
public
void onBindViewHolder(@NonNull MyViewHolder holder, int position)
{
    try
    {
        if (GATEWAY_LIST.size() > 0)
        {
            holder.upi_img.setImageResource(GATEWAY_LIST.get(position).getIcon());

            holder.text.setText(GATEWAY_LIST.get(position).getName());

            // A non-empty getEnable string is shown as the description line, and an empty one
            // hides the line so the row collapses.
            if (GATEWAY_LIST.get(position).getEnable().length() > 0)
            {
                holder.text_desc.setText(GATEWAY_LIST.get(position).getEnable());

                holder.text_desc.setVisibility(View.VISIBLE);

            }

            else
            {
                holder.text_desc.setVisibility(View.GONE);
            }

            // The check and balance appear only where getId equals isCheck. Other rows use
            // INVISIBLE so the check keeps its space, and they clear the balance because row views
            // are recycled from earlier rows.
            if (GATEWAY_LIST.get(position).getId() == GATEWAY_LIST.get(position).isCheck())
            {
                holder.upi_check.setVisibility(View.VISIBLE);

                holder.upi_balance.setText(BAL);

            }

            else
            {
                holder.upi_check.setVisibility(View.INVISIBLE);

                holder.upi_balance.setText("");

            }

        }

    }

    catch (Exception e)
    {
        FirebaseCrashlytics.getInstance().log(TAG);

        FirebaseCrashlytics.getInstance().recordException(e);

        e.printStackTrace();
    }

}



@Override
public
int getItemCount()
{
    // Counts GATEWAY_LIST, so the row count follows each filter call.
    return GATEWAY_LIST.size();
}



/**
 * Replaces all rows with the given list and redraws every row; an empty list leaves the adapter
 * showing nothing.
 */
@SuppressLint("NotifyDataSetChanged")
public void filter(List<PaymentTabBean> paymentTabBeans)
{
    try
    {
        GATEWAY_LIST.clear();

        if (paymentTabBeans.size() > 0)
        {
            GATEWAY_LIST.addAll(paymentTabBeans);
        }

        notifyDataSetChanged();

    }

    catch (Exception exception)
    {
        exception.printStackTrace();

        FirebaseCrashlytics.getInstance().recordException(exception);

    }

}

} // End of Class GatewayAdapter
