/*
 * A constant in a statement's tree; its name is the value's text, so a null value is named "null".
 */
package TallaLin;

class LiteralNode implements ExpressionNode {
    final Object value;

    LiteralNode(Object value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return String.valueOf(value);
    }
}
