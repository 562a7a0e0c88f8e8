// Stand-in for Minecraft 1.20.1's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Font font = new Font();
  public Screen screen;
  /**
   * Fixed size here; the game takes it from the window.
   */
  public int guiWidth = 427, guiHeight = 240;

  public static Minecraft getInstance() { return INSTANCE; }

  public void m_91152_(Screen screen) {
    this.screen = screen;
    if (screen != null) screen.init(this, guiWidth, guiHeight);
  }
}
