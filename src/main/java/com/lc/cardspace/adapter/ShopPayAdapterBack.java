/*
 * Shows a list of store payment records, each row with order number, store logo and name, time,
 * total, points and coupon deductions, and amount paid. onCreateViewHolder inflates the row and
 * ViewHolder looks up its views once. onBindViewHolder then fills those views from the list entry
 * at the given position, choosing a caption and a reason text from the entry's status. The list
 * given to the constructor is kept by reference, so later changes to it appear once the adapter is
 * notified.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopShangjiaList;

import java.util.List;

public class ShopPayAdapterBack extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    List<ShopShangjiaList.ResultBean.DataBean> list;

        public ShopPayAdapterBack(Context context, List<ShopShangjiaList.ResultBean.DataBean> list) {
            this.context = context;
            this.list = list;


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_pay_list_back, null);

            return new ViewHolder(view);


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;

            // The rl_type2 block is made visible on every bind.
            viewHolder.rl2.setVisibility(View.VISIBLE);
            // Appending an empty string turns the order number into text, whatever type the getter
            // returns.
            viewHolder.tvOrder.setText(list.get(position).getPayment_order_number()+"");
            Glide.with(context).load(list.get(position).getStore_logo()).into(viewHolder.ivPic);
            viewHolder.tvName.setText(list.get(position).getStore_name());
            viewHolder.tvTime.setText(list.get(position).getCreate_time());
            // Amounts get a yen prefix. Points and coupon are shown as deductions with a leading
            // minus, e.g. 5 points gives "-¥5".
            viewHolder.tvTotal.setText("¥"+list.get(position).getTotal());
            viewHolder.tvJifen.setText("-¥"+list.get(position).getIntegral());
            viewHolder.tvYouhuijuan.setText("-¥"+list.get(position).getCoupon());
            viewHolder.tvShifu.setText("¥"+list.get(position).getPrice());
            // Status 1 and 3 show the refund reason under a refund caption, and status 2 shows the
            // audit reason under a rejection caption. Each reason is only written when it is
            // non-null.
            if (list.get(position).getStatus()==1){
                viewHolder.tv_title_1.setText("退款理由");
                if (list.get(position).getRefund_reason()!=null){

                viewHolder.tv_content.setText(list.get(position).getRefund_reason());
                }
            }else if (list.get(position).getStatus()==2){
                viewHolder.tv_title_1.setText("驳回原因");
                if (list.get(position).getAudit_reason()!=null){

                viewHolder.tv_content.setText(list.get(position).getAudit_reason());
                }
            }else if(list.get(position).getStatus()==3){
                viewHolder.tv_title_1.setText("退款理由");
                if (list.get(position).getRefund_reason()!=null){

                    viewHolder.tv_content.setText(list.get(position).getRefund_reason());
                }
            }


        }

        @Override
        public int getItemCount() {

            // Guards against a null list so an empty adapter reports zero rows instead of
            // throwing.
            return list == null ? 0 : list.size();
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {


            private  TextView tvOrder;
            private  ImageView ivPic;
            private  TextView tvName;
            private  TextView tvTime;
            private  TextView tvTotal;
            private  TextView tvJifen;
            private  TextView tvYouhuijuan;
            private  TextView tvShifu;
            private RelativeLayout rl2;
            private TextView tv_title_1;
            private  TextView tv_content ;

            /**
             * Looks up every row view once, so binds do not search the view tree again.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                rl2 = (RelativeLayout) itemView.findViewById(R.id.rl_type2);
                tvOrder = (TextView) itemView.findViewById(R.id.tv_order);
                ivPic = (ImageView) itemView.findViewById(R.id.icon_img);
                tvName = (TextView) itemView.findViewById(R.id.tv_title);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
                tvJifen = (TextView) itemView.findViewById(R.id.tv_jifen);
                tvYouhuijuan = (TextView) itemView.findViewById(R.id.tv_youhuijuan);
                tvShifu = (TextView) itemView.findViewById(R.id.tv_shifu);
                tv_title_1 = (TextView) itemView.findViewById(R.id.tv_title_1);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }


}
