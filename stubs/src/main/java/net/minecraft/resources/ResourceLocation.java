// Stand-in for Minecraft 1.20.1's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
  /**
   * No character check here; the game rejects invalid ids.
   */
  public ResourceLocation(String id) {
    this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
  }

  public String toString() { return getNamespace + ":" + getPath; }
}
