/*
 * Base of the component engines. It keeps named text settings and performs a single request and
 * reply over TCP. Subclasses store values with set, read them back with getSetting, and override
 * answered to receive each reply.
 */
package TallaLin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

// Settings kept by name, and the one-line exchange with a peer, shared by the components' engines.
abstract class ComponentEngine {

    public boolean initializing;

    /**
     * The case-insensitive order makes "timeout" and "Timeout" the same key.
     */
    private final Map<String, String> settings = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    protected void set(String name, Object value) throws ComponentException {
        // String.valueOf turns null into the text "null", so a later get returns that text and
        // does not throw.
        settings.put(name, String.valueOf(value));
    }

    public String readString(String name) throws ComponentException {
        return getSetting(name);
    }

    public String getSetting(String name) throws ComponentException {
        String value = settings.get(name);
        // A setting never set is an error here; no default is supplied.
        if (value == null) {
            throw new ComponentException("Unknown setting: " + name);
        }
        return value;
    }

    // Sends one line to host:port and hands the peer's answer "NNN text" to answered.
    protected void exchange(String address, String line) throws ComponentException {
        // Splits at the last colon, so the host part may itself contain colons; a colon at index
        // 0, or no colon, means there is no host.
        int colon = address.lastIndexOf(':');
        if (colon <= 0) {
            throw new ComponentException("No address to send to.");
        }
        try (Socket socket = new Socket()) {
            // Timeout is in seconds; a non-number throws NumberFormatException, which the catch
            // below turns into a ComponentException.
            int timeout = Integer.parseInt(getSetting("Timeout")) * 1000;
            socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), timeout);
            socket.setSoTimeout(timeout);
            OutputStream out = socket.getOutputStream();
            out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Only the first line of the reply is read.
            String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (answer == null || answer.length() < 3) {
                throw new ComponentException("No answer from " + address);
            }
            // The first three characters are the code and the text starts after the separator at
            // index 3, so "200 OK" gives 200 and "OK", while "200" gives an empty text.
            answered(Integer.parseInt(answer.substring(0, 3)), answer.length() > 4 ? answer.substring(4) : "");
        } catch (IOException | IllegalArgumentException e) {
            throw new ComponentException("Cannot exchange with " + address + ": " + e.getMessage());
        }
    }

    /**
     * Replies are ignored unless a subclass overrides this.
     */
    protected void answered(int code, String text) {
    }
}
