/*
 * Loads one hot article, then shows its title, HTML body, collected state and the number of goods
 * it names. detail is the shared state: the star does nothing until it is set. Collecting and
 * uncollecting share one callback that flips collected on code 0, and collected then decides which
 * of the two posts the next tap sends.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CancelCollectHotPost;
import com.lc.cardspace.conn.CollectHotPost;
import com.lc.cardspace.conn.HotDetailsPost;
import com.lc.cardspace.dialog.DynamicGoodsDialog;
import com.lc.cardspace.entity.HotDetailsBean;
import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;

/**
 * 热点详情: one hot article (HotDetailsPost), whose article_id comes in the extra "order_id".
 * Shows its title and web content; the star at the right of the title bar collects it or takes it
 * out of the collection (after login), and the bottom bar lists the goods it names in
 * DynamicGoodsDialog.
 */
public class HotDetailsActivity extends BaseActivity {

    private TextView title;
    private WebView web;
    private View goods;
    private TextView goodsNumber;
    private HotDetailsBean.ResultBean detail;
    /**
     * Whether the user collected the article.
     */
    private boolean collected;

    private HotDetailsPost hotDetailsPost = new HotDetailsPost(new AsyCallBack<HotDetailsBean>() {
        @Override
        public void onSuccess(String toast, int type, HotDetailsBean bean) throws Exception {
            // A non-zero code or a missing result leaves detail null, so the star stays inactive.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            detail = bean.result;
            title.setText(detail.title);
            web.loadDataWithBaseURL(null, detail.web_content == null ? "" : detail.web_content, "text/html", "utf-8", null);
            // "1" in attention_state means collected; anything else shows the empty star.
            setCollected("1".equals(detail.attention_state));
            // Three goods, for example, show 相关商品(3); with none the bar is hidden.
            if (detail.goods.size() > 0) {
                goods.setVisibility(View.VISIBLE);
                goodsNumber.setText("相关商品(" + detail.goods.size() + ")");
            } else {
                goods.setVisibility(View.GONE);
            }
        }
    });

    /**
     * Shared by collecting and uncollecting: code 0 flips the star.
     */
    private AsyCallBack<Info> collectCallBack = new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Flips the current state, the same state the tap used to choose the request.
                setCollected(!collected);
            }
        }
    };
    /**
     * Field initializers run in declaration order, so collectCallBack is already set when both
     * posts are built from it.
     */
    private CollectHotPost collectHotPost = new CollectHotPost(collectCallBack);
    private CancelCollectHotPost cancelCollectHotPost = new CancelCollectHotPost(collectCallBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_hot_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("热点详情");
        title = findViewById(R.id.hot_details_title);
        web = findViewById(R.id.hot_details_web);
        goods = findViewById(R.id.hot_details_goods);
        goodsNumber = findViewById(R.id.hot_details_goods_number);
        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goods list of the loaded article to the dialog.
                new DynamicGoodsDialog(HotDetailsActivity.this, detail.goods).show();
            }
        });
        // Kept on the post, where both collect requests read it back.
        hotDetailsPost.article_id = getIntent().getStringExtra("order_id");
        hotDetailsPost.execute(context, false);
    }

    private void setCollected(boolean collected) {
        this.collected = collected;
        // The same two icons the goods details screen uses for its star.
        setRightImage(collected ? R.mipmap.icon_collect_new : R.mipmap.icon_uncollect_new);
    }

    /**
     * The star: needs a login, whose new token the two requests then carry.
     */
    @Override
    public void onRightClick(View view) {
        if (detail == null) {
            return;
        }
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // Each post takes the token from the login callback before it runs.
                if (collected) {
                    cancelCollectHotPost.refreshToken(token);
                    cancelCollectHotPost.article_id = hotDetailsPost.article_id;
                    cancelCollectHotPost.execute(context, true);
                } else {
                    collectHotPost.refreshToken(token);
                    collectHotPost.article_id = hotDetailsPost.article_id;
                    collectHotPost.execute(context, true);
                }
            }
        }, 200);
    }
}
