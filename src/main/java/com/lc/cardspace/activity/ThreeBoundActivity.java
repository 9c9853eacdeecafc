/*
 * Binds a phone number to a third-party login, using the status, token, unionId, member_id, avatar
 * and nickname passed in the intent. A code request, made only for status "0", sets isGetVer on
 * success, and the confirm button requires that flag before WechatBindPhonePost sends the phone
 * and code. On a bound result the profile, phone and token go to preferences, then CombinePost
 * runs with that token. Its success refreshes the distribution state through
 * DistributionInfomationPost and, on code 0, posts a UserInfo event. The agreement line carries a
 * coloured tappable span that opens a web page.
 */
package com.lc.cardspace.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.BasePreferences;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CombinePost;
import com.lc.cardspace.conn.DistributionInfomationPost;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.conn.WechatBindPhonePost;
import com.lc.cardspace.entity.DistriInfomationList;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.push.AliCloudManager;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

public class ThreeBoundActivity extends BaseActivity {

    @BindView(R.id.three_iv_bg)
    ImageView mThreeIvBg;
    @BindView(R.id.three_ed_phone)
    EditText mThreeEdPhone;
    @BindView(R.id.three_ed_ma)
    EditText mThreeEdMa;
    @BindView(R.id.three_get_verification)
    AppGetVerification mThreeGetVerification;
    @BindView(R.id.three_xy)
    TextView mThreexy;
    @BindView(R.id.three_gl)
    LinearLayout mThreeGl;
    @BindView(R.id.three_pswlogin)
    TextView mThreePswlogin;
    /**
     * Token chosen in the bind callback, kept so combinePost's callback can put it into its
     * UserInfo event.
     */
    private String tokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_bound);
        ButterKnife.bind(this);
        intView();
    }


    private void intView() {
        // Status "0" and any value other than "1" change both the title and the background image,
        // while "1" changes only the title.
        if (getIntent().getStringExtra("status").equals("0")) {
            setTitleName(getResources().getString(R.string.wxlogin));
            mThreeIvBg.setImageResource(R.mipmap.wechat_three_login);
        } else if (getIntent().getStringExtra("status").equals("1")) {
            setTitleName(getResources().getString(R.string.qqlogin));
        } else {
            setTitleName(getResources().getString(R.string.wblogin));
            mThreeIvBg.setImageResource(R.mipmap.micro_blog_relation);
        }

        // The bind request gets its token and unionId here, before any tap can send it.
        wechatBindPhonePost.refreshToken(getIntent().getStringExtra("token"));
        wechatBindPhonePost.unionId = getIntent().getStringExtra("unionId");
        mThreexy.setText(getClickableSpan());
        mThreexy.setClickable(true);
        mThreexy.setMovementMethod(LinkMovementMethod.getInstance());
        ChangeUtils.setViewColor(mThreeGl);
    }

    @OnClick({2131299842, 2131299841, 2131299843, 2131299844, 2131299846})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.three_get_verification:
                // Codes are requested only for status "0" and a phone that passes checkPhone, with
                // the unionId sent as wechat_open_id; for other statuses this button does nothing.
                if (getIntent().getStringExtra("status").equals("0")) {
                    memberGetCodePost.type = "10";
                    memberGetCodePost.wechat_open_id = wechatBindPhonePost.unionId;
                    if (PhoneUtils.checkPhone(mThreeEdPhone.getText().toString().trim())) {
                        memberGetCodePost.phone = mThreeEdPhone.getText().toString().trim();
                        memberGetCodePost.execute(context, true);
                    }
                }
                break;
            case R.id.three_gl:
                // Checks run in order: a valid phone, a code already requested, a non-empty code,
                // then a length of 4 or 6. A 5-digit code gets the length toast and no request.
                if (PhoneUtils.checkPhone(mThreeEdPhone.getText().toString().trim())) {
                    if (!isGetVer) {
                        ToastUtils.showShort("请先获取验证码");
                    } else {
                        if (TextUtil.isNull(mThreeEdMa.getText().toString().trim())) {
                            // The field's hint serves as the toast text.
                            ToastUtils.showShort(mThreeEdMa.getHint());
                        } else {
                            if (mThreeEdMa.getText().toString().trim().length() == 4 || mThreeEdMa.getText().toString().trim().length() == 6) {
                                wechatBindPhonePost.code = mThreeEdMa.getText().toString().trim();
                                wechatBindPhonePost.phone = mThreeEdPhone.getText().toString().trim();
                                wechatBindPhonePost.execute(context, true);
                            } else
                                ToastUtils.showShort("验证码位数有误");
                        }
                    }
                }
                break;

            case R.id.three_pswlogin:
                // Goes back to the previous screen.
                onBackPressed();
                break;
        }
    }

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The countdown starts only when code is 0.
            if (info.code == 0) {
                ThreeBoundActivity.this.mThreeGetVerification.startCountDown();
                isGetVer = true;
            }
        }
    });
    /**
     * Records in preferences whether data.cur is present and which distribution id to keep; it
     * runs from combinePost's callback.
     */
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {

        @Override
        public void onSuccess(String toast, int type, DistriInfomationList p) throws Exception {
            if (p.data.cur == null) {//当前用户不是分销商
                BaseApplication.BasePreferences.saveIsDistribution(false);
                BaseApplication.BasePreferences.saveDistributionId("0");
            } else {//当前用户是分销商
                BaseApplication.BasePreferences.saveIsDistribution(true);
                BaseApplication.BasePreferences.saveDistributionId(p.data.cur.distribution_id);
            }
        }
    });
    private CombinePost combinePost = new CombinePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String s, int i, Object o, Info info) throws Exception {
            UserInfo info1 = new UserInfo();
            info1.state = 2;
            info1.token = tokens;
            // Starts before info.code is checked, so the distribution state refreshes even when
            // the combine result is a failure.
            distributionInfomationPost.execute(false);
            if (info.code == 0) {
                //用户共存
                EventBus.getDefault().post(info1);
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String s, int i) throws Exception {
            super.onFail(s, i);
            ToastUtils.showShort(s);
        }
    });
    /**
     * Set only when a code request returns code 0 and never reset here, so later confirms skip the
     * code-requested check.
     */
    public boolean isGetVer = false;
    private WechatBindPhonePost wechatBindPhonePost = new WechatBindPhonePost(new AsyCallBack<WechatBindPhonePost.Info>() {
        @Override
        public void onSuccess(String s, int i, WechatBindPhonePost.Info login) throws Exception {
            ToastUtils.showShort(login.message);
            if (login.code == 0) {
                UserInfo info = new UserInfo();
                info.state = 2;
                // The phone saved and passed to AliCloudManager.bindAccount is the one on the
                // request, the text typed at confirm time.
                BaseApplication.BasePreferences.savePhone(wechatBindPhonePost.phone);
                AliCloudManager.bindAccount(ThreeBoundActivity.this, wechatBindPhonePost.phone);

                // Member id, uid, avatar and nickname come from the intent, not from the response.
                BaseApplication.BasePreferences.saveMemberId(getIntent().getStringExtra("member_id"));
                BaseApplication.BasePreferences.saveUid(getIntent().getStringExtra("member_id"));
                BaseApplication.BasePreferences.saveAvatar(getIntent().getStringExtra("avatar") );
                BaseApplication.BasePreferences.saveNickname(getIntent().getStringExtra("nickname"));
                BasePreferences preferences = BaseApplication.BasePreferences;
                // Uses the response token when it is non-empty and the intent token otherwise, so
                // an empty login.token keeps the intent's token; the result is saved, held in
                // tokens and used for combinePost.
                preferences.saveToken(tokens = TextUtil.isNull(login.token) ? getIntent().getStringExtra("token") : login.token);
                info.token = tokens;
                // connectWeb gets the response's member_id and is skipped when that is empty.
                if (!TextUtils.isEmpty(login.member_id)) {
                    connectWeb(login.member_id);
                }

                combinePost.refreshToken(info.token);
                // combinePost takes the intent's member_id, while connectWeb above took the
                // response's.
                combinePost.mid = getIntent().getStringExtra("member_id") + "";
                combinePost.execute();
            }

        }

        @Override
        public void onFail(String s, int i) throws Exception {

        }
    });

    /**
     * Colours the agreement text from its first 《 to the end with the stored main text colour, or
     * R.color.e7 when none is stored, and shows it. It then adds the tap handler over the same
     * range and NoUnderlineSpan over the whole text on the returned builder. The text must contain
     * 《, because indexOf would give -1 and setSpan rejects that.
     */
    private SpannableStringBuilder getClickableSpan() {
        //为了响应点击事件，利用SpannableString
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(mThreexy.getText());
        //为了让规则外的字体颜色不受影响需要在设置ClickableSpan之前先设置颜色
        spanableInfo.setSpan(new ForegroundColorSpan(TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ? getResources().getColor(R.color.e7) : Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString())),
                mThreexy.getText().toString().indexOf("《"), mThreexy.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mThreexy.setText(spanableInfo);
        //为指定文字设置点击事件
        spanableInfo.setSpan(new TextClick(), mThreexy.getText().toString().indexOf("《"), mThreexy.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置可点击文本范围
        // Spans the whole text, so the underline is switched off on the paint for every character.
        spanableInfo.setSpan(new NoUnderlineSpan(), 0, mThreexy.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Draws with the underline turned off and leaves every other paint setting as it is.
     */
    public class NoUnderlineSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
        }
    }

    /**
     * Tap handler for the agreement range: it reapplies the spans to the text, then opens
     * WebActivity with the agreement title and page.
     */
    private class TextClick extends ClickableSpan implements View.OnClickListener {
        @Override
        public void onClick(View widget) {
            mThreexy.setText(getClickableSpan());
            WebActivity.startActivitys(ThreeBoundActivity.this, "注册协议", "http://www.app-host.example/v2.0/html/article_view?article_id=17");
        }

    }
}
