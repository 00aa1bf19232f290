/*
 * Hosts the empty-car list screen: it sets up a toolbar with a title, a right-hand text action and
 * a back image, then places a NullCarFragment into the fragment_content container. The right
 * action opens AddNullCarActivity and the back image calls returnActivity.
 */
package com.ralrezo.driverapp.client.nullcar;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.nullcar.addcar.AddNullCarActivity;
import com.ralrezo.driverapp.util.ActivityUtils;
import com.ralrezo.driverapp.util.IntentUtils;

public class NullCarActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView title;
    private TextView right;
    private ImageView imagereturn;
    private NullCarFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_null_car);
        initToolbar();
        setListener();
        // Looks the fragment up by the same tag that is used when adding it, so a fragment the
        // manager already holds, such as one restored after recreation, is reused rather than a
        // second one created.
        fragment = (NullCarFragment) getSupportFragmentManager().findFragmentByTag("NullCarFragment");
        if (fragment == null) {
            fragment = NullCarFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment,R.id.fragment_content, "NullCarFragment" );
    }

    private void initToolbar() {
        toolbar=findViewById(R.id.toolbar);
        title=toolbar.findViewById(R.id.toolbar_title);
        title.setText("空车上报");
        title.setVisibility(View.VISIBLE);
        right=toolbar.findViewById(R.id.toolbar_right_text_view);
        right.setText("发布");
        right.setVisibility(View.VISIBLE);
        imagereturn=toolbar.findViewById(R.id.toolbar_return);
        imagereturn.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after initToolbar, because right is assigned there and gets its listener without a
     * null check; only the back listener is guarded, by the toolbar check.
     */
    @Override
    public void setListener() {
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
                IntentUtils.startActivity(NullCarActivity.this,AddNullCarActivity.class);
            }
        });
    }
}
