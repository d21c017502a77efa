/*
 * Parse-tree rule context with no fields of its own; its constructor only passes parent and
 * invoking state up.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.ParserRuleContext;

public final class IdentifierNode extends ParserRuleContext {

    public IdentifierNode(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }
}
