/*
 * Shows the shop's licence documents in a recycler list. Once the asynchronous layout is ready, it
 * binds the views, sets the title, prepares the recycler and starts the licence request. On
 * success, the callback puts the business licence path at the front of the other-licence list and
 * passes that list to BuccessLienceView through setList.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.BusinessLicensePost;
import com.lc.cardspace.deleadapter.BuccessLienceView;
import com.lc.cardspace.entity.BusinessLicenseList;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

public class ShopIdentificationActivity  extends BaseActivity {

    @BindView(R.id.business_license_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.title_name)
    TextView mTitleName;
    /**
     * The callback changes result.data.other_licence in place. Adding the business licence at
     * index 0 makes it the first row, ahead of the other licences.
     */
    public BusinessLicensePost businessLicensePost=new BusinessLicensePost(new AsyCallBack<BusinessLicenseList>() {
        @Override
        public void onSuccess(String toast, int type, BusinessLicenseList result) throws Exception {
            BusinessLicenseList businessLicenseList=new BusinessLicenseList();
            // OtherLicenceBean is an inner class of DataBean, which is an inner class of
            // BusinessLicenseList, so outer instances are created only so this entry can be built.
            BusinessLicenseList.DataBean.OtherLicenceBean otherLicenceBean = businessLicenseList.new DataBean().new OtherLicenceBean();
            otherLicenceBean.name="营业执照";
            otherLicenceBean.path=result.data.business_license;
            result.data.other_licence.add(0,otherLicenceBean);
            setList(new BuccessLienceView(context,result.data.other_licence));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through the asynchronous variant, so views are bound in
        // onAsyLayoutInit rather than here.
        setContentViewAsy(R.layout.activity_identification_pt);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Binding must run first because recyclerview is null until ButterKnife fills it, and
        // initRecyclerview uses it.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        initRecyclerview(recyclerview);
        businessLicensePost.execute(true);
    }
}
