/*
 * Public listener that adds status, error and flag reports to ServiceListener.
 */
package TallaLin;

public interface SessionListener extends ServiceListener {
    void statusReported(int error, String text);

    void errorReported(int error, String fault, String data);

    void flagsReported(String name, boolean[] flags);
}
