/*
 * Immutable token pairing a name with a position argument at a source line; visit dispatches to
 * the token visitor's matching overload and may throw ParseException.
 */
package com.fenmeren.neepmeat.thord.parser.node;

import com.fenmeren.meatlib.neepasm.NeepASM;
import com.fenmeren.neepmeat.plc.instruction.Argument;
import com.fenmeren.neepmeat.thord.token.ThordToken;
import com.fenmeren.neepmeat.thord.token.TokenVisitor;

public record WorldTargetAliasToken(int line, String name, Argument argument) implements ThordToken
{
    @Override
    public void visit(TokenVisitor visitor) throws NeepASM.ParseException
    {
        visitor.visit(this);
    }
}
