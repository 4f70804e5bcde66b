// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.util;

import java.util.Random;

/** A seeded random source; one interface over java.util.Random. */
public interface RandomSource
{
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    static RandomSource m_216335_(long seed)
    {
        Random random = new Random(seed);
        return new RandomSource()
        {
            public double m_188500_() { return random.nextDouble(); }
            public double m_188583_() { return random.nextGaussian(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public boolean m_188499_() { return random.nextBoolean(); }
        };
    }

    double m_188500_();
    double m_188583_();
    float m_188501_();
    int m_188503_(int bound);
    boolean m_188499_();
}
