package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.cz.c;
import com.github.ralmelia.spider.merge.cz.d;
import com.github.ralmelia.spider.merge.yZ.E;
import com.github.ralmelia.spider.merge.yZ.y;

public final class BlockNode extends y {

    public E child;

    public BlockNode(y parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T b(d<? extends T> visitor) {
        // A NodeVisitor gets visitBlock; any other d visitor falls back to l, so generic visitors
        // still walk blocks.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitBlock(this);
        } else {
            return visitor.l(this);
        }
    }

    @Override
    public int e() {
        return 12;
    }

    @Override
    public void h(c listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterBlock();
        }
    }

    @Override
    public void i(c listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitBlock();
        }
    }

    /**
     * A null from j passes through the cast unchanged; an object of another type would throw
     * ClassCastException here.
     */
    public StatementListNode body() {
        return (StatementListNode) j(StatementListNode.class);
    }
}
