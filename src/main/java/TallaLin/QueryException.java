/*
 * Thrown for unknown columns and unsupported filters; catching DataException also catches it.
 */
package TallaLin;

public class QueryException extends DataException {

    QueryException(String message) {
        super(message);
    }
}
