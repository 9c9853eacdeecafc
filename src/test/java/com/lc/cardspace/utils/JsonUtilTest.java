/*
 * Maps JSON texts onto entities with JsonUtil.parseJsonToBean. It checks nested objects, lists,
 * unknown and absent keys, empty input and a value of the wrong shape. The last test goes through
 * a ChangeAvatarPost request against a canned my/avatar answer. There, an answer of the wrong
 * shape is expected to call onFail and then onEnd, with no onSuccess.
 */
package com.lc.cardspace.utils;

import com.google.gson.JsonSyntaxException;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.conn.ChangeAvatarPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.MineModle;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** How answers are mapped onto the entities the screens read. */
public class JsonUtilTest extends AppTest {

    @Test
    public void anAnswerIsMappedOntoNestedEntitiesByKey() {
        // The "unknown" key has no matching field and is expected to be ignored without error.
        MineModle mine = JsonUtil.parseJsonToBean("{\"code\":0,\"message\":\"ok\",\"data\":{"
                + "\"userInfo\":{\"nickname\":\"小王\",\"usable_money\":\"8.50\"},"
                + "\"assistant\":[{\"key\":\"address\",\"title\":\"地址\"},{\"key\":\"collect\"}],\"unknown\":1}}", MineModle.class);

        // code is the number 0 in the JSON, yet it is read back as the text "0".
        assertEquals("0", mine.code);
        assertEquals("小王", mine.data.userInfo.nickname);
        assertEquals("8.50", mine.data.userInfo.usable_money);
        assertEquals(2, mine.data.assistant.size());
        // The second assistant item has no title; only its key is checked.
        assertEquals("collect", mine.data.assistant.get(1).key);
        // Keys the answer lacks stay null, lists too: Gson skips the inner classes' initializers.
        assertNull(mine.data.orderStat);
        assertNull(mine.data.distribution);
    }

    @Test
    public void noAnswerMapsToNothing() {
        // Both empty and null input give null rather than throwing.
        assertNull(JsonUtil.parseJsonToBean("", Info.class));
        assertNull(JsonUtil.parseJsonToBean(null, Info.class));
    }

    @Test
    public void aValueOfTheWrongShapeIsRefused() {
        try {
            // data is a string where Info expects an object, which Gson refuses with
            // JsonSyntaxException.
            JsonUtil.parseJsonToBean("{\"code\":0,\"data\":\"none\"}", Info.class);
            fail("a string where an object belongs was mapped");
        } catch (JsonSyntaxException expected) {
            // the requests catch it and report a failure
        }
    }

    @Test
    public void anAnswerOfTheWrongShapeFailsTheUpload() throws Exception {
        // data is an array [1,2], where the request expects Info.
        server.answer("my/avatar", "{\"code\":0,\"message\":\"ok\",\"data\":[1,2]}");
        final List<String> calls = new ArrayList<>();
        ChangeAvatarPost post = new ChangeAvatarPost(new AsyCallBack<Info>() {
            @Override
            public void onSuccess(String toast, int type, Info info) {
                calls.add("success");
            }

            @Override
            public void onFail(String toast, int type) {
                calls.add("fail");
            }

            @Override
            public void onEnd(String toast, int type) {
                calls.add("end");
            }
        });
        post.execute(app(), false);
        // The request runs asynchronously, so the test waits until onEnd has been recorded.
        until("the upload's end", () -> calls.contains("end"));

        // The order matters: onFail comes before onEnd, and onSuccess never runs.
        assertEquals("[fail, end]", calls.toString());
    }
}
