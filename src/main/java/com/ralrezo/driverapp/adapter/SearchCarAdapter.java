/*
 * Lists drivers found by a search in a ListView; each row shows name, phone and avatar, plus a
 * button to apply as that driver's copilot. The button opens a confirm dialog. Confirming calls
 * the presenter's becomeCopilot with the driver id and row position, and its callback records the
 * id in requested, redraws the list and clears focus from the search field. Every bind reads
 * requested, so the button shows 申请中 and is disabled for any driver already asked, even when rows
 * are recycled.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.SearchCarbean;
import com.ralrezo.driverapp.client.mycopilot.drivering.DriveringContract;
import com.ralrezo.driverapp.client.mycopilot.drivering.DriveringPresenter;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchCarAdapter extends BaseAdapter {
    /**
     * Avatars use the user icon while loading and on failure, are cached in memory and on disk,
     * and are decoded as RGB_565, two bytes per pixel with no alpha.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.icon_user).showImageOnLoading(R.mipmap.icon_user)
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    List<SearchCarbean> list;
    Context context;
    DriveringPresenter presenter;
    EditText editText;
    /**
     * Drivers asked from this list, so a reused row shows each driver's own button state.
     */
    private Set<Integer> requested = new HashSet<>();

    /**
     * The list and EditText are kept as passed; the EditText is only used to drop its focus after
     * a successful request.
     */
    public SearchCarAdapter(List<SearchCarbean> searchCarbeans, Context context, DriveringPresenter presenter, EditText editText) {
        this.list = searchCarbeans;
        this.context = context;
        this.presenter = presenter;
        this.editText = editText;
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
        // The id is just the row position, so it is not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder ;
        // A new row inflates the layout and stores its view lookups as the tag; a recycled row
        // gets them back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_searcar_layout, null);
            viewHolder.iv_application_head = convertView.findViewById(R.id.iv_application_head);
            viewHolder.tv_application_name = convertView.findViewById(R.id.tv_application_name);
            viewHolder.tv_phone = convertView.findViewById(R.id.tv_phone);
            viewHolder.bt_application_become = convertView.findViewById(R.id.bt_application_become);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_application_name.setText(StringUtils.getString(list.get(position).getDrvierName()));
        viewHolder.tv_phone.setText(StringUtils.getString(list.get(position).getDriverPhone()));
        // Text and enabled state are set on every bind, so a recycled button never keeps another
        // driver's state.
        boolean asked = requested.contains(list.get(position).getDriverId());
        viewHolder.bt_application_become.setText(asked ? "申请中" : "申请成为副驾");
        viewHolder.bt_application_become.setEnabled(!asked);
        // The avatar URL is built only when domain, path and suName are all present; otherwise any
        // pending load is cancelled and the user icon is shown.
        if (list.get(position).getHeadPic() != null && list.get(position).getHeadPic().getDomain() != null && list.get(position).getHeadPic().getPath() != null && list.get(position).getHeadPic().getSuName() != null) {
            //显示头像
            ImageLoader.getInstance()
                    .displayImage(list.get(position).getHeadPic().getDomain() + list.get(position).getHeadPic().getPath() + list.get(position).getHeadPic().getSuName()
                            , viewHolder.iv_application_head, options);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv_application_head);
            viewHolder.iv_application_head.setImageResource(R.mipmap.icon_user);
        }
        // A new listener is set on each bind, so it uses this row's position.
        viewHolder.bt_application_become.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NormalDialog.Builder builder = new NormalDialog.Builder(context).setIcon(R.mipmap.img_caution111x)
                        .setTitle("是否申请成为他的副驾？")
                        .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // With no presenter, confirming only closes the dialog.
                                if (presenter != null) {
                                    presenter.becomeCopilot(list.get(position).getDriverId(), position, new DriveringContract.DeleteCallbackListner() {
                                        @Override
                                        public void delete(int position1) {
                                            requested.add(list.get(position).getDriverId());
                                            // Redrawing makes every row of this driver show 申请中
                                            // and disabled.
                                            notifyDataSetChanged();
                                            editText.clearFocus();
                                        }
                                    });
                                }

                            }
                        })
                        .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog and sends nothing.
                                dialog.dismiss();
                            }
                        });

                final NormalDialog dialog = builder.create();
                dialog.show();

            }
        });
        return convertView;
    }

    /**
     * Kept as the row view's tag so a recycled row reuses its looked-up views.
     */
    public class ViewHolder {
        XCRoundRectImageView iv_application_head;
        TextView tv_application_name;
        TextView tv_phone;
        Button bt_application_become;
    }

}
