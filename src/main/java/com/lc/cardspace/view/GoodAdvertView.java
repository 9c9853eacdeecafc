/*
 * Advert carousel whose pages each show one AdvertItem.PicItem image, with a play icon on the
 * first page when that item has a video URL. Pages are inflated from item_advertview and scaled
 * with ScaleScreenHelperFactory. A tap on either the image or the play icon sends the item's
 * position to the registered onItemClickCallBack. The indicator row is centred with 15-unit
 * padding and uses 10-unit dots, shape_gray_circular for off and shape_yellow_circular for on.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodAdvertView extends CarouselChild<AdvertItem.PicItem> {

    /**
     * May stay null; both click handlers check it before calling.
     */
    public onItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(GoodAdvertView.onItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface onItemClickCallBack {
        void onItemClick(int position);
    }

    public Context context;

    @Override
    protected boolean isPlay() {
        return true;
    }

    public GoodAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected View getView(final AdvertItem.PicItem picBean) {
        View view = View.inflate(getContext(), R.layout.item_advertview, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView imageView = view.findViewById(R.id.item_goodadvert_iv);
        ImageView imageViewPlay = view.findViewById(R.id.item_goodadvert_play);

        // The play icon is visible only for the item at position 0 whose videoUrl TextUtil.isNull
        // rejects; on other pages INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        if (picBean.position == 0 && !TextUtil.isNull(picBean.videoUrl)) {
            imageViewPlay.setVisibility(VISIBLE);
        } else {
            imageViewPlay.setVisibility(INVISIBLE);
        }

        imageViewPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(picBean.position);
                }
            }
        });

        // The image reports the same position as the play icon, so a tap on either view reaches
        // the callback in the same way.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(picBean.position);
                }
            }
        });

        GlideLoader.getInstance().get(getContext(), picBean.picUrl, imageView);
        return view;
    }

    @Override
    protected View indicatorLayout(LinearLayout ll) {
        ll.setGravity(Gravity.CENTER);
        ScaleScreenHelperFactory.getInstance().loadViewPadding(ll, 15, 15, 15, 15);
        return ll;
    }

    @Override
    protected View indicator(View view) {
        // Each dot is 10 by 10 scaled units with 5 units on its left and right, which leaves 10
        // units between neighbouring dots.
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(view, 10, 10);
        ScaleScreenHelperFactory.getInstance().loadViewMargin(view, 5, 0, 5, 0);
        return view;
    }

    @Override
    protected int indicatorOff() {
        return R.drawable.shape_gray_circular;
    }

    @Override
    protected int indicatorOn() {
        return R.drawable.shape_yellow_circular;
    }

}
