package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click listener, which can't be had here: the
 * position of the clicked banner item.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
