/*
 * Drives the client side of the character screen, the status HUD and the bow crosshair through the
 * shared test game. Commands and key presses go in, and the texts and fills of a rendered frame
 * come out for checking. Screen clicks are given relative to the screen corner held in LEFT and
 * TOP, so the coordinates read as a layout map: the tabs lie along y 35, the close button is at
 * (280, 15) and the one-handed +1 button is at (215, 105).
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;

import de.zalrenix.gothicskills.client.TrainingScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest extends TestGame {
    // The screen is 304 x 222, centred on the 427 x 240 GUI: its corner is at (61, 9).
    static final int LEFT = 61, TOP = 9;

    @Test
    void easyskillOpensTheCharacterScreenWhereTrainingNeedsATeacher() {
        type("easyskill");
        var screen = assertInstanceOf(TrainingScreen.class, mc.gui.screen());
        assertFalse(assertInstanceOf(TrainingMenu.class, player.containerMenu).hasTeacher());
        // Rendering with the mouse over the +1 button adds that button's tooltip, which is where
        // "Only a teacher can train you" comes from.
        List<String> texts = frame(LEFT + 215, TOP + 105);
        assertTrue(texts.containsAll(List.of("Character", "Level 0", "Learning points: 0", "XP 0 / 500", "HP 10 / 10", "One-handed",
                "Two-handed", "10% · Novice", "Dexterity", "Bow damage +0%", "Find a teacher to train your skills.",
                "Only a teacher can train you")), texts.toString());
        assertFalse(screen.mouseClicked(LEFT + 215, TOP + 105), "+1 is disabled without a teacher");
    }

    @Test
    void theScreenShowsTheOrdersTabAndClosesWithItsButton() {
        type("easyskill");
        var screen = mc.gui.screen();
        // Both tabs sit on one row, with x 170 the orders tab and x 20 the character tab; each
        // click returns true because it switches the view.
        assertTrue(screen.mouseClicked(LEFT + 170, TOP + 35));
        List<String> texts = frame(-1, -1);
        assertTrue(texts.containsAll(List.of("Timber for the palisade", "Accept order")), texts.toString());
        assertFalse(texts.contains("One-handed"));
        assertTrue(screen.mouseClicked(LEFT + 20, TOP + 35));
        assertTrue(frame(-1, -1).contains("One-handed"));
        // Closing through the button must also hand back the server menu, so containerMenu returns
        // to the player's own inventory menu.
        assertTrue(screen.mouseClicked(LEFT + 280, TOP + 15));
        assertNull(mc.gui.screen());
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    @Test
    void theHudShowsFor160TicksAfterXpRisesAndJPinsIt() throws Exception {
        tick(1);
        // The HUD line starts hidden because TestGame deletes the client config before every run.
        assertFalse(frame(-1, -1).contains("Level 0  LP 0"));
        mc.pressKey(GLFW.GLFW_KEY_J);
        tick(1);
        assertEquals("[overlay] Status HUD pinned", mc.player.chat.getLast());
        // Pinning is written to the client config file at once, not only kept in memory.
        assertTrue(Files.readString(Path.of("target/test-game/config/gothicskills-client.toml")).contains("hudPinned = true"));
        assertTrue(frame(-1, -1).contains("Level 0  LP 0"));
        mc.pressKey(GLFW.GLFW_KEY_J);
        tick(1);
        assertEquals("[overlay] Status HUD shows when XP rises", mc.player.chat.getLast());
        assertFalse(frame(-1, -1).contains("Level 0  LP 0"));

        type("easyskill xp add 100");
        // type has already ticked once, so 159 more ticks make 160 with the HUD still shown; the
        // next tick hides it.
        tick(159);
        assertTrue(frame(-1, -1).contains("Level 0  LP 0"));
        tick(1);
        assertFalse(frame(-1, -1).contains("Level 0  LP 0"));
    }

    @Test
    void kOpensTheCharacterScreenOnlyWhenNoScreenIsOpen() {
        mc.pressKey(GLFW.GLFW_KEY_K);
        tick(1);
        var screen = assertInstanceOf(TrainingScreen.class, mc.gui.screen());
        // An unchanged container id shows that the second K press neither reopened the screen nor
        // asked the server for a new menu.
        int container = player.containerMenu.containerId;
        mc.pressKey(GLFW.GLFW_KEY_K);
        tick(1);
        assertSame(screen, mc.gui.screen());
        assertEquals(container, player.containerMenu.containerId);
        mc.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.gui.screen());
    }

    private float[] crosshair() {
        // A fill array holds x and y first and the colour at index 4; the crosshair is taken to be
        // the first opaque white fill of a frame drawn with no mouse position.
        return mc.gui.render(-1, -1).fills.stream().filter(f -> f[4] == 0xFFFFFFFF).findFirst().orElseThrow();
    }

    @Test
    void theCrosshairSwaysWithABowAndLessWithLevelAndDexterity() {
        tick(1);
        // Without a bow the crosshair rests at (209, 120).
        assertArrayEquals(new float[]{209, 120}, new float[]{crosshair()[0], crosshair()[1]});
        player.getInventory().setItem(0, new ItemStack(Items.BOW));
        tick(1);
        float[] swayed = crosshair();
        assertTrue(swayed[0] != 209 || swayed[1] != 120);
        // The sway stays within 4 pixels sideways and 2.6 pixels up or down.
        assertTrue(Math.abs(swayed[0] - 209) <= 4 && Math.abs(swayed[1] - 120) <= 2.6f);
        type("easyskill level set 50");
        type("easyskill skill set geschick 100");
        // At level 50 with dexterity 100 the sway falls to zero, and the crosshair is back at
        // rest; each type call has already ticked once.
        assertArrayEquals(new float[]{209, 120}, new float[]{crosshair()[0], crosshair()[1]});
    }
}
