package TallaLin;

// A handle on one property of a session.
class SessionProperty {
    private final Sage200Session session;
    private final String name;

    SessionProperty(Sage200Session session, String name) {
        this.session = session;
        this.name = name;
    }

    /**
     * The value goes straight to the session; nothing is kept here.
     */
    public void setValue(String value) {
        session.setProperty(name, value);
    }
}
