/*
 * Drives the shop collection screen under Robolectric and checks its delete mode: each test logs
 * in, queues a two-shop list answer, starts the screen with the status extra false and waits until
 * both rows are laid out. It then taps the title button, the rows and the bottom bar, and checks
 * the row checks, the select-all check, the toast and the delete request the server receives. The
 * helpers look views up again by adapter position on every call, because a redraw can rebind rows.
 * tapAndDraw idles the main looper after each tap so the list has redrawn before an assertion
 * reads it; openShops must run first, since it sets collect.
 */
package com.lc.cardspace.adapter;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MyCollectActivity;
import com.lc.cardspace.view.CheckView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks of the deletable list sections (deleadapter.BaseCarAdapter) as the collection screen
 * uses them: delete mode, checking rows, the bottom bar's select all and deleting the checked rows.
 */
public class BaseCarAdapterTest extends AppTest {

    /**
     * One page with two shops, ids 5 and 6; the select-all delete test expects exactly these ids,
     * joined as "5,6".
     */
    static final String SHOPS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":1,\"last_page\":1,"
            + "\"per_page\":10,\"total\":2,\"data\":["
            + "{\"store_id\":\"5\",\"store_name\":\"甲店\",\"collect\":\"3\",\"is_invalid\":\"0\"},"
            + "{\"store_id\":\"6\",\"store_name\":\"乙店\",\"collect\":\"8\",\"is_invalid\":\"0\"}]}}";

    /**
     * Set by openShops; the helpers dereference it without a null check.
     */
    private MyCollectActivity collect;

    /**
     * The row's check area stays hidden until the title button is tapped, and that same tap also
     * shows the bottom bar and renames the button.
     */
    @Test
    public void manageShowsTheRowChecksAndTheDeleteBar() throws Exception {
        openShops();
        assertEquals(View.GONE, checkArea(0).getVisibility());

        tapAndDraw(collect.findViewById(R.id.title_right_name));
        assertEquals(View.VISIBLE, checkArea(0).getVisibility());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.my_collect_bottom).getVisibility());
        assertEquals("完成", ((TextView) collect.findViewById(R.id.title_right_name)).getText().toString());
    }

    /**
     * Tapping a row itself toggles its check; select-all follows the rows, set only when both are
     * checked and cleared as soon as one is unchecked.
     */
    @Test
    public void checkingEveryRowChecksSelectAll() throws Exception {
        openShops();
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        tapAndDraw(row(0));
        assertTrue(rowCheck(0).isCheck());
        assertFalse(barCheck().isCheck());
        tapAndDraw(row(1));
        assertTrue(barCheck().isCheck());
        tapAndDraw(row(0));
        assertFalse(barCheck().isCheck());
    }

    @Test
    public void selectAllThenDeleteSendsEveryRowInOneRequest() throws Exception {
        openShops();
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        tapAndDraw(collect.findViewById(R.id.collect_allbar_layout));
        assertTrue(rowCheck(0).isCheck());
        assertTrue(rowCheck(1).isCheck());

        // Queued before the tap, so the request the delete button sends finds its answer.
        server.answer("store/collect_store_delete", "{\"code\":0,\"message\":\"删除成功\"}");
        tapAndDraw(collect.findViewById(R.id.collect_allbar_deleteall));
        // Both checked ids go out in one request as a comma-joined store_id, waited for up to 5000
        // ms.
        assertEquals("5,6", server.await("store/collect_store_delete", 5000).param("store_id"));
        // The bottom bar hiding is taken as the sign that the answer was handled and delete mode
        // ended.
        until("delete mode to end", () -> collect.findViewById(R.id.my_collect_bottom).getVisibility() == View.GONE);
    }

    /**
     * With no row checked, the delete button only toasts a prompt and sends no request.
     */
    @Test
    public void deletingWithNothingCheckedSendsNothing() throws Exception {
        openShops();
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        tapAndDraw(collect.findViewById(R.id.collect_allbar_deleteall));
        assertEquals("请选择要删除的店铺", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("store/collect_store_delete"));
    }

    /**
     * Three taps mean enter, leave and enter again; the row checked in the first round is
     * unchecked on re-entry, which shows that leaving clears the checks.
     */
    @Test
    public void leavingDeleteModeClearsTheChecks() throws Exception {
        openShops();
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        tapAndDraw(row(0));
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        tapAndDraw(collect.findViewById(R.id.title_right_name));
        assertFalse(rowCheck(0).isCheck());
        assertFalse(barCheck().isCheck());
    }

    private void openShops() throws Exception {
        loggedIn("tok");
        server.answer("store/collect_store_list", SHOPS);
        collect = start(MyCollectActivity.class,
                new Intent(app(), MyCollectActivity.class).putExtra("status", false));
        // Row 1 being bound means both shops are on screen, so every later row(0) and row(1)
        // lookup finds a view.
        until("the shop rows", () -> row(1) != null);
    }

    /**
     * Returns null while no holder is laid out for the position; only the wait in openShops relies
     * on that null, and the other helpers assume a row is present.
     */
    private View row(int position) {
        RecyclerView list = collect.findViewById(R.id.my_collect_rec);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private View checkArea(int position) {
        return row(position).findViewById(R.id.collect_shop_item_layout);
    }

    private CheckView rowCheck(int position) {
        return row(position).findViewById(R.id.collect_shop_item_check);
    }

    private CheckView barCheck() {
        return collect.findViewById(R.id.collect_allbar_check_layout);
    }

    /** Taps the view and lets the list redraw its rows. */
    private static void tapAndDraw(View view) {
        tap(view);
        // Advancing the paused main looper by 50 ms runs the tasks the tap posted, such as the
        // list's rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
