// Stand-in for Minecraft 1.20.1's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
  public final List<String> strings = new ArrayList<>();

  public void m_280509_(int x1, int y1, int x2, int y2, int color) {
  }

  public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
  }

  /**
   * Only records the text; nothing is drawn.
   */
  public int m_280488_(Font font, String text, int x, int y, int color) {
    strings.add(text);
    return x + font.m_92895_(text);
  }

  public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
    return m_280488_(font, text.text(), x, y, color);
  }

  public void m_280137_(Font font, String text, int x, int y, int color) {
    m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
  }
}
