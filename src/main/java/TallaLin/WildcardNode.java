/*
 * An expression node whose name is always "*".
 */
package TallaLin;

class WildcardNode implements ExpressionNode {

    @Override
    public String getName() {
        return "*";
    }
}
