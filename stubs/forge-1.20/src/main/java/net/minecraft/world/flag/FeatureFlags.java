// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.flag;

public class FeatureFlags
{
    /** DEFAULT_FLAGS */
    public static final FeatureFlagSet f_244332_ = new FeatureFlagSet();
}
