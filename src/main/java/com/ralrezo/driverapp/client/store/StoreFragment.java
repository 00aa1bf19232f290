/*
 * Shows the store tab: a banner carousel, a two-column grid of store items and four buttons. After
 * the view is inflated and bound, onActivityCreated starts the banner with the bundled image and
 * fills the grid from a fixed list of four items. showBanner later replaces the banner images when
 * data arrives. initData and the click handler rely on fields that are bound in onCreateView, so
 * that method must have run first.
 */
package com.ralrezo.driverapp.client.store;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.StoreAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BannerBean;
import com.ralrezo.driverapp.bean.StoreBean;
import com.ralrezo.driverapp.client.store.storeList.StoreListActivity;
import com.ralrezo.driverapp.util.GlideImageLoader;
import com.ralrezo.driverapp.util.GridSpaceItemDecoration;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment<StorePresenter> implements StoreContract.View, View.OnClickListener {

    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_btn_1)
    LinearLayout ll_btn_1;
    @BindView(R.id.ll_btn_2)
    LinearLayout ll_btn_2;
    @BindView(R.id.ll_btn_3)
    LinearLayout ll_btn_3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.banner1)
    Banner banner1;
    private List<BannerBean> bannerBeanList;

    private StoreAdapter adapter;
    private List<StoreBean> storeBeanList;

    public static StoreFragment getInstance() {
        return new StoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        // Listeners are set only after bind, because the button fields stay null until ButterKnife
        // fills them.
        setListener();
        return view;
    }

    private void setListener() {
        ll_btn_1.setOnClickListener(this);
        ll_btn_2.setOnClickListener(this);
        ll_btn_3.setOnClickListener(this);
        ll_more.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Passing null makes initData show the bundled banner image until showBanner supplies real
        // paths.
        initData(null);
        storeBeanList = new ArrayList<>();
        StoreBean bean = new StoreBean();
        bean.setDescribe("10R22.5-16 CR950");
        bean.setMerchant("示例商行");
        bean.setPrice("1255元");
        bean.setImageResId(R.mipmap.goodspic14);
        storeBeanList.add(bean);
        bean = new StoreBean();
        bean.setDescribe("8.25-16-16 CL891");
        bean.setMerchant("示例商行");
        bean.setPrice("800元");
        bean.setImageResId(R.mipmap.goodspc16);
        storeBeanList.add(bean);
        bean = new StoreBean();
        bean.setDescribe("长城 尊龙T500  CI-4 20W-50 柴机油");
        bean.setMerchant("示例商行");
        bean.setPrice("3.5kg/126元  16kg/457元");
        bean.setImageResId(R.mipmap.goodspic25);
        storeBeanList.add(bean);
        bean = new StoreBean();
        bean.setDescribe("长城 多效防冻液  FD-1");
        bean.setMerchant("示例商行");
        bean.setPrice("4kg/54元  9kg/106元   18kg/204元");
        bean.setImageResId(R.mipmap.goodspic26);
        storeBeanList.add(bean);
        adapter = new StoreAdapter(getContext(), storeBeanList);
        // Two spans, so the four items fill two rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 3, 0, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getAcivityyy() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }



    @Override
    public void showBanner(List<BannerBean> datas) {
        // Null and empty lists both fall through to the bundled image. Otherwise only non-null
        // paths are kept: three beans with one null path give two URLs. If every path is null, the
        // empty list again makes initData fall back.
        if (datas != null && !datas.isEmpty()) {
            bannerBeanList = datas;
            List<String> image = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getBannerPath() != null) {
                    image.add(datas.get(i).getBannerPath());
                }
            }
            initData(image);
        } else {
            initData(null);
        }
    }

    /**
     * Raw-typed because it holds either path strings or the int resource id of the bundled image.
     */
    List image;

    private void initData(List<String> imageUrls) {
        // A new list is made on every call, so images from an earlier banner never carry over.
        image = new ArrayList();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            for (int i = 0; i < imageUrls.size(); i++) {
                image.add(imageUrls.get(i));
            }
        } else {
            // fall back to the bundled banner image
            image.add(R.mipmap.store_banner);
        }

        // The loader and options are reapplied and start is called on each call, so this method
        // also refreshes the banner when new data arrives.
        banner1.setImageLoader(new GlideImageLoader());
        banner1.setImages(image);
        banner1.setBannerAnimation(Transformer.DepthPage);
        banner1.isAutoPlay(false);
        banner1.setDelayTime(5000);
        banner1.setIndicatorGravity(6);
        banner1.start();
    }


    @Override
    public StorePresenter createPresenter() {
        // Supplies the presenter instance for the type parameter given to BaseFragment.
        return new StorePresenter();
    }

    @Override
    public void onClick(View v) {
        // ll_btn_1 and ll_more both open the store list, the other two buttons only show a toast,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_btn_1:
                IntentUtils.startActivity(getContext(), StoreListActivity.class);
                break;
            case R.id.ll_btn_2:
                ToastUtil.showDesignToast("该功能正在开发！敬请期待！", 1000);
                break;
            case R.id.ll_btn_3:
                ToastUtil.showDesignToast("该功能正在开发！敬请期待！", 1000);
                break;
            case R.id.ll_more:
                IntentUtils.startActivity(getContext(), StoreListActivity.class);

                break;
        }
    }

}
