// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.0.x), which no registry serves:
// makes a Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
