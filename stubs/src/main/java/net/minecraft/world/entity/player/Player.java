// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
  private final Inventory inventory = new Inventory();
  public final List<Component> messages = new ArrayList<>();

  public Player(Level level) { super(level); }

  public Inventory getInventory() { return inventory; }

  public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }

  /**
   * The hand is ignored, so the off hand gives the main-hand item, unlike Minecraft.
   */
  public ItemStack getItemInHand(InteractionHand hand) { return getMainHandItem(); }

  public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(inventory.selected, stack); }

  public boolean isSpectator() { return false; }

  public ItemEntity drop(ItemStack stack, boolean randomly) {
    ItemEntity entity = new ItemEntity(level, x, y, z, stack);
    level.addFreshEntity(entity);
    return entity;
  }

  public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
}
