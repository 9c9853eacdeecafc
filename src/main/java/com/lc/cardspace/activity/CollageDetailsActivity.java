/*
 * Shows one group buy, whose id arrives as the "integral_order_id" extra. onAsyLayoutInit sends
 * that id through detailsPost, and the success callback stores the bean in currentInfo and calls
 * show, which fills the goods, state, hint and button before showMembers lays out the avatar rows.
 * The status string drives the screen: "0" means an open group with a countdown and empty places,
 * and any other value hides the time layout and turns the button into 再开一团. onClick reads
 * currentInfo, so taps do nothing until a load has succeeded. A member of an open group gets the
 * share dialog, and anyone else goes through the login check to the goods' details.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CollageDetailsPost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.dialog.ShareDialog;
import com.lc.cardspace.entity.CollageDetailBean;
import com.lc.cardspace.recycler.item.CollinglItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CollageDetailView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

/**
 * 拼团详情 of one group (团), whose id comes as "integral_order_id" (from 我的拼团, the trade
 * messages, or the cashier after paying a group order): the goods, the state, the time left and the
 * members, with an empty place for each member still missing. While the group is open a member
 * invites friends through the share dialog, anyone else joins it; a finished group offers to open a
 * new one. Joining and opening go through the goods' details, where the order is placed and paid.
 */
public class CollageDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bean of the last successful load. It stays null until then, and onClick returns early while
     * it is null or has no collinglItem.
     */
    private CollageDetailBean currentInfo;
    /**
     * The single action button. show sets its text from the status and membership, and onClick
     * makes the same choice again at tap time.
     */
    private TextView button;

    /**
     * Only onSuccess is handled, so a failed request leaves currentInfo null and the views
     * unfilled.
     */
    private CollageDetailsPost detailsPost = new CollageDetailsPost(new AsyCallBack<CollageDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, CollageDetailBean bean) throws Exception {
            currentInfo = bean;
            show(bean);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_collage_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("拼团详情");
        button = findViewById(R.id.collage_details_button);
        button.setOnClickListener(this);
        ChangeUtils.setViewBackground(button);
        ChangeUtils.setTextColor((TextView) findViewById(R.id.collage_details_price));
        // The extra's value is sent as group_activity_attach_id. The request starts only once the
        // asynchronous layout exists, because show writes into its views.
        detailsPost.group_activity_attach_id = getIntent().getStringExtra("integral_order_id");
        detailsPost.execute(context);
    }

    private void show(CollageDetailBean bean) {
        CollinglItem item = bean.collinglItem;
        // A bean without collinglItem leaves the screen as laid out; it is still stored in
        // currentInfo, and onClick then ignores taps.
        if (item == null) {
            return;
        }
        GlideLoader.getInstance().get(context, item.file, (ImageView) findViewById(R.id.collage_details_image), R.mipmap.glide180_180);
        ((TextView) findViewById(R.id.collage_details_name)).setText(item.goods_name);
        ((TextView) findViewById(R.id.collage_details_num)).setText(item.group_num + "人团");
        ((TextView) findViewById(R.id.collage_details_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + item.group_price, 0.8f));
        TextView shopPrice = findViewById(R.id.collage_details_shop_price);
        shopPrice.setText("单买价 ¥" + item.shop_price);
        MoneyUtils.setLine(shopPrice);
        ((TextView) findViewById(R.id.collage_details_state)).setText(CollageActivity.statusName(item.status));
        View timeLayout = findViewById(R.id.collage_details_time_layout);
        TextView hint = findViewById(R.id.collage_details_hint);
        // Status "0" is an open group. For example, stillleft 2 gives 还差2人成团, the countdown runs
        // from count_down, and members are offered the invite text while others are offered
        // joining.
        if ("0".equals(item.status)) {
            hint.setText("还差" + bean.stillleft + "人成团，快邀请好友来参团吧");
            timeLayout.setVisibility(View.VISIBLE);
            ((CollageDetailView) findViewById(R.id.collage_details_time)).startCountDown(item.count_down);
            button.setText(isMember(bean) ? "邀请好友参团" : "参与拼团");
        } else {
            // "1" gets the success hint. Every other closed status gets the refund hint, and the
            // button always offers a new group.
            hint.setText("1".equals(item.status) ? "拼团成功，商家将尽快为您发货" : "拼团未成功，款项将原路退回");
            timeLayout.setVisibility(View.GONE);
            button.setText("再开一团");
        }
        // Members are drawn last because showMembers reads the same status to decide whether to
        // add empty places.
        showMembers(bean);
    }

    /**
     * One row of avatars per GoodsItem, the opener marked 团长, then a grey place for each member
     * still missing.
     */
    private void showMembers(CollageDetailBean bean) {
        LinearLayout members = findViewById(R.id.collage_details_members);
        // The rows are cleared first, so a second load rebuilds them instead of adding to the old
        // ones.
        members.removeAllViews();
        // Avatar side of 44dp and margin of 8dp, converted to pixels once and shared by avatars
        // and empty places so both are the same size.
        int size = Utils.dp2px(context, 44);
        int margin = Utils.dp2px(context, 8);
        LinearLayout row = null;
        // Empty places appear only while the group is open. A finished or failed group shows just
        // the members who joined.
        int missing = "0".equals(bean.collinglItem.status) ? bean.stillleft : 0;
        int count = 0;
        for (GoodsItem goodsItem : bean.list) {
            for (Item item : goodsItem.list) {
                // count runs across both loops, so a row of five mixes avatars and empty places.
                // For example, 3 members and stillleft 4 give one row of 3 avatars and 2 places,
                // then a row of 2 places.
                if (count % 5 == 0) {
                    row = newRow(members);
                }
                // Every Item in a GoodsItem's list is treated as a Member.
                CollageDetailsPost.Member member = (CollageDetailsPost.Member) item;
                // The member whose member_id equals the bean's member_id is drawn as the opener.
                row.addView(avatar(member, member.member_id.equals(bean.member_id), size, margin));
                count++;
            }
        }
        for (int i = 0; i < missing; i++) {
            if (count % 5 == 0) {
                row = newRow(members);
            }
            // An empty place is a grey circle with a white "?". Its margins sit outside it, so it
            // takes the same width as an avatar cell.
            TextView place = new TextView(context);
            place.setText("?");
            place.setGravity(Gravity.CENTER);
            place.setTextColor(getResources().getColor(R.color.white));
            place.setBackgroundResource(R.drawable.shape_gray_circular);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(place, params);
            count++;
        }
    }

    /**
     * Row with the default horizontal orientation, centred and as wide as the container, so short
     * last rows sit in the middle.
     */
    private LinearLayout newRow(LinearLayout members) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        members.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Vertical cell holding an oval cropped picture over a one-line name. The cell is size plus
     * both side margins wide, matching an empty place with its margins.
     */
    private View avatar(CollageDetailsPost.Member member, boolean leader, int size, int margin) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        RoundedImageView image = new RoundedImageView(context);
        image.setOval(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoader.getInstance().get(context, member.avatar, image, R.mipmap.my_default_big);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        // The opener is labelled 团长 in the money colour instead of showing the nickname.
        name.setText(leader ? "团长" : member.nickname);
        name.setTextSize(11);
        name.setSingleLine(true);
        name.setTextColor(getResources().getColor(leader ? R.color.cMoney : R.color.s66));
        cell.addView(name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size + 2 * margin, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        cell.setLayoutParams(params);
        return cell;
    }

    /**
     * Whether the logged-in user is one of the members.
     */
    private boolean isMember(CollageDetailBean bean) {
        // Compares the stored user id with each member's id. A missing or empty id means nobody is
        // logged in, so the answer is false.
        String uid = BaseApplication.BasePreferences.readUid();
        if (uid == null || uid.length() == 0) {
            return false;
        }
        for (GoodsItem goodsItem : bean.list) {
            for (Item item : goodsItem.list) {
                if (uid.equals(((CollageDetailsPost.Member) item).member_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before data has loaded, for a bean without goods, and for repeated fast
        // taps.
        if (currentInfo == null || currentInfo.collinglItem == null || !Utils.notFastClick()) {
            return;
        }
        final CollinglItem item = currentInfo.collinglItem;
        // Only a member of an open group shares. Joining someone else's group and reopening a
        // finished one both take the other branch.
        if ("0".equals(item.status) && isMember(currentInfo)) {
            // Share link is COLLAGESHARE followed by the group id. The invite text includes the
            // goods name and the stillleft count at the time of the tap.
            new ShareDialog(context, Conn.COLLAGESHARE + currentInfo.group_activity_attach_id, item.file,
                    item.goods_name, item.group_price, item.goods_id, "2",
                    "我正在拼" + item.goods_name + "，还差" + currentInfo.stillleft + "人，快来和我一起拼团吧",
                    false, new String[0], "").show();
        } else {
            // Login is checked first. Once logged in, the goods' details open with goods_id, where
            // the order is placed.
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            }, 200);
        }
    }
}
