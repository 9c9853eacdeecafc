/*
 * Fetches the member card and the rank list separately. Each answer stores its part in card or
 * ranks and then calls buildStrip. buildStrip does nothing until both are present, so the strip is
 * built by whichever answer arrives second. The rank answer also fills the main list through
 * MemberView. On return to this screen only the card is fetched again, and the strip is rebuilt
 * against the stored ranks.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.MemberCardPost;
import com.lc.cardspace.conn.MemberGradePost;
import com.lc.cardspace.deleadapter.MemberView;
import com.lc.cardspace.entity.MemBerCard;
import com.lc.cardspace.entity.MemberInfo;
import com.lc.cardspace.recycler.item.LevelItem;
import com.lc.cardspace.recycler.item.LevelProgressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级: the member's level and growth value (MemberCardPost), the levels (MemberGradePost) as a
 * strip marked up to the member's level (LevelItem nodes joined by LevelProgressItem stretches)
 * and as a list with their thresholds (MemberView). 提升成长值 opens EnhanceMemberActivity.
 */
public class MemberActivity extends BaseActivity {

    /**
     * Found in onAsyLayoutInit before any request is sent; the card callback writes to them.
     */
    private TextView name, level, growth;
    private StripAdapter stripAdapter = new StripAdapter();
    /**
     * Null until its request succeeds; buildStrip needs both this and ranks.
     */
    private MemBerCard card;
    private List<MemberInfo.ResultBean.RankListBean> ranks;

    private MemberCardPost cardPost = new MemberCardPost(new AsyCallBack<MemberCardPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MemberCardPost.Info info) throws Exception {
            // A nonzero code or an empty list leaves the header as it was; only the first card in
            // the list is used.
            if (info.code != 0 || info.list.isEmpty()) {
                return;
            }
            card = info.list.get(0);
            name.setText(card.nickname);
            // The mark is joined straight onto the rank name, with no space between them.
            level.setText(card.mark + card.rank_name);
            // An empty growth value is shown as "0".
            growth.setText("成长值：" + (TextUtils.isEmpty(card.growth_value) ? "0" : card.growth_value));
            buildStrip();
        }
    });

    private MemberGradePost gradePost = new MemberGradePost(new AsyCallBack<MemberInfo>() {
        @Override
        public void onSuccess(String toast, int type, MemberInfo info) throws Exception {
            // A missing part leaves ranks null, so the strip is never built.
            if (info.getCode() != 0 || info.getResult() == null || info.getResult().getRank_list() == null) {
                return;
            }
            ranks = info.getResult().getRank_list();
            setList(new MemberView(MemberActivity.this, ranks));
            buildStrip();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("会员等级");
        name = findViewById(R.id.member_name);
        level = findViewById(R.id.member_level);
        growth = findViewById(R.id.member_growth);
        ChangeUtils.setViewBackground(findViewById(R.id.member_head));
        RecyclerView strip = findViewById(R.id.member_level_rec);
        strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(stripAdapter);
        initRecyclerview((RecyclerView) findViewById(R.id.member_rec));
        findViewById(R.id.member_enhance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    startActivity(new Intent(context, EnhanceMemberActivity.class));
                }
            }
        });
        cardPost.execute();
        gradePost.execute(context, false);
    }

    /** Back from raising the growth value. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the card is refreshed; ranks are kept, and buildStrip re-marks the level from the
        // new growth value.
        cardPost.execute(context, false);
    }

    /**
     * Once both answers are in: the member's level is the highest one whose threshold the growth
     * value reaches.
     */
    private void buildStrip() {
        if (card == null || ranks == null) {
            return;
        }
        float value = MoneyUtils.toFloat(card.growth_value);
        // Starting at 0 means that a value below every threshold still marks the first level.
        int myLevel = 0;
        // The last index whose min_points the value reaches wins, so this gives the highest level
        // when ranks ascend by threshold. With thresholds 0, 100 and 500, a value of 150 gives
        // myLevel 1.
        for (int i = 0; i < ranks.size(); i++) {
            if (value >= MoneyUtils.toFloat(ranks.get(i).getMin_points())) {
                myLevel = i;
            }
        }
        List<Item> items = new ArrayList<>();
        // Nodes and stretches alternate (node 0, stretch, node 1, and so on), so n ranks give 2n−1
        // items, and stretch i sits just before node i.
        for (int i = 0; i < ranks.size(); i++) {
            if (i > 0) {
                LevelProgressItem progressItem = new LevelProgressItem();
                progressItem.myLevel = myLevel;
                progressItem.currentLevel = i;
                items.add(progressItem);
            }
            LevelItem levelItem = new LevelItem();
            levelItem.name = ranks.get(i).getRank_name();
            levelItem.myLevel = myLevel;
            levelItem.currentLevel = i;
            levelItem.isLast = i == ranks.size() - 1;
            items.add(levelItem);
        }
        // Replaces the whole item list and redraws it.
        stripAdapter.list = items;
        stripAdapter.notifyDataSetChanged();
    }

    /** Level nodes (type 0) and the stretches between them (type 1), reached ones in colour. */
    private class StripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Item> list = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Anything that is not a LevelItem is treated as a stretch and is cast to
            // LevelProgressItem when bound.
            return list.get(position) instanceof LevelItem ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_member_level : R.layout.item_member_level_line, parent, false);
            // The inflated row goes through the scale helper and is wrapped in a bare anonymous
            // ViewHolder; rows are looked up by id on every bind.
            return new RecyclerView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = list.get(position);
            if (item instanceof LevelItem) {
                LevelItem levelItem = (LevelItem) item;
                View dot = holder.itemView.findViewById(R.id.item_member_level_dot);
                TextView levelName = holder.itemView.findViewById(R.id.item_member_level_name);
                levelName.setText(levelItem.name);
                // Every node up to and including the member's level gets the yellow dot. Only the
                // member's own level name gets colour s20, and the others get s99. With myLevel 1,
                // nodes 0 and 1 are yellow and only the name of node 1 is highlighted.
                boolean reached = levelItem.currentLevel <= levelItem.myLevel;
                dot.setBackgroundResource(reached ? R.drawable.shape_yellow_circular : R.drawable.shape_gray_circular);
                levelName.setTextColor(getResources().getColor(levelItem.currentLevel == levelItem.myLevel ? R.color.s20 : R.color.s99));
            } else {
                LevelProgressItem progressItem = (LevelProgressItem) item;
                // Stretch i leads into node i, so it turns orange once node i is reached. With
                // myLevel 1, the stretch before node 1 is orange and the one before node 2 is
                // gray.
                holder.itemView.findViewById(R.id.item_member_level_line).setBackgroundResource(
                        progressItem.currentLevel <= progressItem.myLevel ? R.color.orange : R.color.d9);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
