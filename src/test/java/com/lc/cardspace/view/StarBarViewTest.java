/*
 * Opens the review screen TalkActvity for order P-1 and feeds single MotionEvents to its two
 * StarBarView rows, sb_one and sb_two. After each event it reads the mark text the screen shows
 * beside that row. insideStar turns a star index and a fraction into an x, using the star size and
 * spacing the screen scaler gives for 40 and 20. touch sends one event at that x, at the view's
 * vertical middle. The first test also submits the review and checks the star params of
 * order/orderreport.
 */
package com.lc.cardspace.view;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.TalkActvity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The rating stars (StarBarView) of the order review form: a tap or a drag gives whole stars, the
 * form names the mark and sends it with the review.
 */
public class StarBarViewTest extends AppTest {

    /**
     * Set by openReview; every helper finds its views through it.
     */
    private TalkActvity review;

    @Test
    public void aTappedStarIsTheMarkSentWithTheReview() throws Exception {
        openReview();
        // Index 2 is the third star, so the mark is three and tv_one shows that mark's label.
        touch(R.id.sb_one, MotionEvent.ACTION_DOWN, insideStar(2, 0.5f));
        touch(R.id.sb_one, MotionEvent.ACTION_UP, insideStar(2, 0.5f));
        assertEquals("一般", text(R.id.tv_one));

        // A DOWN alone on sb_two, at the fifth star, already sets that row's mark without an UP.
        touch(R.id.sb_two, MotionEvent.ACTION_DOWN, insideStar(4, 0.5f));
        assertEquals("非常满意", text(R.id.tv_two));

        ((EditText) review.findViewById(R.id.et_talk)).setText("很好吃");
        server.answer("order/orderreport", "{\"code\":0,\"message\":\"评价成功\"}");
        tap(review.findViewById(R.id.title_right_name));
        // Marks are sent as decimals: the third star gives 3.0 and the fifth 5.0. The id extra P-1
        // comes back as order_attach_number.
        assertEquals("3.0", server.await("order/orderreport", 5000).param("star_num"));
        assertEquals("5.0", server.last("order/orderreport").param("store_star_num"));
        assertEquals("P-1", server.last("order/orderreport").param("order_attach_number"));
    }

    @Test
    public void aTouchOnPartOfAStarGivesTheWholeStar() throws Exception {
        openReview();
        // An x only 10% into the fourth star (index 3) still gives four whole stars.
        touch(R.id.sb_one, MotionEvent.ACTION_DOWN, insideStar(3, 0.1f));
        assertEquals("满意", text(R.id.tv_one));
        // x = -5 lies left of the row, and the mark does not go below one star.
        touch(R.id.sb_one, MotionEvent.ACTION_DOWN, -5);
        assertEquals("less than one star is one star", "很不满意", text(R.id.tv_one));
    }

    @Test
    public void draggingAlongTheRowFollowsTheFinger() throws Exception {
        openReview();
        touch(R.id.sb_one, MotionEvent.ACTION_DOWN, insideStar(0, 0.5f));
        assertEquals("很不满意", text(R.id.tv_one));
        // MOVE events change the mark as the finger passes over each star, before any UP.
        touch(R.id.sb_one, MotionEvent.ACTION_MOVE, insideStar(1, 0.5f));
        assertEquals("不满意", text(R.id.tv_one));
        touch(R.id.sb_one, MotionEvent.ACTION_MOVE, insideStar(4, 0.9f));
        touch(R.id.sb_one, MotionEvent.ACTION_UP, insideStar(4, 0.9f));
        assertEquals("非常满意", text(R.id.tv_one));
    }

    private void openReview() throws Exception {
        loggedIn("tok");
        review = start(TalkActvity.class, new Intent(app(), TalkActvity.class)
                .putExtra("name", "小店").putExtra("id", "P-1").putExtra("shopId", "5"));
    }

    /** The x of a point {@code share} of the way across star {@code index} (0 to 4). */
    private float insideStar(int index, float share) {
        StarBarView stars = review.findViewById(R.id.sb_one);
        int size = ScaleScreenHelperFactory.getInstance().getWidthHeight(40);
        int spacing = ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
        // Example: with left padding p, star size s and spacing g, half way across star 2 is p +
        // 2(s + g) + 0.5s.
        return stars.getPaddingLeft() + index * (size + spacing) + share * size;
    }

    private void touch(int stars, int action, float x) {
        StarBarView view = review.findViewById(stars);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0. y is half the view height, so
        // the touch falls inside the row.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private String text(int id) {
        return ((TextView) review.findViewById(id)).getText().toString();
    }
}
