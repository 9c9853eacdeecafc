/*
 * Builds the "mine" screen as a stack of section adapters inside one DelegateAdapter, shown in a
 * RecyclerView laid out by a VirtualLayoutManager. The stack is rebuilt from scratch each time the
 * MyPost request succeeds. The request runs on resume, when the fragment is shown again after
 * being hidden, and on some UserInfo events delivered through EventBus. Its success callback also
 * stores the distribution id, a distributor flag and the encrypt parameter in
 * BaseApplication.BasePreferences. Taps inside the sections come back through MineFragmentListen,
 * which picks an activity from a tag and key. initDate must run before any callback touches
 * adapter.
 */
package com.lc.cardspace.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.BrowseHistoryActivity;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.CardOrderActivity;
import com.lc.cardspace.activity.CollageActivity;
import com.lc.cardspace.activity.ContentActivity;
import com.lc.cardspace.activity.CustomerServiceActivity;
import com.lc.cardspace.activity.CutPriceActivity;
import com.lc.cardspace.activity.EWMPayActivity;
import com.lc.cardspace.activity.InvitationActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MyCollectActivity;
import com.lc.cardspace.activity.MyEvaluateActivity;
import com.lc.cardspace.activity.MyLuckDrawActivity;
import com.lc.cardspace.activity.PurchaseActivity;
import com.lc.cardspace.activity.RefundReturnActivity;
import com.lc.cardspace.activity.ShopAdmissionActivity;
import com.lc.cardspace.activity.ShopGetActivity;
import com.lc.cardspace.activity.ShopPayActivity;
import com.lc.cardspace.activity.TalkListActivity;
import com.lc.cardspace.activity.TicketOrderListActivity;
import com.lc.cardspace.conn.MyPost;
import com.lc.cardspace.deleadapter.MineDistribuAdapter;
import com.lc.cardspace.deleadapter.MineOrderAdapter;
import com.lc.cardspace.deleadapter.MyEndorsementAdapter;
import com.lc.cardspace.deleadapter.MyInfomationAdapters;
import com.lc.cardspace.deleadapter.MyMyWalletAdapter;
import com.lc.cardspace.deleadapter.MyXzsAdapter;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.listener.OnCustomListen;
import com.lc.cardspace.view.AsyFragmentView;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.messagelisten.MessageBackListen;
import com.lc.kefu.utils.SharedPreferencesUtil;
import com.lc.kefu.view.MessageNumListen;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a MessageNumListen, so MessageBackListen can call addMessage.
 */
public class MyFragment extends AppV4Fragment implements MessageNumListen {
    @BindView(R.id.my_asy)
    AsyFragmentView asyFragmentView;
    @BindView(R.id.my_car)
    ImageView car;
    @BindView(R.id.my_rec)
    RecyclerView recyclerView;

    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Null until initDate runs in onActivityCreated; onSuccess, onFail and onEvent all dereference
     * it without a check.
     */
    public DelegateAdapter adapter;

    public boolean isReloading;

    private MyInfomationAdapters myInfomationAdapter;//我的个人信息

    private MyMyWalletAdapter myMyWalletAdapter;//我的钱包

    private MineOrderAdapter mineOrderAdapter;//我的订单

    private MyXzsAdapter myXzsAdapter;//我的助手

    /**
     * Replaced by the response on each success; the storeIn branch reads in_state from whatever
     * response arrived last.
     */
    public MineModle infos = new MineModle();

    /**
     * 0 when the stored token is empty, 1 otherwise; recomputed on every success and passed to
     * each section adapter it builds.
     */
    private int loginType = 0;

    private MineDistribuAdapter mineDistribuAdapter;//我的分销

    private MyEndorsementAdapter endorsementAdapter;

    /**
     * Drives the whole screen: every success discards the old sections and builds new ones from
     * the response, while a failure only resets the display state of the existing ones.
     */
    private MyPost myPost = new MyPost(new AsyCallBack<MineModle>() {
        @Override
        public void onSuccess(String toast, int what, MineModle infoBeans) throws Exception {
            infos = infoBeans;
            // Without clearing first, each refresh would append a second copy of every section;
            // because new adapter instances follow, any state values set on the old ones are
            // dropped.
            adapter.clear();
            // An empty token means logged out, so for example "" gives loginType 0 and "abc" gives
            // 1.
            if (BaseApplication.BasePreferences.getToken().equals("")) {
                loginType = 0;
            } else {
                loginType = 1;
            }

            // The order of the addAdapter calls fixes the on-screen order: info, wallet and orders
            // first, then the assistant section after the distribution handling.
            adapter.addAdapter(myInfomationAdapter = new MyInfomationAdapters(getContext(), loginType, infoBeans));
            adapter.addAdapter(myMyWalletAdapter = new MyMyWalletAdapter(getContext(), loginType, infoBeans));
            adapter.addAdapter(mineOrderAdapter = new MineOrderAdapter(getContext(), loginType, infoBeans, new MineFragmentListen()));

            //保存分销id
            String distribution_id = infoBeans.data.distribution.distribution_id;
            BaseApplication.BasePreferences.saveDistributionId(distribution_id);

            // 是否是分销商的判断，根据   distribution_id   数值是否为0和空字段的判断
            if (distribution_id.equals("0") || distribution_id.equals("")) {

                BaseApplication.BasePreferences.saveIsDistribution(false);

            } else {
                BaseApplication.BasePreferences.saveIsDistribution(true);
            }

            // Assistant section goes last; it shares a new MineFragmentListen like the order
            // section.
            adapter.addAdapter(myXzsAdapter = new MyXzsAdapter(getContext(), loginType, infoBeans, new MineFragmentListen()));
            // A single refresh after all sections are added, so the list redraws once per
            // response.
            adapter.notifyDataSetChanged();

            // Saved on every success, overwriting the previous value.
            BaseApplication.BasePreferences.saveParamter(infoBeans.data.encrypt.parameter);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // The three adapters exist only after at least one success, so a failure before that
            // changes no state and only refreshes the (possibly empty) list.
            if (myInfomationAdapter != null && myMyWalletAdapter != null && myXzsAdapter != null) {
                myInfomationAdapter.state = 0;
                myMyWalletAdapter.state = 0;
                myXzsAdapter.state = 0;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {

        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy; onEvent receives nothing before this line runs.
        EventBus.getDefault().register(this);
        initDate();
        // Hands this fragment to MessageBackListen as the listener whose addMessage it calls.
        MessageBackListen.getIntance().makeobser(this);
    }

    private void initDate() {
        // The same VirtualLayoutManager goes to both the RecyclerView and the DelegateAdapter,
        // which uses it to lay out each sub-adapter's section.
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment becomes visible; hiding it does nothing.
        if (hidden == false) {
            myPost.execute(false);
        }
    }

    /**
     * POSTING mode runs this handler synchronously on whatever thread posted the event, so the
     * adapter calls below run on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        // Reset on every event, whatever its state.
        isReloading = false;
        Log.e("更新数据: ", "我的更新数据" + userInfo.state);
        // State codes: 2 only swaps the request's token, 1 refetches and marks two sections as
        // state 1, 0 clears the token and resets those sections, 8 clears the token and refetches;
        // any other value does nothing.
        if (userInfo.state == 2) {
            myPost.refreshToken(userInfo.token);
        } else if (userInfo.state == 1) {
            myPost.execute(false);
            // Only the info and assistant sections are flagged here; the wallet section keeps its
            // state until the refetch rebuilds it.
            if (myInfomationAdapter != null && myXzsAdapter != null) {
                myInfomationAdapter.state = 1;
                myXzsAdapter.state = 1;
            }
            adapter.notifyDataSetChanged();
        } else if (userInfo.state == 0) {
            myPost.refreshToken("");
            // The request is not re-run here, so the list keeps the old sections with state 0
            // until the next resume or unhide triggers a fetch.
            if (myInfomationAdapter != null && myXzsAdapter != null) {
                myInfomationAdapter.state = 0;
                myXzsAdapter.state = 0;
            }
            // Removes the endorsement section only if it is the adapter at index 2.
            if (endorsementAdapter != null && adapter.findAdapterByIndex(2) == endorsementAdapter) {
                adapter.removeAdapter(endorsementAdapter);
            }

            adapter.notifyDataSetChanged();
        } else if (userInfo.state == 8) {
            // Unlike state 1, this calls execute with no argument.
            myPost.refreshToken("");
            Log.e("松岛枫开始的2", "松岛枫开始的2");
            myPost.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, the request fires both when the host resumes and when
        // this fragment is unhidden.
        myPost.execute(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void addMessage(String message) {
        // Only logs the count; parseInt throws NumberFormatException if the stored "messageNum"
        // value is not an integer, and "0" is used when it is absent.
        Log.e("addMessage: ", "消息数量发生变化了" + Integer.parseInt(String.valueOf(SharedPreferencesUtil.getData(WebSocketSetting.getIntance().getContext(), "messageNum", "0"))));
    }

    /**
     * Routes section taps by tag: "xzs" expects msg to be MineModle.AssistantData, "订单选择" expects
     * MineModle.OrderStatData, and "全部订单" ignores msg; position is never read. Each launch sits
     * inside the LoginCallBack passed to LoginActivity.CheckLoginStartActivity together with 200.
     */
    private class MineFragmentListen implements OnCustomListen {

        @Override
        public void setListen(int position, String tag, Object msg) {
            switch (tag) {
                case "xzs":
                    // A msg of any other type throws ClassCastException here.
                    String msgVulut = ((MineModle.AssistantData) msg).key;
                    // Keys not listed below do nothing; a null key throws NullPointerException, as
                    // a switch on a null String does.
                    switch (msgVulut) {
                        // goodsFoll and storeFoll open the same MyCollectActivity, told apart only
                        // by the boolean "status" extra: true here, false for storeFoll.
                        case "goodsFoll":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class).putExtra("status", true));
                                }
                            }, 200);

                            break;
                        case "storeFoll":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), MyCollectActivity.class).putExtra("status", false));
                                }
                            }, 200);

                            break;
                        case "contentColl":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), ContentActivity.class));
                                }
                            }, 200);

                            break;
                        case "browseRec":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), BrowseHistoryActivity.class));
                                }
                            }, 200);

                            break;
                        // myGroup and myCut both pass "status" false to their activities.
                        case "myGroup":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), CollageActivity.class).putExtra("status", false));
                                }
                            }, 200);

                            break;
                        case "myCut":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), CutPriceActivity.class).putExtra("status", false));
                                }
                            }, 200);

                            break;
                        case "myLuck":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), MyLuckDrawActivity.class));
                                }
                            }, 200);

                            break;
                        case "myEval":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), MyEvaluateActivity.class));
                                }
                            }, 200);

                            break;
                        case "customer":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                                }
                            }, 200);

                            break;
                        case "enterprise":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), PurchaseActivity.class));
                                }
                            }, 200);

                            break;
                        case "apply":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), ShopGetActivity.class));
                                }
                            }, 200);

                            break;
                        case "storeIn":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    // Guards against a null infos field, but not against null data
                                    // or userInfo inside it.
                                    if (infos != null) {

                                        String in_state = infos.data.userInfo.in_state;

                                        // Passes the in_state from the last successful response,
                                        // so a stale value is sent if the screen has not been
                                        // refreshed since it changed.
                                        getContext().startActivity(new Intent(getContext(), ShopAdmissionActivity.class).putExtra("in_state", infos.data.userInfo.in_state));
                                    }
                                }
                            }, 200);

                            break;
                        case "sunningOrder":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), TicketOrderListActivity.class));
                                }
                            }, 200);
                            break;
                        case "invite":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), InvitationActivity.class));
                                }
                            }, 200);
                            break;
                    }
                    break;
                // Opens the same CardOrderActivity, with no extras, as the notPay key below.
                case "全部订单":
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            getContext().startActivity(new Intent(getContext(), CardOrderActivity.class));
                        }
                    }, 200);

                    break;
                case "订单选择":
                    // Read only after the cast succeeds; unknown keys fall through to no action.
                    String msgVulut1 = ((MineModle.OrderStatData) msg).key;
                    switch (msgVulut1) {
                        case "notPay":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), CardOrderActivity.class));
                                }
                            }, 200);
                            break;
                        case "stayRec":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), ShopPayActivity.class));
                                }
                            }, 200);

                            break;
                        case "stayTake":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), EWMPayActivity.class));
                                }
                            }, 200);

                            break;
                        case "stayEval":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), TalkListActivity.class));
                                }
                            }, 200);

                            break;
                        case "afterSale":
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    getContext().startActivity(new Intent(getContext(), RefundReturnActivity.class));
                                }
                            }, 200);

                            break;
                    }
                    break;

            }
        }
    }

    /**
     * ButterKnife wires this through the generated binding, which wraps it in a debouncing
     * listener; the switch has only the cart button case.
     */
    @OnClick(R.id.my_car)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_car:
                startActivity(new Intent(getContext(), CarActivity.class));
                break;
        }
    }

}
