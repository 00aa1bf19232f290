/*
 * Binds a list of waybill log entries to RecyclerView rows, each showing a reformatted creation
 * time and the entry text. Rows are inflated from one layout, and the first position gets a green,
 * marker-switched style that differs from every later row.
 */
package com.ralrezo.driverapp.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrezo.driverapp.R
import com.ralrezo.driverapp.bean.ForWaybillLogListDtoRank
import com.ralrezo.driverapp.util.StringUtils
import kotlinx.android.synthetic.main.item_waybill_basic_layout_panrank.view.*

class WaybillInfoLogAdapterRank(private var list: List<ForWaybillLogListDtoRank>) : RecyclerView.Adapter<WaybillInfoLogAdapterRank.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_waybill_basic_layout_panrank, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The pattern matches a four-digit year with a nonzero first digit, one- or two-digit
        // month and day, optional letters between date and time, then hours and minutes.
        holder.itemView.text_time.text = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(list[position].createDate, "T", " ")
        // A null content shows as an empty string.
        holder.itemView.text_content.text = list[position].content ?: ""
        // The first entry is highlighted; the others use the normal style
        if (position != 0) {
            // Both branches set the colour and both markers because holders are recycled, so a row
            // once bound at position 0 must be fully reset.
            holder.itemView.text_content.setTextColor(holder.itemView.resources.getColor(R.color.black))
            holder.itemView.view2.visibility = View.VISIBLE
            holder.itemView.view1.visibility = View.GONE
        } else {
            holder.itemView.text_content.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.itemView.view1.visibility = View.VISIBLE
            holder.itemView.view2.visibility = View.GONE
        }
    }

    // Holds no fields, since the row's views are reached through synthetic view extensions on
    // itemView.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
