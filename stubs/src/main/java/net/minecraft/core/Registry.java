// Stand-in for Minecraft 1.20.1's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
  private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

  public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
    if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
    return value;
  }

  public T get(ResourceLocation id) { return entries.get(id); }

  public ResourceLocation getKey(T value) {
    for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
    return null;
  }

  public Iterator<T> iterator() { return entries.values().iterator(); }
}
