/*
 * Shows the screen for becoming a spokesperson. Layout init binds the views, styles the buttons
 * and highlighted texts, and fires rulePost, whose reply decides which rule panels are visible and
 * is kept in mInfo. The first apply button picks its next screen from mInfo.audit_status. The
 * second and third fetch distribution information and open one of two goods screens. The no-rule
 * button sends a restore request, and on success the activity posts a Dist event on the default
 * EventBus, where it is registered from layout init until onDestroy, before it finishes.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionInfomationPost;
import com.lc.cardspace.conn.DistributionRebecomePost;
import com.lc.cardspace.conn.DistributionRulePost;
import com.lc.cardspace.entity.DistriInfomationList;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.Dist;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成为代言人
 */
public class SpokespersonActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.spoke_person_rulr)
    TextView rulr;
    @BindView(R.id.spoke_person_rule1)
    LinearLayout mSpokePersonRule1;
    @BindView(R.id.spoke_person_sqdy1)
    RelativeLayout mSpokePersonSqdy1;
    @BindView(R.id.spoke_person_title2)
    LinearLayout mSpokePersonTitle2;
    @BindView(R.id.spoke_person_rule)
    LinearLayout mSpokerule;
    @BindView(R.id.spoke_norule)
    LinearLayout mSpokeNorule;
    @BindView(R.id.spoke_norule_dist)
    TextView dist;

    @BindView(R.id.spoke_person_rule2)
    RelativeLayout mSpokePersonRule2;

    @BindView(R.id.spoke_person_sqdy2)
    RelativeLayout mSpokePersonSqdy2;

    @BindView(R.id.spoke_person_rule3)
    RelativeLayout mSpokePersonRule3;

    @BindView(R.id.spoke_person_sqdy3)
    RelativeLayout mSpokePersonSqdy3;

    /**
     * Handles the rule reply, and a nonzero code is ignored, so mInfo and the panels stay as they
     * were. A successful reply first shows the rule section. Types 1 to 4 then choose panels
     * inside it, and type 5 swaps it for the no-rule section. Any other type shows the rule
     * section without changing which panels inside it are visible.
     */
    public DistributionRulePost rulePost = new DistributionRulePost(new AsyCallBack<DistributionRulePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRulePost.Info info) throws Exception {
            if (info.code == 0) {
                // Stored before the type branches so the first apply button can read type and
                // audit_status later; it stays null until a successful reply, so taps on that
                // button before then do nothing.
                mInfo = info;
                mSpokerule.setVisibility(View.VISIBLE);
                mSpokeNorule.setVisibility(View.GONE);
                // Type 1 uses only panel 1, whose title text view sits one level deeper, as the
                // second child of the panel's first child.
                if (info.type == 1) {
                    TextView ruler = (TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(0)).getChildAt(1);
                    ruler.setText(info.title);
                    mSpokePersonRule1.setVisibility(View.VISIBLE);
                    mSpokePersonTitle2.setVisibility(View.GONE);
                    mSpokePersonRule2.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.GONE);
                } else if (info.type == 2) {
                    TextView ruler = (TextView) mSpokePersonTitle2.getChildAt(1);
                    ruler.setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule2.setVisibility(View.VISIBLE);
                    mSpokePersonRule3.setVisibility(View.GONE);
                } else if (info.type == 3) {
                    TextView ruler = (TextView) mSpokePersonTitle2.getChildAt(1);
                    ruler.setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.VISIBLE);
                    mSpokePersonRule2.setVisibility(View.GONE);
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText("在商城任意下单满" + info.condition + "元即可成\n为代言人");
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule3.getChildAt(1)).getText().
                            toString(), 8, 9, R.color.s82));

                } else if (info.type == 4) {
                    TextView ruler = (TextView) mSpokePersonTitle2.getChildAt(1);
                    ruler.setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.VISIBLE);
                    // Same condition text and highlight as type 3, but panel 2 stays visible next
                    // to panel 3.
                    mSpokePersonRule2.setVisibility(View.VISIBLE);
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText("在商城任意下单满" + info.condition + "元即可成\n为代言人");
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule3.getChildAt(1)).getText().
                            toString(), 8, 9, R.color.s82));

                } else if (info.type == 5) {
                    // Type 5 hides the whole rule section and shows only the no-rule view.
                    mSpokerule.setVisibility(View.GONE);
                    mSpokeNorule.setVisibility(View.VISIBLE);
                }
            }

        }
    });
    /**
     * The server message is shown whatever the code; only code 0 posts Dist to EventBus
     * subscribers, opens DistSuccessActivity and closes this screen.
     */
    private DistributionRebecomePost distributionRebecomePost = new DistributionRebecomePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new Dist());
                startVerifyActivity(DistSuccessActivity.class);
                finish();
            }

        }
    });
    /**
     * Last successful rule reply, read only by the first apply button.
     */
    private DistributionRulePost.Info mInfo;

    /**
     * Opens EndorsenmentGoodNewActivity when data.click is exactly "appointSpeaker" and
     * EndorsementGoodActivity for any other value.
     */
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        @Override
        public void onSuccess(String toast, int type, DistriInfomationList distriInfomationList) throws Exception {
            if (distriInfomationList.data.click.equals("appointSpeaker")) {
                startVerifyActivity(EndorsenmentGoodNewActivity.class);
            } else {
                startVerifyActivity(EndorsementGoodActivity.class);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_become_spokeperson);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Binding must come first, since every following line reads the bound view fields; the
        // registration here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        setTitleName(getResources().getString(R.string.cwdyr));
        ChangeUtils.setViewColor(dist);
        // The texts the layout gives panels 1 and 2 are recolored, then re-set with a
        // red-highlighted span built from that same text.
        ChangeUtils.setTextColor((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(1)).getChildAt(1));
        ChangeUtils.setTextColor((TextView) mSpokePersonRule2.getChildAt(1));
        ChangeUtils.setTextColor((TextView) mSpokePersonRule3.getChildAt(1));
        ChangeUtils.setTextColor(rulr);
        ((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(1)).getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) ((ViewGroup) mSpokePersonRule1.
                getChildAt(1)).getChildAt(1)).getText().
                toString(), 3, 13, R.color.s82));
        ((TextView) mSpokePersonRule2.getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule2.getChildAt(1)).getText().
                toString(), 2, 28, R.color.s82));

        // Fired after the static texts are styled; its reply only touches titles, visibility and
        // panel 3's text.
        rulePost.execute();

        ChangeUtils.setViewColor(mSpokePersonSqdy1);
        ChangeUtils.setViewColor(mSpokePersonSqdy2);
        ChangeUtils.setViewColor(mSpokePersonSqdy3);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem item) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration made in onAsyLayoutInit so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All four buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.spoke_person_sqdy1, R.id.spoke_person_sqdy2, R.id.spoke_person_sqdy3, R.id.spoke_norule_dist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spoke_person_sqdy1:
                // Acts only after a type 1 reply: audit_status 2 opens EndorsementActivity, 1
                // opens EndorsementGoodActivity, 0 opens ApplyEndorsementActivity, and any other
                // value does nothing.
                if (mInfo != null && mInfo.type == 1) {
                    if (mInfo.audit_status == 2) {
                        startVerifyActivity(EndorsementActivity.class);
                    }
                    else if (mInfo.audit_status == 1) {
                        startVerifyActivity(EndorsementGoodActivity.class);
                    }
                    else if (mInfo.audit_status == 0) {
                        startVerifyActivity(ApplyEndorsementActivity.class);
                    }
                }
                break;
            case R.id.spoke_person_sqdy2:
                // Buttons 2 and 3 behave the same; the screen to open is chosen in
                // distributionInfomationPost's callback.
                distributionInfomationPost.execute();
                break;
            case R.id.spoke_person_sqdy3:
                distributionInfomationPost.execute();
                break;

            case R.id.spoke_norule_dist:
                // Sends the restore request; its outcome is handled in distributionRebecomePost's
                // callback.
                distributionRebecomePost.execute();
                break;
        }
    }
}
