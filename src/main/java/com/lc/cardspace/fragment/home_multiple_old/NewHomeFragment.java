/*
 * Builds the home page in a vlayout DelegateAdapter and rebuilds it from each HomeIndex answer.
 * onActivityCreated sets up the recycler, the shared view pool and pull-to-refresh, then calls
 * load(true). load sends the home request and a cart-count request; the home callback swaps in new
 * sections, while the count callbacks only update the cart badge. EventBus events reload the page,
 * refresh the count or play the add-to-cart animation. The fragment registers with EventBus in
 * onActivityCreated and unregisters in onDestroy.
 */
package com.lc.cardspace.fragment.home_multiple_old;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.CityChooseActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MemberInfomationActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.activity.SearchActivity;
import com.lc.cardspace.conn.HomeIndex;
import com.lc.cardspace.conn.LoginCarNumberPost;
import com.lc.cardspace.conn.NoLoginCarNumberPost;
import com.lc.cardspace.deleadapter.TwoListGoodsView;
import com.lc.cardspace.deleadapter.home_multiple_old.HomeRushAdapter;
import com.lc.cardspace.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.cardspace.deleadapter.home_multiple_old.HomeTypeAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeSingleCommonBanner;
import com.lc.cardspace.entity.HomeInfo;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.CityItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The earlier home page, on the same title bar and layout as HomeFragment: banner, the icon grid
 * with headlines, the running rush interval, the category rows and the recommended goods, rebuilt
 * from each home answer. The rush section is kept while the interval stays the same, so its
 * countdown runs on.
 */
public class NewHomeFragment extends AppV4Fragment {

    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    RootRecyclerView recyclerview;
    @BindView(R.id.home_title_bg)
    RelativeLayout bg;
    @BindView(R.id.home_title_city)
    LinearLayout title;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    @BindView(R.id.home_title_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.home_title_search)
    LinearLayout search;
    @BindView(R.id.home_title_sys)
    RelativeLayout sys;
    @BindView(R.id.home_title_fkm)
    RelativeLayout fkm;
    @BindView(R.id.home_addcar)
    RelativeLayout addcar;
    @BindView(R.id.home_addcarimagview)
    ImageView addcarImage;
    @BindView(R.id.home_carnumber)
    TextView addcarNumber;
    @BindView(R.id.home_bz)
    BezierAnim bz;
    /** The city shown in the title. */
    @BindView(R.id.home_title_shop)
    TextView shop;

    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Passed to the tab, rush and type sections so they can reuse item views through one pool.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;
    private HomeRushAdapter rushAdapter;
    /**
     * Interval id of the rush section last shown, compared with the next answer's to decide
     * whether rushAdapter is kept.
     */
    private String rushIntervalId;

    private HomeIndex homeIndex = new HomeIndex(new AsyCallBack<HomeInfo>() {
        @Override
        public void onSuccess(String toast, int type, HomeInfo info) throws Exception {
            // A non-zero code shows the server message and leaves the sections already on screen
            // untouched.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // Sections go in a fixed order (banner, tabs, rush, types, goods), and empty or null
            // parts are left out; banners, typeAdapterList and goodList have isEmpty called on
            // them directly, so the answer must carry them non-null.
            List<DelegateAdapter.Adapter> sections = new ArrayList<>();
            if (!info.banners.isEmpty()) {
                sections.add(new HomeSingleCommonBanner(getActivity(), info.banners));
            }
            if (info.salesItem != null) {
                sections.add(new HomeTabAdapter(getActivity(), info.salesItem, viewPool));
            }
            if (info.rushsItem != null) {
                // The same interval keeps its section and countdown; another one gets a new one.
                if (rushAdapter != null && rushIntervalId != null && rushIntervalId.equals(info.rushsItem.limit_interval_id)) {
                    rushAdapter.setRushsItem(info.rushsItem);
                } else {
                    rushAdapter = new HomeRushAdapter(getActivity(), info.rushsItem, viewPool);
                }
                // Stored after either branch so the next answer is compared with this one.
                rushIntervalId = info.rushsItem.limit_interval_id;
                sections.add(rushAdapter);
            }
            if (!info.typeAdapterList.isEmpty()) {
                sections.add(new HomeTypeAdapter(getActivity(), info.typeAdapterList, viewPool));
            }
            if (!info.goodList.isEmpty()) {
                sections.add(new TwoListGoodsView(getActivity(), info.goodList));
            }
            // Every answer fully rebuilds the list: clear, add the new sections, then notify.
            adapter.clear();
            adapter.addAdapters(sections);
            adapter.notifyDataSetChanged();
            // The home answer also carries the cart count; loadCarNumber writes the same badge, so
            // whichever answer arrives last is shown.
            MoneyUtils.setmessage(addcarNumber, info.cart_number);
            BaseApplication.BasePreferences.saveParamter(info.parameter);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends the pull-to-refresh spinner started by onRefresh.
            smartRefreshLayout.finishRefresh();
        }
    });

    /**
     * Cart count for a user without a token; loadCarNumber chooses between this request and the
     * next.
     */
    private NoLoginCarNumberPost noLoginCarNumberPost = new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    private LoginCarNumberPost loginCarNumberPost = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
            MoneyUtils.setmessage(addcarNumber, info.number);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_multiple;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        String city = BaseApplication.BasePreferences.getNearCity();
        // The title falls back from the nearby city to the stored city, then to "全国" when both are
        // empty.
        shop.setText(!TextUtils.isEmpty(city) ? city : !TextUtils.isEmpty(BaseApplication.BasePreferences.readCity()) ? BaseApplication.BasePreferences.readCity() : "全国");
        ChangeUtils.setViewColor(addcarNumber);
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps at most 10 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The go-to-top button shows as soon as the first visible item is past position 0.
                gotop.setVisibility(virtualLayoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Only pull-to-refresh is used; it reloads without a progress dialog.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(false);
            }
        });
        // The first load shows the dialog; later reloads from refresh or events do not.
        load(true);
    }

    /**
     * Reads the token and coordinates again on each call, so a new login or location is sent with
     * the next request, then refreshes the cart count.
     */
    private void load(boolean dialog) {
        homeIndex.refreshToken(BaseApplication.BasePreferences.getToken());
        homeIndex.lng = BaseApplication.BasePreferences.readLng();
        homeIndex.lat = BaseApplication.BasePreferences.readLat();
        homeIndex.execute(getContext(), dialog);
        loadCarNumber();
    }

    private void loadCarNumber() {
        // An empty token selects the not-logged-in count request; otherwise the logged-in one is
        // sent with the current token.
        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            noLoginCarNumberPost.execute(false);
        } else {
            loginCarNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
            loginCarNumberPost.execute(false);
        }
    }

    @OnClick({R.id.home_title_city, R.id.home_recycler_gotop, R.id.home_title_search, R.id.home_title_sys, R.id.home_title_fkm, R.id.home_addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_title_city:
                // The chosen city replaces the title and is posted as a CityItem for other
                // subscribers.
                CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                    @Override
                    public void onAddress(String address) {
                        shop.setText(address);
                        EventBus.getDefault().post(new CityItem(address));
                    }
                });
                break;
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_title_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.home_title_sys:
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        // Runs only after the camera permission is granted; the scanned text is
                        // just shown as a toast.
                        ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String text) {
                                ToastUtils.showShort(text);
                            }
                        });
                    }
                });
                break;
            case R.id.home_title_fkm:
                // The member screen opens only once LoginActivity reports a token, either right
                // away or after the user logs in.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        startActivity(new Intent(getContext(), MemberInfomationActivity.class));
                    }
                }, 200);
                break;
            case R.id.home_addcar:
                startActivity(new Intent(getContext(), CarActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo event) {
        load(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarRefresh(CarRefresh event) {
        // Only events of type 0 refresh the cart count; other types are ignored here.
        if (event.type == 0) {
            loadCarNumber();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCar(AddCarAnim anim) {
        // The fly-to-cart animation plays only while this fragment is visible and the tapped image
        // belongs to the same activity, so taps on other screens do not animate here.
        if (isVisible() && anim.view instanceof ImageView && anim.view.getContext() == getActivity()) {
            bz.startCartAnim(anim.view, addcarImage, (ImageView) anim.view, addcarNumber, addcar, "0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onActivityCreated, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
