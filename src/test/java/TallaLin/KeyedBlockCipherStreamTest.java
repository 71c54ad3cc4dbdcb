/*
 * Checks KeyedBlockCipherStream against the JDK's DES for ECB and CBC, with and without PKCS5
 * padding. It also checks that decrypting returns the input, and that input the padding setting
 * can't handle is refused.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class KeyedBlockCipherStreamTest {

    /**
     * An 8-byte key, the DES key size; the IV is one 8-byte block.
     */
    private static final byte[] KEY = "k3Y!s8?q".getBytes();
    private static final byte[] IV = { 9, 8, 7, 6, 5, 4, 3, 2 };

    private static byte[] jdk(String transformation, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec key = new SecretKeySpec(KEY, "DES");
        if (transformation.contains("CBC")) {
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        return cipher.doFinal(data);
    }

    @Test
    void matchesTheJdksDesAndDecryptsBack() throws Exception {
        // blocks is 24 bytes, three whole blocks, so NoPadding accepts it. ragged is 28 bytes,
        // which PKCS5 pads to 32.
        byte[] blocks = "twenty-four bytes exact!".getBytes();
        byte[] ragged = "not a whole number of blocks".getBytes();
        String[] chaining = { "ECB", "CBC" };
        for (int chain = 0; chain < 2; chain++) {
            for (int padding = 0; padding < 2; padding++) {
                byte[] data = padding == 1 ? ragged : blocks;
                byte[] iv = chain == 0 ? null : IV; // ECB takes no IV
                byte[] expected = jdk("DES/" + chaining[chain] + "/" + (padding == 1 ? "PKCS5Padding" : "NoPadding"), data);
                // Paired with the JDK transformation, mode 1 is ECB encryption and 2 is CBC; 3 and
                // 4 are their decryptions. Padding 0 means none and 1 means PKCS5.
                byte[] encrypted = new KeyedBlockCipherStream(KEY, iv, 1 + chain, padding, 0).doFinal(data);
                assertArrayEquals(expected, encrypted, chaining[chain] + " padding " + padding);
                assertArrayEquals(data, new KeyedBlockCipherStream(KEY, iv, 3 + chain, padding, 0).doFinal(encrypted));
            }
        }
    }

    @Test
    void unpaddedDataMustBeWholeBlocks() {
        KeyedBlockCipherStream cipher = new KeyedBlockCipherStream(KEY, IV, 1, 0, 0);
        // 12 bytes is not a whole number of 8-byte blocks. Padded decryption of 7 bytes is refused
        // as well, since ciphertext must be whole blocks.
        assertThrows(IllegalArgumentException.class, () -> cipher.doFinal(new byte[12]));
        KeyedBlockCipherStream decrypt = new KeyedBlockCipherStream(KEY, IV, 4, 1, 0);
        assertThrows(IllegalArgumentException.class, () -> decrypt.doFinal(new byte[7]));
    }
}
