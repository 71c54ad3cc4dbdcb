/*
 * Something that names a column by a path string.
 */
package TallaLin;

public interface ColumnExpression {
    String getPath();
}
