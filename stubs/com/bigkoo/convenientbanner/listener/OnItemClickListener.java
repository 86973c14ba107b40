package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library, which can't be had here: told which item was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
