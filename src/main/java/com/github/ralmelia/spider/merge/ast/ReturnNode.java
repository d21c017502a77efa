package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.cz.c;
import com.github.ralmelia.spider.merge.cz.d;
import com.github.ralmelia.spider.merge.yZ.y;

/**
 * Unlike ValueNode and BlockNode, this node declares no child field.
 */
public final class ReturnNode extends y {

    public ReturnNode(y parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T b(d<? extends T> visitor) {
        // Dispatches to visitReturn only for a NodeVisitor; other d visitors go through l.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitReturn(this);
        } else {
            return visitor.l(this);
        }
    }

    @Override
    public int e() {
        return 24;
    }

    @Override
    public void h(c listener) {
        // Non-NodeListener listeners are silently skipped on entry and exit.
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterReturn();
        }
    }

    @Override
    public void i(c listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitReturn();
        }
    }
}
