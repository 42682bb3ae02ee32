package uibk.mtk.parser.realparser;

/**
 * A token of the input. ttype is -2 at the end of input, -3 for a number (nval), -4 for a word
 * (sval), -5 for "<=", -6 for "<>", -7 for ">=", and the character itself otherwise.
 */
class Token
{
    /**
     * Negative codes never clash with characters, whose codes are 0 or more.
     */
    int ttype;
    String sval;
    double nval;

    Token(int ttype, String sval, double nval)
    {
        this.ttype = ttype;
        this.sval = sval;
        this.nval = nval;
    }
}
