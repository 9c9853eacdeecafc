/*
 * Keeps two lists for one RecyclerView: the member's friends, loaded page by page through
 * friendListPost, and the members matched by a phone search through getPhoneListPost. Only one
 * list shows at a time, because showSection swaps the single section inside the DelegateAdapter.
 * An empty search box means the friends, and a search with text means the matches. Pull-to-refresh
 * reloads page 1 and load-more appends the next page while total exceeds the pages received.
 * onActivityCreated builds the views and adapters and registers for UserInfo events, which
 * onDestroy unregisters.
 */
package com.lc.cardspace.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddFriendActivity;
import com.lc.cardspace.activity.AddMsgActivity;
import com.lc.cardspace.adapter.FriendListAdapter;
import com.lc.cardspace.adapter.FriendTelListAdapter;
import com.lc.cardspace.conn.FriendList;
import com.lc.cardspace.conn.FriendListPost;
import com.lc.cardspace.conn.GetPhoneList;
import com.lc.cardspace.conn.GetPhoneListPost;
import com.lc.cardspace.eventbus.UserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "find" tab: the member's friends, paged, each with gift giving and a crowdfunding
 * invitation (FriendListAdapter). Searching a phone number lists the members found
 * (FriendTelListAdapter), whose button opens the friend request; "添加" opens the add-friend
 * choices (QR code, phone contacts, scan).
 */
public class FriendFragment extends AppV4Fragment {

    /**
     * Set in onActivityCreated, and the request callbacks use these views, so requests are only
     * sent after it has run.
     */
    private SmartRefreshLayout refreshLayout;
    private EditText search;
    private TextView empty;
    private RecyclerView recyclerView;
    /**
     * Holds at most one section, either friendListAdapter or friendTelListAdapter, put there by
     * showSection.
     */
    private DelegateAdapter adapter;
    /**
     * The last friend page answered, or null before the first answer and after logout. Its total,
     * current_page and per_page decide whether another page exists.
     */
    private FriendList.ResultBean currentPage;
    /**
     * Shared with friendListAdapter, so changes show after a notify or a showSection. found is
     * shared the same way with friendTelListAdapter.
     */
    private final List<FriendList.ResultBean.DataBean> friends = new ArrayList<>();
    private final List<GetPhoneList.ResultBean> found = new ArrayList<>();
    private FriendListAdapter friendListAdapter;
    private FriendTelListAdapter friendTelListAdapter;

    private FriendListPost friendListPost = new FriendListPost(new AsyCallBack<FriendList>() {
        @Override
        public void onSuccess(String toast, int type, FriendList list) throws Exception {
            // A non-zero code or a missing result keeps the current friends and page, and onEnd
            // still stops the indicators.
            if (list.getCode() != 0 || list.getResult() == null) {
                return;
            }
            currentPage = list.getResult();
            // Type 0 (first page, refresh) replaces the friends, 1 appends a page.
            if (type == 0) {
                friends.clear();
            }
            friends.addAll(currentPage.getData());
            // While members found for a search show, friends that come back (the tab asks for
            // them twice when it first opens) wait until the search box is emptied.
            if (search.getText().toString().trim().isEmpty()) {
                // More pages exist while total exceeds pages times page size. With total 25 and
                // per_page 10, current_page 2 gives 25 > 20, so load-more stays on. At page 3 the
                // test is 25 > 30, which fails and turns it off.
                refreshLayout.setEnableLoadMore(currentPage.getTotal() > currentPage.getCurrent_page() * currentPage.getPer_page());
                if (type == 0) {
                    showFriends();
                } else {
                    // An appended page only needs a notify, since friends is the list the adapter
                    // already shows.
                    friendListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped, because the request may come from either gesture or
            // from a silent reload.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    private GetPhoneListPost getPhoneListPost = new GetPhoneListPost(new AsyCallBack<GetPhoneList>() {
        @Override
        public void onSuccess(String toast, int type, GetPhoneList list) throws Exception {
            // Each search replaces the previous matches. A non-zero code leaves the list empty, so
            // the not-found text shows.
            found.clear();
            if (list.getCode() == 0) {
                found.addAll(list.getResult());
            }
            showSection(friendTelListAdapter);
            // Matches come as one unpaged list, so load-more is off while they show.
            refreshLayout.setEnableLoadMore(false);
            empty.setText("没有找到该用户");
            empty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        View view = getView();
        refreshLayout = view.findViewById(R.id.friend_refresh);
        search = view.findViewById(R.id.friend_search);
        empty = view.findViewById(R.id.friend_empty);
        recyclerView = view.findViewById(R.id.friend_rec);
        // The two section adapters are swapped inside this one DelegateAdapter rather than set on
        // the view directly.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new DelegateAdapter(layoutManager));
        friendListAdapter = new FriendListAdapter(getContext(), friends);
        friendTelListAdapter = new FriendTelListAdapter(getContext(), found);
        // Only the member id is passed on; the name, header and phone of the clicked match are not
        // used.
        friendTelListAdapter.setClick(new FriendTelListAdapter.click() {
            @Override
            public void click(String id, String name, String header, String phone) {
                // Type "1": the request screen just closes once sent.
                startActivity(new Intent(getContext(), AddMsgActivity.class).putExtra("id", id).putExtra("type", "1"));
            }
        });
        view.findViewById(R.id.friend_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AddFriendActivity.class));
            }
        });
        view.findViewById(R.id.friend_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPhone();
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPhone();
                    return true;
                }
                return false;
            }
        });
        // Emptying the box goes back to the friends.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone counts as empty, as it does in searchPhone.
                if (s.toString().trim().isEmpty()) {
                    showFriends();
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Clearing the box first returns to the friends through the text watcher, so a
                // refresh always ends on page 1 of the friends.
                search.setText("");
                loadFriends(1, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Uses the same next-page test as onSuccess. Without a next page the indicator is
                // stopped so it does not keep spinning.
                if (currentPage != null && currentPage.getTotal() > currentPage.getCurrent_page() * currentPage.getPer_page()) {
                    loadFriends(currentPage.getCurrent_page() + 1, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The first load shows the request dialog, and later reloads run silently.
        loadFriends(1, true, 0);
    }

    private void loadFriends(int page, boolean dialog, int type) {
        // The token is read on every load, so a login or logout since the last call takes effect.
        friendListPost.refreshToken(BaseApplication.BasePreferences.getToken());
        friendListPost.page = page;
        friendListPost.execute(getContext(), dialog, type);
    }

    private void searchPhone() {
        String phone = search.getText().toString().trim();
        // An empty box sends no search and goes back to the friends.
        if (TextUtils.isEmpty(phone)) {
            showFriends();
            return;
        }
        getPhoneListPost.refreshToken(BaseApplication.BasePreferences.getToken());
        getPhoneListPost.phone = phone;
        // The same trimmed text is sent as both phone and keyword.
        getPhoneListPost.keyword = phone;
        getPhoneListPost.execute(getContext(), true);
    }

    private void showFriends() {
        // adapter is null until onActivityCreated builds the list, and nothing can be shown before
        // then.
        if (adapter == null) {
            return;
        }
        showSection(friendListAdapter);
        // Restores the load-more state that a search turned off.
        refreshLayout.setEnableLoadMore(currentPage != null && currentPage.getTotal() > currentPage.getCurrent_page() * currentPage.getPer_page());
        empty.setText("暂无好友，快去添加吧");
        // The empty text shows only after a page has answered with no friends. With no page yet,
        // or after logout, it stays hidden.
        empty.setVisibility(friends.isEmpty() && currentPage != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the friends or the members found in the list. Both sections use view type 0 and
     * clear() restarts the delegate's section numbering, so the rows of one would be recycled for
     * the other: setting the adapter again drops every row and the recycled ones.
     */
    private void showSection(DelegateAdapter.Adapter<?> section) {
        adapter.clear();
        adapter.addAdapter(section);
        recyclerView.setAdapter(adapter);
    }

    /** Back on the tab: friends added meanwhile show up. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // friendListAdapter is null until the view is built. While search text is present, the
        // matches stay and no reload is sent.
        if (!hidden && friendListAdapter != null && search.getText().toString().trim().isEmpty()) {
            loadFriends(1, false, 0);
        }
    }

    /** A login or logout reloads the list for the new token. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        // A token means a login, so page 1 is fetched again. An empty token means logout: the
        // friends and the page are dropped, which hides the empty text and turns off load-more.
        if (!TextUtils.isEmpty(userInfo.token)) {
            loadFriends(1, false, 0);
        } else {
            friends.clear();
            currentPage = null;
            showFriends();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated. Without it, the bus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
