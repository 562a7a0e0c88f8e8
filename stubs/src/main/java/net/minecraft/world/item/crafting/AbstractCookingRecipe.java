// Stand-in for Minecraft 1.20.1's cooking recipes.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Concrete here and without group, experience or cooking time, unlike Minecraft's abstract class.
 */
public class AbstractCookingRecipe implements Recipe<Container> {
  private final RecipeType<?> type;
  private final ResourceLocation id;
  private final Ingredient ingredient;
  private final ItemStack result;

  public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, ItemStack result) {
    this.type = type;
    this.id = id;
    this.ingredient = ingredient;
    this.result = result;
  }

  public boolean m_5818_(Container container, Level level) { return ingredient.test(container.getItem(0)); }

  public ItemStack m_8043_(RegistryAccess access) { return result; }

  public ResourceLocation m_6423_() { return id; }

  public RecipeType<?> m_6671_() { return type; }
}
