package TallaLin;

// A SQL function of a result type and a range of argument counts.
abstract class FunctionBase {
    protected final String name;
    protected final int sqlType;
    protected final int minArgs;
    protected final int maxArgs;

    protected FunctionBase(String name, int sqlType, int minArgs, int maxArgs) {
        this.name = name;
        this.sqlType = sqlType;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public abstract Object evaluate(EvaluationContext context, Object[] args) throws Exception;

    // A wrong argument count is an error; false where nullGivesNull and an argument is null.
    protected boolean validateArguments(Object[] args, boolean nullGivesNull) throws Exception {
        // Bounds are inclusive: a function of 1 to 3 arguments takes 1, 2 or 3.
        if (args.length < minArgs || args.length > maxArgs) {
            throw ErrorFactory.create("Function", ErrorFactory.localize("{0} takes {1} to {2} arguments."), new Object[] { name, minArgs, maxArgs });
        }
        if (nullGivesNull) {
            for (Object arg : args) {
                // One null is enough for false; with nullGivesNull off, nulls pass through.
                if (arg == null) return false;
            }
        }
        return true;
    }
}
