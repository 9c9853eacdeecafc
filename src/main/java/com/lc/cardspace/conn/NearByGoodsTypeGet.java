/*
 * Turns the store category reply into a list of MultipleView choices inside a GoodsTypeGet.Info.
 * When code is 0 it first adds a preselected entry for all categories, then one entry per element
 * of result. Any other code gives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

//附近门店-全部分类
@HttpInlet( "store/platform_classify")
public class NearByGoodsTypeGet extends BaseAsyPost<GoodsTypeGet.Info>{
    public NearByGoodsTypeGet(AsyCallBack<GoodsTypeGet.Info> callBack) {
        super(callBack);
    }

    @Override
    protected GoodsTypeGet.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        GoodsTypeGet.Info info = new GoodsTypeGet.Info();
        //message	失败时为报错信息
        //code	失败为-1
        //result	成功时的数据对象

        if(jsonRoot.optInt( "code")  == 0)
        {
            //多选view模型
            MultipleView multipleView = null;

            //全部
            multipleView = new MultipleView();
            // The all-categories entry uses id -1 and position 0 and starts selected, so real
            // categories take positions from 1 upward.
            multipleView.id = -1;
            multipleView.position = 0;
            multipleView.name = "全部分类";
            multipleView.isSelect = true;
            info.multipleViews.add( multipleView);

            JSONArray jsonArray = jsonRoot.optJSONArray( "result");
            if(jsonArray != null)
            {
                for (int i = 0; i < jsonArray.length(); i++) {
                    multipleView = new MultipleView();
                    JSONObject jsonObject = jsonArray.optJSONObject( i);
                    // Positions are shifted by one to make room for the all-categories entry; for
                    // example, the third category (i = 2) gets position 3.
                    multipleView.position = i+1;
                    multipleView.id = jsonObject.optInt( "store_classify_id");
                    multipleView.name = jsonObject.optString( "title");
                    info.multipleViews.add( multipleView);
                }
            }
            return info;
        }
        return null;
    }
}
