// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  public static final ItemStack f_41583_ = EMPTY;

  private final Item item;
  private int count;
  private CompoundTag tag;

  public ItemStack(Item item) { this(item, 1); }

  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
  }

  public Item getItem() { return item; }

  public boolean isEmpty() { return this == EMPTY || item == null || count <= 0; }

  public boolean m_41619_() { return isEmpty(); }

  public int getCount() { return isEmpty() ? 0 : count; }

  public int m_41613_() { return getCount(); }

  public void setCount(int count) { if (this != EMPTY) this.count = count; }

  public void m_41764_(int count) { setCount(count); }

  public void grow(int n) { setCount(count + n); }

  public void m_41769_(int n) { grow(n); }

  public void shrink(int n) { setCount(count - n); }

  public void m_41774_(int n) { shrink(n); }

  public ItemStack copy() {
    if (isEmpty()) return EMPTY;
    ItemStack copy = new ItemStack(item, count);
    copy.tag = tag == null ? null : tag.copy();
    return copy;
  }

  public ItemStack m_41777_() { return copy(); }

  public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(); }

  public boolean m_41782_() { return tag != null; }

  public CompoundTag m_41783_() { return tag; }

  public void m_41751_(CompoundTag tag) { this.tag = tag; }

  /**
   * Two empty stacks of one item with different tags do not match here, while Minecraft counts
   * empty stacks of one item as the same whatever their tags.
   */
  public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
    return a.getItem() == b.getItem() && Objects.equals(a.tag, b.tag);
  }

  public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

  public CompoundTag save(CompoundTag out) {
    out.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    out.m_128405_("Count", (byte) count);
    if (tag != null) out.m_128365_("tag", tag.copy());
    return out;
  }

  /**
   * An id that is not a valid resource location throws here, while Minecraft's of catches the
   * error and returns EMPTY.
   */
  public static ItemStack of(CompoundTag in) {
    Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(in.getString("id")));
    if (item == null) return EMPTY;
    ItemStack stack = new ItemStack(item, (byte) in.m_128451_("Count"));
    if (in.m_128441_("tag")) stack.tag = in.getCompound("tag").copy();
    return stack;
  }

  public String toString() { return getCount() + " " + ForgeRegistries.ITEMS.getKey(item); }
}
