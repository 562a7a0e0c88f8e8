// Stand-in for Create 6's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
  private float speed;

  public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  /**
   * Create returns zero when overstressed; this stub never does.
   */
  public float getSpeed() { return speed; }

  public void setSpeed(float speed) { this.speed = speed; }
}
