/*
 * Shows invitable carriers as checkable rows, each with a name, a phone number and a tag for state
 * 3. Checks are kept by carrier id in checkedIds rather than on the views, so recycled rows show
 * the right state, and selectNum counts them. Each tap on a checkbox updates both and reports the
 * new count, id, name and selection to the listener set through setOnInviteNumListener.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.InviteBean;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteCarrierAdapter extends BaseRecyclerAdapter<InviteCarrierAdapter.InviteViewHolder> {
    private Context mContext;
    private List<InviteBean> mList;
    private LayoutInflater inflater;
    /**
     * A running count of checked carriers that goes up and down on each tap. setData does not
     * reset it.
     */
    private int selectNum;
    /**
     * The ids of checked carriers. Entries survive setData, so an id that is still in the new list
     * shows as checked.
     */
    private Set<Integer> checkedIds = new HashSet<>();
    public OnInviteNumListener mListener;

    public InviteCarrierAdapter(Context context, List<InviteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public InviteViewHolder getViewHolder(View view) {
        return new InviteViewHolder(view);
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        View view= inflater.inflate(R.layout.item_invite_carrier,viewGroup,false);
        return new InviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InviteViewHolder holder, final int position, boolean b) {
        holder.tv_invite_name.setText(mList.get(position).getName());
        holder.tv_invite_tel.setText(mList.get(position).getPhone());
        // Each bind restores this row's own check so a reused row does not show another row's check.
        holder.cb_invite.setChecked(checkedIds.contains(mList.get(position).getId()));
        if(mList.get(position).getState()==3){
            holder.tv_invite_tag.setVisibility(View.VISIBLE);
        }else{
            holder.tv_invite_tag.setVisibility(View.GONE);
        }
        holder.cb_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state: checking adds the id and raises the count, and unchecking removes the id
                // and lowers it.
                if(holder.cb_invite.isChecked()){
                    checkedIds.add(mList.get(position).getId());
                    selectNum++;
                    if(mListener!=null){
                        // For example, checking two rows sends counts 1 and then 2 with true, and
                        // unchecking one of them then sends 1 with false.
                        mListener.getInviteNum(selectNum,mList.get(position).getId(),mList.get(position).getName(),true);
                    }
                }else{
                    checkedIds.remove(mList.get(position).getId());
                    selectNum--;
                    if(mListener!=null){
                        mListener.getInviteNum(selectNum,mList.get(position).getId(),mList.get(position).getName(),false);
                    }
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public void setData(List<InviteBean> mList) {
        // Swaps the list and redraws it, and checks carry over by id.
        this.mList = mList;
        notifyDataSetChanged();
    }

    class InviteViewHolder extends RecyclerView.ViewHolder{
        XCRoundRectImageView xcr_invite;
        TextView tv_invite_tag;
        TextView tv_invite_name;
        TextView tv_invite_identity;
        TextView tv_invite_tel;
        CheckBox cb_invite;
        RelativeLayout rl_invite_item;
        public InviteViewHolder(View itemView) {
            super(itemView);
            xcr_invite=itemView.findViewById(R.id.xcr_invite);
            tv_invite_tag=itemView.findViewById(R.id.tv_invite_tag);
            tv_invite_name=itemView.findViewById(R.id.tv_invite_name);
            tv_invite_identity=itemView.findViewById(R.id.tv_invite_identity);
            tv_invite_tel=itemView.findViewById(R.id.tv_invite_tel);
            cb_invite=itemView.findViewById(R.id.cb_invite);
            rl_invite_item=itemView.findViewById(R.id.rl_invite_item);
        }
    }
    public void setOnInviteNumListener(OnInviteNumListener listener) {
        this.mListener = listener;
    }


    /**
     * Called once per checkbox tap with the count after the change.
     */
    public interface OnInviteNumListener {
        void getInviteNum(int number,int id,String name,boolean isSelect);
    }
}
