/*
 * SQL SUBSTRING with a 1-based start and an optional length. It returns a clipped substring, ""
 * when start lies past the end, and null when argument validation fails.
 */
package TallaLin;

import java.sql.Types;

public class SubstringFunction extends FunctionBase {

    public SubstringFunction() {
        super("SUBSTRING", Types.VARCHAR, 2, 3);
    }

    @Override
    public Object evaluate(EvaluationContext context, Object[] args) throws Exception {
        if (this.validateArguments(args, true)) {
            String text = ValueConverter.asString(args[0], null);
            // Converts the 1-based start to 0-based, clamping 0 or negative values to 0.
            int start = ValueConverter.asInt(args[1], 0) - 1;
            if (start < 0) {
                start = 0;
            }
            if (start >= text.length()) {
                return "";
            }
            int length = text.length() - start;
            if (args.length > 2) {
                length = ValueConverter.asInt(args[2], 0);
            }
            if (length < 0) {
                throw ErrorFactory.create("Function", ErrorFactory.localize("You must specify a positive number for the length."), new Object[0]);
            }
            // Length is clamped to the remaining characters: ("hello", 2, 3) gives "ell", and
            // ("hello", 4, 10) gives "lo".
            return text.substring(start, start + Math.min(text.length() - start, length));
        }
        return null;
    }
}
