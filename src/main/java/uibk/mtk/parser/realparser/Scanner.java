package uibk.mtk.parser.realparser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Turns the whole input into tokens at once; nextToken hands them out one after the other.
 */
class Scanner
{
    /**
     * Position of the token last handed out; -1 before the first.
     */
    int index = -1;
    /**
     * All tokens of the input; the last one is always the end token (-2).
     */
    private Vector tokens = new Vector();

    /**
     * A registered variable is read as one word even where its name holds operator characters,
     * such as a(n-1); where several registered names start at one position, the longest wins.
     */
    Scanner(String input, String operatorChars, Hashtable variables)
    {
        int i = 0;
        int n = input.length();
        while(i < n)
        {
            char c = input.charAt(i);
            // Checked before the character class, so a registered variable wins over reading a
            // number or a word.
            String name = longestVariable(input, i, variables);
            // A word runs from a letter up to the next operator character.
            int end = i;
            while(end < n && operatorChars.indexOf(input.charAt(end)) < 0)
                end++;
            // The variable is taken only if it reaches at least the end of the word. Otherwise a
            // word like nx would be cut into n and x when n is registered.
            if(name != null && i + name.length() >= end)
            {
                tokens.add(new Token(-4, name, 0.0D));
                i += name.length();
            } else
            if(Character.isLetter(c))
            {
                tokens.add(new Token(-4, input.substring(i, end), 0.0D));
                i = end;
            } else
            if(Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(input.charAt(i + 1)))
            {
                end = i;
                while(end < n && Character.isDigit(input.charAt(end)))
                    end++;
                // At most one dot, so "1.2.3" becomes 1.2 followed by .3.
                if(end < n && input.charAt(end) == '.')
                    end++;
                while(end < n && Character.isDigit(input.charAt(end)))
                    end++;
                tokens.add(new Token(-3, null, Double.parseDouble(input.substring(i, end))));
                i = end;
            } else
            if(input.startsWith("<=", i) || input.startsWith("<>", i) || input.startsWith(">=", i))
            {
                String op = input.substring(i, i + 2);
                // Two-character comparisons are checked before single characters, so "<=" is not
                // read as "<" and "=".
                tokens.add(new Token(op.equals("<=") ? -5 : op.equals("<>") ? -6 : -7, op, 0.0D));
                i += 2;
            } else
            {
                // Any other character, an operator of operatorChars or not, is a token of its own.
                tokens.add(new Token(c, String.valueOf(c), 0.0D));
                i++;
            }
        }
        // The end token closes every input, the empty one included.
        tokens.add(new Token(-2, null, 0.0D));
    }

    private static String longestVariable(String input, int pos, Hashtable variables)
    {
        String longest = null;
        // Every registered name is tried at each position.
        for(Enumeration e = variables.keys(); e.hasMoreElements();)
        {
            String name = (String)e.nextElement();
            if(input.startsWith(name, pos) && (longest == null || name.length() > longest.length()))
                longest = name;
        }
        return longest;
    }

    /**
     * The next token; at the end of input the end token again and again.
     */
    Token nextToken()
    {
        // index never passes the last token, so reading past the end keeps returning the end
        // token.
        if(index < tokens.size() - 1)
            index++;
        return (Token)tokens.elementAt(index);
    }
}
