/*
 * Lists the three mail kinds and, for each, everything the storage, menu and screen need: the tag
 * key that holds contents, the background texture, title and button text keys, the button offset,
 * the empty-message key, the menu type and the positions of its slots. The number of slot
 * positions is the container size, so adding a pair adds a slot.
 */
package com.mrcrayfish.furniture.legacy.event;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public enum MailLayout {
    /**
     * No title key, so its title is an empty component.
     */
    PRESENT("Present",
            "present",
            null,
            "furniture_restored.button.wrap",
            -60,
            "furniture_restored.message.present_empty",
            () -> EventContent.PRESENT_MENU.get(),
            new int[][] {{71, 16}, {89, 16}, {71, 34}, {89, 34}}),
    ENVELOPE("Envelope",
            "envelope",
            "container.furniture_restored.envelope",
            "furniture_restored.button.sign",
            -50,
            "furniture_restored.message.envelope_empty",
            () -> EventContent.ENVELOPE_MENU.get(),
            new int[][] {{71, 18}, {89, 18}}),
    PACKAGE("Package",
            "package",
            "container.furniture_restored.package",
            "furniture_restored.button.sign",
            -50,
            "furniture_restored.message.package_empty",
            () -> EventContent.PACKAGE_MENU.get(),
            new int[][] {{62, 15}, {62, 33}, {80, 15}, {80, 33}, {98, 15}, {98, 33}});

    private final String tagKey;
    private final ResourceLocation texture;
    private final String titleKey;
    private final String buttonKey;
    private final int buttonY;
    private final String emptyMessage;
    /**
     * Kept as a supplier so the menu type is looked up only when a menu is built, not when the
     * enum loads.
     */
    private final Supplier<MenuType<MailItemMenu>> menuType;
    private final int[][] slots;

    MailLayout(String tagKey,
               String textureName,
               String titleKey,
               String buttonKey,
               int buttonY,
               String emptyMessage,
               Supplier<MenuType<MailItemMenu>> menuType,
               int[][] slots) {
        this.tagKey = tagKey;
        // A texture name becomes furniture_restored:textures/gui/legacy/ followed by the name and
        // .png, for example present.png for PRESENT.
        this.texture = new ResourceLocation("furniture_restored", "textures/gui/legacy/" + textureName + ".png");
        this.titleKey = titleKey;
        this.buttonKey = buttonKey;
        this.buttonY = buttonY;
        this.emptyMessage = emptyMessage;
        this.menuType = menuType;
        this.slots = slots;
    }

    public String tagKey() {
        return this.tagKey;
    }

    public ResourceLocation texture() {
        return this.texture;
    }

    public Component title() {
        return this.titleKey == null ? Component.m_237119_() : Component.m_237115_(this.titleKey);
    }

    public String buttonKey() {
        return this.buttonKey;
    }

    public int buttonY() {
        return this.buttonY;
    }

    public String emptyMessage() {
        return this.emptyMessage;
    }

    public MenuType<MailItemMenu> menuType() {
        return this.menuType.get();
    }

    /**
     * Counts slot pairs: PRESENT 4, ENVELOPE 2, PACKAGE 6.
     */
    public int size() {
        return this.slots.length;
    }

    public int slotX(int index) {
        // The index must be below size(); each pair holds x first, then y.
        return this.slots[index][0];
    }

    public int slotY(int index) {
        return this.slots[index][1];
    }
}
