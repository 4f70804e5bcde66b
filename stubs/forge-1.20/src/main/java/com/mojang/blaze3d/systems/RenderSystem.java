// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package com.mojang.blaze3d.systems;

/** No renderer: the shader colour is only kept, so a run can read the last one set. */
public class RenderSystem
{
    public static final float[] shaderColor = {1F, 1F, 1F, 1F};

    public static void setShaderColor(float r, float g, float b, float a)
    {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }
}
