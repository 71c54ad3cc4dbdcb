/*
 * Runs a block cipher over whole buffers in ECB or CBC mode, with optional PKCS#5 padding. A
 * subclass supplies process(), which transforms the shared block buffer in place. doFinal pads
 * when encrypting, copies each block into that buffer, chains it in CBC, and strips padding after
 * decrypting.
 */
package TallaLin;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

// Runs data through a block cipher: modes 1 and 2 encrypt, 3 and 4 decrypt (1 and 3 ECB, 2 and 4 CBC);
// padding 0 is none, 1 is PKCS#5.
abstract class BlockCipherBase {
    protected int mode;
    /**
     * Working buffer of one block; doFinal fills it before each process() call and reads the
     * result back from it.
     */
    protected byte[] block;
    protected boolean keyScheduled;
    protected boolean initialized;
    /**
     * First chain value in CBC; doFinal clones it, so repeated calls each restart from the same
     * value.
     */
    private final byte[] iv;
    private final int paddingMode;

    protected BlockCipherBase(byte[] iv, int blockSize, int keySize, int cipherMode, int paddingMode, int flags) {
        this.iv = iv;
        this.block = new byte[blockSize];
        this.mode = cipherMode;
        this.paddingMode = paddingMode;
    }

    protected abstract void process() throws Exception;

    public byte[] doFinal(byte[] data) throws Exception {
        int size = block.length;
        boolean encrypt = mode == 1 || mode == 2;
        boolean chained = mode == 2 || mode == 4;
        if (encrypt && paddingMode == 1) {
            // Always adds from 1 to size bytes: with size 8, 5 bytes get 3 bytes of value 3, while
            // 16 bytes get a whole block of eight 8s.
            int pad = size - data.length % size;
            data = Arrays.copyOf(data, data.length + pad);
            Arrays.fill(data, data.length - pad, data.length, (byte) pad);
        }
        if (data.length % size != 0) {
            throw new IllegalArgumentException("Data of " + data.length + " bytes is not a whole number of blocks.");
        }
        byte[] chain = chained ? iv.clone() : null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += size) {
            // Kept apart from block because decryption overwrites block, and CBC needs this
            // ciphertext as the next chain value.
            byte[] input = Arrays.copyOfRange(data, offset, offset + size);
            System.arraycopy(input, 0, block, 0, size);
            if (chained && encrypt) xor(block, chain);
            process();
            if (chained && !encrypt) xor(block, chain);
            // The chain is always the ciphertext block: the output when encrypting, the input when
            // decrypting.
            chain = encrypt ? block.clone() : input;
            output.write(block, 0, size);
        }
        byte[] result = output.toByteArray();
        if (!encrypt && paddingMode == 1) {
            // Only the last byte is read; an empty result gives 0, which the check below rejects.
            int pad = result.length == 0 ? 0 : result[result.length - 1] & 0xFF;
            if (pad < 1 || pad > size) {
                throw new IllegalArgumentException("Bad padding.");
            }
            result = Arrays.copyOf(result, result.length - pad);
        }
        return result;
    }

    private static void xor(byte[] target, byte[] mask) {
        for (int index = 0; index < target.length; index++) {
            target[index] ^= mask[index];
        }
    }
}
