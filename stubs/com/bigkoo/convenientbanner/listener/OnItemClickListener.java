package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's listener, which can't be had here: told which banner item was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
