/*
 * Sets connection options on the inherited component engine: each setter passes its value to set
 * under a fixed property name, such as LocalPort or ProxyServer. The constructor keeps neither
 * argument, and the setters may throw ComponentException.
 */
package TallaLin;

class ServiceClient extends ComponentEngine {

    ServiceClient(ServiceEvents events, Object source) {
    }

    public void setActive(boolean value) throws ComponentException { set("Active", value); }

    public void setLocalPort(int value) throws ComponentException { set("LocalPort", value); }

    public void setLocalHost(String value) throws ComponentException { set("LocalHost", value); }

    public void setUser(String value) throws ComponentException { set("User", value); }

    public void setPassword(String value) throws ComponentException { set("Password", value); }

    public void setRemoteHost(String value) throws ComponentException { set("RemoteHost", value); }

    public void setProxyServer(String value) throws ComponentException { set("ProxyServer", value); }
}
