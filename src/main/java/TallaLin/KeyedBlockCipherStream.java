/*
 * Block cipher stream that expands the key into 32 round-key words once at construction. For each
 * block it calls the core forward or inverse transform chosen by the mode.
 */
package TallaLin;

class KeyedBlockCipherStream extends BlockCipherBase {
    private int[] roundKeys = new int[32];

    KeyedBlockCipherStream(byte[] key, byte[] iv, int cipherMode, int paddingMode, int flags) {
        super(iv, 8, 8, cipherMode, paddingMode, flags);
        BlockCipherCore.expandKey(key, 0, roundKeys);
        // Both flags are set here because the key schedule is already complete.
        keyScheduled = true;
        initialized = true;
    }

    @Override
    protected void process() throws Exception {
        // modes 3 and 4 run the block through the inverse transform
        if (mode == 4 || mode == 3) {
            BlockCipherCore.inverseTransform(block, roundKeys);
        } else {
            BlockCipherCore.transform(block, roundKeys);
        }
    }
}
