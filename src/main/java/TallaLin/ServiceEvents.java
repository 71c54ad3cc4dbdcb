/*
 * Callbacks through which a service reports received packets and text.
 */
package TallaLin;

interface ServiceEvents {
    void onPacket(byte[] packet, String interfaceId, String interfaceType, String interfaceName, boolean[] flags);

    void onText(String text);
}
