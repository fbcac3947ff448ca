package unnamed;

/**
 * The options a transform's public constructor takes. It holds nothing, and no transform reads it.
 */
public class CipherOptions {
}
