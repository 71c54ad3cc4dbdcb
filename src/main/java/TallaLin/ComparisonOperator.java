package TallaLin;

public enum ComparisonOperator {
    /**
     * AND and OR join conditions rather than compare values.
     */
    EQUAL("eq"), NOT_EQUAL("ne"), LESS("lt"), LESS_EQUAL("le"), GREATER("gt"), GREATER_EQUAL("ge"), AND("and"), OR("or");

    // the operator's name in an OData $filter
    final String odata;

    ComparisonOperator(String odata) {
        this.odata = odata;
    }
}
