/*
 * Tests the evaluation form and the screens around it. form starts the form directly with the
 * goods passed as a serialized list under "good"; the first test instead reaches the form from a
 * completed order's details. Submitting sends an evaluate/report request carrying the good's id,
 * stars, trimmed text, anonymity flag and media URLs. Pictures and video are uploaded first, and
 * the report sends the URLs those uploads return; a failed upload blocks the report until a retry
 * succeeds. The remaining tests check the my-evaluations list and the two media viewers' position
 * labels.
 */
package com.lc.cardspace.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.EvaluateActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.MedioPhoneActivity;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.activity.MyEvaluateActivity;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.activity.RecordVideoActivity;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;
import com.module.selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating an order's goods with stars, text, pictures and video; my evaluations; the viewers. */
@Config(qualifiers = "w360dp-h1200dp")
public class EvaluateTest extends ScreenTest {

    /**
     * The report endpoint whose requests most tests inspect.
     */
    static final String REPORT = "evaluate/report";
    static final String OK = "{\"code\":0,\"message\":\"ok\"}";

    /**
     * Only the id and name are set, so a good left like this has no text, and the form refuses it.
     */
    static MyOrderGoodItem good(String id, String name) {
        MyOrderGoodItem good = new MyOrderGoodItem();
        good.order_goods_id = id;
        good.goods_name = name;
        return good;
    }

    /**
     * The varargs are copied into an ArrayList because the extra must be Serializable. The app
     * uses the same "good" key when it opens the next form.
     */
    EvaluateActivity form(MyOrderGoodItem... goods) throws Exception {
        loggedIn("tk");
        ArrayList<MyOrderGoodItem> list = new ArrayList<>();
        for (MyOrderGoodItem good : goods) {
            list.add(good);
        }
        return start(EvaluateActivity.class, new Intent(app(), EvaluateActivity.class).putExtra("good", list));
    }

    /**
     * Writes three bytes into the app's cache so the picker and the uploads get a real, non-empty
     * file. Calling it again with the same name overwrites the file.
     */
    static File file(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** The first shown view of this id. */
    static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCompletedOrderIsEvaluatedFromItsDetails() throws Exception {
        loggedIn("tk");
        // Status 3 is a completed order, shown as 交易成功, and its bottom bar offers 评价.
        server.answer(OrderDetailsTest.DETAILS, OrderDetailsTest.details("3", ""));
        MyOrderDetailsActivity details = start(MyOrderDetailsActivity.class,
                new Intent(app(), MyOrderDetailsActivity.class).putExtra("integral_order_id", "31"));
        until("the order", () -> shown(details).contains("交易成功"));
        tap(OrderDetailsTest.bar(details, "评价"));
        Intent intent = started(EvaluateActivity.class);
        // The evaluate intent carries the order's shop as a serialized item, which is read back
        // here for its name.
        assertEquals("小店", ((MyOrderShopItem) intent.getSerializableExtra("shop")).store_name);

        // The intent captured from the details screen is started by hand, so the form gets exactly
        // the extras the details screen built.
        EvaluateActivity evaluate = start(EvaluateActivity.class, intent);
        assertTrue(shown(evaluate).contains("小店"));
        // A fresh form shows the top rating label, and star_num is sent as 5 when no star is
        // touched.
        assertTrue(shown(evaluate).contains("非常好"));
        ((EditText) evaluate.findViewById(R.id.evaluate_good_content)).setText(" 很新鲜 ");
        // One tap on the anonymity switch; after it the report carries is_anonymous 0.
        tap(evaluate.findViewById(R.id.evaluate_good_anonymity));
        server.answer(REPORT, OK);
        // After a successful report the form loads the orders still to evaluate. This page holds
        // one more order, with good 78.
        server.answer("order/orderEvaluateList", "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":1,\"last_page\":1,"
                + "\"per_page\":10,\"total\":1,\"data\":[{\"order_attach_id\":\"32\",\"store_list\":{\"store_name\":\"大店\"},"
                + "\"order_goods_evaluate\":[{\"order_goods_id\":\"78\",\"goods_name\":\"梨\"}]}]}}");
        tap(evaluate.findViewById(R.id.evaluate_commit));
        until("the orders still to evaluate", () -> shown(evaluate).contains("大店"));
        assertEquals("77", server.last(REPORT).param("order_goods_id"));
        assertEquals("5", server.last(REPORT).param("star_num"));
        assertEquals("很新鲜", server.last(REPORT).param("content"));
        assertEquals("0", server.last(REPORT).param("is_anonymous"));
        // No pictures were chosen, so multiple_file is sent empty rather than left out.
        assertEquals("", server.last(REPORT).param("multiple_file"));
        assertTrue(shown(evaluate).contains("评价成功"));

        // Tapping 去评价 on the next order opens a new form for its goods and closes this one.
        tap(text(evaluate, "去评价"));
        @SuppressWarnings("unchecked")
        List<MyOrderGoodItem> next = (List<MyOrderGoodItem>) started(EvaluateActivity.class).getSerializableExtra("good");
        assertEquals("78", next.get(0).order_goods_id);
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void everyGoodNeedsItsText() throws Exception {
        MyOrderGoodItem apple = good("77", "苹果");
        apple.content = "很新鲜";
        // The first good has text and the second does not. The check stops at the first good
        // without text and names it in the toast.
        EvaluateActivity evaluate = form(apple, good("78", "梨"));
        tap(evaluate.findViewById(R.id.evaluate_commit));
        assertEquals("请填写梨的评价", ShadowToast.getTextOfLatestToast());
        settle();
        // Nothing is sent, not even the first good's evaluation.
        assertTrue(server.requests(REPORT).isEmpty());
    }

    @Test
    public void picturesAndVideoAreUploadedBeforeTheEvaluation() throws Exception {
        // Camera permission is granted up front so the media dialog leads on to recording or
        // choosing instead of stopping to ask for it.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MyOrderGoodItem apple = good("77", "苹果");
        apple.content = "很新鲜";
        EvaluateActivity evaluate = form(apple);

        // visible is needed because the cell must be looked up only among shown views.
        tap(visible(evaluate.getWindow().getDecorView(), R.id.item_evaluate_video));
        Dialog affirm = ShadowDialog.getLatestDialog();
        tap(affirm.findViewById(R.id.affirm_iv_bg));
        RecordVideoActivity record = follow(RecordVideoActivity.class);
        // The record screen starts a chooser for a result. Answering the chooser with a local file
        // hands the video back and closes the record screen.
        ShadowActivity.IntentForResult chooser = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File video = file("clip.mp4");
        shadowOf(record).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        until("the video is handed back", record::isFinishing);

        tap(visible(evaluate.getWindow().getDecorView(), R.id.item_evaluate_nophone));
        // This time the picture cell opens the selector directly. The selector's result passes the
        // chosen paths under select_result.
        Intent pick = started(MultiImageSelectorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("dish.jpg").getPath());
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));

        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/dish.jpg\"}");
        server.answer("image/upload_video", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://v.example/clip.mp4\"}");
        server.answer(REPORT, OK);
        tap(evaluate.findViewById(R.id.evaluate_commit));
        until("the evaluation", () -> server.last(REPORT) != null);
        // The picture is sent as multipart part "0" and the video as part "video". The report then
        // sends the URLs those uploads returned, not the local paths.
        assertEquals("dish.jpg", server.last("image/app_upload").fileName("0"));
        assertEquals("clip.mp4", server.last("image/upload_video").fileName("video"));
        assertEquals("http://img.example/dish.jpg", server.last(REPORT).param("multiple_file"));
        assertEquals("http://v.example/clip.mp4", server.last(REPORT).param("video"));
    }

    @Test
    public void aFailedUploadStopsAndATapRetriesIt() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MyOrderGoodItem apple = good("77", "苹果");
        apple.content = "很新鲜";
        EvaluateActivity evaluate = form(apple);
        tap(visible(evaluate.getWindow().getDecorView(), R.id.item_evaluate_nophone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg));
        Intent pick = started(MultiImageSelectorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("dish.jpg").getPath());
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));

        // The picture upload is made to fail; the form shows the failure toast and sends no
        // report.
        server.fail("image/app_upload");
        tap(evaluate.findViewById(R.id.evaluate_commit));
        until("the failure", () -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests(REPORT).isEmpty());

        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/dish.jpg\"}");
        server.answer(REPORT, OK);
        tap(evaluate.findViewById(R.id.evaluate_commit));
        until("the evaluation", () -> server.last(REPORT) != null);
        // There are two picture uploads in all, the failed one and the retry, so a failed upload
        // is attempted again in full.
        assertEquals(2, server.requests("image/app_upload").size());
    }

    @Test
    public void aVideoThatCannotBeReadIsRefused() throws Exception {
        RecordVideoActivity record = start(RecordVideoActivity.class);
        ShadowActivity.IntentForResult chooser = shadowOf(record).getNextStartedActivityForResult();
        // The content URI points to nothing readable. The record screen shows the message, stays
        // open and keeps its prompt.
        shadowOf(record).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nowhere/clip.mp4")));
        until("the message", () -> "视频读取失败，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(record.isFinishing());
        assertTrue(shown(record).contains("从手机中选择一段视频"));
    }

    @Test
    public void myEvaluationsShowTheirStarsGoodsAndPictures() throws Exception {
        loggedIn("tk");
        server.answer("evaluate/myEvaluateList", "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":1,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"format_create_time\":\"2024-03-05\",\"content\":\"很新鲜\",\"star_num\":4,"
                + "\"goods_id\":\"5\",\"video\":\"http://v.example/1.mp4\",\"video_snapshot\":\"http://v.example/1.jpg\","
                + "\"multiple_file\":[\"http://img.example/a.jpg\"],"
                + "\"order_goods_my_evaluate\":{\"attr\":\"红\",\"file\":\"http://img.example/g.jpg\",\"goods_name\":\"苹果\"}}]}}");
        MyEvaluateActivity mine = start(MyEvaluateActivity.class);
        until("my evaluation", () -> shown(mine).contains("很新鲜"));
        String shown = shown(mine);
        // star_num 4 is shown as four filled stars and one empty star, followed by the date and
        // the text in that order.
        assertTrue(shown, shown.contains("★★★★☆|2024-03-05|很新鲜"));
        assertTrue(shown.contains("苹果"));

        RecyclerView media = mine.findViewById(R.id.my_evaluate_media);
        // The evaluation has a video and one picture; the viewer opened from the item at index 1
        // reads 2/2.
        tap(media.getChildAt(1));
        MedioPhoneActivity viewer = follow(MedioPhoneActivity.class);
        assertTrue(shown(viewer).contains("2/2"));

        tap(mine.findViewById(R.id.my_evaluate_goods));
        // The goods row opens the good's details and passes goods_id 5 under the integral_order_id
        // key.
        assertEquals("5", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void aPictureViewerStartsAtTheTappedPicture() throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add("http://img.example/1.jpg");
        pictures.add("http://img.example/2.jpg");
        pictures.add("http://img.example/3.jpg");
        MedioPhoneNewActivity viewer = start(MedioPhoneNewActivity.class, new Intent(app(), MedioPhoneNewActivity.class)
                .putStringArrayListExtra("shop_goods", pictures).putExtra("pos", "1"));
        assertTrue(shown(viewer).contains("2/3"));
        android.support.v4.view.ViewPager pager = viewer.findViewById(R.id.medio_phone_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // settle lets the page change reach the label, which then reads 3/3.
        settle();
        assertTrue(shown(viewer).contains("3/3"));
    }
}
