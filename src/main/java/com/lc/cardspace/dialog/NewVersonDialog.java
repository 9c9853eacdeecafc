/*
 * Shows a new-version prompt filled from an UpdataGet.Info. The constructor sets the layout, binds
 * the views and writes the version number into two text views. A subclass supplies updata(), which
 * runs when the update button is clicked. Every click handled by onClick ends by dismissing the
 * dialog.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.UpdataGet;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;

//最新版本
public abstract class NewVersonDialog extends BaseDialog implements View.OnClickListener{
    @BindView(R.id.new_version_delete)
    ImageView mCancel;

    @BindView(R.id.new_version_red)
    ImageView red;

    @BindView(R.id.new_version_ver2)
    TextView ver2;

    @BindView(R.id.new_version_ver1)
    TextView ver1;

    @BindView(R.id.new_version_updata)
    TextView updata;

    public NewVersonDialog(Context context, UpdataGet.Info info){
        super(context);
        setContentView(R.layout.dialog_new_version);
        // Must follow setContentView, since the binding searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);

        Window window = getWindow();

        android.view.WindowManager.LayoutParams wl = window
                .getAttributes();
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // With show_version_number of 2.1, ver1 reads v2.1 and ver2 embeds V2.1 in its sentence.
        ver1.setText("v"+info.show_version_number);
        ver2.setText("我们已经准备好了更流畅更稳定的V"+info.show_version_number+"版本，敬请体验");
        // Tinting is applied only when a main text color string is stored in preferences;
        // otherwise the layout's own colors stay.
        if(!TextUtil.isNull(BaseApplication.BasePreferences.getMainTextColorString())){
            ChangeUtils.setImageColor(red);
            ChangeUtils.setViewColor(updata);
        }

    }
    @OnClick({R.id.new_version_delete,R.id.new_version_updata})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.new_person_delete:
                break;
            case R.id.new_version_updata:
                updata();
                break;
        }
        // Runs for every click routed here, so the update button both calls updata() and closes
        // the dialog.
        dismiss();
    }
    public abstract void updata();
}
