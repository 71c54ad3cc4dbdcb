/*
 * Adapts a SessionClient to SessionEvents. The constructor creates the session and applies
 * defaults, and the public methods forward commands, the remote host and port, and setting lookups
 * to it. Status, error, flag, packet and text events go on to an optional SessionListener. Each
 * forwarding method rethrows the checked ComponentException as ComponentRuntimeException.
 */
package TallaLin;

public class SessionWrapper implements SessionEvents {

    private SessionClient session    = null;
    private SessionListener  listener = null;

    public SessionWrapper() {
        this(null);
    }

    public SessionWrapper(SessionListener listener) {
        this(listener, null);
    }

    public SessionWrapper(SessionListener listener, Object userContext) {
        this.listener = listener;
        try {
            // The session gets this wrapper as its first argument, and also as the context when no
            // userContext is given.
            session = new SessionClient(this, (userContext == null ? this : userContext));
            // defaults are applied while the initializing flag is set
            session.initializing = true;
            session.setActive(false);
            session.setRemotePort(0);
            session.setLocalHost("");
            session.setAccount("");
            session.setPassword("");
            session.setFirewallHost("");
            session.setFirewallPort(0);
            session.setRemoteHost("");
            session.setUser("");
            // Defaults are zero or empty except the transfer limit, set to -1, and the timeout,
            // set to 60.
            session.setTransferLimit(-1);
            session.setProxyServer("");
            session.setFirewallUser("");
            session.setLocalPort(0);
            session.setTimeout(60);
            session.setFirewallPassword("");
        } catch (ComponentException e) {
        }
        // Cleared even when a default setter threw, since that exception is swallowed.
        session.initializing = false;
    }

    public void sendCommand(String command) {
        try {
            // Builds the SessionCommand from the text alone; the four-argument form below passes a
            // numeric command with path, entry and data.
            session.send(new SessionCommand(command));
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public void sendCommand(int command, String path, String entry, String data) {
        try {
            session.send(new SessionCommand(command, path, entry, data));
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    /**
     * Unlike the constructor defaults, failures here reach the caller wrapped as
     * ComponentRuntimeException.
     */
    public void setRemoteHost(String host) {
        try {
            session.setRemoteHost(host);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public void setRemotePort(int port) {
        try {
            session.setRemotePort(port);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public String getValue(String name) {
        try {
            return session.getSetting(name);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    @Override
    public void onStatus(int error, String text) {
        // Each callback is dropped when no listener was given; otherwise its arguments pass
        // through unchanged.
        if (listener != null) listener.statusReported(error, text);
    }

    @Override
    public void onError(int error, String fault, String data) {
        if (listener != null) listener.errorReported(error, fault, data);
    }

    @Override
    public void onFlags(String name, boolean[] flags) {
        if (listener != null) listener.flagsReported(name, flags);
    }

    @Override
    public void onPacket(byte[] packet, String interfaceId, String interfaceType, String interfaceName, boolean[] flags) {
        if (listener != null) listener.packetReceived(packet, interfaceId, interfaceType, interfaceName, flags);
    }

    @Override
    public void onText(String text) {
        if (listener != null) listener.textReceived(text);
    }
}
