// Stand-in for Create 6's PressingBehaviour.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.belt.behaviour.BeltProcessingBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.*;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class PressingBehaviour extends BeltProcessingBehaviour {
  public interface PressingBehaviourSpecifics {
    float getKineticSpeed();
  }

  public enum Mode {
    WORLD, BELT
  }

  public PressingBehaviourSpecifics specifics;
  public Mode mode = Mode.WORLD;
  public boolean running, finished;
  public int runningTicks, prevRunningTicks;
  public List<ItemStack> particleItems = new ArrayList<>();

  public <T extends SmartBlockEntity & PressingBehaviourSpecifics> PressingBehaviour(T be) {
    super(be);
    this.specifics = be;
    // Every entering item is held here; Create passes it when the press is stopped or no recipe
    // fits.
    whenItemEnters((s, i) -> {
      start(Mode.BELT);
      return ProcessingResult.HOLD;
    });
  }

  public void start(Mode mode) {
    this.mode = mode;
    running = true;
    finished = false;
    prevRunningTicks = runningTicks = 0;
    particleItems.clear();
    blockEntity.sendData();
  }

  public int getRunningTickSpeed() {
    float speed = Math.abs(specifics.getKineticSpeed());
    return speed == 0 ? 0 : (int) (1 + 59 * Mth.m_14036_(speed / 512f, 0, 1));
  }
}
