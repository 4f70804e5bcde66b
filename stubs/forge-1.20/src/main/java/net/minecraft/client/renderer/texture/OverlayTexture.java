// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture
{
    /** No hurt flash, no white flash: u 0, v 10 packed as v << 16 | u. */
    public static final int f_118083_ = 10 << 16;
}
