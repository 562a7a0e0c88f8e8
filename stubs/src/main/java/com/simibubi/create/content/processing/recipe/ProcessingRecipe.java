// Stand-in for Create 6's ProcessingRecipe.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.foundation.fluid.FluidIngredient;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public class ProcessingRecipe<T extends Container> implements Recipe<T> {
  private final RecipeType<?> type;
  private final ResourceLocation id;
  private final Ingredient ingredient;
  private final List<ProcessingOutput> results;
  private final List<FluidIngredient> fluidIngredients;
  private final List<FluidStack> fluidResults;

  public ProcessingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, List<ProcessingOutput> results,
              List<FluidIngredient> fluidIngredients, List<FluidStack> fluidResults) {
    this.type = type;
    this.id = id;
    this.ingredient = ingredient;
    this.results = results;
    this.fluidIngredients = fluidIngredients;
    this.fluidResults = fluidResults;
  }

  /**
   * Only slot 0 is tested against one ingredient here; in Create matching is left to each recipe
   * subclass.
   */
  public boolean m_5818_(T container, Level level) { return ingredient != null && ingredient.test(container.getItem(0)); }

  public ItemStack m_8043_(RegistryAccess access) { return results.isEmpty() ? ItemStack.EMPTY : results.get(0).getStack(); }

  public ResourceLocation m_6423_() { return id; }

  public RecipeType<?> m_6671_() { return type; }

  public List<ProcessingOutput> getRollableResults() { return results; }

  public List<FluidIngredient> getFluidIngredients() { return fluidIngredients; }

  public List<FluidStack> getFluidResults() { return fluidResults; }

  public List<ItemStack> rollResults() {
    List<ItemStack> rolled = new ArrayList<>();
    for (ProcessingOutput output : results) {
      ItemStack stack = output.rollOutput();
      if (!stack.isEmpty()) rolled.add(stack);
    }
    return rolled;
  }
}
