/*
 * Hosts the car-management list fragment under a custom toolbar whose right-hand text opens the
 * empty-car report screen. onCreate looks the fragment up by tag first and creates a new one only
 * when none is found, then passes it to ActivityUtils for placement in fragment_content. The
 * right-hand action reads the driver bean cached in DataModel to decide between navigating and
 * showing a toast.
 */
package com.ralrezo.driverapp.client.carmannge;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.nullcar.addcar.AddNullCarActivity;
import com.ralrezo.driverapp.util.ActivityUtils;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.ToastUtil;

public class CarMannageActivity extends BaseActivity{
    private CarMannageFragment fragment;

    private Toolbar toolbar;
    private ImageView imagereturn;
    private TextView title, right;

    private int carNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_mannage);
        // initToolbar must run before setListener, which uses right without a null check.
        initToolbar();
        setListener();
        fragment = (CarMannageFragment) getSupportFragmentManager().findFragmentByTag("CarMannageFragment");
        if (fragment == null) {
            fragment = CarMannageFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, "CarMannageFragment");

    }

    /**
     * Finds the title, right-hand text and return icon inside the toolbar layout and makes all
     * three visible; setListener reads the fields set here.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("车辆管理");
        title.setVisibility(View.VISIBLE);
        //设置右边文字
        right = (TextView) toolbar.findViewById(R.id.toolbar_right_text_view);
        right.setText("空车上报");
        right.setVisibility(View.VISIBLE);

        imagereturn = (ImageView) toolbar.findViewById(R.id.toolbar_return);
        imagereturn.setVisibility(View.VISIBLE);
    }
    @Override
    public void setListener() {
        // The return icon gets its handler only when the toolbar was found; returnActivity comes
        // from the base class.
        if (toolbar!=null){
            imagereturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnActivity();
                }
            });
        }
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // hasCertiCar is a nullable count: above zero opens AddNullCarActivity and exactly
                // zero shows a toast with duration 1000. A null count or a null driver bean makes
                // the click do nothing.
                if (DataModel.getInstance().getHomeDriverBean()!=null){
                    if (DataModel.getInstance().getHomeDriverBean().getHasCertiCar()!=null && DataModel.getInstance().getHomeDriverBean().getHasCertiCar() > 0){
                        IntentUtils.startActivity(CarMannageActivity.this, AddNullCarActivity.class);
                    }else if (DataModel.getInstance().getHomeDriverBean().getHasCertiCar()!=null && DataModel.getInstance().getHomeDriverBean().getHasCertiCar() == 0){
                        ToastUtil.showDesignToast("没有可用车辆",1000);
                    }
                }
            }
        });
    }


}
