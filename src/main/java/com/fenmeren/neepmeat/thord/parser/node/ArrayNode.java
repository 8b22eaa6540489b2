/*
 * Immutable node carrying a name, size and line; visiting it reserves size memory cells under that
 * name.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public record ArrayNode(String name, int size, int line) implements TreeNode
{
    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
