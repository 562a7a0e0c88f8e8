// Stand-in for Forge 47's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
  private final ResourceLocation id;
  T value;

  RegistryObject(ResourceLocation id) { this.id = id; }

  public ResourceLocation getId() { return id; }

  /**
   * Forge throws while unregistered; this returns null.
   */
  public T get() {
    return value;
  }
}
