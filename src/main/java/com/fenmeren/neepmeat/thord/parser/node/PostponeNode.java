/*
 * Node whose children are read only inside an immediate word definition; visiting it anywhere else
 * emits nothing.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public class PostponeNode extends AbstractTreeNode
{
    public PostponeNode(int line)
    {
        super(line);
    }

    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
