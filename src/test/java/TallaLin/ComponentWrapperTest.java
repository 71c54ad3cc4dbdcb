/*
 * Checks that the component wrappers keep default settings, send lines over TCP and pass replies
 * and events on to their listeners. Listeners are dynamic proxies that log each call as the method
 * name followed by its arguments. A helper serves a single loopback connection, replies with a
 * fixed line and returns the line it received, so each test can compare what was sent and what was
 * reported.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class ComponentWrapperTest {

    /**
     * JUnit makes a fresh test instance for each test method, so each test starts with an empty
     * log.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every interface method is recorded, for example onText("ok") as "onText[ok]". The
        // boolean from add is the proxy's result, which void methods ignore.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
    }

    // Accepts one connection on 127.0.0.1, answers its line and gives back the line received.
    private CompletableFuture<String> peer(ServerSocket server, String answer) {
        return CompletableFuture.supplyAsync(() -> {
            try (Socket socket = server.accept()) {
                // Only the first line is read. The answer is sent with a CRLF ending, and a
                // failure here surfaces from the future's get as an ExecutionException.
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                socket.getOutputStream().write((answer + "\r\n").getBytes());
                return line;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    void channelSendsLinesAndReportsTheAnswer() throws Exception {
        ChannelEventForwarder channel = new ChannelEventForwarder(recorder(ChannelListener.class));
        // Defaults can be read before anything is set, and the lower-case "retrycount" still finds
        // its setting.
        assertEquals("60", channel.readString("Timeout"));
        assertEquals("3", channel.readString("retrycount"));
        // Port 0 takes any free port. The server listens only on loopback and queues one
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            channel.setAddress("127.0.0.1:" + server.getLocalPort());
            CompletableFuture<String> received = peer(server, "250 ok");
            channel.sendCommand("HELLO");
            assertEquals("HELLO", received.get());
            // The reply "250 ok" is reported as code 250, then text "ok", in that order.
            assertEquals(List.of("onCode[250]", "onText[ok]"), calls);

            received = peer(server, "354 go on");
            // The command number and its three fields go out joined by spaces: "7 a b c".
            channel.sendFrame(7, "a", "b", "c");
            assertEquals("7 a b c", received.get());
            // The second reply adds its code and then its text, so its text is the fourth entry in
            // the log.
            assertEquals("onText[go on]", calls.get(3));
        }
    }

    @Test
    void sessionSendsCommandsAndReportsStatus() throws Exception {
        SessionWrapper session = new SessionWrapper(recorder(SessionListener.class));
        assertEquals("-1", session.getValue("TransferLimit"));
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Host and port are set separately; the second exchange sends a number, path, entry
            // and data joined by spaces.
            session.setRemoteHost("127.0.0.1");
            session.setRemotePort(server.getLocalPort());
            CompletableFuture<String> received = peer(server, "200 fine");
            session.sendCommand("NOOP");
            assertEquals("NOOP", received.get());
            received = peer(server, "550 no");
            session.sendCommand(1, "/a", "b", "c");
            assertEquals("1 /a b c", received.get());
        }
        // Checked after the server closes. Each reply, 550 included, gives one statusReported with
        // its code and text.
        assertEquals(List.of("statusReported[200, fine]", "statusReported[550, no]"), calls);
    }

    @Test
    void settingsAndEventsReachTheirOwners() {
        assertEquals("false", new ServiceWrapper().lookup("Active"));
        assertEquals("0", new ParserEventForwarder().readString("Depth"));

        // Each forwarder maps its event to the listener method: onText to textReceived and onName
        // to onName. onChunk keeps only progress and count, giving onProgress[42, 3].
        new ServiceWrapper(recorder(ServiceListener.class)).onText("t");
        new ParserEventForwarder(recorder(ParserListener.class)).onName("n");
        new ForwardingListener(recorder(ProgressListener.class)).onChunk(null, "p", 42L, 3);
        assertEquals(List.of("textReceived[t]", "onName[n]", "onProgress[42, 3]"), calls);
    }

    @Test
    void noAddressAndUnknownSettingsFail() throws Exception {
        // Sending with no address set, or looking up an unknown setting name, throws
        // ComponentRuntimeException.
        assertThrows(ComponentRuntimeException.class, () -> new ChannelEventForwarder().sendCommand("HELLO"));
        assertThrows(ComponentRuntimeException.class, () -> new SessionWrapper().sendCommand("NOOP"));
        assertThrows(ComponentRuntimeException.class, () -> new ServiceWrapper().lookup("Nothing"));
        // The port is taken and then freed by closing the server, so nothing accepts there and
        // connecting fails with ComponentRuntimeException.
        int closedPort;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = server.getLocalPort();
        }
        ChannelEventForwarder channel = new ChannelEventForwarder();
        channel.setAddress("127.0.0.1:" + closedPort);
        assertThrows(ComponentRuntimeException.class, () -> channel.sendCommand("HELLO"));
    }
}
