// Stand-in for Minecraft 1.20.1's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
  private final List<Recipe<?>> recipes = new ArrayList<>();

  public void replaceRecipes(Iterable<? extends Recipe<?>> newRecipes) {
    recipes.clear();
    newRecipes.forEach(recipes::add);
  }

  @SuppressWarnings("unchecked")
  public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
    List<T> found = new ArrayList<>();
    for (Recipe<?> recipe : recipes) if (recipe.m_6671_() == type) found.add((T) recipe);
    return found;
  }

  public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
    return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
  }
}
