package uibk.mtk.parser.realparser;

import uibk.mtk.lang.InputException;

/**
 * Thrown when the input is no expression; the message is the complaint. Parser.error lists the
 * reasons.
 */
public class SyntaxException extends InputException
{
    private static final long serialVersionUID = 1L;

    public SyntaxException(String complaint, int reason, String expected)
    {
        // The complaint becomes the message that reaches the user.
        super(complaint);
    }
}
