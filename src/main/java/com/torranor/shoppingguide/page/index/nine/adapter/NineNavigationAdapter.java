/*
 * Binds the 9.9 page's navigation entries into a RecyclerView, each item showing its entry's
 * picture and title. Tapping an item starts NineGatherGoodsListActivity with the entry's title and
 * tag as extras. The list is kept as given, so its size and order decide the items.
 */
package com.torranor.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.torranor.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.torranor.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.List;

/**
 * The 9.9 page's navigation entries; a tap opens the goods gathered under the entry's tag.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.Holder> {
    /**
     * Used both to inflate the items and to start the gathered-goods screen.
     */
    private final Activity activity;
    private final List<NineIndexBean.Navigation> entries;

    public NineNavigationAdapter(Activity activity, List<NineIndexBean.Navigation> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final so the click listener can capture the entry at this position. Rebinding a recycled
        // holder replaces the listener with one for the new entry.
        final NineIndexBean.Navigation entry = entries.get(position);
        ImageLoadUtil.load(entry.getPic(), holder.pic);
        holder.title.setText(entry.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NineGatherGoodsListActivity.class);
                intent.putExtra("intent_title", entry.getTitle());
                // The key must match what the started screen reads: NineGoodsListPresenter reads
                // intent_tag as the tag filter of its goods request.
                intent.putExtra("intent_tag", entry.getTag());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Finds the picture and title views once per inflated item, so binding does not search the
     * layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        Holder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.img_nine_navigation_pic);
            title = (TextView) view.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
