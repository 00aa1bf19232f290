/*
 * Lists AgreementBean records as rows showing number, product name, sender and receiver, and
 * forwards row taps to an optional listener together with the tapped position and bean. The
 * caller's list is held by reference: setData replaces it and clear empties it in place, and both
 * redraw all rows.
 */
package com.ralrezo.driverapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.AgreementBean;

import java.util.ArrayList;
import java.util.List;

public class StringAgreementNumberAdapter extends RecyclerView.Adapter<StringAgreementNumberAdapter.ViewHolder> {
    private List<AgreementBean> list = new ArrayList<>();
    private OnItemOnclickListener listener;
    private int checkedPositon = -1;

    /**
     * The given list replaces the empty default list, so passing null makes getItemCount fail.
     */
    public StringAgreementNumberAdapter(List<AgreementBean> list) {
        this.list = list;
    }


    public void setData(List<AgreementBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object currently held, which is the same object the caller passed in, so
     * the caller sees it emptied too.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ag_bianhao.setText(list.get(position).getNumber());
        holder.ag_goodname.setText(list.get(position).getProName());
        holder.ag_faname.setText(list.get(position).getSender());
        holder.ag_shouname.setText(list.get(position).getReceiver());


        // The tap reports the position captured when the row was last bound, and does nothing when
        // no listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(position, list.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView ag_bianhao;
        TextView ag_goodname;
        TextView ag_faname;
        TextView ag_shouname;


        public ViewHolder(View view) {
            super(view);
            ag_bianhao = view.findViewById(R.id.ag_bianhao);
            ag_goodname = view.findViewById(R.id.ag_goodname);
            ag_faname = view.findViewById(R.id.ag_faname);
            ag_shouname = view.findViewById(R.id.ag_shouname);

        }

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemOnclickListener(OnItemOnclickListener listener) {
        this.listener = listener;
    }

    public interface OnItemOnclickListener {
        void onClick(int position, AgreementBean endorsementBean);
    }

    /**
     * -1 stands for no row being marked, since no row has that position.
     */
    public void resetCheckPosition() {
        checkedPositon = -1;
    }
}
