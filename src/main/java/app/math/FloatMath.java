/*
 * Float interpolation helpers reached through the single INSTANCE; remap carries value from
 * [inMin, inMax] onto [outMin, outMax] using inverseLerp, a clamp to 0..1, then lerp.
 */
package app.math;

public final class FloatMath {
    public static final FloatMath INSTANCE = new FloatMath();

    private FloatMath() {
    }

    public final float remap(float outMin, float outMax, float inMin, float inMax, float value) {
        // Clamping keeps results inside the output range: remap(0, 100, 10, 20, 25) gives t = 1.5,
        // which clamps to 1 and yields 100.
        return lerp(outMin, outMax, Math.max(0.0f, Math.min(1.0f, inverseLerp(inMin, inMax, value))));
    }

    public final float lerp(float start, float end, float t) {
        return start + ((end - start) * t);
    }

    public final float inverseLerp(float start, float end, float value) {
        // Equal bounds return 0 instead of dividing by zero.
        return start == end ? 0.0f : (value - start) / (end - start);
    }
}
