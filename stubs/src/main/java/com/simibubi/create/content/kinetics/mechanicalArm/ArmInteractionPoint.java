// Stand-in for Create 6's ArmInteractionPoint.
package com.simibubi.create.content.kinetics.mechanicalArm;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class ArmInteractionPoint {
  public enum Mode {
    DEPOSIT("create.mechanical_arm.deposit_to", 0xDDC166), TAKE("create.mechanical_arm.extract_from", 0x7FCDE0);

    private final String translationKey;
    private final int color;

    Mode(String translationKey, int color) {
      this.translationKey = translationKey;
      this.color = color;
    }

    public String getTranslationKey() { return translationKey; }

    public int getColor() { return color; }
  }

  protected final Level level;
  protected final BlockPos pos;
  protected Mode mode = Mode.DEPOSIT;

  public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
    // The type and state are dropped in this stub; Create keeps both on the point.
    this.level = level;
    this.pos = pos;
  }

  public BlockPos getPos() { return pos; }

  public Mode getMode() { return mode; }

  public void cycleMode() { mode = mode == Mode.DEPOSIT ? Mode.TAKE : Mode.DEPOSIT; }

  private IItemHandler getHandler() {
    BlockEntity be = level.getBlockEntity(pos);
    return be == null ? null : be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
  }

  public ItemStack insert(ItemStack stack, boolean simulate) {
    IItemHandler handler = getHandler();
    for (int slot = 0; handler != null && slot < handler.getSlots() && !stack.isEmpty(); slot++) stack = handler.insertItem(slot, stack, simulate);
    return stack;
  }

  public ItemStack extract(int slot, int amount, boolean simulate) {
    IItemHandler handler = getHandler();
    return handler == null ? ItemStack.EMPTY : handler.extractItem(slot, amount, simulate);
  }

  public static ArmInteractionPoint create(Level level, BlockPos pos, BlockState state) {
    for (ArmInteractionPointType type : CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE) {
      if (type.canCreatePoint(level, pos, state)) return type.createPoint(level, pos, state);
    }
    return null;
  }
}
