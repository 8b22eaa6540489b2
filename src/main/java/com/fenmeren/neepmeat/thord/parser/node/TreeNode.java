/*
 * Common node contract: a double-dispatch visit and a source line, plus child methods whose
 * defaults ignore additions and report no children, which suits leaf nodes.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

import java.util.List;

public interface TreeNode
{
    void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException;

    default void add(TreeNode node)
    {

    }

    default void addPre(TreeNode node)
    {

    }

    default List<TreeNode> children()
    {
        return List.of();
    }

    int line();
}
