/*
 * Shows a mixed list of waybills, choosing one of several row layouts and holder classes for each
 * item from its task flag and waybill type. Each holder fills its own row through setData; the
 * adapter only routes items to holder types and passes in the callbacks a holder needs. Callbacks
 * are registered through setters but handed to holders when the holders are created, so they
 * should be set before the list is displayed. Holders are marked not recyclable, so rows do not
 * share holders.
 */
package com.ralrezo.driverapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarriageBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.holder.BxcViewHolder;
import com.ralrezo.driverapp.client.holder.JtsmViewHolder;
import com.ralrezo.driverapp.client.holder.MultipleViewHolder;
import com.ralrezo.driverapp.client.holder.MyViewHolder;
import com.ralrezo.driverapp.client.holder.NormalViewHolder;
import com.ralrezo.driverapp.client.holder.RankWaybillViewHolder;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * @describe 运单适配器
 */

public class WaybillAdapter extends RecyclerView.Adapter<MyViewHolder> {

    /**
     * Passed only to RankWaybillViewHolder, which reports a request URL through it when the
     * request is added and again when it is removed.
     */
    public interface NetRequestListener{
        public void addRequest(String url);
        public void removeRequest(String url);
    }

    /**
     * Passed to BxcViewHolder; it reports the group position of the waybill whose apply action was
     * tapped.
     */
    public interface OnBxcApplyListener{
        void onApplyClick(int groupPositon);
    }
    private Activity context;
    private List<NewWaybillListBean> list;
    private AbnormalDisposeListener listener;
    private DisplayImageOptions options ;

    private NetRequestListener netRequestListener;
    private RankListener rankListener;
    private RankAgainListener rankAgainListener;
    private DelayListener delayListener;
    private RevocationListener revocationListener;
    private MkInfoListener mkInfoListener;
    private OnBxcApplyListener mOnBxcApplyListener;

    public WaybillAdapter(Activity context, List<NewWaybillListBean> list)
    {
        // The same material picture is used while loading and when loading fails. Images are
        // cached in memory and on disk and decoded as RGB_565, which takes 2 bytes per pixel
        // instead of 4 for ARGB_8888.
        this.options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_picture_material)
                .showImageOnLoading(R.mipmap.img_picture_material).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        this.context = context;
        this.list = list;
    }
    /**
     * Inserts into the list given as the argument, not into this adapter's own list, and then
     * redraws all rows. The index i must lie between 0 and the size of mList, or add throws
     * IndexOutOfBoundsException.
     */
    public void insert(List<CarriageBean> mList,CarriageBean carriageBean, int i){
        mList.add(i,carriageBean);
        notifyDataSetChanged();
    }

    public void setData(List<NewWaybillListBean> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
         if(list.get(position).isTask){
             return 3;
         }
        return list.get(position).getWaybillType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        View view = null;
        // Types 1 and 2 share the normal layout, and NormalViewHolder also receives the
        // abnormal-dispose listener and the list reference held at the time it is created.
        switch (viewType){
            case 1:
            case 2:
                //普通的运单
                view = LayoutInflater.from(context).inflate(R.layout.adapter_now_waybill_layout,parent,false);
                viewHolder = new NormalViewHolder(view,true,listener,list);
                break;
            case 3:
                //多任务运单
                view = LayoutInflater.from(context).inflate(R.layout.adapter_waybill_multiple_task_layout,parent,false);
                viewHolder = new MultipleViewHolder(view,true);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_rank_waybill_layout,parent,false);
                // Receives every ranking-related callback plus the activity, and any callback not
                // yet set is passed as null.
                viewHolder = new RankWaybillViewHolder(view,true,netRequestListener,mkInfoListener,rankAgainListener,rankListener,revocationListener,delayListener,context);
                break;
            case 5://丙戌车运单
                view = LayoutInflater.from(context).inflate(R.layout.item_bxc_waybill_layout,parent,false);
                viewHolder = new BxcViewHolder(view,true,mOnBxcApplyListener);
                break;
            case 6://集团首摸车运单
                view = LayoutInflater.from(context).inflate(R.layout.item_jtsm_waybill_layout,parent,false);
                viewHolder = new JtsmViewHolder(view,false,context);
                break;
        }
        // With recycling turned off, RecyclerView does not reuse these holders for other
        // positions, so state a holder keeps from one item cannot carry over to another, at the
        // cost of inflating new rows more often.
        viewHolder.setIsRecyclable(false);//设置ViewHolder不能够复用
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The holder's own setData decides how the item at this position is drawn.
        holder.setData(list.get(position),position);

    }

    /**
     * 拨打电话方法
     * @param phone 电话号
     */
    private void callPhone(String phone) {
        PhoneUtils.callPhone(context,phone);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setListener(AbnormalDisposeListener listener)
    {
        this.listener = listener;
    }
    /**
     * Actions for an abnormal waybill, each identified by the item's position; this listener is
     * passed only to NormalViewHolder.
     */
    public interface AbnormalDisposeListener
    {
        void changeCarrier(int position);
        void changeCar(int position);
        void giveUpTransport(int position);
    }

    public void setNetRequestListener(NetRequestListener netRequestListener) {
        this.netRequestListener = netRequestListener;
    }

    public void setRankListener(RankListener rankListener){
        this.rankListener = rankListener;
    }
    /**
     * RankListener and RankAgainListener have identical signatures but are kept as separate
     * callbacks, and both are handed to RankWaybillViewHolder.
     */
    public interface RankListener{
        public void beginRank(int position, String requestCode);
    }

    public void setRankAgainListener(RankAgainListener rankAgainListener){
        this.rankAgainListener = rankAgainListener;
    }
    public interface  RankAgainListener{
        void beginRank(int position,String requestCode);
    }

    public void setDelayListener(DelayListener delayListener){
        this.delayListener=delayListener;
    }
    public interface DelayListener{
        void delay(int position);
    }
    public void setRevocationListener(RevocationListener revocationListener){
        this.revocationListener=revocationListener;
    }
    public interface RevocationListener{
        void revocation(int position);
    }

    public void setMkInfoListener(MkInfoListener listener){
        this.mkInfoListener=listener;
    }
    /**
     * Asks the host for extra information on the order with the given id; it is passed only to
     * RankWaybillViewHolder.
     */
    public interface MkInfoListener{
        void getMkInfo(String orderId);
    }

    public void setOnBxcApplyListener(OnBxcApplyListener onBxcApplyListener){
        this.mOnBxcApplyListener = onBxcApplyListener;
    }
}
