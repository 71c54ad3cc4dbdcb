/*
 * Holds one named URL parameter with its operator and data type; buildUrl reads only its value.
 */
package TallaLin;

class QueryParameter {
    final String name;
    final String value;
    final ComparisonOperator operator;
    final Object dataType;

    QueryParameter(String name, String value, ComparisonOperator operator, Object dataType) {
        this.name = name;
        this.value = value;
        this.operator = operator;
        this.dataType = dataType;
    }
}
