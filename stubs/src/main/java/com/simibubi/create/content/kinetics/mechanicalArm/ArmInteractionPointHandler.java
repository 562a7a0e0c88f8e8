// Stand-in for Create 6's ArmInteractionPointHandler.
package com.simibubi.create.content.kinetics.mechanicalArm;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ArmInteractionPointHandler {
  static List<ArmInteractionPoint> currentSelection = new ArrayList<>();
  static ItemStack currentItem;

  @SubscribeEvent
  public static void rightClickingBlocksSelectsThem(PlayerInteractEvent.RightClickBlock event) {
    // Unlike Create, this stub does not limit the handler to the client side.
    if (currentItem == null) return;
    Level level = event.getLevel();
    BlockPos pos = event.getPos();
    for (ArmInteractionPoint point : currentSelection) {
      if (point.getPos().equals(pos)) {
        point.cycleMode();
        event.setCanceled(true);
        return;
      }
    }
    ArmInteractionPoint created = ArmInteractionPoint.create(level, pos, level.getBlockState(pos));
    if (created == null) return;
    currentSelection.add(created);
    event.setCanceled(true);
  }
}
