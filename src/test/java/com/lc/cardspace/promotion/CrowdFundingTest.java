/*
 * Checks the crowdfunding screens: the user's own raising activity with its friends' records,
 * sharing it, the full record list, and sending points to a friend's activity. Each test queues
 * canned JSON on server for the endpoint constants below, starts a screen, waits for text and
 * asserts on what is shown, on the parameters sent and on whether the screen closes.
 */
package com.lc.cardspace.promotion;

import android.content.Intent;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CrowdFundingActivity;
import com.lc.cardspace.activity.RaisingRecordsActivity;
import com.lc.cardspace.activity.ZhongchouOrderActivity;
import com.lc.cardspace.dialog.NormalShareDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Crowdfunding: my raising activity and its friends, raising points for a friend, the records. */
public class CrowdFundingTest extends PromotionTest {

    /**
     * RAISE loads the user's activity together with its first page of records, RECORDS loads the
     * full record list, RAISE_INFO loads a friend's activity and SEND sends points to it.
     */
    static final String RAISE = "integral/raise_integral";
    static final String RECORDS = "integral/activity_details";
    static final String RAISE_INFO = "integral/integral_web";
    static final String SEND = "integral/send_integral";

    static String raising(String status) {
        // Status "1" is used for a running activity and "2" for an ended one. number "2" is shown
        // as the multiplier "2倍", integral 300 is the user's points, activityData.integral 800 is
        // shown in its own view, and url is the link that invites share.
        return "{\"code\":0,\"number\":\"2\",\"status\":\"" + status + "\",\"integral\":\"300\",\"url\":\"https://share.example/raise/12\","
                + "\"activityData\":{\"integral_raise_activity_id\":\"12\",\"integral\":\"800\",\"end_time\":\"2030-01-01\"},"
                + "\"record_data\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":"
                + "[{\"nickname\":\"好友甲\",\"grant_integral\":\"100\",\"create_time\":\"06-01\"}]}}";
    }

    /**
     * Opens the user's activity and waits for the first friend's record to show.
     */
    private CrowdFundingActivity crowd(String status) throws Exception {
        server.answer(RAISE, raising(status));
        CrowdFundingActivity crowd = start(CrowdFundingActivity.class);
        until(crowd, "好友甲");
        return crowd;
    }

    /**
     * The friend's id goes in the extra "id" and is sent to the server as uid. The screen shows
     * pay_points 500 and the activity's integral 1000, and the helper waits for the 1000.
     */
    private ZhongchouOrderActivity raiseFor(String friend) throws Exception {
        server.answer(RAISE_INFO, "{\"code\":0,\"pay_points\":\"500\",\"data\":{\"integral_raise_activity_id\":12,\"integral\":\"1000\"}}");
        ZhongchouOrderActivity raise = start(ZhongchouOrderActivity.class, new Intent(app(), ZhongchouOrderActivity.class).putExtra("id", friend));
        until(raise, "1000");
        return raise;
    }

    @Test
    public void myRaisingShowsThePointsRaisedAndTheFriendsWhoRaisedThem() throws Exception {
        loggedIn("tk");
        CrowdFundingActivity crowd = crowd("1");
        String shown = shown(crowd);
        assertTrue(shown, shown.contains("800|"));
        // The line must match exactly, including the four spaces and the line break.
        assertTrue(shown, shown.contains("我的积分：300    筹集倍数：2倍\n结束时间：2030-01-01"));
        assertTrue(shown, shown.contains("好友甲|筹集时间: 06-01|100|"));
        assertEquals("1", server.last(RAISE).param("page"));
        assertEquals("tk", server.last(RAISE).header("token"));
    }

    @Test
    public void friendsAreInvitedWithTheActivitysPage() throws Exception {
        loggedIn("tk");
        CrowdFundingActivity crowd = crowd("1");
        press(crowd.findViewById(R.id.crowd_invite));
        assertTrue(dialog() instanceof NormalShareDialog);
        // Inviting opens a NormalShareDialog that shares the url from the answer.
        assertEquals("https://share.example/raise/12", sharedLink(dialog()));
    }

    @Test
    public void anEndedActivityInvitesNoOne() throws Exception {
        loggedIn("tk");
        CrowdFundingActivity crowd = crowd("2");
        assertTrue(shown(crowd).contains("活动已结束"));
        press(crowd.findViewById(R.id.crowd_invite));
        // On an ended activity the invite only toasts, and no dialog appears.
        toast("活动已结束");
        assertFalse(dialogShowing());
    }

    @Test
    public void theRecordsOfTheActivityAreListed() throws Exception {
        loggedIn("tk");
        CrowdFundingActivity crowd = crowd("1");
        // This endpoint nests its page under data, not result.
        server.answer(RECORDS, "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":"
                + "[{\"nickname\":\"好友乙\",\"integral\":\"60\",\"create_time\":\"06-02\"}]}}");
        press(text(crowd, "筹集记录"));
        RaisingRecordsActivity records = follow(RaisingRecordsActivity.class);
        until(records, "好友乙");
        assertTrue(shown(records).contains("好友乙|06-02|60|"));
        // The records screen asks for activity 12, the id taken from activityData.
        assertEquals("12", server.last(RECORDS).param("integral_raise_activity_id"));
    }

    @Test
    public void anActivityWithoutRecordsSaysSo() throws Exception {
        server.answer(RECORDS, "{\"code\":0,\"data\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        RaisingRecordsActivity records = start(RaisingRecordsActivity.class,
                new Intent(app(), RaisingRecordsActivity.class).putExtra("integral_raise_activity_id", "12"));
        // An empty record list shows the not_raised string resource.
        until(records, app().getString(R.string.not_raised));
    }

    @Test
    public void pointsAreRaisedForAFriend() throws Exception {
        loggedIn("tk");
        ZhongchouOrderActivity raise = raiseFor("33");
        assertTrue(shown(raise).contains("500|"));
        assertEquals("33", server.last(RAISE_INFO).param("uid"));
        server.answer(SEND, "{\"code\":0,\"message\":\"转赠成功\"}");

        ((EditText) raise.findViewById(R.id.et_jifen)).setText("100");
        press(raise.findViewById(R.id.tv_btn_yes));
        toast("转赠成功");
        assertEquals("100", server.last(SEND).param("grant_integral"));
        assertEquals("7", server.last(SEND).param("grant_id"));
        assertEquals("33", server.last(SEND).param("receive_id"));
        assertEquals("12", server.last(SEND).param("integral_raise_activity_id"));
        assertEquals("2", server.last(SEND).param("type"));
        assertTrue(raise.isFinishing());
    }

    @Test
    public void noPointsTypedRaisesNothing() throws Exception {
        loggedIn("tk");
        ZhongchouOrderActivity raise = raiseFor("33");
        // With the amount left empty the screen asks for a number and sends nothing.
        press(raise.findViewById(R.id.tv_btn_yes));
        toast("请输入积分数量");
        settle();
        assertNull(server.last(SEND));
    }

    @Test
    public void tooFewPointsKeepTheScreenOpen() throws Exception {
        loggedIn("tk");
        ZhongchouOrderActivity raise = raiseFor("33");
        server.answer(SEND, "{\"code\":-1,\"message\":\"积分不足\"}");
        ((EditText) raise.findViewById(R.id.et_jifen)).setText("9999");
        press(raise.findViewById(R.id.tv_btn_yes));
        toast("积分不足");
        assertFalse(raise.isFinishing());
    }

    @Test
    public void aRaisingThatCannotBeFoundClosesTheScreen() throws Exception {
        loggedIn("tk");
        // If the friend's activity can't be loaded (code -1), the screen closes itself.
        server.answer(RAISE_INFO, "{\"code\":-1,\"message\":\"活动不存在\"}");
        ZhongchouOrderActivity raise = start(ZhongchouOrderActivity.class, new Intent(app(), ZhongchouOrderActivity.class).putExtra("id", "33"));
        until("the screen closed", raise::isFinishing);
    }
}
