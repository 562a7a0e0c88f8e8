// Stand-in for Create 6's MechanicalPressBlockEntity.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MechanicalPressBlockEntity extends KineticBlockEntity implements PressingBehaviour.PressingBehaviourSpecifics {
  public PressingBehaviour pressingBehaviour;

  public MechanicalPressBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  /**
   * Only the pressing behaviour is added here, while Create's press also registers its advancement
   * awards in this method.
   */
  public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    pressingBehaviour = new PressingBehaviour(this);
    behaviours.add(pressingBehaviour);
  }

  public float getKineticSpeed() { return getSpeed(); }
}
