/*
 * Exercises the hand-built parse-tree nodes and the queuing logger. The first test links a small
 * block tree, walks it with a generic ANTLR visitor and dispatches one node to a proxy visitor.
 * The second sends single nodes to proxy listeners. The third drives a QueuingLogger and reads its
 * events back from the queue. Dynamic proxies implement the node interfaces, so each handler only
 * echoes or records the name of the method a node invoked.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.spider.merge.ast.BlockNode;
import com.github.ralmelia.spider.merge.ast.NodeListener;
import com.github.ralmelia.spider.merge.ast.NodeVisitor;
import com.github.ralmelia.spider.merge.ast.ReturnNode;
import com.github.ralmelia.spider.merge.ast.StatementListNode;
import com.github.ralmelia.spider.merge.ast.ValueNode;
import com.github.ralmelia.spider.merge.logging.LogEvent;
import com.github.ralmelia.spider.merge.logging.QueuingLogger;
import com.github.ralmelia.spider.merge.logsupport.BaseLogger;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.RuleNode;
import org.junit.Test;

public class TreeAndLogTest {

    @Test
    public void aGenericVisitorWalksChildrenAndANodeVisitorGetsItsOwnMethod() {
        BlockNode block = new BlockNode(null, 0);
        StatementListNode body = new StatementListNode(block, 1);
        ValueNode value = new ValueNode(body, 2);
        // Parent links go into the constructors, but children still have to be added explicitly.
        // body() returns the statement list only once it is added, as the fresh block below shows.
        block.addChild(body);
        body.addChild(value);
        body.addChild(new ReturnNode(body, 3));
        assertSame(body, block.body());
        assertNull(new BlockNode(null, 0).body());
        List<Integer> rules = new ArrayList<>();
        AbstractParseTreeVisitor<Integer> generic = new AbstractParseTreeVisitor<Integer>() {
            @Override
            public Integer visitChildren(RuleNode node) {
                rules.add(node.getRuleContext().getRuleIndex());
                return super.visitChildren(node);
            }
        };
        block.accept(generic);
        assertEquals(List.of(12, -1, 21, 24), rules);
        @SuppressWarnings("unchecked")
        NodeVisitor<String> named = (NodeVisitor<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NodeVisitor.class}, (proxy, method, args) -> method.getName());
        assertEquals("visitValue", value.accept(named));
    }

    @Test
    public void nodesCallTheirEnterAndExitOnANodeListener() {
        List<String> calls = new ArrayList<>();
        // Every listener method a node invokes is appended here by name.
        NodeListener listener = (NodeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NodeListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        BlockNode block = new BlockNode(null, 0);
        block.enterRule(listener);
        new ReturnNode(block, 1).exitRule(listener);
        new ValueNode(block, 2).enterRule(listener);
        // A listener that is only a ParseTreeListener gets no call from exitRule, so the expected
        // list ends at enterValue.
        block.exitRule((ParseTreeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ParseTreeListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        assertEquals(List.of("enterBlock", "exitReturn", "enterValue"), calls);
    }

    @Test
    public void theLoggerQueuesEachCallWithItsLevelMessageThreadAndThrowable() {
        // Events are polled back in the same order the logging calls were made.
        ArrayDeque<LogEvent> queue = new ArrayDeque<>();
        BaseLogger base = new BaseLogger("spider");
        QueuingLogger logger = new QueuingLogger(base, queue);
        assertEquals("spider", logger.getName());
        Exception error = new Exception("x");
        // A trailing Throwable is kept out of args and stored as the event's throwable, so this
        // event's args hold only "a".
        logger.info("m", "a", error);
        logger.warn("m", "b", error);
        // Without a throwable, every argument after the message lands in args.
        logger.warn("m", "c", "d");
        logger.debug("m", "e");
        LogEvent info = queue.poll();
        assertArrayEquals(new Object[]{"a"}, info.args);
        assertEquals(4, info.level);
        LogEvent warn = queue.poll();
        assertArrayEquals(new Object[]{"b"}, warn.args);
        assertEquals(3, warn.level);
        assertEquals("m", warn.message);
        assertSame(error, warn.throwable);
        assertEquals(Thread.currentThread().getName(), warn.threadName);
        assertTrue(warn.timeStamp > 0);
        assertArrayEquals(new Object[]{"c", "d"}, queue.poll().args);
        LogEvent last = queue.poll();
        // The event points at the wrapped base logger, not the QueuingLogger itself.
        assertSame(base, last.logger);
        assertArrayEquals(new Object[]{"e"}, last.args);
    }
}
