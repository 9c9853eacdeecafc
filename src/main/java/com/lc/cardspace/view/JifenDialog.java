/*
 * Shows a paged, searchable list of people in a dialog and lets the user pick one, handing the
 * chosen id, name and phone to the registered click listener on confirm. The constructor sends the
 * first page request and wires pull-to-refresh and load-more to that same request object, while
 * the search button builds its own request with an identical callback. Every response goes through
 * cardInfo, typePost and the shared list: typePost decides whether the page replaces or extends
 * the list, and cardInfo decides whether another page exists. Selection lives both in each row's
 * type flag and in the userId, userName and phone fields read by the confirm button.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.JifenAdapter;
import com.lc.cardspace.conn.GiveJifenList;
import com.lc.cardspace.conn.GiveJifenListPost;
import com.lc.cardspace.dialog.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class JifenDialog extends BaseDialog {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;
    private JifenAdapter adapter;

    /**
     * Last answered page; onLoadMore reads its total, current page and page size to pick the next
     * page, and it stays null until the first response arrives.
     */
    GiveJifenList cardInfo;
    /**
     * Must be set through setClick before the confirm button is pressed, since tv_yes calls it
     * directly.
     */
    public click click;
    /**
     * Page number of the last request. Refresh and search reset it to 1; load-more sets it to the
     * page after the last answered one.
     */
    private int pagePost = 1;
    // 0 replaces the list with the loaded page, 1 appends it
    int typePost = 0;
    /**
     * Search keyword sent with every request; empty until a search runs, after which refresh and
     * load-more keep sending the last searched text.
     */
    private String keywordPost = "";

    /**
     * Rows shown by the adapter; the same list object is handed to each new adapter and changed in
     * place, so clear and addAll here change what is on screen.
     */
    List<GiveJifenList.ResultBean.DataBean> list = new ArrayList<>();

    public void setClick(click click) {
        this.click = click;
    }

    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;

    @BindView(R.id.icon_close)
    ImageView close;

    /**
     * Current selection, filled by the adapter's row click and read by tv_yes; a null or empty
     * userName means nothing is chosen.
     */
    String userId;
    String userName;
    String phone = "";

    public JifenDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_experience_jifen);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens for the search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.setCanceledOnTouchOutside(false);

        // Request object shared by the first load, refresh and load-more; only its page and
        // keyword change between calls, so its callback reads typePost to know which kind of load
        // answered.
        GiveJifenListPost giveJifenListPost = new GiveJifenListPost(new AsyCallBack<GiveJifenList>(){

            @Override
            public void onSuccess(String toast, int type, GiveJifenList cardInfo1) throws Exception {
                cardInfo = cardInfo1;
                // Another page exists while total exceeds current_page times per_page; e.g. total
                // 25 on page 2 with 10 per page gives 25 > 20, so load-more stays on, while on
                // page 3 the check 25 > 30 fails and it turns off.
                if (cardInfo1.getResult().getTotal() > cardInfo1.getResult().getCurrent_page() * cardInfo1.getResult().getPer_page()) {
                    mFansRefreshLayout.setEnableLoadMore(true);
                } else {
                    mFansRefreshLayout.setEnableLoadMore(false);
                }
                // An empty result also disables pull-to-refresh.
                mFansRefreshLayout.setEnableRefresh(cardInfo1.getResult().getTotal() != 0);
                if (typePost == 0) {
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(cardInfo1.getResult().getData());
                    // A replacing load builds a new adapter over the shared list, while load-more
                    // reuses it. The selection listener below is attached again after every response.
                    adapter = new JifenAdapter(context, list);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    rv.setLayoutManager(manager);
                    rv.setAdapter(adapter);
                } else {
                    list.addAll(cardInfo1.getResult().getData());
                    adapter.notifyDataSetChanged();
                }
                adapter.setClick(new JifenAdapter.click() {
                    @Override
                    public void click(int postion, int type, String userId2, String userName2,String phone2) {
                        // Marks only the clicked row with type 1 and every other row with 0, so at
                        // most one row looks selected; the chosen values are stored inside the
                        // loop, so they are kept only when the list has rows.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == postion) {
                                list.get(i).setType(1);
                            } else {
                                list.get(i).setType(0);
                            }
                            userId = userId2;
                            userName = userName2;
                            phone = phone2;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Ends both indicators because this one callback serves refresh and load-more
                // alike.
                mFansRefreshLayout.finishRefresh();
                mFansRefreshLayout.finishLoadMore();
            }
        });
        // The first page is requested right away in the constructor, before the dialog is shown.
        pagePost = 1;
        typePost = 0;
        giveJifenListPost.page = "1";
        giveJifenListPost.keyword = keywordPost;
        giveJifenListPost.execute();

        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Repeats the more-pages check from onSuccess; with no response yet or no next
                // page it only stops the spinners so the footer does not stay stuck loading.
                if (cardInfo != null && cardInfo.getResult().getTotal() > cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page()) {
                    // The next page comes from the server's current_page rather than pagePost, so
                    // if a request never succeeds the same page is asked for again.
                    pagePost = cardInfo.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    giveJifenListPost.page = pagePost + "";
                    giveJifenListPost.keyword = keywordPost;
                    giveJifenListPost.execute();

                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1 in replace mode, keeping the last searched keyword.
                pagePost = 1;
                typePost = 0;
                giveJifenListPost.page = "1";
                giveJifenListPost.keyword = keywordPost;
                giveJifenListPost.execute();
            }
        });
    }

    @OnClick({R.id.icon_close, R.id.tv_no, R.id.tv_yes,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // Confirm needs a chosen name; otherwise a short toast is shown and the dialog
                // stays open.
                if (userName == null || userName.equals("")) {
                    Toast.makeText(getContext(), "请选择好友", Toast.LENGTH_SHORT).show();
                } else {
                    click.click(userId, userName,phone);
                    dismiss();
                }
                break;
            case R.id.tv_no:
                // Cancel clears every row's flag and the chosen id and name, so confirm refuses
                // until another row is picked; the dialog stays open.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(0);
                }
                userId = "";
                userName = "";
                // adapter stays null until the first response arrives.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.icon_close:
                dismiss();
                break;
            case R.id.tv_search:
                // Clearing the name forces a fresh pick after each search, since the rows are
                // about to be replaced.
                userName = "";
                // Search sends its own request object with the same callback logic, using
                // getContext() where the constructor's callback uses its parameter.
                GiveJifenListPost giveJifenListPost1 = new GiveJifenListPost(new AsyCallBack<GiveJifenList>() {

                    @Override
                    public void onSuccess(String toast, int type, GiveJifenList cardInfo1) throws Exception {
                        cardInfo = cardInfo1;
                        if (cardInfo1.getResult().getTotal() > cardInfo1.getResult().getCurrent_page() * cardInfo1.getResult().getPer_page()) {
                            mFansRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mFansRefreshLayout.setEnableLoadMore(false);
                        }
                        mFansRefreshLayout.setEnableRefresh(cardInfo1.getResult().getTotal() != 0);
                        if (typePost == 0) {
                            if (list != null) {
                                list.clear();
                            }
                            list.addAll(cardInfo1.getResult().getData());
                            adapter = new JifenAdapter(getContext(), list);
                            LinearLayoutManager manager = new LinearLayoutManager(getContext());
                            rv.setLayoutManager(manager);
                            rv.setAdapter(adapter);
                        } else {
                            list.addAll(cardInfo1.getResult().getData());
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setClick(new JifenAdapter.click() {
                            @Override
                            public void click(int postion, int type, String userId2, String userName2,String phone2) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == postion) {
                                        list.get(i).setType(1);
                                    } else {
                                        list.get(i).setType(0);
                                    }
                                    userId = userId2;
                                    userName = userName2;
                                    phone = phone2;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onEnd(String toast, int type) throws Exception {
                        mFansRefreshLayout.finishRefresh();
                        mFansRefreshLayout.finishLoadMore();
                    }
                });
                // typePost is set to 0 before execute so the response replaces the list;
                // keywordPost is saved so later refresh and load-more keep filtering by this
                // search text.
                pagePost = 1;
                typePost = 0;
                keywordPost = etSearch.getText().toString().trim();
                giveJifenListPost1.page = "1";
                giveJifenListPost1.keyword = keywordPost;
                giveJifenListPost1.execute();
                break;
        }
    }

    /**
     * Receives the confirmed person's id, name and phone.
     */
    public interface click {
        void click(String uderId, String userName,String phone);
    }

}
