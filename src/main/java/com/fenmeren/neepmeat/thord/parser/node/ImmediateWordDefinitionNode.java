/*
 * Node holding a name and body; the visitor runs the body into a collector and stores the result
 * under name() in the dictionary.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;

public class ImmediateWordDefinitionNode extends AbstractTreeNode
{
    private final String word;

    public ImmediateWordDefinitionNode(String word, int line)
    {
        super(line);
        this.word = word;
    }

    public String name()
    {
        return word;
    }

    @Override
    public void visit(ThordTreeVisitor visitor) throws NeepASM.NeepAsmException
    {
        visitor.visit(this);
    }
}
