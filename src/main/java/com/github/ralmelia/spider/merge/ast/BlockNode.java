/*
 * Represents a block in the parse tree and hooks it into ANTLR's visitor and listener dispatch:
 * accept routes NodeVisitors to visitBlock, enterRule and exitRule call NodeListener's enterBlock
 * and exitBlock, and body() finds the nested StatementListNode among the children kept by
 * ParserRuleContext.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.ParserRuleContext;

public final class BlockNode extends ParserRuleContext {

    public TerminalNode child;

    /**
     * parentCase becomes ANTLR's invoking-state number for this context.
     */
    public BlockNode(ParserRuleContext parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // A NodeVisitor gets visitBlock; any other visitor falls back to visitChildren, so
        // generic visitors still walk blocks.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitBlock(this);
        } else {
            return visitor.visitChildren(this);
        }
    }

    @Override
    public int getRuleIndex() {
        return 12;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        // The instanceof check keeps other listeners from a ClassCastException; they get no
        // callback.
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterBlock();
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitBlock();
        }
    }

    /** The first StatementListNode child, or null. */
    public StatementListNode body() {
        return getRuleContext(StatementListNode.class, 0);
    }
}
