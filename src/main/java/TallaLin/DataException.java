/*
 * Checked exception for data errors that carries only a message.
 */
package TallaLin;

public class DataException extends Exception {

    DataException(String message) {
        super(message);
    }
}
