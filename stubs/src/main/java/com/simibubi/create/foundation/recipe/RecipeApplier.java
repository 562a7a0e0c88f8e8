// Stand-in for Create 6's RecipeApplier.
package com.simibubi.create.foundation.recipe;

import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class RecipeApplier {
  public static List<ItemStack> applyRecipeOn(Level level, ItemStack stackIn, Recipe<?> recipe) {
    List<ItemStack> results = new ArrayList<>();
    if (!(recipe instanceof ProcessingRecipe<?> processing)) {
      ItemStack out = recipe.m_8043_(level.m_9598_()).copy();
      out.setCount(out.getCount() * stackIn.getCount());
      results.add(out);
      return results;
    }
    for (int i = 0; i < stackIn.getCount(); i++) {
      for (ItemStack rolled : processing.rollResults()) {
        // Merged stacks grow without a cap here; Create's applier stops at the max stack size and
        // starts a new stack.
        ItemStack same = results.stream().filter(s -> ItemStack.isSameItemSameTags(s, rolled)).findFirst().orElse(null);
        if (same == null) results.add(rolled);
        else same.grow(rolled.getCount());
      }
    }
    return results;
  }
}
