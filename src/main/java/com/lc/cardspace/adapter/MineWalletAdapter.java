/*
 * Lists wallet entries in a RecyclerView, each row showing an icon, a name and a value from a
 * MyWalletModle. The list is held by reference and can be swapped with setDataList, which redraws
 * every row. A tap on a row's clickable layout reports its position and name to the OnCustomListen
 * given at construction.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.MyWalletModle;
import com.lc.cardspace.listener.OnCustomListen;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class MineWalletAdapter extends RecyclerView.Adapter<MineWalletAdapter.MineWalletViewHodler> {
    private OnCustomListen onCustomListen;
    private Context context;
    /**
     * The empty default is always overwritten by the constructor's argument.
     */
    private ArrayList<MyWalletModle> walletList = new ArrayList<>();

    public MineWalletAdapter(Context context, OnCustomListen onCustomListen, ArrayList<MyWalletModle> walletList) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.walletList = walletList;
    }

    /**
     * Keeps the passed reference rather than copying it, so later changes to that list show after
     * the next notify.
     */
    public void setDataList(ArrayList<MyWalletModle> walletList) {
        this.walletList = walletList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineWalletViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_wallte_child, parent, false);
        // Rescales the inflated row through the screen helper before it is wrapped in the holder.
        viewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        return new MineWalletViewHodler(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull MineWalletViewHodler hodler, int position) {
        hodler.mywallet_child_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is always an empty string here.
                onCustomListen.setListen(position, walletList.get(position).name, "");
            }
        });

        // imgres is used as a drawable resource id.
        hodler.mywallet_child_img.setImageResource(walletList.get(position).imgres);
        hodler.mywallet_child_name.setText(walletList.get(position).name);
        hodler.mywallet_child_value.setText(walletList.get(position).num);
    }

    @Override
    public int getItemCount() {
        // Reads size directly, so walletList must not be null.
        return walletList.size();
    }

    /**
     * Looks up the row views once per holder, so binding does not search the view tree again.
     */
    public class MineWalletViewHodler extends RecyclerView.ViewHolder {

        private LinearLayout mywallet_child_click;
        private ImageView mywallet_child_img;
        private TextView mywallet_child_name;
        private TextView mywallet_child_value;
        private View view;

        public MineWalletViewHodler(View itemView) {
            super(itemView);

            mywallet_child_click = itemView.findViewById(R.id.mywallet_child_click);
            mywallet_child_img = itemView.findViewById(R.id.mywallet_child_img);
            mywallet_child_name = itemView.findViewById(R.id.mywallet_child_name);
            mywallet_child_value = itemView.findViewById(R.id.mywallet_child_value);
            view = itemView.findViewById(R.id.view);
        }
    }
}
