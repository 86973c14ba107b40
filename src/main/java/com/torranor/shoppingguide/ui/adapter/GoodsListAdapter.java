/*
 * Shows a list of GoodsBean items in a RecyclerView, one inflated goods row per item. setData
 * replaces the single goods list and addData appends to it, and both then redraw every row.
 * onCreateViewHolder turns the row vertical when the list uses a staggered grid. onBindViewHolder
 * fills the picture, title, prices and coupon of the item at that position.
 */
package com.torranor.shoppingguide.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.torranor.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods item that every goods list shows: picture, title, price after coupon, coupon and the
 * struck-through original price.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {
    /**
     * getData hands out this list as it is, so a caller that changes it must notify the adapter
     * itself.
     */
    protected final List<GoodsBean> goods = new ArrayList<>();

    /**
     * setData(null) empties the list, because addData skips null but still notifies.
     */
    public void setData(List<GoodsBean> data) {
        goods.clear();
        addData(data);
    }

    public void addData(List<GoodsBean> data) {
        if (data != null) {
            goods.addAll(data);
        }
        // Redraws the whole list even when nothing was added, so the rows always match goods.
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return goods;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The casts require the row layout's root to be a LinearLayout and the parent to be a
        // RecyclerView.
        LinearLayout item = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // in two columns the picture stands above the texts
            item.setOrientation(LinearLayout.VERTICAL);
            // Each direct child spans the column once stacked. The inflated params are changed in
            // place before the first layout.
            for (int i = 0; i < item.getChildCount(); i++) {
                item.getChildAt(i).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        return new GoodsHolder(item);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        GoodsBean item = goods.get(position);
        ImageLoadUtil.load(item.getPic(), holder.pic);
        holder.title.setText(item.getTitle());
        // Values go in exactly as the bean returns them, with no formatting, only a leading ¥.
        holder.price.setText("¥" + item.getPrice());
        // "元券" follows the coupon value, so a coupon of 5 reads 5元券.
        holder.coupon.setText(item.getQuan_price() + "元券");
        holder.originalPrice.setText("¥" + item.getOriginal_price());
        // setFlags replaces the paint's flags instead of adding to them, so anti-aliasing is set
        // again next to the strike-through. A reused holder gets the same flags.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final ImageView pic;
        /**
         * invalid and check are looked up here but never filled by this adapter.
         */
        public final TextView title, price, coupon, originalPrice, invalid;
        public final CheckBox check;

        GoodsHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.img_goods_pic);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            coupon = (TextView) view.findViewById(R.id.tv_goods_coupon);
            originalPrice = (TextView) view.findViewById(R.id.tv_goods_price_origin);
            invalid = (TextView) view.findViewById(R.id.tv_goods_invalid);
            check = (CheckBox) view.findViewById(R.id.checkbox_goods);
        }
    }
}
