// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.advancements.critereon;

public class ContextAwarePredicate
{
    public static final ContextAwarePredicate f_285567_ = new ContextAwarePredicate();
}
