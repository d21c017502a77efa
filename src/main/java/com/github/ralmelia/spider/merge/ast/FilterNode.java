package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class FilterNode extends y {

    public FilterNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
