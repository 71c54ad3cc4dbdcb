/*
 * A ChannelEvents under another name that adds no methods.
 */
package TallaLin;

public interface ChannelListener extends ChannelEvents {
}
