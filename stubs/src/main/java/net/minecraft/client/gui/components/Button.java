// Stand-in for Minecraft 1.20.1's Button.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
  private final OnPress onPress;

  protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
    super(x, y, width, height, message);
    this.onPress = onPress;
  }

  public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

  public void onClick(double mouseX, double mouseY) { onPress.onPress(this); }

  protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    graphics.m_280137_(Minecraft.getInstance().font, getMessage().getString(), m_252754_() + m_5711_() / 2, m_252907_() + 4, 0xFFFFFF);
  }

  public interface OnPress {
    void onPress(Button button);
  }

  public interface CreateNarration {
    Component createNarrationMessage(Supplier<Component> defaultMessage);
  }

  public static class Builder {
    private final Component message;
    private final OnPress onPress;
    /**
     * Sizes default to 0 here, so a button built without bounds can never be clicked; the game's
     * builder defaults to 150 by 20.
     */
    private int x, y, width, height;

    private Builder(Component message, OnPress onPress) {
      this.message = message;
      this.onPress = onPress;
    }

    public Builder m_252987_(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      return this;
    }

    public Button m_253136_() { return new Button(x, y, width, height, message, onPress, s -> s.get()); }
  }
}
