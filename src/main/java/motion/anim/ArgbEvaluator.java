/*
 * Blends two packed ARGB colours after undoing display gamma, so the blend follows light intensity
 * rather than raw byte values.
 */
package motion.anim;

import android.animation.TypeEvaluator;

import app.vpn.bridge.MathUtils;

public abstract class ArgbEvaluator implements TypeEvaluator {

    public static Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {
        int startInt = (int) startValue;
        // Each channel is masked to 0..255 and scaled to 0..1. Red, green and blue are then raised
        // to 2.2 to undo the usual display gamma, while alpha stays linear. Example: 0x80FF0000
        // gives a ≈ 0.502, r = 1, g = 0, b = 0.
        float startA = ((startInt >> 24) & 0xff) / 255f;
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255f, 2.2);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255f, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255f, 2.2);

        int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255f, 2.2);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255f, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255f, 2.2);

        float a = MathUtils.interpolate(endA, startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);

        a = a * 255f;
        // Raising to 1/2.2 restores gamma before scaling back to 0..255. Math.round yields ints
        // that are shifted into place, so an alpha of 255 sets the sign bit, as packed colours
        // expect.
        r = (float) Math.pow(r, 1f / 2.2) * 255f;
        g = (float) Math.pow(g, 1f / 2.2) * 255f;
        b = (float) Math.pow(b, 1f / 2.2) * 255f;

        return (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }
}
