package com.solrinix.genesis_core.view;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots 1 and swings around it with shrinking amplitude,
 * 1 - e^(-t / amplitude) * cos(frequency * t). A smaller amplitude settles sooner; a higher
 * frequency gives more swings. For example (0.2, 20) starts at 0 and rests near 1 by t = 1.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time));
    }
}
