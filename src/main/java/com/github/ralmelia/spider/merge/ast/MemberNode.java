package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class MemberNode extends y {

    public MemberNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
