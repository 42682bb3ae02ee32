package uibk.mtk.math.parsing;

import java.util.Hashtable;
import java.util.Vector;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.Sequence;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Parser;
import uibk.mtk.parser.realparser.Variable;

/**
 * <p>Titel: SequenceParser</p>
 * <p>Beschreibung: Parser für Sequence</p>
 */

public class SequenceParser {

  private int depth;
  Parser parser = new Parser();

  public SequenceParser() {
  }

  /**
   * trim: delete alle whitespaces
   * @param input String input string
   * @return String
   */
  private String trim(String input) {
    // Removes every whitespace character, including inner ones, so "a(n - 1)" becomes "a(n-1)" and
    // matches the search pattern.
    String str = "";
    int n = input.length();
    for (int i = 0; i < n; i++) {
      if (!Character.isWhitespace(input.charAt(i)))
        str += input.charAt(i);
    }
    return str;
  }

  /**
   * search for occuring variables a(n-k)
   * @param input input string
   * @return vector of indices
   */
  private Vector registerRecVariables(String input, String var) throws Exception {
    // search for a(): look for "a(var-" and check ")" after.

    int pos = 0, start, end, sequencedepth = 0;
    Vector rekindices = new Vector();

    // cast-up all a(var-i) occuring
    while (true) {
      if (pos >= input.length() - 1)
        break;

      // The pattern only matches a single-character index name, because the offsets below use
      // start+3 and start+4.
      start = input.indexOf("a(" + var + "-", pos);
      if (start >= 0) {
        // A missing closing parenthesis is an error in the formula.
        end = input.indexOf(")", start + 3);
        if (end < 0)
          throw new InputException(Messages.getString("ErrorInFormula"));
        String p = input.substring(start + 4, end);

        try {
          // Non-numeric offsets such as a(n-k) are reported as a formula error; each offset is
          // stored once, in order of appearance.
          Integer index = Integer.valueOf(p);
          if (!rekindices.contains(index))
            rekindices.add(index);

          if (index.intValue() > sequencedepth)
            sequencedepth = index.intValue();
        }
        catch (NumberFormatException nfe) {
          throw new InputException(Messages.getString("ErrorInFormula")); // reviece input
        }

        // Continuing after the closing parenthesis keeps the same term from being found again.
        pos = end;
      }
      else
        break;
    }
    // Stored as a field because parse needs the depth as well as the returned offsets.
    depth = sequencedepth;

    return rekindices;
  }

  /**
   * Parse the provieded string.
   * @param input  the input string that contains the sequence.
   * @param var the name of the running index (e.g. n)
   * @return Sequence Objekt
   * @throws Exception if the parsing was unsuccessful. Information on the error can be retrieved
   * from the Exception.
   */
  public Sequence parse(String input, String var) throws Exception {
    if (input == null)
      throw new Exception(Messages.getString("NoSequenceGiven")); // Have to provide sequence!


    input = trim(input);
    // Drops variables left from an earlier parse, so a new formula only sees its own names.
    parser.clearVariables();
    Hashtable variables = new Hashtable();


    //  rekindices.indexOf(k) returns the index, at which a(n-k) is stored in vars
    Vector rekindices = registerRecVariables(input, var);

    for (int i = 0; i < rekindices.size(); i++) {
      Integer index = (Integer) rekindices.elementAt(i);
      // Names are built the same way as in Sequence.compute; both sides must agree or the lookup
      // there returns null.
      String varName = "a("+var+"-"+index.toString()+")";
      Variable v = new Variable(varName);
      variables.put(varName, v);
      parser.addVariable(v);
    }

    Variable n = new Variable(var);

    variables.put(var, n);

    parser.addVariable(n);

    // Variables must be registered before parsing, or a(n-k) and the index would not be
    // recognised.
    Expr formula = parser.parseString(input);

    return new Sequence(variables, formula, rekindices, depth);
  }
}
