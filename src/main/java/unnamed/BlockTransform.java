package unnamed;

/**
 * One pass of a circuit over its shared state; the bitsliced circuits leave both arrays untouched.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
