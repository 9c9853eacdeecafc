package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.LevelItem;
import com.lc.cardspace.recycler.item.LevelProgressItem;
import com.lc.cardspace.recycler.item.MyLevelConditionItem;
import com.lc.cardspace.recycler.item.MyLevelDytjItem;
import com.lc.cardspace.recycler.item.MyLevelMyItem;
import com.lc.cardspace.recycler.item.MyLevelRuleItem;
import com.lc.cardspace.recycler.item.MyLevelTitleItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 等级: the logged-in distributor's level page, read from data:
 * my {id, distribution_id, level_id, name, pic} (the member's level), level [{id, name}] (every
 * level from the lowest up), condition ["..."] (what the next level asks for), schedule
 * [{name, current, start, end}] (how far each figure has come; an empty end has no upper bound)
 * and rule [{title, uprule, downrule, pic}] (the rules of each level).
 */
@HttpInlet(Conn.DISTRIBUTION_MY_LEVEL)
public class DistributionMyLevelPost extends BaseAsyPost<DistributionMyLevelPost.Info> {

    public DistributionMyLevelPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Flattens the answer into the rows of the level page, in display order: a MyLevelMyItem whose
     * list holds a LevelItem per level with a LevelProgressItem between two levels; then, when
     * there are any, a MyLevelTitleItem "升级条件" with a MyLevelConditionItem per condition, for
     * each schedule figure a MyLevelTitleItem (name, "current/end") followed by its MyLevelDytjItem,
     * and a MyLevelTitleItem "等级规则" with a MyLevelRuleItem per rule. Always returns an Info; the
     * rows stay empty unless code is 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject data = t.optJSONObject("data");
        if (info.code != 0 || data == null) {
            return info;
        }

        MyLevelMyItem myItem = new MyLevelMyItem();
        JSONObject my = data.optJSONObject("my");
        if (my != null) {
            myItem.id = my.optInt("id");
            myItem.distribution_id = my.optString("distribution_id");
            myItem.level_id = my.optString("level_id");
            myItem.name = my.optString("name");
            myItem.pic = my.optString("pic");
        }
        JSONArray levels = data.optJSONArray("level");
        if (levels != null) {
            // myLevel is the index of the member's own level in the chain, -1 when it is not in it.
            int myLevel = -1;
            for (int i = 0; i < levels.length(); i++) {
                JSONObject level = levels.optJSONObject(i);
                if (level != null && level.optString("id").equals(myItem.level_id)) {
                    myLevel = i;
                }
            }
            for (int i = 0; i < levels.length(); i++) {
                JSONObject level = levels.optJSONObject(i);
                if (i > 0) {
                    LevelProgressItem progressItem = new LevelProgressItem();
                    progressItem.myLevel = myLevel;
                    progressItem.currentLevel = i;
                    myItem.list.add(progressItem);
                }
                LevelItem levelItem = new LevelItem();
                levelItem.name = level == null ? "" : level.optString("name");
                levelItem.myLevel = myLevel;
                levelItem.currentLevel = i;
                levelItem.isLast = i == levels.length() - 1;
                myItem.list.add(levelItem);
            }
        }
        info.list.add(myItem);

        JSONArray conditions = data.optJSONArray("condition");
        if (conditions != null && conditions.length() > 0) {
            info.list.add(new MyLevelTitleItem("升级条件"));
            for (int i = 0; i < conditions.length(); i++) {
                info.list.add(new MyLevelConditionItem(conditions.optString(i)));
            }
        }

        JSONArray schedule = data.optJSONArray("schedule");
        if (schedule != null) {
            for (int i = 0; i < schedule.length(); i++) {
                JSONObject figure = schedule.optJSONObject(i);
                if (figure == null) {
                    continue;
                }
                MyLevelDytjItem dytjItem = new MyLevelDytjItem();
                dytjItem.name = figure.optString("name");
                // MyLevelDytjView parses current and end as floats, so both default to numbers;
                // an end without a bound is "∞".
                dytjItem.current = number(figure.optString("current"));
                dytjItem.startNumber = number(figure.optString("start"));
                dytjItem.endNumber = figure.optString("end").equals("") ? "\u221e" : number(figure.optString("end"));
                info.list.add(new MyLevelTitleItem(dytjItem.name, dytjItem.current + "/" + dytjItem.endNumber));
                info.list.add(dytjItem);
            }
        }

        JSONArray rules = data.optJSONArray("rule");
        if (rules != null && rules.length() > 0) {
            info.list.add(new MyLevelTitleItem("等级规则"));
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                if (rule == null) {
                    continue;
                }
                MyLevelRuleItem ruleItem = new MyLevelRuleItem();
                ruleItem.title = rule.optString("title");
                ruleItem.uprule = rule.optString("uprule");
                ruleItem.downrule = rule.optString("downrule");
                ruleItem.pic = rule.optString("pic");
                info.list.add(ruleItem);
            }
        }
        return info;
    }

    /**
     * The figure as sent when it reads as a number, else "0".
     */
    private static String number(String value) {
        try {
            Float.parseFloat(value);
            return value;
        } catch (Exception e) {
            return "0";
        }
    }

    public class Info {
        public int code;
        public String message;
        /**
         * MyLevelMyItem, MyLevelTitleItem, MyLevelConditionItem, MyLevelDytjItem and
         * MyLevelRuleItem rows in display order.
         */
        public List<Item> list = new ArrayList<>();
    }
}
