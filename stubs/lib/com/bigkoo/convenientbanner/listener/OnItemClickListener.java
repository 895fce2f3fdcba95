// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.0.x), which no registry serves:
// a click on the banner page at position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
