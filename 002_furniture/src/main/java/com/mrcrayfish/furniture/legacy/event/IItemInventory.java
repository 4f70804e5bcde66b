package com.mrcrayfish.furniture.legacy.event;

/**
 * Marker interface for items that have their own internal inventory that should not be inserted
 * into mail items.
 */
public interface IItemInventory {
}
