/*
 * Draws a two-page container screen: a skill-training page and a quest page, each under a shared
 * header showing level, learning points, XP and health. None of the buttons change progression
 * themselves; training and quest buttons send numeric button ids through
 * handleInventoryButtonClick on the menu's container, and the resulting state comes back through
 * the player's attached PROGRESS and QUESTS data. updateButtons runs once in init and then on
 * every container tick, recomputing visibility, enabled state, labels and tooltips from that data.
 * The questPage flag decides both which buttons are visible and which body extractBackground
 * draws.
 */
package de.zalrenix.gothicskills.client;

import de.zalrenix.gothicskills.GothicSkills;
import de.zalrenix.gothicskills.Progression;
import de.zalrenix.gothicskills.Quests;
import de.zalrenix.gothicskills.TrainingMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class TrainingScreen extends AbstractContainerScreen<TrainingMenu> {
    /**
     * Looks the key up under the ui.gothicskills. prefix and flattens it to a plain String, so it
     * can be concatenated or wrapped in Component.literal.
     */
    private static String tr(String key, Object... args) {
        return Component.translatable("ui.gothicskills." + key, args).getString();
    }
    private Button quest;
    private boolean questPage;
    /**
     * Indexed by skill * 2 + step, and that index doubles as the button id sent to the server:
     * even slots train +1, odd slots train +5.
     */
    private final Button[] train = new Button[6];
    private static final String[] NAMES = {"onehand", "twohand", "dexterity"};

    public TrainingScreen(TrainingMenu menu, Inventory inv, Component title) {
        // The last two arguments are the image width and height in pixels, and every widget and
        // text position below is an offset from leftPos and topPos.
        super(menu, inv, title, 304, 222);
    }

    private Progression progress() {
        // Falls back to Progression.START when no client player exists, so callers always get a
        // non-null value.
        return minecraft.player == null ? Progression.START : minecraft.player.getData(GothicSkills.PROGRESS);
    }

    @Override
    protected void init() {
        super.init();
        for (int skill = 0; skill < 3; skill++) {
            for (int step = 0; step < 2; step++) {
                // For example, skill 1 (twohand) with step 1 (+5) gives action 3. That number is
                // the id the server receives.
                final int action = skill * 2 + step;
                train[action] = addRenderableWidget(new StoneButton(
                        leftPos + 209 + step * 41, topPos + 99 + skill * 32, 37, 20,
                        Component.literal(step == 0 ? "+1" : "+5"),
                        b -> { if (minecraft.gameMode != null) minecraft.gameMode.handleInventoryButtonClick(menu.containerId, action); }));
            }
        }
        addRenderableWidget(new StoneButton(leftPos + imageWidth - 27, topPos + 9, 18, 18, Component.literal("X"), b -> onClose()));
        // Uses button id 6, the first id after the six training actions, so it cannot collide with
        // them.
        quest = addRenderableWidget(new StoneButton(leftPos + 14, topPos + 187, 276, 20, Component.empty(),
                b -> { if (minecraft.gameMode != null) minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 6); }));
        addRenderableWidget(new StoneButton(leftPos + 14, topPos + 29, 132, 18,
                Component.translatable("quest.gothicskills.skills"), b -> { questPage = false; updateButtons(); }));
        addRenderableWidget(new StoneButton(leftPos + 158, topPos + 29, 132, 18,
                Component.translatable("quest.gothicskills.tab"), b -> { questPage = true; updateButtons(); }));
        updateButtons();
    }

    private void updateButtons() {
        Progression p = progress();
        // Skips the quest block until init has created the button.
        if (quest != null) {
            Quests.State state = minecraft.player.getData(GothicSkills.QUESTS);
            // While the game time is still below readyAt, the quest is on cooldown, so the button
            // is disabled and labelled with the wait text.
            boolean waiting = minecraft.player.level().getGameTime() < state.readyAt();
            quest.visible = questPage;
            quest.active = menu.hasTeacher() && !waiting;
            // A negative active index means no quest is running, so the button offers to accept
            // one. Otherwise it offers delivery.
            quest.setMessage(Component.translatable(waiting ? "quest.gothicskills.wait"
                    : state.active() < 0 ? "quest.gothicskills.accept" : "quest.gothicskills.deliver"));
        }
        for (int i = 0; i < 6; i++) {
            if (train[i] == null) continue;
            // Asks for the cost of one or five points in skill i / 2; for example, i = 5 asks for
            // five points of skill 2. A negative cost marks the skill as already at its maximum.
            int cost = p.cost(i / 2, i % 2 == 0 ? 1 : 5);
            train[i].visible = !questPage;
            // Enabled only when a teacher is present, the skill is not maxed and the player has at
            // least the cost in learning points.
            train[i].active = menu.hasTeacher() && cost >= 0 && p.learningPoints() >= cost;
            train[i].setTooltip(Tooltip.create(Component.literal(cost < 0 ? tr("maximum")
                    : menu.hasTeacher() ? tr("cost", cost) : tr("teacher_only"))));
        }
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        updateButtons();
    }

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        int x = leftPos, y = topPos;
        GothicTheme.panel(g, x, y, imageWidth, imageHeight);
        Progression p = progress();
        g.text(font, tr(menu.hasTeacher() ? "teacher" : "character"), x + 14, y + 15, GothicTheme.GOLD);
        g.fill(x + 14, y + 46, x + 290, y + 47, 0xff79633c);
        g.text(font, tr("level", p.level()), x + 14, y + 55, GothicTheme.TEXT);
        g.text(font, tr("lp", p.learningPoints()), x + 162, y + 55, GothicTheme.GOLD);
        // At MAX_LEVEL no next-level target is shown, only the max-level text.
        String xp = p.level() == Progression.MAX_LEVEL ? tr("max_level") : tr("xp", Progression.displayXp(p.xp()),
                Progression.displayXp(p.nextLevelXp()));
        g.text(font, xp, x + 14, y + 70, GothicTheme.MUTED);
        g.text(font, "HP " + (int) Math.ceil(minecraft.player.getHealth()) + " / " + (int) minecraft.player.getMaxHealth(),
                x + 209, y + 70, GothicTheme.TEXT);
        GothicTheme.bar(g, x + 14, y + 83, 276, 4, p.xpFraction(), 0xffad873d);
        if (!questPage) {
            Item[] icons = {Items.IRON_SWORD, Items.IRON_AXE, Items.BOW};
            for (int i = 0; i < 3; i++) {
                int yy = y + 98 + i * 32;
                int value = p.skill(i);
                g.item(icons[i].getDefaultInstance(), x + 14, yy + 2);
                g.text(font, tr(NAMES[i]), x + 37, yy, GothicTheme.GOLD);
                // Slot 2 (bow) shows its value minus 10 as a bonus. The other skills show a
                // percentage and a rank: 60 or more is master, 30 to 59 fighter, below that
                // novice, so 45 reads "45% · fighter".
                String rank = i == 2 ? tr("bow_bonus", value - 10)
                        : value + "% · " + tr(value >= 60 ? "master" : value >= 30 ? "fighter" : "novice");
                g.text(font, rank, x + 37, yy + 12, GothicTheme.TEXT);
                g.fill(x + 14, yy + 27, x + 290, yy + 28, 0xff33362e);
            }
            g.text(font, tr(menu.hasTeacher() ? "training_hint" : "find_teacher"), x + 14, y + 198, GothicTheme.MUTED);
        } else {
            Quests.State state = minecraft.player.getData(GothicSkills.QUESTS);
            // With no active quest, previews the order that would come next, cycling through six
            // indices; for example, 8 completed quests shows order 2.
            Quests.Order order = Quests.order(state.active() < 0 ? state.completed() % 6 : state.active());
            g.fill(x + 14, y + 93, x + 290, y + 94, 0xff79633c);
            g.text(font, Component.translatable("quest.gothicskills." + order.key()), x + 14, y + 104, GothicTheme.GOLD);
            g.text(font, Component.translatable("quest.gothicskills.goods", order.count(),
                    order.item().getDefaultInstance().getHoverName()), x + 14, y + 126, GothicTheme.TEXT);
            g.text(font, Component.translatable("quest.gothicskills.progress", Quests.count(minecraft.player, order.item()), order.count()),
                    x + 14, y + 143, GothicTheme.MUTED);
            g.text(font, Component.translatable("quest.gothicskills.preview_reward", order.xp(), order.gold()),
                    x + 14, y + 165, GothicTheme.GOLD);
        }
    }

    /**
     * Left empty so the default title and inventory labels are not drawn; all header text comes
     * from extractBackground.
     */
    protected void extractLabels(GuiGraphicsExtractor g, int mouseX, int mouseY) {}

    /**
     * Draws its own frame and text instead of the vanilla button sprite, and dims both when
     * inactive.
     */
    private static final class StoneButton extends Button {
        StoneButton(int x, int y, int w, int h, Component text, OnPress action) {
            super(x, y, w, h, text, action, DEFAULT_NARRATION);
        }

        protected void extractContents(GuiGraphicsExtractor g, int mouseX, int mouseY, float tick) {
            int x = getX(), y = getY(), w = getWidth(), h = getHeight();
            // The outer fill acts as a one-pixel border (gold on hover or focus, bronze otherwise,
            // grey when inactive), and the inner fill covers everything but that border.
            g.fill(x, y, x + w, y + h, active ? (isHoveredOrFocused() ? GothicTheme.GOLD : 0xff79633c) : 0xff3d4138);
            g.fill(x + 1, y + 1, x + w - 1, y + h - 1, active ? 0xff303128 : 0xff1b1e1a);
            Font f = Minecraft.getInstance().font;
            // Centres the label horizontally by its measured width and vertically assuming an
            // 8-pixel line height.
            g.text(f, getMessage(), x + (w - f.width(getMessage())) / 2, y + (h - 8) / 2,
                    active ? GothicTheme.GOLD : 0xff62675d);
        }
    }
}
