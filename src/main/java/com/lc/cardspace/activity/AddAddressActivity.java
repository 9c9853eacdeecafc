/*
 * Collects a new delivery address into one shared AddAddressPost and submits it. The name and
 * phone come from typing or a contact pick, handled in onActivityResult. The region comes from the
 * FrightDialog callback, and the detailed location from an Address received by onEvent. The door
 * number and the default flag are read at submit time. Because all of these write the same request
 * object, values set earlier stay in it until the add button validates the screen and executes it.
 * The activity registers on the EventBus in onCreate and unregisters in onDestroy.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.AddAddressPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.dialog.FrightDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.AddressResult;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.AddressVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加收件地址
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.add_ll_name)
    EditText mAddLlName;
    @BindView(R.id.add_ll_phone)
    EditText mAddLlPhone;
    @BindView(R.id.add_ll_lxr)
    LinearLayout mAddLlLxr;
    @BindView(R.id.add_ll_area)
    LinearLayout mAddLlArea;
    @BindView(R.id.add_ll_xxdz)
    LinearLayout mAddLlXxdz;
    @BindView(R.id.add_tv_xxdz)
    TextView mAddTvXxdz;
    @BindView(R.id.addadd_ll_szmr)
    AddressVisibleView mEditaddLlSzmr;
    @BindView(R.id.addadd_ll_mph)
    EditText mEditaddMph;
    @BindView(R.id.addadd_tv_add)
    TextView mEditaddTvAdd;
    @BindView(R.id.add_tv_areaname)
    TextView mAddtvAreaName;
    /**
     * Created on the first region tap and then reused, so later taps show the same dialog instead
     * of building a new one.
     */
    private FrightDialog frightDialog;

    /**
     * Request object shared by every handler on this screen, each filling its own fields before
     * execute. On success the server message is always toasted. Only code 0 broadcasts an
     * AddressResult with type 0 and an empty Address and closes the screen; any other code leaves
     * the form open for correction.
     */
    private AddAddressPost addAddressPost = new AddAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddressResult(0, new Address()));
                AddAddressActivity.this.finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Needed so onEvent receives Address posts while the screen is alive; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.add_add));
        initDate();
    }

    private void initDate(){}

    /**
     * Only the result code is checked; the single request started here uses code 1. The
     * display_name and _id of the picked row are read, and then phone rows whose _id equals that
     * id are queried. If no phone row matches, phoneNumber stays null and the phone field is
     * emptied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            //联系人的Uri
            Uri contactData = data.getData();
            //指定获取_id和联系人姓名
            Cursor cursor = getContentResolver().query(contactData, null,null,null, null);
            // A new cursor sits before its first row, so it must be moved before getString can
            // read a column.
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            cursor.close();
            //指定获取NUMBER这一列数据
            String phoneNumber = null;
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "_id = " + contactId, null, null, null);
            // Each matching row overwrites phoneNumber, so with several rows the last one found is
            // the one shown.
            while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex("data1")).trim();
                phoneNumber = PhoneUtils.formatPhoneNum(phoneNumber);
            }
            phone.close();
            mAddLlName.setText(name);
            mAddLlPhone.setText(phoneNumber);
        }
    }

    /**
     * Runs on the main thread because it writes to views. The location text goes to both the label
     * and the request, and lat and lng are stored as text by concatenating them with an empty
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Address userInformation) {
        String areaName = userInformation.location_address;
        mAddTvXxdz.setText(addAddressPost.location_address = areaName);
        addAddressPost.lat = userInformation.lat + "";
        addAddressPost.lng = userInformation.lng + "";
    }

    @OnClick({R.id.add_ll_lxr, R.id.add_ll_area, R.id.add_ll_xxdz, R.id.addadd_tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ll_lxr:// 联系人
                // Confirm dialog, then contact permissions, then a pick of phone-type contacts
                // with request code 1; the chosen contact comes back through onActivityResult.
                new AffirmDialog(context, "是否打开联系人？") {
                    @Override
                    public void onAffirm() {
                        /**
                         * 申请权限
                         */
                        PermissionsActivity.StartActivity(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent contact = new Intent();
                                contact.setAction(Intent.ACTION_PICK);
                                contact.addCategory(Intent.CATEGORY_DEFAULT);
                                contact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                AddAddressActivity.this.startActivityForResult(contact, 1);
                            }
                        });
                    }
                }.show();
                break;
            case R.id.add_ll_area:// 所在区域
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem item, ExpressAddressItem cityItem, ExpressAddressItem districtItem, ExpressAddressItem sunbDistrictItem) {
                            addAddressPost.province = item.name;
                            addAddressPost.city = cityItem.name;
                            addAddressPost.area = districtItem.name;
                            // The street is stored as an empty string when the fourth-level name
                            // equals that literal.
                            addAddressPost.street = "暂不选择".equals(sunbDistrictItem.name) ? "" : sunbDistrictItem.name;
                            mAddtvAreaName.setText(addAddressPost.province + "  " + addAddressPost.city + "  " + addAddressPost.area + "  " + addAddressPost.street);
                        }
                    }, false);
                }
                frightDialog.show();
                break;
            case R.id.add_ll_xxdz:// 详细地址
                // Passes the trimmed region label as the "address" extra; the detail field is
                // filled only when an Address arrives in onEvent.
                startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", mAddtvAreaName.getText().toString().trim()));
                break;
            case R.id.addadd_tv_add:// 确认添加
                // 姓名
                if (TextUtil.isNull(mAddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mAddLlName.getHint());
                    return;
                } else {
                    addAddressPost.name = mAddLlName.getText().toString().trim();
                }
                // 手机号
                if (PhoneUtils.checkPhone(mAddLlPhone.getText().toString().trim())) {
                    addAddressPost.phone = mAddLlPhone.getText().toString().trim();
                } else {
                    // No toast is shown here when the phone check fails.
                    return;
                }
                // 所在区域
                if (TextUtil.isNull(mAddtvAreaName.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }
                // 详细地址
                if (TextUtil.isNull(mAddTvXxdz.getText().toString().trim())) {
                    ToastUtils.showShort("请选择详细地址");
                    return;
                } else {
                    // Overwrites the value onEvent stored with the trimmed label text.
                    addAddressPost.location_address = mAddTvXxdz.getText().toString().trim();
                }
                // 门牌号
                if (TextUtil.isNull(mEditaddMph.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddMph.getHint());
                    return;
                } else {
                    addAddressPost.address = mEditaddMph.getText().toString().trim();
                }
                // The default flag is sent as "1" or "0".
                addAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";
                addAddressPost.execute(context, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
