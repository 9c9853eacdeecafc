/*
 * Finds app members among the phone's contacts and lists them as possible friends. onAsyLayoutInit
 * requests READ_CONTACTS; when it is granted, readContactPhones collects the numbers and, if there
 * are any, they are posted in one request. The answer is shown through a new FriendTelListAdapter
 * whose button opens AddMsgActivity. onResume shows a permission message once the request has been
 * made and the permission is still missing. The static instance is set in onCreate and cleared in
 * onDestroy only if it still points to this screen.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.FriendTelListAdapter;
import com.lc.cardspace.conn.GetPhoneList;
import com.lc.cardspace.conn.GetPhoneListPost;
import com.lc.cardspace.view.AsyActivityView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 通讯录好友: the members whose phone numbers are in the phone's contacts (friend/select with the
 * numbers joined by commas). A row's button opens AddMsgActivity to send the friend request; after
 * it is sent, AddMsgActivity finishes {@link #instance} and opens the list again, fresh.
 */
public class MyTelListActivity extends BaseActivity {

    /** The open list screen, finished by AddMsgActivity after a friend request. */
    public static MyTelListActivity instance;

    /**
     * Set just before the permission request, so onResume does not show the permission message
     * before the user has been asked.
     */
    private boolean permissionAsked;

    private GetPhoneListPost phoneListPost = new GetPhoneListPost(new AsyCallBack<GetPhoneList>() {
        @Override
        public void onSuccess(String toast, int type, GetPhoneList info) throws Exception {
            // Each answer builds a new adapter; the empty check below covers both a null result
            // and an empty one.
            FriendTelListAdapter telListAdapter = new FriendTelListAdapter(context, info.getResult());
            telListAdapter.setClick(new FriendTelListAdapter.click() {
                @Override
                public void click(String id, String name, String header, String phone) {
                    // Only the member id is forwarded, with type "2"; the name, header and phone
                    // are not used.
                    startActivity(new Intent(context, AddMsgActivity.class)
                            .putExtra("id", id)
                            .putExtra("type", "2"));
                }
            });
            setList(telListAdapter);
            if (info.getResult() == null || info.getResult().isEmpty()) {
                nothing(R.string.no_tel_friend);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentViewAsy(R.layout.activity_my_tel_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("通讯录好友");
        RecyclerView recyclerView = findViewById(R.id.tel_list_rec);
        initRecyclerview(recyclerView);
        permissionAsked = true;
        PermissionsActivity.StartActivity(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsActivity.PermissionsCallBack() {
            @Override
            public void onSuccess() {
                String phones = readContactPhones();
                // With no usable numbers, the empty state is shown and no request is sent.
                if (phones.length() == 0) {
                    nothing(R.string.no_tel_friend);
                    return;
                }
                phoneListPost.phone = phones;
                phoneListPost.keyword = "";
                phoneListPost.execute(context, false);
            }
        });
    }

    /** Back from the permission request without the permission: says why the list is empty. */
    @Override
    protected void onResume() {
        super.onResume();
        if (permissionAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            nothing(R.string.no_contacts_permission);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer list screen may already have replaced `instance`, so only a reference to this
        // screen is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Every number in the contacts, digits only and without the +86 / 86 prefix, each once,
     * joined by commas ("" for none).
     */
    private String readContactPhones() {
        Set<String> phones = new LinkedHashSet<>();
        // Only the NUMBER column is queried, so index 0 reads it.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(0);
                    if (number == null) {
                        continue;
                    }
                    // Every character that is not a digit is dropped: "+86 139 0000 1111" becomes
                    // "8613900001111".
                    number = number.replaceAll("[^0-9]", "");
                    // Only a 13-digit number starting with 86 loses the prefix, so "8613900001111"
                    // becomes "13900001111", and 11-digit numbers stay as they are.
                    if (number.length() == 13 && number.startsWith("86")) {
                        number = number.substring(2);
                    }
                    if (number.length() > 0) {
                        // The LinkedHashSet drops repeated numbers and keeps the order of their
                        // first appearance.
                        phones.add(number);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        return TextUtils.join(",", phones);
    }

    private void nothing(int text) {
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        asyList.comeType = "1";
        asyList.list.add(R.mipmap.no_search);
        asyList.list.add(text);
        // The empty state is tied to GetPhoneListPost and uses the no_search picture with the
        // given text.
        AsyActivityView.nothing(context, GetPhoneListPost.class, asyList);
    }
}
