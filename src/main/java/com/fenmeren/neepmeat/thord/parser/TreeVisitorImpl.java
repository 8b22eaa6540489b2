/*
 * Walks a parsed Thord program tree and turns each node into NeepASM instructions, labels and
 * functions, or runs it at compile time. Emitted output goes to the acceptor on top of the
 * acceptors stack: the root source sits at the bottom, and a function, immediate-word collector or
 * execute collector is pushed for the length of a definition or execute block and popped after it.
 * Word references are looked up in the tree's dictionary, and immediate-word definitions add to it
 * as the walk proceeds, so they are visible only to nodes visited later. Execute blocks and
 * immediate words share one compile-time machine and its stack, which must be empty when process
 * finishes.
 */
package com.fenmeren.neepmeat.thord.parser;

import com.fenmeren.meatlib.neepasm.NeepASM;
import com.fenmeren.meatlib.util.NeepAsmTokenView;
import com.fenmeren.neepmeat.api.plc.program.MutableProgram;
import com.fenmeren.neepmeat.neepasm.compiler.InstructionAcceptor;
import com.fenmeren.neepmeat.neepasm.compiler.LabelLookup;
import com.fenmeren.neepmeat.neepasm.compiler.NeepAsmParser;
import com.fenmeren.neepmeat.neepasm.compiler.ParsedFunction;
import com.fenmeren.neepmeat.neepasm.compiler.parser.ParsedInstruction;
import com.fenmeren.neepmeat.neepasm.program.Label;
import com.fenmeren.neepmeat.neepasm.vm.DataStack;
import com.fenmeren.neepmeat.neepasm.vm.ThordData;
import com.fenmeren.neepmeat.neepasm.vm.WorldTargetImpl;
import com.fenmeren.neepmeat.plc.SingletonInstructions;
import com.fenmeren.neepmeat.plc.instruction.Argument;
import com.fenmeren.neepmeat.plc.instruction.PushInstruction;
import com.fenmeren.neepmeat.plc.processor.VariableStack;
import com.fenmeren.neepmeat.thord.compiler.CompilerVM;
import com.fenmeren.neepmeat.thord.parser.node.ArrayNode;
import com.fenmeren.neepmeat.thord.parser.node.ExecuteNode;
import com.fenmeren.neepmeat.thord.parser.node.ImmediateWordDefinitionNode;
import com.fenmeren.neepmeat.thord.parser.node.InlineNode;
import com.fenmeren.neepmeat.thord.parser.node.LabelNode;
import com.fenmeren.neepmeat.thord.parser.node.NonameWordDefinitionNode;
import com.fenmeren.neepmeat.thord.parser.node.NumberLiteralNode;
import com.fenmeren.neepmeat.thord.parser.node.PostponeNode;
import com.fenmeren.neepmeat.thord.parser.node.ThordTreeVisitor;
import com.fenmeren.neepmeat.thord.parser.node.TreeNode;
import com.fenmeren.neepmeat.thord.parser.node.VariableDeclareNode;
import com.fenmeren.neepmeat.thord.parser.node.WordDefinitionNode;
import com.fenmeren.neepmeat.thord.parser.node.WordNode;
import com.fenmeren.neepmeat.thord.token.CoordsToken;
import com.fenmeren.neepmeat.thord.token.StringToken;
import com.fenmeren.neepmeat.thord.word.ImmediateWord;
import com.fenmeren.neepmeat.thord.word.Word;

import it.unimi.dsi.fastutil.Stack;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectIntPair;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TreeVisitorImpl implements ThordTreeVisitor
{
    private final ThordProgramTree tree;
    private final NeepAsmParser neepAsmParser;
    /**
     * Stack of output destinations. The constructor puts rootSource at the bottom and each
     * definition pushes and pops its own, so peek() always has a target while pushes and pops stay
     * paired.
     */
    private final Stack<InstructionAcceptor> acceptors = new ObjectArrayList<>();
    /**
     * Next free memory address, starting at 1. Variables take one cell and arrays take node.size()
     * cells; for example, a variable, then an array of 4, then a variable get addresses 1, 2 and
     * 6, leaving the head at 7.
     */
    private int memoryHead = 1;
    /**
     * Counter that gives each anonymous definition a distinct name (noname0, noname1 and so on) in
     * visit order.
     */
    private int nonameWords = 0;
    /**
     * Stack shared with the compile-time machine, so values left by execute blocks or immediate
     * words persist between them until process checks that it is empty.
     */
    private final DataStack compilerStack = new VariableStack(32, "compile stack");
    private final CompilerVM machine = new CompilerVM(compilerStack);
    /**
     * Parent nodes currently being walked, with the innermost on top; lookAhead reads its top.
     */
    private final Stack<TreeNode> route = new ObjectArrayList<>();
    /**
     * Line of the node being visited, used when reporting errors. Expanding an immediate word also
     * updates it through the callback given to each ImmediateWord.
     */
    private int line;

    public TreeVisitorImpl(ThordProgramTree tree, ThordParsedSource rootSource, NeepAsmParser neepAsmParser)
    {
        this.tree = tree;
        this.neepAsmParser = neepAsmParser;
        acceptors.push(rootSource);
    }

    /**
     * Returns the sibling after child within the innermost node on route, or null when route is
     * empty, child is not among its children, or child is last. indexOf matches the first equal
     * child, so among equal record nodes the sibling after the first one is returned.
     */
    @Nullable
    private TreeNode lookAhead(TreeNode child)
    {
        if (!route.isEmpty())
        {
            TreeNode top = route.peek(0);
            List<TreeNode> children = top.children();

            int index = children.indexOf(child);
            if (index != -1 && children.size() > index + 1)
            {
                return children.get(index + 1);
            }
        }

        return null;
    }

    /**
     * Top acceptor; on a fastutil Stack, peek(0) is the most recently pushed element.
     */
    private InstructionAcceptor peek()
    {
        return acceptors.peek(0);
    }

    /**
     * Sends a parsed instruction, tagged with its source line, to the top acceptor; the lambdas
     * passed here are built later with a label lookup and a program.
     */
    private void instruction(ParsedInstruction parsedInstruction, int line)
    {
        peek().instruction(parsedInstruction, line);
    }

    private void instruction(int position, ParsedInstruction parsedInstruction, int line) throws NeepASM.CompilationException
    {
        peek().instruction(position, parsedInstruction, line);
    }

    private void label(Label label)
    {
        peek().label(label);
    }

    /**
     * Visits the whole tree from its root. Any NeepAsmException, including the leftover-stack
     * check, is rethrown as a ProgramBuildException at the last recorded line, with column 0.
     */
    public void process() throws NeepASM.ProgramBuildException
    {
        TreeNode node = tree.root();

        try
        {
            node.visit(this);
            // Checked only after the full walk, so values may pass between execute blocks and
            // immediate words as long as all are consumed by the end.
            if (!compilerStack.isEmpty())
            {
                throw new NeepASM.ParseException("compiler stack not empty - probably unterminated construct");
            }
        }
        catch (NeepASM.NeepAsmException e)
        {
            throw new NeepASM.ProgramBuildException(line, 0, e.getMessage());
        }
    }

    /**
     * Pushes node onto route while its children are visited, and records each child's line before
     * visiting it so that errors point at that child.
     */
    private void visitChildren(TreeNode node) throws NeepASM.NeepAsmException
    {
        route.push(node);
        for (TreeNode child : node.children())
        {
            this.line = child.line();
            child.visit(this);
        }
        route.pop();
    }

    @Override
    public void visit(ThordProgramTree.RootNode node) throws NeepASM.NeepAsmException
    {

        visitChildren(node);
    }

    @Override
    public void visit(WordNode node) throws NeepASM.NeepAsmException
    {
        // Looked up at visit time, so only words already in the dictionary resolve; an immediate
        // word defined further on is not yet present.
        Word word = tree.dictionary().get(node.name());
        if (word == null)
        {
            throw new NeepASM.CompilationException("undefined word " + node.name());
        }

        // Expands into the current top acceptor, so a word used inside a definition expands into
        // that definition.
        word.expand(peek(), machine, node.line());
    }

    /**
     * Emits push 0, push address and STORE at the current point, then binds node.name() as a label
     * whose index is the address rather than an instruction position. For example, with memoryHead
     * at 3 the label maps to 3 and the head moves to 4.
     */
    @Override
    public void visit(VariableDeclareNode node)
    {
        instruction((labels, program) -> new PushInstruction(0), node.line());
        // Copied into a local because the lambda runs when the instruction is built, after
        // memoryHead has moved on.
        final int address = memoryHead;
        instruction((labels, program) -> new PushInstruction(address), node.line());
        instruction((labels, program) -> SingletonInstructions.STORE, node.line());
        label(new Label(node.name(), memoryHead));
        ++memoryHead;
    }

    /**
     * Emits push size, ALLOT, push size, push 0 and FILL, then binds the name to the first address
     * and advances memoryHead by size. A size of 0 leaves the head unchanged, so the next
     * declaration gets the same address.
     */
    @Override
    public void visit(ArrayNode node)
    {
        instruction((labelLookup, program) -> new PushInstruction(node.size()), node.line());
        instruction((labelLookup, program) -> SingletonInstructions.ALLOT, node.line());
        instruction((labelLookup, program) -> new PushInstruction(node.size()), node.line());
        instruction((labelLookup, program) -> new PushInstruction(0), node.line());
        instruction((labelLookup, program) -> SingletonInstructions.FILL, node.line());
        label(new Label(node.name(), memoryHead));
        memoryHead += node.size();
    }

    @Override
    public void visit(CoordsToken node)
    {
        final int line = node.line();
        final Argument argument = node.argument();
        instruction((labels, program) ->
                new PushInstruction(new WorldTargetImpl(argument.pos(), argument.face())), line);
    }

    @Override
    public void visit(StringToken node)
    {
        // The string is wrapped with ThordData.of only when the instruction is built.
        instruction((labelLookup, program) -> new PushInstruction(ThordData.of(node.value())), node.line());
    }

    /**
     * Registers a new function with the enclosing acceptor first, then makes it the output target
     * while the body is visited. Nested definitions therefore register with their parent function,
     * and body instructions never reach the outer acceptor.
     */
    @Override
    public void visit(WordDefinitionNode node) throws NeepASM.NeepAsmException
    {
        ParsedFunction function = new ParsedFunction(node.name(), s -> null);
        peek().function(function);

        acceptors.push(function);
        visitChildren(node);
        acceptors.pop();
    }

    @Override
    public void visit(NonameWordDefinitionNode node) throws NeepASM.NeepAsmException
    {
        // Post-increment: the first anonymous definition gets noname0 and the counter becomes 1.
        String name = "noname" + nonameWords++;
        ParsedFunction function = new ParsedFunction(name, s -> null);
        peek().function(function);

        acceptors.push(function);
        visitChildren(node);
        acceptors.pop();

        // After the body, the enclosing acceptor receives a push of the function's label index
        // followed by LLOC. The label is resolved only at build time, and if none has that name
        // then, the build fails with CompilationException.
        instruction((labelLookup, program) ->
        {
            Label label = labelLookup.findLabel(name);
            if (label == null)
            {
                throw new NeepASM.CompilationException("unknown label " + name);
            }
            return new PushInstruction(label.index());
        }, node.line());

        instruction((labels, program) -> SingletonInstructions.LLOC, node.line());
    }

    @Override
    public void visit(ImmediateWordDefinitionNode node) throws NeepASM.NeepAsmException
    {
        String name = node.name();

        // The collector shares the compile-time machine. It is pushed as the output target so that
        // body nodes visited normally write into the immediate word rather than the enclosing
        // code.
        ParsedImmediateWord collector = new ParsedImmediateWord(machine);
        acceptors.push(collector);
        // Keeps route consistent with visitChildren, since this loop walks the children itself.
        route.push(node);

        // Postponed words, literals and inline instructions are added to the immediate word instead of being visited.
        for (TreeNode bodyNode : node.children())
        {
            this.line = bodyNode.line();

            // Checked before the postpone case, so an anonymous definition in the body is visited
            // normally and emits its function, push and LLOC into the collector.
            if (bodyNode instanceof NonameWordDefinitionNode)
            {
                bodyNode.visit(this);
                continue;
            }

            if (bodyNode instanceof PostponeNode postpone)
            {
                // Inside a postpone, children of any other node type are passed over without
                // output or error.
                for (TreeNode child : postpone.children())
                {
                    if (child instanceof WordNode wordNode)
                    {
                        // Postponed words are resolved now, at definition time, so the word must
                        // already be in the dictionary; the Word object is stored, not its name.
                        Word word = tree.dictionary().get(wordNode.name());
                        if (word == null)
                        {
                            throw new NeepASM.CompilationException("undefined word " + wordNode.name());
                        }
                        collector.word(word, wordNode.line());
                    }
                    else if (child instanceof NumberLiteralNode numberNode)
                    {
                        // Wraps the literal in a word that, on each expansion, emits a push of the
                        // value into whichever acceptor it expands into.
                        collector.word((acceptor, stack, line) ->
                        {
                            acceptor.instruction((labelLookup, program) -> new PushInstruction(numberNode.value()), numberNode.line());
                        }, numberNode.line());
                    }
                    else if (child instanceof InlineNode inline)
                    {
                        try
                        {
                            // Inline text is parsed once, at definition time. Every expansion
                            // re-emits the same ParsedInstruction at the inline node's line, and
                            // wordLine is not used.
                            ParsedInstruction parsed = inline.provider().getParser().parse(new NeepAsmTokenView(inline.arguments()), neepAsmParser, null);
                            collector.word((acceptor, stack, wordLine) -> acceptor.instruction(parsed, inline.line()), inline.line());
                        }
                        catch (NeepASM.ParseException e)
                        {
                            throw new NeepASM.CompilationException(e.getMessage());
                        }
                    }
                }
                continue;
            }

            bodyNode.visit(this);
        }

        route.pop();
        acceptors.pop();

        // Stored only after the body is complete, replacing any entry with the same name. The
        // callback lets expansion update this visitor's line field for error reports.
        tree.dictionary().put(name, new ImmediateWord(name, collector, i -> line = i));
    }

    /**
     * Collects the block's output, builds it into a fresh program with an empty label lookup, and
     * runs it immediately on the compile-time machine. Nothing is emitted into the enclosing
     * acceptor.
     */
    @Override
    public void visit(ExecuteNode node) throws NeepASM.NeepAsmException
    {
        MutableProgram program = new ExecutionProgram();
        ParsedExecute collector = new ParsedExecute();
        acceptors.push(collector);
        visitChildren(node);
        acceptors.pop();

        for (ObjectIntPair<ParsedInstruction> pair : collector.parsedInstructions())
        {
            ParsedInstruction parsedInstruction = pair.key();
            // Every instruction must support compile-time use; the first one that does not aborts
            // the block before any of it runs.
            if (parsedInstruction.supportsCompiler())
            {
                program.addBack(parsedInstruction.build(LabelLookup.EMPTY, program));
            }
            else
            {
                throw new NeepASM.CompilationException("operation not supported at compile time");
            }
        }

        // Execute
        machine.resetCounter();
        while (machine.counter() < program.size())
        {
            program.get(machine.counter()).start(machine);
        }
    }

    /**
     * Emits nothing. Postponed content is read directly by the immediate-word definition visit, so
     * a postpone anywhere else has no effect.
     */
    @Override
    public void visit(PostponeNode node) throws NeepASM.NeepAsmException
    {

    }

    @Override
    public void visit(LabelNode node)
    {
        // Binds the name to the top acceptor's current size; for example, if the acceptor holds
        // three entries, the label index is 3.
        label(new Label(node.name(), peek().size()));
    }

    @Override
    public void visit(NumberLiteralNode node)
    {
        instruction((labelLookup, program) -> new PushInstruction(node.value()), node.line());
    }

    @Override
    public void visit(InlineNode node) throws NeepASM.CompilationException
    {
        try
        {
            // The provider's parser reads the raw argument text. A ParseException is rethrown as a
            // CompilationException with the same message, so the method declares only the narrower
            // exception.
            instruction(node.provider().getParser().parse(new NeepAsmTokenView(node.arguments()), neepAsmParser, null), node.line());
        }
        catch (NeepASM.ParseException e)
        {
            throw new NeepASM.CompilationException(e.getMessage());
        }
    }
}
