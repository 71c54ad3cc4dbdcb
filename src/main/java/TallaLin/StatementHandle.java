/*
 * Pairs a SelectStatement with the Sage200Session it belongs to; both are fixed at construction.
 */
package TallaLin;

class StatementHandle {
    private final Sage200Session connection;
    final SelectStatement select;

    StatementHandle(Sage200Session connection, SelectStatement select) {
        this.connection = connection;
        this.select = select;
    }

    public Sage200Session getConnection() {
        return connection;
    }
}
