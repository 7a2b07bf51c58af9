/*
 * Animation easing curve: a cosine wave whose swing decays exponentially around 1.
 */
package com.melmenex.challengefiveseconds;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;
    DampedOscillationInterpolator(double amplitude, double frequency) {
        this.mAmplitude = amplitude;
        this.mFrequency = frequency;
    }
    @Override
    public float getInterpolation(float input) {
        // At input 0 this gives -1·1·cos(0)+1 = 0; larger mAmplitude slows the decay.
        return (float) (-1 * Math.pow(Math.E, -input/ mAmplitude) *
                Math.cos(mFrequency * input) + 1);
    }
}
