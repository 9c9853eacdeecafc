/*
 * AppBarLayout behavior that can stop a running fling of the app bar. When created from XML
 * attributes, it uses reflection to place its own OverScroller in the mScroller field two classes
 * up, so it holds the scroller the base class flings with. Before normal handling, each nested
 * pre-scroll aborts any animation still running on that scroller.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

	private OverScroller mScroller;

	/**
	 * Built this way, no scroller is installed, so mScroller stays null and onNestedPreScroll only
	 * delegates to the base class.
	 */
	public CustomBehavior(){
		super();
	}

	public CustomBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		getParentScroller(context);
	}

	// 用自己的OverScroller替换父类HeaderBehavior中的mScroller，以便能中断惯性滑动
	private void getParentScroller(Context context) {
		if (mScroller != null) return;

		mScroller = new OverScroller(context);
		try {
			// If the field lookup or assignment throws, the exception is ignored and mScroller is
			// then a scroller the base class does not use.
			Field field_scroller = getClass().getSuperclass()
					.getSuperclass().getDeclaredField("mScroller");
			field_scroller.setAccessible(true);
			field_scroller.set(this, mScroller);
		} catch (Exception e) {
		}
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
		if (mScroller != null && mScroller.computeScrollOffset()){
			mScroller.abortAnimation();
		}
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
	}

	@Override
	public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
		ev.getActionMasked();
		return super.onTouchEvent(parent, child, ev);
	}
}
