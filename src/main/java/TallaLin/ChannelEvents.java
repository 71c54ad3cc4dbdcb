/*
 * Callbacks for what a channel reports; ChannelEngine delivers each answer through onCode and then
 * onText.
 */
package TallaLin;

public interface ChannelEvents {
    void onNamedValue(String name, int value, String text);

    void onDetailedValue(String name, String value, boolean flag, long number, String text);

    void onCode(int code);

    void onIndexedText(int index, String text);

    void onIndexedError(int index, String text);

    void onBinaryBlock(byte[] data, String first, String second, String third, boolean[] flags);

    void onText(String text);

    void onStatus(int status);

    void onRawBlock(int kind, long position, int length, byte[] data);
}
