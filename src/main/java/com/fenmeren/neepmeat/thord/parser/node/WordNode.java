/*
 * Immutable reference to a dictionary word by name; visiting it looks the word up and expands it,
 * failing if it is undefined.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public record WordNode(String name, int line) implements TreeNode
{
    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
