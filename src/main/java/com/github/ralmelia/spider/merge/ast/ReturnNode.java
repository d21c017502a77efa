/*
 * Represents a return in the parse tree; accept sends NodeVisitors to visitReturn, and enterRule
 * and exitRule call NodeListener's enterReturn and exitReturn, ignoring other listener types.
 * Unlike BlockNode and ValueNode it has no child field or accessor, so children are reached only
 * through ParserRuleContext methods.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.ParserRuleContext;

public final class ReturnNode extends ParserRuleContext {

    public ReturnNode(ParserRuleContext parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Dispatches to visitReturn only for a NodeVisitor; other visitors go through visitChildren.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitReturn(this);
        } else {
            return visitor.visitChildren(this);
        }
    }

    @Override
    public int getRuleIndex() {
        // Fixed rule index 24 for ANTLR tools that look up rule names by index.
        return 24;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterReturn();
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitReturn();
        }
    }
}
