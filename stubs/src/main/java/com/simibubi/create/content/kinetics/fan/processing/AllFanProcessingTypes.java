// Stand-in for Create 6's AllFanProcessingTypes.
package com.simibubi.create.content.kinetics.fan.processing;

public class AllFanProcessingTypes {
  public static final SplashingType SPLASHING = new SplashingType();
  public static final HauntingType HAUNTING = new HauntingType();
  public static final SmokingType SMOKING = new SmokingType();
  public static final BlastingType BLASTING = new BlastingType();

  /**
   * Empty here; Create's fan types implement processing checks and effects.
   */
  public static class SplashingType implements FanProcessingType {
  }

  public static class HauntingType implements FanProcessingType {
  }

  public static class SmokingType implements FanProcessingType {
  }

  public static class BlastingType implements FanProcessingType {
  }
}
