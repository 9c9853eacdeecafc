/*
 * Drives a bottom bar of up to five tabs. Callers fill parallel lists of unselected icons (res1),
 * selected icons (res2), colours and label strings, then initView binds the tab views, shows and
 * labels as many tabs as res1 has entries, and registers this object as their click listener. A
 * tap reaches onClick, which hands the tab index to checkClick; that either reports the index
 * through ItemClicked or, for a tab needing login with no user id, calls
 * LoginActivity.CheckLoginStartActivity and replays the tap once an id comes back. onClick then
 * repaints, with initNaviBar resetting every tab and setNaviBarTextImg marking the chosen one.
 */
package com.lc.cardspace.view.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HelperNavigation implements View.OnClickListener {
    private final String TAG = HelperNavigation.class.getSimpleName();
    /**
     * Receives the zero-based tab index, 0 to 4, once checkClick lets a click through.
     */
    public interface ItemClicked {
        void itemClicked(int i);
    }
    /**
     * Hidden by initView when res1 is empty.
     */
    ViewGroup conatiner;
    protected ViewGroup navigation1;
    protected ViewGroup navigation2;
    protected ViewGroup navigation3;
    protected ViewGroup navigation4;
    protected ViewGroup navigation5;
    /**
     * Last view passed through initClick or clickById; clickById1 repaints it again.
     */
    protected ViewGroup naviGation;
    /**
     * res1 and res2 are read by tab index 0 to 4, so each needs one entry per shown tab; initView
     * binds nothing unless both have the same size.
     */
    List<Integer> res1 = new ArrayList<>();
    List<Integer> res2 = new ArrayList<>();
    /**
     * Read at index 0 for unselected tabs and index 1 for the selected tab, so it needs two
     * entries before any click.
     */
    List<Integer> textColor = new ArrayList<>();
    List<Integer> strRes = new ArrayList<>();
    protected TextView navigationText1;
    protected TextView navigationText2;
    protected TextView navigationText3;
    protected TextView navigationText4;
    protected TextView navigationText5;
    protected ImageView navigationImg1;
    protected ImageView navigationImg2;
    protected ImageView navigationImg3;
    protected ImageView navigationImg4;
    protected ImageView navigationImg5;
    private ItemClicked clicked;
    /**
     * checkClick only considers login for tab indexes at or above this value, so -1 covers every
     * tab; in onClick a tab below it is repainted even without a user id.
     */
    private int checkStartPosition = -1;
    /**
     * checkClick only runs the login check when Class.forName can load a class by this name;
     * otherwise clicks go straight to the callback.
     */
    private String loginClassName = "";
    /**
     * Read once at construction and afterwards changed only by the login callback in checkClick.
     */
    public String user_id = BaseApplication.BasePreferences.getToken();
    Activity activity;

    public HelperNavigation(Activity activity) {
        this.activity = activity;
    }

    public HelperNavigation addRes1(Integer... integers) {
        for (int i = 0; i < integers.length; i++) {
            res1.add(integers[i]);
        }
        return this;
    }

    public HelperNavigation addRes2(Integer... integers) {
        for (int i = 0; i < integers.length; i++) {
            res2.add(integers[i]);
        }
        return this;
    }

    public HelperNavigation addTextColor(Integer... integers) {
        for (int i = 0; i < integers.length; i++) {
            textColor.add(integers[i]);
        }
        return this;
    }

    public HelperNavigation addStrRes(Integer... integers) {
        for (int i = 0; i < integers.length; i++) {
            strRes.add(integers[i]);
        }
        return this;
    }

    public HelperNavigation setLoginClassName(String loginClassName) {
        this.loginClassName = loginClassName;
        return this;
    }

    public HelperNavigation setCheckStartPosition(int checkStartPosition) {
        this.checkStartPosition = checkStartPosition;
        return this;
    }

    public void initClick() {
        // Treats the first tab as tapped and remembers it in naviGation; initView must have run so
        // navigation1 is set.
        onClick(naviGation = navigation1);
        Log.e("点击点击","11111    点击点击");
    }
    public void clickById(int id) {
        Log.e("点击点击","22222    点击点击");
        // The id is looked up in the activity, so onClick only acts when it is one of the five tab
        // containers.
        onClick(naviGation = activity.findViewById(id));
    }
    public void refreshFriend() {
        // Marks the third tab selected without checkClick, so no callback or login check runs.
        initNaviBar();
        setNaviBarTextImg(navigation3, textColor.get(1), res2.get(2), 0);
    }
    @Override
    public void onClick(View v) {
        // When Utils.notFastClick returns false the tap is dropped with no callback and no
        // repaint.
        if (!Utils.notFastClick()) {
            return;
        }
        Log.e("导航点击1", "   " + v.getId() + "  1  " + (v.getId() == R.id.navigation1) + "  2  " + (v.getId() == R.id.navigation2)
                + "  3  " + (v.getId() == R.id.navigation3) + "  4  " + (v.getId() == R.id.navigation4)
                + "  5  " + (v.getId() == R.id.navigation5));
        if (v.getId() == R.id.navigation1) {
            checkClick(0, v);
            // Repaint happens only for a tab below checkStartPosition or when a user id is known,
            // so a tap sent to login keeps the old selection until the replayed tap. Example:
            // checkStartPosition 2, no user id: tab 0 gives 0 < 2 and is repainted, tab 3 gives 3
            // < 2 false and is not.
            if (0 < checkStartPosition || !TextUtils.isEmpty(user_id)) {
                initNaviBar();
                setNaviBarTextImg(navigation1, textColor.get(1), res2.get(0), 0);
            }
        } else if (v.getId() == R.id.navigation2) {
            checkClick(1, v);
            if (1 < checkStartPosition || !TextUtils.isEmpty(user_id)) {
                initNaviBar();
                setNaviBarTextImg(navigation2, textColor.get(1), res2.get(1), 0);
            }
        } else if (v.getId() == R.id.navigation3) {
            checkClick(2, v);
            // The third tab rereads the stored token instead of user_id, so checkStartPosition and
            // an id set by the login callback do not decide its repaint.
            if (!TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                initNaviBar();
                setNaviBarTextImg(navigation3, textColor.get(1), res2.get(2), 0);
            }
        } else if (v.getId() == R.id.navigation4) {
            checkClick(3, v);
            if (3 < checkStartPosition || !TextUtils.isEmpty(user_id)) {
                initNaviBar();
                setNaviBarTextImg(navigation4, textColor.get(1), res2.get(3), 0);
            }
        } else if (v.getId() == R.id.navigation5) {
            checkClick(4, v);
            if (4 < checkStartPosition || !TextUtils.isEmpty(user_id)) {
                initNaviBar();
                setNaviBarTextImg(navigation5, textColor.get(1), res2.get(4), 0);
            }
        }
    }

    /**
     * onClick pairs each tab view with its own index, so b ends up true for indexes 1 to 4 and
     * false for index 0, and the first tab never triggers the login check.
     */
    private void checkClick(int position, View v) {
        boolean b = false;
        if (position >= checkStartPosition) {
            switch (position){
                case 0:
                    if (v.getId() == R.id.navigation2 || v.getId() == R.id.navigation3 || v.getId() == R.id.navigation4 || v.getId() == R.id.navigation5) {
                        b = true;
                    }
                    break;
                case 1:
                    if (v.getId() == R.id.navigation2 || v.getId() == R.id.navigation3 || v.getId() == R.id.navigation4 || v.getId() == R.id.navigation5) {
                        b = true;
                    }
                    break;
                case 2:
                    if (v.getId() == R.id.navigation3 || v.getId() == R.id.navigation4 || v.getId() == R.id.navigation5) {
                        b = true;
                    }
                    break;
                case 3:
                    if (v.getId() == R.id.navigation4 || v.getId() == R.id.navigation5) {
                        b = true;
                    }
                    break;
                case 4:
                    if (v.getId() == R.id.navigation5) {
                        b = true;
                    }
                    break;
            }
            try {
                // Only tests that loginClassName can be loaded; when it cannot, the catch branch
                // reports the click and skips the login check.
                Class.forName(loginClassName);
                // The callback is withheld here; the login callback stores the returned id and
                // replays onClick for the same view, which then passes because user_id is set.
                if (b && TextUtils.isEmpty(user_id)) {
                    LoginActivity.CheckLoginStartActivity(activity,new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String user_id) {
                            HelperNavigation.this.user_id = user_id;
                            onClick(v);
                        }
                    },0);
                    return;
                }
            } catch (ClassNotFoundException e) {
                if (clicked != null) {
                    clicked.itemClicked(position);
                }
                return;
        }
        }
        // Reached when position is below checkStartPosition, when b is false, or when a user id
        // exists.
        if (clicked != null) {
            clicked.itemClicked(position);
        }
    }

    private void initNaviBar() {
        // Walks tabs five down to one, resetting each tab that res1 has an icon for to its
        // unselected icon; tabs past res1's size are left as they are.
        if (res1.size() >= 5) {
            setNaviBarTextImg(navigation5, textColor.get(0), res1.get(4), 1);
        }
        if (res1.size() >= 4) {
            setNaviBarTextImg(navigation4, textColor.get(0), res1.get(3), 1);
        }
        if (res1.size() >= 3) {
            setNaviBarTextImg(navigation3, textColor.get(0), res1.get(2), 1);
        }
        if (res1.size() >= 2) {
            setNaviBarTextImg(navigation2, textColor.get(0), res1.get(1), 1);

        }
        if (res1.size() >= 1) {
            setNaviBarTextImg(navigation1, textColor.get(0), res1.get(0), 1);
        }
    }

    public void clickById1() {
        // naviGation must already be set by initClick or clickById.
        onClick1(naviGation);
    }

    /**
     * Repaints like onClick but skips checkClick, so no callback or login check runs and the
     * tapped tab is always marked once the fast-click guard passes.
     */
    public void onClick1(View v) {
        if (!Utils.notFastClick()) {
            return;
        }
        Log.e("导航点击2", "   " + v.getId() + "  1  " + (v.getId() == R.id.navigation1) + "  2  " + (v.getId() == R.id.navigation2)
                + "  3  " + (v.getId() == R.id.navigation3) + "  4  " + (v.getId() == R.id.navigation4)
                + "  5  " + (v.getId() == R.id.navigation5));
        initNaviBar();
        if (v.getId() == R.id.navigation1) {
            setNaviBarTextImg(navigation1, textColor.get(1), res2.get(0), 0);
        } else if (v.getId() == R.id.navigation2) {
            setNaviBarTextImg(navigation2, textColor.get(1), res2.get(1), 0);
        } else if (v.getId() == R.id.navigation3) {
            setNaviBarTextImg(navigation3, textColor.get(1), res2.get(2), 0);
        } else if (v.getId() == R.id.navigation4) {
            setNaviBarTextImg(navigation4, textColor.get(1), res2.get(3), 0);
        } else if (v.getId() == R.id.navigation5) {
            setNaviBarTextImg(navigation5, textColor.get(1), res2.get(4), 0);
        }
    }

    public void setNaviBarTextImg(ViewGroup viewGroup, int textColor, int res, int changeSkin) {// changeSkin=0: selected tab, otherwise unselected tab
        // The tab container must hold its icon as child 0 and its label as child 1, or these casts
        // fail.
        ImageView imageView = (ImageView) viewGroup.getChildAt(0);
        imageView.setImageResource(res);
        TextView textView = (TextView) viewGroup.getChildAt(1);
        if (changeSkin == 0) {
            // The selected look for label and icon comes from ChangeUtils.
            ChangeUtils.setTextColor(textView);
            ChangeUtils.setImageColor(imageView);
        } else {
            textView.setTextColor("1".equals("1")?activity.getResources().getColor(R.color.navigation):activity.getResources().getColor(R.color.s66));
            if ("1".equals("1")) {
                ChangeUtils.setImageColor(imageView, activity.getResources().getColor(R.color.navigation));
            } else {
                ChangeUtils.setImageColorDefeault(imageView);
            }
        }
    }

    public HelperNavigation setItemClicked(ItemClicked clicked) {
        this.clicked = clicked;
        return this;
    }

    public void initView(View view) {
        // On a size mismatch nothing is bound and the tab fields stay null, so later clicks and
        // repaints have no views to work on.
        if (res1 == null || res1.size() != res2.size()) {
            return;
        }
        navigationImg1 = view.findViewById(R.id.navigation_img1);
        navigationText1 = view.findViewById(R.id.navigation_text1);
        navigation1 = view.findViewById(R.id.navigation1);
        navigationImg2 = view.findViewById(R.id.navigation_img2);
        navigationText2 = view.findViewById(R.id.navigation_text2);
        navigation2 = view.findViewById(R.id.navigation2);
        navigationImg3 = view.findViewById(R.id.navigation_img3);
        navigationText3 = view.findViewById(R.id.navigation_text3);
        navigation3 = view.findViewById(R.id.navigation3);
        navigationImg4 = view.findViewById(R.id.navigation_img4);
        navigationText4 = view.findViewById(R.id.navigation_text4);
        navigation4 = view.findViewById(R.id.navigation4);
        navigationImg5 = view.findViewById(R.id.navigation_img5);
        navigationText5 = view.findViewById(R.id.navigation_text5);
        navigation5 = view.findViewById(R.id.navigation5);

        // Only the first res1.size() tabs are made visible and labelled; others keep their layout
        // visibility, and strRes needs at least as many entries as res1.
        if (res1.size() >= 5) {
            navigation5.setVisibility(View.VISIBLE);
            navigationText5.setText(activity.getResources().getString(strRes.get(4)));
        }
        if (res1.size() >= 4) {
            navigation4.setVisibility(View.VISIBLE);
            navigationText4.setText(activity.getResources().getString(strRes.get(3)));
        }
        if (res1.size() >= 3) {
            navigation3.setVisibility(View.VISIBLE);
            navigationText3.setText(activity.getResources().getString(strRes.get(2)));
        }
        if (res1.size() >= 2) {
            navigation2.setVisibility(View.VISIBLE);
            navigationText2.setText(activity.getResources().getString(strRes.get(1)));
        }
        if (res1.size() >= 1) {
            navigation1.setVisibility(View.VISIBLE);
            navigationText1.setText(activity.getResources().getString(strRes.get(0)));
        }
        // An empty res1 hides the whole bar container.
        if (res1.size() == 0) {
            conatiner.setVisibility(View.GONE);
        }
        // Listeners go on all five tabs, including any left hidden.
        navigation1.setOnClickListener(this);
        navigation2.setOnClickListener(this);
        navigation3.setOnClickListener(this);
        navigation4.setOnClickListener(this);
        navigation5.setOnClickListener(this);
    }

    /**
     * A non-null fragment commits the transaction here, so the caller must not commit or reuse it
     * afterwards; a null fragment leaves it untouched.
     */
    public void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }

}
