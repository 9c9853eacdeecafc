/*
 * Checks the review screens: the two-tab list of reviews already written and orders still to
 * review, the review form, and the thank-you screen shown after a review. The form is opened with
 * the store name, payment order number and store id as extras; sending reads both star bars, the
 * trimmed text and the anonymity choice, uploads any picked picture first and passes its url on.
 * After a successful review the thank-you screen lists further orders to review and can go back to
 * the review list, finishing one already open.
 */
package com.lc.cardspace.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.TalkActvity;
import com.lc.cardspace.activity.TalkFinishActivity;
import com.lc.cardspace.activity.TalkListActivity;
import com.module.selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a paid order with stars, text and pictures; the thank-you list; the two-tab list. */
@Config(qualifiers = "w360dp-h1200dp")
public class ReviewTest extends ScreenTest {

    /**
     * Reviews already written; the list opens on this tab.
     */
    static final String REVIEWED = "order/myEvaluateList";
    /**
     * Orders still to review, asked for by the second tab and by the thank-you screen.
     */
    static final String PENDING = "order/myorderlist";
    /**
     * Path the review is sent to.
     */
    static final String REPORT = "order/orderreport";

    /**
     * One order awaiting review: number P1 of store 9, the same values the form is opened with
     * below.
     */
    static final String ONE_PENDING = "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
            + "\"data\":[{\"payment_order_number\":\"P1\",\"create_time\":\"2024-03-05\",\"total\":\"30\",\"integral\":\"0\","
            + "\"coupon\":\"0\",\"price\":\"30\",\"store_id\":9,\"store_name\":\"小店\"}]}}";

    /**
     * The extras id, name and shopId are the ones the pending tab passes, as the first test
     * checks.
     */
    TalkActvity form() throws Exception {
        loggedIn("tk");
        return start(TalkActvity.class, new Intent(app(), TalkActvity.class)
                .putExtra("name", "小店").putExtra("id", "P1").putExtra("shopId", "9"));
    }

    /** Taps the star bar on its nth star (1 to 5); the bar is five stars with half a star between. */
    static void star(View bar, int n) {
        // The bar is taken as seven star widths, five stars plus four half-star gaps. With width
        // 700 and no padding, star is 100 and n = 4 gives x = 3 × 150 + 50 = 500, the middle of
        // the fourth star, which spans 450 to 550.
        float star = bar.getWidth() / 7f;
        float x = bar.getPaddingLeft() + (n - 1) * 1.5f * star + star / 2;
        // A down and an up at the same point make a tap that sets the rating at that star.
        touch(bar, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    @Test
    public void thePendingTabOpensTheReviewOfAnOrder() throws Exception {
        loggedIn("tk");
        server.answer(REVIEWED, "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"store_id\":9,\"store_name\":\"小店\",\"payment_order_number\":\"P0\",\"content\":\"很好吃\","
                + "\"create_time\":\"2024-03-01\",\"star_num\":5,\"store_star_num\":4}]}}");
        TalkListActivity list = start(TalkListActivity.class);
        until("my reviews", () -> shown(list).contains("很好吃"));
        // The list asks for page 1 first.
        assertEquals("1", server.last(REVIEWED).param("page"));
        assertTrue(shown(list).contains("订单号：P0"));

        server.answer(PENDING, ONE_PENDING);
        tap(list.findViewById(R.id.rl_02));
        until("the pending orders", () -> shown(list).contains("去评价"));
        // The label sits inside the clickable row, so its parent is tapped.
        tap((View) text(list, "去评价").getParent());
        Intent review = started(TalkActvity.class);
        assertEquals("P1", review.getStringExtra("id"));
        assertEquals("小店", review.getStringExtra("name"));
        assertEquals("9", review.getStringExtra("shopId"));
    }

    @Test
    public void noOrderLeftToReviewShowsTheEmptyPicture() throws Exception {
        loggedIn("tk");
        server.answer(REVIEWED, "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        TalkListActivity list = start(TalkListActivity.class);
        // With no review written the empty picture becomes visible.
        until("the empty picture", () -> list.findViewById(R.id.iv_no).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReviewNeedsText() throws Exception {
        TalkActvity talk = form();
        tap(talk.findViewById(R.id.title_right_name));
        // Sending with no text only toasts.
        assertEquals("请填写评价", ShadowToast.getTextOfLatestToast());
        // Lets pending work run so a review request, had one been sent, would be recorded.
        settle();
        assertTrue(server.requests(REPORT).isEmpty());
    }

    @Test
    public void aReviewSendsTheStarsTheTextAndAnonymity() throws Exception {
        TalkActvity talk = form();
        assertTrue(shown(talk).contains("小店"));
        // 4 stars on the first bar and 2 on the second come back as star_num 4.0 and
        // store_star_num 2.0, and each bar's label changes to match.
        star(talk.findViewById(R.id.sb_one), 4);
        star(talk.findViewById(R.id.sb_two), 2);
        assertTrue(shown(talk).contains("满意"));
        assertTrue(shown(talk).contains("不满意"));
        ((EditText) talk.findViewById(R.id.et_talk)).setText(" 很新鲜 ");
        // Tapping this row turns on anonymity, sent as is_anonymous 1.
        tap(talk.findViewById(R.id.rl_talk));

        server.answer(REPORT, "{\"code\":0,\"message\":\"评价成功\"}");
        tap(talk.findViewById(R.id.title_right_name));
        started(TalkFinishActivity.class);
        assertEquals("P1", server.last(REPORT).param("order_attach_number"));
        // Ratings are sent as decimals, and the padded text is sent trimmed.
        assertEquals("4.0", server.last(REPORT).param("star_num"));
        assertEquals("2.0", server.last(REPORT).param("store_star_num"));
        assertEquals("很新鲜", server.last(REPORT).param("content"));
        assertEquals("1", server.last(REPORT).param("is_anonymous"));
        assertEquals("", server.last(REPORT).param("multiple_file"));
        assertTrue(talk.isFinishing());
    }

    /** Picks the picture dish.jpg on the review form, as the picture picker hands it back. */
    void pickPicture(TalkActvity talk) throws Exception {
        // The camera permission is granted first so that the add tap leads to the picker being
        // started.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(talk.findViewById(R.id.item_picture_add));
        Intent pick = started(MultiImageSelectorActivity.class);
        File picture = new File(app().getCacheDir(), "dish.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(talk).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void picturesAreUploadedBeforeTheReview() throws Exception {
        TalkActvity talk = form();
        pickPicture(talk);
        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/dish.jpg\"}");
        // The review itself is refused, so the form must stay open after the upload and the send.
        server.answer(REPORT, "{\"code\":1,\"message\":\"已评价过\"}");
        ((EditText) talk.findViewById(R.id.et_talk)).setText("很新鲜");
        tap(talk.findViewById(R.id.title_right_name));
        until("the review", () -> server.last(REPORT) != null);
        assertEquals("dish.jpg", server.last("image/app_upload").fileName("0"));
        // The uploaded url is passed to the review as multiple_file.
        assertEquals("http://img.example/dish.jpg", server.last(REPORT).param("multiple_file"));
        until("the answer", () -> "已评价过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(talk.isFinishing());
    }

    @Test
    public void aFailedPictureUploadCanBeTriedAgain() throws Exception {
        TalkActvity talk = form();
        pickPicture(talk);
        ((EditText) talk.findViewById(R.id.et_talk)).setText("很新鲜");
        server.fail("image/app_upload");
        tap(talk.findViewById(R.id.title_right_name));
        // A failed upload is reported by this toast.
        until("the failure", () -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/dish.jpg\"}");
        server.answer(REPORT, "{\"code\":0,\"message\":\"评价成功\"}");
        tap(talk.findViewById(R.id.title_right_name));
        started(TalkFinishActivity.class);
        // Two upload requests in all, each carrying only the one picture, so the retry does not
        // pile up copies.
        assertEquals(2, server.requests("image/app_upload").size());
        assertEquals(1, server.last("image/app_upload").files.size());
    }

    @Test
    public void theThanksListLeadsToTheNextReviewOrToMyReviews() throws Exception {
        loggedIn("tk");
        server.answer(REVIEWED, "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        // A review list is left open so the go button of the thank-you screen can be seen to
        // finish it.
        TalkListActivity list = start(TalkListActivity.class);
        server.answer(PENDING, ONE_PENDING);
        TalkFinishActivity thanks = start(TalkFinishActivity.class);
        until("the pending order", () -> shown(thanks).contains("小店"));
        // Going to review the next order starts the form for P1 and closes the thank-you screen.
        tap(text(thanks, "去评价"));
        assertEquals("P1", started(TalkActvity.class).getStringExtra("id"));
        assertTrue(thanks.isFinishing());

        TalkFinishActivity again = start(TalkFinishActivity.class);
        // The go button finishes the open list and its own screen, and starts a new list.
        tap(again.findViewById(R.id.tv_go));
        started(TalkListActivity.class);
        assertTrue(list.isFinishing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theThanksScreenOpensMyReviewsWhenNoListIsOpen() throws Exception {
        TalkActvity talk = form();
        ((EditText) talk.findViewById(R.id.et_talk)).setText("很新鲜");
        server.answer(REPORT, "{\"code\":0,\"message\":\"评价成功\"}");
        tap(talk.findViewById(R.id.title_right_name));
        // A successful review leads to the thank-you screen.
        TalkFinishActivity thanks = follow(TalkFinishActivity.class);
        tap(thanks.findViewById(R.id.tv_go));
        // With no list open, the go button still starts one.
        started(TalkListActivity.class);
        assertTrue(thanks.isFinishing());
    }
}
