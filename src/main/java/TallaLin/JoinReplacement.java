/*
 * Gives each join that lacks a condition the configured type and, when a resolver is present, the
 * first condition it finds against an earlier table. A join that already has a condition is left
 * alone.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

// Turns each implicit join (a table listed with no condition) into a join of one type.
class JoinReplacement {
    private final JoinConditionResolver resolver;
    private final List<Exception> warnings;
    private final JoinType type;

    JoinReplacement(JoinConditionResolver resolver, List<Exception> warnings, JoinType type) {
        this.resolver = resolver;
        this.warnings = warnings;
        this.type = type;
    }

    void apply(SelectStatement select, SchemaInfo schema, ColumnSurvey survey) {
        List<String> before = new ArrayList<>();
        before.add(select.getTable());
        for (JoinClause join : select.joins) {
            if (join.condition == null) {
                join.type = type;
                if (resolver != null) {
                    // Earlier tables are tried in listed order, main table first: for a join on c
                    // after a and b, a is tried before b, and the loop stops at the first
                    // condition found.
                    for (int index = 0; index < before.size() && join.condition == null; index++) {
                        join.condition = resolver.resolve(before.get(index), join.table, schema);
                    }
                    if (join.condition == null) {
                        warnings.add(new Exception("No join condition found for table " + join.table + "."));
                    }
                }
            }
            before.add(join.table);
        }
    }
}
