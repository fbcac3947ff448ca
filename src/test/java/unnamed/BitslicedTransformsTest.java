/*
 * Checks that five block transforms, each built around a caller-supplied zzca, act on every bit
 * position independently. Two random inputs are run separately and once interleaved, one in the
 * even bits and one in the odd bits of each word. The interleaved result must match each separate
 * result in that input's own bits. State is written into and read back from the zzca by
 * reflection, treating each declared field as a long.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.zzca;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** Each bitsliced circuit rewrites the caller's own zzca in place, one bit lane at a time. */
public class BitslicedTransformsTest {

    /**
     * Every even-numbered bit (0, 2, …, 62) is set, so x & EVEN keeps lane A and x & ~EVEN keeps
     * lane B.
     */
    private static final long EVEN = 0x5555555555555555L;
    /**
     * state and words both index this one array, so position i names the same field in both
     * directions.
     */
    private static final Field[] FIELDS = zzca.class.getDeclaredFields();

    private static zzca state(long[] words) throws Exception {
        zzca state = new zzca();
        for (int i = 0; i < FIELDS.length; i++) FIELDS[i].setLong(state, words[i]);
        return state;
    }

    private static long[] words(zzca state) throws Exception {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) words[i] = FIELDS[i].getLong(state);
        return words;
    }

    /** Runs the transform built on a zzca holding these words and returns the words it leaves. */
    private static long[] run(Function<zzca, BlockTransform> build, long[] in) throws Exception {
        zzca state = state(in);
        // The transform is called with null arguments; its result is read back from the zzca given
        // to its constructor.
        build.apply(state).transform(null, null);
        long[] out = words(state);
        // A transform that left the state unchanged would pass the lane check trivially, so that
        // case fails here.
        assertFalse("the caller's zzca was not changed", Arrays.equals(in, out));
        return out;
    }

    /** Input A in the even bits and B in the odd bits give A's result and B's result there. */
    private static void checkLanes(Function<zzca, BlockTransform> build) throws Exception {
        // The fixed seed gives the same inputs on every run, so a failure can be reproduced.
        Random random = new Random(24);
        long[] a = new long[FIELDS.length], b = new long[FIELDS.length], packed = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            a[i] = random.nextLong();
            b[i] = random.nextLong();
            // Example on the low four bits, where EVEN is 0101: a = 0110 and b = 1001 give 0100 |
            // 1000, so packed = 1100.
            packed[i] = (a[i] & EVEN) | (b[i] & ~EVEN);
        }
        long[] outA = run(build, a), outB = run(build, b), out = run(build, packed);
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(FIELDS[i].getName(), outA[i] & EVEN, out[i] & EVEN);
            assertEquals(FIELDS[i].getName(), outB[i] & ~EVEN, out[i] & ~EVEN);
        }
    }

    @Test
    public void bitsliceTransform() throws Exception {
        checkLanes(state -> new BitsliceTransform(state, new CipherOptions()));
    }

    @Test
    public void bitslicePermutation() throws Exception {
        checkLanes(state -> new BitslicePermutation(state, new CipherOptions()));
    }

    @Test
    public void stateTransform() throws Exception {
        checkLanes(state -> new StateTransform(state, new CipherOptions()));
    }

    @Test
    public void bitslicedCipher2() throws Exception {
        checkLanes(state -> new BitslicedCipher2(state, new CipherOptions()));
    }

    @Test
    public void bitslicedRounds() throws Exception {
        checkLanes(state -> new BitslicedRounds(state, new CipherOptions()));
    }
}
