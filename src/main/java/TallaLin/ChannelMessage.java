/*
 * A line of text to send; the four-part form joins its values with single spaces, so 5, a, b, c
 * gives "5 a b c".
 */
package TallaLin;

class ChannelMessage {
    final String text;

    ChannelMessage(String text) {
        this.text = text;
    }

    ChannelMessage(int code, String first, String second, String third) {
        this(code + " " + first + " " + second + " " + third);
    }
}
