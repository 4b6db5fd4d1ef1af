package com.calbevia.btssongslyrics;

public class EaseInOutBack extends EasingFunction {

    public float s;

    @Override
    public Float ease(float t, float b, float c, float d) {
        // Halving d and c splits the curve into an ease-in half (t < 1) and an ease-out half, each
        // covering half the change.
        t /= (d/2);
        c /= 2;

        // Each call scales its own copy of the overshoot by 1.525; the field keeps its value
        float s = this.s;
        if (t < 1) {
            s *= 1.525;
            return ((s + 1) * t - s) * (t * t) * c + b;
        }

        t -= 2;
        s *= 1.525;
        return (((s + 1) * t + s) * (t * t) + 2) * c + b;
    }
}
