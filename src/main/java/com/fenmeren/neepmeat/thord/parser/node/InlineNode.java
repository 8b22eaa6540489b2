/*
 * Immutable node pairing an instruction provider with its raw argument text, which the visitor
 * parses using the provider's parser.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;
import com.fenmeren.neepmeat.plc.instruction.InstructionProvider;

public record InlineNode(InstructionProvider provider, String arguments, int line) implements TreeNode
{
    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
