/*
 * Wraps a ChannelEngine behind a listener-style API. The constructor creates the engine with this
 * forwarder as its first argument and applies a fixed set of defaults. The send, set and read
 * methods delegate to the engine and rethrow its checked ComponentException as the unchecked
 * ComponentRuntimeException. Each ChannelEvents callback is relayed to an optional ChannelListener
 * and does nothing when none was given.
 */
package TallaLin;

public class ChannelEventForwarder implements ChannelEvents {

    private ChannelEngine engine = null;
    /**
     * Null when the forwarder is built without a listener, and every callback checks it before
     * relaying.
     */
    private ChannelListener listener = null;

    public ChannelEventForwarder() {
        // Chains to the two-argument constructor with a null listener and a null source.
        this(null);
    }

    public ChannelEventForwarder(ChannelListener listener) {
        this(listener, null);
    }

    public ChannelEventForwarder(ChannelListener listener, Object source) {
        this.listener = listener;

        try {
            // A null source is replaced by the forwarder itself, so the engine always receives a
            // non-null second argument.
            this.engine = new ChannelEngine(this, (source == null ? this : source));

            // The flag stays raised while the defaults below are applied and is lowered only after
            // the catch, so it is reset whether or not a setter throws.
            engine.initializing = true;

            // All setters share one try block, so if one throws, the setters after it are not run.
            engine.setActive(false);
            engine.setAddress("");
            engine.setPath("");
            engine.setPersistent(false);
            engine.setAutoFollow(true);
            engine.setUser("");
            engine.setPassword("");
            engine.setProxyHost("");
            engine.setProxyPort(0);
            engine.setRetryCount(3);
            engine.setTimeout(60);
            engine.setCharset("");

        } catch (ComponentException e) {
            // defaults that cannot be applied are skipped
        }

        engine.initializing = false;

    }

    public void sendCommand(String command) {
        try {
            // The command string is wrapped in a ChannelMessage, and a failure in send reaches the
            // caller as a ComponentRuntimeException wrapping the original.
            engine.send(new ChannelMessage(command));
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public void sendFrame(int code, String first, String second, String third) {
        try {
            engine.send(new ChannelMessage(code, first, second, third));
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public void setAddress(String address) {
        try {
            engine.setAddress(address);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    public String readString(String name) {
        try {
            return engine.readString(name);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    @Override
    public void onNamedValue(String name, int value, String text) {
        // Without a listener the event is dropped.
        if (this.listener != null) {
            this.listener.onNamedValue(name, value, text);
        }
    }

    @Override
    public void onDetailedValue(String name, String value, boolean flag, long number, String text) {
        if (this.listener != null) {
            this.listener.onDetailedValue(name, value, flag, number, text);
        }

    }

    @Override
    public void onCode(int code) {
        if (this.listener != null) {
            this.listener.onCode(code);
        }
    }

    @Override
    public void onIndexedText(int index, String text) {
        if (this.listener != null) {
            this.listener.onIndexedText(index, text);
        }
    }

    @Override
    public void onIndexedError(int index, String text) {
        if (this.listener != null) {
            this.listener.onIndexedError(index, text);
        }
    }

    @Override
    public void onBinaryBlock(byte[] data, String first, String second, String third, boolean[] flags) {
        if (this.listener != null) {
            this.listener.onBinaryBlock(data, first, second, third, flags);
        }
    }

    @Override
    public void onText(String text) {
        if (this.listener != null) {
            this.listener.onText(text);
        }
    }

    @Override
    public void onStatus(int status) {
        if (this.listener != null) {
            this.listener.onStatus(status);
        }
    }

    @Override
    public void onRawBlock(int kind, long position, int length, byte[] data) {
        if (this.listener != null) {
            this.listener.onRawBlock(kind, position, length, data);
        }
    }
}
