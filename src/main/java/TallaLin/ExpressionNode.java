/*
 * Marks the query-tree nodes that can stand as expressions.
 */
package TallaLin;

interface ExpressionNode extends QueryNode {
}
