// Stand-in for Minecraft 1.20.1's RecipeType.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String id) {
  public static final RecipeType<Recipe<?>> f_44109_ = new RecipeType<>("blasting");
  public static final RecipeType<Recipe<?>> f_44110_ = new RecipeType<>("smoking");
}
