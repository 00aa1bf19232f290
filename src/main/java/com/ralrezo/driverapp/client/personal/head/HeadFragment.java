/*
 * Shows the user's current avatar and lets them replace it. The image URL comes from the host
 * activity's intent. Tapping the right toolbar text opens a single-image picker with camera, and
 * its result comes back in onActivityResult. There the picked file is compressed to a local path,
 * previewed, and handed to HeadPresenter.editPhto, which uploads it and calls returnCarMannage to
 * close the activity once the avatar is changed.
 */
package com.ralrezo.driverapp.client.personal.head;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HeadFragment extends BaseFragment<HeadPresenter> implements HeadContract.View {
    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_CODE_HEAD = 10001;
    private Toolbar toolbar;
    private TextView mTvTitle;
    private TextView mTvRight;
    /**
     * Path of the compressed copy that is uploaded, set on each successful pick.
     */
    private String mCarPicPath;
    private ImageView mIvImage;
    public static HeadFragment getInstance() {
        HeadFragment headFragment = new HeadFragment();
        return headFragment;
    }
    /**
     * Options for loading the current avatar: a placeholder picture is shown while loading and
     * when loading fails.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnFail(R.mipmap.img_picture)
            .cacheInMemory(true)
            .showImageOnLoading(R.mipmap.img_picture)
            .build();
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_head, container, false);
        initToolbar();
        initData();
        return view;
    }

    private void initData() {
        mIvImage = (ImageView) view.findViewById(R.id.iv_iamge);
        url = getAcivityyy().getIntent().getStringExtra("url");
        // A null or empty "url" extra shows the default head image instead of loading anything.
        if (TextUtils.isEmpty(url)) {
            mIvImage.setImageResource(R.mipmap.img_default_head);
        } else {
            ImageLoader.getInstance().displayImage(url, mIvImage, options);
        }
    }

    @Override
    public HeadPresenter createPresenter() {
        return new HeadPresenter();
    }

    @Override
    public void returnCarMannage() {
        // Closing the host activity ends the screen; the presenter calls this after the new avatar
        // is saved.
        getAcivityyy().finish();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
    private void initToolbar() {
        toolbar = view.findViewById(R.id.toolbar);
        //中间的标题
        mTvTitle = toolbar.findViewById(R.id.toolbar_title);
        mTvTitle.setText("头像");
        mTvTitle.setVisibility(View.VISIBLE);
        // 右边文本视图
        mTvRight = toolbar.findViewById(R.id.toolbar_right_text_view);
        mTvRight.setText("更换");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(v -> {
            // maxSelectNum(1) limits the picker to one image even though it runs in
            // multiple-selection mode, so getPicUri only needs the first entry.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .openClickSound(true)
                    .forResult(REQUEST_CODE_HEAD);
        });

        // 左边返回键
        ImageView ivBack = toolbar.findViewById(R.id.toolbar_return);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            getActivity().finish();
        });

    }

    @Override
    public void editPhtoFaild(String message) {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this fragment's own request is handled; a cancelled picker
        // leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_HEAD) {
            Uri picUri = getPicUri(data);
            if (picUri != null) {
                try {
                    // The picked URI is turned into a real file path and compressed into the
                    // picture folder, with the same fixed file name passed on every pick.
                    mCarPicPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getAcivityyy(), Uri.parse(picUri.toString())), ConstUri.FILE_PICTURE_SOURCE + "REQUEST_CODE_CAR.jpg", 90, true, null);
                    // The preview uses the picked URI, not the compressed copy.
                    mIvImage.setImageURI(picUri);
                    showLoading("上传中。。。", false);
                    presenter.editPhto(mCarPicPath);
                } catch (Exception e) {
                    // If compression throws, it is logged and the user is told; the preview, loading
                    // dialog and upload are skipped because they come after it.
                    e.printStackTrace();
                    Toast.makeText(getAcivityyy(), "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     *用于获取从相册选择
     * 单图选择
     * @param data
     * @return
     */
    public Uri getPicUri(Intent data) {
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        // An empty selection list makes this return null, and the caller then does nothing.
        if (selectList.size() > 0) {
            LocalMedia localMedia = selectList.get(0);
            String path = "file://" + (localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() :
                    !localMedia.isCompressed() && !(localMedia.isCut() && localMedia.isCompressed()) ? localMedia.getPath() :
                            localMedia.getCompressPath());
            LogUtil.d("onActivityResult-3-" + path);
            Uri parse = Uri.parse(path);
            LogUtil.d("onActivityResult-4-" + parse.toString());
            return parse;
        }
        return null;
    }

}
