/*
 * Exercises three parts of the SQL rewriting code on small hand-built statement trees: SUBSTRING's
 * argument handling, the rewriter that turns comma joins into the join type an ImplicitJoinMode
 * picks, and the minimizer that drops ISNULL around key columns. Each rewriter takes a SchemaInfo
 * and a warnings list and mutates the SelectStatement passed to rewriteIfApplicable, so the tests
 * inspect the statement afterwards.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SqlRewriteTest {

    private static Object substring(Object... args) throws Exception {
        return new SubstringFunction().evaluate(null, args);
    }

    @Test
    void substringTakesItsPart() throws Exception {
        // The start counts from 1 and the third argument is a length: position 2 of hello is e,
        // and three characters from there give ell, while with no length the rest is taken, so
        // position 4 gives lo.
        assertEquals("ell", substring("hello", 2, 3));
        assertEquals("lo", substring("hello", 4));
        // A start of 0 still yields he for length 2, and a start past the end gives an empty
        // string rather than an error.
        assertEquals("he", substring("hello", 0, 2));
        assertEquals("", substring("hello", 9));
        assertNull(substring("hello", null));
        assertThrows(Exception.class, () -> substring("hello", 2, -1));
        assertThrows(Exception.class, () -> substring("hello"));
        assertThrows(Exception.class, () -> substring("hello", 1, 2, 3));
    }

    /**
     * Orders and Customers share only the column name CustomerId, and the true flag on ColumnInfo
     * is what the ISNULL test treats as a key.
     */
    private static SchemaInfo schema() {
        TableInfo orders = new TableInfo("Orders");
        orders.addColumn(new ColumnInfo("OrderId", true));
        orders.addColumn(new ColumnInfo("CustomerId", false));
        TableInfo customers = new TableInfo("Customers");
        customers.addColumn(new ColumnInfo("CustomerId", true));
        customers.addColumn(new ColumnInfo("Name", false));
        SchemaInfo schema = new SchemaInfo();
        schema.addTable(orders);
        schema.addTable(customers);
        return schema;
    }

    /**
     * Builds SELECT * FROM Orders with one condition-free comma join to the given table, rewrites
     * it in place and returns that join for checking.
     */
    private static JoinClause rewrite(ImplicitJoinMode mode, String second, List<Exception> warnings) {
        SelectStatement select = new SelectStatement("Orders", List.of(new WildcardNode()));
        select.joins.add(new JoinClause(second, JoinType.COMMA, null));
        new ImplicitJoinRewriter(mode, schema(), warnings).rewriteIfApplicable(select);
        return select.joins.get(0);
    }

    @Test
    void implicitJoinsTakeTheModesType() {
        List<Exception> warnings = new ArrayList<>();
        JoinType[] types = { JoinType.INNER, JoinType.NATURAL, JoinType.COMMA };
        ImplicitJoinMode[] modes = { ImplicitJoinMode.ImplicitInnerJoin, ImplicitJoinMode.ImplicitNaturalJoin, ImplicitJoinMode.ImplicitCommaJoin };
        // Modes and types are paired by index, and each of these three modes must also add an
        // equality on the shared column name, qualified by its table on each side.
        for (int index = 0; index < modes.length; index++) {
            JoinClause join = rewrite(modes[index], "Customers", warnings);
            assertEquals(types[index], join.type);
            ComparisonNode condition = (ComparisonNode) join.condition;
            assertEquals(ComparisonOperator.EQUAL, condition.operator);
            assertEquals("Orders", ((ColumnReference) condition.left).table);
            assertEquals("CustomerId", condition.left.getName());
            assertEquals("Customers", ((ColumnReference) condition.right).table);
            assertEquals("CustomerId", condition.right.getName());
        }
        // A cross join gets no condition, and none of the four rewrites may warn, since the shared
        // column was found each time.
        JoinClause cross = rewrite(ImplicitJoinMode.ImplicitCrossJoin, "Customers", warnings);
        assertEquals(JoinType.CROSS, cross.type);
        assertNull(cross.condition);
        assertTrue(warnings.isEmpty());
    }

    @Test
    void missingConditionsWarnAndUnjoinableStatementsStay() {
        List<Exception> warnings = new ArrayList<>();
        // Notes shares no column name with Orders, so no equality can be built: the condition
        // stays null and one warning is recorded instead of an exception.
        TableInfo notes = new TableInfo("Notes");
        notes.addColumn(new ColumnInfo("NoteId", true));
        SchemaInfo schema = schema();
        schema.addTable(notes);
        SelectStatement select = new SelectStatement("Orders", List.of(new WildcardNode()));
        select.joins.add(new JoinClause("Notes", JoinType.COMMA, null));
        new ImplicitJoinRewriter(ImplicitJoinMode.ImplicitInnerJoin, schema, warnings).rewriteIfApplicable(select);
        assertNull(select.joins.get(0).condition);
        assertEquals(1, warnings.size());

        // With no FROM table there is nothing to join against, so the comma join keeps its type.
        SelectStatement noTable = new SelectStatement(null, List.of(new WildcardNode()));
        noTable.joins.add(new JoinClause("Customers", JoinType.COMMA, null));
        new ImplicitJoinRewriter(ImplicitJoinMode.ImplicitInnerJoin, schema(), warnings).rewriteIfApplicable(noTable);
        assertEquals(JoinType.COMMA, noTable.joins.get(0).type);
    }

    @Test
    void isnullOfAKeyColumnBecomesTheColumn() {
        TableInfo table = new TableInfo("T");
        table.addColumn(new ColumnInfo("Id", true));
        table.addColumn(new ColumnInfo("Name", false));
        SchemaInfo schema = new SchemaInfo();
        schema.addTable(table);
        // assertSame checks identity: ISNULL(Id, 0) must be replaced by the very reference it
        // wrapped, while ISNULL on the non-key Name column stays as it was.
        ColumnReference id = new ColumnReference("Id");
        FunctionCall name = new FunctionCall("ISNULL", new ColumnReference("Name"), new LiteralNode(""));
        SelectStatement select = new SelectStatement("T", List.of(new FunctionCall("ISNULL", id, new LiteralNode(0)), name));
        new IsnullKeyColumnMinimizer(schema, new ArrayList<>()).rewriteIfApplicable(select);
        assertSame(id, select.getColumns().get(0));
        assertSame(name, select.getColumns().get(1));

        // inside a subquery, the subquery's own table decides whether the column is a key
        SchemaInfo orders = schema();
        TableInfo notes = new TableInfo("OrderNotes");
        notes.addColumn(new ColumnInfo("OrderId", false));
        orders.addTable(notes);
        // OrderId is a key in Orders but not in OrderNotes; the outer query reads Orders both
        // times, so the ISNULL inside the subquery may collapse only when the inner table is
        // Orders.
        for (String innerTable : new String[] { "OrderNotes", "Orders" }) {
            ColumnReference orderId = new ColumnReference("OrderId");
            SelectStatement inner = new SelectStatement(innerTable, List.of(new FunctionCall("ISNULL", orderId, new LiteralNode(0))));
            SelectStatement outer = new SelectStatement("Orders", List.of(new ColumnReference("OrderId")));
            outer.where = new ComparisonNode(new ColumnReference("OrderId"), ComparisonOperator.EQUAL, new SubqueryNode(inner));
            new IsnullKeyColumnMinimizer(orders, new ArrayList<>()).rewriteIfApplicable(outer);
            assertEquals(innerTable.equals("Orders"), inner.getColumns().get(0) == orderId);
        }
    }
}
