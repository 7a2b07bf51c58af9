/*
 * Pins FloatMath: inverseLerp and lerp extrapolate past their bounds, while remap clamps the
 * input's fraction to 0..1 before mapping it onto the first two bounds.
 */
package app.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatMathTest {
    private final FloatMath m = FloatMath.INSTANCE;

    @Test
    public void remapClampsTheInputFraction() {
        assertEquals(50f, m.remap(0f, 100f, 10f, 20f, 15f), 0f);
        assertEquals(100f, m.remap(0f, 100f, 10f, 20f, 25f), 0f);
        assertEquals(0f, m.remap(0f, 100f, 10f, 20f, 5f), 0f);
        // 12.5 is a quarter of the way from 10 to 20, and a quarter of the way from 100 toward 0
        // is 75.
        assertEquals(75f, m.remap(100f, 0f, 10f, 20f, 12.5f), 0f);
        assertEquals(1.5f, m.inverseLerp(10f, 20f, 25f), 0f);
        assertEquals(150f, m.lerp(0f, 100f, 1.5f), 0f);
    }

    @Test
    public void equalBoundsGiveTheLowerEnd() {
        assertEquals(0f, m.inverseLerp(3f, 3f, 7f), 0f);
        assertEquals(-2f, m.remap(-2f, 8f, 3f, 3f, 7f), 0f);
    }
}
