/*
 * Hands out a pooled physical connection and reports its use to the pool. close marks this handle
 * closed and sends the pool event code 1 without closing the delegate. Every other call except
 * setSchema, getSchema, abort, setNetworkTimeout and getNetworkTimeout goes to the delegate with
 * any exception caught, passed to the pool with event code 2, and replaced by null, false or 0.
 * Those five pass straight through, so their exceptions reach the caller.
 */
package TallaLin;

import cdata.jdbc.sage200.Sage200PooledConnection;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class PooledConnectionWrapper implements Connection {

    /**
     * The physical connection every call is forwarded to; close leaves it open.
     */
    private Connection delegate;

    private Sage200PooledConnection pool;

    /**
     * Set once by close and never reset; only close and isClosed read it.
     */
    private boolean closed;

    public PooledConnectionWrapper(Connection delegate, Sage200PooledConnection pool) {
        this.delegate = delegate;
        this.pool = pool;
        this.closed = false;
    }

    public void close() throws SQLException {
        // A second close returns early, so the pool gets event code 1 at most once per wrapper.
        if (closed) {
            return;
        }
        closed = true;
        pool.fireConnectionEvent(1, null);
    }

    public boolean isClosed() throws SQLException {
        // Reports closed when this handle was closed, when there is no delegate, or when the
        // delegate itself is closed.
        return closed || delegate == null || delegate.isClosed();
    }

    public Statement createStatement() throws SQLException {
        // All exceptions are caught, a NullPointerException from a missing delegate included, so
        // the caller sees no failure: the pool gets event code 2 with the exception and the caller
        // gets null.
        try {
            return delegate.createStatement();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * Same pattern: a failure reaches only the pool, and the caller must handle a null statement.
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        try {
            return delegate.prepareStatement(sql);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        try {
            return delegate.prepareCall(sql);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * null can come from the delegate or from a caught failure.
     */
    public String nativeSQL(String sql) throws SQLException {
        try {
            return delegate.nativeSQL(sql);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // A failed setter is swallowed after the pool is notified, so the call returns normally
        // whether or not the mode changed.
        try {
            delegate.setAutoCommit(autoCommit);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * false is also the fallback after a failure, so it cannot be told apart from auto-commit
     * being off.
     */
    public boolean getAutoCommit() throws SQLException {
        try {
            return delegate.getAutoCommit();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return false;
    }

    /**
     * A failed commit reaches only the pool; this method still returns normally.
     */
    public void commit() throws SQLException {
        try {
            delegate.commit();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }
    }

    /**
     * The same holds for rollback: the caller sees a normal return even if the delegate's rollback
     * threw.
     */
    public void rollback() throws SQLException {
        try {
            delegate.rollback();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * null after a failure, so callers that read metadata straight away need to check for it.
     */
    public DatabaseMetaData getMetaData() throws SQLException {
        try {
            return delegate.getMetaData();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
        try {
            delegate.setReadOnly(readOnly);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * false after a failure reads the same as a writable connection.
     */
    public boolean isReadOnly() throws SQLException {
        try {
            return delegate.isReadOnly();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return false;
    }

    public void setCatalog(String catalog) throws SQLException {
        try {
            delegate.setCatalog(catalog);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * null stands both for a failed call and for a delegate with no catalog.
     */
    public String getCatalog() throws SQLException {
        try {
            return delegate.getCatalog();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * A rejected isolation level is swallowed, so only getTransactionIsolation shows whether the
     * change took.
     */
    public void setTransactionIsolation(int level) throws SQLException {
        try {
            delegate.setTransactionIsolation(level);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * The fallback 0 equals Connection.TRANSACTION_NONE, so a failure looks like a connection
     * without transactions.
     */
    public int getTransactionIsolation() throws SQLException {
        try {
            return delegate.getTransactionIsolation();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return 0;
    }

    /**
     * Under JDBC a null result also means no warnings, so a failure to read them looks like an
     * empty chain.
     */
    public SQLWarning getWarnings() throws SQLException {
        try {
            return delegate.getWarnings();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public void clearWarnings() throws SQLException {
        try {
            delegate.clearWarnings();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * The overloads below follow the same pattern: every argument is forwarded unchanged, and on
     * failure the pool is notified and null returned.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            return delegate.createStatement(resultSetType, resultSetConcurrency);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        try {
            return delegate.prepareStatement(sql, resultSetType, resultSetConcurrency);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            return delegate.prepareCall(sql, resultSetType, resultSetConcurrency);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * A failure returns null, not an empty map.
     */
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        try {
            return delegate.getTypeMap();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        try {
            delegate.setTypeMap(map);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    public void setHoldability(int holdability) throws SQLException {
        try {
            delegate.setHoldability(holdability);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    /**
     * The fallback 0 matches neither ResultSet holdability constant, so it marks a failure.
     */
    public int getHoldability() throws SQLException {
        try {
            return delegate.getHoldability();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return 0;
    }

    /**
     * A null savepoint after a failure would then reach rollback(Savepoint) or releaseSavepoint if
     * the caller passes it on.
     */
    public Savepoint setSavepoint() throws SQLException {
        try {
            return delegate.setSavepoint();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        try {
            return delegate.setSavepoint(name);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * Rolling back to a savepoint behaves like the plain rollback: a failure goes only to the
     * pool.
     */
    public void rollback(Savepoint savepoint) throws SQLException {
        try {
            delegate.rollback(savepoint);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        try {
            delegate.releaseSavepoint(savepoint);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        try {
            return delegate.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
            int resultSetHoldability) throws SQLException {
        try {
            return delegate.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
            int resultSetHoldability) throws SQLException {
        try {
            return delegate.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            return delegate.prepareStatement(sql, autoGeneratedKeys);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        try {
            return delegate.prepareStatement(sql, columnIndexes);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        try {
            return delegate.prepareStatement(sql, columnNames);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * The LOB and XML factories return null after a failure instead of throwing.
     */
    public Clob createClob() throws SQLException {
        try {
            return delegate.createClob();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public Blob createBlob() throws SQLException {
        try {
            return delegate.createBlob();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public NClob createNClob() throws SQLException {
        try {
            return delegate.createNClob();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public SQLXML createSQLXML() throws SQLException {
        try {
            return delegate.createSQLXML();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * false covers both a delegate reporting the connection invalid and a check that threw; only
     * the latter sends event code 2.
     */
    public boolean isValid(int timeout) throws SQLException {
        try {
            return delegate.isValid(timeout);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return false;
    }

    /**
     * Declared to throw SQLClientInfoException, yet every exception is caught, so nothing is
     * thrown from here.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        try {
            delegate.setClientInfo(name, value);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        try {
            delegate.setClientInfo(properties);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }
    }

    public String getClientInfo(String name) throws SQLException {
        try {
            return delegate.getClientInfo(name);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * A failure returns null, not an empty Properties.
     */
    public Properties getClientInfo() throws SQLException {
        try {
            return delegate.getClientInfo();
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        try {
            return delegate.createArrayOf(typeName, elements);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        try {
            return delegate.createStruct(typeName, attributes);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    /**
     * The delegate answers, so unwrap and isWrapperFor describe the delegate's wrapping, not this
     * wrapper's.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        try {
            return delegate.unwrap(iface);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return null;
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        try {
            return delegate.isWrapperFor(iface);
        } catch (Exception e) {
            pool.fireConnectionEvent(2, e);
        }

        return false;
    }

    /**
     * Unlike the methods above, these pass calls straight through: exceptions reach the caller and
     * the pool receives no event.
     */
    public void setSchema(String schema) throws SQLException {
        delegate.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        return delegate.getSchema();
    }

    public void abort(Executor executor) throws SQLException {
        delegate.abort(executor);
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        delegate.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return delegate.getNetworkTimeout();
    }

}
