/*
 * Keeps a channel's settings by name and sends a message's text as one line to the configured
 * Address. The peer's reply code and text go to the ChannelEvents given at construction.
 */
package TallaLin;

class ChannelEngine extends ComponentEngine {

    private final ChannelEvents events;

    ChannelEngine(ChannelEvents events, Object source) {
        this.events = events;
    }

    /**
     * Each setter stores its value as text through set. Send needs Address and Timeout to have
     * been set first, or getSetting throws.
     */
    public void setActive(boolean value) throws ComponentException { set("Active", value); }

    public void setAddress(String value) throws ComponentException { set("Address", value); }

    public void setPath(String value) throws ComponentException { set("Path", value); }

    public void setPersistent(boolean value) throws ComponentException { set("Persistent", value); }

    public void setAutoFollow(boolean value) throws ComponentException { set("AutoFollow", value); }

    public void setUser(String value) throws ComponentException { set("User", value); }

    public void setPassword(String value) throws ComponentException { set("Password", value); }

    public void setProxyHost(String value) throws ComponentException { set("ProxyHost", value); }

    public void setProxyPort(int value) throws ComponentException { set("ProxyPort", value); }

    public void setRetryCount(int value) throws ComponentException { set("RetryCount", value); }

    public void setTimeout(int value) throws ComponentException { set("Timeout", value); }

    public void setCharset(String value) throws ComponentException { set("Charset", value); }

    public void send(ChannelMessage message) throws ComponentException {
        // The address is read when sending, so a later setAddress changes where the next message
        // goes.
        exchange(getSetting("Address"), message.text);
    }

    @Override
    protected void answered(int code, String text) {
        // The code is reported before the text, once for each answer.
        events.onCode(code);
        events.onText(text);
    }
}
