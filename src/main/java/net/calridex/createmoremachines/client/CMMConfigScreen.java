/*
 * Builds a three-level scrolling editor over the mod's Forge config spec: global rows, then a list
 * of groups, then the rows of one group. The constructor flattens the spec into dotted paths and
 * groups them. `rebuild` creates the widget rows for the current `level` and `applyScroll`
 * positions them. Editor states are copied into `edits` on every rebuild, so values survive moving
 * between levels. Only Done calls `save`, which parses each kept edit by the stored value's type
 * and writes the spec to disk.
 */
package net.calridex.createmoremachines.client;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraftforge.common.ForgeConfigSpec;
import net.calridex.createmoremachines.CMMConfig;
import net.calridex.createmoremachines.api.registry.BuiltInAdvancedMachineTypes;
import org.lwjgl.glfw.GLFW;

public class CMMConfigScreen extends Screen {
    private static final ResourceLocation ICON = new ResourceLocation("createmoremachines", "textures/gui/icon.png");
    /**
     * Checked in this order and only the first match is stripped, so a tail starting with "end"
     * loses exactly those three letters.
     */
    private static final String[] TIER_PREFIXES = {"brass", "netherite", "end", "beyond", "creative"};
    /**
     * Vertical spacing of every row, used for layout, the scroll range, the visibility tests and
     * the scrollbar size.
     */
    private static final int ROW_HEIGHT = 26;
    private static final int VIEWPORT_TOP = 40;
    private static final int BOTTOM_BAR = 38;
    /**
     * Display text keyed by bare leaf names or group names; every lookup falls back to the raw
     * name, so unlisted keys still show.
     */
    private static final Map<String, String> LABELS = new HashMap<>();
    /**
     * Inclusive min/max pairs per leaf name; in the shown code they only feed the hint text drawn
     * beside the editor in render.
     */
    private static final Map<String, int[]> RANGES = Map.of(
        "pickup_range", new int[]{0, 16},
        "stress_multiplier", new int[]{0, 8},
        "belt_stack_override", new int[]{1, 256}
    );

    static {
        LABELS.put("Tier Settings", "等级设置 Tier Settings");
        LABELS.put("BrassTier", "黄铜等级 Brass Tier");
        LABELS.put("NetheriteTier", "下界合金等级 Netherite Tier");
        LABELS.put("EndTier", "末地等级 End Tier");
        LABELS.put("BeyondTier", "超越等级 Beyond Tier");
        LABELS.put("CreativeTier", "创造等级 Creative Tier");

        LABELS.put("pickup_range", "末地容器自动拾取范围 End Container Pickup Range");
        LABELS.put("stress_multiplier", "应力倍率 Stress Multiplier");
        LABELS.put("depot_pickup", "置物台接收掉落物 Depot Receives Drops");
        LABELS.put("belt_stack_override", "传送带最大堆叠数 Belt Max Stack");
        LABELS.put("belt_merge_nbt", "传送带合并带NBT物品 Belt Merge NBT Items");

        LABELS.put("item_capability", "物品容量 Item Capability");
        LABELS.put("fluid_capability", "流体容量 Fluid Capability");
        LABELS.put("fluid_tank_capability", "流体储罐容量 Fluid Tank Capability");
        LABELS.put("processing_multiple", "处理倍率 Processing Multiple");
        LABELS.put("deployer_processing_multiple", "机械手处理倍率 Deployer Processing Multiple");
        LABELS.put("steam_engine_generated_speed", "蒸汽机产生转速 Steam Engine Generated Speed");
        LABELS.put("steam_engine_capacity", "蒸汽机容量 Steam Engine Capacity");
        LABELS.put("mechanical_press_impact", "动力辊压机应力 Mechanical Press Impact");
        LABELS.put("mechanical_mixer_impact", "动力搅拌器应力 Mechanical Mixer Impact");
        LABELS.put("deployer_impact", "机械手应力 Deployer Impact");
        LABELS.put("saw_impact", "动力锯应力 Saw Impact");
        LABELS.put("saw_inventory_size", "动力锯储存格 Saw Inventory Size");
        LABELS.put("basin_item_output_multiplier", "工作盆物品输出倍率 Basin Item Output Multiplier");
        LABELS.put("basin_fluid_output_multiplier", "工作盆流体输出倍率 Basin Fluid Output Multiplier");
    }

    private final Screen parent;
    /**
     * Dotted path to ConfigValue, kept in the spec's iteration order by the LinkedHashMap built in
     * the constructor.
     */
    private final Map<String, Object> values;
    // config groups shown as tier screens, with their keys
    private final List<String> tierNames = new ArrayList<>();
    /**
     * Parallel to `tierNames`; `selectedTier` indexes both lists.
     */
    private final List<List<String>> tierKeys = new ArrayList<>();
    // machines hidden everywhere because they have no enabled tiers
    private final Set<String> hiddenMachines = new HashSet<>();
    private int level; // 0 = global rows, 1 = tiers, 2 = tier rows
    private int selectedTier;
    // widget rows for the current screen
    private final List<String> labels = new ArrayList<>();
    /**
     * These lists are indexed by value-row order, not label order, and each value row adds exactly
     * one entry to each list. Unused slots hold null (a toggle row has a null box, a text row a
     * null toggle), so one index reaches every control of a row.
     */
    private final List<EditBox> boxes = new ArrayList<>();
    private final List<ForgeConfigSpec.ConfigValue<?>> boxValues = new ArrayList<>();
    private final List<Button> navButtons = new ArrayList<>();
    private final List<Button> resetButtons = new ArrayList<>();
    private final List<Button> toggleButtons = new ArrayList<>();
    private final List<Boolean> boolStates = new ArrayList<>(); // null = not a boolean
    /**
     * `rowBaseY` has one entry per label, navigation rows included. `controlBaseY` only has
     * entries for value rows, matching the `boxes` indexing.
     */
    private final List<Integer> rowBaseY = new ArrayList<>();
    private final List<Integer> controlBaseY = new ArrayList<>();
    // nav button index → its row index
    private final List<Integer> navIndices = new ArrayList<>();
    /**
     * Parallel to `labels`; null for navigation rows and for keys absent from RANGES.
     */
    private final List<int[]> rowRanges = new ArrayList<>();
    // editor states (text or toggle) of rows left by navigation, kept until Done saves them
    private final Map<ForgeConfigSpec.ConfigValue<?>, Object> edits = new LinkedHashMap<>();
    // scrolling
    private int scroll, maxScroll;

    public CMMConfigScreen(Screen parent) {
        super(Component.m_237113_("CreateMoreMachines 配置 Config"));
        this.parent = parent;

        // a machine with no enabled tiers never appears anywhere
        for (var type : List.of(BuiltInAdvancedMachineTypes.SAW, BuiltInAdvancedMachineTypes.STEAM_ENGINE, BuiltInAdvancedMachineTypes.FLUID_TANK)) {
            // Only these three machine types are checked; a hidden machine's keys are filtered out
            // in the level-2 rows by isHiddenKey.
            if (type.getEnableTiers().isEmpty()) hiddenMachines.add(type.getName());
        }

        Map<String, Object> flattened = new LinkedHashMap<>();
        // Starts with an empty prefix so top-level keys get no leading dot.
        collectValues("", CMMConfig.SPEC.getValues(), flattened);
        this.values = flattened;

        // group values by the segment before the leaf, in config order:
        // top-level keys ("Global") become plain rows, real groups become tier screens
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String key : values.keySet()) {
            if (!(values.get(key) instanceof ForgeConfigSpec.ConfigValue)) continue;
            String[] parts = key.split("\\.");
            // The group is the second-to-last path segment: "a.BrassTier.saw_impact" goes to
            // "BrassTier", while a bare "pickup_range" goes to "Global". Same-named segments under
            // different parents share one group.
            String group = parts.length >= 2 ? parts[parts.length - 2] : "Global";
            groups.computeIfAbsent(group, g -> new ArrayList<>()).add(key);
        }
        // Global keys are not stored here; level 0 looks them up by name instead.
        groups.forEach((group, keys) -> {
            if (!"Global".equals(group)) {
                tierNames.add(group);
                tierKeys.add(keys);
            }
        });
    }

    @Override
    protected void m_7856_() {
        // Back steps one level up and rebuilds; at level 0 it hands the parent screen to m_91152_
        // without saving.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<< 返回 Back"), b -> {
            if (level > 0) {
                level--;
                scroll = 0;
                rebuild();
            } else {
                this.f_96541_.m_91152_(parent);
            }
        }).m_252987_(10, f_96544_ - 28, 84, 20).m_253136_());

        // Done is the only path that writes edits to the config.
        this.m_142416_(Button.m_253074_(Component.m_237113_("完成 Done"), b -> {
            save();
            this.f_96541_.m_91152_(parent);
        }).m_252987_(100, f_96544_ - 28, 90, 20).m_253136_());

        rebuild();
    }

    /** Builds the widgets for the current screen level. */
    private void rebuild() {
        // Must run before the lists are cleared, because it reads the editors that are about to be
        // removed.
        keepEdits();
        // Old widgets are removed from the screen as well as from the lists; otherwise they would
        // keep drawing and taking input.
        for (EditBox box : boxes) this.m_169411_(box);
        for (Button button : navButtons) this.m_169411_(button);
        for (Button button : resetButtons) this.m_169411_(button);
        for (Button button : toggleButtons) this.m_169411_(button);
        boxes.clear();
        navButtons.clear();
        resetButtons.clear();
        toggleButtons.clear();
        boolStates.clear();
        controlBaseY.clear();
        boxValues.clear();
        labels.clear();
        rowBaseY.clear();
        navIndices.clear();
        rowRanges.clear();
        scroll = 0;

        if (level == 0) {
            // entry screen: the navigation button first, then global values
            addNavRow(0, LABELS.getOrDefault("Tier Settings", "Tier Settings"));
            // Value rows start one row below the navigation row at VIEWPORT_TOP, so y runs 66, 92,
            // 118 and so on.
            int y = VIEWPORT_TOP + ROW_HEIGHT;
            for (String key : new String[]{"pickup_range", "stress_multiplier", "depot_pickup", "belt_stack_override", "belt_merge_nbt"}) {
                // Only keys stored without a dot match here, so a global key nested in a section
                // would be skipped.
                if (!values.containsKey(key)) continue;
                addValueRow(y, key);
                y += ROW_HEIGHT;
            }
        } else if (level == 1) {
            for (int i = 0; i < tierNames.size(); i++) {
                addNavRow(i, tierLabel(tierNames.get(i)));
            }
        } else {
            int y = VIEWPORT_TOP;
            for (String key : tierKeys.get(selectedTier)) {
                // Hidden keys leave no gap, because y only advances for rows that are added.
                if (isHiddenKey(key)) continue;
                addValueRow(y, key);
                y += ROW_HEIGHT;
            }
        }
        // Applies the clamp and initial positions; scroll was reset to 0 above, so rows start at
        // their base y.
        applyScroll();
    }

    /** Adds a label row with a navigation button and no text box. */
    private void addNavRow(int index, String label) {
        // Derived from the number of rows already added. At level 1, tier i therefore lands at 40
        // + 26·i.
        int y = VIEWPORT_TOP + rowBaseY.size() * ROW_HEIGHT;
        labels.add(label);
        rowBaseY.add(y);
        rowRanges.add(null);
        // Records which label row this button belongs to, since navigation buttons are not in the
        // value-row lists.
        navIndices.add(rowBaseY.size() - 1);

        // At level 0 the captured index is ignored; at level 1 it selects the tier to open at
        // level 2.
        Button button = Button.m_253074_(Component.m_237113_(">>"), b -> {
            if (level == 0) {
                level = 1;
            } else if (level == 1) {
                selectedTier = index;
                level = 2;
            }
            scroll = 0;
            rebuild();
        }).m_252987_(f_96543_ - 190, y, 100, 16).m_253136_();
        this.m_142416_(button);
        navButtons.add(button);
    }

    /** Adds a label + editor + reset row for a config value. */
    private void addValueRow(int y, String key) {
        labels.add(labelFor(key));
        rowBaseY.add(y);
        controlBaseY.add(y);
        rowRanges.add(RANGES.get(key));

        ForgeConfigSpec.ConfigValue<?> value = (ForgeConfigSpec.ConfigValue<?>) values.get(key);
        boxValues.add(value);
        int boxX = f_96543_ - 190;
        // Captured by the toggle and reset lambdas, so every value row must add one entry to
        // `boxes` (null for toggles) to keep this index in step.
        int row = boxes.size();
        // A state kept from an earlier visit takes priority over the stored config value.
        Object shown = edits.getOrDefault(value, value.get());
        if (shown instanceof Boolean isOn) {
            boolStates.add(isOn);
            // Filler so the row's toggle and its box share one index.
            boxes.add(null);
            Button toggle = new Button(boxX, y, 100, 16, Component.m_237119_(),
                    b -> boolStates.set(row, !boolStates.get(row)),
                    b -> Component.m_237119_()) {
                @Override
                public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
                    boolean on = boolStates.get(row);
                    int x = this.m_252754_(), y0 = this.m_252907_(), w = this.m_5711_(), h = this.m_93694_();
                    g.m_280509_(x, y0, x + w, y0 + h, 0xFF1E1E1E);
                    g.m_280509_(x, y0, x + w, y0 + 1, 0xFF9A9A9A);
                    g.m_280509_(x, y0 + h - 1, x + w, y0 + h, 0xFF9A9A9A);
                    g.m_280509_(x, y0, x + 1, y0 + h, 0xFF9A9A9A);
                    g.m_280509_(x + w - 1, y0, x + w, y0 + h, 0xFF9A9A9A);
                    String mark = on ? "✓" : "✗";
                    int color = on ? 0xFF55FF55 : 0xFFFF5555;
                    g.m_280137_(f_96547_, mark, x + w / 2, y0 + (h - 8) / 2, color);
                }
            };
            this.m_142416_(toggle);
            toggleButtons.add(toggle);
        } else {
            // Filler pair marking this as a text row; keepEdits and resetRow branch on the null.
            boolStates.add(null);
            toggleButtons.add(null);
            EditBox box = new EditBox(f_96547_, boxX, y, 100, 16, Component.m_237119_());
            box.m_94144_(String.valueOf(shown));
            this.m_142416_(box);
            boxes.add(box);
        }

        // The reset control sits right of the editor column, at width − 64.
        Button reset = Button.m_253074_(Component.m_237113_("×"), b -> resetRow(row))
                .m_252987_(f_96543_ - 64, y, 18, 16).m_253136_();
        this.m_142416_(reset);
        resetButtons.add(reset);
    }

    /**
     * Reverts a row's editor to the currently stored config value.
     */
    private void resetRow(int row) {
        // Either way the stored value is only copied into the editor. The next keepEdits records
        // that copy, so Done writes the stored value back unchanged.
        if (boolStates.get(row) != null) {
            boolean stored = (Boolean) boxValues.get(row).get();
            boolStates.set(row, stored);
            toggleButtons.get(row).m_93666_(Component.m_237113_(stored ? "✓" : "✗"));
        } else {
            // The text is rebuilt with String.valueOf, so numbers appear in their Java form, e.g.
            // a double as "2.0".
            boxes.get(row).m_94144_(String.valueOf(boxValues.get(row).get()));
        }
    }

    /** True when the key belongs to a hidden machine. */
    private boolean isHiddenKey(String key) {
        String tail = key.substring(key.lastIndexOf('.') + 1);
        for (String tier : TIER_PREFIXES) {
            if (tail.startsWith(tier)) {
                // Example: "brass_saw_impact" drops "brass" and then the underscore, leaving
                // "saw_impact".
                tail = tail.substring(tier.length());
                if (tail.startsWith("_")) tail = tail.substring(1);
                break;
            }
        }
        for (String machine : hiddenMachines) {
            // Matches a machine name alone or followed by an underscore, so if "saw" were hidden,
            // "saw_impact" and "saw_inventory_size" would both be dropped.
            if (tail.equals(machine) || tail.startsWith(machine + "_")) return true;
        }
        return false;
    }

    /** The last path segment, with tier prefixes stripped and translated when known. */
    private String labelFor(String key) {
        // Uses the same prefix stripping as isHiddenKey; "netherite_saw_impact" becomes
        // "saw_impact" and reads "动力锯应力 Saw Impact".
        String tail = key.substring(key.lastIndexOf('.') + 1);
        for (String tier : TIER_PREFIXES) {
            if (tail.startsWith(tier)) {
                tail = tail.substring(tier.length());
                if (tail.startsWith("_")) tail = tail.substring(1);
                break;
            }
        }
        return LABELS.getOrDefault(tail, tail);
    }

    /** "黄铜等级 Brass Tier" from "BrassTier". */
    private String tierLabel(String tier) {
        return LABELS.getOrDefault(tier, tier);
    }

    /** Content region's bottom edge, shared by layout, scrolling, and clipping. */
    private int viewportBottom() {
        return f_96544_ - BOTTOM_BAR;
    }

    /** Shifts every visible control up by the scroll offset; hides off-screen ones. */
    private void applyScroll() {
        // Example: at height 240 the viewport spans 40 to 202, 162 pixels; ten rows need 260, so
        // maxScroll is 98.
        int viewportHeight = viewportBottom() - VIEWPORT_TOP;
        maxScroll = Math.max(0, rowBaseY.size() * ROW_HEIGHT - viewportHeight);
        // Re-clamped because a resize or rebuild can shrink maxScroll below the current offset.
        scroll = Mth.m_14045_(scroll, 0, maxScroll);
        for (int i = 0; i < boxes.size(); i++) {
            int y = controlBaseY.get(i) - scroll;
            EditBox box = boxes.get(i);
            Button toggle = toggleButtons.get(i);
            // Keeps controls one row above the top edge in the visible state so partly scrolled
            // rows don't vanish early; anything below viewportBottom is hidden.
            boolean visible = y >= VIEWPORT_TOP - ROW_HEIGHT && y <= viewportBottom();
            if (box != null) {
                box.m_253211_(y);
                box.f_93624_ = visible;
            }
            if (toggle != null) {
                toggle.m_253211_(y);
                toggle.f_93624_ = visible;
            }
            Button reset = resetButtons.get(i);
            reset.m_253211_(y);
            reset.f_93624_ = visible;
        }
        for (int i = 0; i < navButtons.size(); i++) {
            // Goes through navIndices because navigation buttons take their y from the shared row
            // list, not from controlBaseY.
            int y = rowBaseY.get(navIndices.get(i)) - scroll;
            Button nav = navButtons.get(i);
            nav.m_253211_(y + 3);
            nav.f_93624_ = y >= VIEWPORT_TOP - ROW_HEIGHT && y <= viewportBottom();
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Takes the wheel only when there is overflow and the pointer is inside the viewport band;
        // otherwise it falls through to super.
        if (maxScroll > 0 && mouseY >= VIEWPORT_TOP && mouseY <= viewportBottom()) {
            // Each wheel notch moves 14 pixels; a positive delta scrolls toward the top.
            scroll = Mth.m_14045_(scroll - (int) Math.round(delta * 14), 0, maxScroll);
            applyScroll();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape mirrors Back: up one level, or out to the parent at level 0, with no save either
        // way.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            if (level > 0) {
                level--;
                scroll = 0;
                rebuild();
            } else {
                this.f_96541_.m_91152_(parent);
            }
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Adds every leaf ConfigValue in the tree, keyed by dotted path.
     */
    private void collectValues(String prefix, UnmodifiableConfig config, Map<String, Object> out) {
        for (UnmodifiableConfig.Entry entry : config.entrySet()) {
            // Builds paths such as "Section.BrassTier.saw_impact" from nested section names.
            String key = prefix.isEmpty() ? entry.getKey() : prefix + "." + entry.getKey();
            Object value = entry.getValue();
            if (value instanceof ForgeConfigSpec.ConfigValue) {
                out.put(key, value);
            } else if (value instanceof UnmodifiableConfig) {
                // Sections are recursed into; entries that are neither values nor sections are
                // ignored.
                collectValues(key, (UnmodifiableConfig) value, out);
            }
        }
    }


    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // vanilla background
        this.m_280273_(graphics);

        // path: config > Tier Settings > 黄铜等级 Brass Tier
        String path = "CreateMoreMachines 配置";
        // The breadcrumb grows with depth; the empty-list guard keeps tierNames.get from failing
        // when no groups exist.
        if (level >= 1) path += " > " + LABELS.get("Tier Settings");
        if (level >= 2 && !tierNames.isEmpty()) path += " > " + tierLabel(tierNames.get(selectedTier));
        graphics.m_280163_(ICON, 14, 10, 0, 0, 16, 16, 16, 16);
        graphics.m_280488_(f_96547_, path, 34, 14, 0xFFFFFF);

        int boxX = f_96543_ - 190;
        int labelWidth = boxX - 30;
        for (int i = 0; i < labels.size(); i++) {
            int y = rowBaseY.get(i) - scroll;
            // Skips labels that lie wholly outside the viewport, matching the widget visibility
            // test.
            if (y + ROW_HEIGHT < VIEWPORT_TOP || y > viewportBottom()) continue;
            List<FormattedCharSequence> lines =
                    f_96547_.m_92923_(Component.m_237113_(labels.get(i)), labelWidth);
            int lineY = y + 3;
            // Wrapped to the space left of the editors and cut to two 10-pixel lines so a label
            // stays within its 26-pixel row.
            for (int l = 0; l < lines.size() && l < 2; l++) {
                graphics.m_280648_(f_96547_, lines.get(l), 16, lineY, 0xD0D0D0);
                lineY += 10;
            }
            int[] range = rowRanges.get(i);
            if (range != null) {
                String min = range[0] + " <";
                String max = "< " + range[1];
                // The minimum is right-aligned 6 pixels left of the editor column; the maximum
                // starts just past the 100-pixel editor.
                graphics.m_280488_(f_96547_, min, boxX - 6 - f_96547_.m_92895_(min), y + 5, 0xA0A0A0);
                graphics.m_280488_(f_96547_, max, boxX + 106, y + 5, 0xA0A0A0);
            }
        }

        // scrollbar
        if (maxScroll > 0) {
            int viewportHeight = viewportBottom() - VIEWPORT_TOP;
            int contentHeight = rowBaseY.size() * ROW_HEIGHT;
            // The thumb is proportional to viewport over content but at least 16 pixels. In the
            // 162/260 example it is 100 pixels and travels 62 pixels over scroll 0..98.
            int thumbHeight = Math.max(16, viewportHeight * viewportHeight / contentHeight);
            int thumbY = VIEWPORT_TOP + (viewportHeight - thumbHeight) * scroll / maxScroll;
            graphics.m_280509_(f_96543_ - 8, VIEWPORT_TOP, f_96543_ - 4, viewportBottom(), 0x50000000);
            graphics.m_280509_(f_96543_ - 8, thumbY, f_96543_ - 4, thumbY + thumbHeight, 0xAAFFFFFF);
        }

        graphics.m_280488_(f_96547_, "createmoremachines-common.toml", f_96543_ - 170, f_96544_ - 12, 0x808080);

        // Called last so the widgets draw over the labels and scrollbar.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** Keeps the current rows' editor states, so navigating away loses no edit. */
    private void keepEdits() {
        for (int i = 0; i < boxValues.size(); i++) {
            // Toggle rows store a Boolean and text rows store the raw text. Because put replaces,
            // the latest visit to a value wins.
            edits.put(boxValues.get(i), boolStates.get(i) != null ? boolStates.get(i) : boxes.get(i).m_94155_());
        }
    }

    /** Writes every kept editor state back to its config value and saves to disk. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void save() {
        keepEdits();
        // Covers every value visited during this session, not only the rows on the current level.
        for (Map.Entry<ForgeConfigSpec.ConfigValue<?>, Object> edit : edits.entrySet()) {
            ForgeConfigSpec.ConfigValue value = edit.getKey();
            // Boolean rows are saved from the toggle state. Text rows keep their box's text.
            if (edit.getValue() instanceof Boolean on) {
                value.set(on);
                continue;
            }
            // Non-Boolean edits are always the String taken from a box in keepEdits.
            String text = (String) edit.getValue();
            try {
                Object current = value.get();
                // The parser is chosen by the stored value's runtime type: text "12" becomes
                // Integer 12 for an Integer value, and "abc" for a Double value throws and leaves
                // that value untouched.
                if (current instanceof Integer) {
                    value.set(Integer.parseInt(text));
                } else if (current instanceof Double) {
                    value.set(Double.parseDouble(text));
                } else if (current instanceof Boolean) {
                    value.set(Boolean.parseBoolean(text));
                } else {
                    value.set(text);
                }
            } catch (NumberFormatException ignored) {
                // invalid numeric input is dropped
            }
        }
        // Every kept edit is applied before this single write to disk.
        CMMConfig.SPEC.save();
    }

    @Override
    public void m_7379_() {
        // Leaves for the parent screen without calling save, so kept edits are not written.
        this.f_96541_.m_91152_(parent);
    }
}
