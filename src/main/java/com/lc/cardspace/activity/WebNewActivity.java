/*
 * Sets the activity_web_new layout directly with setContentView when created. It holds a
 * TalkAllNoListPost whose success and end callbacks are empty, so a response to that request
 * changes nothing on this screen.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.TalkAllNoList;
import com.lc.cardspace.conn.TalkAllNoListPost;
import com.zcx.helper.http.AsyCallBack;

public class WebNewActivity extends BaseActivity {

    private TalkAllNoListPost shopShangjiaBackPost = new TalkAllNoListPost(new AsyCallBack<TalkAllNoList>() {

        @Override
        public void onSuccess(String toast, int type, TalkAllNoList info) throws Exception {
        }

        @Override
        public void onEnd(String result, int type) throws Exception {
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_new);
    }
}
