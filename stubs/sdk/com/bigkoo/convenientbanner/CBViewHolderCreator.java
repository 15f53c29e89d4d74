// Stand-in for ConvenientBanner 1.x (com.bigkoo, not served by any registry).
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
