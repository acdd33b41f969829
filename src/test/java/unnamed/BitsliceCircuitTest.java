package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/**
 * One pass of each circuit against what its own comments say a given word ends as. Bit i of the
 * patterns below is bit k of i, so the five words cover all 32 input combinations in one pass;
 * every other word starts random.
 */
public class BitsliceCircuitTest {
    static final int P0 = 0xAAAAAAAA, P1 = 0xCCCCCCCC, P2 = 0xF0F0F0F0, P3 = 0xFF00FF00, P4 = 0xFFFF0000;

    private static BitsliceState randomState() throws Exception {
        BitsliceState state = new BitsliceState();
        Random random = new Random(7);
        for (Field field : BitsliceState.class.getDeclaredFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    @Test
    public void roundFoldsTheFirstThreeLinesIntoW4() throws Exception {
        BitsliceState s = randomState();
        s.w0 = P0; s.w1 = P1; s.w2 = P2; s.w3 = P3; s.w4 = P4;
        new BitsliceRound(s).transform(null, null);
        // w4 ^= w3 ^ (w2 & ~(w0 ^ w1)), and w4 is never assigned again in the pass
        assertEquals(P4 ^ (P3 ^ (P2 & ~(P0 ^ P1))), s.w4);
    }

    @Test
    public void transformFoldsCcBoAndWIntoBqAndKeepsAf() throws Exception {
        BitsliceState s = randomState();
        s.cc = P0; s.bo = P1; s.w = P2; s.bQ = P3; s.af = P4;
        new BitsliceTransform(s).transform(new byte[0], new byte[0]);
        // bQ takes cc ^ bo ^ w from their entry values once; af is only read
        assertEquals(P3 ^ P0 ^ P1 ^ P2, s.bQ);
        assertEquals(P4, s.af);
    }

    @Test
    public void transform2FoldsT46AndT160IntoT27AndKeepsItsFixedInputs() throws Exception {
        BitsliceState s = randomState();
        s.t46 = P0; s.t160 = P1; s.t27 = P2; s.t1 = P3; s.t44 = P4;
        new BitsliceTransform2(s).transform(null, null);
        // t27 = (t46 ^ t160) ^ t27 at the top and never again; t1 and t44 are never assigned
        assertEquals(P0 ^ P1 ^ P2, s.t27);
        assertEquals(P3, s.t1);
        assertEquals(P4, s.t44);
    }
}
