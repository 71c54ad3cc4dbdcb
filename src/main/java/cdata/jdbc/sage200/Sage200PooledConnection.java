/*
 * Adapts one physical JDBC Connection to the PooledConnection contract. getConnection wraps that
 * same connection in a new PooledConnectionWrapper each time and passes this pooled connection
 * along with it. close closes the physical connection itself. Registered connection listeners are
 * walked by fireConnectionEvent, which sends each of them either a closed event or an error event.
 */
package cdata.jdbc.sage200;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

import TallaLin.PooledConnectionWrapper;

// A pooled connection over a physical connection that the caller hands in.
public class Sage200PooledConnection implements PooledConnection {

    private final Connection physical;

    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners while an event is
     * being fired. A listener added twice is called twice, and each remove drops one copy.
     */
    private final List<ConnectionEventListener> listeners = new CopyOnWriteArrayList<ConnectionEventListener>();

    public Sage200PooledConnection(Connection physical) {
        this.physical = physical;
    }

    public Connection getConnection() throws SQLException {
        // Every call makes a new wrapper over the one shared physical connection.
        return new PooledConnectionWrapper(physical, this);
    }

    public void close() throws SQLException {
        physical.close();
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        listeners.remove(listener);
    }

    // Statements are not pooled: there are no statement events to tell.
    public void addStatementEventListener(StatementEventListener listener) {
    }

    public void removeStatementEventListener(StatementEventListener listener) {
    }

    // kind 1: the connection handed out was closed; kind 2: an error occurred on it.
    public void fireConnectionEvent(int kind, Exception error) {
        // Null stays null and an SQLException is passed as it is; any other exception, such as an
        // IOException, becomes the cause of a new SQLException, as ConnectionEvent requires.
        SQLException failure = error == null || error instanceof SQLException ? (SQLException) error : new SQLException(error);
        ConnectionEvent event = new ConnectionEvent(this, failure);
        for (ConnectionEventListener listener : listeners) {
            // Any kind other than 1 or 2 builds the event but notifies no listener.
            if (kind == 1) {
                listener.connectionClosed(event);
            } else if (kind == 2) {
                listener.connectionErrorOccurred(event);
            }
        }
    }
}
