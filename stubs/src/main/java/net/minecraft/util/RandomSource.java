// Stand-in for Minecraft 1.20.1's RandomSource over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
  private final Random random;

  private RandomSource(long seed) { this.random = new Random(seed); }

  public static RandomSource create(long seed) { return new RandomSource(seed); }

  public float m_188501_() { return random.nextFloat(); }

  public double m_188583_() { return random.nextGaussian(); }
}
