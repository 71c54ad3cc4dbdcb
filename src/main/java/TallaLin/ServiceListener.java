/*
 * Public callbacks for received packets and text, with the same parameters as ServiceEvents.
 */
package TallaLin;

public interface ServiceListener {
    void packetReceived(byte[] packet, String interfaceId, String interfaceType, String interfaceName, boolean[] flags);

    void textReceived(String text);
}
