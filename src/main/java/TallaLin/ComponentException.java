/*
 * Checked error of the component engines that carries only a message.
 */
package TallaLin;

class ComponentException extends Exception {

    ComponentException(String message) {
        super(message);
    }
}
