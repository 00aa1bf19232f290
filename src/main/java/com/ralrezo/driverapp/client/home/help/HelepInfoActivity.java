/*
 * Shows one help answer, chosen by the "type" extra. Types 1, 3, 4 and 5 show a built-in question,
 * a divider line and an answer. Types 2, 6 and 7 take the "url" extra and load that page into a
 * WebView. onCreate finds the views before initData runs, because initData changes their text and
 * visibility.
 */
package com.ralrezo.driverapp.client.home.help;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

public class HelepInfoActivity extends BaseActivity {
    protected Dialog loading;
    /** 网页 */
    WebView webView;
    /** 问题 */
    TextView text_question;
    /** 答案 */
    TextView text_answr;
    /** 横分隔符 */
    View line;
    /** 网址 */
    String path=null;
    /** 数据传递 */
    Bundle bundle;
    /** 调用位置 */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helep_info);
        webView = (WebView) findViewById(R.id.webView);
        text_question = (TextView) findViewById(R.id.text_question);
        text_answr = (TextView) findViewById(R.id.text_ansr);
        line = findViewById(R.id.line);
        initToolbar("常见问题",true);
        setListener();
        initData();
    }

    private void initData() {
        // With no extras, type keeps its default of 0. No case matches, path stays null and
        // nothing becomes visible.
        bundle=getIntent().getExtras();
        if (bundle!=null){
            type = bundle.getInt("type");
        }
        // A type outside 1 to 7 also matches no case, so the screen shows only its toolbar.
        switch (type){
            case 1:
                text_answr.setVisibility(View.VISIBLE);
                text_question.setVisibility(View.VISIBLE);
                text_question.setText("竞价和抢单有什么区别？");
                line.setVisibility(View.VISIBLE);
                text_answr.setText("竞价—自主报价，低价中标；\n" +
                        "抢单—平台定价，先抢先得。");
                break;
            case 2:

                // For web types the url comes from the caller. If that url is null, the WebView
                // stays hidden.
                path=bundle.getString("url");
                break;
            case 3:

                text_answr.setVisibility(View.VISIBLE);
                text_question.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                text_question.setText("长途运单和短导运单在运输上有什么区别？");
                text_answr.setText("与长途运单相比，短倒运单因为运输距离近，故在平台上操作时没有装货的步骤，可以直接确认送达。\n");
                break;
            case 4:

                text_answr.setVisibility(View.VISIBLE);
                text_question.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                text_question.setText("运输中出现货物损坏怎么办？");
                text_answr.setText("及时联系承运商，或拨打平台客服热线4000000000。");
                break;
            case 5:

                text_answr.setVisibility(View.VISIBLE);
                text_question.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                text_question.setText("主驾和副驾在功能上有什么区别？");
                text_answr.setText("可以使用主驾的车辆参与找货、运输、空车发布；但不可编辑主驾的车辆信息。");
                break;
            case 6:

                path=bundle.getString("url");
                break;
            case 7:
                path=bundle.getString("url");
                break;
        }
        // JavaScript is turned on before the page loads. The client loads each clicked url in this
        // same WebView and returns true, so links open inside this screen instead of an outside
        // browser.
        if (path!=null){
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl(path);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 使用WebView加载显示url
                    view.loadUrl(url);
                    return true;
                }
            });
        }



    }
}
