/*
 * Builds and runs a home screen made of a pull-to-refresh list, a title bar (city, scan, search,
 * messages) and a cart counter. onActivityCreated registers with EventBus, sets the city label,
 * wires a VirtualLayoutManager and DelegateAdapter into the RecyclerView, then starts the home
 * index request and a cart-count request chosen by whether a token is stored. Each successful home
 * response rebuilds the shared adapters list in a fixed order and swaps it into the
 * DelegateAdapter. Pull-to-refresh and UserInfo events re-run the same request. The whether flag
 * decides whether that response may show the new-person dialog.
 */
package com.lc.cardspace.fragment.home_single_common;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.CityChooseActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MessageContactActivity;
import com.lc.cardspace.activity.NewPeopleActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.activity.SearchActivity;
import com.lc.cardspace.conn.HomeIndex;
import com.lc.cardspace.conn.LoginCarNumberPost;
import com.lc.cardspace.conn.MessageTypeNumberPost;
import com.lc.cardspace.conn.NoLoginCarNumberPost;
import com.lc.cardspace.deleadapter.home_multiple_old.HomeOneImageAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeCardAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeDiscountAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeSelectedAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeSingleCommonLimitAdapter;
import com.lc.cardspace.deleadapter.home_single_common.MyIntegralAdapter;
import com.lc.cardspace.deleadapter.home_single_common.SinglePassNewAdapter;
import com.lc.cardspace.dialog.NewPersonDialog;
import com.lc.cardspace.entity.HomeInfo;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.NewsEvent;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.location.LocationModular;
import com.lc.cardspace.recycler.item.CityItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.RootRecyclerView;
import com.lc.cardspace.view.helper.HelperNavigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentSingleCommon extends AppV4Fragment {

    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;
    /**
     * Section adapters in display order. Each successful home response clears and refills this
     * list before it goes to the DelegateAdapter, so list order is on-screen order.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    @BindView(R.id.home_recycler_view)
    RootRecyclerView recyclerview;
    @BindView(R.id.home_car)
    ImageView car;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_title_city)
    RelativeLayout title;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.home_title_bg)
    RelativeLayout bg;
    @BindView(R.id.tv_title_city_name)
    TextView tvTitle;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_message_number)
    TextView number;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_bz)
    BezierAnim bz;
    @BindView(R.id.msg_unread)
    TextView msgUnread;
    /**
     * Banner and card adapters are created on the first successful response and then kept, getting
     * new data through setData. The other section adapters are built anew on every response.
     */
    private HomeCardAdapter cardAdapter;
    private HomeSingleCommonLimitAdapter limitAdapter;
    private SinglePassNewAdapter bannerAdapter;
    private boolean si=true;
    /**
     * Set to "1" before requests started by onActivityCreated or pull-to-refresh, and to "" before
     * UserInfo-triggered ones. The success callback can show the new-person dialog only while this
     * is "1", and resets it to "" once the server's popup flag is "1".
     */
    private String  whether="";
    private int mState;
    /**
     * Holds the last response whose code was 0. infos, by contrast, takes every response whatever
     * its code, and the dialog's onGet reads give_integral from it.
     */
    public HomeInfo currentInfo;
    private HomeInfo infos=new HomeInfo();
    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {

        @Override
        public void onSuccess(String toast, int type, HomeInfo currentInfo) throws Exception {
            // Stored before the code check, so infos also reflects responses with a non-zero code.
            infos=currentInfo;
            if (currentInfo.code == 0) {
                // The unread badge is hidden only when information is exactly "0"; any other
                // string is shown as the badge text.
                if (!currentInfo.information.equals("0")) {
                    msgUnread.setVisibility(View.VISIBLE);
                    msgUnread.setText(currentInfo.information+"");
                }else {
                    msgUnread.setVisibility(View.GONE);
                }
                HomeFragmentSingleCommon.this.currentInfo = currentInfo;
                //未读消息
                BaseApplication.BasePreferences.saveMsg(""+Integer.parseInt(currentInfo.information));
                // Cleared first so sections from the previous response don't pile up behind the
                // new ones.
                adapters.clear();
                if (bannerAdapter != null) {
                    bannerAdapter.setData(currentInfo.banners);
                } else {
                    bannerAdapter = new SinglePassNewAdapter(getActivity(), currentInfo.banners);
                }
                // Banner is always the first section. The theme image follows only when themeBean
                // exists with a non-empty file, then cards, points, and the optional discount and
                // selected sections.
                adapters.add(bannerAdapter);
                if (currentInfo.themeBean != null) {
                    if (!TextUtils.isEmpty(currentInfo.themeBean.file)) {
                        HomeOneImageAdapter homeOneImageAdapter = new HomeOneImageAdapter(getActivity(), currentInfo.themeBean);
                        adapters.add(homeOneImageAdapter);
                    }
                }
                if (cardAdapter != null) {
                    cardAdapter.setData(currentInfo.homeCardList);
                } else {
                    cardAdapter = new HomeCardAdapter(HomeFragmentSingleCommon.this, getActivity(), currentInfo.homeCardList);
                }
                adapters.add(cardAdapter);
                // The points section is added on every successful response, unlike the discount
                // and selected sections, which depend on non-null fields.
                MyIntegralAdapter myIntegralAdapter=new MyIntegralAdapter(getActivity(),currentInfo.integral);
                adapters.add(myIntegralAdapter);
                if (currentInfo.hotHotItem != null) {
                    HomeDiscountAdapter discountAdapter = new HomeDiscountAdapter(getActivity(), currentInfo.hotHotItem.homeBanenerItems);
                    adapters.add(discountAdapter);
                }
                if (currentInfo.selected != null) {
                    HomeSelectedAdapter selectedAdapter = new HomeSelectedAdapter(getActivity(), currentInfo.selected.SelectedItems);
                    adapters.add(selectedAdapter);
                }
                // The old sections are removed from the DelegateAdapter before the rebuilt list is
                // added, and then the whole RecyclerView is redrawn.
                adapter.clear();
                adapter.addAdapters(adapters);
                adapter.notifyDataSetChanged();
                // Example: after a pull-to-refresh (whether "1") with popup_adv_status "1",
                // whether becomes "". The dialog opens if it is neither showing nor blocked by
                // isNoLoginShown, so a later response can't reopen it until whether is set again.
                if (whether.equals("1")) {
                    if ("1".equals(currentInfo.popup_adv_status)) {
                        whether="";
                        if (!newPersonDialog.isShowing()) {
                            if (!newPersonDialog.isNoLoginShown())
                                newPersonDialog.show();
                        }
                    }

                }
                // Server parameters are persisted on every successful response, after the list has
                // been rebuilt.
                BaseApplication.BasePreferences.saveParamter(currentInfo.parameter);
            } else {
                // On a non-zero code, only the server message is toasted; the list keeps its
                // previous sections.
                ToastUtils.showShort(currentInfo.message);
            }
        }

        // Closes both the refresh and load-more indicators when the request ends, so the spinner
        // started by a pull gets closed.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    /**
     * True while the go-to-top button is shown, so the in and out animations run only when the
     * state changes, not on every scroll event.
     */
    public boolean isGoTopAlive = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between the two.
        EventBus.getDefault().register(this);
        // Run before the request so the title shows a stored city, or waits on a location fix, as
        // early as possible.
        setCity();
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Allows up to 10 recycled views for view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        adapters.clear();
        // Only pull-to-refresh is used; onLoadMore just closes the indicators in case it fires.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks this refresh as one that may show the new-person dialog.
                whether="1";
                homeIndex.execute();
            }
        });
        // View.OnScrollChangeListener exists only from API 23. Older devices fall back to the
        // RecyclerView scroll listener, and both paths end in onScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });
        } else {
            recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });
        }
        newPersonDialog = new NewPersonDialog(getContext()) {
            @Override
            public void onGet() {
                // Reads give_integral from infos, the latest response, at the moment the user
                // taps, not when the dialog was built.
                getContext().startActivity(new Intent(getContext(), NewPeopleActivity.class).putExtra("give_integral",infos.give_integral));
            }
        };
        ChangeUtils.setViewColor(addcarNumber);
        // First load: allows the dialog, asks with pattern "1", and sends the coordinates last
        // saved in preferences, which may predate the location fix setCity waits for.
        whether = "1";
        homeIndex.pattern = "1";
        homeIndex.lng = BaseApplication.BasePreferences.readLng();
        homeIndex.lat = BaseApplication.BasePreferences.readLat();
        homeIndex.execute();
        ChangeUtils.setViewColor(number);
        // With no stored token the guest cart count is fetched. Otherwise the login request first
        // takes the current token.
        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            noLoginCarNumberPost.execute(false);
        } else {
            loginCarNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
            loginCarNumberPost.execute(false);
        }

    }

    public NewPersonDialog newPersonDialog;

    @OnClick({R.id.home_car, R.id.home_recycler_gotop, R.id.home_title_city, R.id.home_title_fkm, R.id.home_title_search, R.id.rl_msg, R.id.home_addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_car: {
                startActivity(new Intent(getContext(), CarActivity.class));
                break;
            }
            case R.id.home_recycler_gotop: {
                recyclerview.smoothScrollToPosition(0);
                break;
            }
            case R.id.home_title_city: {
                // The chosen city updates the title label and is broadcast as a CityItem to every
                // EventBus subscriber.
                CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                    @Override
                    public void onAddress(String address) {
                        tvTitle.setText(address);
                        EventBus.getDefault().post(new CityItem(address));
                    }
                });
                break;
            }
            case R.id.home_title_fkm: {
                // The scanner opens only after the camera permission is granted, and the scanned
                // text is shown as a toast.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.e("东方闪电", "     权限");
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String address) {
                                ToastUtils.showShort(address);
                            }
                        });
                    }
                });
                break;
            }
            case R.id.home_title_search: {
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            }
            case R.id.rl_msg: {
                // MessageContactActivity is opened from the login callback, so a signed-out user
                // goes through the login check first.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String result) {
                        HomeFragmentSingleCommon.this.startActivity(new Intent(HomeFragmentSingleCommon.this.getContext(), MessageContactActivity.class));
                    }
                }, 200);
                break;
            }
            case R.id.home_addcar: {
                // Posts a MainItem with 2 for whichever subscriber handles it; this fragment does
                // not start an activity here.
                EventBus.getDefault().post(new MainItem(2));
                break;
            }
        }
    }

    /**
     * Called for every scroll event. It restyles the title bar through setType(0) and then toggles
     * the go-to-top button. Example: the first visible position goes from 0 to 3 while the button
     * is hidden, so it slides in; back at 0, it slides out.
     */
    private void onScroll() {
        // Any exception inside, such as from a layout with no child at index 0, is swallowed so a
        // scroll event can't crash the screen.
        try {
            setType(0);
            if (!isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                isGoTopAlive = true;
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
                gotop.startAnimation(animation);
                animation.start();
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The button becomes visible as the slide-in starts, so the animation is
                        // seen.
                        gotop.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else if (isGoTopAlive && virtualLayoutManager.findFirstVisibleItemPosition() < 1) {
                // Hide branch: runs once when the first visible position returns to 0 while the
                // button is shown.
                isGoTopAlive = false;
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                gotop.startAnimation(animation);
                animation.start();
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        gotop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            Float percent = new Float(Math.abs(virtualLayoutManager.getChildAt(0).getTop()));
            Float w = new Float(ScaleScreenHelperFactory.getInstance().getWidthHeight(440));
        } catch (Exception e) {
        }
    }

    /**
     * Type 0 gives a white title bar with dark icons and text. Any other value leaves the
     * background as is and switches to white icons and text. search and fkm must hold an ImageView
     * at child 0 and a TextView at child 1, or the casts throw.
     */
    private void setType(int type) {
        if (type == 0) {
            bg.setBackgroundColor(getResources().getColor(R.color.white));
            searchBG.setBackgroundResource(R.drawable.home_corners25_black);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.black_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.blacke6));

            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.icon_new_sao);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
        } else {
            searchBG.setBackgroundResource(R.drawable.home_corners25);
            searchBG.setAlpha(0.5f);
            ((ImageView) search.getChildAt(0)).setImageResource(R.mipmap.home_search);
            ((TextView) search.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));

            ((ImageView) fkm.getChildAt(0)).setImageResource(R.mipmap.fkm_white);
            ((TextView) fkm.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        si = false;
        // The dialog is closed when the fragment pauses so it isn't left over the next screen.
        if (newPersonDialog != null) {
            newPersonDialog.dismiss();
        }
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
    }

    public HelperNavigation navigationHelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsEvent(NewsEvent newsEvent) {//消息通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim addCarAnim) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ", "des");
        // Matches the register in onActivityCreated; the location callback that setCity may have
        // added is detached too.
        EventBus.getDefault().unregister(this);
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(OnLocationChangeCallBack);
    }

    /**
     * POSTING delivers on the poster's thread, and this handler touches views, so UserInfo must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo event) {
        Log.e("更新数据: ", "首页更新数据" + event.state);
        // Only states 0, 1, 2, 4 and 8 reload the screen; other states are ignored.
        if (2 == event.state || 4 == event.state || event.state==0 || event.state == 8 || event.state==1) {
            // A reload caused by a login state change never shows the new-person dialog.
            whether="";
            mState = event.state;
            homeIndex.refreshToken(event.token);
            homeIndex.lng = BaseApplication.BasePreferences.readLng();
            homeIndex.lat = BaseApplication.BasePreferences.readLat();
            homeIndex.execute(false,1);
            if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                noLoginCarNumberPost.execute(false);
                number.setVisibility(View.GONE);
                msgUnread.setVisibility(View.GONE);
            } else {
                // The badge uses the value last stored with saveMsg. Example: readMsg "3" shows
                // "3", and "0" hides the badge.
                if (BaseApplication.BasePreferences.readMsg().equals("0")) {
                    msgUnread.setVisibility(View.GONE);
                }else {
                    msgUnread.setText(""+   BaseApplication.BasePreferences.readMsg());
                    msgUnread.setVisibility(View.VISIBLE);
                }
                loginCarNumberPost.refreshToken(event.token);
                loginCarNumberPost.execute(false);
                number.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCity(CityItem event) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarRefresh event) {
        // Only type 0 re-requests the cart count, through the guest or login request depending on
        // the stored token.
        if (event.type == 0) {
            if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                noLoginCarNumberPost.execute(false, -100);
            } else {
                loginCarNumberPost.execute(false,-100);
            }
        }
    }

    private MessageTypeNumberPost messageTypeNumberPost=new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code==0) {
                // Saves the sum of the three counts. Example: common "2", express "1", activity
                // "0" store "3".
                BaseApplication.BasePreferences.saveMsg(""+ (Integer.parseInt( info.common)+Integer.parseInt(info.express)+Integer.parseInt(info.activity)));
            }
        }
    });

    /**
     * Saves the coordinates and region of the first fix and then detaches itself, so it handles
     * one location update.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            BaseApplication.BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.BasePreferences.saveProvince(aMapLocation.getProvince());
            BaseApplication.BasePreferences.saveCity(aMapLocation.getCity());
            BaseApplication.BasePreferences.saveCountry(aMapLocation.getCountry());
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            ToastUtils.showShort("定位失败");
        }
    };
    /**
     * City source in priority order: stored near city, then stored city (copied into near city),
     * and only when both are empty, a fix from the location module.
     */
    private void setCity() {
        if (!TextUtil.isNull(BaseApplication.BasePreferences.getNearCity())) {
            tvTitle.setText(BaseApplication.BasePreferences.getNearCity());
        }else if (!TextUtil.isNull(BaseApplication.BasePreferences.readCity())) {
            BaseApplication.BasePreferences.saveCity(BaseApplication.BasePreferences.readCity());
            tvTitle.setText(BaseApplication.BasePreferences.readCity());
            BaseApplication.BasePreferences.saveNearCity(BaseApplication.BasePreferences.readCity());
        } else  {
            BaseApplication.locationModular.addOnLocateionChangeCallBack(OnLocationChangeCallBack);
        }
    }
    /**
     * Shows the cart count on the badge and stores it through saveMsg, the same store the home
     * response uses for the unread count, so readMsg returns whichever was saved last.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
            BaseApplication.BasePreferences.saveMsg(""+info.number);
        }
    });
    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
            BaseApplication.BasePreferences.saveMsg(""+info.number);
        }
    });
    /**
     * Same as the callback above, but also writes the fix's city into the title. It detaches after
     * the first fix, so later location updates don't change the label.
     */
    private LocationModular.OnLocateionChangeCallBack OnLocationChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            BaseApplication.BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.BasePreferences.saveProvince(aMapLocation.getProvince());
            BaseApplication.BasePreferences.saveCity(aMapLocation.getCity());
            BaseApplication.BasePreferences.saveCountry(aMapLocation.getCountry());
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(OnLocationChangeCallBack);
            tvTitle.setText(aMapLocation.getCity());
            Log.e("设置城市3", "   " + BaseApplication.BasePreferences.readCity() + "    " + BaseApplication.BasePreferences.getNearCity() + "    " + aMapLocation.getCity());
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            ToastUtils.showShort("定位失败");
        }
    };


}
