/*
 * Feeds a RecyclerView with one tappable row for each AepsDeviceList entry, showing the entry's
 * name. The holder looks up its image and name views once, when it is created. Each bind fills in
 * the name, styles it through AepsStyleApplier using the adapter's context, and attaches a click
 * that hands the device to the listener.
 */
package com.lordafen.aepssdk.ui.authenticate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lordafen.aepssdk.R
import com.lordafen.aepssdk.data.AepsDeviceList
import com.lordafen.aepssdk.util.AepsStyleApplier

/**
 * One row per entry of devices, in list order. A click passes back the AepsDeviceList object itself,
 * not its position.
 */
class DeviceAdapter(
    private val context: Context,
    private val devices: List<AepsDeviceList>,
    private val onDeviceItemClickListener: OnDeviceItemClickListener
) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceImageView: ImageView = itemView.findViewById(R.id.deviceImageView)
        var deviceNameTextView: TextView = itemView.findViewById(R.id.deviceNameTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the layout parameters from the row's XML apply.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_device_selection, parent, false
        )
        return DeviceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        holder.deviceNameTextView.text = device.name
        AepsStyleApplier.applyDeviceNameTextStyle(context, holder.deviceNameTextView)
        // The click listener is replaced on every bind, so a recycled row always reports the
        // device it currently shows.
        holder.itemView.setOnClickListener {
            onDeviceItemClickListener.onDeviceSelected(device)
        }
    }

    interface OnDeviceItemClickListener {
        fun onDeviceSelected(deviceList: AepsDeviceList)
    }
}
