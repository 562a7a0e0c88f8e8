// Stand-in for Create 6's AllArmInteractionPointTypes.
package com.simibubi.create.content.kinetics.mechanicalArm;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AllArmInteractionPointTypes {
  public static void init() {
    // Only the basin type is registered in this stub; Create also registers depot, deployer, belt
    // and other point types.
    Registry.m_122965_(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE, new ResourceLocation("create", "basin"), new BasinType());
  }

  public static class BasinType extends ArmInteractionPointType {
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
      return level.getBlockEntity(pos) instanceof BasinBlockEntity;
    }

    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
      return new ArmInteractionPoint(this, level, pos, state);
    }
  }

  public static class DepotPoint extends ArmInteractionPoint {
    public DepotPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
      super(type, level, pos, state);
    }
  }

  public static class DeployerPoint extends ArmInteractionPoint {
    public DeployerPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
      super(type, level, pos, state);
    }
  }
}
