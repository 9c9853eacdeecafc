/*
 * Edits an existing delivery address passed in as the "address" extra, and either saves it through
 * UpdataAddressPost or deletes it through DeleteAddressPost. updataAddressPost doubles as the form
 * state. It is filled from the extra at layout init and later updated by the area dialog and by
 * Address events from EventBus. The name, phone and house-number fields are read back into it at
 * save time. On code 0, both posts send an AddressResult on the default EventBus and close the
 * screen.
 */
package com.lc.cardspace.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DeleteAddressPost;
import com.lc.cardspace.conn.UpdataAddressPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.dialog.DeleteAddressDialog;
import com.lc.cardspace.dialog.FrightDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.AddressResult;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.AddressVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.editadd_ll_name)
    EditText mEditaddLlName;
    @BindView(R.id.editadd_ll_lxr)
    LinearLayout mEditaddLlLxr;
    @BindView(R.id.editadd_ll_phone)
    EditText mEditaddLlPhone;
    @BindView(R.id.editadd_ll_area)
    LinearLayout mEditaddLlArea;
    @BindView(R.id.editadd_tv_areaname)
    TextView mEditaddTvAreaname;
    @BindView(R.id.editadd_ll_xxdz)
    LinearLayout mEditaddLlXxdz;
    @BindView(R.id.editadd_tv_xxdz)
    TextView mEditaddTvXxdz;
    @BindView(R.id.editadd_ll_mph)
    EditText mph;
    @BindView(R.id.editadd_ll_szmr)
    AddressVisibleView mEditaddLlSzmr;
    @BindView(R.id.editadd_tv_add)
    TextView mEditaddTvAdd;

    /**
     * The address from the intent; it is also passed to FrightDialog when that dialog is first
     * built.
     */
    private Address address;
    /**
     * Built on the first area tap and then reused, so the same listener and initial address serve
     * every later tap.
     */
    private FrightDialog frightDialog;

    private UpdataAddressPost updataAddressPost = new UpdataAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 counts as success, but the server message is toasted either way; the
            // AddressResult carries code 0 and an empty Address.
            if (info.code == 0) {
                EventBus.getDefault().post(new AddressResult(0, new Address()));
                finish();
            }
        }
    });

    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddressResult(0, new Address()));
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding, EventBus registration and form setup happen in onAsyLayoutInit, which follows
        // this asynchronous layout call.
        setContentViewAsy(R.layout.activity_edit_address);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.edit_add));
        setRightName(getResources().getString(R.string.delete));

        EventBus.getDefault().register(this);

        // Every field is copied into updataAddressPost, so fields the user never touches are
        // resent with their original values. lat and lng become strings through + "", and
        // member_address_id identifies the record for both update and delete.
        address = (Address) getIntent().getSerializableExtra("address");
        if(address!=null){
            updataAddressPost.name=address.name;
            mEditaddLlName.setText(updataAddressPost.name);

            updataAddressPost.phone=address.phone;
            mEditaddLlPhone.setText(updataAddressPost.phone);

            updataAddressPost.province=address.province;
            updataAddressPost.city=address.city;
            updataAddressPost.area=address.area;
            updataAddressPost.street=address.street;
            // The region parts are joined with two spaces. This label is also what the save step
            // checks for emptiness and what the address search screen receives.
            mEditaddTvAreaname.setText(updataAddressPost.province+"  "+updataAddressPost.city+"  "+updataAddressPost.area+"  "+updataAddressPost.street);

            updataAddressPost.location_address=address.location_address;
            mEditaddTvXxdz.setText(updataAddressPost.location_address);

            updataAddressPost.address=address.address;
            mph.setText(updataAddressPost.address);

            updataAddressPost.is_default=address.is_default;
            updataAddressPost.lat = address.lat + "";
            updataAddressPost.lng = address.lng + "";
            updataAddressPost.member_address_id=address.member_address_id;

            // The default switch is on only when is_default is the string "1"; at save time the
            // switch state becomes "1" or "0" again.
            mEditaddLlSzmr.setCheck(address.is_default.equals("1"));
        }

        ChangeUtils.setViewColor(mEditaddTvAdd);
    }

    @Override
    public void onRightClick(View view) {
        new DeleteAddressDialog(context, getResources().getString(R.string.nkyxz),
                getResources().getString(R.string.cancel), getResources().getString(R.string.delete_address)) {
            @Override
            public void onDelete() {
                // Delete uses the id copied from the intent extra, and the dialog is dismissed
                // while the request runs.
                deleteAddressPost.member_address_id=updataAddressPost.member_address_id;
                deleteAddressPost.execute(EditAddressActivity.this.context,true);
                dismiss();
            }
        }.show();
    }

    @OnClick({R.id.editadd_ll_lxr, R.id.editadd_ll_area, R.id.editadd_ll_xxdz, R.id.editadd_tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editadd_ll_lxr:
                new AffirmDialog(context, "是否打开联系人？") {
                    @Override
                    public void onAffirm() {
                        // Both contact permissions are requested through PermissionsActivity. The
                        // picker opens only in the onSuccess callback, with request code 1 and the
                        // phone-item type, so the result URI points at one phone row.
                        String[] strings = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
                        PermissionsActivity.StartActivity(strings, new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.PICK");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setType("vnd.android.cursor.dir/phone_v2");
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                }.show();
                break;
            case R.id.editadd_ll_area:
                if (frightDialog == null)
                    frightDialog = new FrightDialog(context, address, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area, ExpressAddressItem street) {
                            // Each assignment sets a post field and also yields the name for the
                            // label. When the street item is the "暂不选择" option, street is stored
                            // as an empty string.
                            mEditaddTvAreaname.setText((updataAddressPost.province = province.name) + "  " + (updataAddressPost.city = city.name) + "  " + (updataAddressPost.area = area.name) + "  " + ("暂不选择".equals(street.name)?(updataAddressPost.street=""):(updataAddressPost.street = street.name)));
                        }
                    }, false);
                frightDialog.show();
                break;
            case R.id.editadd_ll_xxdz:
                // Started without a request code, so no result comes back to onActivityResult.
                startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", mEditaddTvAreaname.getText().toString().trim()));
                break;
            case R.id.editadd_tv_add:
                // Validation stops at the first failing field with a toast; for the name and
                // house-number fields, that field's hint is the message. Values that pass are
                // copied into the post as validation goes on.
                if (TextUtil.isNull(mEditaddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddLlName.getHint());
                    return;
                } else
                    updataAddressPost.name = mEditaddLlName.getText().toString().trim();

                // If checkPhone rejects the number, break leaves the switch, no toast is shown
                // here and nothing is sent.
                if (PhoneUtils.checkPhone(mEditaddLlPhone.getText().toString().trim())) {
                    updataAddressPost.phone = mEditaddLlPhone.getText().toString().trim();
                } else
                    break;

                if (TextUtil.isNull(mEditaddTvAreaname.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }

                if (TextUtil.isNull(mEditaddTvXxdz.getText().toString().trim())) {
                    ToastUtils.showShort("请选择详细地址");
                    return;
                } else
                    updataAddressPost.location_address = mEditaddTvXxdz.getText().toString().trim();

                if (TextUtil.isNull(mph.getText().toString().trim())) {
                    ToastUtils.showShort(mph.getHint());
                    return;
                } else
                    updataAddressPost.address = mph.getText().toString().trim();

                updataAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";

                updataAddressPost.execute(context,true);

                break;
        }
    }

    /**
     * Receives any Address posted on the default EventBus while registered. It replaces the
     * detailed-address label and the post's location and coordinates, and leaves the other address
     * fields unchanged.
     */
    @Subscribe
    public void MainPo(Address address) {
        Log.e("MainPo: ", address.location_address);
        Log.e("MainPo: ", address.lat + "");
        Log.e("MainPo: ", address.lng + "");
        mEditaddTvXxdz.setText(updataAddressPost.location_address = address.location_address);
        updataAddressPost.lat = address.lat + "";
        updataAddressPost.lng = address.lng + "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any OK result is treated as the contact picker's row URI
        // in data.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();

            Uri contactData = data.getData();


            @SuppressWarnings("deprecation") Cursor cursor = getContentResolver().query(contactData, null, null, null, null);


            cursor.moveToFirst();


            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            // The picked row's _ID is used to query the phone table again.
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

            // Look up the phone number of the picked row
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID + " = ?", new String[]{contactId}, null);

            String PhoneNum = null;
            // If several rows match, the last number wins; if none match, PhoneNum stays null and
            // the phone field ends up empty.
            while (phone.moveToNext()) {
                PhoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                PhoneNum = PhoneUtils.formatPhoneNum(PhoneNum);
            }

            phone.close();

            cursor.close();
            // Name and phone only fill the form; they reach the post when the save button reads
            // the fields again.
            mEditaddLlName.setText(name);
            mEditaddLlPhone.setText(PhoneNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onAsyLayoutInit, so the finished activity no longer receives
        // Address events.
        EventBus.getDefault().unregister(this);
    }
}
