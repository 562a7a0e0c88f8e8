// Stand-in for Minecraft 1.20.1's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
  private final int x;
  private int y;
  private final int width, height;
  private Component message;
  public boolean f_93624_ = true;

  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public int m_252754_() { return x; }

  public int m_252907_() { return y; }

  public int m_5711_() { return width; }

  public int m_93694_() { return height; }

  public void m_253211_(int y) { this.y = y; }

  public Component getMessage() { return message; }

  public void m_93666_(Component message) { this.message = message; }

  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    if (f_93624_) m_87963_(graphics, mouseX, mouseY, partialTick);
  }

  protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

  public boolean m_6375_(double mouseX, double mouseY, int button) {
    // No active flag or click sound here; only visibility, the left button and the bounds decide.
    if (!f_93624_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
    onClick(mouseX, mouseY);
    return true;
  }

  public void onClick(double mouseX, double mouseY) {
  }
}
