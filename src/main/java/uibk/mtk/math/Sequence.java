package uibk.mtk.math;

import java.util.Hashtable;
import java.util.Vector;

import uibk.mtk.lang.ComputationException;
import uibk.mtk.lang.InputException;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

/**
 * <p>Titel: Sequence</p>
 * <p>Description: implements real sequences given by an explicit formula or a recrusiv formula.</p>
 */

public class Sequence
{
    Hashtable variables = new Hashtable();
    /**
     * Values of the initial values
     */
    private double[] initial;

    /**
     * Formula
     */
    Expr formula;
    /**
     * Beginning index of the first computed term
     */
    int startindex;

    /**
     * Index of the last computed term
     */
    int endindex;

    /**
     * Maximum length of computation
     */
    int maxlengthsequence = 1000;

    /**
     * Constant for a recursive sequence
     */
    public static final int RECURSIVE = 0;

    /**
     * Constant for an explicit sequence
     */
    public static final int EXPLICIT = 1;

    /**
     * Holds Integer offsets k for every a(n-k) in the formula, each at most once; compute reads
     * them back as Integer.
     */
    private Vector rekindices; //indices of a(n), that are occuring
    /**
     * Largest k in the formula; 0 marks an explicit sequence, which getType reports as EXPLICIT.
     */
    private int sequencedepth;

   /**
   * Constructor
   */
  public Sequence(Hashtable variables, Expr formula, Vector rekindices, int depth)
  {
    this.variables = variables;
    this.formula = formula;
    sequencedepth = depth;
    this.rekindices = rekindices;
  }


  /**
   * Set the maximal sequence length, before exception occurs. (default is 1000)
   * @param maxlength int value of max number of iterations.
   */
 public void setMaxSequenceLength(int maxlength)
 {
   this.maxlengthsequence = maxlength;
 }


  /**
   * set the initial values for a recursively defined sequence
   */
  public void setInitialValues(double[] initialvalues)
  {
    initial = initialvalues;
  }

  /**
   * return the start index computed so far
   * @return start index computed so far int
   */
  public int getStartIndex()
  {
    return startindex;
  }

  /**
   * return the end index computed so far
   * @return end index computed so far int
   */
  public int getEndIndex()
  {
    return endindex;
  }

  /**
   * private helpfunction : check inputs
   */
  private void check() throws Exception
  {
    if (variables == null || formula == null)
      throw new InputException(Messages.getString("Sequence.0")); // there is no sequence
    if (endindex < 0)
      throw new InputException(Messages.getString("Sequence.1")); // last index must not be negative
    if (startindex < 0)
      throw new InputException(Messages.getString("Sequence.2")); // start index must not be negative
    if (endindex < startindex)
      throw new Exception(Messages.getString("Sequence.3")); // last index must be larger than start index
    if (getType() == RECURSIVE)
    {
      if (initial == null)
        throw new InputException(Messages.getString("Sequence.4")); // no initial values
      if (initial.length < sequencedepth)
        throw new InputException(Messages.getString("Sequence.5") +String.valueOf(sequencedepth) +Messages.getString("Sequence.6")); // not enough initial values...
      // More initial values than the depth are rejected for every depth, with a separate message
      // when only one is needed.
      if (initial.length > sequencedepth)
        if (sequencedepth > 1)
          throw new InputException(Messages.getString("Sequence.7") +String.valueOf(sequencedepth) +Messages.getString("Sequence.8")); // too many initial values...
        else
          throw new InputException(Messages.getString("Sequence.9")); // only one initial value needed (a(n-1)).

    }
    else if (initial != null)
      throw new InputException(Messages.getString("Sequence.10")); // only for recursive sequences
  }

  /**
   * Returns the formula of the sequence.
   * @return String
   */
  public String getFormula()
  {
    return formula.toString();
  }

  /**
   * Computes the sequence.
   * @param initials double[], initial values (recursive sequences only)
   * @param startindex int, start index
   * @param endindex int, end index
   * @return f double[]
   */
  public double[] compute(double [] initials,int startindex, int endindex) throws Exception
  {
    // Stores the arguments in the fields first because check() validates the fields, not the
    // parameters.
    this.initial = initials;
    this.startindex = startindex;
    this.endindex = endindex;
    check();

    double sequence[] = null;
    if (sequencedepth > 0)
    { // recursive sequence
      // The whole prefix from index 0 is computed, so the limit applies to endindex itself rather
      // than to the requested range.
      if (endindex > maxlengthsequence)
        throw new Exception(Messages.getString("Sequence.11") + maxlengthsequence);
      // Every requested term is an initial value; e.g. depth 3, startindex 1 and endindex 1
      // returns initial[1..1].
      if (endindex < sequencedepth)// we need initial values, but NOT for the computation
      { // no iteration is necessary: compute over
      sequence = new double[endindex - startindex + 1];
      for (int i=startindex; i < endindex + 1; i++)
        sequence[i - startindex] = initial[i];
      return sequence;
      }

      int pos=sequencedepth; // first 'unknown' term to compute
      sequence = new double[endindex + 1];// array to store the sequence
      // Indices 0 to depth-1 come straight from the initial values, so a recursive sequence always
      // starts at index 0.
      for (int i=0; i < pos; i++)
        sequence[i] = initial[i]; // set initial values
      for (; pos < endindex+ 1; pos++)
      {
        ((Variable)variables.get("n")).setValue(pos);
        // create all values a(k-1), a(k-2),...,a(k-sequencedepth)
        for (int i = 0; i < rekindices.size(); i++)
        {
         // variable is a(n-i), where i = 1,..,sequencedepth.
          String varName = "a(n-"+ rekindices.elementAt(i) + ")";
          Variable v = (Variable) variables.get(varName);
          Integer k = (Integer) rekindices.elementAt(i);

          // pos-k is never negative because pos starts at depth and every k is at most depth.
          double a = sequence[pos-k.intValue()];
          v.setValue(a);
        }
       // set value of the new sequence point
        sequence[pos] = formula.value();
      }
    }
    else // explicite sequence
    { // since in explicite sequences we only need n at which we evaluate the expression, the sequence computed befor startindex
      // will be simply ignored

      // compute maximal complexity
      if (endindex - startindex > maxlengthsequence)
      throw new Exception(Messages.getString("Sequence.15") + maxlengthsequence);

      sequence = new double[endindex-startindex+1]; // array to store the sequence
      for (int pos = 0; pos < endindex-startindex+1; pos++)
      {
        ((Variable)variables.get("n")).setValue(pos+startindex);
        sequence[pos] = formula.value(); // compute point
      }
    }
    // Checked after all terms are built, so one overflow or undefined term rejects the whole
    // result.
    for (int i=0; i < sequence.length; i++)
    {
        if (Double.isInfinite(sequence[i]))
            throw new ComputationException(Messages.getString("Sequence.17")+Messages.getString("Sequence.18")); // infinite value encountered in sequence
        if (Double.isNaN(sequence[i]))
            throw new ComputationException(Messages.getString("Sequence.19")); // not a number encountered in sequence
    }
      // The recursive array starts at index 0; only startindex..endindex is copied out, e.g. start
      // 2, end 4 returns sequence[2..4].
      if (sequencedepth > 0)
      {
        double vals[] = new double[endindex - startindex + 1];
        for (int i=startindex; i <= endindex; i++)
          vals[i - startindex] = sequence[i];
        return vals;
      }
      else return sequence;
  }

  /**
   * Variable access method: Returns the type of the sequence (recursive or explicite),
   * according to the recursion depth.
   * @return Sequence.RECURSIVE (integer = 0) or Sequence.EXPLICIT (integer = 1)
   */
  public int getType()
  {
    if (sequencedepth > 0)
      return RECURSIVE;
    else
      return EXPLICIT;
  }
}
