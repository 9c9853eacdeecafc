package com.lc.cardspace.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.LoginCarNumberPost;
import com.lc.cardspace.conn.NoLoginCarNumberPost;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.kefu.WebSocketManager;
import com.lc.kefu.config.WebSocketSetting;
import com.zcx.helper.activity.AppV4Activity;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. setContentView wires the title bar that the layout includes
 * (layout/title_bar or layout/title_bar_search: back, title, right text or image, search box) and
 * then binds the screen with ButterKnife, so @BindView fields are set right after it, also for
 * screens that never call ButterKnife.bind themselves. A layout without a title bar simply has
 * none of these views, and the title helpers then do nothing.
 * <p>
 * It also holds the vlayout list helpers (one DelegateAdapter per screen), the login check before
 * opening a screen, the UserInfo broadcast, and the floating cart button of goods lists.
 */
public class BaseActivity extends AppV4Activity {

    /**
     * The screen's list adapter, made by initRecyclerview. setList and addList put the sections
     * (DelegateAdapter.Adapter) into it.
     */
    public DelegateAdapter adapter;

    private VirtualLayoutManager virtualLayoutManager;
    /** The list given to initRecyclerview or setRecyclerView. */
    private RecyclerView listView;
    private boolean listWatched;

    /** Cart badge, cart button, go-to-top button and the list position it follows. */
    private TextView carNumber;
    private RelativeLayout carButton;
    private ImageView goTop;
    private LinearLayoutManager goTopManager;
    private boolean goTopShown;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
        // After the title bar, so a screen that binds a title view to its own click method wins.
        ButterKnife.bind(this);
    }

    /** Sends the title bar's clicks to onBack, onRightClick and onSearchDelete. */
    private void initTitleBar() {
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack(v);
                }
            });
        }
        View.OnClickListener right = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        };
        View rightName = findViewById(R.id.title_right_name);
        if (rightName != null) {
            rightName.setOnClickListener(right);
        }
        View rightImage = findViewById(R.id.title_right_image);
        if (rightImage != null) {
            rightImage.setOnClickListener(right);
        }
        View delete = findViewById(R.id.title_right_delete);
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchDelete(v);
                }
            });
        }
    }

    /** Shows the text in the middle of the title bar. */
    public void setTitleName(String name) {
        TextView title = findViewById(R.id.title_name);
        if (title != null) {
            title.setText(name);
        }
    }

    /** Shows the text button at the right of the title bar; a tap calls onRightClick. */
    public void setRightName(String name) {
        TextView right = findViewById(R.id.title_right_name);
        if (right != null) {
            right.setText(name);
            right.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the image button at the right of the title bar; a tap calls onRightClick. */
    public void setRightImage(int resId) {
        ImageView right = findViewById(R.id.title_right_image);
        if (right != null) {
            right.setImageResource(resId);
            right.setVisibility(View.VISIBLE);
        }
    }

    /** The title bar's back button: closes the screen. */
    public void onBack(View view) {
        finish();
    }

    /** The title bar's right text or image button. Does nothing unless a screen overrides it. */
    public void onRightClick(View view) {
    }

    /** The search box's clear button: empties the keyword. */
    public void onSearchDelete(View view) {
        EditText keyword = findViewById(R.id.title_keyword);
        if (keyword != null) {
            keyword.setText("");
        }
    }

    /** The search box's text, trimmed; "" without a search box. */
    public String getKeyword() {
        EditText keyword = findViewById(R.id.title_keyword);
        return keyword == null ? "" : keyword.getText().toString().trim();
    }

    /**
     * Makes the list a vlayout list: a VirtualLayoutManager and a new, empty {@link #adapter}. Up
     * to 10 recycled views of view type 0 are kept for reuse.
     */
    public void initRecyclerview(RecyclerView recyclerview) {
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        listView = recyclerview;
    }

    /**
     * The layout manager of the list made by initRecyclerview, or else that of the list given to
     * setRecyclerView (a screen that builds its own vlayout list); null when there is none.
     */
    public VirtualLayoutManager getVirtualLayoutManager() {
        if (virtualLayoutManager == null && listView != null
                && listView.getLayoutManager() instanceof VirtualLayoutManager) {
            return (VirtualLayoutManager) listView.getLayoutManager();
        }
        return virtualLayoutManager;
    }

    /** Replaces every section of the list with this one. */
    public void setList(DelegateAdapter.Adapter<?> section) {
        adapter.clear();
        dropRows();
        adapter.addAdapter(section);
        adapter.notifyDataSetChanged();
    }

    /** Appends a section after those already in the list. */
    public void addList(DelegateAdapter.Adapter<?> section) {
        adapter.addAdapter(section);
        adapter.notifyDataSetChanged();
    }

    /** Removes every section of the list. */
    public void clearAdapter() {
        adapter.clear();
        dropRows();
        adapter.notifyDataSetChanged();
    }

    /**
     * The delegate numbers the sections added after a clear from 0 again, so a new section gets
     * the item types of the removed one at its place, and the list would reuse that section's
     * rows (a simpleAdapter's fixed view shows the old content). Giving the list its adapter anew
     * drops the old rows and the pooled ones.
     */
    private void dropRows() {
        if (listView != null && listView.getAdapter() == adapter) {
            listView.setAdapter(adapter);
        }
    }

    /** Redraws the list after its sections changed their data; nothing without a list. */
    public void notifyDate() {
        if (adapter != null) {
            // The delegate recounts its items only when a section reports a change, so each
            // section is told; notifying the delegate alone keeps the old count.
            for (int i = 0; i < adapter.getAdaptersCount(); i++) {
                adapter.findAdapterByIndex(i).notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands a loaded page of goods to a goods-list screen: flush 0 replaces the goods it keeps,
     * any other value appends. Screens that keep the goods override it; here it does nothing.
     */
    public void setdate(GoodListInfo currentInfo, int flush) {
    }

    /**
     * Posts a UserInfo with this state and the stored token to every EventBus subscriber, so the
     * other screens refresh what depends on the user (see the subscribers for each state).
     */
    public void setBroad(int state) {
        UserInfo userInfo = new UserInfo();
        userInfo.state = state;
        userInfo.token = BaseApplication.BasePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }

    /** Connects the customer-service chat as the member who has just logged in. */
    public void connectWeb(String memberId) {
        WebSocketSetting.getIntance().setUser_id(memberId);
        WebSocketSetting.getIntance().setHeadimg(BaseApplication.BasePreferences.readAvatar());
        WebSocketManager.getIntance().start(this);
    }

    /** Opens the screen once the user is logged in; without a token the login screen comes first. */
    public void startVerifyActivity(final Class<?> cls) {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                startActivity(new Intent(context, cls));
            }
        }, 200);
    }

    /**
     * Makes the floating cart button of a goods list: a tap opens the cart, and the badge shows
     * how many goods are in it (the guest cart without a token), loaded now and on every resume.
     */
    public void setCarNumber(TextView carNumber, RelativeLayout carButton) {
        this.carNumber = carNumber;
        this.carButton = carButton;
        carButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CarActivity.class));
            }
        });
        loadCarNumber();
    }

    /**
     * Ties the floating cart button to the goods list: while the list scrolls the button slides
     * half out of the screen's edge, and it comes back when the list stops.
     */
    public void setRecyclerView(RecyclerView recyclerView, RelativeLayout carButton) {
        listView = recyclerView;
        this.carButton = carButton;
        watchList();
    }

    /**
     * Makes the go-to-top button: hidden while the first row is in view, shown once the list has
     * scrolled past it; a tap scrolls back to the top.
     */
    public void setLinearLayoutManager(LinearLayoutManager layoutManager, ImageView goTop) {
        this.goTopManager = layoutManager;
        this.goTop = goTop;
        goTopShown = false;
        goTop.setVisibility(View.GONE);
        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listView != null) {
                    listView.smoothScrollToPosition(0);
                } else if (goTopManager != null) {
                    goTopManager.scrollToPosition(0);
                }
            }
        });
        watchList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (carNumber != null) {
            loadCarNumber();
        }
    }

    /** Adds the one scroll listener behind setRecyclerView and setLinearLayoutManager. */
    private void watchList() {
        if (listWatched || listView == null) {
            return;
        }
        listWatched = true;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (carButton != null) {
                    float away = newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : carButton.getWidth() / 2f;
                    carButton.animate().translationX(away).setDuration(200).start();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateGoTop();
            }
        });
    }

    /** Shows or hides the go-to-top button, each change once, with the bottom in/out animation. */
    private void updateGoTop() {
        if (goTop == null || goTopManager == null) {
            return;
        }
        int first = goTopManager.findFirstVisibleItemPosition();
        if (!goTopShown && first > 0) {
            goTopShown = true;
            goTop.setVisibility(View.VISIBLE);
            goTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        } else if (goTopShown && first < 1) {
            goTopShown = false;
            goTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_out));
            goTop.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the number of goods in the cart, the guest cart when no token is stored. It runs
     * under the application context, so the screen's Asy view never shows its states for it.
     */
    private void loadCarNumber() {
        String token = BaseApplication.BasePreferences.getToken();
        if (TextUtils.isEmpty(token)) {
            new NoLoginCarNumberPost(new AsyCallBack<NoLoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, NoLoginCarNumberPost.Info info) throws Exception {
                    showCarNumber(String.valueOf(info.number));
                }
            }).execute(getApplicationContext(), false);
        } else {
            LoginCarNumberPost post = new LoginCarNumberPost(new AsyCallBack<LoginCarNumberPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, LoginCarNumberPost.Info info) throws Exception {
                    showCarNumber(String.valueOf(info.number));
                }
            });
            post.refreshToken(token);
            post.execute(getApplicationContext(), false);
        }
    }

    /** The badge shows 1 to 99, then "99+"; it is hidden for an empty cart. */
    private void showCarNumber(String number) {
        if (carNumber == null) {
            return;
        }
        int count;
        try {
            count = Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        carNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        carNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
