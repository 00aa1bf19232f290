/*
 * Single-choice list of strings in which each row shows its string and a check marker that is
 * visible only on the row whose position equals checkedPositon. Tapping a row reports it to the
 * listener, marks that row as checked and redraws all rows, so the marker leaves the previously
 * checked row.
 */
package com.ralrezo.driverapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private OnItemOnclickListener listener;
    /**
     * -1 means nothing is selected, because no row has that position.
     */
    private int checkedPositon = -1;
    public StringListAdapter(List<String> list){
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(list.get(position));
        holder.text_check.setVisibility(View.GONE);
        // Rows are recycled, so the marker has to be set explicitly on every bind or it would stay
        // visible on a reused row.
        if (checkedPositon == position) {
            holder.text_check.setVisibility(View.VISIBLE);
        } else {
            holder.text_check.setVisibility(View.GONE);
        }

        // The selection moves only when a listener is set, so without one a tap neither reports
        // nor marks anything. Example: with row 0 checked, tapping row 2 sets checkedPositon to 2,
        // and the full redraw hides the marker on row 0 and shows it on row 2.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(position, list.get(position));
                checkedPositon = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView text_check;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            text_check = view.findViewById(R.id.text_check);

        }

    }

    public void setOnItemOnclickListener(OnItemOnclickListener listener)
    {
        this.listener = listener;
    }
    public interface OnItemOnclickListener
    {
        void onClick(int position, String s);
    }

    /**
     * Clears the selection without notifying, so the marker stays on screen until the rows are
     * next bound.
     */
    public void resetCheckPosition() {
        checkedPositon = -1;
    }
}
