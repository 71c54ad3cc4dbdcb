/*
 * Wraps a ParserEngine behind a listener-style API. The constructor creates the engine with this
 * forwarder as its first argument and applies fixed defaults. readString delegates to the engine
 * and rethrows its checked ComponentException as the unchecked ComponentRuntimeException. Each
 * ParserEvents callback is relayed to an optional ParserListener and does nothing when none was
 * given.
 */
package TallaLin;

public class ParserEventForwarder implements ParserEvents {

    private ParserEngine engine = null;
    /**
     * Stays null for the no-argument constructor, and every callback tests it first.
     */
    private ParserListener listener = null;

    public ParserEventForwarder() {
        // Chains through the one-argument constructor to the full one with a null listener and a
        // null source.
        this(null);
    }

    public ParserEventForwarder(ParserListener listener) {
        this(listener, null);
    }

    public ParserEventForwarder(ParserListener listener, Object source) {
        this.listener = listener;

        try {
            // The forwarder itself is passed when no source is given, so the engine's second
            // argument is never null.
            this.engine = new ParserEngine(this, (source == null ? this : source));

            // Raised for the default setters and lowered after the catch, so it is cleared even
            // when a setter throws.
            engine.initializing = true;

            // One try block covers every setter, so a failing setter stops the ones after it from
            // running.
            engine.setActive(false);
            engine.setDepth(0);
            engine.setStrict(false);
            engine.setOffset(0);
            engine.setValidating(false);

        } catch (ComponentException e) {
            // defaults that cannot be applied are skipped
        }

        engine.initializing = false;

    }


    public String readString(String name) {
        try {
            // A ComponentException from the engine reaches callers wrapped in
            // ComponentRuntimeException, so they need not declare it.
            return engine.readString(name);
        } catch (ComponentException e) {
            throw new ComponentRuntimeException(e);
        }
    }

    @Override
    public void onFlag(String name, boolean flag) {
        // Without a listener the event is dropped.
        if (this.listener != null) {
            this.listener.onFlag(name, flag);
        }
    }

    @Override
    public void onFlags(String name, boolean[] flags) {
        if (this.listener != null) {
            this.listener.onFlags(name, flags);
        }
    }

    @Override
    public void onIndexedValue(String name, int index, String value) {
        if (this.listener != null) {
            this.listener.onIndexedValue(name, index, value);
        }

    }

    @Override
    public void onIndexedFlags(String name, int index, boolean[] flags) {
        if (this.listener != null) {
            this.listener.onIndexedFlags(name, index, flags);
        }
    }

    @Override
    public void onIndexedChange(String name, int index, String value) {
        if (this.listener != null) {
            this.listener.onIndexedChange(name, index, value);
        }
    }

    @Override
    public void onName(String name) {
        if (this.listener != null) {
            this.listener.onName(name);
        }
    }

    @Override
    public void onIndexedRemoval(String name, int index, String value) {
        if (this.listener != null) {
            this.listener.onIndexedRemoval(name, index, value);
        }
    }

    @Override
    public void onTriple(String name, int index, String first, String second) {
        if (this.listener != null) {
            this.listener.onTriple(name, index, first, second);
        }
    }

    @Override
    public void onBlock(String name, byte[] data, String first, String second, String third, boolean[] flags) {
        if (this.listener != null) {
            this.listener.onBlock(name, data, first, second, third, flags);
        }
    }

    @Override
    public void onTable(String name, String first, String second, int[] sizes, String[] columns, String[] values, String[] extras) {
        if (this.listener != null) {
            this.listener.onTable(name, first, second, sizes, columns, values, extras);
        }
    }

    @Override
    public void onPair(String name, String value) {
        if (this.listener != null) {
            this.listener.onPair(name, value);
        }
    }

    @Override
    public void onClose(String name) {
        if (this.listener != null) {
            this.listener.onClose(name);
        }
    }

    @Override
    public void onLongBlock(String name, long position, byte[] data) {
        if (this.listener != null) {
            this.listener.onLongBlock(name, position, data);
        }
    }
}
