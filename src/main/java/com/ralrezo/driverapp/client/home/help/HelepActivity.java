/*
 * Shows the help list: seven rows you can tap, plus a toolbar link to the video help screen.
 * onCreate binds the rows with ButterKnife before setListener runs, because the listeners are set
 * on those bound fields. Tapping a row puts a type from 1 to 7 and a url into a Bundle and opens
 * HelepInfoActivity. That screen uses the type to choose between built-in text and a web page.
 */
package com.ralrezo.driverapp.client.home.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.IntentUtils;

public class HelepActivity extends BaseActivity  implements View.OnClickListener {

    @BindView(R.id.relle1)
    RelativeLayout relle1;
    @BindView(R.id.relle2)
    RelativeLayout relle2;
    @BindView(R.id.relle3)
    RelativeLayout relle3;
    @BindView(R.id.relle4)
    RelativeLayout relle4;
    @BindView(R.id.relle5)
    RelativeLayout relle5;
    @BindView(R.id.relle6)
    RelativeLayout relle6;
    @BindView(R.id.relle7)
    RelativeLayout relle7;
    /**
     * The three help page paths below are made by adding a file path to this base URL.
     */
    public static final String BASE_URL="http://help.example/";
    private static final String path1 = BASE_URL+"content/help/Bidding.html";//常见问题2
    private static final String path2 = BASE_URL+"content/help/CarResource.html";//常见问题7
    private static final String path3 = BASE_URL+"content/help/BidDriver.html";//常见问题6

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helep);
        ButterKnife.bind(this);
        // The title is passed with the white style flag. The override below also adds the video
        // link.
        initToolbar("常见问题",true);
        setListener();
    }
    @Override
    public void initToolbar(String title, boolean isWhite) {
        super.initToolbar(title, isWhite);
        // The right-hand text view is looked up in the toolbar that the base initToolbar sets up,
        // so the super call has to come first. The text is then made visible and opens
        // HelpVideoActivity when tapped.
        TextView tv_webPage = (TextView) toolbar.findViewById(R.id.toolbar_right_text_view);
        tv_webPage.setVisibility(View.VISIBLE);
        tv_webPage.setText("操作视频");
        tv_webPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelepActivity.this,HelpVideoActivity.class));
            }
        });
    }
    @Override
    public void setListener() {
        super.setListener();
        // All seven rows share this activity as their listener, so onClick tells them apart by
        // view id.
        relle1.setOnClickListener(this);
        relle2.setOnClickListener(this);
        relle3.setOnClickListener(this);
        relle4.setOnClickListener(this);
        relle5.setOnClickListener(this);
        relle6.setOnClickListener(this);
        relle7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Rows 1, 3, 4 and 5 pass a null url, so the detail screen shows its built-in question and
        // answer. Rows 2, 6 and 7 pass a page path, but not in order: row 6 sends path3 and row 7
        // sends path2. For every row, the type equals the row number.
        switch (v.getId()){
            case R.id.relle1:
                bundle.putString("url",null);
                bundle.putInt("type",1);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle2:
                bundle.putString("url",path1);
                bundle.putInt("type",2);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle3:
                bundle.putString("url",null);
                bundle.putInt("type",3);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle4:
                bundle.putString("url",null);
                bundle.putInt("type",4);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle5:
                bundle.putString("url",null);
                bundle.putInt("type",5);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle6:
                bundle.putString("url",path3);
                bundle.putInt("type",6);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
            case R.id.relle7:
                bundle.putString("url",path2);
                bundle.putInt("type",7);
                IntentUtils.startActivity(HelepActivity.this,HelepInfoActivity.class,bundle);
                break;
        }
    }
}
