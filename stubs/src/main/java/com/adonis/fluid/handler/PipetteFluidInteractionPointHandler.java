// Stand-in for the pipette mod's PipetteFluidInteractionPointHandler.
package com.adonis.fluid.handler;

import com.adonis.fluid.content.pipette.FluidInteractionPoint;
import com.adonis.fluid.registry.CFBlock;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PipetteFluidInteractionPointHandler {
  static List<FluidInteractionPoint> currentSelection = new ArrayList<>();
  static ItemStack currentItem;

  @SubscribeEvent
  public static void rightClickingBlocksSelectsThem(PlayerInteractEvent.RightClickBlock event) {
    if (!CFBlock.PIPETTE.isIn(event.getItemStack())) return;
    Level level = event.getLevel();
    BlockPos pos = event.getPos();
    for (FluidInteractionPoint point : currentSelection) {
      if (point.getPos().equals(pos)) {
        point.cycleMode();
        event.setCanceled(true);
        return;
      }
    }
    FluidInteractionPoint created = FluidInteractionPoint.create(level, pos, level.getBlockState(pos));
    if (created == null) return;
    currentSelection.add(created);
    event.setCanceled(true);
  }
}
