package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * Guide pages shown by WelcomeActivity until the guide flag is stored. Swiping goes through the
 * pages; "跳过" or the last page's "立即体验" stores the flag and opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    /** Headline and line below it, one pair per page. */
    private static final String[][] PAGES = {
            {"卡券随心购", "海量卡券一站购齐，直充卡密即买即用"},
            {"积分当钱花", "购物领积分，积分抵现还能赠送好友"},
            {"好友一起逛", "添加好友互赠积分，好物好券一起分享"},
    };

    private TextView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_guide);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ViewPager pager = findViewById(R.id.guide_pager);
        start = findViewById(R.id.guide_start);
        ChangeUtils.setViewBackground(start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(context).inflate(R.layout.item_guide, container, false);
                ((TextView) page.findViewById(R.id.guide_title)).setText(PAGES[position][0]);
                ((TextView) page.findViewById(R.id.guide_content)).setText(PAGES[position][1]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The start button is offered on the last page only.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        View.OnClickListener toMain = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        };
        start.setOnClickListener(toMain);
        findViewById(R.id.guide_skip).setOnClickListener(toMain);
    }

    /** Stores the guide flag, so later starts go straight to the main screen, and leaves. */
    private void toMain() {
        BaseApplication.BasePreferences.saveIsGuide(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
