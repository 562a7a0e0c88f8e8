// Stand-in for Create 6's BlockEntityBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class BlockEntityBehaviour {
  public SmartBlockEntity blockEntity;

  public BlockEntityBehaviour(SmartBlockEntity be) { this.blockEntity = be; }

  public abstract BehaviourType<?> getType();

  public void tick() {
  }

  public Level getWorld() { return blockEntity.getLevel(); }

  public BlockPos getPos() { return blockEntity.getBlockPos(); }

  public static <T extends BlockEntityBehaviour> T get(Level level, BlockPos pos, BehaviourType<T> type) {
    return level.getBlockEntity(pos) instanceof SmartBlockEntity be ? be.getBehaviour(type) : null;
  }
}
