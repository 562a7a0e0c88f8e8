// Stand-in for the pipette mod's FluidInteractionPoint.
package com.adonis.fluid.content.pipette;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class FluidInteractionPoint {
  public enum Mode {
    DEPOSIT("fluid.pipette.deposit_to", 0xDDC166), TAKE("fluid.pipette.extract_from", 0x7FCDE0);

    private final String translationKey;
    private final int color;

    Mode(String translationKey, int color) {
      this.translationKey = translationKey;
      this.color = color;
    }

    public String getTranslationKey() { return translationKey; }

    public int getColor() { return color; }
  }

  private final Level level;
  private final BlockPos pos;
  private Mode mode = Mode.DEPOSIT;

  public FluidInteractionPoint(Level level, BlockPos pos, BlockState state) {
    this.level = level;
    this.pos = pos;
  }

  public Level getLevel() { return level; }

  public BlockPos getPos() { return pos; }

  public Mode getMode() { return mode; }

  public void cycleMode() { mode = mode == Mode.DEPOSIT ? Mode.TAKE : Mode.DEPOSIT; }

  public boolean isValid() {
    BlockEntity be = level.getBlockEntity(pos);
    return be != null && be.getCapability(ForgeCapabilities.FLUID_HANDLER, null).isPresent();
  }

  public static FluidInteractionPoint create(Level level, BlockPos pos, BlockState state) {
    FluidInteractionPoint point = new FluidInteractionPoint(level, pos, state);
    return point.isValid() ? point : null;
  }
}
