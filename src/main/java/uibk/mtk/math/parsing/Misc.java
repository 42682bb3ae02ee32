package uibk.mtk.math.parsing;

import java.util.StringTokenizer;
import java.util.Vector;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Parser;

/**
 * <p>Titel: Misc</p>
 * Hilfsklasse mit nützlichen Hilfsfunktionen, die in mehreren Klassen benutzt werden.
 * Hier werden auch Validierungsroutinen für eine ganze Reihe von Paramtern durchgeführt.
 */
public final class Misc
{
  private Misc()
  {
  }

  /**
   * One shared parser for all static methods, which is why the methods using it are synchronized.
   */
  private static Parser parser = new Parser();

  /**
   * Any expression without variables is accepted, e.g. "2*3" gives 6.
   */
  public static synchronized double parseConstantExpr(String expr) throws InputException
  {
    Expr e = parser.parseString(expr);
    return e.value();
  }

  public static synchronized Interval parseIntervall(String strInterval, String name,boolean trueinterval) throws InputException
  {
    Interval interval;
    double start, end;
    if(name == null)  name = "";
    if (strInterval == null || strInterval.equals(""))
    {
      throw new InputException(name + Messages.getString("ColonNoIntervalGiven"));
    } else
    {
      String str = strInterval.trim();
      if (str.startsWith("["))
      {
        if (str.endsWith("]"))
        {
          // Splits at the first comma only, so "[1,2,3]" feeds "2,3" to the upper bound and fails
          // there.
          int pos = str.indexOf(",");
          if (pos >= 0)
          {
            //Untere Intervallgrenze zerlegen
            try
            {
              start = parseConstantExpr(str.substring(1, pos));
            } catch (InputException ex)
            {
              throw new InputException(name + Messages.getString("ColonLowerBoundaryIsNotARealNumber"));
            }
            //Obere Intervallgrenze zerlegen
            try
            {
              end = parseConstantExpr(str.substring(pos + 1, str.length() - 1));
            } catch (InputException ex)
            {
              throw new InputException(name + Messages.getString("ColonUpperBoundaryIsNotARealNumber"));
            }
            // trueinterval demands a < b; otherwise a single point such as [1,1] is allowed.
            if (trueinterval)
            {
              if (end <= start)
                throw new InputException(name + Messages.getString("ColonUpperBoundaryMustBeLargerThanLowerB"));
            } else
            {
              if (end < start)
                throw new InputException(name + Messages.getString("ColonUpperBoundaryMustBeLargerEqualThanLowerB"));
            }

            interval = new Interval(start, end);
          } else
            throw new InputException(name + Messages.getString("ColonIntervalMustBeInStandardForm"));
        } else
          throw new InputException(name + Messages.getString("ColonIntervalMustEndWithBracket"));
      } else
        throw new InputException(name + Messages.getString("ColonIntervalMustStartWithBracket"));
    }
    return interval;
  }


  public static synchronized double[] parseInitalValues(String strinitials, String name) throws InputException
  {
    double[] values;
    String[] strvalues;

    if (strinitials == null || strinitials.trim().equals(""))
    {
      throw new InputException(Messages.getString("No")+name +Messages.getString("defined")); // No initial values defined.
    } else
    {
      String str = strinitials.trim();
      // Rejects a leading or trailing comma and empty entries such as "1,,2" before splitting,
      // because the tokenizer would silently drop the empty parts.
      if (str.charAt(0) != ',' && str.charAt(str.length() - 1) != ',' && str.indexOf(",,") < 0)
      {

        // The tokenizer drops empty tokens, so this split cannot keep empty parts; the pre-check
        // above stops them reaching this step.
        strvalues = split(str, ",");

        if (strvalues == null || strvalues.length == 0)
        {
          throw new InputException(Messages.getString("ErrorInitialValues")); // internal error - no initial values
        } else
        {
          values = new double[strvalues.length];
          int i = 0;
          for (; i < values.length; i++)
          {
            try
            {
              values[i] = parseConstantExpr(strvalues[i]);
            } catch (InputException ex)
            {
              throw new InputException(Messages.getString("The")+name
                + Messages.getString("MustBeEnteredSeparatedByComma")); // must be entered separated by comma.
            }
          }
        }
      } else {
        throw new InputException(Messages.getString("ValuesMustBeEnteredSeparatedByComma")); // values must be entered separated by comma.
      }
    }
    return values;
  }

  public static synchronized double[] parseBracketInitalValues(String strinitials, String name) throws InputException
  {
    double ret[];
    // Throws on null; an empty or blank string is not a value, so it gives an InputException.
    String str = strinitials.trim();

    // Parenthesised input is read as a list, e.g. "(1,2)" gives {1,2}; without parentheses exactly
    // one value is parsed.
    if (str.startsWith("(") && str.endsWith(")")) {
      str = str.substring(1, str.length() - 1);
      return Misc.parseInitalValues(str, name);
    } else {
       try { // only output a one-dimesional array
          ret = new double[1];
          ret[0] = parseConstantExpr(str);
        } catch (InputException ex) {
          throw new InputException(name
            + Messages.getString("MustBeEnteredSeparatedByCommaAndInParant")); // must be entered separated by commas and in parantheses.
        }
        return ret;
  }
  }


  /**
   * Consecutive delimiters count as one, and every character of delimiter separates, so
   * split("a,,b", ",") yields {"a","b"}.
   */
  public static synchronized String[] split(String aString, String delimiter)
  {
    StringTokenizer st = new StringTokenizer(aString, delimiter);
    String[] result = new String[st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens())
      result[i++] = st.nextToken();
    return result;
  }


  public static synchronized double parseEps(String streps, double min) throws InputException
  {
    // Precision must be positive and at least min.
    return parseDoubleValue(streps, Messages.getString("Precision"), new Double(min), null, true); // Genauigkeit
  }

  public static synchronized double parseDoubleValue(String strvalue, String name, Double min, Double max, Boolean positive) throws InputException
  {
    double val = 0.0;
    if (strvalue == null || strvalue.equals(""))
    {
      throw new InputException(name + Messages.getString("NotGiven")); // is not given.
    } else
    {
      try
      {
        val = parseConstantExpr(strvalue);
      } catch (InputException ex)
      {
        throw new InputException(name + Messages.getString("IsNotARealNumber")); // is not a real number.
      }
      //Beim letzten Parameter null eingeben, wenn Zahlvorzeichen egal.
      if (positive != null && positive.booleanValue() && val <= 0) // positive
      {
        throw new InputException(name + Messages.getString("MustBePositive")); // must be positive.
      } else if (positive != null && !positive.booleanValue() && val >= 0) // negative
      {
        throw new InputException(name + Messages.getString("MustBeNegative")); // must be negative.
      } else if (max != null && val > max.doubleValue()) // d.h. der Intervallmaximalwert wurde überschritten!!!
      {
        throw new InputException(name + Messages.getString("MustBeSmallerEqual")+max+
        		Messages.getString("Sein2")); // must be smaller than or equal to the upper bound.
      } else if (min != null && val < min.doubleValue()) // d.h. der Intervallminmalwert wurde unterschritten!!!
      {
        throw new InputException(name + Messages.getString("MustBeLarger")+min+
        		Messages.getString("Sein3")); // must be larger than or equal to the lower bound of interval
      }
    }
    return val;
  }


  public static synchronized int parseIntegerValue(String strvalue, String name, Integer min, Integer max) throws InputException
  {
    String type;
    int val = 0;
    boolean natural = false;

    //Hilfsvariable für Variablenmessage
    if (min != null && min.intValue() >= 0)
      natural = true;

    //Überprüfe auf Leere der Variable
    if (strvalue == null || strvalue.equals("")) //Eingabefeld ist leer
    {
      throw new InputException(name + Messages.getString("NotGiven")); // is not given.
    } else
    {
      //Parse Integerwert
      try
      {
        // Only plain decimal integers are accepted; unlike the double parsers no expressions are
        // evaluated here.
        val = Integer.parseInt(strvalue);
      } catch (Exception ex) //Nicht Parsebar also keine ganze Zahl
      {
        //Teste auf Natürlich oder Ganz
        if (natural)
          type = Messages.getString("Natural"); 
        else
          type = Messages.getString("Integer"); 

        throw new InputException(name + Messages.getString("IsNotA")+type+Messages.getString("Number")); // is not a ...
      }
      //Beim letzten Parameter null eingeben, wenn Zahlvorzeichen egal.
      if (natural && val < 0) // positive
      {
        throw new InputException(name +Messages.getString("MustBePositive")); // must be positive.
      } else if (max != null && max.intValue() < 0 && val >= 0) // negative
      {
        throw new InputException(name + Messages.getString("MustBeNegative")); // must be negative.
      } else if (max != null && val > max.doubleValue()) // d.h. der Intervallmaximalwert wurde überschritten!!!
      {
        throw new InputException(name + Messages.getString("MustBeSmallerEqual")+max+
        		Messages.getString("Sein4")); // must be smaller than or equal to the upper bound.
      } else if (min != null && val < min.doubleValue()) // d.h. der Intervallminmalwert wurde unterschritten!!!
      {
        throw new InputException(name + Messages.getString("MustBeLargerEqual")+min+
        		Messages.getString("Sein5")); // must be larger than or equal to the lower bound of the interval
      }
    }
    return val;
  }


  public static synchronized CoordinateRect2D parseRectArea(String strxmin, String strxmax, String strymin, String strymax) throws InputException
  {
    double xmin = 0.0;
    double xmax = 0.0;
    double ymin = 0.0;
    double ymax = 0.0;

    if (strxmin == null || strxmin.equals(""))
    {
      throw new InputException(Messages.getString("XMinNotGiven")); // XMin is not given.
    } else if (strxmax == null || strxmax.equals(""))
    {
      throw new InputException(Messages.getString("XMaxNotGiven")); // XMax is not given.

    } else if (strymin == null || strymin.equals(""))
    {
      throw new InputException(Messages.getString("YMinNotGiven")); // YMin is not given.

    } else if (strymax == null || strymax.equals(""))
    {
      throw new InputException(Messages.getString("YMaxNotGiven")); // YMax is not given.

    } else
    {
      try
      {
        xmin = parseConstantExpr(strxmin);
      } catch (InputException e)
      {
        throw new InputException(Messages.getString("ErrorXMin")+e.getMessage());
      }
      try
      {
        xmax = parseConstantExpr(strxmax);
      } catch (InputException e)
      {
        throw new InputException(Messages.getString("ErrorXMax")+e.getMessage());
      }
      try
      {
        ymin = parseConstantExpr(strymin);
      } catch (InputException e)
      {
        throw new InputException(Messages.getString("ErrorYMin")+e.getMessage());
      }
      try
      {
        ymax = parseConstantExpr(strymax);
      } catch (InputException e)
      {
        throw new InputException(Messages.getString("ErrorYMax")+e.getMessage());
      }

    }

    // Width and height must both be strictly positive; an empty area is rejected.
    if (xmax <= xmin)
    {
      throw new InputException(Messages.getString("XMaxMustBeLargerThanXMin"));
      
    }
    if (ymax <= ymin)
    {
      throw new InputException(Messages.getString("YMaxMustBeLargerThanYMin"));

    }
    return new CoordinateRect2D(xmin, xmax, ymin, ymax);
  }

  public static Punkt2D parsePunkt2D(String strpoint, String name) throws InputException
  {
  //test if strpoint entered in tuple form (a,b)
    double[] coords;
    if (strpoint == null || strpoint.equals(""))
      throw new InputException(name + Messages.getString("NotGiven")); // is not given.
    else
    {
      try
      {
        // Goes through the initial-value parser, so more than two coordinates pass and the extras
        // are ignored, e.g. "(1,2,3)" gives (1,2).
        coords = parseBracketInitalValues(strpoint, "");
      }
      catch(InputException e)
      {
       throw new InputException(Messages.getString("The2") + name + Messages.getString("MustBeEnteredInTupleForm")); // must be entered in the form of a tuple(x,y)
      }
      if(coords.length < 2)
        throw new InputException(Messages.getString("The2") +name + Messages.getString("MustBeEnteredInTupleForm")); // must be entered in the form of a tuple(x,y)
    }
    return new Punkt2D(coords[0],coords[1]);
  }


  /**
   *
   * @param del String, delimiter, e.g. "," or " "
   * @param varname String the name of the variables, e.g. "a_" for the variables a_1, a_2,..., a_n
   * @param str String can be null!!!
   * @return int[]
   */
  public static int[] parseVarsIndices(String del, String varname, String str)
  {
    if (str == null)
      return new int[0];

    String[] v = Misc.split(str.trim(), del);

      if (v == null || v.length == 0)
        return new int[0];
      else
      {
        Vector indices = new Vector(); // indices of numbers, in which the variable a_, i.e. a_1, a_2, a_3, ... , a_n occur
        int pos;
        for (int i = 0; i < v.length; i++)
        {
          pos = -1;
          while (true)
          {
            // Searches from pos+1 so a repeated variable name in one token is found again instead
            // of matching the same place forever.
            pos = v[i].indexOf(varname, pos +1);
            if (pos != -1)
            {
              // Reads the digits directly after the name, e.g. "a_12" with name "a_" gives 12; a
              // name without digits is skipped.
              int index = scanNumber(pos + varname.length(), v[i]); // position of the index
              if (index != -1)
              {  //index found
                // only add if index is no in vector
                boolean add = true;
                // Keeps first-seen order and drops duplicates, so "a_2+a_1+a_2" gives {2,1}.
                for (int k = 0; k < indices.size(); k++)
                {
                  if (((Integer) indices.elementAt(k)).intValue() == index)
                    add = false;
                }

                if (add)
                  indices.add(new Integer(index));
              }
            } else
              break;
          }
        }
        int ind[]=new int[indices.size()];
        for(int j=0; j<indices.size();j++)
          ind[j] = ((Integer)indices.elementAt(j)).intValue();
        return ind;
      }//End if
    }// End parseVarsIndices


  /**
   *  search for a number starting at index i,  - returns the immediately following number
   * @param i int start position
   * @param s String string to parse
   * @return number as integer value, if no number is found at i, return -1
   */
  private static int scanNumber(int i, String s)
  {
    // A name at the very end of the token has no room for digits.
    if (i >= s.length())
       return -1; // error

    int from = i;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
        i++;

    if (from == i || i > s.length())
      return -1; // there was no number
    else
    {
      String text = s.substring(from, i);
      // A long digit run that overflows int throws NumberFormatException here.
      return Integer.parseInt(text);
    }
  }

}
