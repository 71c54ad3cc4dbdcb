/*
 * Adds status, error and flag callbacks to the service events.
 */
package TallaLin;

interface SessionEvents extends ServiceEvents {
    void onStatus(int error, String text);

    void onError(int error, String fault, String data);

    void onFlags(String name, boolean[] flags);
}
