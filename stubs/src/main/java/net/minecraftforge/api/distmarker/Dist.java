// Stand-in for Forge 47's Dist.
package net.minecraftforge.api.distmarker;

public enum Dist {
  CLIENT
}
