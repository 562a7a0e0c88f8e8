// Stand-in for Forge 47's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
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

  /**
   * Always the main-hand item here, whatever the hand.
   */
  public ItemStack getItemStack() { return player.getMainHandItem(); }

  /**
   * Does nothing here; Forge stores the result for use when the event is canceled.
   */
  public void setCancellationResult(InteractionResult result) {
  }

  public static class RightClickBlock extends PlayerInteractEvent {
    private final InteractionHand hand;

    public RightClickBlock(Player player, BlockPos pos) { this(player, InteractionHand.MAIN_HAND, pos); }

    public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
      super(player, pos);
      this.hand = hand;
    }

    public InteractionHand getHand() { return hand; }
  }

  public static class LeftClickBlock extends PlayerInteractEvent {
    public enum Action { START, ABORT }

    private final Action action;

    public LeftClickBlock(Player player, BlockPos pos) { this(player, pos, Action.START); }

    public LeftClickBlock(Player player, BlockPos pos, Action action) {
      super(player, pos);
      this.action = action;
    }

    public Action getAction() { return action; }
  }
}
