/*
 * A checked exception with no message; PagedQueryHandler rethrows it as DataException.
 */
package TallaLin;

public class RegistryException extends Exception {
}
