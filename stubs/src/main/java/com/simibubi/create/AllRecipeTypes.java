// Stand-in for Create 6's AllRecipeTypes.
package com.simibubi.create;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public enum AllRecipeTypes {
  /**
   * Only these two types exist in this stub; Create defines many more.
   */
  SPLASHING, HAUNTING;

  public static final Predicate<Recipe<?>> CAN_BE_AUTOMATED = r -> !r.m_6423_().getPath().endsWith("_manual_only");

  private final RecipeType<?> type = new RecipeType<>("create:" + name().toLowerCase(Locale.ROOT));

  @SuppressWarnings("unchecked")
  public <T extends Recipe<?>> RecipeType<T> getType() { return (RecipeType<T>) type; }

  public <C extends Container, T extends Recipe<C>> Optional<T> find(C inv, Level level) {
    return level.m_7465_().m_44015_(getType(), inv, level);
  }
}
