/*
 * A checked exception that carries only its message text.
 */
package TallaLin;

class MySqlException extends Exception {

    MySqlException(String message) {
        super(message);
    }
}
