// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected Minecraft f_96541_;
  public int f_96543_, f_96544_;
  protected Font f_96547_;
  private final List<AbstractWidget> children = new ArrayList<>();

  protected Screen(Component title) {
  }

  public final void init(Minecraft minecraft, int width, int height) {
    this.f_96541_ = minecraft;
    this.f_96547_ = minecraft.font;
    this.f_96543_ = width;
    this.f_96544_ = height;
    children.clear();
    m_7856_();
  }

  protected void m_7856_() {
  }

  public List<AbstractWidget> children() { return children; }

  protected <T extends AbstractWidget> T m_142416_(T widget) {
    children.add(widget);
    return widget;
  }

  protected void m_169411_(AbstractWidget widget) { children.remove(widget); }

  public boolean m_6375_(double mouseX, double mouseY, int button) {
    for (AbstractWidget widget : List.copyOf(children)) {
      if (widget.m_6375_(mouseX, mouseY, button)) return true;
    }
    return false;
  }

  /**
   * Always false here; the game forwards scrolls to the child under the cursor.
   */
  public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

  /**
   * Always false here; the game's screen closes on Escape and passes keys to the focused child.
   */
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

  public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    for (AbstractWidget widget : children) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
  }

  public void m_7379_() { f_96541_.m_91152_(null); }
}
