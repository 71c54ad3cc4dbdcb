package TallaLin;

// A SELECT to run on one view through a session; table holds the view's columns.
public class ExecutionContext {
    final Sage200Session session;
    private final SelectStatement select;
    final TableInfo table;

    /**
     * select is kept as given; getSelect returns this same statement.
     */
    ExecutionContext(Sage200Session session, SelectStatement select, TableInfo table) {
        this.session = session;
        this.select = select;
        this.table = table;
    }

    public SelectStatement getSelect() {
        return select;
    }
}
