// Stand-in for Minecraft 1.20.1's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> values = new HashMap<>();

  public void m_128405_(String key, int value) { values.put(key, value); }

  public void putString(String key, String value) { values.put(key, value); }

  public Tag m_128365_(String key, Tag value) {
    values.put(key, value);
    return value;
  }

  public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

  public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

  public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

  /**
   * The type is ignored; the game gives an empty list when element types differ.
   */
  public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

  public boolean m_128441_(String key) { return values.containsKey(key); }

  public void m_128473_(String key) { values.remove(key); }

  public boolean m_128456_() { return values.isEmpty(); }

  /**
   * Shallow here; the game deep-copies nested tags.
   */
  public CompoundTag copy() {
    CompoundTag copy = new CompoundTag();
    copy.values.putAll(values);
    return copy;
  }

  public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

  public int hashCode() { return values.hashCode(); }
}
