/*
 * Tests WebActivity as reached from the about page, a home banner, direct intents and the
 * collected-articles page. It checks, through ShadowWebView, whether an address was loaded with
 * loadUrl or an HTML text was loaded with loadDataWithBaseURL. openCollection logs in with a
 * token, stubs a list of two articles (the second one marked invalid), opens ContentActivity and
 * waits until both are shown. articles wraps those rows in the list reply, and the delete test
 * reuses it with no rows.
 */
package com.lc.cardspace.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AboutUsActivity;
import com.lc.cardspace.activity.ContentActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.adapter.BannerViewHolder;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.recycler.item.ThemeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages show the address or the text they are given. */
public class WebPagesTest extends AppTest {

    @Test
    public void theAgreementOpensAtItsAddressUnderItsTitle() throws Exception {
        AboutUsActivity about = start(AboutUsActivity.class);
        tap(about.findViewById(R.id.about_agreement));
        Intent intent = started(WebActivity.class);
        // The agreement passes its address in the file extra.
        assertEquals(Conn.USER_WEBURL, intent.getStringExtra("file"));

        WebActivity web = start(WebActivity.class, intent);
        assertTrue(shown(web).contains("用户协议|"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.helpcenter_list_webview));
        // An address is loaded as a URL, and no HTML text is loaded.
        assertEquals(Conn.USER_WEBURL, page.getLastLoadedUrl());
        assertNull(page.getLastLoadDataWithBaseURL());
    }

    @Test
    public void aBannersRichTextIsShownAsAPageFittedToTheScreen() throws Exception {
        ThemeBean banner = new ThemeBean();
        // Type 0 with an empty file and HTML content: the content, not an address, is expected to
        // be shown.
        banner.type = "0";
        banner.title = "春季大促";
        banner.file = "";
        banner.content = "<p>满100减20</p><img src=\"http://img.example/1.jpg\">";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BannerViewHolder holder = new BannerViewHolder();
        View view = holder.createView(home);
        // The banner is bound at position 0 before the tap, so the tap has data to open.
        holder.onBind(home, 0, banner);
        tap(view.findViewById(R.id.banner_image));

        WebActivity web = follow(WebActivity.class);
        assertTrue(shown(web).contains("春季大促|"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.helpcenter_list_webview));
        assertNull(page.getLastLoadedUrl());
        String html = page.getLastLoadDataWithBaseURL().data;
        // The content is expected to be wrapped unchanged in a body, together with a style that
        // scales images to the screen width.
        assertTrue(html, html.contains("<body><p>满100减20</p><img src=\"http://img.example/1.jpg\"></body>"));
        assertTrue(html, html.contains("img{max-width:100%;height:auto;}"));
    }

    @Test
    public void typeOneLoadsTheFileAsAnAddress() throws Exception {
        // Type 1 loads the file extra as an address. The surrounding spaces are expected to be
        // trimmed, and nothing is added in front, so the scheme stays absent.
        WebActivity web = start(WebActivity.class, new Intent(app(), WebActivity.class)
                .putExtra("goods_name", "会员卡").putExtra("file", " www.app.example/v2.0/my/index_web ").putExtra("type", "1"));
        assertEquals("www.app.example/v2.0/my/index_web",
                shadowOf((WebView) web.findViewById(R.id.helpcenter_list_webview)).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackThroughThePagesBeforeClosing() throws Exception {
        WebActivity web = start(WebActivity.class, new Intent(app(), WebActivity.class)
                .putExtra("goods_name", "文章").putExtra("file", "https://www.app.example/a"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.helpcenter_list_webview));
        // With back history, Back goes back one page once and keeps the activity open. Without
        // history, Back finishes it.
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aCollectedArticleOpensItsPage() throws Exception {
        ContentActivity content = openCollection();
        // A row shows the title, the collect count with its suffix, and the date.
        assertTrue(shown(content).contains("春季穿搭|12人收藏|2024-03-01|"));
        tap(clickable(find(content.getWindow().getDecorView(), "春季穿搭")));
        Intent intent = started(WebActivity.class);
        assertEquals("春季穿搭", intent.getStringExtra("goods_name"));
        // The address is built from ARTICLE_VIEW_WEB plus the article_id (31), not the collect id
        // (501).
        assertEquals(Conn.ARTICLE_VIEW_WEB + "31", intent.getStringExtra("file"));
        // The list request carries the logged-in token as a header.
        assertEquals("token-1", server.last("home/article_list").header("token"));
    }

    @Test
    public void anInvalidArticleDoesNotOpen() throws Exception {
        ContentActivity content = openCollection();
        // is_invalid 1 marks the article as gone: a toast appears and no activity is started.
        tap(clickable(find(content.getWindow().getDecorView(), "旧文章")));
        assertEquals("该内容已失效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theCheckedArticlesAreDeletedAfterConfirmingAndTheListReloads() throws Exception {
        ContentActivity content = openCollection();
        // The title's right button switches the page into edit mode, and the button then reads 完成.
        tap(content.findViewById(R.id.title_right_name));
        assertTrue(shown(content).contains("完成|"));
        // Deleting with nothing checked only shows a toast.
        tap(content.findViewById(R.id.collect_allbar_deleteall));
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());

        // In edit mode, tapping a row checks it instead of opening it.
        tap(clickable(find(content.getWindow().getDecorView(), "春季穿搭")));
        tap(content.findViewById(R.id.collect_allbar_deleteall));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The answers are stubbed before the confirmation, so the delete and the reload that
        // follows get them. The reload returns an empty list.
        server.answer("home/collect_article_delete", "{\"code\":0,\"message\":\"删除成功\"}");
        server.answer("home/article_list", articles(""));
        tap(confirm.findViewById(R.id.affirm_iv_bg));
        until("the list reloaded", () -> server.requests("home/article_list").size() == 2);
        // The delete sends the collect id (501), not the article id.
        assertEquals("501", server.last("home/collect_article_delete").param("collect_article_id"));
        until("the empty state", () -> shown(content).contains("暂无记录"));
        // With nothing left in the list, the bottom edit bar is hidden.
        assertEquals(View.GONE, content.findViewById(R.id.content_bottom).getVisibility());
    }

    private ContentActivity openCollection() throws Exception {
        loggedIn("token-1");
        server.answer("home/article_list", articles(
                "{\"collect_article_id\":\"501\",\"article_id\":\"31\",\"title\":\"春季穿搭\",\"collect\":\"12\","
                        + "\"date_time\":\"2024-03-01\",\"is_invalid\":\"0\",\"file\":\"\"},"
                        + "{\"collect_article_id\":\"502\",\"article_id\":\"30\",\"title\":\"旧文章\",\"collect\":\"3\","
                        + "\"date_time\":\"2023-01-01\",\"is_invalid\":\"1\",\"file\":\"\"}"));
        ContentActivity content = start(ContentActivity.class);
        until("the articles", () -> shown(content).contains("旧文章|"));
        return content;
    }

    private static String articles(String rows) {
        // The total is 2 whenever rows are given, which matches the two-row fixture only, and 0
        // for an empty list.
        return "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":" + (rows.isEmpty() ? 0 : 2)
                + ",\"current_page\":1,\"per_page\":10,\"data\":[" + rows + "]}}";
    }
}
