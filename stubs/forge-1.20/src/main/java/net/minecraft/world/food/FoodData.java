// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Food level (0-20) and saturation (never above the food level). */
public class FoodData
{
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** eat: adds nutrition and nutrition * modifier * 2 saturation. */
    public void m_38707_(int nutrition, float saturationModifier)
    {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public void m_38712_(Item item, ItemStack stack, LivingEntity entity)
    {
        FoodProperties food = item.m_41473_();
        if(food != null) m_38707_(food.nutrition, food.saturationModifier);
    }

    public boolean m_38721_() { return foodLevel < 20; }
    public int m_38702_() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }
}
