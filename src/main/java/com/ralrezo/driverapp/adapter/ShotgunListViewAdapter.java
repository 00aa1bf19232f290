package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.MyCopilotBean;
import com.ralrezo.driverapp.client.mycopilot.myshotgunin.MyShotgunInContract;
import com.ralrezo.driverapp.client.mycopilot.myshotgunin.MyShotgunInPresenter;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for co-driver requests: each row shows name and phone and lets the owner agree,
 * refuse or release depending on the row's state.
 */
public class ShotgunListViewAdapter extends BaseRecyclerAdapter<ShotgunListViewAdapter.ViewHolder> {
    private Context mContext;
    private List<MyCopilotBean> mList;

    public ShotgunListViewAdapter(Context mContext, List<MyCopilotBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Until it is set, the agree and release buttons do nothing.
     */
    private MyShotgunInPresenter mPresenter;

    public void setmPresenter(MyShotgunInPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * RGB_565 drops the alpha channel and uses 2 bytes per pixel instead of 4, halving memory for
     * avatars.
     */
    private DisplayImageOptions options =new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_user) // 加载失败时显示的图片
            .showImageOnLoading(R.mipmap.img_user) // 加载中显示的图片
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public ShotgunListViewAdapter.ViewHolder getViewHolder(View view) {
        // Holders made here skip all view lookups (isItem false), so their fields stay null and
        // must not be bound as normal rows.
        return new ShotgunListViewAdapter.ViewHolder(view, false);
    }

    public void setData(List<MyCopilotBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public ShotgunListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.myshotgun_item, parent,
                        false);
        // Normal rows look up their views (isItem true).
        return new ShotgunListViewAdapter.ViewHolder(view, true);
    }


    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {

        // Name and phone go through StringUtils.getString before display.
        holder.tv_myshotgun_name.setText(StringUtils.getString(mList.get(position).getDrvierName()));
        holder.tv_myshotgun_phone.setText(StringUtils.getString(mList.get(position).getDriverPhone()));

       // 头像地址 = getDomain + getPath + getSuName
       if (mList.get(position).getHeadPic() != null && mList.get(position).getHeadPic().getDomain() != null &&
                   mList.get(position).getHeadPic().getPath() != null && mList.get(position).getHeadPic().getSuName() != null) {
           ImageLoader.getInstance().displayImage(mList.get(position).getHeadPic().getDomain() + mList.get(position).getHeadPic().getPath() + mList.get(position).getHeadPic().getSuName(), holder.iv_myshotgun_list,options);
       } else {
           ImageLoader.getInstance().cancelDisplayTask(holder.iv_myshotgun_list);
           holder.iv_myshotgun_list.setImageResource(R.mipmap.img_user);
       }


        final MyCopilotBean bean = mList.get(position);
        Integer state = new Integer(mList.get(position).getState());
        // State 0 is pending and shows the agree/refuse button, 1 is agreed and shows the release
        // layout, 2 is refused and shows only the refused label.
        switch (state) {
            case 0:
                holder.ll_myshotgun_agree.setVisibility(View.GONE);
                holder.tv_myshotgun_refused.setVisibility(View.GONE);
                holder.bt_myshotgun_test.setVisibility(View.VISIBLE);
                holder.bt_myshotgun_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter == null) {
                            return;
                        }
                        new NormalDialog.Builder(mContext).setIcon(R.mipmap.icon_list_shotgun)
                                .setTitle("是否同意")
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Refusing removes this row's bean once the presenter
                                        // reports back.
                                        mPresenter.agreeCopilot(mList.get(position).getId(), false, position, new MyShotgunInContract.CallBackListener() {
                                            @Override
                                            public void callBack(int position) {
                                                ToastUtil.showDesignToast("已拒绝", 1000);
                                                mList.remove(bean);
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Integer id = new Integer(mList.get(position).getId());
                                dialog.dismiss();
                                // Agreeing keeps the row but sets it to state 1, so the redraw
                                // switches it to the release layout.
                                mPresenter.agreeCopilot(mList.get(position).getId(), true, position, new MyShotgunInContract.CallBackListener() {
                                    @Override
                                    public void callBack(int position) {
                                        ToastUtil.showDesignToast("已同意", 1000);
                                        bean.setState(1);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        })
                                .create().show();
                    }
                });
                break;
            case 1:
                holder.bt_myshotgun_test.setVisibility(View.GONE);
                holder.tv_myshotgun_refused.setVisibility(View.GONE);
                holder.ll_myshotgun_agree.setVisibility(View.VISIBLE);
                holder.tv_myshotgun_state.setText("您已同意");
                holder.bt_myshotgun_unlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter == null) {
                            return;
                        }
                        new NormalDialog.Builder(mContext).setIcon(R.mipmap.icon_list_shotgun)
                                .setTitle("是否解除")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("解除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Integer id = new Integer(mList.get(position).getId());
                                List<Integer> ids = new ArrayList<>();
                                ids.add(mList.get(position).getId());
                                // The presenter takes a list of ids; here it always holds just
                                // this row's id, and the row is removed on success.
                                mPresenter.deleteCopilot(ids, position, new MyShotgunInContract.CallBackListener() {
                                    @Override
                                    public void callBack(int position) {
                                        mList.remove(bean);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        })
                                .create().show();
                    }
                });
                break;
            case 2://已拒绝
                holder.bt_myshotgun_test.setVisibility(View.GONE);
                holder.ll_myshotgun_agree.setVisibility(View.GONE);
                holder.tv_myshotgun_refused.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Fields stay null for holders built with isItem false.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        XCRoundRectImageView iv_myshotgun_list;//头像
        TextView tv_myshotgun_name;//姓名
        TextView tv_myshotgun_phone;//电话
        TextView tv_myshotgun_state;//状态显示 您已同意
        TextView tv_myshotgun_refused;//已拒绝
        Button bt_myshotgun_test;//同意/拒绝按钮
        Button bt_myshotgun_unlock;//解除按钮
        LinearLayout ll_myshotgun_agree;//解除布局

        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                iv_myshotgun_list = view.findViewById(R.id.iv_myshotgun_list);
                tv_myshotgun_name = view.findViewById(R.id.tv_myshotgun_name);
                tv_myshotgun_phone = view.findViewById(R.id.tv_myshotgun_phone);
                tv_myshotgun_state = view.findViewById(R.id.tv_myshotgun_state);
                tv_myshotgun_refused = view.findViewById(R.id.tv_myshotgun_refused);

                bt_myshotgun_test = view.findViewById(R.id.bt_myshotgun_test);
                bt_myshotgun_unlock = view.findViewById(R.id.bt_myshotgun_unlock);

                ll_myshotgun_agree = view.findViewById(R.id.ll_myshotgun_agree);
            }

        }
    }
}
