package com.lc.cardspace.view.homebanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page carousel: one page per item, made by the holders of a MYHolderCreator, a row of dots
 * at the bottom for the current page, and automatic turning after start(). Turning pauses while
 * the banner is touched or off the window. With wrap_content height the banner is as tall as its
 * tallest page.
 */
public class HomeBannerView extends FrameLayout {

    /** Pages offered on each side of the start page when looping; enough to never reach an end. */
    private static final int LOOP_ROUNDS = 500;

    /**
     * Told when a page (outside any clickable view of its own) is tapped; position is the item's
     * index in the list.
     */
    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mIndicators = new ArrayList<>();
    private List<?> mDatas = new ArrayList<>();
    private MYHolderCreator<?> mCreator;
    private OnPageClickListener mClickListener;
    private boolean mCanLoop;
    private int mUnselectRes;
    private int mSelectedRes;
    private int[] mIndicatorPadding = new int[4];
    private int mDelayedTime = 3000;
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (!mTurning || adapter == null || mDatas.size() < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        addView(mIndicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }
        });
    }

    /**
     * Dot images for the other pages and for the current page.
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mUnselectRes = unSelectRes;
        mSelectedRes = selectRes;
        showIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    /**
     * Padding of every dot, in pixels.
     */
    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        mIndicatorPadding = new int[]{left, top, right, bottom};
        for (ImageView indicator : mIndicators) {
            indicator.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Shows one page per item of {@code datas}, each made by a new holder from {@code creator}.
     *
     * @param pageMargin gap between neighbouring pages while they slide, in design units
     * @param canLoop    whether the last page is followed by the first (and the first preceded
     *                   by the last); only with two or more items
     * @param listener   told of page taps; may be null
     */
    public <T> void setPages(List<T> datas, MYHolderCreator<? extends MYViewHolder<T>> creator, int pageMargin,
                             boolean canLoop, OnPageClickListener listener) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mCreator = creator;
        mCanLoop = canLoop;
        mClickListener = listener;
        mViewPager.setPageMargin(ScaleScreenHelperFactory.getInstance().getWidthHeight(pageMargin));
        mViewPager.setAdapter(new BannerAdapter());
        int size = mDatas.size();
        mViewPager.setCurrentItem(looping() ? size * LOOP_ROUNDS : 0, false);

        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        ((LayoutParams) mIndicatorContainer.getLayoutParams()).bottomMargin =
                ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setPadding(mIndicatorPadding[0], mIndicatorPadding[1], mIndicatorPadding[2], mIndicatorPadding[3]);
            mIndicators.add(indicator);
            mIndicatorContainer.addView(indicator, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showIndicator(0);
        requestLayout();
    }

    /**
     * Time each page stays before the next, in milliseconds.
     */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Starts turning the pages, once every delayed time; restarts the wait if already turning.
     */
    public void start() {
        mTurning = true;
        mHandler.removeCallbacks(mTurnTask);
        mHandler.postDelayed(mTurnTask, mDelayedTime);
    }

    private boolean looping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int realPosition(int position) {
        int size = mDatas.size();
        return size == 0 ? 0 : position % size;
    }

    private void showIndicator(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == current ? mSelectedRes : mUnselectRes;
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTurning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mTurnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mTurnTask);
                mHandler.postDelayed(mTurnTask, mDelayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mHandler.postDelayed(mTurnTask, mDelayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // The pager has made its pages by now; the banner takes the height of the tallest.
        int pageWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        int tallest = 0;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View page = mViewPager.getChildAt(i);
            page.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tallest = Math.max(tallest, page.getMeasuredHeight());
        }
        int height = tallest + getPaddingTop() + getPaddingBottom()
                + mViewPager.getPaddingTop() + mViewPager.getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Makes each page from a new holder and binds the item at its real position. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? mDatas.size() * LOOP_ROUNDS * 2 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            MYViewHolder<Object> holder = (MYViewHolder<Object>) mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mDatas.get(real));
            if (mClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            mClickListener.onPageClick(v, real);
                        }
                    }
                });
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
