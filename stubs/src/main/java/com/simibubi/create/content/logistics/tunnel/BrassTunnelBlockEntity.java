// Stand-in for Create 6's BrassTunnelBlockEntity.
package com.simibubi.create.content.logistics.tunnel;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BrassTunnelBlockEntity extends SmartBlockEntity {
  public final Set<Direction> sides = EnumSet.noneOf(Direction.class);

  public BrassTunnelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  public boolean hasDistributionBehaviour() { return !sides.isEmpty(); }
}
