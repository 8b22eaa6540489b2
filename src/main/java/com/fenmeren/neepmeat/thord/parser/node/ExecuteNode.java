/*
 * Node whose children, when visited, are collected, built and run at once on the compile-time
 * machine.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public class ExecuteNode extends AbstractTreeNode
{
    public ExecuteNode(int line)
    {
        super(line);
    }

    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
