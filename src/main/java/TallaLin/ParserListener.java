/*
 * Adds no methods; it is ParserEvents under a second name.
 */
package TallaLin;

public interface ParserListener extends ParserEvents {
}
