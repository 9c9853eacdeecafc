/*
 * Binds the invitation header card. The QR image is loaded through GlideLoader, and the invite
 * button is styled through ChangeUtils. On each bind the button gets a fresh listener that posts
 * the bound item on the default EventBus.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvitationTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * Head of the invitation screen: the inviter's QR code and the invite button, which posts the
 * item so that the screen opens its share dialog.
 */
public class InvitationTitleView extends ViewHolder<InvitationTitleItem> {

    @BindView(R.id.invitation_title_qr)
    ImageView qr;

    @BindView(R.id.invitation_title_invite)
    TextView invite;

    public InvitationTitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_invitation_title;
    }

    @Override
    public void load(int position, final InvitationTitleItem item) {
        // The image address comes from item.qr and is loaded into the qr ImageView on every bind.
        GlideLoader.getInstance().get(object, item.qr, qr);
        ChangeUtils.setViewBackground(invite);
        // The listener is replaced on every bind; the anonymous class captures the final item, so
        // a tap always posts the item the row shows now.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A default EventBus post reaches only subscribers registered at the moment of the
                // tap.
                EventBus.getDefault().post(item);
            }
        });
    }
}
