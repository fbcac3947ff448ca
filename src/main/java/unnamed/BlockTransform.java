package unnamed;

/**
 * One block step. The bitsliced implementations work on the state they were built on and read
 * neither array.
 */
public interface BlockTransform {

    void transform(byte[] in, byte[] out);
}
