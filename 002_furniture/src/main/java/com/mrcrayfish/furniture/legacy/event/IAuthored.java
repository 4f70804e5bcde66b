/*
 * Marks items for which the mail screen offers a sign button.
 */
package com.mrcrayfish.furniture.legacy.event;

import net.minecraft.world.item.Item;

public interface IAuthored {
    Item getSignedItem();
}
