/*
 * Shows a grid of image paths for a picture picker, with a trailing add cell while fewer than
 * maxSize images are present and none once the limit is reached. getCount caps the cell count and
 * records pathSize, which choosePicture later uses to tell the listener how many more pictures may
 * be picked, so getCount must have run for that count to be current. Each image cell's delete
 * button removes that path from the caller's list after confirmation. The add cell shows a choice
 * dialog, or calls the listener directly once the user has opted out of that notice.
 */
package com.ralrezo.driverapp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.ChoosePictureDialog;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 图片网格的适配器
 *
 */
public class GridViewCameraAdapter extends BaseAdapter {

	/**
	 * Upper limit of images; at this count the add cell disappears.
	 */
	private int maxSize = 10; // 设置最大图片
	private List<String> path;
	private Activity mActivity;
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Both loading and failed loads show the placeholder picture; images are cached in memory and
	 * on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnFail(R.mipmap.img_picture).showImageOnLoading(R.mipmap.img_picture).
					cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * Number of images counted by the last getCount, never above maxSize; choosePicture subtracts
	 * it from maxSize.
	 */
	private int pathSize = 0;
	private int mRequestCode;

	private OnStartChoosePicListener mOnStartChoosePicListener;
	private Dialog mDialog;

	public GridViewCameraAdapter(List<String> imagePath, Activity activity, int requestCode) {
		path = imagePath;
		mActivity = activity;
		mRequestCode = requestCode;
	}

	public int getCount() {
		// A null or empty list gives a single cell, the add cell.
		if (path == null || path.isEmpty()) {
			pathSize = 0;
			return 1;
		}

		// Example: 3 paths give 4 cells (3 images plus the add cell) and pathSize 3, so the
		// listener later gets 10 − 3 = 7.
		if (path.size() < maxSize) {
			pathSize = path.size();
			return path.size() + 1;
		} else {
			// Beyond maxSize only the first 10 paths get cells; exactly 10 paths give 10 cells and
			// no add cell.
			if (path.size() > maxSize) {
				pathSize = maxSize;
				return pathSize;
			}
			pathSize = path.size();
			return path.size();
		}

	}

	public Object getItem(int position) {
		return path.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so layout parameters on the item's root are not applied
			// from the grid.
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_gridview_follw_camera,
					null);
			holder.imageView = convertView.findViewById(R.id.iamge_gridview);
			holder.relley_choose = convertView.findViewById(R.id.relley_choose);
			holder.mIbdelete = convertView.findViewById(R.id.ib_close);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null list still shows only the add cell, matching the single cell getCount reports.
		if (path == null) {
			holder.imageView.setVisibility(View.INVISIBLE);
			holder.relley_choose.setVisibility(View.VISIBLE);
			holder.mIbdelete.setVisibility(View.INVISIBLE);
		} else {

			if (path.size() < maxSize) {
				// The cell just past the last path is the add cell; with an empty list that is
				// position 0.
				if (position == path.size()) {
					holder.imageView.setVisibility(View.INVISIBLE);
					holder.mIbdelete.setVisibility(View.INVISIBLE);
					holder.relley_choose.setVisibility(View.VISIBLE);

				} else {

					holder.imageView.setVisibility(View.VISIBLE);
					imageLoader.displayImage(path.get(position), holder.imageView,
							options);
					holder.mIbdelete.setVisibility(View.VISIBLE);
					holder.relley_choose.setVisibility(View.INVISIBLE);
				}
			} else {
				// 当集合大小超过最大值时，不显示”加号图片“
				holder.mIbdelete.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.VISIBLE);
				imageLoader.displayImage(
						path.get(position).toString(), holder.imageView,
						options);
				holder.relley_choose.setVisibility(View.INVISIBLE);
			}
		}
		holder.relley_choose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Positions at or past the last path start picking; lower positions open
				// SeePhotoActivity with the current activity's class and the path, using request
				// code 0.
				if (path == null || path.isEmpty()) {
					choosePicture();
					return;
				}
				if (path.size() < maxSize) {
					if (position >= path.size()) {
						choosePicture();
					} else {
						Bundle bundle = new Bundle();
						bundle.putSerializable("activityClass", mActivity.getClass());
						bundle.putSerializable("filePath", (Serializable) path.get(position));
						IntentUtils.startActivityForResult(mActivity, SeePhotoActivity.class, bundle, 0);
					}
				} else if (path.size() == maxSize) {
					
					Bundle bundle = new Bundle();
					bundle.putSerializable("activityClass", mActivity.getClass());
					bundle.putSerializable("filePath", (Serializable) path.get(position));
					IntentUtils.startActivityForResult(mActivity, SeePhotoActivity.class, bundle, 0);
				}
			}
		});

		holder.mIbdelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Position is fixed at bind time; confirming removes that path from the caller's
				// list and redraws, which shifts later images down one cell.
				if (path == null || path.isEmpty()) {
					choosePicture();
					return;
				}
				if (path.size() < maxSize) {
					if (position < path.size()) {
						new DialogUtils.Builder(mActivity).setMessage("确定删除？").setPositveButton("确定",
								new DialogUtils.CallbackListener() {

							@Override
							public void onClick(View v) {
								path.remove(position);
								notifyDataSetChanged();
							}
						}).creat().show();
					}
				} else if (path.size() >= maxSize) {
					new DialogUtils.Builder(mActivity).setMessage("确定删除？").setPositveButton("确定",
							new DialogUtils.CallbackListener() {

						@Override
						public void onClick(View v) {
							path.remove(position);
							notifyDataSetChanged();
						}
					}).creat().show();
				}
			}
		});
		return convertView;
	}

	private void choosePicture() {
		// Once the user has opted out of the notice and a listener is set, the listener is called
		// directly with the remaining slot count; without a listener the dialog still shows.
		if (DataModel.getInstance().getNomoreNotice()) {
            if (mOnStartChoosePicListener != null) {
                mOnStartChoosePicListener.onStartChoose(maxSize - pathSize);
                return;
            }
        }
        // The dialog is built once and reused; its callbacks read pathSize when tapped, so the
        // count reflects the latest getCount.
        if (mDialog == null) {
            mDialog = new ChoosePictureDialog.Builder(mActivity).setSrc(R.mipmap.img_weight_memo)
                    .setDiscribe("拍照或从相册中选择")
                    .setPictureListner(view -> {
                        if (mOnStartChoosePicListener != null) {
                            mOnStartChoosePicListener.onStartChoose(maxSize - pathSize);
                        }
                    })
					.setNomoreNoticeListner(view -> {
						// Saving the flag and re-entering choosePicture sends later requests
						// straight to the listener when one is set, skipping this dialog.
						DataModel.getInstance().saveNomoreNotice(true);
						choosePicture();
					})
                    .creat();
        }
        mDialog.show();
	}

	class ViewHolder {
		ImageView imageView;
		RelativeLayout relley_choose;
		ImageButton mIbdelete;

	}

	public interface OnStartChoosePicListener {
		/**
		 * count is how many more pictures may be added: maxSize minus the images last counted.
		 */
		void onStartChoose(int count);
	}

	public void setOnStartChoosePicListener(OnStartChoosePicListener listener) {
		mOnStartChoosePicListener = listener;
	}

}
