/*
 * Immutable node naming a one-cell variable at a line; visiting it binds the name to the next free
 * address.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public record VariableDeclareNode(String name, int line) implements TreeNode
{
    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
