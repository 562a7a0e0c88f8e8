// Stand-in for Minecraft 1.20.1's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
  private final List<Item> items;

  private Ingredient(List<Item> items) { this.items = items; }

  public static Ingredient of(Item... items) { return new Ingredient(List.of(items)); }

  /**
   * Empty ingredients never match empty stacks, unlike Minecraft.
   */
  public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
}
