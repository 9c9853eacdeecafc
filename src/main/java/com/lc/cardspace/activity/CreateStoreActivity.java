/*
 * Drives a store-application form. The user types a store name, contact name and street address,
 * picks a main category and a province/city/district, and submits them through a CreateStorePost
 * request. Every text edit and picker result calls check, which keeps isCanCreate and the submit
 * button's background in step with whether all required inputs are filled. The request is filled
 * in stages: location from saved preferences at layout init, category and location from picker
 * callbacks, and the text fields only at submit time. A hotline row opens a confirmation dialog
 * that leads to the phone dialer.
 */
package com.lc.cardspace.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CreateStorePost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CreateStoreActivity extends BaseActivity {

    @BindView(R.id.create_store_name)
    EditText mCreateStoreName;
    @BindView(R.id.create_store_mainproject)
    RelativeLayout mCreateStoreMainproject;
    @BindView(R.id.create_store_area)
    RelativeLayout mCreateStoreArea;
    @BindView(R.id.create_store_address)
    EditText mCreateStoreAddress;
    @BindView(R.id.create_store_ckxq)
    TextView mCreateStoreCkxq;
    @BindView(R.id.create_store_create)
    TextView mCreateStoreCreate;
    @BindView(R.id.create_store_fwxy)
    TextView mCreateStoreFwxy;
    /**
     * 手机号
     */
    @BindView(R.id.create_store_phone)
    RelativeLayout rl_create_store_phone;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * 服务热线
     */
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    /**
     * 服务热线
     */
    @BindView(R.id.ll_hot)
    RelativeLayout ll_hot;
    @BindView(R.id.create_people_name)
    EditText etName;

    /**
     * Only written by check; onClick submits the request only while this is true, so it must be
     * refreshed after every input change.
     */
    private boolean isCanCreate = false;

    /**
     * Shared request object: its fields are set from several places before execute is called. The
     * toast shows the server message for any response, but only code 0 counts as success.
     */
    private CreateStorePost createStorePost = new CreateStorePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(4);
                // On success this screen and any ShopAdmissionActivity on the activity stack are
                // both closed, returning past the admission flow.
                ActivityStack.finishActivity(ShopAdmissionActivity.class);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously, so view work starts in onAsyLayoutInit rather
        // than here.
        setContentViewAsy(R.layout.activity_create_store);
    }

    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        // Binding must come first because every later statement reads the bound views.
        ButterKnife.bind(this);
        setTitleName("申请入驻");
        // Each picker row shows its value in its second child; check compares that child's text
        // against the placeholder strings.
        TextView tv = (TextView) mCreateStoreArea.getChildAt(1);
        createStorePost.province = BaseApplication.BasePreferences.readProvince();
        createStorePost.city = BaseApplication.BasePreferences.readCity();
        createStorePost.area = BaseApplication.BasePreferences.readDistrict();
        // Prefills the location from saved preferences and shows province, city and district
        // joined with no separator. Because this replaces the area row's text, check's area
        // condition passes from the start unless the joined text equals the placeholder.
        StringBuffer stringBuffer = new StringBuffer(createStorePost.province);
        stringBuffer.append(createStorePost.city).append(createStorePost.area);
        tv.setText(stringBuffer.toString());

        mCreateStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mCreateStoreName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
      // Filters the contact name as it is typed. Calling setText here fires this watcher again,
      // but on that second pass the text is already filtered, so the equality test stops the
      // recursion.
      etName.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          String editable = etName.getText().toString();
          String str = CreateStoreActivity.stringFilter(editable);
          if (!editable.equals(str)) {
            // setText moves the cursor to the start, so the next line puts it back at the end of
            // the filtered text.
            etName.setText(str);
            //设置新的光标所在位置
            etName.setSelection(str.length());
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
      });
        mCreateStoreAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });

        // Only displays the stored phone; the request takes its phone from preferences at submit
        // time, not from this view.
        tv_phone.setText(BaseApplication.BasePreferences.getPhone());

        ChangeUtils.setTextColor(mCreateStoreFwxy);
        ChangeUtils.setTextColor(tv_hot);
        // The hotline text may contain commas, which showDialog strips before dialing.
        tv_hot.setText(BaseApplication.BasePreferences.readContact());
        ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        // 设置渐变动画
        ObjectAnimator  objectAnimator = ObjectAnimator.ofFloat(ll_hot, "alpha", 0f, 1f);
        // Fades the hotline row in from fully transparent to fully opaque over 1000 ms.
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    private void showDialog() {
        // AffirmDialog is subclassed inline so onAffirm can read the current hotline text when the
        // user confirms.
        AffirmDialog dialog = new AffirmDialog(this, "确认拨打客服电话？") {
            @Override
            public void onAffirm() {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call. Example: "12,34" becomes "tel:1234".
                dialIntent.setData(Uri.parse("tel:" + tv_hot.getText().toString().replaceAll(",","")));
                startActivity(dialIntent);
            }
        };
        dialog.setAffirmText("拨打");
        dialog.show();
    }

    /**
     * Tests the inputs in a fixed order and stops at the first one that fails, returning its code:
     * 1 store name empty, 2 category still shows its placeholder, 3 area still shows its
     * placeholder, 4 address empty, 5 contact name empty. 6 means all pass. Example: name "A" with
     * no category chosen returns 2 and greys the button. Only the all-pass branch enables
     * submission and applies the active background and color.
     */
    private int check() {
        if (mCreateStoreName.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 1;
        } else if (((TextView) mCreateStoreMainproject.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzzyxm))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 2;
        } else if (((TextView) mCreateStoreArea.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzszdq))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 3;
        } else if (mCreateStoreAddress.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 4;
        } else if (etName.getText().length() == 0) {
          isCanCreate = false;
          mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
          return 5;
        }
        // The active background is set first and then recolored by ChangeUtils; reversing the two
        // would let the background resource overwrite the color.
        isCanCreate = true;
        mCreateStoreCreate.setBackgroundResource(R.drawable.shape_e7_solid_corners7);
        ChangeUtils.setViewColor(mCreateStoreCreate);
        return 6;
    }

    /**
     * Handles the two picker rows, the two article links and the submit button; the hotline row
     * has its own listener set in onAsyLayoutInit.
     */
    @OnClick({R.id.create_store_mainproject, R.id.create_store_area, R.id.create_store_ckxq, R.id.create_store_create, R.id.create_store_fwxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_store_mainproject:
                // The picker returns its choice through a callback. A null result leaves the row,
                // the request and the button state unchanged.
                MainProjectActivity.StartActivity(context, new MainProjectActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ClassilyItem classilyItem) {
                        if (classilyItem != null) {
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setText(classilyItem.title);
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            // The request stores the category id, while the row shows its title.
                            createStorePost.category = classilyItem.id;
                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_area:
                ShopAddressActivity.StartActivity(context, new ShopAddressActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem expressAddressItem, ExpressAddressItem expressAddressItem2, ExpressAddressItem expressAddressItem3) {
                        // The row and request change only when all three levels come back
                        // non-null, so province, city and area always come from the same pick.
                        if (expressAddressItem != null && expressAddressItem2 != null && expressAddressItem3 != null) {
                            ((TextView) mCreateStoreArea.getChildAt(1)).setText(expressAddressItem.name + expressAddressItem2.name + expressAddressItem3.name);
                            ((TextView) mCreateStoreArea.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            createStorePost.province = expressAddressItem.name;
                            createStorePost.city = expressAddressItem2.name;
                            createStorePost.area = expressAddressItem3.name;
                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_ckxq:
                WebActivity.startActivitys(this, "申请入驻", "http://www.app.example/v2.0/html/article_view?article_id=35");
                break;
            // While isCanCreate is false the tap does nothing, with no toast or highlight of the
            // missing field.
            case R.id.create_store_create:
                if (isCanCreate) {
                    // Text fields are trimmed and read only now, so edits made after the last
                    // check are still sent; check itself only tests length, so whitespace-only
                    // input passes it but is sent as empty.
                    createStorePost.store_name = mCreateStoreName.getText().toString().trim();
                    createStorePost.address = mCreateStoreAddress.getText().toString().trim();
                    createStorePost.phone = BaseApplication.BasePreferences.getPhone();
                    createStorePost.username = etName.getText().toString().trim();
                    createStorePost.execute();
                }
                break;
            case R.id.create_store_fwxy:
                WebActivity.startActivitys(context, getString(R.string.store_service_agreement), "http://www.app.example/v2.0/html/article_view?article_id=34");
                break;
        }
    }

  // 只保留字母、数字和汉字
  public static String stringFilter(String str) throws PatternSyntaxException {
   // Removes every character that is not an ASCII letter, ASCII digit or a CJK ideograph in
   // U+4E00–U+9FA5. Example: "Li Lei_1!" becomes "LiLei1". Spaces are removed as well, so trim has
   // nothing left to strip.
   String regEx   = "[^a-zA-Z0-9\u4E00-\u9FA5]";
    Pattern p   =   Pattern.compile(regEx);
    Matcher m   =   p.matcher(str);
    return m.replaceAll("").trim();
  }
}
