/*
 * Fills a ListView with vehicle rows for the car selection screen, showing plate, state, owner or
 * main driver, length, weight, type and photo. getView reuses convertView when one is offered and
 * keeps the found child views in a ViewHolder stored as the view's tag, so findViewById runs once
 * per row view. The adapter only reads the list it was given and handles no clicks itself.
 */
package com.ralrezo.driverapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 选择车辆界面的车辆列表
 * 
 */
public class ChooseCarAdapter extends BaseAdapter {

	private Context context;
	private List<CarBean> list;
	/**
	 * The default car picture shows while loading and on failure, with memory and disk caching and
	 * RGB_565 bitmaps.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()//
			.showImageOnFail(R.mipmap.img_default_car)//
			.showImageOnLoading(R.mipmap.img_default_car)//
			.cacheInMemory(true)//
			.cacheOnDisk(true)//
			.bitmapConfig(Bitmap.Config.RGB_565)//
			.build();
	public ChooseCarAdapter(Context context, List<CarBean> list) {
		this.context = context;
		this.list = list;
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
		// The row id is simply the position, so ids do not follow items when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A view is inflated only when there is none to reuse. With a null parent, the layout
		// parameters set on the root in XML are not applied; the lint suppression above covers
		// this.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adpter_choosecar_layout, null);
			viewHolder.image_car = (ImageView) convertView
					.findViewById(R.id.image_car);
			viewHolder.text_carnumber = (TextView) convertView
					.findViewById(R.id.text_carnumber);
			viewHolder.text_state = (TextView) convertView
					.findViewById(R.id.text_state);
			viewHolder.text_describe = (TextView) convertView
					.findViewById(R.id.text_describe);
			viewHolder.tet_car_length = (TextView) convertView
					.findViewById(R.id.tet_car_length);
			viewHolder.text_car_type = (TextView) convertView
					.findViewById(R.id.text_car_type);
			viewHolder.text_weight = (TextView) convertView
					.findViewById(R.id.text_weight);

			convertView.setTag(viewHolder);
		} else {
			// A reused view already carries its holder in its tag.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.text_carnumber.setText(StringUtils.getString(list
				.get(position).getCarNum()));
		viewHolder.text_state.setText(StringUtils.getString(list.get(position)
				.getStaetName()));
		// When isHave is false the row shows the main driver's name in blue; otherwise it shows
		// the own-vehicle label in deep grey. Both branches set the text and the colour, so
		// recycled rows are fully overwritten.
		if (list.get(position).isHave() == false) {
			viewHolder.text_describe.setText("主驾：" + StringUtils.getString(list.get(position).getCreateUserName()));
			viewHolder.text_describe.setTextColor(context.getResources()
					.getColor(R.color.blue2));
		} else {
			viewHolder.text_describe.setText("自有车辆");
			viewHolder.text_describe.setTextColor(context.getResources()
					.getColor(R.color.app_gray_deep));
		}

		// Length and weight get the metre and ton units appended directly, without passing through
		// StringUtils as the text fields do.
		viewHolder.tet_car_length.setText(list.get(position).getLength()+"米");
		viewHolder.text_weight.setText(list.get(position).getTon()+"吨");
		viewHolder.text_car_type.setText(StringUtils.getString(list.get(position).getType()));
		// The photo URL is the domain, path and suffix name joined together. If any part is
		// missing, or there is no picture at all, any pending load for this reused ImageView is
		// cancelled and the default car image is shown.
		if (list.get(position).getCarPic()!=null) {
			if (list.get(position).getCarPic().getPath()!=null && list.get(position).getCarPic().getDomain()!=null && list.get(position).getCarPic().getSuName()!=null) {
				ImageLoader.getInstance().displayImage(StringUtils.getString(list.get(position).getCarPic().getDomain())+StringUtils.getString(list.get(position).getCarPic().getPath())+ StringUtils.getString(list.get(position).getCarPic().getSuName()), viewHolder.image_car, options);
			} else {
				ImageLoader.getInstance().cancelDisplayTask(viewHolder.image_car);
				viewHolder.image_car.setImageResource(R.mipmap.img_default_car);
			}
		}else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.image_car);
			viewHolder.image_car.setImageResource(R.mipmap.img_default_car);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView image_car;
		TextView text_carnumber;
		TextView text_state;
		TextView text_describe;
		TextView tet_car_length;
		TextView text_weight;
		TextView text_car_type;
	}

}
