/*
 * A ChannelMessage for a session, built either from raw text or from a command number, path, entry
 * and data.
 */
package TallaLin;

class SessionCommand extends ChannelMessage {

    SessionCommand(String text) {
        super(text);
    }

    SessionCommand(int command, String path, String entry, String data) {
        super(command, path, entry, data);
    }
}
