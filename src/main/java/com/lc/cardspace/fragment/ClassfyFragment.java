/*
 * Shows the goods category screen. On start it requests the first-level categories; when they
 * arrive, a level of 0 shows them as a two-column grid, and any other level shows a left list
 * whose selection fetches that category's sub-content and rebuilds the right-hand vlayout list
 * from it. The selected left item travels through the second request and comes back to be inserted
 * as a section title. An unread-message badge is filled from a count request when a token is
 * stored, and kept in step with login events from EventBus. Toolbar taps open the cart, scanner,
 * search and messages.
 */
package com.lc.cardspace.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MessageContactActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.conn.GoodsTypeLeftListGet;
import com.lc.cardspace.conn.GoodsTypeTwoThreeListGet;
import com.lc.cardspace.conn.MessageTypeNumberPost;
import com.lc.cardspace.deleadapter.CLasfyTwoTitleView;
import com.lc.cardspace.deleadapter.ClasifyHotAdapter;
import com.lc.cardspace.deleadapter.ClassilyLeftAdapter;
import com.lc.cardspace.deleadapter.ClssfyHotGlideView;
import com.lc.cardspace.deleadapter.ClssfyImageView;
import com.lc.cardspace.deleadapter.ClssfyThreeItemView;
import com.lc.cardspace.deleadapter.ClssfyThreeTitleView;
import com.lc.cardspace.entity.ClassfyFragmentInfo;
import com.lc.cardspace.entity.ClassfyOneItem;
import com.lc.cardspace.entity.ClassfyRightInfo;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.ClssfyHotBrandItemItem;
import com.lc.cardspace.recycler.item.ClssfyImageItem;
import com.lc.cardspace.recycler.item.ClssfyThreeItemItem;
import com.lc.cardspace.recycler.item.ClssfyThreeTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassfyFragment extends AppV4Fragment {
    @BindView(R.id.classfy_qr)
    RelativeLayout mClassfyQr;
    @BindView(R.id.classfy_search)
    LinearLayout mClassfySearch;
    @BindView(R.id.classfy_item2)
    LinearLayout mClassfyItem2;
    @BindView(R.id.classfy_message)
    RelativeLayout mClassfyMessage;
    @BindView(R.id.classfy_item1)
    RecyclerView mRecyclerviewItem1;
    /**
     * Right-hand container; each entry of a loaded sub-list becomes one sub-adapter inside it.
     */
    public DelegateAdapter adapter;
    public ClasifyHotAdapter cLassfyOneItemAdapter;
    public ClassilyLeftAdapter classilyLeftAdapter;
    @BindView(R.id.classfy_right_recycler)
    RecyclerView mRecyclerviewRight;
    @BindView(R.id.classfy_left_lstview)
    RecyclerView mListView;
    @BindView(R.id.classfy_message_number)
    TextView messageNumber;
    @BindView(R.id.classfy_item_sc)
    ScrollView scrollView;
    @BindView(R.id.classfy_car)
    ImageView car;
    public VirtualLayoutManager virtualLayoutManager;
    public List<ClassfyOneItem> list = new ArrayList<>();
    public List<ClassfyFragmentInfo> info = new ArrayList<>();
    /**
     * The last successful first-level response; its level is reused as the type of each sub-list
     * request.
     */
    public ClassfyFragmentInfo currentInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for UserInfo events; this pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Two-column grid used when the first-level response has level 0.
        mRecyclerviewItem1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mListView.setLayoutManager(new VirtualLayoutManager(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        // The right list's DelegateAdapter is built on the same VirtualLayoutManager that the
        // RecyclerView uses, as vlayout needs in order to lay out its sub-adapters.
        adapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerviewRight.setLayoutManager(virtualLayoutManager);
        mRecyclerviewRight.setAdapter(adapter);
        // The request objects are field initializers, so they already exist when this runs, even
        // though they appear later in the class.
        goodsTypeLeftListGet.execute(getContext(), true);
        // Without a stored token the count is not requested and the badge is hidden.
        if (!TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            messageTypeNumberPost.execute(getContext(), false);
        } else {
            messageNumber.setVisibility(View.GONE);
        }
        ChangeUtils.setViewColor(messageNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling into the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the poster's thread, and the handler touches messageNumber directly, so
     * UserInfo must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("onEvent: ", "classfy" + userInfo.state);
        // State 2 carries a new token, which is handed to the count request before it is sent
        // again; states 0 and 8 hide the badge; any other state is ignored.
        if (userInfo.state == 2) {
            messageTypeNumberPost.refreshToken(userInfo.token);
            messageTypeNumberPost.execute(getContext(), false);
        } else if (userInfo.state == 0 || userInfo.state == 8) {
            messageNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_classfy;
    }

    /**
     * Callback for the first-level list; a non-zero code leaves the screen as it was.
     */
    private GoodsTypeLeftListGet goodsTypeLeftListGet = new GoodsTypeLeftListGet(new AsyCallBack<ClassfyFragmentInfo>() {
        @Override
        public void onSuccess(String toast, int what, final ClassfyFragmentInfo currentInfo) throws Exception {
            if (currentInfo.code == 0) {
                // The parameter shadows the field, hence the qualified assignment.
                ClassfyFragment.this.currentInfo = currentInfo;
                // Level 0 shows the grid inside the scroll view and hides the two-pane area; any
                // other level does the reverse.
                if (currentInfo.level.equals("0")) {
                    scrollView.setVisibility(View.VISIBLE);
                    mClassfyItem2.setVisibility(View.GONE);
                    cLassfyOneItemAdapter = new ClasifyHotAdapter(getActivity(), currentInfo.classFyOneItems);
                    mRecyclerviewItem1.setAdapter(cLassfyOneItemAdapter);
                } else {
                    scrollView.setVisibility(View.GONE);
                    mClassfyItem2.setVisibility(View.VISIBLE);
                    mListView.setAdapter(classilyLeftAdapter = new ClassilyLeftAdapter(getActivity(), currentInfo.classFyOneItems, new ClassilyLeftAdapter.OnItemSeletcCallBack() {
                        @Override
                        public void onItemClick(ClassfyFragmentInfo.ClassFyOneItem classFyOneItem, boolean noTejision) {
                            // The parameters are set on the shared request object just before each
                            // call, so the last selection wins. The selected item is passed as the
                            // extra argument and comes back as object in the sub-list callback.
                            goodsTypeTwoThreeListGet.classify_adv_id = classFyOneItem.adv_id;
                            goodsTypeTwoThreeListGet.parent_id = classFyOneItem.goods_classify_id;
                            goodsTypeTwoThreeListGet.type = ClassfyFragment.this.currentInfo.level;
                            goodsTypeTwoThreeListGet.execute(getContext(), true, classFyOneItem);
                        }
                    }));
                    // Preselects the first category; get(0) assumes the response holds at least
                    // one entry.
                    classilyLeftAdapter.selectItem(currentInfo.classFyOneItems.get(0), true);
                }
            }
        }

    });

    /**
     * Callback for the sub-list of a selected category; a non-zero code leaves the right list
     * unchanged.
     */
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {
        @Override
        public void onSuccess(String toast, int what, Object object, ClassfyRightInfo o) throws Exception {
            if (o.code == 0) {
                // Drops the previous category's sub-adapters so that the right list shows only the
                // new one.
                adapter.clear();
                List<Item> items = o.list;
                // the selected category's title goes after a leading banner image, else first
                if (!items.isEmpty() && items.get(0) instanceof ClssfyImageItem) {
                    // items is the same list as o.list, so the insert changes the response itself.
                    // For example, [image, three-title, three-item] becomes [image, selected,
                    // three-title, three-item]. The cast holds because the only execute call here
                    // passes a ClassFyOneItem.
                    o.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem) object);
                } else {
                    o.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem) object);
                }
                // Each entry becomes a sub-adapter chosen by its runtime type, in list order;
                // entries of any other type are skipped.
                for (int i = 0; i < o.list.size(); i++) {
                    if (o.list.get(i) instanceof ClssfyImageItem) {
                        adapter.addAdapter(new ClssfyImageView(getActivity(), (ClssfyImageItem) o.list.get(i)));
                    } else if (o.list.get(i) instanceof ClassfyFragmentInfo.ClassFyOneItem) {
                        adapter.addAdapter(new CLasfyTwoTitleView(getActivity(), (ClassfyFragmentInfo.ClassFyOneItem) o.list.get(i)));
                    } else if (o.list.get(i) instanceof ClssfyThreeTitleItem) {
                        adapter.addAdapter(new ClssfyThreeTitleView(getActivity(), (ClssfyThreeTitleItem) o.list.get(i)));
                    } else if (o.list.get(i) instanceof ClssfyThreeItemItem) {
                        if (o.list.size() != 0) {
                            adapter.addAdapter(new ClssfyThreeItemView(getActivity(), (ClssfyThreeItemItem) o.list.get(i)));
                        }
                    } else if (o.list.get(i) instanceof ClssfyHotBrandItemItem) {//热门品牌
                        adapter.addAdapter(new ClssfyHotGlideView(getActivity(), (ClssfyHotBrandItemItem) o.list.get(i)));
                    }
                }
                // A single notify after all sub-adapters are added refreshes the list once.
                adapter.notifyDataSetChanged();
            }
        }
    });

    @OnClick({R.id.classfy_qr, R.id.classfy_search, R.id.classfy_message, R.id.classfy_car})
    public void onClick(View view) {
        // Dispatches the four views that the binding class wires to this method.
        switch (view.getId()) {
            case R.id.classfy_car:
                startActivity(new Intent(getContext(), CarActivity.class));
                break;
            case R.id.classfy_qr:
                startActivity(new Intent(getContext(), ScanQRCodeActivity.class));
                break;
            case R.id.classfy_search:
                // Search opens with status 0 and an empty name and classify id.
                startActivity(new Intent(getContext(), SearchResultActivity.class)
                        .putExtra("status", 0).putExtra("goods_name", "").putExtra("goods_classify_id", ""));
                break;
            case R.id.classfy_message:
                // Opening messages goes through LoginActivity.CheckLoginStartActivity; the
                // callback receives a token, ignores it, and starts MessageContactActivity.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        ClassfyFragment.this.startActivity(new Intent(ClassfyFragment.this.getContext(), MessageContactActivity.class));
                    }
                }, 200);
                break;
        }
    }

    /**
     * Count request whose result fills the badge with the sum of three counts.
     */
    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code == 0) {
                // Each count is a string parsed with Integer.parseInt; for example, common 3,
                // express 1 and activity 0 give 4. A non-numeric value throws
                // NumberFormatException out of onSuccess, which declares throws Exception.
                MoneyUtils.setmessage(messageNumber, Integer.parseInt(info.common) + Integer.parseInt(info.express) + Integer.parseInt(info.activity));
            }
        }
    });
}
