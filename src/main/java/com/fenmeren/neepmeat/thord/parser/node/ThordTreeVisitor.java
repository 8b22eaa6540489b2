/*
 * Double-dispatch interface: each node's visit(visitor) calls back the overload for its own static
 * type. Overloads cover the tree nodes and two token types that are visited like nodes. The
 * LabelNode, NumberLiteralNode, VariableDeclareNode, ArrayNode and token overloads declare no
 * checked exception, so implementations cannot throw NeepAsmException from them.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;
import com.fenmeren.neepmeat.thord.parser.ThordProgramTree;
import com.fenmeren.neepmeat.thord.token.CoordsToken;
import com.fenmeren.neepmeat.thord.token.StringToken;

public interface ThordTreeVisitor
{
    void visit(ThordProgramTree.RootNode node) throws NeepASM.NeepAsmException;

    void visit(WordNode node) throws NeepASM.NeepAsmException;

    void visit(WordDefinitionNode node) throws NeepASM.NeepAsmException;

    void visit(NonameWordDefinitionNode node) throws NeepASM.NeepAsmException;

    void visit(ImmediateWordDefinitionNode node) throws NeepASM.NeepAsmException;

    void visit(LabelNode node);

    void visit(NumberLiteralNode node);

    void visit(InlineNode node) throws NeepASM.NeepAsmException;

    void visit(ExecuteNode node) throws NeepASM.NeepAsmException;

    void visit(PostponeNode node) throws NeepASM.NeepAsmException;

    void visit(VariableDeclareNode node);

    void visit(ArrayNode node);

    void visit(CoordsToken node);

    void visit(StringToken node);
}
