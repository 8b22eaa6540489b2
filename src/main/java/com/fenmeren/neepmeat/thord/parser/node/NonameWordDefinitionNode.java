/*
 * Node for an unnamed function body; the visitor names it from a counter, then pushes its label
 * index followed by LLOC.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public class NonameWordDefinitionNode extends AbstractTreeNode
{
    public NonameWordDefinitionNode(int line)
    {
        super(line);
    }

    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
