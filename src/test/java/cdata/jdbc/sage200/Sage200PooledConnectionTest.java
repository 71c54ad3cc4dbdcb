/*
 * Checks that the pooled connection hands out a logical Connection over an H2 in-memory connection
 * and reports to its ConnectionEventListeners: an error event when a call fails, a closed event
 * when the handle is closed, and nothing once the listener is removed. The listener appends to
 * events and failures so the order and the exception can be asserted.
 */
package cdata.jdbc.sage200;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

import org.junit.jupiter.api.Test;

class Sage200PooledConnectionTest {

    private final List<String> events = new ArrayList<>();
    private final List<SQLException> failures = new ArrayList<>();

    private final ConnectionEventListener listener = new ConnectionEventListener() {
        public void connectionClosed(ConnectionEvent event) {
            events.add("closed");
        }

        public void connectionErrorOccurred(ConnectionEvent event) {
            events.add("error");
            failures.add(event.getSQLException());
        }
    };

    @Test
    void handsOutWrappersAndTellsListeners() throws Exception {
        try (Connection physical = DriverManager.getConnection("jdbc:h2:mem:pool")) {
            Sage200PooledConnection pooled = new Sage200PooledConnection(physical);
            pooled.addConnectionEventListener(listener);
            Connection connection = pooled.getConnection();
            connection.createStatement().execute("CREATE TABLE t (id INT)");
            connection.prepareStatement("INSERT INTO t VALUES (42)").executeUpdate();
            try (ResultSet rows = connection.createStatement().executeQuery("SELECT id FROM t")) {
                assertTrue(rows.next());
                assertEquals(42, rows.getInt(1));
            }

            // A failing prepareStatement returns null instead of throwing and passes the
            // SQLException to the listener; H2 folds the unquoted table name to upper case, hence
            // NOWHERE.
            assertNull(connection.prepareStatement("SELECT nothing FROM nowhere"));
            assertEquals(List.of("error"), events);
            assertNotNull(failures.get(0));
            assertTrue(failures.get(0).getMessage().contains("NOWHERE"));

            // Closing the handle marks only the wrapper closed, and the physical connection stays
            // open.
            connection.close();
            assertEquals(List.of("error", "closed"), events);
            assertTrue(connection.isClosed());
            assertFalse(physical.isClosed());

            pooled.removeConnectionEventListener(listener);
            // With the listener removed, closing a fresh handle adds no event.
            pooled.getConnection().close();
            assertEquals(2, events.size());
        }
    }
}
