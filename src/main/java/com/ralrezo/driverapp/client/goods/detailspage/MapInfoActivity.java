package com.ralrezo.driverapp.client.goods.detailspage;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

/**
 * Shows the planned driving route from the "map" extra as text: its distance and its time.
 */
public class MapInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_info);
        initToolbar("路线详情", true);
        DrivingRouteLine line = bundle.getParcelable("map");
        TextView text_route = (TextView) findViewById(R.id.text_route);
        // Metres shown as kilometres with one decimal, seconds as hours and minutes.
        text_route.setText(String.format("距离：%.1f公里\n预计用时：%d小时%d分钟",
                line.getDistance() / 1000.0, line.getDuration() / 3600, line.getDuration() % 3600 / 60));
    }
}
