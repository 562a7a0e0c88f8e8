// Stand-in for Minecraft 1.20.1's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
  public BlockPos above() { return above(1); }

  public BlockPos above(int n) { return new BlockPos(getX, getY + n, getZ); }

  public BlockPos m_6625_(int n) { return above(-n); }
}
