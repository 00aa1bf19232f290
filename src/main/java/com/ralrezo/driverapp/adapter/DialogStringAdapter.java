package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

import java.util.List;

/**
 * Rows of plain strings for the string picker dialog; the chosen row shows a check mark.
 */
public class DialogStringAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * -1 until a row is chosen, so no row is marked at first.
     */
    private int checkedPosition = -1;

    public DialogStringAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the row at position as the only chosen one and redraws the list.
     */
    public void setImageVisibilty(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_string, parent, false);
            holder.text_string = (TextView) convertView.findViewById(R.id.text_string);
            holder.image_check = (ImageView) convertView.findViewById(R.id.image_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_string.setText(list.get(position));
        holder.image_check.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView text_string;
        ImageView image_check;
    }
}
