/*
 * Shows and edits the signed-in user's profile: once the layout is ready it binds the rows,
 * registers on the event bus and fetches the profile, which fills the second child of every row.
 * Tapping a row opens a dialog, the date picker or another screen. Sex, birthday and city edits
 * all go through one shared ChangeSexAndNicknamePost whose fields are set just before each
 * execute, and its success callback tells the edits apart by the what code 2, 3 or 6. A picked or
 * shot photo is uploaded as the new avatar, after which the profile is fetched again and a
 * UserInfo event is posted for other listeners.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.CustomDate.CustomDatePicker;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ChangeAvatarPost;
import com.lc.cardspace.conn.ChangeSexAndNicknamePost;
import com.lc.cardspace.conn.GetInfomationPost;
import com.lc.cardspace.dialog.FrightDialog;
import com.lc.cardspace.dialog.HeadDialog;
import com.lc.cardspace.dialog.SexDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.MyInfomationChange;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.zcx.helper.app.AppCallBack;
import com.zcx.helper.entity.AppCrop;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BasePictureActivity {
    /**
     * Each row keeps its value in child index 1, an ImageView for the avatar row and a TextView
     * for every other row read here, so changing the child order in these row layouts breaks the
     * casts below.
     */
    @BindView(R.id.personal_rl_iv)
    RelativeLayout mPersonalRlIv;
    @BindView(R.id.personal_rl_hym)
    RelativeLayout mPersonalRlHym;
    @BindView(R.id.personal_rl_nickname)
    RelativeLayout mPersonalRlNickname;
    @BindView(R.id.personal_rl_hyma)
    RelativeLayout mPersonalRlHyma;
    @BindView(R.id.personal_rl_sex)
    RelativeLayout mPersonalRlSex;
    @BindView(R.id.personal_rl_birthday)
    RelativeLayout birthday;
    @BindView(R.id.personal_rl_credentials)
    RelativeLayout credentials;
    @BindView(R.id.personal_rl_city)
    RelativeLayout city;
    @BindView(R.id.personal_rl_introduction)
    RelativeLayout synopsis;

    private FrightDialog frightDialog;
    private CustomDatePicker customDatePicker1;
    /**
     * Date part of the last birthday picked, kept so the success callback for what code 3 can show
     * it without a refetch.
     */
    private String times="";
    private boolean status = false;
    /**
     * Only on code 0 are all rows filled. An empty avatar resets both the image and the saved
     * avatar to the default, and a sex of "0" shows 女 while any other value shows 男.
     */
    private GetInfomationPost getInfomationPost = new GetInfomationPost(new AsyCallBack<GetInfomationPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, GetInfomationPost.Info info) throws Exception {
            if (info.code == 0) {
                if (info.avatar.equals("")){
                    ((ImageView) mPersonalRlIv.getChildAt(1)).setImageResource(R.mipmap.my_default_big);
                    BaseApplication.BasePreferences.saveAvatar("");
                }else {
                    // The default image also serves as the placeholder while Glide loads, and the
                    // URL is saved to preferences for use elsewhere.
                    GlideLoader.getInstance().get(context,info.avatar, (ImageView) mPersonalRlIv.getChildAt(1),R.mipmap.my_default_big);
                    BaseApplication.BasePreferences.saveAvatar(info.avatar);
                }
                ((TextView)mPersonalRlHym.getChildAt(1)).setText(info.username);
                ((TextView)mPersonalRlNickname.getChildAt(1)).setText(info.nickname);
                ((TextView)mPersonalRlSex.getChildAt(1)).setText(info.sex.equals("0")?"女":"男");
                ((TextView)birthday.getChildAt(1)).setText(info.birthday);
                ((TextView)credentials.getChildAt(1)).setText(info.card_id);
                ((TextView)city.getChildAt(1)).setText(info.area);
                ((TextView)synopsis.getChildAt(1)).setText(info.desc);
            }
        }
    });


    private ChangeAvatarPost changeAvatarPost = new ChangeAvatarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info)throws Exception {
            // After a successful upload the profile is fetched again so the row shows the server's
            // avatar, and setBro tells other subscribers to refresh.
            if (info.code == 0){
                ToastUtils.showShort("上传成功");
                getInfomationPost.execute(false);
                setBro();
            }
        }
    });

    /**
     * The what code picks the edited field: 2 for sex, 3 for birthday, 6 for city. Birthday and
     * city text come from times and areas, so those must be set before execute is called.
     */
    public ChangeSexAndNicknamePost sexAndNicknamePost = new ChangeSexAndNicknamePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info)throws Exception {
            if (info.code == 0){
                switch (what){
                    case 2:
                        ToastUtils.showShort("性别更换成功");
                        ((TextView)mPersonalRlSex.getChildAt(1)).setText(((String)o).equals("1")?getResources().getString(R.string.man):getResources().getString(R.string.woman));
                        break;
                    case 3:
                        ToastUtils.showShort("出生日期更换成功");
                        ((TextView)birthday.getChildAt(1)).setText(times);
                        break;
                    case 6:
                        ToastUtils.showShort("所在城市更换成功");
                        ((TextView)city.getChildAt(1)).setText(areas);
                        break;
                }
            }
        }
    });
    /**
     * City text built by the city dialog, read back by the success callback for what code 6.
     */
    private String areas="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is set asynchronously, so view binding and the first fetch wait for
        // onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_personal_info);
    }

    @Override
    protected AppCrop getCrop() {
        // Cropping is turned on for photos picked through the base picture flow.
        return new AppCrop().setCrop(true);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because the fetch callback and onClick both dereference the
        // bound rows.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.grzl));
        // When the app callback signals a data change, CallBakc fetches the profile again.
        setAppCallBack(new CallBakc());
        initDatePicker();
        getInfomationPost.execute(context,true);
    }

    private void initDatePicker() {
        // Picker range runs from the end of 1960 to the end of 2050; the now string is computed
        // but not passed on.
        String beginTime = "1960-12-31 23:59";
        String endTime = "2050-12-31 23:59";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(PersonalInfoActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                sexAndNicknamePost.other = "birthday";
                // Only the date part is kept, so "1990-05-20 00:00" becomes "1990-05-20"; it is
                // stored in times for the success callback as well as sent in the request.
                sexAndNicknamePost.birthday = times = time.split(" ")[0];
                sexAndNicknamePost.execute(context, 3);
            }
        }, beginTime, endTime);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false);// 不允许循环滚动
    }

    /**
     * A nickname changed elsewhere updates this row at once and is passed on to other subscribers
     * through setBro.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyInfomationChange mEvent){
        ((TextView) mPersonalRlNickname.getChildAt(1)).setText(mEvent.nickname);
        setBro();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to PermissionGen is what makes the @PermissionSuccess method run
        // once access is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 100 matches the camera permission request made from the head dialog, so the
     * camera opens only after that grant.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        startCamera(null);
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
        // The upload reads the file from the post's image field; the path is also passed as the
        // third argument.
        changeAvatarPost.image = new File(photoPath);
        changeAvatarPost.execute(this, 0, photoPath);
    }

    /**
     * Posts a UserInfo with state 1 and the current saved token, so subscribers reload user data.
     */
    public void setBro() {
        UserInfo mLoginSucess = new UserInfo();
        mLoginSucess.state= 1;
        mLoginSucess.token=  BaseApplication.BasePreferences.getToken();
        EventBus.getDefault().post(mLoginSucess);
    }


    @OnClick({R.id.personal_rl_iv, R.id.personal_rl_hym, R.id.personal_rl_nickname, R.id.personal_rl_hyma, R.id.personal_rl_sex, R.id.personal_rl_birthday, R.id.personal_rl_credentials, R.id.personal_rl_city, R.id.personal_rl_introduction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_rl_iv:
                new HeadDialog(this) {
                    @Override
                    protected void onAlbum() {
                        PersonalInfoActivity.this.startAlbum(null);
                    }

                    @Override
                    protected void onCamera() {
                        // The camera is not started here; it starts from onCamera in the activity
                        // once the permission is granted.
                        PermissionGen.needPermission(PersonalInfoActivity.this, 100, "android.permission.CAMERA");
                    }
                }.show();
                break;
            case R.id.personal_rl_nickname:
                startActivity(new Intent(context,NickNameActivity.class).putExtra("nickname",((TextView)mPersonalRlNickname.getChildAt(1)).getText().toString()));
                break;
            case R.id.personal_rl_hyma:
                // Opens the membership card web page, adding the saved parameter from preferences
                // to the address.
                context.startActivity(new Intent(context, WebActivity.class).putExtra("goods_name", "会员卡").putExtra("file", "http://www.app.example/v2.0/my/index_web?parameter=" + BaseApplication.BasePreferences.getParamter()).putExtra("type","1"));
                break;
            case R.id.personal_rl_sex:
                new SexDialog(this) {
                    @Override
                    protected void onMan() {
                        sexAndNicknamePost.other = "sex";
                        sexAndNicknamePost.sex = "1";
                        sexAndNicknamePost.execute(context,2,sexAndNicknamePost.sex);
                    }

                    @Override
                    protected void onWoman() {
                        sexAndNicknamePost.other = "sex";
                        sexAndNicknamePost.sex = "0";
                        sexAndNicknamePost.execute(context,2,sexAndNicknamePost.sex);
                    }
                }.show();
                break;
            case R.id.personal_rl_birthday:
                // When the row shows the placeholder text, the picker opens at the start of its
                // range instead of parsing that text.
                if (((TextView) birthday.getChildAt(1)).getText().toString().equals("暂无数据")) {
                    customDatePicker1.show("1960-12-31");
                } else {
                    customDatePicker1.show(((TextView) birthday.getChildAt(1)).getText().toString());
                }
                break;
            case R.id.personal_rl_credentials:
                startActivity(new Intent(context, IdentityActivity.class).putExtra("card_id",((TextView)credentials.getChildAt(1)).getText().toString()));
                break;
            case R.id.personal_rl_city:
                // The city dialog is created once and reused on later taps.
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem province, ExpressAddressItem provinceID, ExpressAddressItem city, ExpressAddressItem cityID) {
                            // The names of the first three items are joined with two spaces each,
                            // so A, B and C give "A  B  C"; the same text goes to the request and
                            // to areas.
                            sexAndNicknamePost.area = areas = province.name + "  " + provinceID.name + "  " + city.name;
                            sexAndNicknamePost.other = "area";
                            // No third argument is passed; the success callback reads areas
                            // instead.
                            sexAndNicknamePost.execute(context,6);
                        }
                    }, true);
                }
                frightDialog.show();
                break;
            case R.id.personal_rl_introduction:
                startActivity(new Intent(context,IntroductionActivity.class).putExtra("desc",((TextView)synopsis.getChildAt(1)).getText().toString()));
                break;
        }
    }

    /**
     * Called through setAppCallBack so any data change reported to this activity reloads the
     * profile.
     */
    public class CallBakc implements AppCallBack {
        @Override
        public void onDataChange() {
            getInfomationPost.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
