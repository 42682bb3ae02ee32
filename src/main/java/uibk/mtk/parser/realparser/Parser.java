/*
 * Turns a formula string into an expression tree by precedence climbing. parseString strips the
 * whitespace and builds a Scanner over the text, the operator characters and the variable table.
 * reparse then reads the first token and calls parseExpr at level 0. parseExpr reads one operand
 * through parseFactor and keeps taking binary operators whose left level is at least the current
 * level, recursing at the operator's right level for the right operand. The token field is the
 * lookahead that all these methods share: each one that matches a token calls nextToken. The
 * variable table lasts across parses and starts out holding pi.
 */
package uibk.mtk.parser.realparser;

import java.util.Hashtable;

/**
 * Parsing class
 */
@SuppressWarnings("unchecked")
public class Parser
{
    /**
     * Maps a name to its Variable. It is handed to the Scanner and read by parseFactor. If two
     * variables share a name, the first one added stays.
     */
    private Hashtable variables = new Hashtable();
    Scanner tokenscanner = null;
    private Token token = null;
    String input;
    private String operatorChars = "*/+-^<>=,()!";
    // Constants for unary functions
    private static final String PROCS1[] = { "abs", "acos", "asin", "atan", "ceil", "cos", "exp",
                                             "floor", "log", "round", "sin", "sqrt", "tan", Messages.getString("Parser.14") };
    /**
     * Index-aligned with PROCS1: for example "sqrt" at index 11 maps to 112, which UnaryExpr
     * evaluates with Math.sqrt. 109 is skipped because unary minus uses it, and the last,
     * localized name maps to 114, the same code that postfix ! produces.
     */
    private static final int RATORS1[] = { 100, 101, 102, 103, 104, 
    										105, 106, 107, 108, 110, 
    										111, 112, 113, 114 };
    // Constants for binary functions
    private static final String PROCS2[] = { "atan2", "max", "min" };
    /**
     * Index-aligned with PROCS2, so atan2, max and min become binary operator codes 5, 6 and 7.
     */
    private static final int RATORS2[] = { 5, 6, 7 };

    public Parser()
    {
        addStandardVariables();
    }

    /**
     * deletes vars and adds standart vars
     */
    public void clearVariables()
    {
        if(variables != null)
        {
            variables.clear();
            // Re-adds pi after clearing, so pi is still a known name after a reset.
            addStandardVariables();
        }
    }

    private void addStandardVariables()
    {
        Variable pi = new Variable("pi");
        pi.setValue(Math.PI);
        addVariable(pi);
    }

    /**
     * Add a variable to a hashtable
     */
    public synchronized void addVariable(Variable var)
    {
        // The put happens only when the name is absent, so adding a second Variable with the same
        // name leaves the first one in place.
        Variable result = (Variable)variables.get(var.name);
        if(result == null)
            variables.put(var.name, var);
    }

    /**
     * Removes every whitespace character, not just the ones at the ends; for example " 2 * x "
     * becomes "2*x".
     */
    private String trim(String input)
    {
        String trimmed = "";
        for(int i = 0,n = input.length();i < n;i++)
        {
            if(!Character.isWhitespace(input.charAt(i)))
                trimmed += input.charAt(i);
        }

        return trimmed;
    }

    /**
     * Parse a string and sets input as formula
     */
    public Expr parseString(String input)
        throws SyntaxException
    {
        // The stripped text is kept so that reparse can copy it into the returned tree's formula
        // field.
        this.input = trim(input);
        tokenscanner = new Scanner(this.input, operatorChars, variables);
        return reparse();
    }

    private Expr reparse()
    throws SyntaxException
    {
        tokenscanner.index = -1;
        // Loads the first lookahead token, because parseExpr and parseFactor expect token to hold
        // the current token already.
        nextToken();
        Expr expr = parseExpr(0);
        expr.formula = input;
        // Only token type -2 may follow a complete top-level expression. Anything left over, such
        // as the ")" in "2)", raises error reason 0.
        if(token.ttype != -2)
            throw error(Messages.getString("Parser.20"), 0, null);
        else
            return expr;
    }

    private void nextToken()
    {
        token = tokenscanner.nextToken();
    }

    /**
     * The levels are: and 5, or 10, comparisons 20, + and - 30, * and / 40, ^ 50. Setting
     * rightlevel to leftlevel+1 makes an operator left-associative: 5-3-1 gives (5-3)-1, because
     * parseExpr(31) returns 3 when it meets the second '-' at level 30. ^ uses equal levels, so
     * 2^3^2 becomes 2^(3^2). Because and is lower than or, a or b and c groups as (a or b) and c.
     */
    private Expr parseExpr(int currentlevel)
        throws SyntaxException
    {
        Expr expr = parseFactor();
        // A postfix ! applies to the factor just read, at most once per call. In "2+3!" the right
        // operand is parsed by its own parseExpr call, so the result is 2+(3!).
        if (token.ttype == '!') {
			expr = Expr.makePost(114, expr);
			nextToken();
		}
        while(true)
        {
            int leftlevel;
            int rightlevel;
            int rator;
            switch(token.ttype)
            {
            // Word tokens "and" and "or" are binary operators. Any other token, such as ')', ','
            // or end of input, ends this expression and returns control to the caller.
            default:
                if(token.ttype == -4 && token.sval.equals("and"))      //$NON-NLS-1$
                {
                    leftlevel = 5;
                    rightlevel = 6;
                    rator = 14;
                } else
                if(token.ttype == -4 && token.sval.equals("or"))       //$NON-NLS-1$
                {
                    leftlevel = 10;
                    rightlevel = 11;
                    rator = 15;
                } else
                {
                    return expr;
                }
                break;

            case '+':
                leftlevel = 30;
                rightlevel = 31;
                rator = 0;
                break;

            case '-':
                leftlevel = 30;
                rightlevel = 31;
                rator = 1;
                break;

            case '*':
                leftlevel = 40;
                rightlevel = 41;
                rator = 2;
                break;

            case '/':
                leftlevel = 40;
                rightlevel = 41;
                rator = 3;
                break;

            case '^':
                leftlevel = 50;
                rightlevel = 50;
                rator = 4;
                break;

            // Token types -7, -6 and -5 share level 20 with <, = and >, so all six compare after
            // arithmetic: a+1<b groups as (a+1)<b.
            case -7: 
                leftlevel = 20;
                rightlevel = 21;
                rator = 12;
                break;

            case -6: 
                leftlevel = 20;
                rightlevel = 21;
                rator = 11;
                break;

            case '<':
                leftlevel = 20;
                rightlevel = 21;
                rator = 8;
                break;

            case '=':
                leftlevel = 20;
                rightlevel = 21;
                rator = 10;
                break;

            case '>':
                leftlevel = 20;
                rightlevel = 21;
                rator = 13;
                break;

            case -5:
                leftlevel = 20;
                rightlevel = 21;
                rator = 9;
                break;
            }
            // operator binds weaker than the current level: leave it to the caller
            if(leftlevel < currentlevel)
                return expr;
            // Consumes the operator first, so the recursive call starts at the right operand's
            // first token.
            nextToken();
            expr = Expr.makeApp2(rator, expr, parseExpr(rightlevel));
        }
    }

    /**
     * Word tokens are tried in a fixed order: unary function names, then binary function names,
     * then "if", then the variable table. A variable whose name matches a function name is never
     * reached as a variable.
     */
    private Expr parseFactor()
        throws SyntaxException
    {
        switch(token.ttype)
        {
        case -4:
            for(int i = 0; i < PROCS1.length; i++)
                if(PROCS1[i].equals(token.sval))
                {
                    nextToken();
                    expect('(');
                    Expr expr = parseExpr(0);
                    expect(')');
                    return Expr.makeApp1(RATORS1[i], expr);
                }

            for(int i = 0; i < PROCS2.length; i++)
                if(PROCS2[i].equals(token.sval))
                {
                    nextToken();
                    expect('(');
                    Expr left = parseExpr(0);
                    expect(',');
                    Expr right = parseExpr(0);
                    expect(')');
                    return Expr.makeApp2(RATORS2[i], left, right);
                }

            if(token.sval.equals("if"))     //$NON-NLS-1$
            {
                nextToken();
                expect('(');
                Expr condition = parseExpr(0);
                expect(',');
                Expr thenExpr = parseExpr(0);
                expect(',');
                Expr elseExpr = parseExpr(0);
                expect(')');
                return Expr.makeIfThenElse(condition, thenExpr, elseExpr);
            }
            // Returns the table's own Variable object as the tree node, so every use of a name in
            // the tree points to that one entry.
            Expr var = (Expr)variables.get(token.sval);
            if(variables == null || variables.get(token.sval) == null)
                throw error(Messages.getString("Parser.24")+token.sval, 4, null);        //$NON-NLS-1$
            else
            {
                nextToken();
                return var;
            }

        case -2:
            throw error(Messages.getString("Parser.25"), 2, null);        //$NON-NLS-1$

        case -3:
            Expr literal = Expr.makeLiteral(token.nval);
            nextToken();
            return literal;

        // Unary minus parses its operand at level 35, above + and - but below * and ^. So -2*3
        // becomes -(2*3), while in -2+3 the + at level 30 stops the operand and the result is
        // (-2)+3.
        case '-':
            nextToken();
            return Expr.makeApp1(109, parseExpr(35));

        case '(':
            nextToken();
            Expr inner = parseExpr(0);
            expect(')');
            return inner;
        }
        // Any other token at the start of an operand, such as ')' or '*', raises error reason 1.
        throw error(Messages.getString("Parser.26"), 1, null);        //$NON-NLS-1$
    }

    /**
     * Builds the exception without throwing it; callers write "throw error(...)" so the compiler
     * sees that control ends there.
     */
    private SyntaxException error(String complaint, int reason, String expected)
    {
        return new SyntaxException(complaint, reason, expected);
    }

    private void expect(int ttype)
        throws SyntaxException
    {
        // On a mismatch this throws reason 3 with the expected character as a string; for example
        // "sin(2" fails here, expecting ")".
        if(token.ttype != ttype)
            throw error("'"+(char)ttype+Messages.getString("Parser.28"), 3, String.valueOf((char)ttype)); //$NON-NLS-1$ //$NON-NLS-2$
        else
            nextToken();
    }
}
