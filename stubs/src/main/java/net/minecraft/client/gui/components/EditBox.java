// Stand-in for Minecraft 1.20.1's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
  private final Font font;
  private String value = "";

  public EditBox(Font font, int x, int y, int width, int height, Component message) {
    super(x, y, width, height, message);
    this.font = font;
  }

  /**
   * Stores the text as given, with no max-length trim or responder call as in the game.
   */
  public void m_94144_(String value) { this.value = value; }

  public String m_94155_() { return value; }

  protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    graphics.m_280488_(font, value, m_252754_() + 4, m_252907_() + 4, 0xE0E0E0);
  }
}
