/*
 * A named call in a query tree whose argument list can be rewritten in place.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

class FunctionCall implements ExpressionNode {
    private final String name;
    private final List<ExpressionNode> arguments;

    FunctionCall(String name, ExpressionNode... arguments) {
        this.name = name;
        // Copied into an ArrayList because List.of is immutable and replaceChild changes the list;
        // a null argument throws.
        this.arguments = new ArrayList<>(List.of(arguments));
    }

    @Override
    public String getName() {
        return name;
    }

    public List<ExpressionNode> getArguments() {
        return arguments;
    }

    @Override
    public List<QueryNode> getChildren() {
        // Returns a copy, so a caller that replaces children while looping over them does not
        // change the list it loops over.
        return new ArrayList<>(arguments);
    }

    @Override
    public void replaceChild(QueryNode child, QueryNode replacement) {
        // Compares by identity and replaces every position that holds that node.
        arguments.replaceAll(argument -> argument == child ? (ExpressionNode) replacement : argument);
    }
}
