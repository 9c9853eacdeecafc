// Stand-in for com.zcx.helper's CarouselChild: a paged carousel of item views with a dot indicator and optional autoplay.
package com.zcx.helper.pager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * setList makes one page per item with getView and one indicator dot per page, in a row along the
 * bottom (the row passes through indicatorLayout, each dot through indicator). The current page's
 * dot has the indicatorOn() background, the others indicatorOff(); with both 0 no dots show. When
 * isPlay() is true and there are two or more pages, the pager moves on every 3 seconds, from the
 * last page back to the first, and waits while a finger is down or the view is detached.
 */
public abstract class CarouselChild<T> extends FrameLayout {

    /** Time each page shows while playing, in milliseconds. */
    public static final long PLAY_INTERVAL = 3000;

    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout dots;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            }
            schedule();
        }
    };

    public CarouselChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page view for one item. */
    protected abstract View getView(T t);

    /** Whether the pages move on by themselves. */
    protected boolean isPlay() {
        return false;
    }

    /** Lets a subclass arrange the dot row; the returned view is placed along the bottom. */
    protected View indicatorLayout(LinearLayout ll) {
        return ll;
    }

    /** Lets a subclass size one dot; without layout params a dot is 10 by 10 design units, 5 apart. */
    protected View indicator(View view) {
        return view;
    }

    /** Background of the current page's dot. */
    protected int indicatorOn() {
        return 0;
    }

    /** Background of the other dots. */
    protected int indicatorOff() {
        return 0;
    }

    public void setList(List<T> list) {
        pages.clear();
        if (list != null) {
            for (T t : list) {
                pages.add(getView(t));
            }
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        buildDots();
        showDot(0);
        schedule();
    }

    private void buildDots() {
        if (dots == null) {
            dots = new LinearLayout(getContext());
            dots.setOrientation(LinearLayout.HORIZONTAL);
            View row = indicatorLayout(dots);
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        dots.removeAllViews();
        if (indicatorOn() == 0 && indicatorOff() == 0) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            View dot = indicator(new View(getContext()));
            ViewGroup.LayoutParams lp = dot.getLayoutParams();
            LinearLayout.LayoutParams dotParams;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                dotParams = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
            } else if (lp != null) {
                dotParams = new LinearLayout.LayoutParams(lp);
            } else {
                ScaleScreenHelperFactory scale = ScaleScreenHelperFactory.getInstance();
                dotParams = new LinearLayout.LayoutParams(scale.getWidthHeight(10), scale.getWidthHeight(10));
                dotParams.setMargins(scale.getWidthHeight(5), 0, scale.getWidthHeight(5), 0);
            }
            dots.addView(dot, dotParams);
        }
    }

    private void showDot(int position) {
        if (dots == null) {
            return;
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            int background = i == position ? indicatorOn() : indicatorOff();
            if (background != 0) {
                dots.getChildAt(i).setBackgroundResource(background);
            } else {
                dots.getChildAt(i).setBackground(null);
            }
        }
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (isPlay() && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
