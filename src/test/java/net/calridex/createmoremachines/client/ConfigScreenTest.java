/*
 * Walks the mod's config screen by simulated clicks, key presses and text entry, then checks what
 * is drawn, how many widgets are shown, and which values reach the config and the common toml. The
 * screen is built with another factory screen as its parent. The test expects Escape on a tier
 * page to return to the tier list, and Escape or Back on the main page to return to the parent
 * without saving. Done, even from a tier page, saves valid edits and skips unparsable ones.
 */
package net.calridex.createmoremachines.client;

import static net.calridex.createmoremachines.CMMConfig.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE;

import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.ModHost;
import net.calridex.createmoremachines.api.registry.CMMTier;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
  Minecraft m = Minecraft.getInstance();
  Screen s;
  /**
   * Renders once and returns the strings drawn, so text checks see only what the current page
   * shows.
   */
  String r() { var g = new GuiGraphics(); s.m_88315_(g, 0, 0, 0); return "" + g.strings; }
  void c(int x, int y) { s.m_6375_(x, y, 0); }
  int n() { return s.children().size(); }
  EditBox b(int i) { return (EditBox) s.children().get(i); }
  void esc() { s.m_7933_(GLFW_KEY_ESCAPE, 0, 0); }
  @Test void screen() throws Exception {
    var d = ModHost.load().resolve("createmoremachines-common.toml");
    var f = ModLoadingContext.get().getCustomExtension(ConfigScreenFactory.class).get().screenFunction();
    var p = f.apply(m, null);
    m.m_91152_(s = f.apply(m, p));
    String t = r();
    assertTrue(t.contains("Tier Settings") && t.contains("Belt Merge NBT"));
    assertEquals(13, n());
    assertFalse(s.m_6050_(0, 99, -9));
    // The widget count tells the pages apart: 13 on the main page, 7 on the tier list and 24 on
    // the netherite page.
    c(238, 44); // tiers
    assertEquals(7, n());
    assertTrue(r().contains("Creative Tier"));
    c(238, 70); assertEquals(24, n()); // netherite
    t = r();
    assertTrue(t.contains("Netherite Tier") && t.contains("" + CMMTier.NETHERITE.getItemCapability()) && !t.contains("Steam") && !t.contains("Saw"));
    assertTrue(s.m_6050_(0, 99, -9));
    assertTrue(r().contains("Saw Impact"));
    esc(); assertEquals(7, n());
    c(11, 213); assertEquals(13, n()); // back
    // q ^ 1 flips the lowest bit, so v always differs from q, for example 4 becomes 5 and 5
    // becomes 4.
    int q = PICKUP_RANGE.get(), v = q ^ 1;
    double w = STRESS_MULTIPLIER.get();
    boolean o = DEPOT_PICKUP.get();
    b(3).m_94144_("" + v); esc(); assertSame(p, m.screen);
    // An edit left by Back is discarded as well, so the pickup range still reads q.
    m.m_91152_(s); b(3).m_94144_("" + v); c(11, 213); assertSame(p, m.screen); assertEquals(q, PICKUP_RANGE.get());
    m.m_91152_(s);
    // The net effect of this sequence is one flip of depot pickup, checked as !o at the end.
    c(238, 120); c(364, 120); c(238, 120); // toggle, reset, toggle
    b(3).m_94144_("x"); c(364, 68);
    // Resetting the row that holds "x" puts the saved value q back in the box.
    assertEquals("" + q, b(3).m_94155_());
    b(3).m_94144_("" + v); b(5).m_94144_("x"); c(238, 44); c(238, 70); c(101, 213); // done from a tier
    assertSame(p, m.screen);
    assertEquals(v, PICKUP_RANGE.get());
    // The unparsable "x" in box 5 is not saved, so the stress multiplier keeps w.
    assertEquals(w, STRESS_MULTIPLIER.get());
    assertEquals(!o, DEPOT_PICKUP.get());
    t = Files.readString(d);
    assertTrue(t.contains("pickup_range = " + v) && t.contains("depot_pickup = " + !o));
  }
}
