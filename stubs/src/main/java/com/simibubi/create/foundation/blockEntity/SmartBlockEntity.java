// Stand-in for Create 6's SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class SmartBlockEntity extends BlockEntity {
  private final Map<BehaviourType<?>, BlockEntityBehaviour> behaviours = new LinkedHashMap<>();

  public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    super(type, pos, state);
    List<BlockEntityBehaviour> list = new ArrayList<>();
    addBehaviours(list);
    list.forEach(b -> behaviours.put(b.getType(), b));
  }

  public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
  }

  /**
   * Only the behaviours are ticked here; Create's tick also initializes on the first tick and runs
   * lazy ticks.
   */
  public void tick() { behaviours.values().forEach(BlockEntityBehaviour::tick); }

  @SuppressWarnings("unchecked")
  public <T extends BlockEntityBehaviour> T getBehaviour(BehaviourType<T> type) { return (T) behaviours.get(type); }

  public void sendData() { if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3); }

  public void notifyUpdate() {
    setChanged();
    sendData();
  }
}
