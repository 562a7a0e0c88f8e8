// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
  protected final Level level;
  public double x, y, z;

  protected Entity(Level level) { this.level = level; }

  public Level level() { return level; }
}
