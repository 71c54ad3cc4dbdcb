/*
 * Adapts a ServiceClient to ServiceEvents: the constructor creates the client and applies its
 * defaults, lookup reads a setting from it, and packet and text events are passed on to an
 * optional ServiceListener.
 */
package TallaLin;

public class ServiceWrapper implements ServiceEvents {

    private ServiceClient client = null;
    private ServiceListener listener = null;

    public ServiceWrapper() {
        this(null);
    }

    public ServiceWrapper(ServiceListener listener) {
        this(listener, null);
    }

    public ServiceWrapper(ServiceListener listener, Object userContext) {
        this.listener = listener;
        try {
            // The client gets this wrapper as its first argument, and also as the context when
            // userContext is null.
            client = new ServiceClient(this, (userContext == null ? this : userContext));
            // defaults are applied while the initializing flag is set
            client.initializing = true;
            client.setActive(false);
            client.setLocalPort(0);
            client.setLocalHost("");
            client.setUser("");
            client.setPassword("");
            client.setRemoteHost("");
            client.setProxyServer("");
        } catch (ComponentException e) { }
        // Cleared after the defaults even if one of them threw, because that ComponentException is
        // swallowed above.
        client.initializing = false;
    }

    public String lookup(String query) {
        try {
            return client.getSetting(query);
        } catch (ComponentException e) {
            // The checked ComponentException is rethrown unchecked, so callers need not declare
            // it.
            throw new ComponentRuntimeException(e);
        }
    }

    @Override
    public void onPacket(byte[] packet, String interfaceId, String interfaceType, String interfaceName, boolean[] flags) {
        // With no listener the event is dropped.
        if (listener != null) listener.packetReceived(packet, interfaceId, interfaceType, interfaceName, flags);
    }

    @Override
    public void onText(String text) {
        if (listener != null) listener.textReceived(text);
    }
}
