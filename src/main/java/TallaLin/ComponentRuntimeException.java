/*
 * Unchecked wrapper that reuses the cause's message as its own.
 */
package TallaLin;

class ComponentRuntimeException extends RuntimeException {

    ComponentRuntimeException(ComponentException cause) {
        super(cause.getMessage(), cause);
    }
}
