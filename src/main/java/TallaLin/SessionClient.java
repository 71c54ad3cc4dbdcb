/*
 * Holds a session's connection settings and sends its commands through ComponentEngine. Each
 * setter stores its value under a fixed setting name through set. send later reads RemoteHost and
 * RemotePort back with getSetting, joins them into one address and hands the command text to
 * exchange. Replies come back through the answered hook, which forwards each code and text to the
 * SessionEvents given at construction.
 */
package TallaLin;

class SessionClient extends ComponentEngine {

    private final SessionEvents events;

    SessionClient(SessionEvents events, Object source) {
        this.events = events;
    }

    public void setActive(boolean value) throws ComponentException { set("Active", value); }

    public void setRemotePort(int value) throws ComponentException { set("RemotePort", value); }

    public void setLocalHost(String value) throws ComponentException { set("LocalHost", value); }

    public void setAccount(String value) throws ComponentException { set("Account", value); }

    public void setPassword(String value) throws ComponentException { set("Password", value); }

    public void setFirewallHost(String value) throws ComponentException { set("FirewallHost", value); }

    public void setFirewallPort(int value) throws ComponentException { set("FirewallPort", value); }

    /**
     * send reads this setting back by the name "RemoteHost", so the two strings must stay the
     * same.
     */
    public void setRemoteHost(String value) throws ComponentException { set("RemoteHost", value); }

    public void setUser(String value) throws ComponentException { set("User", value); }

    public void setTransferLimit(int value) throws ComponentException { set("TransferLimit", value); }

    public void setProxyServer(String value) throws ComponentException { set("ProxyServer", value); }

    public void setFirewallUser(String value) throws ComponentException { set("FirewallUser", value); }

    public void setLocalPort(int value) throws ComponentException { set("LocalPort", value); }

    public void setTimeout(int value) throws ComponentException { set("Timeout", value); }

    public void setFirewallPassword(String value) throws ComponentException { set("FirewallPassword", value); }

    public void send(SessionCommand command) throws ComponentException {
        exchange(getSetting("RemoteHost") + ":" + getSetting("RemotePort"), command.text);
    }

    @Override
    protected void answered(int code, String text) {
        events.onStatus(code, text);
    }
}
