// Stand-in for Create 6's AllSoundEvents.
package com.simibubi.create;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class AllSoundEvents {
  public static final SoundEntry MECHANICAL_PRESS_ACTIVATION = new SoundEntry();
  public static final SoundEntry MECHANICAL_PRESS_ACTIVATION_ON_BELT = new SoundEntry();

  public static class SoundEntry {
    public final List<float[]> played = new ArrayList<>();

    public void playOnServer(Level level, BlockPos pos) { playOnServer(level, pos, 1, 1); }

    /**
     * Only records position, volume and pitch, whereas Create plays the sound in the level.
     */
    public void playOnServer(Level level, BlockPos pos, float volume, float pitch) {
      played.add(new float[]{pos.getX(), pos.getY(), pos.getZ(), volume, pitch});
    }
  }
}
