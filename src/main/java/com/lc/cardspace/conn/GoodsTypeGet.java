package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品一级分类，作为筛选的多选项。Info 也是附近门店分类 (NearByGoodsTypeGet) 的结果。
 */
@HttpInlet(Conn.FIRST_CLASSFY_LIST)
public class GoodsTypeGet extends BaseAsyGet<GoodsTypeGet.Info> {

    public GoodsTypeGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * On code 0 a synthetic "全部分类" option with id -1 comes first and starts selected, followed
     * by one option per category. Any other code returns null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code == 0) {
            MultipleView multipleView = new MultipleView();
            multipleView.id = -1;
            multipleView.position = 0;
            multipleView.name = "全部分类";
            multipleView.isSelect = true;
            info.multipleViews.add(multipleView);

            JSONArray jsonArray = t.optJSONArray("result");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    multipleView = new MultipleView();
                    // position equals the index in multipleViews, after the "全部分类" entry.
                    multipleView.position = i + 1;
                    multipleView.id = jsonObject.optInt("goods_classify_id");
                    multipleView.name = jsonObject.optString("title");
                    info.multipleViews.add(multipleView);
                }
            }
            return info;
        }
        return null;
    }

    public static class Info {
        public int code;
        public String message;
        //多选view模型
        public List<MultipleView> multipleViews = new ArrayList<>();
    }
}
