package com.lc.cardspace.conn;

import com.lc.cardspace.entity.ClassfyFragmentInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类页一级分类（左侧列表）。level 为分类展示等级："0" 只有一级分类，以宫格展示；其他值左侧列出一级
 * 分类，右侧展示所选分类的下级分类。
 */
@HttpInlet(Conn.FIRST_CLASSFY_LIST)
public class GoodsTypeLeftListGet extends BaseAsyGet<ClassfyFragmentInfo> {

    public GoodsTypeLeftListGet(AsyCallBack<ClassfyFragmentInfo> back) {
        super(back);
    }

    /**
     * Always returns an info. On code 0 it takes level from the top of the answer and one item per
     * entry of "result"; otherwise level is "" and the list stays empty.
     */
    @Override
    protected ClassfyFragmentInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ClassfyFragmentInfo info = new ClassfyFragmentInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        info.level = t.optString("level");
        if (info.code == 0) {
            JSONArray result = t.optJSONArray("result");
            if (result != null) {
                for (int i = 0; i < result.length(); i++) {
                    JSONObject object = result.optJSONObject(i);
                    ClassfyFragmentInfo.ClassFyOneItem item = info.new ClassFyOneItem();
                    item.goods_classify_id = object.optString("goods_classify_id");
                    item.adv_id = object.optString("adv_id");
                    item.title = object.optString("title");
                    item.thumb = object.optString("thumb");
                    info.classFyOneItems.add(item);
                }
            }
        }
        return info;
    }
}
