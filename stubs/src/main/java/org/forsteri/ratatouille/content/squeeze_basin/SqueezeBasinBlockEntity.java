// Stand-in for Ratatouille's SqueezeBasinBlockEntity.
package org.forsteri.ratatouille.content.squeeze_basin;

import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class SqueezeBasinBlockEntity extends SmartBlockEntity {
  public SqueezeBasinInventory inputInventory;
  public SmartFluidTankBehaviour inputTank;
  public final ItemStackHandler outputInventory = new ItemStackHandler(1);

  public SqueezeBasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    super(type, pos, state);
    inputInventory = new SqueezeBasinInventory(1, this);
  }

  public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    inputTank = SmartFluidTankBehaviour.single(this, 1000);
    behaviours.add(inputTank);
  }

  public Optional<MechanicalPressBlockEntity> getOperator() {
    return level.getBlockEntity(worldPosition.above(2)) instanceof MechanicalPressBlockEntity press ? Optional.of(press) : Optional.empty();
  }

  public void tick() {
    super.tick();
    if (getOperator().isPresent()) process();
  }

  private void process() {
    if (inputInventory.getStackInSlot(0).isEmpty()) return;
    outputInventory.insertItem(0, inputInventory.extractItem(0, 1, false), false);
  }
}
