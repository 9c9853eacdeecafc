/*
 * Drives the points centre screens against answers set on the test server and checks what they
 * show, which requests they send with which parameters, and which activity they start. centre()
 * logs in as tk, answers the home, category and goods requests, starts the centre and returns only
 * once both the goods name and the three-day streak are shown. Because those two texts come from
 * different answers, each test begins from a fully loaded screen. The sign state given to centre()
 * becomes the home's sign_state: "0" gives a member who may still sign in, "1" one who already
 * has.
 */
package com.lc.cardspace.points;

import android.content.Intent;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.IntegralActivity;
import com.lc.cardspace.activity.IntegralGoodDetailsActivity;
import com.lc.cardspace.activity.IntegralRecordActivity;
import com.lc.cardspace.activity.IntegralTaskActivity;
import com.lc.cardspace.activity.NewIntegralDetailsActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.promotion.PromotionTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The points centre: the member's points and sign-in, the points goods by category, the tasks. */
public class PointsCentreTest extends PromotionTest {

    /**
     * Paths of the sign-in and category requests, used both to answer them and to look up the last
     * request recorded for each.
     */
    static final String SIGN = "integral/sign";
    static final String CLASSIFY = "integral/classify";

    /**
     * signed goes into sign_state and points into pay_points; the streak is fixed at 3, which is
     * why centre() waits for 已连续签到3天.
     */
    static String home(String signed, String points) {
        return "{\"code\":0,\"result\":{\"member\":{\"nickname\":\"小明\",\"pay_points\":\"" + points + "\","
                + "\"sign_state\":\"" + signed + "\",\"continuous_days\":\"3\"}}}";
    }

    /**
     * One page with a single good of id 61 at 100 points and 9.9, so its row reads 100积分+¥9.9;
     * total 1 at 10 per page leaves no further page.
     */
    static String goods(String name) {
        return "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"integral_id\":\"61\","
                + "\"integral_name\":\"" + name + "\",\"integral\":\"100\",\"price\":\"9.9\",\"file\":\"\"}]}}";
    }

    /**
     * The sign state string is passed straight into the home answer, so callers pick whether the
     * sign button starts enabled.
     */
    private IntegralActivity centre(String signed) throws Exception {
        loggedIn("tk");
        server.answer(Conn.INTEGRAL_HOME, home(signed, "320"));
        // A single category with id 5; the screen is expected to put 全部 before it, and its id is
        // what a press on it sends.
        server.answer(CLASSIFY, "{\"code\":0,\"result\":[{\"integral_classify_id\":\"5\",\"title\":\"生活\"}]}");
        server.answer(Conn.INTEGRAL_GOOD_LIST, goods("积分水杯"));
        IntegralActivity centre = start(IntegralActivity.class);
        // Both texts are awaited because the goods and the streak arrive from separate requests,
        // and a test must not start with only one of them shown.
        until(centre, "积分水杯");
        until(centre, "已连续签到3天");
        return centre;
    }

    @Test
    public void theMemberSignsInForTheDay() throws Exception {
        IntegralActivity centre = centre("0");
        assertTrue(shown(centre).contains("小明|已连续签到3天|签到|"));
        assertTrue(shown(centre).contains("320|"));
        // The token from loggedIn() is expected in the token header of the home request.
        assertEquals("tk", server.last(Conn.INTEGRAL_HOME).header("token"));
        // The sign-in answer and the home reload it leads to are set before the press, so whatever
        // the press sends finds its answer ready.
        server.answer(SIGN, "{\"code\":0,\"message\":\"签到成功\"}");
        // The reload reports sign_state 1 and 330 points, 10 more than the 320 shown before, which
        // the later checks look for.
        server.answer(Conn.INTEGRAL_HOME, home("1", "330"));

        press(centre.findViewById(R.id.integral_sign));
        toast("签到成功");
        until(centre, "已签到");
        assertTrue(shown(centre).contains("330|"));
        // Once signed in the button is expected disabled, which keeps the member from signing a
        // second time.
        assertFalse(centre.findViewById(R.id.integral_sign).isEnabled());
    }

    @Test
    public void aMemberSignedInAlreadyCannotSignAgain() throws Exception {
        IntegralActivity centre = centre("1");
        // With sign_state 1 the press must not reach the server.
        press(centre.findViewById(R.id.integral_sign));
        // settle() runs before the check so a request the press might queue would already be
        // recorded.
        settle();
        assertNull(server.last(SIGN));
    }

    @Test
    public void theGoodsComeByCategoryAndOpenTheirDetails() throws Exception {
        IntegralActivity centre = centre("0");
        // The category bar reads 全部 followed by the one category from the answer.
        until(centre, "全部|生活|");
        assertTrue(shown(centre).contains("积分水杯|100积分+¥9.9|"));
        // The first goods load is for all categories, so integral_classify_id goes out empty.
        assertEquals("", server.last(Conn.INTEGRAL_GOOD_LIST).param("integral_classify_id"));

        // The new goods answer is set before the category press, so the reload it causes shows
        // 生活纸巾.
        server.answer(Conn.INTEGRAL_GOOD_LIST, goods("生活纸巾"));
        press(row(centre, "生活"));
        until(centre, "生活纸巾");
        // Pressing a category reloads from page 1 with that category's id, here 5.
        assertEquals("5", server.last(Conn.INTEGRAL_GOOD_LIST).param("integral_classify_id"));
        assertEquals("1", server.last(Conn.INTEGRAL_GOOD_LIST).param("page"));

        press(row(centre, "生活纸巾"));
        // The goods row hands its integral_id, 61, to the details as the id extra.
        assertEquals("61", started(IntegralGoodDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void theCentreLeadsToThePointsRecordsTasksAndOrders() throws Exception {
        // Each of the three buttons is pressed on the same centre, so each press must start its
        // own screen without leaving the centre.
        IntegralActivity centre = centre("0");
        press(centre.findViewById(R.id.integral_detail));
        started(NewIntegralDetailsActivity.class);
        press(centre.findViewById(R.id.integral_task));
        started(IntegralTaskActivity.class);
        press(centre.findViewById(R.id.integral_record));
        started(IntegralRecordActivity.class);
    }

    @Test
    public void theTasksShowWhatTheyGiveAndLeadToWhereTheyAreDone() throws Exception {
        loggedIn("tk");
        // perfect_info is done (status 1) and sign is not (status 0); each task shows its integral
        // as +N积分.
        server.answer(Conn.INTEGRAL_TASK, "{\"code\":0,\"result\":{\"avatar\":\"\","
                + "\"perfect_info\":{\"integral\":\"10\",\"status\":\"1\"},\"sign\":{\"integral\":\"5\",\"status\":\"0\"}}}");
        IntegralTaskActivity tasks = start(IntegralTaskActivity.class);
        until(tasks, "+5积分");
        String shown = shown(tasks);
        assertTrue(shown, shown.contains("+10积分|已完成|"));
        assertTrue(shown, shown.contains("+5积分|去完成|"));

        // The sign task leads back to the points centre rather than signing in on this screen.
        press(tasks.findViewById(R.id.task_sign));
        Intent sign = started(IntegralActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP must be set, so an open centre is brought forward and the
        // screens above it are closed instead of a second centre being stacked.
        assertTrue((sign.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The more button toggles the task list: the first press hides the sign task and the
        // second shows it again.
        press(tasks.findViewById(R.id.task_more));
        assertFalse(tasks.findViewById(R.id.task_sign).isShown());
        press(tasks.findViewById(R.id.task_more));
        assertTrue(tasks.findViewById(R.id.task_sign).isShown());
    }
}
