// Stand-in for Forge 47's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
  private final Player player;
  private final BlockPos pos;

  protected PlayerInteractEvent(Player player, BlockPos pos) {
    this.player = player;
    this.pos = pos;
  }

  public Player getEntity() { return player; }

  public Level getLevel() { return player.level(); }

  public BlockPos getPos() { return pos; }

  public ItemStack getItemStack() { return player.getMainHandItem(); }

  public void setCancellationResult(InteractionResult result) {
  }

  public static class RightClickBlock extends PlayerInteractEvent {
    public RightClickBlock(Player player, BlockPos pos) { super(player, pos); }
  }

  public static class LeftClickBlock extends PlayerInteractEvent {
    public LeftClickBlock(Player player, BlockPos pos) { super(player, pos); }
  }
}
